/*
 * Lets the user rate a goods order and write a comment with up to nine photos, then posts it to
 * the server. onCreate binds views, reads the order passed in the intent in list or detail form,
 * preselects the top rating label and watches the text length; publishing is accepted only once
 * the text reaches 15 characters. Photos come from the camera, written to a randomly named file
 * under IConstant.APATH, or from the screen opened by UIHelper.showPhotoSD, whose result arrives
 * with result code 1001; all of them collect in commentImageURLList, which the grid adapter
 * displays. Without photos the comment is posted directly; with photos they are uploaded first and
 * the returned URLs are posted with it. On success the screen returns result 1002 with a refresh
 * flag and closes.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.CommentImageGVAdapter;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DialogLogin;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.customviews.CustomViewGridView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestImageData;
import com.dw.bianmin.utils.Gson.RequestImageDataDatum;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetailData;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.PhotoInfo;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.Serializable.CommentImageUrlList;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.requestData.AddGoodsComment;
import com.dw.bianmin.utils.requestData.UpImageComment;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderCommentActivity extends BaseActivity {

	@Bind(R.id.tvSuccessName)
	TextView tvSuccessName;//商品名称tv
	@Bind(R.id.btnBack)
	ImageView btnBack;//返回按钮
	@Bind(R.id.btnComment)
	TextView btnComment;//“发布评价”按钮
	@Bind(R.id.orderCommerRatingBar)
	RatingBar orderCommerRatingBar;//评分控件
	@Bind(R.id.tv_comment_cha)
	TextView tvCommentCha;//差tv
	@Bind(R.id.tv_comment_yiban)
	TextView tvCommentYiban;//一般tv
	@Bind(R.id.tv_comment_manyi)
	TextView tvCommentManyi;//满意tv
	@Bind(R.id.tv_comment_henmanyi)
	TextView tvCommentHenmanyi;//很满意tv
	@Bind(R.id.tv_comment_tuijian)
	TextView tvCommentTuijian;//推荐tv
	@Bind(R.id.et_comment_content)
	EditText etCommentContent;//评论内容edittext
	@Bind(R.id.tv_comment_leng)
	TextView tvCommentLeng;//评论字数的数字
	@Bind(R.id.layout_isShow_Comment_Num)
	LinearLayout layoutIsShowCommentNum;//是否显示编辑框右下角还差多少字才能提交评论
	@Bind(R.id.checkBox_share)
	CheckBox checkBoxShare;//分享的check_box
	@Bind(R.id.layout_share)
	LinearLayout layoutShare;//分享的checkbox和字
	@Bind(R.id.gv_comment_image)
	CustomViewGridView gvCommentImage;// 编辑评论的图片显示
	private MyApplication application;
	/**
	 * Path the camera is told to write to; onActivityResult reads it back to record the new photo.
	 */
	private String nowPhotoPath;
	/**
	 * Holds the request code of the last camera launch, not a path; onActivityResult switches on
	 * this value, where 11 means the camera.
	 */
	private int photoPath;
	/**
	 * Either this or myGoodsOrderData may be null, depending on which extra the caller set; when
	 * both are set, the detail values are applied last and win.
	 */
	private RequestMyGoodsOrderListDatum myGoodsOrderDataList;
	private DialogLogin dialogLogin;
	/**
	 * Rating labels in ascending order from 差 to 推荐; a label's index plus one is its star value.
	 */
	private ArrayList<TextView> viewList = new ArrayList<>();
	/**
	 * Star value from 1 to 5 sent with the comment; initUI replaces the initial 1 with 5 by
	 * preselecting the last label.
	 */
	private int commerRatingNum = 1;
	/** 是否是合格的评论内容 */
	private boolean isCommont = false;
	private Gson gson = new Gson();
	/** 要上传图片的地址集合 */
	private List<PhotoInfo> commentImageURLList = new ArrayList<>();
	private CommentImageGVAdapter commentImageGVAdapter;
	/** 货物详情条进来的传来的商品数据 */
	private RequestMyGoodsOrderDetailData myGoodsOrderData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_comment);
		ButterKnife.bind(this);
		// initData must run after ButterKnife.bind, since it fills viewList with the bound
		// TextViews, and before initUI, whose refershComment walks that list.
		initData();
		initUI();
		HTTPUtils.requestConfig();
	}

	private void initUI() {
		if (myGoodsOrderDataList != null && myGoodsOrderDataList.getGoodsName() != null) {
			String goodsName = myGoodsOrderDataList.getGoodsName();
			tvSuccessName.setText(goodsName);
		}
		// When both order objects carry a name, this second assignment means the detail name is
		// the one shown.
		if (myGoodsOrderData != null && myGoodsOrderData.getGoodsName() != null) {
			String goodsName = myGoodsOrderData.getGoodsName();
			tvSuccessName.setText(goodsName);
		}
		initgvComment();
		// Starts with 推荐 selected, which gives a rating of 5.
		refershComment(tvCommentTuijian.getId());
		addCommentTextChanged();
	}

	private void initgvComment() {
		commentImageGVAdapter = new CommentImageGVAdapter();
		commentImageGVAdapter.putInitData(getLayoutInflater(),this,commentImageURLList);
		gvCommentImage.setAdapter(commentImageGVAdapter);
		gvCommentImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only a tap at the index equal to the image count, the cell just after the last
				// image, opens the source picker; with 3 images, position 3 triggers it and
				// positions 0 to 2 do nothing here.
				if(position - commentImageURLList.size() == 0)
					addCommentImage(commentImageURLList.size());
			}
		});
	}

	private void addCommentImage(final int oldImageNum) {
		// With 9 photos already chosen, the toast shows and no dialog opens, so the list is capped
		// at nine by this check.
		if(oldImageNum >= 9){
			ToastUtils.show("评论图片最多9张");
			return;
		}
		final Dialog dialog = new Dialog(this);
		View view = getLayoutInflater().inflate(R.layout.my_head_deng_ok_setphoto, null);
		ImageView imagewenjian =  (ImageView) view.findViewById(R.id.imagewenjian);
		ImageView imagexiangji = (ImageView) view.findViewById(R.id.imagexiangji);
		imagewenjian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the current count on; the chosen images come back through
				// onActivityResult with result code 1001.
				UIHelper.showPhotoSD(OrderCommentActivity.this,oldImageNum);
				dialog.dismiss();
			}
		});
		imagexiangji.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The path is kept in the field because the camera writes into the file and
				// returns no image data; 11 is the value onActivityResult matches for this case.
				nowPhotoPath = IConstant.APATH + "/" + (int)(Math.random()*100000000)+".png";
				openCarama(11,nowPhotoPath);
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.setTitle("请选择");
		dialog.show();
	}

	/**
	 * Creates the parent directories and an empty file at path, making it writable by everyone,
	 * then launches the camera with that file's content URI as its output. The request code is
	 * kept in photoPath for onActivityResult.
	 */
	public void openCarama(int requsetCode,String path) {
		Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
		File file = new File(path);
		file.getParentFile().mkdirs();
		try {
			file.createNewFile();
			file.setWritable(true, false);
		} catch (IOException e) {

		}
		getImageByCamera.putExtra("return-data", false);
		// "output" is the standard extra under which the camera receives the target URI for the
		// full-size image.
		getImageByCamera.putExtra("output", Utils.getUriForFile(this, file));
		getImageByCamera.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
		getImageByCamera.putExtra("noFaceDetection", true);
		this.photoPath = requsetCode;
		startActivityForResult(getImageByCamera, requsetCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera result: on RESULT_OK with photoPath 11, the file at nowPhotoPath is wrapped in a
		// new PhotoInfo, appended and the grid refreshed.
		if(resultCode == RESULT_OK){
			switch (photoPath) {
				case 11:
					PhotoInfo photoInfo = new PhotoInfo();
					photoInfo.setPath_absolute(nowPhotoPath);
					commentImageURLList.add(photoInfo);
					commentImageGVAdapter.putImageUrlList(commentImageURLList);
					commentImageGVAdapter.notifyDataSetChanged();
					break;
			}
		}
		// The picker result is recognised by result code 1001, not request code, and needs
		// non-null data; its list is appended, so photos chosen earlier stay.
		if(data != null){
			switch (resultCode) {
				case 1001:
					CommentImageUrlList commentImageUrlList = (CommentImageUrlList) data.getSerializableExtra(IConstant.commentImageUrlList);
					commentImageURLList.addAll(commentImageUrlList.getImageUrlList());
					commentImageGVAdapter.putImageUrlList(commentImageURLList);
					commentImageGVAdapter.notifyDataSetChanged();
					break;
			}
		}
	}

	private void addCommentTextChanged() {
		etCommentContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String key = s.toString();
				int commentLengh = key.length();
				// Below 15 characters the remaining count is shown, so 10 typed shows 5; at 15 or
				// more the hint is hidden with INVISIBLE, which keeps its space, and publishing is
				// allowed.
				if (commentLengh < 15) {
					isCommont = false;
					tvCommentLeng.setText(""+(15-commentLengh));
					layoutIsShowCommentNum.setVisibility(View.VISIBLE);
				} else {
					isCommont = true;
					layoutIsShowCommentNum.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void initData() {
		application = (MyApplication)getApplication();
		Intent intent = getIntent();
		myGoodsOrderDataList = (RequestMyGoodsOrderListDatum) intent.getSerializableExtra(IConstant.intentMyGoodsOrderData);
		myGoodsOrderData = (RequestMyGoodsOrderDetailData) intent.getSerializableExtra(IConstant.intentMyGoodsOrderDetailData);
		// Cleared first so the list holds exactly the five labels in star order.
		viewList.clear();
		viewList.add(tvCommentCha);
		viewList.add(tvCommentYiban);
		viewList.add(tvCommentManyi);
		viewList.add(tvCommentHenmanyi);
		viewList.add(tvCommentTuijian);
	}

	@OnClick({R.id.btnBack, R.id.btnComment,R.id.tv_comment_cha,R.id.tv_comment_yiban,R.id.tv_comment_manyi,R.id.tv_comment_henmanyi,R.id.tv_comment_tuijian})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnBack:
				finish();
				break;
			case R.id.btnComment:// 评论内容满足字数要求时才提交评论
				if(isCommont) {
					CommentData();
				}else {
					ToastUtils.show(this,"评价内容不少于15字");
				}
				break;
			// Each label passes its own id, which refershComment maps to a star value.
			case R.id.tv_comment_cha://差
				refershComment(R.id.tv_comment_cha);
				break;
			case R.id.tv_comment_yiban://一般
				refershComment(R.id.tv_comment_yiban);
				break;
			case R.id.tv_comment_manyi://满意
				refershComment(R.id.tv_comment_manyi);
				break;
			case R.id.tv_comment_henmanyi://很满意
				refershComment(R.id.tv_comment_henmanyi);
				break;
			case R.id.tv_comment_tuijian://推荐
				refershComment(R.id.tv_comment_tuijian);
				break;
			default:
				break;
		}
	}

	/**
	 *  图片提交后把编辑框里的内容一同组装后发布评论
	 * @param imageDataList 评论图片组装后的数据
     */
	private void nowComment(List<RequestImageDataDatum> imageDataList) {
		// Copies the small, middle and origin URLs of each uploaded image into an UpImageComment;
		// an empty data list sends an empty image list.
		List<Object> imagesList = new ArrayList<>();
		for (int i = 0; i < imageDataList.size(); i++) {
			RequestImageDataDatum imageDataDatum = imageDataList.get(i);
			UpImageComment upImageComment = new UpImageComment();
			upImageComment.setMiddleUrl(imageDataDatum.getMiddleUrl());
			upImageComment.setOriginUrl(imageDataDatum.getOriginUrl());
			upImageComment.setSmallUrl(imageDataDatum.getSmallUrl());
			imagesList.add(upImageComment);
		}
		AddGoodsComment addGoodsComment = new AddGoodsComment();
		if(myGoodsOrderDataList != null){
			addGoodsComment.setMerchantId(myGoodsOrderDataList.getMerchantId());
			addGoodsComment.setGoodsId(myGoodsOrderDataList.getGoodsId());
			addGoodsComment.setOrderNo(myGoodsOrderDataList.getOrderNo());
			addGoodsComment.setGoodsOrderId(myGoodsOrderDataList.getGoodsOrderId());
		}
		// Applied after the list data, so detail values win when both objects are present.
		if(myGoodsOrderData != null){
			addGoodsComment.setMerchantId(myGoodsOrderData.getMerchantId());
			addGoodsComment.setGoodsId(myGoodsOrderData.getGoodsId());
			addGoodsComment.setOrderNo(myGoodsOrderData.getOrderNo());
			addGoodsComment.setGoodsOrderId(myGoodsOrderData.getGoodsOrderId());
		}
		// Star and content are sent as strings; the content already has at least 15 characters,
		// since only btnComment with isCommont set leads here.
		addGoodsComment.setStar(""+commerRatingNum);

		addGoodsComment.setContent(etCommentContent.getText().toString());
		addGoodsComment.setImages(imagesList);
		HTTPUtils.requesDataAES(this, addGoodsComment,
				RequestACT.requestAddGoodsComment,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						// The reply is parsed only for its result code; success returns 1002 with
						// the refresh flag, broadcasts through the application and finishes, while
						// any other code shows the server error.
						JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
						if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
							ToastUtils.show(OrderCommentActivity.this,"评论成功");
							Intent intent = new Intent();
							intent.putExtra(IConstant.intentIsRefreshUIComment,true);
							setResult(1002,intent);// 通知上一页面刷新UI
							application.sendBroadcastLogon();
							finish();
						} else {
							ToastUtils.showErrorCode(OrderCommentActivity.this, resultCode);
						}
						// The progress dialog is dismissed on both outcomes; on success this runs
						// after finish has been requested.
						dismissDialogLogin();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						volleyError.toString();
						dismissDialogLogin();
						ToastUtils.show(OrderCommentActivity.this, "网络异常，评论失败");
					}
				});
	}

	/**
	 * Highlights the label with the given id, greys the others, and sets both the RatingBar and
	 * commerRatingNum to its index plus one: tv_comment_manyi at index 2 gives 3 stars. An id that
	 * matches no label leaves every label grey and the rating unchanged.
	 */
	private void refershComment(int id) {
		for (int i = 0; i < viewList.size(); i++) {
			TextView v = viewList.get(i);
			if (id == v.getId()) {
				v.setTextColor(getResources().getColor(R.color.tv_tuhuan));
				orderCommerRatingBar.setRating(i+1);
				commerRatingNum = i + 1;
			} else {
				v.setTextColor(getResources().getColor(R.color.brak));
			}
		}
	}

	private void showDialogin(String ss) {
		// Created once and then reused, so the message shown is the one from the first creation.
		if (dialogLogin == null) {
			dialogLogin = new DialogLogin(this, ss);
		}
		dialogLogin.show();
	}

	private void dismissDialogLogin() {
		// Creates a dialog when none exists, so dismissing works even if showDialogin never ran.
		if (dialogLogin == null) {
			dialogLogin = new DialogLogin(this);
		}
		dialogLogin.dismiss();
	}

	/**
	 * 点击评论按钮
	 */
	private void CommentData() {
		showDialogin("正在发布评论");
		// With no photos the comment is posted at once; otherwise the photos upload first and
		// nowComment posts the comment from the upload callback.
		if (commentImageURLList == null || commentImageURLList.size() == 0) {
			commentNoHaveImage();
		} else {
			commentHaveImage();
		}
	}

	/**
	 * Sends the same request as nowComment with an empty image list and the same order fields, the
	 * detail data again overriding the list data.
	 */
	private void commentNoHaveImage() {
		List<Object> imagesList = new ArrayList<>();
		AddGoodsComment addGoodsComment = new AddGoodsComment();
		if(myGoodsOrderDataList != null){
			addGoodsComment.setMerchantId(myGoodsOrderDataList.getMerchantId());
			addGoodsComment.setGoodsId(myGoodsOrderDataList.getGoodsId());
			addGoodsComment.setOrderNo(myGoodsOrderDataList.getOrderNo());
			addGoodsComment.setGoodsOrderId(myGoodsOrderDataList.getGoodsOrderId());
		}
		if(myGoodsOrderData != null){
			addGoodsComment.setGoodsOrderId(myGoodsOrderData.getGoodsOrderId());
			addGoodsComment.setMerchantId(myGoodsOrderData.getMerchantId());
			addGoodsComment.setGoodsId(myGoodsOrderData.getGoodsId());
			addGoodsComment.setOrderNo(myGoodsOrderData.getOrderNo());
		}
		addGoodsComment.setStar(""+commerRatingNum);
		addGoodsComment.setContent(etCommentContent.getText().toString());
		addGoodsComment.setImages(imagesList);
		HTTPUtils.requesDataAES(this, addGoodsComment,
				RequestACT.requestAddGoodsComment,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
						if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
							ToastUtils.show(OrderCommentActivity.this, "评论成功");
							Intent intent = new Intent();
							intent.putExtra(IConstant.intentIsRefreshUIComment, true);
							setResult(1002, intent);// 通知上一页面刷新UI
							application.sendBroadcastLogon();
							finish();
						} else {
							ToastUtils.showErrorCode(OrderCommentActivity.this, resultCode);
						}
						dismissDialogLogin();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						volleyError.toString();
						dismissDialogLogin();
						ToastUtils.show(OrderCommentActivity.this, "网络异常，评论失败");
					}
				});
	}

	/**
	 * 先上传图片
	 */
	private void commentHaveImage() {
		HashMap<String, String> hashData = new HashMap<>();
		// The upload carries the token and isThumb set to "1" along with the image files.
		hashData.put(RequestDataArray.requestToken, application.getToken());
		hashData.put("isThumb", "1");
		String url = RequestACT.upDataImageHead;
		HTTPUtils httpUtils = new HTTPUtils(this, hashData);
		httpUtils.postUpLoadImage(url, commentImageURLList, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);
					// Dismissed before nowComment starts, so the comment request runs without the
					// progress dialog; nowComment dismisses it again when it finishes.
					dismissDialogLogin();
					if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
						// The same body is parsed again as RequestImageData to get the URL list;
						// if that object or its data is null, nothing more is sent and no message
						// appears.
						RequestImageData requestImageData = gson.fromJson(response, RequestImageData.class);
						if (requestImageData != null) {
							List<RequestImageDataDatum> data = requestImageData.getData();
							if (data != null) {
								nowComment(data);
							}
						}
					} else {
						ToastUtils.showErrorCode(OrderCommentActivity.this, resultCode);
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// An upload failure ends the flow without posting the comment; the photo list
					// is unchanged, so publishing can be tried again.
					dismissDialogLogin();
					Log.i("OrderComment", "error,response = " + error.getMessage());
					ToastUtils.show(OrderCommentActivity.this, "图片上传失败，评论未发布");
				}
			}
		);
	}

}

/*
 * Renders merchant comments as list rows, each with avatar, user name, star rating, text and a
 * nested grid of the comment's images driven by its own CommentAdapter. putData supplies the
 * inflater, Context and comments before display, and setCount can cap how many rows appear.
 * Tapping any image cell or the show-all link opens UIHelper's comment image screen for that row's
 * comment.
 */
package com.dw.bianmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.customviews.CustomViewGridView;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentDataImage;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentDatalist;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情评论页面 Listview
 * 
 */
public class GoodDetailPinglunListviewAdapter extends BaseAdapter {
	
	private List<RequestMerchantCommentDatalist> commentDatalist = new ArrayList<RequestMerchantCommentDatalist>();
	private LayoutInflater layoutInflater;
	private Context context;
	/**
	 * -1 means no cap; any other value limits the row count through getCount.
	 */
	private int count = -1;
	private CommentAdapter commentAdapter;
	
	@Override
	public int getCount() {
		
		// With count 2 and five comments this returns 2, and with count 2 and one comment it
		// returns 1. With count -1 it returns the full size, and a null list gives 0.
		return commentDatalist!=null ? ( count!=-1 && (commentDatalist.size() > count) ? count : commentDatalist.size()) :0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View layout =  layoutInflater.inflate(R.layout.item_pinglun_list, null);
		ImageView imUesrHead = (ImageView) layout.findViewById(R.id.im_user_heat);
		TextView tvUserName = (TextView) layout.findViewById(R.id.tv_uesr_name);
		RatingBar rbUserStart = (RatingBar) layout.findViewById(R.id.ratingBar_uesr_comment_);
		View allCommentImage = layout.findViewById(R.id.tv_show_allComment_image);
		TextView tvUserCommentData = (TextView) layout.findViewById(R.id.tv_user_comment_data);
		CustomViewGridView customGridView = (CustomViewGridView) layout.findViewById(R.id.lv_pinglun_item);
		// A new CommentAdapter is built for every row, so each nested grid owns its own image
		// list; the field only holds the adapter of the last row built.
		commentAdapter = new CommentAdapter();
		if (commentDatalist!=null && commentDatalist.size()!=0) {
			if (commentDatalist.size()>=position) {
				// Declared final so both click listeners below can capture it.
				final RequestMerchantCommentDatalist merchantCommentData = commentDatalist.get(position);
				/*获取当前评论的图片*/
				List<RequestMerchantCommentDataImage> commentImageListUrl = merchantCommentData.getImages();
				/*为图片 适配器添加list*/
				commentAdapter.putData(layoutInflater, context, commentImageListUrl);
				// The show-all link appears only when a comment has four or more images; with
				// fewer, or a null list, it is hidden.
				if (commentImageListUrl!=null && commentImageListUrl.size() >= 4) {
					allCommentImage.setVisibility(View.VISIBLE);
				}else {
					allCommentImage.setVisibility(View.GONE);
				}
				// The link and every grid cell open the same screen with the whole comment, so the
				// tapped image position is not passed on.
				allCommentImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						UIHelper.showImageGoodDetailComment(context, merchantCommentData);
					}
				});
				customGridView.setAdapter(commentAdapter);
				customGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						UIHelper.showImageGoodDetailComment(context, merchantCommentData);
					}
				});
				
				
				/*用户头像*/
				String userHeadUrl = merchantCommentData.getAvatarUrl();
				
				if (userHeadUrl!=null) {
					UilDownloaderImage.downLoaderImage20DP(context, userHeadUrl, imUesrHead);
				}
				
				/*用户名*/
				String username = merchantCommentData.getUserName();
				if (username!=null) {
					tvUserName.setText(username);
				}
				
				/*评论星级*/
				int star = merchantCommentData.getStar();
				// The integer star count becomes the bar's float rating, so 4 gives 4.0.
				rbUserStart.setRating(Float.valueOf(star));
				/*评论内容*/
				String content = merchantCommentData.getContent();
				if (content!=null) {
					tvUserCommentData.setText(content);
				}
			}
		}
		return layout;
	}
	
	public void putData(LayoutInflater layoutInflater, Context context, List<RequestMerchantCommentDatalist> commentDatalist) {
		this.layoutInflater = layoutInflater;
		this.context = context;
		this.commentDatalist = commentDatalist;
	}
	
	/**
	 * Replaces only the comment list, keeping the inflater and Context from putData.
	 */
	public void putCommentDatalist( List<RequestMerchantCommentDatalist> commentDatalist) {
		this.commentDatalist = commentDatalist;
	}
	
	/**
	 * Pass -1 to remove the cap again.
	 */
	public void setCount(int count){
		this.count = count;
	}

}

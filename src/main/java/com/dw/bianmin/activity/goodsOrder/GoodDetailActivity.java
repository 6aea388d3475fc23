/*
 * Shows one merchant's detail screen. It reads a merchant id from the launching intent, shows a
 * loading dialog and requests the merchant detail. A successful detail response fills the header,
 * rating, address, image count, collect state and amenity tags, then sends goods, coupon and
 * comment requests keyed by the id the server returned. A separate request replaces the default
 * share link and image used by the share popup. Most click handlers read merchantDetailData, which
 * stays null until the detail response arrives, and a receiver registered in onCreate and removed
 * in onDestroy re-requests the coupon list.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.adapter.GoodDetailPinglunListviewAdapter;
import com.dw.bianmin.adapter.GoodDetailQuanGridviewAdapter;
import com.dw.bianmin.adapter.TaocanBaseAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DialogLocate;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.customviews.CustomAutoChangeLine;
import com.dw.bianmin.ui.popup.ShareCallPhone;
import com.dw.bianmin.ui.popup.SharePopuWin;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestAgreementLinks;
import com.dw.bianmin.utils.Gson.RequestAgreementLinksData;
import com.dw.bianmin.utils.Gson.RequestCollectMerchant;
import com.dw.bianmin.utils.Gson.RequestMerchanGoodsList;
import com.dw.bianmin.utils.Gson.RequestMerchanGoodsListDatum;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentData;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentDatalist;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentList;
import com.dw.bianmin.utils.Gson.RequestMerchantCouponList;
import com.dw.bianmin.utils.Gson.RequestMerchantCouponListDatum;
import com.dw.bianmin.utils.Gson.RequestMerchantDetail;
import com.dw.bianmin.utils.Gson.RequestMerchantDetailData;
import com.dw.bianmin.utils.Gson.RequestMerchantDetailImageDataList;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.MD5Util;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SetViewUtils;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.VolleyListener;
import com.dw.bianmin.utils.requestData.BaseRequest;
import com.dw.bianmin.utils.requestData.CollectMerchant;
import com.dw.bianmin.utils.requestData.GovAffairs;
import com.dw.bianmin.utils.requestData.MerchanGoodsList;
import com.dw.bianmin.utils.requestData.MerchantCommentList;
import com.dw.bianmin.utils.requestData.MerchantDetail;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMusic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家详情页面
 */
public class GoodDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View fields are bound once in initUI and read later by the response callbacks, so initUI has
     * to run before any request is sent.
     */
    private ScrollView scrollView1;
    private ImageView mImDetail;
    private TextView mTVGoodDetailRedu;
    private CustomAutoChangeLine custom_autochange_line;
    private ImageView mImGoodDetailSouchan;
    private TextView mTvBusinessName;
    private LinearLayout mImDetailAll;
    private TextView mTVTitle;
    private TextView mTVStoreName;
    private TextView mTVAreaName;
    private TextView mTVBusineTime;
    private TextView mTVStoreDetail;
    private TextView mTVGoodDetailImageNum;
    private RatingBar mBusinessRatingBar;
    private TextView mTVPinglun;


    private ListView mLvTaocan;
    private ListView mLvPinglun;
    /**
     * Receives the goods list from requestMerchanGoodsList; the list click listener indexes
     * merchanGoodsDataList, which holds the same data, so both must be replaced together.
     */
    private TaocanBaseAdapter taocanAdapter;
    private GoodDetailQuanGridviewAdapter quanGVAdapter;

    private UMusic music = new UMusic("http://y.qq.com/#type=song&mid=002I7CmS01UAIH&tpl=yqq_song_detail");
    /**
     * Starts at the not-collected constant and is overwritten by the detail response and by each
     * collect response. setIsCollectImage draws from it and collection() picks the request type
     * from it.
     */
    private String isCollect = IConstant.isCollectNO;
    /**
     * Replaced wholesale by each coupon response; the grid click listener indexes into it, so it
     * must stay in step with what quanGVAdapter shows.
     */
    private List<RequestMerchantCouponListDatum> merchanCouponListData = new ArrayList<>();
    /**
     * Last parsed coupon response; only its data list is used afterwards.
     */
    private RequestMerchantCouponList merchantCouponList;
    /**
     * Recreated on every share tap; the per-platform handlers dismiss whichever popup was created
     * last.
     */
    private SharePopuWin sharePopuWin;
    private TextView tvGoodDetailSouchan;
    /**
     * Replaced by the goods response and read by the goods list click listener to pick the tapped
     * item.
     */
    private List<RequestMerchanGoodsListDatum> merchanGoodsDataList = new ArrayList<>();
    private GoodDetailPinglunListviewAdapter pinglunAdapter;

    /**
     * Kept so morePreferential can refuse to open the full list when no goods were returned.
     */
    private RequestMerchanGoodsList requestMerchanGoodsList;
    /**
     * Merchant icon URL copied from the detail data; passed to the coupon detail screen with the
     * merchant name.
     */
    private String metchanrLognUrl = "";
    /**
     * Recreated each time the call popup opens; the two call handlers dismiss it before dialing.
     */
    private ShareCallPhone shareCallPhone;
    /**
     * Initially the empty list handed to the comment adapter in initLvPinglun; replaced by each
     * comment response.
     */
    private List<RequestMerchantCommentDatalist> commentDatalist = new ArrayList<>();
    private View goodDetialPinglun;
    /**
     * Merchant id as returned by the detail response, unlike merchantId which comes from the
     * intent. All follow-up requests, the comment screen and the coupon screens use this one.
     */
    private String metchanrID;
    /**
     * Null until the detail request succeeds; call, locate, collection, the goods click and the
     * image gallery all check or read it.
     */
    private RequestMerchantDetailData merchantDetailData;
    /**
     * Id taken from the intent extra in initData and sent only in the detail request.
     */
    private String merchantId;

    /**
     * Default share target, replaced by the share link from the agreement-links response. A share
     * started before that response arrives uses this default.
     */
    private String url = "http://share.example";
    /**
     * Default share image, replaced by the agreement-links response in the same way as url.
     */
    private String urlImage = "http://img3.imgtn.bdimg.com/it/u=33778263,3908713590&fm=21&gp=0.jpg";
    private View viewMoreQuan;
    /**
     * Merchant name set in refreshBusinessUIData; passed with a coupon when its detail screen
     * opens.
     */
    private String strMerchantName;
    private RequestAgreementLinksData agreementLinksData;
    /**
     * The view-all goods button, hidden when the goods response has fewer than three items.
     */
    private View morePrenfertital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail);

        // initUI first so the adapters and views exist, then initData to read merchantId, because
        // requestMerchantDetail sends that id and its callback writes to the views.
        initUI();
        initData();
        // The loading dialog is dismissed only from the goods-list callbacks, which run only after
        // a successful detail response with an id other than -1.
        showDialog();
        requestMerchantDetail();
        // Registered here and unregistered in onDestroy through stopQuanReceiver, so the receiver
        // lives exactly as long as the activity.
        startQuanReceiver(); //优惠券领取广播
        requestAgreementLinks();



    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with startQuanReceiver in onCreate; the field is non-null once onCreate has run.
        stopQuanReceiver();
    }

    /**
     * Fetches the share link and share image. The body is a BaseRequest whose data is the JSON
     * form of the text [] with encryption type 1. The lower-case 32-character MD5 of that
     * serialized text goes into the URL as the sign parameter. The request itself is posted as one
     * form field named request that holds the whole BaseRequest as JSON.
     */
    private void requestAgreementLinks() {
        //协议链接获取
        BaseRequest baseReq = new BaseRequest();
        baseReq.setEncryptionType(1);

        Object dataObject = JSON.toJSON("[]");
        baseReq.setData(dataObject);

        String strJson = JSON.toJSONString("[]");
        String dataMd5 = MD5Util.textToLowerMD5U32(strJson);

        String requestUrl = RequestACT.requestAgreementLinks + "&sign="+dataMd5;

        HashMap<String, String> parm = new HashMap<String, String>();
        String jsonString = JSON.toJSONString(baseReq);
        parm.put("request", jsonString);

        // On a network error only a log line and a short toast follow; url and urlImage keep their
        // defaults.
        HTTPUtils.post(this, requestUrl, parm, new VolleyListener() {
            @Override
            public void onErrorResponse(VolleyError onErrorResponse) {
                Log.e("onErrorResponse", onErrorResponse.toString());
                Toast.makeText(GoodDetailActivity.this, "请检查网络",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                Log.e("onResponse", s);
                //-----json解析
                JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);
                // The response is parsed twice: first as a bare result code, then, on success,
                // into the full links type. Any other code is shown through
                // ToastUtils.showErrorCode.
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {

                    RequestAgreementLinks agreementLinks = gson.fromJson(s, RequestAgreementLinks.class);

                    agreementLinksData = agreementLinks.getData();
                    url = agreementLinksData.getShareLink();
                    urlImage = agreementLinksData.getShareImage();

                } else {
                    ToastUtils.showErrorCode(GoodDetailActivity.this, jsonResultCode);
                }

            }
        });
    }


    /**
     * 刷新UI
     *
     * @param merchantDetailData
     */
    private void refreshBusinessUIData(RequestMerchantDetailData merchantDetailData) {

        // Fills the header from the detail data and does nothing when it is null;
        // requestMerchantDetail calls it once per successful response.
        if (merchantDetailData != null) {
            metchanrLognUrl = merchantDetailData.getIconUrl();

            //商家图片
            UilDownloaderImage.downLoaderImageNoDisplayer(merchantDetailData.getIconUrl(), mImDetail);
            strMerchantName = merchantDetailData.getMerchantName();
            //商家名称
            mTVStoreName.setText(merchantDetailData.getMerchantName());

            //营业时间
            mTVBusineTime.setText("营业时间:"+merchantDetailData.getOpenTime());

            //详情
            mTVStoreDetail.setText(merchantDetailData.getContent());

            //等级
            String strStar = merchantDetailData.getStar();
            if (strStar != null) {
                // Float.valueOf throws NumberFormatException for a non-numeric star string. A null
                // star leaves the rating bar at its layout value.
                mBusinessRatingBar.setRating(Float.valueOf(strStar));
            }

            //区域名称
            mTVAreaName.setText(merchantDetailData.getAddress());

            //图片数目
            List<RequestMerchantDetailImageDataList> merchantImageList = merchantDetailData.getImages();
            // A null or empty image list shows 0; otherwise the count is shown, for example a list
            // of four images shows 4.
            if (merchantImageList == null || merchantImageList.size() == 0) {
                mTVGoodDetailImageNum.setText("0");

            } else {
                mTVGoodDetailImageNum.setText(""+merchantImageList.size());
            }

            //是否收藏
            isCollect = merchantDetailData.getIsCollect();
            // Syncs the collect icon and label with the server value just read.
            setIsCollectImage();

            //热度

            mTVGoodDetailRedu.setText("热度:"+merchantDetailData.getHotValue());




            // Each amenity flag equal to the string "1" appends one tag TextView to
            // custom_autochange_line. Any other value, including null, adds nothing. The container
            // is not cleared here, so a second call would append a second set of tags.
            if ("1".equals(merchantDetailData.getHavaNoSmokingRoom())) {
                TextView line = new TextView(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                line.setLayoutParams(layoutParams);
                line.setTextColor(getResources().getColor(R.color.tv_too));
                Drawable drawable = getResources().getDrawable(R.drawable.btn_class_xiangqing_wuyanfang);
                // setCompoundDrawables uses the drawable's current bounds rather than its
                // intrinsic size, so bounds have to be set first or the icon draws at zero size.
                // The extra 5 widens those bounds by five pixels.
                drawable.setBounds(0, 0, drawable.getMinimumWidth() + 5, drawable.getMinimumHeight());
                line.setCompoundDrawables(drawable, null, null, null);
                line.setText("无烟房");
                custom_autochange_line.addView(line);
            }

            if ("1".equals(merchantDetailData.getHavaAirCondition())) {
                TextView line = new TextView(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                line.setLayoutParams(layoutParams);
                line.setTextColor(getResources().getColor(R.color.tv_too));
                Drawable drawable = getResources().getDrawable(R.drawable.btn_class_xiangqing_kongtiao);
                drawable.setBounds(0, 0, drawable.getMinimumWidth()+5, drawable.getMinimumHeight());
                line.setCompoundDrawables(drawable, null, null, null);
                line.setText("空调");
                custom_autochange_line.addView(line);
            }


            if ("1".equals(merchantDetailData.getHave24hourWater())) {
                TextView line = new TextView(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                line.setLayoutParams(layoutParams);
                line.setTextColor(getResources().getColor(R.color.tv_too));
                Drawable drawable = getResources().getDrawable(R.drawable.btn_class_xiangqing_reshui);
                drawable.setBounds(0, 0, drawable.getMinimumWidth()+5, drawable.getMinimumHeight());
                line.setCompoundDrawables(drawable, null, null, null);
                line.setText("24小时热水");
                custom_autochange_line.addView(line);
            }

            if ("1".equals(merchantDetailData.getHaveParking())) {
                TextView line = new TextView(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                line.setLayoutParams(layoutParams);
                line.setTextColor(getResources().getColor(R.color.tv_too));
                Drawable drawable = getResources().getDrawable(R.drawable.btn_class_xiangqing_tingche);
                drawable.setBounds(0, 0, drawable.getMinimumWidth() + 5, drawable.getMinimumHeight());
                line.setCompoundDrawables(drawable, null, null, null);
                line.setText("停车场");
                custom_autochange_line.addView(line);
            }

            if ("1".equals(merchantDetailData.getHaveWifi())) {
                TextView line = new TextView(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                line.setLayoutParams(layoutParams);
                line.setTextColor(getResources().getColor(R.color.tv_too));
                Drawable drawable = getResources().getDrawable(R.drawable.btn_class_xiangqing_wifi);
                drawable.setBounds(0, 0, drawable.getMinimumWidth()+5, drawable.getMinimumHeight());
                line.setCompoundDrawables(drawable, null, null, null);
                line.setText("WIFI");
                custom_autochange_line.addView(line);
            }

            // This tag differs from the others: it wraps content in both directions, adds 5px
            // padding and uses the drawable's plain minimum width.
            if ("1".equals(merchantDetailData.getHaveoffice())) {
                TextView line = new TextView(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                line.setLayoutParams(layoutParams);
                line.setTextColor(getResources().getColor(R.color.tv_too));
                Drawable drawable = getResources().getDrawable(R.drawable.btn_class_xiangqing_wifi);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                line.setPadding(5, 5, 5, 5);
                line.setCompoundDrawables(drawable, null, null, null);
                line.setText("官方认证");
                custom_autochange_line.addView(line);
            }

        }

    }

    /**
     * 设置是否收藏图片
     */
    private void setIsCollectImage() {

        // A value matching neither constant, such as null, leaves the icon and label as they are.
        if (IConstant.isCollectYES.equals(isCollect)) {
            mImGoodDetailSouchan.setImageDrawable(getResources().getDrawable(R.drawable.icon_shoucang_press));
            tvGoodDetailSouchan.setText("已收藏");
        } else if (IConstant.isCollectNO.equals(isCollect)) {
            tvGoodDetailSouchan.setText("收藏");
            mImGoodDetailSouchan.setImageDrawable(getResources().getDrawable(R.drawable.icon_shoucang_normal));
        }
    }


    /**
     * 请求优惠套餐，商品
     * @param metchanrID
     */
    private void requestMerchanGoodsList(String metchanrID) {



        // Asks for page 1 with up to 100 items, so the screen shows at most one page of goods.
        MerchanGoodsList merchanGoodsList = new MerchanGoodsList();
        merchanGoodsList.setMerchantId(metchanrID);
        merchanGoodsList.setPageIndex("1"); //页码
        merchanGoodsList.setPageCount("100"); //一次查询数量
        // Once the detail request succeeds, it sends this request alongside the coupon and comment
        // requests; the order of their responses is not fixed.
        HTTPUtils.requestPostMD5(GoodDetailActivity.this, merchanGoodsList, RequestACT.requestMerchantGoodsList, new Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {
                String code = gson.fromJson(Response, JsonResultCode.class).getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    // A null parse result returns early, skipping dismissDialog; every other path
                    // through this callback dismisses it.
                    requestMerchanGoodsList = gson.fromJson(Response, RequestMerchanGoodsList.class);
                    if (requestMerchanGoodsList == null) {
                        return;
                    }
                    merchanGoodsDataList = requestMerchanGoodsList.getData();
                    taocanAdapter.putListData(merchanGoodsDataList);
                    taocanAdapter.notifyDataSetChanged();
                    // The list grows inside the ScrollView, so it is scrolled back to the top
                    // after new rows are bound.
                    scrollView1.fullScroll(ScrollView.FOCUS_UP);
                    // The view-all button shows only from three items up: two items hide it, three
                    // show it.
                    if (merchanGoodsDataList.size() < 3) {
                        //隐藏查看全部按钮
                        morePrenfertital.setVisibility(View.GONE);
                    } else {
                        morePrenfertital.setVisibility(View.VISIBLE);
                    }
                }

                // Reached for both success and failure result codes, so the loading dialog closes
                // once the goods response is handled.
                dismissDialog();
            }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                // A network failure also closes the loading dialog, then logs the error.
                dismissDialog();
                        Log.i("GoodDetailActivity", "onErrorResponse" + volleyError.toString());

                    }
                });



    }



    /**
     * 请求商家详情
     */
    private void requestMerchantDetail() {
        // Sends the intent's merchant id with the current position. Lat comes from
        // application.getDimensions() and lng from getLongitude(), both turned into strings by
        // concatenation.
        MerchantDetail merchantDetail = new MerchantDetail();
        merchantDetail.setMerchantId(merchantId);

        merchantDetail.setLat(application.getDimensions()+"");
        merchantDetail.setLng(application.getLongitude()+"");

        HTTPUtils.requestPostMD5(this, merchantDetail, RequestACT.requestMerchantDetail, new Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {

                String code = gson.fromJson(Response, JsonResultCode.class).getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {

                    // On success the data is stored, rendered, and its merchant id kept for the
                    // follow-up requests. A non-success code does nothing visible.
                    RequestMerchantDetail requestMerchantDetail = gson.fromJson(Response, RequestMerchantDetail.class);
                    merchantDetailData = requestMerchantDetail.getData();
                    refreshBusinessUIData(merchantDetailData);
                    metchanrID = merchantDetailData.getMerchantId();
                    // This local shadows the field of the same name; the field was already set
                    // inside refreshBusinessUIData.
                    String strMerchantName = merchantDetailData.getMerchantName();
                    if (strMerchantName != null) {
                        mTvBusinessName.setText(strMerchantName);
                    } else {
                        mTvBusinessName.setText("");
                    }


                    // Scrolls to the top after the header content has changed the layout height.
                    scrollView1.fullScroll(ScrollView.FOCUS_UP);



                    // An id of "-1" skips the goods, coupon and comment requests. In that case the
                    // loading dialog is not dismissed by this path.
                    if (!"-1".equals(metchanrID)) {
                        //商家套菜，商品
                        requestMerchanGoodsList(metchanrID);
                        //获取优惠券信息
                        requestMerchantCouponList(metchanrID);
                        //获取评论
                        requestMerchantCommentList(metchanrID);
                    }

                }
            }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network errors only produce a log line; the screen keeps its layout
                        // defaults.
                        volleyError.toString();
                Log.i("GoodDetailActivity", "onErrorResponse" + volleyError.toString());
            }
                });

            }


    /**
     * 请求评论列表
     * @param metchanrID
     */
    private void requestMerchantCommentList(String metchanrID) {
        // Asks for the first page of 10 comments; the total count in the response can be larger
        // than the rows returned.
        MerchantCommentList merchantComment = new MerchantCommentList();
        merchantComment.setPageIndex("1");
        merchantComment.setPageCount("10");
        merchantComment.setMerchantId(metchanrID);

        HTTPUtils.requestPostMD5(this, merchantComment, RequestACT.requestMerchantCommentList, new Response.Listener<String>() {
    @Override
            public void onResponse(String s) {
                // Parsing and binding are kept in gsonMerchantComment; a network error is ignored.
                gsonMerchantComment(s);
             }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                volleyError.toString();
                    }
                });

    }


    /**
     * 解析返回的结果
     * @param s
     */
    private void gsonMerchantComment(String s) {
        // The response is parsed once for the result code and again into the full comment type on
        // success. Other codes go to ToastUtils.showErrorCode.
        JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);
        if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {

            RequestMerchantCommentList requestMerchantCommentList = gson.fromJson(s, RequestMerchantCommentList.class);
            if (requestMerchantCommentList != null) {
                RequestMerchantCommentData commentData = requestMerchantCommentList.getData();

                if (commentData != null) {
                    int count = commentData.getTotalCount();   //评论数目

                    // The label uses the server's total count, not the number of rows returned,
                    // for example 12 comments when only 10 rows arrived.
                    mTVPinglun.setText(count+"条评论");

                    // The comment entry view is hidden below three comments. For example, a count
                    // of 2 hides it and a count of 3 shows it.
                    if (count < 3) {
                        goodDetialPinglun.setVisibility(View.GONE);
                    } else {
                        goodDetialPinglun.setVisibility(View.VISIBLE);
                    }
                    commentDatalist = commentData.getDatalist();
                    // The adapter gets the new list object; the field now points to that same
                    // list.
                    pinglunAdapter.putCommentDatalist(commentDatalist);

                    // More than three comments caps the adapter at 3 rows; otherwise -1 is passed.
                    // For example, 5 shows three rows, while 3 or fewer pass -1.
                    if (count > 3) {
                        pinglunAdapter.setCount(3);
                    } else {
                        pinglunAdapter.setCount(-1);

                    }
                    pinglunAdapter.notifyDataSetChanged();

                }
            }

        } else {
            //出现错误
            ToastUtils.showErrorCode(GoodDetailActivity.this, jsonResultCode);
        }
    }


    /**
     * 请求优惠券列表
     * @param metchanrID
     */
    private void requestMerchantCouponList(String metchanrID) {
        // Coupons reuse the goods request type with the same page 1 and 100 items, only the
        // endpoint differs.
        MerchanGoodsList merchanCouponList = new MerchanGoodsList();
        merchanCouponList.setMerchantId(metchanrID);
        merchanCouponList.setPageIndex("1"); //页码
        merchanCouponList.setPageCount("100"); //一次查询数量

        HTTPUtils.requestPostMD5(GoodDetailActivity.this, merchanCouponList, RequestACT.requestMerchantCouponList, new Response.Listener<String>() {
    @Override
            public void onResponse(String response) {
                Log.i("GoodDetailActivity", "onResponse" + response);
                String code = gson.fromJson(response, JsonResultCode.class).getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {

                    // Parsing and binding sit in a try block, so a malformed body or a null data
                    // list is printed and the grid keeps its previous contents.
                    try {
                        merchantCouponList = gson.fromJson(response, RequestMerchantCouponList.class);
                        merchanCouponListData = merchantCouponList.getData();
                        quanGVAdapter.putListData(merchanCouponListData);
                        quanGVAdapter.notifyDataSetChanged();
                        //超过6个，显示更多链接
                        if (merchanCouponListData.size() > 6) {
                            viewMoreQuan.setVisibility(View.VISIBLE);
                        } else {
                            viewMoreQuan.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
            Log.i("GoodDetailActivity", "onErrorResponse" + volleyError.toString());
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reads the merchant id extra; when the extra is absent, merchantId is null and is sent that
     * way in the detail request.
     */
    private void initData() {

        Intent intent = getIntent();

        //商家ID
        merchantId = intent.getStringExtra(IConstant.merchantId);


        downLoadTaocanData();
    }
    private void downLoadTaocanData() {
    }

    /**
     * Binds every view field, routes their clicks to onClick, sizes the header image and its
     * container, then sets up the goods, comment and coupon adapters that the response callbacks
     * fill.
     */
    private void initUI() {
        scrollView1 = (ScrollView) findViewById(R.id.scrollView);
        mImDetail = (ImageView) findViewById(R.id.im_goodDetail);
        mTVGoodDetailRedu = (TextView) findViewById(R.id.tv_good_detail_redu);
        custom_autochange_line = (CustomAutoChangeLine) findViewById(R.id.custom_autochange_line);
        mImGoodDetailSouchan = (ImageView) findViewById(R.id.im_good_detail_souchan);
        mTvBusinessName = (TextView) findViewById(R.id.tv_business_name);
        mImDetailAll = (LinearLayout) findViewById(R.id.im_goodDetail_all);
        mTVTitle = (TextView) findViewById(R.id.tv_tile);
        mTVStoreName = (TextView) findViewById(R.id.tv_store_name);
        mTVAreaName = (TextView) findViewById(R.id.tv_good_detail_store_area_name);
        mTVBusineTime = (TextView) findViewById(R.id.tv_good_detail_stores_busine_time);
        mTVStoreDetail = (TextView) findViewById(R.id.tv_good_detail_store_detail);
        mTVGoodDetailImageNum = (TextView) findViewById(R.id.tv_good_detail_imageNum);
        mBusinessRatingBar = (RatingBar) findViewById(R.id.businessRatingBar);
        mTVPinglun = (TextView) findViewById(R.id.tv_good_detail_pinglun);

        View mRlGoodDetailImage = findViewById(R.id.rl_good_detail_image);


        viewMoreQuan = findViewById(R.id.layout_more_quan);
        // The more-coupons link shares onClick with the other views; its visibility is set by each
        // coupon response.
        viewMoreQuan.setOnClickListener(this);

        mImGoodDetailSouchan.setOnClickListener(this);


        mImDetail.setOnClickListener(this);
        mImDetailAll.setOnClickListener(this);


        findViewById(R.id.im_back_activity).setOnClickListener(this);

        //收藏

        tvGoodDetailSouchan = (TextView) findViewById(R.id.tv_good_detail_souchan);
        // The label, the icon and the btn_is_shouchan view all reach collection() through the same
        // onClick case.
        tvGoodDetailSouchan.setOnClickListener(this);

        findViewById(R.id.btn_is_shouchan).setOnClickListener(this);

        findViewById(R.id.im_good_detail_call).setOnClickListener(this);
        mTVAreaName.setOnClickListener(this);


        goodDetialPinglun = findViewById(R.id.incluse_good_detail_pinglun);
        //评论
        goodDetialPinglun.setOnClickListener(this);
        //分享
        findViewById(R.id.btn_fenxian).setOnClickListener(this);
        morePrenfertital = findViewById(R.id.btn_more_preferential);
        morePrenfertital.setOnClickListener(this);

        // Both sizing calls go through SetViewUtils, one for the image container and one for the
        // header image.
        setRLViewDize(mRlGoodDetailImage);
        setImageSize();



        //提供套餐listview
        initLvTaocan();


        //提供评论listview
        initLvPinglun();

        //提供优惠卷GridView
        initGVQuan();
    }


    /**
     * 提供优惠卷GridView
     */
    private void initGVQuan() {
        // The grid starts empty and is filled by requestMerchantCouponList.
        GridView gvQuan = (GridView) findViewById(R.id.gv_good_detail_quan);
        quanGVAdapter = new GoodDetailQuanGridviewAdapter();
        quanGVAdapter.putData(getLayoutInflater(), this);
        gvQuan.setAdapter(quanGVAdapter);
        gvQuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Taps before any coupons arrive are ignored.
                if (merchanCouponListData == null || merchanCouponListData.size() == 0) {
                    return;
                }

                if (merchanCouponListData.size() < position) {
                    return;
                }
                RequestMerchantCouponListDatum merchantCouponData = merchanCouponListData.get(position);
                // Opens the coupon detail with the tapped coupon, the merchant icon URL and the
                // merchant name from the detail response.
                UIHelper.showQuanDetail(GoodDetailActivity.this, merchantCouponData, metchanrLognUrl, strMerchantName);
            }
        });

    }

    /**
     * 提供评论listview
     */
    private void initLvPinglun() {
        mLvPinglun = (ListView) findViewById(R.id.lv_good_detail_more_deals_pinglun);
        pinglunAdapter = new GoodDetailPinglunListviewAdapter();
        // Starts the adapter with the initial empty commentDatalist; gsonMerchantComment later
        // hands it the server list.
        pinglunAdapter.putData(getLayoutInflater(), this, commentDatalist);
        mLvPinglun.setAdapter(pinglunAdapter);
        mLvPinglun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


    }

    /**
     * 提供套餐listview
     */
    private void initLvTaocan() {

        mLvTaocan = (ListView) findViewById(R.id.lv_good_detail_more_deals);
        taocanAdapter = new TaocanBaseAdapter();
        // Starts the goods adapter with the inflater and a false flag; rows come later through
        // putListData.
        taocanAdapter.putInitData(getLayoutInflater(), false);
        mLvTaocan.setAdapter(taocanAdapter);
        mLvTaocan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps before goods arrive, or with an empty list, return early.
                if (merchanGoodsDataList == null || merchanGoodsDataList.size() < position) {
                    return;
                }
                if (merchanGoodsDataList.size() == 0) {
                    return;
                }
                RequestMerchanGoodsListDatum merchanGoodsData = merchanGoodsDataList.get(position);
                // The product screen needs the merchant data too, so a tap is ignored until the
                // detail response has arrived.
                if (merchantDetailData != null) {
                    UIHelper.showBusinessProduct(GoodDetailActivity.this, merchanGoodsData, merchantDetailData);
                }
            }
        });
    }


    /**
     * 设置图片的宽高
     */
    private void setImageSize() {
        new SetViewUtils(GoodDetailActivity.this).setImageSize(mImDetail);
    }

    private void setRLViewDize(View v) {
        new SetViewUtils(GoodDetailActivity.this).setViewSize(v);
    }


    @Override
    public void onClick(View v) {
        // One handler serves every clickable view registered in initUI, dispatched by view id.
        switch (v.getId()) {
            case R.id.im_back_activity:
                finish();
                break;
            case R.id.btn_fenxian:
                fenxian(v);
                break;
            // These three ids fall through to the same collect toggle.
            case R.id.tv_good_detail_souchan:
            case R.id.btn_is_shouchan:

            case R.id.im_good_detail_souchan:
                collection();
                break;

            case R.id.tv_good_detail_store_area_name:
                locate();
                break;
            case R.id.im_good_detail_call: //商家电话
                call();
                break;
            case R.id.im_goodDetail: //详情界面
                imDetail();
                break;
            case R.id.im_goodDetail_all:
                im_goodDetail_all();
                break;

            case R.id.btn_more_preferential: //更多优惠
                morePreferential();
                break;

            // Opens the comment screen with the server merchant id and a null second argument.
            case R.id.incluse_good_detail_pinglun:
                //进入留言界面
                UIHelper.showGoodDetailPinglun(GoodDetailActivity.this, metchanrID, null);
                break;

            case R.id.layout_more_quan: //更多优惠
                moreQuan();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the full coupon list with the merchant id and name; reads merchantDetailData directly.
     */
    private void moreQuan() {
        //进入更多优惠活动界面
        UIHelper.showMoreQuan(GoodDetailActivity.this, metchanrID, merchantDetailData.getMerchantName());

    }

    private void morePreferential() {
        //进入更多优惠活动界面
        if (requestMerchanGoodsList == null || requestMerchanGoodsList.getData() == null || requestMerchanGoodsList.getData().size() == 0) {
            return;
        }
        UIHelper.showMorePreferential(GoodDetailActivity.this, metchanrID);
    }

    /**
     * 详情界面
     */
    private void im_goodDetail_all() {

        // Opens the gallery only when the loaded merchant has at least one image; before the
        // detail arrives the tap does nothing.
        if (merchantDetailData != null) {
            List<RequestMerchantDetailImageDataList> merchanImageList = merchantDetailData.getImages();
            if (merchanImageList != null && merchanImageList.size() > 0) {
                UIHelper.showImageGoodDetail(GoodDetailActivity.this, merchantDetailData);
            }
        }
    }

    /**
     * 收藏
     */
    private void collection() {
        // When isLogn returns false nothing else happens here. The merchant id is set only once
        // the detail is loaded.
        if (UIHelper.isLogn(this)) {
            //---请求网络
            CollectMerchant collectMerchant = new CollectMerchant();


            if (merchantDetailData != null) {
                String strMerchantId = merchantDetailData.getMerchantId();
                if (strMerchantId != null) {
                    collectMerchant.setMerchantId(strMerchantId);
                }

            }
            // The request type follows the current state: collected sends an uncollect request,
            // not collected sends a collect request. Any other value leaves the type unset.
            if (IConstant.isCollectYES.equals(isCollect)) {  //是，取消收藏
                collectMerchant.setType(RequestDataArray.requestUnCollectionType);
            } else if (IConstant.isCollectNO.equals(isCollect)) { //不收藏，你收藏
                collectMerchant.setType(RequestDataArray.requestCollectionType);
            }

            // Unlike the detail requests, this goes through requesDataAES.
            HTTPUtils.requesDataAES(this, collectMerchant, RequestACT.requestCollectMerchant, new Response.Listener<String>() {
                @Override
                public void onResponse(String Response) {
                    Log.i("GoodDetailActivity", "onResponse" + Response);
                    JsonResultCode jsonResultCode = gson.fromJson(Response, JsonResultCode.class);
                    if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                        RequestCollectMerchant requestCollectMerchant = gson.fromJson(Response, RequestCollectMerchant.class);
                        // The server's new state replaces the local one and the icon is redrawn,
                        // so a second tap sends the opposite request.
                        isCollect = requestCollectMerchant.getData().getIsCollect();
                        setIsCollectImage();
                    } else {
                        //请求失败
                        ToastUtils.showErrorCode(GoodDetailActivity.this, jsonResultCode);
                    }

                }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                Log.i("GoodDetailActivity", "onErrorResponse" + volleyError.toString());
                        }
                    });

                }


    }

    /**
     * 商家电话
     */
    private void call() {
        // The phone numbers come from the detail data, so the popup opens only after it has
        // loaded.
        if (merchantDetailData != null) {
            ShareCallPhonePopup();

        }
    }

    /**
     * 拨打电话popu
     * ShareCallPhone
     */
    private void ShareCallPhonePopup() {
        // The popup reports clicks by view id: merchant line, platform line, or close.
        shareCallPhone = new ShareCallPhone(GoodDetailActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnCallSJKF: //商家热线
                        btnCallSJKF();
                        break;
                    case R.id.btnCallPTKF: //平台客服
                        btnCallPTKF();
                        break;

                    case R.id.btnON:
                        shareCallPhone.dismiss();
                        break;

                }
            }
        });

        // Shown centered in the window that holds the share button; the platform line is hidden
        // right after showing.
        shareCallPhone.showAtLocation(findViewById(R.id.btn_fenxian), Gravity.CENTER, 0, 0);
        shareCallPhone.setbtnCallPTKFVisibility(View.GONE);

    }

    //拨打平台客服电话
    private void btnCallPTKF() {
        // Dials the kfmobile number from the detail data. ACTION_CALL dials at once and needs the
        // CALL_PHONE permission, and the intent starts only when Utils.isHavePhone allows it.
        shareCallPhone.dismiss();
        String mobile = merchantDetailData.getKfmobile();
        if (mobile != null) {
            // 意图：想要干什么事
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
            // 开启拨打电话的意图
            if (Utils.isHavePhone(this)) {
                startActivity(intent);
            }
        }
    }

    //拨打商家热线电话
    private void btnCallSJKF() {
        // Same dialing flow as btnCallPTKF, but with the merchant's own mobile field. A null
        // number closes the popup without dialing.
        shareCallPhone.dismiss();
        String mobile = merchantDetailData.getMobile();
        if (mobile != null) {
            // 意图：想要干什么事

            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
            // 开启拨打电话的意图
            if (Utils.isHavePhone(this)) {
                startActivity(intent);
            }

        }
    }
    /**
     * 是否联系商家
     * @param callNum
     */
    private void dialogIsContact(final String callNum) {
        // Asks for confirmation before dialing callNum; confirming dials only when
        // Utils.isHavePhone allows it and then dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("提示");
        builder.setMessage("是否拨打 " + callNum);
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 意图：想要干什么事
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + callNum));
                // 开启拨打电话的意图
                if (Utils.isHavePhone(GoodDetailActivity.this)) {
                    startActivity(intent);
                }

                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * 是否拨打平台客服
     */
    private void dialogIsPlatform() {
        // Confirming sends an empty GovAffairs request to the call-platform endpoint. Success
        // shows a toast, other codes go through showErrorCode, and a network error is ignored.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("提示");
        builder.setMessage("立马联系您？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //呼叫平台客服
                HTTPUtils.requesDataAES(GoodDetailActivity.this, new GovAffairs(), RequestACT.requestCallPlatform, new Response.Listener<String>() {
    @Override
                    public void onResponse(String s) {
                        JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                            //请求成功
                            ToastUtils.show(GoodDetailActivity.this, "呼叫成功，请稍后");
                        } else {
                            //请求失败
                            ToastUtils.showErrorCode(GoodDetailActivity.this, jsonResultCode);
                        }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }




    /**
     * 分享
     *
     * @param v
     */
    private void fenxian(View v) {
        // Sharing is the bottom popup; the tapped view is passed on but the popup anchors to the
        // share button itself.
        showPopFormBottom(v);

    }

    /**
     * 分享
     *
     * @param view
     */
    public void showPopFormBottom(View view) {


        // The share image is built from urlImage when the popup opens, so a later agreement-links
        // response affects only the next popup.
        final UMImage image = new UMImage(this, urlImage);

        sharePopuWin = new SharePopuWin(this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_share_pengyouquan:

                        // Each platform button builds a ShareAction with the same title, text,
                        // image and target url, reports through umShareListener, then closes the
                        // popup.
                        new ShareAction(GoodDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                                .withTitle("易民百事通")
                                .withText("易民百事通---同城便民服务就上易民网")
                                .withMedia(image)
                                .withTargetUrl(url)
                                .share();
                        sharePopuWin.dismiss();
                        break;
                    // This platform and the QZONE one use helper methods that build their own
                    // image from urlImage at tap time.
                    case R.id.btn_share_weixinhaoyou:  //微信好友

                        bunShareWeixinHaoyou();
                        break;
                    case R.id.btn_share_qq:
                        Log.e("SharePopuWin", "btn_share_qq");

                        new ShareAction(GoodDetailActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                                .withTitle("易民百事通")
                                .withText("易民百事通---同城便民服务就上易民网")
                                .withMedia(image)
                                .withTargetUrl(url)
                                .share();
                        sharePopuWin.dismiss();
                        break;
                    case R.id.btn_share_qqkongjian:  //qq空间
                        btnShareQQKongjian();
                        break;

                }
            }
        });

        sharePopuWin.showAtLocation(findViewById(R.id.btn_fenxian),
                Gravity.CENTER, 0, 0);

    }


    /**
     * 分享qq空间
     */
    private void btnShareQQKongjian() {
        // Shares the same title, text and target url to QZONE, then closes the popup that opened
        // it.
        final UMImage image = new UMImage(this, urlImage);


        new ShareAction(GoodDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                .withTitle("易民百事通")
                .withText("易民百事通---同城便民服务就上易民网")
                .withMedia(image)
                .withTargetUrl(url)
                .share();
        sharePopuWin.dismiss();
    }




    /**
     * 分享给微信好友
     */
    private void bunShareWeixinHaoyou() {
        Log.e("SharePopuWin", "btn_share_weixinhaoyou");
        // Same share content as the other buttons, sent to the WEIXIN platform.
        final UMImage image = new UMImage(this, urlImage);

        new ShareAction(GoodDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                .withTitle("易民百事通")
                .withText("易民百事通---同城便民服务就上易民网")
                .withMedia(image)
                .withTargetUrl(url)
                .share();
        sharePopuWin.dismiss();
    }

    /**
     * 导航
     */
    private void locate() {
        // The dialog is shown even without data. Merchant name and coordinates, followed by the
        // user's longitude and latitude as strings, are passed only when both a current location
        // from MainActivity and the merchant data exist.
        DialogLocate locate = new DialogLocate(this);

        AMapLocation loc = MainActivity.getAMapLocation();
        if (loc != null && merchantDetailData != null) {
            locate.putData(merchantDetailData.getMerchantName(), merchantDetailData.getLng(), merchantDetailData.getLat(), loc.getLongitude() + "", loc.getLatitude() + "");
        }
        locate.show();
    }
    
    private void imDetail() {
    }

    /**
     * One listener serves every share; results arrive per platform and each outcome shows a short
     * toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // The favorite platform is detected by its enum name and gets its own toast; every
            // other successful platform gets the shared-success toast.
            if (platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(GoodDetailActivity.this, " 收藏成功啦", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(GoodDetailActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(GoodDetailActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(GoodDetailActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to UMShareAPI so the share SDK can handle results of the
        // platform screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 刷新优惠券的广播(如果领取完优惠券，请求一下更新状态)
     */
    private QuanRefreshBroadcast quanRefreshReceiver;
    /**
     * Listens only for IConstant.intentActionQuanRefreshReceiver. Unregistering is done by
     * stopQuanReceiver, which onDestroy calls.
     */
    private void startQuanReceiver() {
        quanRefreshReceiver = new QuanRefreshBroadcast();
        IntentFilter intent = new IntentFilter();
        intent.addAction(IConstant.intentActionQuanRefreshReceiver);
        registerReceiver(quanRefreshReceiver, intent);
    }
    private void stopQuanReceiver() {
        // The null guard covers a destroy that happens before startQuanReceiver has assigned the
        // receiver.
        if (quanRefreshReceiver != null) {
            unregisterReceiver(quanRefreshReceiver);
        }
    }

    /**
     * Inner receiver, so it reaches the activity's merchant data and coupon request directly.
     */
    public class QuanRefreshBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-requests coupons for the loaded merchant's id, skipping the "-1" id, so the grid
            // and more-coupons link are rebuilt from a fresh response.
            String metchanrID = merchantDetailData.getMerchantId();
            if (!"-1".equals(metchanrID)) {
                requestMerchantCouponList(metchanrID);
            }
            }

    }
}

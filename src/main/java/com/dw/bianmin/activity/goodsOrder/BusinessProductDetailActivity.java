/*
 * Shows one goods package offered by a merchant: prices, sales, validity and use times, rules,
 * merchant name, address and distance, image count, star rating and the first comments, with
 * buttons to buy, locate, call and browse images or comments. onCreate binds views, then initData
 * reads the goods and merchant objects from the Intent and, if the goods has an id, sends a
 * goods-info request and a comment-list request. initUI then fills the fields that are already
 * known locally and creates the comment adapter. The two responses later fill goodsInfoData,
 * imagesList and the adapter, each finishing by scrolling back to the top. All buttons feed one
 * onClick that dispatches by view id.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.adapter.GoodDetailPinglunListviewAdapter;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DialogLocate;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.customviews.CustomViewListView;
import com.dw.bianmin.ui.popup.ShareCallPhone;
import com.dw.bianmin.utils.DistanceUtils;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestGoodsInfo;
import com.dw.bianmin.utils.Gson.RequestGoodsInfoData;
import com.dw.bianmin.utils.Gson.RequestMerchanGoodsListDatum;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentData;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentDatalist;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentList;
import com.dw.bianmin.utils.Gson.RequestMerchantDetailData;
import com.dw.bianmin.utils.Gson.RequestMerchantDetailImageDataList;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.requestData.GoodsInfo;
import com.dw.bianmin.utils.requestData.MerchantCommentList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BusinessProductDetailActivity extends BaseActivity {
    /**
     * Images of the goods from the goods-info response. The list is emptied and refilled on each
     * success; its size is shown in mTVGoodDetailImageNum, and im_goodDetail_all opens it in the
     * gallery.
     */
    List<RequestMerchantDetailImageDataList> imagesList = new ArrayList<RequestMerchantDetailImageDataList>();
    @Bind(R.id.tv_business_all_pingjia)
    TextView mTvBusinessAllPingjia;
    @Bind(R.id.tv_business_store_address)
    TextView mTvBusinessStoreAddress;
    @Bind(R.id.tv_business_store_distance)
    TextView mTvBusinessStoreDistance;
    @Bind(R.id.tv_business_store_name)
    TextView mTvBusinessStoreName;
    @Bind(R.id.tv_business_totalComment)
    TextView mTvBusinessTotalComment;
    @Bind(R.id.tvEffectiveTime)
    TextView mTvEffectiveTime;
    @Bind(R.id.tv_now_price)
    TextView mTvNowPrice;
    @Bind(R.id.tv_old_price)
    TextView mTvOldPrice;
    @Bind(R.id.tvRules)
    TextView mTvRules;
    @Bind(R.id.tvSales)
    TextView mTvSales;
    @Bind(R.id.tvUseTime)
    TextView mTvUseTime;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.tv_business_pinglun_Num)
    TextView tv_business_pinglun_Num;
    @Bind(R.id.tv_good_detail_imageNum)
    TextView mTVGoodDetailImageNum;
    /**
     * One Gson instance parses each response twice: first as JsonResultCode to read the result
     * code, then as the full typed response.
     */
    private Gson gson = new Gson();
    @Bind(R.id.im_goodDetail)
    ImageView mImProductGoodDetail;
    @Bind(R.id.evaluationRatingBar)
    RatingBar mRBEvaluation;
    @Bind(R.id.layout_business_pinglun)
    View layout_business_pinglun;
    @Bind(R.id.lv_business_pinglun)
    CustomViewListView mLvBusinessPinglun;
    //评论适配器
    private GoodDetailPinglunListviewAdapter mLvPinglunAdaper;
    private MyApplication application;

    /**
     * Merchant id taken from the passed goods. It is sent with the comment request and handed to
     * the full comment list screen.
     */
    private String metchanrID;
    private String goodsId;
    /**
     * 分享电话类
     */
    private ShareCallPhone shareCallPhone;

    private List<RequestMerchantCommentDatalist> commentDatalist;
    @Bind(R.id.customViewScrollView1)
    ScrollView businessViewScrollView;
    /**
     * Merchant object from the Intent. initUI, the call handlers, getDistance and locate read it;
     * only locate checks it for null.
     */
    private RequestMerchantDetailData merchantDetailData;//用于坐标筛选，电话
    private RequestGoodsInfoData goodsInfoData;//用于评分，楼上商品评论数,
    /**
     * Goods object from the Intent. initData calls getGoodsId on it directly, so the Intent must
     * carry this extra.
     */
    private RequestMerchanGoodsListDatum merchangData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because every lookup in the binder is
        // required.
        setContentView(R.layout.activity_business_product_detail);
        //初始化注解框架
        ButterKnife.bind(this);
        // initData already sends both requests. Their handlers use views and the adapter that
        // initUI creates, so they rely on responses being delivered after onCreate returns.
        initData();
        initUI();
    }

    /*
   获取商品评分数
    */
    private void requestGoodsInfo(String goodsId) {
        GoodsInfo goodsinfo = new GoodsInfo();
        goodsinfo.setGoodsId(goodsId);
        // The reply holds the star rating, the comment count and the goods images.
        HTTPUtils.requestPostMD5(this, goodsinfo, RequestACT.requestGoodsInfo,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Parsed first only for the result code; only when it equals
                        // requestIsSuccess is the body parsed again as RequestGoodsInfo.
                        JsonResultCode jsonResultCode = gson.fromJson(s,
                                JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess
                                .equals(jsonResultCode.getResultCode())) {
                            goodsInfoData = gson.fromJson(s, RequestGoodsInfo.class).getData();
                            // Clearing before adding keeps a repeated response from duplicating
                            // images. With null data or null images the list stays empty and the
                            // count shows "0"; with 4 images it shows "4".
                            imagesList.clear();
                            if (goodsInfoData != null && goodsInfoData.getImages() != null) {
                                imagesList.addAll(goodsInfoData.getImages());
                            }
                            if (imagesList != null && imagesList.size() != 0) {
                                mTVGoodDetailImageNum.setText(imagesList.size() + "");
                            } else {
                                mTVGoodDetailImageNum.setText("0");
                            }
                            // refreshUI reads goodsInfoData without a check, so it runs only when
                            // data was present.
                            if (goodsInfoData != null) {
                                refreshUI();
                            }
                            businessViewScrollView.fullScroll(ScrollView.FOCUS_UP);
                        } else {
                            // A non-success code is passed, as the parsed object, to
                            // ToastUtils.showErrorCode.
                            ToastUtils.showErrorCode(BusinessProductDetailActivity.this, jsonResultCode);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        volleyError.toString();
                    }
                });
    }

    private void refreshUI() {
        // Each value is optional, and a null one leaves its view as laid out. A count of "12"
        // shows as "12人评价", and the Float star is unboxed into setRating.
        String commentCount = goodsInfoData.getCommentCount();
        if (commentCount != null) {
            mTvBusinessAllPingjia.setText(commentCount + "人评价");
        }
        Float star = goodsInfoData.getStar();
        if (star != null) {
            mRBEvaluation.setRating(star);
        }
    }


    private void initUI() {
        tvTopTitle.setText("套餐详情");
        // The adapter is created here so that it exists when the comment response arrives.
        initLVPinglun();
        if (merchangData != null) {
            UilDownloaderImage.downLoaderImageNoDisplayerHead(merchangData.getOriginUrl(), mImProductGoodDetail);
            //设置打折价钱
            String strDiscountedPrice = merchangData.getDiscountedPrice();
            // Both prices pass through PriceUtils.un0. The discount price is shown bare and the
            // store price gets the "门市价：￥" prefix.
            strDiscountedPrice = PriceUtils.un0(strDiscountedPrice);
            mTvNowPrice.setText(strDiscountedPrice);
            //商品价格
            String goodsPrice = merchangData.getPrice();
            goodsPrice = PriceUtils.un0(goodsPrice);
            mTvOldPrice.setText("门市价：￥" + goodsPrice);
            //商品销量
            mTvSales.setText("已售" + merchangData.getSales());

            //总评论数
            String totalComment = merchantDetailData.getTotalComment();
            if (totalComment != null) {
                mTvBusinessTotalComment.setText(totalComment + "条评价");
            }
            //商家名字，地址，距离
            mTvBusinessStoreName.setText(merchantDetailData.getMerchantName());
            mTvBusinessStoreAddress.setText(merchantDetailData.getAddress());

            // The distance is shown as the text carried in merchantDetailData, not computed on
            // this screen.
            String distance = merchantDetailData.getDistance();
            mTvBusinessStoreDistance.setText(distance);
            //使用有效时间，使用时间
            mTvEffectiveTime.setText(merchangData.getStartTime() + "至" + merchangData.getEndTime());
            mTvUseTime.setText(merchangData.getStartuseTime() + "至" + merchangData.getEnduseTime());
            //使用规则
            String strUseRule = merchangData.getUseRule();
            // The rules view keeps its laid-out text when no rule is given.
            if (strUseRule != null) {
                mTvRules.setText(strUseRule);
            }
            businessViewScrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    private void initData() {
        application = (MyApplication) getApplication();
        Intent intent = getIntent();
        // getSerializableExtra returns the object placed under IConstant.merchanGoodsData, cast
        // back to its type.
        merchangData = (RequestMerchanGoodsListDatum) intent.getSerializableExtra(IConstant.merchanGoodsData);//得到从上一个页面传来的商品数据
        goodsId = merchangData.getGoodsId();        //得到商品ID用于得到评论列表
        merchantDetailData = (RequestMerchantDetailData) intent.getSerializableExtra(IConstant.merchantDetailData);//得到商户的详情

        metchanrID = merchangData.getMerchantId();     //得到商户的ID
        // Without a goods id neither request is sent, so the rating, image count and comments keep
        // their layout defaults.
        if (goodsId != null) {
            //初始化商品评分，评论数
            requestGoodsInfo(goodsId);
            //初始化楼上评论
            requestMerchantCommentList(metchanrID, goodsId);
        }
    }

    private void initLVPinglun() {
        //配置适配器
        mLvPinglunAdaper = new GoodDetailPinglunListviewAdapter();
        // Starts with null data; comments arrive later through putCommentDatalist.
        mLvPinglunAdaper.putData(getLayoutInflater(), this, null);
        mLvBusinessPinglun.setAdapter(mLvPinglunAdaper);
    }

    @OnClick({R.id.btnNowBay, R.id.im_goodDetail_all, R.id.btn_business_lookAll_Pinlun, R.id.btnGPS, R.id.btnIsCall, R.id.btnBack, R.id.layout_business_pinglun})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_business_pinglun://楼上评论
                //goodsId，merchantId，（评论列表）
                UIHelper.showGoodDetailPinglun(this, metchanrID, goodsId);
                break;
            case R.id.btnNowBay://马上抢
                btnNowBay();
                break;
            case R.id.btnGPS://GPS
                locate();
                break;
            case R.id.im_goodDetail_all://查看多图
                im_goodDetail_all();
                break;
            case R.id.btnIsCall:
                ShareCallPhonePopup();
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

    private void im_goodDetail_all() {
        // Nothing happens before the goods-info response fills the list, or when the goods has no
        // images.
        if (imagesList != null && imagesList.size() > 0) {
            //特殊处理，考虑将显示大图的页面代码重用
            RequestMerchantDetailData merchantDetailData = new RequestMerchantDetailData();
            merchantDetailData.setImages(imagesList);
            UIHelper.showImageGoodDetail(this, merchantDetailData);
        }
    }

    /**
     * 分享电话
     */
    private void ShareCallPhonePopup() {
        // A new popup is built on each press. Its listener routes by button id: merchant call,
        // platform call, or btnON to dismiss.
        shareCallPhone = new ShareCallPhone(this,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btnCallSJKF:
                                btnCallSJKF();
                                break;
                            case R.id.btnCallPTKF:
                                btnCallPTKF();
                                break;
                            case R.id.btnON:
                                shareCallPhone.dismiss();
                                break;
                        }

                    }
                });

        // 显示窗口
        shareCallPhone.showAtLocation(this.findViewById(R.id.btnBack),
                Gravity.CENTER, 0, 0);
        // Asked after showing, this hides the platform-call button in the popup.
        shareCallPhone.setbtnCallPTKFVisibility(View.GONE);
    }

    //联系商家
    private void btnCallSJKF() {
        // The popup closes first. A call is placed with ACTION_CALL only when a mobile exists and
        // Utils.isHavePhone passes; otherwise nothing visible happens.
        shareCallPhone.dismiss();
        String mobile = merchantDetailData.getMobile();
        if (mobile!=null){
            Intent intent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + mobile)); //直接通话功能
            if (Utils.isHavePhone(this)){

                startActivity(intent);
            }}
    }

    //联系平台
    private void btnCallPTKF() {
        shareCallPhone.dismiss();
        // Same flow as btnCallSJKF, but with the platform number from getKfmobile.
        String mobile = merchantDetailData.getKfmobile();
        if (mobile!=null){

            Intent intent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + mobile)); //直接通话功能
            if (Utils.isHavePhone(this))
                startActivity(intent);
        }
    }


    /**
     * 马上抢
     */
    private void btnNowBay() {
        // The whole goods object from the Intent is passed on to the order screen.
        UIHelper.showSubmitOrder(this, merchangData);
    }

    private String getDistance() {
        double longitude = application.getLongitude();
        double dimensions = application.getDimensions();
        // Double.valueOf throws on a null or non-numeric coordinate string. Each pair is passed
        // longitude first: the application's longitude and dimensions, then the merchant's lng and
        // lat.
        double lat = Double.valueOf(merchantDetailData.getLat());//纬度
        double lng = Double.valueOf(merchantDetailData.getLng());//经度
        String distance = DistanceUtils.Distance(longitude, dimensions, lng, lat);
        return distance;
    }


    /**
     * 请求楼上评论
     *
     * @param metchanrID
     * @param goodsID
     */
    private void requestMerchantCommentList(String metchanrID, String goodsID) {
        //楼上评论
        MerchantCommentList merchantcomment = new MerchantCommentList();
        // Only page 1, 10 per page, is requested, sent as strings; the adapter then caps what is
        // shown.
        merchantcomment.setPageIndex("1");
        merchantcomment.setPageCount("10");
        merchantcomment.setMerchantId(metchanrID);
        merchantcomment.setGoodsId(goodsID);
        HTTPUtils.requestPostMD5(this, merchantcomment, RequestACT.requestMerchantCommentList,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        gsonMerchantComment(s);
                        businessViewScrollView.fullScroll(ScrollView.FOCUS_UP);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        volleyError.toString();
                    }
                });
    }

    private void gsonMerchantComment(String s) {
        // Same two-step parse as the goods-info reply: result code first, typed body only on
        // success.
        JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);
        if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
            RequestMerchantCommentList requestMerchantCommentList = gson.fromJson(s,
                    RequestMerchantCommentList.class);
            if (requestMerchantCommentList != null) {
                //评论list（条目，评论数据，）
                RequestMerchantCommentData data = requestMerchantCommentList.getData();
                if (data != null) {
                    //评论总数
                    int totalCount = data.getTotalCount();
                    tv_business_pinglun_Num.setText(totalCount + "条评论");
                    // With totalCount 2 the layout hides and setCount(-1); with 3 it shows and
                    // setCount(-1); with 5 it shows and setCount(3). The list is capped only above
                    // three.
                    if (totalCount < 3) {
                        layout_business_pinglun.setVisibility(View.GONE);
                    } else {
                        //如果评论数不少于3条则显示更多评论条目
                        layout_business_pinglun.setVisibility(View.VISIBLE);
                    }
                    //获取评论列表数据
                    commentDatalist = data.getDatalist();
                    //给评论适配器传值
                    mLvPinglunAdaper.putCommentDatalist(commentDatalist);
                    //超过3条时只显示3条
                    if (totalCount > 3) {
                        mLvPinglunAdaper.setCount(3);
                    } else {
                        mLvPinglunAdaper.setCount(-1);
                    }

                    mLvPinglunAdaper.notifyDataSetChanged();
                    // Both calls target the top, once smoothly and once at once, so the view ends
                    // at the top after the list grows.
                    businessViewScrollView.smoothScrollTo(0, 0);
                    businessViewScrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            }
        } else {
            // On a failed result the list and counts keep their previous content.
            ToastUtils.showErrorCode(this, jsonResultCode);
        }
    }

    private void locate() {
        // The dialog is always shown. Coordinates go in only when MainActivity has a current
        // location and merchant data exists. The user's doubles become strings to match the
        // merchant's string coordinates, and the arguments run name, merchant lng and lat, then
        // user lng and lat.
        DialogLocate l = new DialogLocate(BusinessProductDetailActivity.this);
        AMapLocation loc = MainActivity.getAMapLocation();
        if (loc != null && merchantDetailData != null) {
            l.putData(
                    merchantDetailData.getMerchantName()
                    , merchantDetailData.getLng()
                    , merchantDetailData.getLat()
                    , loc.getLongitude() + ""
                    , loc.getLatitude() + ""
            );
        }
        l.show();
    }
}

/*
 * Shows one merchant coupon passed in through the launching Intent and lets a logged-in user claim
 * it. onCreate reads the intent extras into fields, and initUI then fills the logo, name, validity
 * dates, type badge, amount and receive button from them. A tap on the receive button checks the
 * login state and posts an encrypted claim request. On a success result code the button switches
 * to the received look and a refresh broadcast is sent. The button's text doubles as the shared
 * state that blocks a second claim.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.dw.bianmin.R;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMerchantCouponListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.requestData.ReceiveCoupon;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 优惠券详情
 **/
public class QuanDatailActivity extends BaseActivity {
    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.im_quan_logo)
    CircleImageView mImQuanLogo;
    //优惠券名称
    @Bind(R.id.tv_quan_name)
    TextView mTvQuanName;
    //商家名称
    @Bind(R.id.tv_merchants_name)
    TextView mTvMerchantsName;
    @Bind(R.id.tv_quan_price)
    TextView tvQuanPrice;
    @Bind(R.id.tv_quan_title)
    TextView tvQuanTitle;
    //开始时间
    @Bind(R.id.tv_beginTime)
    TextView mTvBeginTime;
    @Bind(R.id.tv_quan_titile)
    TextView mTvQuanTitile;
    //结束时间
    @Bind(R.id.tv_endTime)
    TextView mTvEndTime;
    @Bind(R.id.im_couponType)
    ImageView mImCouponType;
    //领取按钮
    @Bind(R.id.btn_Receive)
    Button mBtnReceive;
    /**
     * Holds the coupon deserialized from the intent. It may be null when the extra is missing, and
     * initUI checks for that.
     */
    private RequestMerchantCouponListDatum merchantCouponData;
    private String metchanrLognUrl;
    private String merchantName;
    private Gson gson = new Gson();
    private MyApplication application;
    //已领取时为false，可领取时为true
    private boolean isReceived = false;

    /**
     * initData must run before initUI, because initUI reads the fields it fills. ButterKnife.bind
     * must follow setContentView so the views exist when they are looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan_datail);
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    private void initData() {
        Intent intent = getIntent();
        // Any of these extras can come back null when the caller did not put it.
        merchantCouponData= (RequestMerchantCouponListDatum) intent.getSerializableExtra(IConstant.MerchantCouponData);
        metchanrLognUrl=intent.getStringExtra(IConstant.metchanrLognUrl);
        merchantName=intent.getStringExtra(IConstant.merchantName);
        application= (MyApplication) getApplication();
    }

    private void initUI() {
        // The page title is deliberately left blank.
        mTvTopTitle.setText("");
        mTvMerchantsName.setText(merchantName);
        // Comparing against the literal first means a null URL cannot throw at the equals call.
        // Without a URL the logo keeps its layout default.
        if(!"".equals(metchanrLognUrl)&&metchanrLognUrl!=null){
            UilDownloaderImage.downLoaderImageNoDisplayer(metchanrLognUrl, mImQuanLogo);
        }

        // With no coupon data, the name, dates, type badge and button all keep whatever the layout
        // declares.
        if (merchantCouponData!=null) {
            //优惠券名称
            mTvQuanName.setText(merchantCouponData.getCouponName());
            //开始结束时间
            mTvBeginTime.setText(merchantCouponData.getBeginTime());
            mTvEndTime.setText(merchantCouponData.getEndTime());

            //优惠券类型
            String StrCouponType=merchantCouponData.getCouponType();
            // This is the full-reduction branch. For example, if stringSplit returns "100" for the
            // threshold and "20" for the value, the price shows "￥20" and the line reads
            // "满100元，立减20元". If either field is null, only the badge and visibility change.
            if(IConstant.couponTypeFullReduction.equals(StrCouponType)){
                mImCouponType.setImageDrawable(getResources().getDrawable(R.drawable.bg_my_youhuiquan_manjianquan));
                mTvQuanTitile.setVisibility(View.VISIBLE);
                String strVaule= merchantCouponData.getMVaule();
                String strPrice= merchantCouponData.getMPrice();
                if(strVaule!=null&&strPrice!=null){
                    strVaule=PriceUtils.stringSplit(strVaule);
                    strPrice=PriceUtils.stringSplit(strPrice);
                    tvQuanPrice.setText("￥"+strVaule);
                    tvQuanTitle.setVisibility(View.INVISIBLE);
                    mTvQuanTitile.setText("满"+strPrice+"元，立减"+strVaule+"元");
                }

            }else if(IConstant.couponTypeNowReduction.equals(StrCouponType)){
                // For an immediate-reduction coupon, only the price view shows the amount, and
                // both title lines are hidden.
                mTvQuanTitile.setVisibility(View.INVISIBLE);
                String strVaule= merchantCouponData.getLValue();
                if(strVaule!=null){
                    strVaule=PriceUtils.stringSplit(strVaule);
                    tvQuanPrice.setText("￥"+strVaule);
                }
                mImCouponType.setImageDrawable(getResources().getDrawable(R.drawable.bg_my_youhuiquan_lijianjuan));
                tvQuanTitle.setVisibility(View.INVISIBLE);

            }else if(IConstant.couponTypeDiscount.equals(StrCouponType)){
                tvQuanTitle.setVisibility(View.VISIBLE);
                mTvQuanTitile.setVisibility(View.INVISIBLE);
                String strVaule= merchantCouponData.getDValue();
                if(strVaule!=null){
                    // The discount value is stored in tenths, so "85" becomes 8.5 and is shown as
                    // "8.5". A non-numeric string makes Double.valueOf throw
                    // NumberFormatException.
                    Double intVaule=Double.valueOf(strVaule);
                    intVaule=intVaule/10;
                    tvQuanPrice.setText(""+intVaule);
                }
                mImCouponType.setImageDrawable(getResources().getDrawable(R.drawable.bg_my_youhuiquan_zhekouquan));
            }

            //领取状态
            String strReceived=merchantCouponData.getIsReceived();
            // If the received flag matches neither constant, the button keeps its layout text. The
            // claim check in requestReceiveCoupon then lets a claim through.
            if(IConstant.couponTypeReceived.equals(strReceived)){
                mBtnReceive.setText("已领取");
                mBtnReceive.setBackgroundColor(getResources().getColor(R.color.btnQuan));
                isReceived=false;
            }else if(IConstant.couponTypeINReceived.equals(strReceived)){
                isReceived=true;
                mBtnReceive.setBackgroundColor(getResources().getColor(R.color.tv_lvse));
                mBtnReceive.setText("领取");
            }
        }
    }


    /**
     * A single handler serves both bound ids. Any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.btnBack, R.id.btn_Receive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btn_Receive:
                requestReceiveCoupon();
                break;
        }
    }

    /**
     * 请求领取优惠券
     **/
    private void requestReceiveCoupon() {
        //判断是否登录
        if(!application.getIsLogin()){
            // A user who is not logged in gets a toast and is sent to the login screen, and no
            // request is made.
            ToastUtils.show(this,"请先登录");
            UIHelper.showLoginUser(this);
        }else if(!"已领取".equals(mBtnReceive.getText().toString().trim())){
            ReceiveCoupon receiveCoupon=new ReceiveCoupon();
            receiveCoupon.setCouponId(merchantCouponData.getCouponId());
            // The request goes through requesDataAES with the coupon id only. Passing null as the
            // error listener means network failures produce no message here.
            HTTPUtils.requesDataAES(this, receiveCoupon, RequestACT.requestReceiveCoupon, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.i("QuanDatailActivity","requestReceiveCoupon--->"+response);
                    // The response is first read only for its result code. Anything other than the
                    // success code is reported through showErrorCode.
                    JsonResultCode resultCode=gson.fromJson(response,JsonResultCode.class);
                    if(RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())){
                        //领取成功  改变状态
                        mBtnReceive.setText("已领取");
                        mBtnReceive.setBackgroundColor(getResources().getColor(R.color.btnQuan));
                        isReceived=false;
                        ToastUtils.show(QuanDatailActivity.this,"领取成功");
                        //通知刷新优惠券
                        sendBroadcastQuan();
                    }else{
                        ToastUtils.showErrorCode(QuanDatailActivity.this,resultCode);
                    }

                }
            }, null);
        }
    }

    //发送优惠券刷新广播
    public void sendBroadcastQuan() {
        // This is an implicit broadcast with only the refresh action set. Any receiver registered
        // for that action is told to reload coupons.
        Intent intent = new Intent();
        intent.setAction(IConstant.intentActionQuanRefreshReceiver);
        sendBroadcast(intent);
    }

}

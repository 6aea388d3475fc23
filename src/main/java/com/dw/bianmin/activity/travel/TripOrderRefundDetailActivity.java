/*
 * Shows the refund details of one trip order. onCreate inflates the layout, binds the views, and
 * reads orderNo and orderId from the launching intent. It then starts two independent network
 * requests: one fills the amount and time fields and styles the status steps by status code, and
 * the other caches the refund-help link in agreementLinksData. The help button opens that cached
 * link or, if it is not yet available, requests it again. The two back controls close the screen.
 */
package com.dw.bianmin.activity.travel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestAgreementLinks;
import com.dw.bianmin.utils.Gson.RequestAgreementLinksData;
import com.dw.bianmin.utils.Gson.RequestRefundconfig;
import com.dw.bianmin.utils.Gson.RequestRefundconfigData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.MD5Util;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.VolleyListener;
import com.dw.bianmin.utils.requestData.BaseRequest;
import com.dw.bianmin.utils.requestData.TripOrderList;

import java.util.HashMap;

public class TripOrderRefundDetailActivity  extends BaseActivity {


    /**
     * Both ids are replaced in initData by the intent extras, which become null if the caller did
     * not supply them.
     */
    private String orderNo = "";
    private String orderId = "";

    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;

    @Bind(R.id.tv_refundServiceFee)
    TextView tvRefundServiceFee;//退款信息
    @Bind(R.id.tv_refundAmount)
    TextView tvRefundAmount;
    @Bind(R.id.tv_payAmount)
    TextView tvPayAmount;
    @Bind(R.id.tv_refuseReason)
    TextView tvRefuseReason;
    //退款状态信息
    @Bind(R.id.tv_createTime)
    TextView tvCreateTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_refundTime)
    TextView tvRefundTime;
    @Bind(R.id.tv_tuikuan)
    TextView tv_tuikuan;
    @Bind(R.id.tv_shenhe)
    TextView tv_shenhe;
    @Bind(R.id.tv_shenhe1)
    TextView tv_shenhe1;
    @Bind(R.id.im_tuikuan)
    ImageView im_tuikuan;
    @Bind(R.id.im_shenhe)
    ImageView im_shenhe;
    @Bind(R.id.btn_review)
    Button btn_review;


    /**
     * Stays null until requestAgreementLinks succeeds; btnTripRefundHelp reads it to decide
     * between opening the link and fetching it again.
     */
    private RequestAgreementLinksData agreementLinksData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_order_refund_detail);
        // Binding must come after setContentView because the views are looked up in the inflated
        // content. It must also come before initData, whose callbacks write to the bound fields.
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    private void initUI() {
        tvTopTitle.setText("退款详情");
    }

    private void initData() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        orderId = intent.getStringExtra("orderId");
        // Both requests run at the same time and may finish in either order; only the refund
        // request shows the loading dialog.
        requestRefundInfo();
         requestAgreementLinks();
    }


    private  void requestRefundInfo(){
        // The dialog is dismissed in both the success and the error callback, so it never stays
        // open after a reply.
        showDialog();
        TripOrderList tripOrderList = new TripOrderList();
        tripOrderList.setOrderId(orderId);
        tripOrderList.setOrderNo(orderNo);
        HTTPUtils.requesDataAES(this, tripOrderList, RequestACT.requestRefundInfo, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                // The reply is parsed once as the generic result-code type to check success, then
                // parsed again as the full refund type only when the code matches.
                JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    RequestRefundconfigData requestRefundconfigData = gson.fromJson(s, RequestRefundconfig.class).getData();
                    changeUI(requestRefundconfigData);

                } else {
                    // A reply that arrives but reports failure shows its error code; transport
                    // failures are handled separately below.
                    ToastUtils.showErrorCode(TripOrderRefundDetailActivity.this, resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissDialog();
                Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Each amount gets the 元 suffix appended, for example 12.5 becomes "12.5元". The status is
     * compared as "1", "2" or "3" with the literal first, so a null status matches none of them.
     * Any other status keeps the layout's default visibility, colors and button.
     */
    private  void changeUI(RequestRefundconfigData requestRefundconfigData){
        tvRefundServiceFee.setText(requestRefundconfigData.getRefundServiceFee()+"元");
        tvRefundAmount .setText(requestRefundconfigData.getRefundAmount()+"元");
        tvPayAmount .setText(requestRefundconfigData.getPayAmount()+"元");
        tvRefuseReason .setText(requestRefundconfigData.getContent());

        tvCreateTime .setText(requestRefundconfigData.getCreateTime());
        tvContent.setText(requestRefundconfigData.getRefuseReason());
        tvRefundTime .setText(requestRefundconfigData.getRefundTime());
        // Status "1" hides the refund label, its icon and the refund time, and recolors the review
        // step with bg_shenhe and icon_greed.
        if ("1".equals(requestRefundconfigData.getStatus())){
            tv_tuikuan.setVisibility(View.GONE);
            im_tuikuan.setVisibility(View.GONE);
            tvRefundTime.setVisibility(View.GONE);
            tv_shenhe.setTextColor(getResources().getColor(R.color.bg_shenhe));
            tv_shenhe1.setTextColor(getResources().getColor(R.color.bg_shenhe));
            im_shenhe.setImageDrawable(getResources().getDrawable(R.drawable.icon_greed));
        }else if ("2".equals(requestRefundconfigData.getStatus())){//退款驳回
            tv_tuikuan.setVisibility(View.VISIBLE);
            im_tuikuan.setVisibility(View.VISIBLE);
            tvRefundTime.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            im_tuikuan.setImageDrawable(getResources().getDrawable(R.drawable.icon_red));
            tv_tuikuan.setTextColor(getResources().getColor(R.color.red));
            tvRefundTime.setTextColor(getResources().getColor(R.color.red));
            // Only status "2" gives btn_review a label and listener. Tapping it opens the
            // apply-refund screen with the same orderNo and orderId and finishes this screen, so
            // going back skips these outdated details.
            btn_review.setText("重新申请");
            btn_review.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showTripApplyRefund(TripOrderRefundDetailActivity.this,orderNo,orderId);
                    finish();
                }
            });

        }else if ("3".equals(requestRefundconfigData.getStatus())){//退款成功
            // Status "3" shows the refund icon and time in the bg_shenhe/icon_greed style but
            // keeps the refund label hidden.
            tv_tuikuan.setVisibility(View.GONE);
            im_tuikuan.setVisibility(View.VISIBLE);
            tvRefundTime.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            im_tuikuan.setImageDrawable(getResources().getDrawable(R.drawable.icon_greed));
            tv_tuikuan.setTextColor(getResources().getColor(R.color.bg_shenhe));
            tvRefundTime.setTextColor(getResources().getColor(R.color.bg_shenhe));
        }
    }



    @OnClick({R.id.btnTripRefundHelp, R.id.imIsShowBack, R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            // btnBack and imIsShowBack fall through to the same finish call.
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;
            case R.id.btnTripRefundHelp:
                btnTripRefundHelp();
                break;
        }
    }

    private void btnTripRefundHelp() {
        // The link is opened only when the data is cached and the link is neither null nor empty.
        // Otherwise it is fetched again, and because that callback only stores the data, the user
        // has to tap again to open the page.
        if (agreementLinksData != null && agreementLinksData.getTravelRefundLink() != null && !"".equals(agreementLinksData.getTravelRefundLink())) {
            UIHelper.showWebActivity(this, agreementLinksData.getTravelRefundLink(), "退款帮助");
        } else {
            requestAgreementLinks();
        }
    }


    /**
     * 获取下单协议链接
     */
    private void requestAgreementLinks() {
        BaseRequest baseReq = new BaseRequest();
        baseReq.setEncryptionType(1);
        // The data payload and the sign are both derived from the literal string "[]". The sign is
        // the 32-character lowercase MD5 of its fastjson serialization, appended to the URL as the
        // sign parameter.
        Object dataObject = JSON.toJSON("[]");
        baseReq.setData(dataObject);

        String dataMd5 = MD5Util.textToLowerMD5U32(JSON.toJSONString("[]"));
        String requestUrl = RequestACT.requestAgreementLinks + "&sign=" + dataMd5;
        HashMap<String, String> parm = new HashMap<>();
        // The whole request object is sent serialized as JSON in a single form field named
        // "request".
        parm.put("request", JSON.toJSONString(baseReq));
        HTTPUtils.post(TripOrderRefundDetailActivity.this, requestUrl, parm, new VolleyListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("onErrorResponse", volleyError.toString());
                // This also runs for the automatic fetch started in initData, so a network failure
                // can show two "check network" toasts at start-up.
                Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                Log.e("onResponse", s);

                JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);

                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    // A success overwrites any earlier link data; a failure keeps whatever value
                    // was already cached.
                    agreementLinksData = gson.fromJson(s, RequestAgreementLinks.class).getData();
                } else {
                    ToastUtils.showErrorCode(mContext, jsonResultCode);
                }


            }
        });
    }


}

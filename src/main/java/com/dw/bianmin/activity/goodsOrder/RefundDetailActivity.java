/*
 * Shows the details of one refund for a goods order, identified by the order number and goods
 * order id passed in the launching intent. onCreate binds the views, reads the extras and starts
 * the agreement-links request, sets the title, then requests the refund detail. Both requests run
 * asynchronously, and each callback stores its parsed data in a field. refreshUI copies the stored
 * refund detail into the text views, and the help button opens the refund link from the agreement
 * data once it has arrived. Both back buttons simply finish the activity.
 */
package com.dw.bianmin.activity.goodsOrder;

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
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestAgreementLinks;
import com.dw.bianmin.utils.Gson.RequestAgreementLinksData;
import com.dw.bianmin.utils.Gson.RequestRefundGoodsOrderDetail;
import com.dw.bianmin.utils.Gson.RequestRefundGoodsOrderDetailData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.MD5Util;
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.VolleyListener;
import com.dw.bianmin.utils.requestData.BaseRequest;
import com.dw.bianmin.utils.requestData.RefundDetail;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Des:退单详情
 */
public class RefundDetailActivity extends BaseActivity {

    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.tvReturnAmount)
    TextView tvReturnAmount;
    @Bind(R.id.tvPayType)
    TextView tvPayType;
    @Bind(R.id.tvOrderNo)
    TextView tvOrderNo;
    @Bind(R.id.tvRefundContent)
    TextView tvRefundContent;
    @Bind(R.id.tvCreateTime)
    TextView tvCreateTime;
    @Bind(R.id.btn_refund_help)
    Button btn_refund_help;

    /**
     * Shared by both response callbacks to parse the raw JSON strings.
     */
    private Gson gson = new Gson();
    private MyApplication application;
    private String orderNo;
    private String goodsOrderId;
    /**
     * Null until the refund detail request succeeds; refreshUI shows nothing while it is null.
     */
    private RequestRefundGoodsOrderDetailData refundDetailData;
    /**
     * Null until the agreement-links request succeeds; btn_refund_help checks it before every use.
     */
    private RequestAgreementLinksData agreementLinksData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        // Views must be bound before initUI and the request callbacks write to them.
        ButterKnife.bind(this);
        // initData must run before the detail request: it sets orderNo and goodsOrderId, which
        // that request sends, and it also starts the agreement-links request.
        initData();
        initUI();
        requestRefundGoodsOrderDetail();
    }

    private void initUI() {
        tvTopTitle.setText("退款详情");
    }

    private void requestRefundGoodsOrderDetail() {
        RefundDetail refundDetail = new RefundDetail();
        refundDetail.setOrderNo(orderNo);
        refundDetail.setGoodsOrderId(goodsOrderId);
        HTTPUtils.requesDataAES(this, refundDetail, RequestACT.requestRefundGoodsOrderDetail, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The body is parsed twice, first only for the result code and then, on success,
                // into the full detail type. Any other code is shown as an error toast and leaves
                // the screen unchanged.
                JsonResultCode code = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(code.getResultCode())) {
                    RequestRefundGoodsOrderDetail refundGoodsOrderDetail = gson.fromJson(s, RequestRefundGoodsOrderDetail.class);
                    refundDetailData = refundGoodsOrderDetail.getData();
                    refreshUI();
                    application.sendBroadcastLogon();
                } else {
                    ToastUtils.showErrorCode(RefundDetailActivity.this, code);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are logged and reported with a toast; no retry is made.
                Log.e("onErrorResponse", error.toString());
                Toast.makeText(RefundDetailActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void refreshUI() {
        if (refundDetailData != null) {
            // Each field is written only when present, so a missing value leaves that view's
            // existing text in place.
            String returnAmount = refundDetailData.getReturnAmount();
            if (returnAmount != null) {
                // The amount passes through PriceUtils.un0 before the yuan unit is appended.
                returnAmount = PriceUtils.un0(returnAmount);
                tvReturnAmount.setText(returnAmount + "元");
            }
            String payType = refundDetailData.getPayType();
            if (payType != null) {
                // The codes "1" and "2" each map to a fixed payment label; any other code leaves
                // tvPayType as it was.
                if ("1".equals(payType)) {
                    tvPayType.setText("支付宝");
                } else if ("2".equals(payType)) {
                    tvPayType.setText("微信");
                }
            }
            String refundOrderNo = refundDetailData.getOrderNo();
            if (refundOrderNo != null) {
                tvOrderNo.setText(refundOrderNo);
            }
            String refundContent = refundDetailData.getContent();
            if (refundContent != null) {
                tvRefundContent.setText(refundContent);
            }
            String createTime = refundDetailData.getCreateTime();
            if (createTime != null) {
                tvCreateTime.setText(createTime);
            }
        }
    }

    private void initData() {
        application = (MyApplication) getApplication();
        Intent intent = getIntent();
        // getStringExtra yields null for an extra the caller did not set, and that null is sent in
        // the request unchanged.
        orderNo = intent.getStringExtra(IConstant.intentOrderNo);
        goodsOrderId = intent.getStringExtra(IConstant.intentGoodsOrderId);
        requestAgreementLinks();
    }

    @OnClick({R.id.btn_refund_help, R.id.btnBack, R.id.imIsShowBack})
    public void onClick(View view) {
        // Both back ids share one branch; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;
            case R.id.btn_refund_help:
                btn_refund_help();
                break;
        }
    }

    private void btn_refund_help() {
        // When the link is not yet loaded, null or empty, a new request is started instead of
        // navigating. The user has to tap again after that request succeeds and sets
        // agreementLinksData.
        if (agreementLinksData==null||agreementLinksData.getRefundLink() == null || "".equals(agreementLinksData.getRefundLink())) {
            requestAgreementLinks();
        } else {
            UIHelper.showWebActivity(this, agreementLinksData.getRefundLink(), "退款帮助");
        }
    }

    private void requestAgreementLinks() {
        BaseRequest baseReq = new BaseRequest();
        // The body data is the JSON for "[]", and the sign added to the URL is
        // MD5Util.textToLowerMD5U32 of that same JSON string. The whole BaseRequest is sent as the
        // single form field "request".
        baseReq.setEncryptionType(1);
        Object obj = JSON.toJSON("[]");
        baseReq.setData(obj);
        String sign = MD5Util.textToLowerMD5U32(JSON.toJSONString("[]"));
        String url = RequestACT.requestAgreementLinks + "&sign=" + sign;
        HashMap<String, String> parm = new HashMap<>();
        parm.put("request", JSON.toJSONString(baseReq));
        HTTPUtils.post(this, url, parm, new VolleyListener() {
            @Override
            public void onErrorResponse(VolleyError onErrorResponse) {
                Log.e("onErrorResponse", onErrorResponse.toString());
                Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                Log.e("onResponse", s);
                JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);
                // On success the links replace agreementLinksData; on failure the old value stays
                // and the error code is shown in a toast.
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    RequestAgreementLinks requestAgreementLinks = gson.fromJson(s, RequestAgreementLinks.class);
                    agreementLinksData = requestAgreementLinks.getData();
                } else {
                    ToastUtils.showErrorCode(mContext, jsonResultCode);
                }
            }
        });
    }
}

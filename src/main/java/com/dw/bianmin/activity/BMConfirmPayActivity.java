/*
 * Shows an order before payment and sends the payment through Alipay or WeChat. onCreate binds the
 * views, selects Alipay by default, and then reads the order number and ids from the launching
 * intent. A detail request fills the merchant info, the service grid and the pay amount. Tapping
 * the pay button asks the server for a payment order. The reply's data goes either to the Alipay
 * SDK on a worker thread, whose result returns through mHandler to the main thread, or to the
 * WeChat API as a PayReq. The order ids live in static fields, so every instance shares them, and
 * so do callers of the static accessors.
 */
package com.dw.bianmin.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.AliPay.PayResult;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.BminserviceAdapter;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.customviews.CustomViewGridView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestAddGoodsOrderData;
import com.dw.bianmin.utils.Gson.RequestBminserviceDataList;
import com.dw.bianmin.utils.Gson.RequestMyBminorderDataDetail;
import com.dw.bianmin.utils.Gson.RequestMyBminorderDetail;
import com.dw.bianmin.utils.Gson.RequestPayBminOrder;
import com.dw.bianmin.utils.Gson.RequestPayBminOrderData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.Serializable.MyBminorderDetail;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.requestData.PayBminOrder;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认支付
 */

public class BMConfirmPayActivity extends BaseActivity {

    /**
     * These fields are package-private so the ViewBinder in the same package can assign them. They
     * are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.etContent)
    EditText etContent;

    @Bind(R.id.tv_coupon_all_price)
    TextView mTvCouponAllPrice;

    @Bind(R.id.im_is_select_alipay)
    ImageView mImIsSelectAlipay;

    @Bind(R.id.im_is_select_weixinpay)
    ImageView mImIsSelectWeixinpay;

    @Bind(R.id.btn_now_pay)
    Button btnNowPay;

    @Bind(R.id.tv_conmirm_pay_business_price)
    TextView mTvConmirmPayBusinessPrice;

    @Bind(R.id.tv_conmirm_pay_business_name)
    TextView mTvConmirmPayBusinessName;


    @Bind(R.id.im_confirm_pay)
    ImageView mImConfirmPay;


    @Bind(R.id.tv_conmirm_pay_business_Num)
    TextView tvConmirmPayBusinessNum;

    @Bind(R.id.gvBminservice)
    CustomViewGridView gvBminservice;


    /**
     * Created in initGvBminservice. changeUI later refills it with the ordered services and their
     * selected flags.
     */
    private BminserviceAdapter bminserviceAdapter;



    private Gson gson = new Gson();

    private IWXAPI api;
    /**
     * Static fields outlive the activity and are shared by every instance. initData overwrites the
     * first three from each new intent, while merchantId changes only through setMerchantId.
     */
    private static String orderNo = "";
    private static String bminOrderId = "";
    private static String goodsOrderId = "";

    private static String merchantId = "";
    /**
     * Holds the order number from the last successful pay-order reply, so other classes can read
     * it after the activity is gone.
     */
    public static String outTradeNo = "";
    private int payNum;
    /**
     * Set from the detail reply and kept for the activity's lifetime.
     */
    private RequestMyBminorderDataDetail myBminOrderDetailData;
    private MyApplication application = MyApplication.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmconfirm_pay);

        // Binding must come before refreshPayUI, because that method changes the visibility of the
        // bound check-mark views.
        ButterKnife.bind(this);
        
        //初始化服务列表
        initGvBminservice();
        // Alipay is preselected, so payType is "1" unless the user taps the WeChat option.
        refreshPayUI(strAliPay);

        initData();


    }

    private void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, so any of these static ids can be null
        // after this runs.
        orderNo = intent.getStringExtra(IConstant.intentOrderNo);
        bminOrderId = intent.getStringExtra(IConstant.intentBminOrderId);
        goodsOrderId = intent.getStringExtra(IConstant.intentGoodsOrderId);
        // Without an order number no detail is requested, and the screen keeps its layout
        // defaults.
        if (orderNo != null) {
             requestMyBminorderDetail();
        }
    }
    private void requestMyBminorderDetail() {

        // The dialog shown here is dismissed in both the success and the error callback.
        showDialog();

        MyBminorderDetail myBMOrderDetail = new MyBminorderDetail();
        myBMOrderDetail.setOrderNo(orderNo);
        myBMOrderDetail.setBminOrderId(bminOrderId);

        HTTPUtils.requesDataAES(this,   myBMOrderDetail, RequestACT.requestMyBminorderDetail,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {

                        dismissDialog();

                        // The reply is parsed twice: first only for its result code, and then, on
                        // success, into the full detail type.
                        JsonResultCode jsonResultCode = gson.fromJson(result, JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                            RequestMyBminorderDetail requestMyBminorderDetail = gson.fromJson(result, RequestMyBminorderDetail.class);
                             myBminOrderDetailData = requestMyBminorderDetail.getData();
                            changeUI(myBminOrderDetailData);

                        } else {
                            ToastUtils.showErrorCode(BMConfirmPayActivity.this, jsonResultCode);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        dismissDialog();


                        Toast.makeText(BMConfirmPayActivity.this, "服务器请求错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fills the header, the reference price, the note text and the pay button label from the
     * detail reply, then loads the service grid.
     */
    private void changeUI(RequestMyBminorderDataDetail myBminOrderDetailData) {
        UilDownloaderImage.downLoaderImageNoDisplayer(myBminOrderDetailData.getIconUrl(),mImConfirmPay);
        mTvConmirmPayBusinessName.setText(myBminOrderDetailData.getMerchantName());
        mTvConmirmPayBusinessPrice.setText("参考价:￥"+myBminOrderDetailData.getPrice());
        List<RequestBminserviceDataList> bminserviceDataList = myBminOrderDetailData.getBminServiceList();
        // One flag per service, all true. For example, three services give [true, true, true], so
        // every service shows as selected. The flags are handed over before the data, and
        // notifyDataSetChanged then redraws the grid.
        isClickItemList.clear();
        for (int i = 0; i < bminserviceDataList.size(); i++) {
            isClickItemList.add(true);
        }
        bminserviceAdapter.putClicItem(isClickItemList);
        bminserviceAdapter.putData(bminserviceDataList);
        bminserviceAdapter.notifyDataSetChanged();
        etContent.setText(myBminOrderDetailData.getContent());
        btnNowPay.setText("确认支付   ¥ "+myBminOrderDetailData.getPayAmount());

    }


    private List<Boolean> isClickItemList = new ArrayList<>();

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created during construction on the main thread, so its messages are handled there. This lets
     * the Alipay worker thread post its result and have the toasts and navigation run on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the raw string returned by PayTask.pay, which PayResult splits
                    // into its status and result.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {//支付成功


                        // Navigation to the home screen and then the order detail happens only
                        // when an order number is known. The toast and the application broadcast
                        // run in either case.
                        if (orderNo != null && !"".equals(orderNo)) {
                            UIHelper.showHome(BMConfirmPayActivity.this);
                            UIHelper.showBMOrderDetail(BMConfirmPayActivity.this, orderNo, bminOrderId);
                        }
                        application.sendBroadcastLogon();

                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(BMConfirmPayActivity.this, "支付成功",
                                Toast.LENGTH_SHORT).show();

                    } else if (TextUtils.equals(resultStatus, "8000")) {//支付结果确认中
                        Toast.makeText(BMConfirmPayActivity.this, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };



    /**
     * All four buttons are wired through the ViewBinder's debounced listeners, so a rapid second
     * tap does not start a second request.
     */
    @OnClick({R.id.btn_aliPay, R.id.btn_weixinPay,R.id.btn_now_pay,R.id.btnBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_aliPay:
                btnAliPay();
                break;
            case R.id.btn_weixinPay:
                btnWeiXinPay();
                break;
            case R.id.btn_now_pay://立即下单
                btnNowPay();
                break;
            case R.id.btnBack:
                finish();
                break;
            default:
                break;

        }
    }


    /**
     * payType always holds either strAliPay or strWeixinPay. It is sent with the pay request and
     * checked again when the reply arrives.
     */
    private String payType = "1";
    private String strAliPay = "1";
    private String strWeixinPay = "2";
    private void btnWeiXinPay() {
        refreshPayUI(strWeixinPay);
    }

    private void btnAliPay() {
        refreshPayUI(strAliPay);
    }

    /**
     * Stores the chosen type, then shows the check mark for that option and hides the other. For
     * example, "2" makes the WeChat mark visible and the Alipay mark invisible. Any other value
     * still replaces payType but leaves both marks as they were.
     */
    private void refreshPayUI(String payType) {
        this.payType = payType;
        if(strAliPay.equals(payType)){
            mImIsSelectAlipay.setVisibility(View.VISIBLE);
            mImIsSelectWeixinpay.setVisibility(View.INVISIBLE);
        }else if(strWeixinPay.equals(payType)){
            mImIsSelectWeixinpay.setVisibility(View.VISIBLE);
            mImIsSelectAlipay.setVisibility(View.INVISIBLE);
        }
    }

    //立即支付
    private void btnNowPay() {
        requestPayBminOrder();
    }

    public void requestPayBminOrder(){
        showDialog();

        // The request carries the static orderNo and bminOrderId set by initData, together with
        // the currently selected payType.
        PayBminOrder payBminOrder = new PayBminOrder();
        payBminOrder.setOrderNo(orderNo);
        payBminOrder.setPayType(payType);
        payBminOrder.setBminOrderId(bminOrderId);


        HTTPUtils.requesDataAES(this,  payBminOrder, RequestACT.requestPayBminOrder,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {

                        dismissDialog();
                        JsonResultCode jsonResultCode = gson.fromJson(result, JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                            RequestPayBminOrder requestPayBminOrder = gson.fromJson(result, RequestPayBminOrder.class);
                            RequestPayBminOrderData addData = requestPayBminOrder.getData();
                            // Saves the server's order number in the static outTradeNo before the
                            // SDK is launched.
                            setOutTradeNo(addData.getOrderNo());


                            // The payType field is read when the reply arrives, so a switch made
                            // while the request is pending decides which SDK is used.
                            if(strAliPay.equals(payType)){
                                AliPay(addData);
                            }else if(strWeixinPay.equals(payType)) {
                                WeiXinPay(addData);
                            }

                        } else {
                            ToastUtils.showErrorCode(BMConfirmPayActivity.this, jsonResultCode);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        dismissDialog();
                        Toast.makeText(BMConfirmPayActivity.this, "服务器请求错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }



    //商品
    private void refreshUI(RequestAddGoodsOrderData data) {
        // Fills the product image, unit price, name, total and quantity from a goods order. Each
        // field is written only when its value is non-null, and prices go through PriceUtils.un0
        // first.
        if (data != null) {
            {
                if (data.getSmallUrl() != null) {
                    UilDownloaderImage.downLoaderImage(data.getSmallUrl(), mImConfirmPay);
                }
                {
                    if (data.getPrice() != null) {
                        String amount = data.getPrice();
                        amount = PriceUtils.un0(amount);
                        mTvConmirmPayBusinessPrice.setText("单价￥" + amount);
                    }
                }

                {
                    if (data.getGoodsName() != null) {
                        mTvConmirmPayBusinessName.setText(data.getGoodsName());
                    }
                }
                {
                    if (data.getPrice() != null) {
                        String amount = data.getPayAmount();
                        amount = PriceUtils.un0(amount);
                        mTvCouponAllPrice.setText("总价:" + amount);
                        btnNowPay.setText("确认支付   ¥ " + amount);
                    }
                    {
                        if (data.getGoodsNumber() != null) {
                            tvConmirmPayBusinessNum.setText("数量：*" + data.getGoodsNumber());
                        }
                    }
                }
            }
        }
        // Whatever the data holds, the payment choice is reset to Alipay.
        refreshPayUI(strAliPay);
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void AliPay(RequestPayBminOrderData requestPayBminOrderData) {
        // The signed order string comes from the server reply and is passed unchanged to
        // PayTask.pay.
        final String payInfo = requestPayBminOrderData.getPrealipay();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(BMConfirmPayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                // The blocking pay call returns on the worker thread, so its result is posted to
                // mHandler as an SDK_PAY_FLAG message rather than used here.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        // Returns a fixed RSA sign-type string.
        return "sign_type=\"RSA\"";
    }

    private String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * Writes the static field, so the value is visible across instances and to getOutTradeNo.
     */
    private void setOutTradeNo(String outTradeNo) {
        BMConfirmPayActivity.outTradeNo = outTradeNo;
    }

    private void WeiXinPay(RequestPayBminOrderData requestPayBminOrderData) {
        Utils.isWeixinTost(BMConfirmPayActivity.this);

        // Records the value 2 on the application object before the request is sent.
        application.setIWXAPITYPE(2);
        api = WXAPIFactory.createWXAPI(BMConfirmPayActivity.this, "YOUR_WECHAT_APP_ID");
        Button payBtn =  (Button) findViewById(R.id.btn_now_pay);
        // The pay button stays disabled only while the PayReq is built and sent. It is re-enabled
        // after the try block, so it also comes back after an exception or a null reply.
        payBtn.setEnabled(false);
        try{
            if(requestPayBminOrderData != null){
                PayReq req = new PayReq();
                // Every PayReq field is copied as-is from the server's pay-order data.
                req.appId			= requestPayBminOrderData.getAppid();
                req.partnerId		= requestPayBminOrderData.getPartnerid();
                req.prepayId		= requestPayBminOrderData.getPrepayid();
                req.nonceStr		= requestPayBminOrderData.getNoncestr();
                req.timeStamp		= requestPayBminOrderData.getTimestamp();
                req.packageValue	= requestPayBminOrderData.getPackage();
                req.sign			= requestPayBminOrderData.getSign();
                req.extData			= "app data"; // optional
                api.sendReq(req);

            }else{
                Log.d("PAY_GET", "服务器请求错误");
                Toast.makeText(BMConfirmPayActivity.this, "服务器请求错误", Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            Log.e("PAY_GET", "异常："+e.getMessage());
            Toast.makeText(BMConfirmPayActivity.this, "异常："+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        payBtn.setEnabled(true);

    }

    /**
     * Must run after ButterKnife.bind, since it sets the adapter on the bound grid.
     */
    private void initGvBminservice(){
        bminserviceAdapter = new BminserviceAdapter();
        bminserviceAdapter.initData(getLayoutInflater(),BMConfirmPayActivity.this);
        gvBminservice.setAdapter(bminserviceAdapter);
    }

    /**
     * These static accessors read and write the same shared fields that initData and the pay flow
     * use.
     */
    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String orderNo) {
        BMConfirmPayActivity.orderNo = orderNo;
    }

    /**
     * merchantId is read and written only through this pair.
     */
    public static String getMerchantId() {
        return merchantId;
    }

    public static void setMerchantId(String merchantId) {
        BMConfirmPayActivity.merchantId = merchantId;
    }
}

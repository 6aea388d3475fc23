/*
 * Shows a booked trip awaiting payment, lets the user choose Alipay, WeChat or offline payment,
 * and sends either the payment or a cancellation to the server. onCreate binds the views, reads
 * the order from the intent into the shared orderNo and orderId and the display fields, starts a
 * countdown from the order's pay time limit, and preselects Alipay. Pressing pay posts the chosen
 * payType and amount. On success the response goes to the Alipay SDK on a worker thread, to the
 * WeChat SDK, or, for offline payment, straight back to the home and trip list screens. The
 * countdown, the back button and any key press all open btnBack's dialog, whose confirm action
 * cancels the order.
 */
package com.dw.bianmin.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMyBminorderDataDetail;
import com.dw.bianmin.utils.Gson.RequestPayTripOrder;
import com.dw.bianmin.utils.Gson.RequestPayTripOrderData;
import com.dw.bianmin.utils.Gson.RequestTriporderDetailData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.requestData.PayTripOrder;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class TripConfirmPayActivity extends BaseActivity {
    /**
     * Message code the Alipay worker thread uses to hand its result to mHandler; handleMessage
     * ignores every other code.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Set once the countdown reaches zero; the countdown runnable checks it before scheduling
     * another tick.
     */
    private boolean isFinsh = false;
    private Gson gson = new Gson();
    private MyApplication application = MyApplication.getInstance();

    //payType  1 支付宝  2微信  4线下
    private String payType = "1";
    /**
     * payType only ever receives one of these three strings, and both refreshPayUI and the pay
     * response compare against them.
     */
    private String strAliPay = "1";
    private String strWeixinPay = "2";
    private String strLineDownPay = "4";
    /**
     * Created anew by WeiXinPay for each WeChat payment and null before the first one.
     */
    private IWXAPI api;
    @Bind(R.id.im_confirm_alipay)
    ImageView imConfirmAlipay;
    @Bind(R.id.im_is_select_alipay)
    ImageView imIsSelectAlipay;
    @Bind(R.id.im_confirm_weixingpay)
    ImageView imConfirmWeixingpay;
    @Bind(R.id.im_is_select_weixinpay)
    ImageView imIsSelectWeixinpay;
    @Bind(R.id.im_confirmLineDownpay)
    ImageView imConfirmLineDownpay;
    @Bind(R.id.imIsSelectLineDownpay)
    ImageView imIsSelectLineDownpay;
    private int payNum;
    /**
     * orderNo, orderId, outTradeNo and merchantId are static, so every instance shares them and
     * they keep their values after this screen closes.
     */
    private static String orderNo = "";
    private static String orderId = "";

    public static String outTradeNo = "";
    private static String merchantId = "";
    /**
     * Read from the intent in initData; it supplies the amount, the pay time limit and the trip
     * fields shown on screen.
     */
    private RequestTriporderDetailData triporderDetailData;
    private RequestMyBminorderDataDetail myBminOrderDetailData;
    @Bind(R.id.iv_pay_num)
    TextView iv_pay_num;
    @Bind(R.id.tv_prompt)
    TextView tv_prompt;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.imLeftTitle)
    TextView imLeftTitle;
    @Bind(R.id.imIsShowBack)
    ImageView imIsShowBack;
    @Bind(R.id.tvCarType)
    TextView tvCarType;
    @Bind(R.id.tvOrderNo)
    TextView tvOrderNo;

    @Bind(R.id.tvTripTimeDay)
    TextView tvTripTimeDay;


    @Bind(R.id.tvStartPlace)
    TextView tvStartPlace;
    @Bind(R.id.tvStartTime)
    TextView tvStartTime;
    @Bind(R.id.tvEndTime)
    TextView tvEndTime;
    @Bind(R.id.tvCarNo)
    TextView tvCarNo;
    @Bind(R.id.tvEndPlace)
    TextView tvEndPlace;

    /**
     * Seconds left to pay, parsed from the order's pay time limit and lowered by one on each
     * countdown tick.
     */
    private int time;
    /**
     * 处理支付宝支付结果
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The Handler is built while the activity is constructed on the main thread, so this
        // method runs on the UI thread and may touch views even though PayTask runs on a worker
        // thread.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw result string that PayTask.pay returned in AliPay.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        try {
                            // Same exit as a successful cancellation or offline payment: home
                            // screen, then the trip order list, then this screen closes.
                            UIHelper.showHome(TripConfirmPayActivity.this);
                            UIHelper.showTripOrderList(TripConfirmPayActivity.this);
                            finish();
                            Toast.makeText(TripConfirmPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {

                        }
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Any other status gets no message and leaves the screen open, so the user
                        // can choose a method and pay again.
                        Toast.makeText(TripConfirmPayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must come after setContentView so the views exist, and before initData, which
        // writes into those views.
        setContentView(R.layout.activity_trip_confirm_pay);
        //绑定注解
        ButterKnife.bind(this);
        initData();
        tvTopTitle.setText("预约成功");
        // Alipay is preselected on every start, so only its tick shows at first.
        refreshPayUI(strAliPay);
    }

    /**
     * Only btn_now_pay and btnBack lead to server calls; the three method buttons just change the
     * selection.
     */
    @OnClick({R.id.btn_aliPay, R.id.btn_weixinPay, R.id.btn_now_pay, R.id.btnBack, R.id.btnLineDownPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_aliPay:
                btnAliPay();
                break;
            case R.id.btn_weixinPay:
                btnWeiXinPay();
                break;
            case R.id.btn_now_pay:
                //支付,并将payType传至后台;
                btnNowPay();

                break;
            case R.id.btnBack:
                btnBack();
                break;
            case R.id.btnLineDownPay:
                btnLineDownPay();
                break;
            default:
                break;
        }
    }

    /**
     * 返回
     */
    private void btnBack() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            // message holds the default question until the countdown expires and replaces it with
            // the timeout text.
            builder.setMessage(message);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //取消订单
                    requestOrderCancel();

                }
            });
            // With the default question the dialog offers confirm and dismiss; after a timeout
            // only the confirm button, which sends the cancel request, is added.
            if ("是否取消订单".equals(message)) {
                builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts orderId, orderNo and the current payType to the cancel endpoint. A success code
     * returns to home and the trip list and closes this screen, an error code shows the server's
     * error, and a network error only hides the progress dialog, leaving the screen open.
     */
    private void requestOrderCancel() {
        showDialog();
        PayTripOrder payTripOrder = new PayTripOrder();
        payTripOrder.setOrderId(orderId);
        payTripOrder.setOrderNo(orderNo);
        payTripOrder.setPayType(payType);
        HTTPUtils.requesDataAES(this, payTripOrder, RequestACT.requestOrderCancel, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                // Only the result code is read here, since a cancellation needs nothing else from
                // the body.
                JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    ToastUtils.show("订单取消成功");
                    UIHelper.showHome(TripConfirmPayActivity.this);
                    UIHelper.showTripOrderList(TripConfirmPayActivity.this);
                    finish();
                } else {
                    ToastUtils.showErrorCode(TripConfirmPayActivity.this, resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissDialog();
            }
        });

    }


    private void btnLineDownPay() {
        refreshPayUI(strLineDownPay);
    }

    /**
     * 选择微信支付
     */
    private void btnWeiXinPay() {
        refreshPayUI(strWeixinPay);
    }

    /**
     * 选择支付宝支付
     */
    private void btnAliPay() {
        refreshPayUI(strAliPay);
    }

    /**
     * Saves the choice and shows only the matching tick while hiding the other two; INVISIBLE
     * instead of GONE keeps each tick's space so the rows don't shift. A value matching none of
     * the three would change payType but leave the ticks as they were.
     */
    private void refreshPayUI(String payType) {
        this.payType = payType;
        if (strAliPay.equals(payType)) {
            imIsSelectAlipay.setVisibility(View.VISIBLE);
            imIsSelectWeixinpay.setVisibility(View.INVISIBLE);
            imIsSelectLineDownpay.setVisibility(View.INVISIBLE);
        } else if (strWeixinPay.equals(payType)) {
            imIsSelectWeixinpay.setVisibility(View.VISIBLE);
            imIsSelectAlipay.setVisibility(View.INVISIBLE);
            imIsSelectLineDownpay.setVisibility(View.INVISIBLE);
        } else if (strLineDownPay.equals(payType)) {
            imIsSelectLineDownpay.setVisibility(View.VISIBLE);
            imIsSelectAlipay.setVisibility(View.INVISIBLE);
            imIsSelectWeixinpay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 调用支付
     */
    private void btnNowPay() {
        // The amount is sent exactly as the order in the intent gave it.
        requestPayBminOrder(triporderDetailData.getPayAmount());
    }

    /**
     * PayTask.pay blocks until the user leaves the Alipay flow, so it runs on a new thread and
     * sends its result string back to mHandler under SDK_PAY_FLAG.
     */
    public void AliPay(RequestPayTripOrderData payTripOrderData) {
        final String payInfo = payTripOrderData.getPrealipay();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(TripConfirmPayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                // The result is passed through a Message because the success path shows a Toast
                // and starts activities, which must happen on the main thread.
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
     * Writes the static outTradeNo, so the order number from the last pay response stays readable
     * through the class after this screen closes.
     */
    private void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    /**
     * Sets the application's IWXAPI type to 3, builds a PayReq from the server's prepay fields and
     * hands it to WeChat through sendReq. The pay button is disabled only while this method runs
     * and is enabled again at its end, after an exception as well; nothing here waits for the
     * payment outcome.
     */
    private void WeiXinPay(RequestPayTripOrderData payTripOrderData) {
        Utils.isWeixinTost(this);
        application.setIWXAPITYPE(3);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        Button payBtn = (Button) findViewById(R.id.btn_now_pay);
        payBtn.setEnabled(false);
        try {

            if (null != payTripOrderData) {
                PayReq req = new PayReq();
                // Every PayReq field is copied as received from the pay response, so the server
                // must return the complete signed prepay data.
                req.appId = payTripOrderData.getAppid();
                req.partnerId = payTripOrderData.getPartnerid();
                req.prepayId = payTripOrderData.getPrepayid();
                req.nonceStr = payTripOrderData.getNoncestr();
                req.timeStamp = payTripOrderData.getTimestamp();
                req.packageValue = payTripOrderData.getPackage();
                req.sign = payTripOrderData.getSign();
                req.extData = "app data"; // optional
                api.sendReq(req);

            } else {
                Log.d("PAY_GET", "服务器请求错误");
                Toast.makeText(this, "服务器请求错误", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        payBtn.setEnabled(true);
    }

    /**
     * Static accessors for the shared order number; setOrderNo changes the value that every
     * instance sends in its pay and cancel requests.
     */
    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String orderNo) {
        TripConfirmPayActivity.orderNo = orderNo;
    }

    /**
     * Static accessors for the shared merchant ID.
     */
    public static String getMerchantId() {
        return merchantId;
    }

    public static void setMerchantId(String merchantId) {
        TripConfirmPayActivity.merchantId = merchantId;
    }

    /**
     * 发送支付请求
     */
    public void requestPayBminOrder(String price) {
        // Posts orderId, orderNo, the amount and payType. On a success code the body is parsed a
        // second time as RequestPayTripOrder, and the branch is chosen by payType as it stands
        // when the response arrives, not when pay was pressed. Offline payment needs no SDK and
        // leaves the screen at once. Error codes show the server's message, and network errors
        // only hide the progress dialog.
        showDialog();
        PayTripOrder payTripOrder = new PayTripOrder();
        payTripOrder.setOrderId(orderId);
        payTripOrder.setOrderNo(orderNo);
        payTripOrder.setPayAmount(price);
        payTripOrder.setPayType(payType);
        HTTPUtils.requesDataAES(this, payTripOrder, RequestACT.requestTripPayOrder, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    RequestPayTripOrder mPayTripOrder = gson.fromJson(s, RequestPayTripOrder.class);
                    RequestPayTripOrderData payTripOrderData = mPayTripOrder.getData();
                    // Stored before dispatch, so the order number is set whichever payment path
                    // runs.
                    setOutTradeNo(payTripOrderData.getOrderNo());
                    if (strAliPay.equals(payType)) {
                        AliPay(payTripOrderData);
                    } else if (strWeixinPay.equals(payType)) {
                        WeiXinPay(payTripOrderData);
                    } else if (strLineDownPay.equals(payType)) {
                        ToastUtils.show("付款成功");
                        UIHelper.showHome(TripConfirmPayActivity.this);
                        UIHelper.showTripOrderList(TripConfirmPayActivity.this);
                        finish();
                    }

                } else {
                    ToastUtils.showErrorCode(TripConfirmPayActivity.this, resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissDialog();
            }
        });

    }
    /**
     * btnBack compares against this exact default text to decide whether to add the dismiss
     * button, so the two strings must stay identical.
     */
    private String message = "是否取消订单";

    /**
     * Formats seconds as mm:ss with zero padding. For example, 75 gives 75/60=1 → "01:" and
     * 75%60=15 → "01:15", while 6000 gives "100:00" because minutes are not capped at two digits.
     * A negative value leaves the prompt unchanged.
     */
    private void setPrompt(int time) {
        if (time >= 0) {
            String temp = "";
            if (time == 0) {
                temp = "00:00";
            } else if (time > 0 && time < 10) {
                temp = "00:0" + time;
            } else if (time >= 10 && time < 60) {
                temp = "00:" + time;
            } else if (time >= 60) {
                if (time / 60 >= 1 && time / 60 < 10) {
                    temp = "0" + time / 60 + ":";
                } else if (time / 60 >= 10) {
                    temp = time / 60 + ":";
                }
                if (time % 60 == 0) {
                    temp = temp + "00";
                } else if (time % 60 >= 1 && time % 60 < 10) {
                    temp = temp + "0" + time % 60;
                } else if (time % 60 >= 10) {
                    temp = temp + time % 60;
                }
            }
            String prompt1 = "位置已成功预定,请在";
            String prompt_time = temp;
            String prompt2 = "内完成网上支付,否则系统将自动取消本次交易";
            String prompt = prompt1 + temp + prompt2;
            // Only the time segment, from prompt1.length() to its end, is red and 20 dp; the true
            // flag makes AbsoluteSizeSpan read the size in dip.
            SpannableStringBuilder ssb = new SpannableStringBuilder(prompt);
            ssb.setSpan(new ForegroundColorSpan(Color.RED), prompt1.length(), prompt1.length() + prompt_time.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(20, true), prompt1.length(), prompt1.length() + prompt_time.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_prompt.setText(ssb);
        }
    }

    /**
     * The first tick runs after 10 ms and later ones every 1000 ms. The value is decremented
     * before it is shown, so the first value displayed is the limit minus one. The ticks stop once
     * the screen is closing (paid or cancelled).
     */
    private void btnTime() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: a limit of 900 shows 14:59 at the first tick and reaches 0, shown as
                // 00:00, 899 ticks later.
                TripConfirmPayActivity.this.time = --TripConfirmPayActivity.this.time;
                setPrompt(time);
                // The timeout text is set before btnBack is called so the dialog shows it with
                // only the confirm button; no further tick is posted from here.
                if (time <= 0) {
                    message = "等待时间已过,订单已自动取消";
                    btnBack();
                    isFinsh = true;
                } else if (!isFinsh && !isFinishing()) {
                    handler.postDelayed(this, 1000);
                }
            }
        }, 10);
    }


    /**
     * Without the order extra nothing is set up: orderNo and orderId keep whatever static values
     * they already held, and no countdown starts.
     */
    private void initData() {
        Intent intent = getIntent();
        triporderDetailData = (RequestTriporderDetailData) intent.getSerializableExtra(IConstant.intentTriporderDetailData);

        if (triporderDetailData != null) {
            orderNo = triporderDetailData.getOrderNo();
            orderId = triporderDetailData.getOrderId();
            initUI();
        }
    }

    private void initUI() {
        imIsShowBack.setVisibility(View.GONE);
        imLeftTitle.setText("取消订单");
        iv_pay_num.setText("支付金额:" + triporderDetailData.getPayAmount() + " 元");
        // A limit Integer.valueOf cannot parse, null or empty included, silently skips the
        // countdown, while the trip fields below are still filled in.
        try {
            String s = triporderDetailData.getPayTimeLimit();
            time = Integer.valueOf(s);
            btnTime();
        } catch (Exception e) {
        }
        try {
            tvCarType.setText(triporderDetailData.getCarType());
            tvOrderNo.setText("订单号" + orderNo);
            // Dates are cut by position: substring(0, 11) keeps the first 11 characters as the day
            // and substring(11, 16) the next five as the time. A shorter string throws here, and
            // the catch then skips every field after it.
            tvTripTimeDay.setText(triporderDetailData.getStartTime().substring(0, 11));
            tvStartPlace.setText(triporderDetailData.getStartPlace());
            tvEndPlace.setText(triporderDetailData.getEndPlace());
            tvStartTime.setText(triporderDetailData.getStartTime().substring(11, 16));
            tvEndTime.setText(triporderDetailData.getArriveTime().substring(11, 16));
        } catch (Exception e) {
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, opens the cancel dialog; with a non-null event the method
        // returns false and the superclass handling for that key never runs.
        btnBack();
        if (event != null) return false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Adds nothing to the base class; the countdown handler is not cleared here, and the tick
        // stops itself only through its isFinishing check.
        super.onDestroy();
    }


}

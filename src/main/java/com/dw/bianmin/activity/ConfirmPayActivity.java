/*
 * Shows one goods order, lets the user choose Alipay or WeChat Pay, and starts the chosen payment.
 * onCreate calls initData, which reads the order from one of three optional intent extras. It then
 * calls requestPayOrder(false), and refreshUI fills the views from the server's reply. The pay
 * button calls requestPayOrder(true), whose reply goes through requestPayOrderSuccess to AliPay or
 * WeiXinPay. payType is shared state: refreshPayUI sets it and every request sends it. Alipay runs
 * on a worker thread and passes its result to mHandler, which on success opens the home and
 * order-detail screens.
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
import com.dw.bianmin.utils.Gson.RequestAddGoodsOrder;
import com.dw.bianmin.utils.Gson.RequestAddGoodsOrderData;
import com.dw.bianmin.utils.Gson.RequestMerchanGoodsListDatum;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetailData;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.requestData.PayOrder;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ConfirmPayActivity extends BaseActivity {

	@Bind(R.id.tv_top_title)
	TextView tvTopTitle;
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
	private Gson gson = new Gson();
	private RequestAddGoodsOrderData goodsOrderData;
	private RequestMerchanGoodsListDatum merchangData;
	/**
	 * Holds either strAliPay ("1") or strWeixinPay ("2"). It starts as Alipay, so a request sent
	 * before the user chooses asks for Alipay.
	 */
	private String payType = "1";
	private RequestMyGoodsOrderListDatum myGoodsOrderData;
	private RequestMyGoodsOrderDetailData myGoodsOrderDetailData;
	private int payNum;
	private String strAliPay = "1";
	private String strWeixinPay = "2";
	private IWXAPI api;
	private MyApplication application;



	/**
	 * These are static, so they outlive the activity and are shared by every instance. Each
	 * initData call overwrites them, and the public static accessors below return whatever was
	 * stored last.
	 */
	private static String orderNo = "";
	private static String merchantId = "";
	private static String goodsOrderId = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_pay);
		ButterKnife.bind(this);
		initData();
		requestPayOrder(false);
	}

	/**
	 * Fills the image, price and name from each intent object that is non-null, in turn. When more
	 * than one is present, the later one overwrites the texts set by the earlier. It then selects
	 * Alipay.
	 */
	private void initUI() {
		
		
		
		if (null != merchangData) {
			// 1.商品图片
			if (merchangData.getSmallUrl() != null) {
				RequestMerchanGoodsListDatum merchantData = merchangData;
				UilDownloaderImage.downLoaderImage(merchantData.getSmallUrl(),
						mImConfirmPay);
			}

			// 3.价格
			if (merchangData.getPrice() != null) {
				String price = merchangData.getPrice();
                price = PriceUtils.un0(price);
				mTvConmirmPayBusinessPrice.setText("单价:￥" + price);
			}
			// 4.商品名字
			if (merchangData.getGoodsName() != null) {
				mTvConmirmPayBusinessName.setText(merchangData.getGoodsName());
			}

		}

		if (null != myGoodsOrderData) {
			// 1.商品图片
			if (myGoodsOrderData.getSmallUrl() != null) {
				UilDownloaderImage.downLoaderImage(
						myGoodsOrderData.getSmallUrl(), mImConfirmPay);
			}

			// 3.价格
			if (myGoodsOrderData.getPrice() != null) {
				String price = myGoodsOrderData.getPrice();
                price = PriceUtils.un0(price);
				mTvConmirmPayBusinessPrice.setText("￥" + price);
			}
			// 4.商品名字
			if (myGoodsOrderData.getGoodsName() != null) {
				mTvConmirmPayBusinessName
						.setText(myGoodsOrderData.getGoodsName());
			}
		}

		if (null != myGoodsOrderDetailData) {
			// 1.商品图片
			if (myGoodsOrderDetailData.getSmallUrl() != null) {
				UilDownloaderImage.downLoaderImage(
						myGoodsOrderDetailData.getSmallUrl(), mImConfirmPay);
			}

			// 3.价格
			if (myGoodsOrderDetailData.getPrice() != null) {
				String price = myGoodsOrderDetailData.getPrice();
                price = PriceUtils.un0(price);
				mTvConmirmPayBusinessPrice.setText("￥" + price);
			}
			// 4.商品名字
			if (myGoodsOrderDetailData.getGoodsName() != null) {
				mTvConmirmPayBusinessName.setText(myGoodsOrderDetailData
						.getGoodsName());
			}
		}

		refreshPayUI(strAliPay);
	}

	private void initData() {
		Intent intent = getIntent();
		// goodsOrderId is null when the extra is missing, and that null is sent as-is in every
		// PayOrder.
		goodsOrderId = intent.getStringExtra(IConstant.intentGoodsOrderId);
		merchangData = (RequestMerchanGoodsListDatum) intent
				.getSerializableExtra(IConstant.merchanGoodsData);
		// payNum defaults to 1 when the extra is missing.
		payNum = intent.getIntExtra(IConstant.payNum, 1);
		goodsOrderData = (RequestAddGoodsOrderData) intent
				.getSerializableExtra(IConstant.orderData);
		application = (MyApplication) getApplication();

		myGoodsOrderData = (RequestMyGoodsOrderListDatum) intent
				.getSerializableExtra(IConstant.intentMyGoodsOrderData);
		myGoodsOrderDetailData = (RequestMyGoodsOrderDetailData) intent
				.getSerializableExtra(IConstant.myGoodsOrderDetailData);

		// Only the first non-null source supplies the order number and merchant id, in this order:
		// new order, order-list entry, order detail. If none is present, the static values from an
		// earlier instance stay in place.
		if (null != goodsOrderData) {
			setOrderNo(goodsOrderData.getOrderNo());
			setMerchantId(goodsOrderData.getMerchantId());
		} else if (null != myGoodsOrderData) {
			setOrderNo(myGoodsOrderData.getOrderNo());
			setMerchantId(myGoodsOrderData.getMerchantId());
		}else if(null != myGoodsOrderDetailData){
			setOrderNo(myGoodsOrderDetailData.getOrderNo());
			setMerchantId(myGoodsOrderDetailData.getMerchantId());
		}

	}

	/**
	 * The back button closes the screen, the two payment rows only change the selection, and pay
	 * sends the request. Ids not listed here are ignored.
	 */
	@OnClick({R.id.btn_now_pay, R.id.btnBack, R.id.btn_aliPay, R.id.btn_weixinPay})
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnBack:
			this.finish();
			break;

		case R.id.btn_aliPay:

			btnAliPay();
			break;

		case R.id.btn_weixinPay:

			btnWeiXinPay();

			break;

		case R.id.btn_now_pay:
			btnNowPay();

			break;

		default:
			break;
		}

	}

	// 选择微信支付
	private void btnWeiXinPay() {
		refreshPayUI(strWeixinPay);

	}

	// 选择阿里支付
	private void btnAliPay() {
		refreshPayUI(strAliPay);
	}

	/**
	 * Any string is stored in payType, but only "1" and "2" change the check icons. With any other
	 * value both icons keep their current visibility.
	 */
	private void refreshPayUI(String payType) {
		this.payType = payType;
		if (strAliPay.equals(payType)) {
			mImIsSelectAlipay.setVisibility(View.VISIBLE);
			mImIsSelectWeixinpay.setVisibility(View.INVISIBLE);
		} else if (strWeixinPay.equals(payType)) {
			mImIsSelectWeixinpay.setVisibility(View.VISIBLE);
			mImIsSelectAlipay.setVisibility(View.INVISIBLE);
		}
	}

	private void btnNowPay() {
		requestPayOrder(true);
	}

	/**
	 * isBtnPay picks what happens with the reply: true starts the payment, false only redraws the
	 * screen. The order number follows the same precedence as initData, except a source is skipped
	 * when its order number is null. If all three are skipped, the PayOrder carries no order
	 * number.
	 */
	private void requestPayOrder(final boolean isBtnPay) {
		PayOrder payOrder = new PayOrder();
		payOrder.setPayType(payType);
		payOrder.setGoodsOrderId(goodsOrderId);

		if (null != goodsOrderData && null != goodsOrderData.getOrderNo()) {
			payOrder.setOrderNo(goodsOrderData.getOrderNo());
		} else if (null != myGoodsOrderData
				&& null != myGoodsOrderData.getOrderNo()) {
			payOrder.setOrderNo(myGoodsOrderData.getOrderNo());
		
		}else if(null != myGoodsOrderDetailData
				&& null != myGoodsOrderDetailData.getOrderNo()){
			payOrder.setOrderNo(myGoodsOrderDetailData.getOrderNo());
		}
		HTTPUtils.requesDataAES(ConfirmPayActivity.this, payOrder,
				RequestACT.requestPayOrder, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The reply is parsed twice: first only for the result code, then as a
						// full order, but only when the code equals the success value.
						JsonResultCode jsonResultCode = gson.fromJson(
								response, JsonResultCode.class);
						if (RequestDataArray.requestIsSuccess
								.equals(jsonResultCode.getResultCode())) {
							// This local shadows the field goodsOrderData. The server's order is
							// passed on, and the field keeps the intent's object.
							RequestAddGoodsOrderData goodsOrderData = gson
									.fromJson(response, RequestAddGoodsOrder.class).getData();
							if (isBtnPay) {
								requestPayOrderSuccess(goodsOrderData);
							} else {

								refreshUI(goodsOrderData);
							}

						} else {
							// On a non-success code, ToastUtils shows the error and neither branch
							// runs. The network-failure listener below only logs and shows a
							// toast.
							ToastUtils.showErrorCode(ConfirmPayActivity.this,
									jsonResultCode);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e("PAY_GET", "请求失败：" + error.toString());
						Toast.makeText(ConfirmPayActivity.this, "网络请求失败，请重试",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Each view is updated only when its value is non-null, so a missing value keeps the text set
	 * earlier.
	 */
	private void refreshUI(RequestAddGoodsOrderData goodsOrderData) {
		if (null != goodsOrderData) {
			// 1.商品图片
			if (goodsOrderData.getSmallUrl() != null) {
				UilDownloaderImage.downLoaderImage(
						goodsOrderData.getSmallUrl(), mImConfirmPay);
			}

			// 3.价格
			if (goodsOrderData.getPrice() != null) {
				String price = goodsOrderData.getPrice();
                price = PriceUtils.un0(price);
				mTvConmirmPayBusinessPrice.setText("单价￥" + price);
			}
			// 4.商品名字
			if (goodsOrderData.getGoodsName() != null) {
				mTvConmirmPayBusinessName.setText(goodsOrderData
						.getGoodsName());
			}
			// 支付价格
			if (goodsOrderData.getPrice() != null) {
				String payAmount = goodsOrderData.getPayAmount();
                payAmount = PriceUtils.un0(payAmount);
				mTvCouponAllPrice.setText("总价:" + payAmount);
				btnNowPay.setText("确认支付￥" + payAmount);
			}
			// 商品数量
			if(goodsOrderData.getGoodsNumber() != null){
				tvConmirmPayBusinessNum.setText(
						"数量：*" + goodsOrderData.getGoodsNumber());
			}
		}

		// The selection resets to Alipay here, so a WeChat choice made before the first reply
		// arrives is dropped.
		refreshPayUI(strAliPay);

	}

	private void requestPayOrderSuccess(
			RequestAddGoodsOrderData goodsOrderData) {
		// 成功后支付
		if (null != goodsOrderData && null != goodsOrderData.getOrderNo()) {
			setOutTradeNo(goodsOrderData.getOrderNo());
			// Any payType other than "1" is treated as WeChat Pay.
			if (strAliPay.equals(payType)) {
				// 调用阿里
				AliPay(goodsOrderData);
			} else {
				// 调用微信
				WeiXinPay(goodsOrderData);
			}
		}
	}

	/**
	 * The handler is created while the activity is built on the main thread, so handleMessage runs
	 * there. That lets the Alipay result, which comes from a worker thread, touch views and start
	 * screens.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				String resultInfo = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {

						// These locals shadow the static fields. They are taken from the intent
						// objects with the same precedence as initData, not from the server's
						// reply.
						String orderNo = "";
						String merchantId = "";
						String goodsOrderId = "";
					
						if(null != goodsOrderData){
							orderNo = goodsOrderData.getOrderNo();
							merchantId = goodsOrderData.getMerchantId();
							goodsOrderId = goodsOrderData.getGoodsOrderId();
						}else if(null != myGoodsOrderData){
							orderNo = myGoodsOrderData.getOrderNo();
							merchantId = myGoodsOrderData.getMerchantId();
							goodsOrderId = myGoodsOrderData.getGoodsOrderId();
						}else if(null != myGoodsOrderDetailData){
							orderNo = myGoodsOrderDetailData.getOrderNo();
							merchantId = myGoodsOrderDetailData.getMerchantId();
							goodsOrderId = myGoodsOrderDetailData.getGoodsOrderId();
						}
						// The order-detail screen opens only when both the order number and
						// merchant id are non-null and non-empty. The broadcast and the toast
						// below run either way.
						if(null != orderNo && null != merchantId && !"".equals(orderNo) && !"".equals(merchantId)){
							UIHelper.showHome(ConfirmPayActivity.this);
							UIHelper.showOrderDetail(ConfirmPayActivity.this,
								orderNo, merchantId,goodsOrderId);
						}
					
					
					application.sendBroadcastLogon();

					Toast.makeText(ConfirmPayActivity.this, "支付成功",
							Toast.LENGTH_SHORT).show();

				} else {
					// “8000”：支付结果确认中
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(ConfirmPayActivity.this, "支付结果确认中",
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
			default:
				break;
			}
		};
	};
	/**
	 * Tags the Alipay result message so handleMessage can tell it apart from other messages.
	 */
	private static final int SDK_PAY_FLAG = 1;

	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	public void AliPay(RequestAddGoodsOrderData goodsOrderData) {

		// The signed payment string comes from the server's prealipay field; this class does not
		// build it.
		final String payInfo = goodsOrderData.getPrealipay();

		// 调用支付接口
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The
				// raw result string comes back to the main thread through mHandler.
				PayTask alipay = new PayTask(ConfirmPayActivity.this);
				String result = alipay.pay(payInfo, true);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	private String getSignType() {
		return "sign_type=\"RSA\"";
	}

	private String getOutTradeNo() {
		return outTradeNo;
	}

	/**
	 * Public and static: setOutTradeNo stores the order number here before either payment starts,
	 * and any code can read it after this activity is gone.
	 */
	public static String outTradeNo = "";

	private void setOutTradeNo(String outTradeNo) {
		ConfirmPayActivity.outTradeNo = outTradeNo;
	}

	/**
	 * WeChat's result is not handled in this method. sendReq hands the request over, and control
	 * returns here at once.
	 */
	private void WeiXinPay(RequestAddGoodsOrderData goodsOrderData) {
		// 判断是否有微信
		Utils.isWeixinTost(this);
		// 记录微信支付
		application.setIWXAPITYPE(1);
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
		// 发起订单
		final Button payBtn = (Button) findViewById(R.id.btn_now_pay);
		// The pay button is disabled only while the request is built and sent. It is enabled again
		// after the try block, whether the send worked, the data was null, or an exception was
		// caught.
		payBtn.setEnabled(false);
		try {
			if (goodsOrderData != null) {
				PayReq req = new PayReq();
				// Every PayReq field is copied unchanged from the server's reply, including the
				// signature. Only extData is a fixed value.
				req.appId = goodsOrderData.getAppid();
				req.partnerId = goodsOrderData.getPartnerid();
				req.prepayId = goodsOrderData.getPrepayid();
				req.nonceStr = goodsOrderData.getNoncestr();
				req.timeStamp = goodsOrderData.getTimestamp();
				req.packageValue = goodsOrderData.getPackage();
				req.sign = goodsOrderData.getSign();
				req.extData = "app data";

				api.sendReq(req);
			} else {
				Log.d("PAY_GET", "服务器请求错误");
				Toast.makeText(this, "服务器请求错误", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Log.e("PAY_GET", "异常：" + e.getMessage());
			Toast.makeText(this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
		payBtn.setEnabled(true);

	}


	/**
	 * Returns the value initData or setOrderNo stored last. It is "" before either has run, and it
	 * can be null if the source order had none.
	 */
	public static String getOrderNo() {
		return orderNo;
	}

	public static void setOrderNo(String orderNo) {
		ConfirmPayActivity.orderNo = orderNo;
	}

	public static String getMerchantId() {
		return merchantId;
	}

	public static void setMerchantId(String merchantId) {
		ConfirmPayActivity.merchantId = merchantId;
	}

	public static String getGoodsOrderId() {
		return goodsOrderId;
	}

	public static void setGoodsOrderId(String goodsOrderId) {
		ConfirmPayActivity.goodsOrderId = goodsOrderId;
	}

}

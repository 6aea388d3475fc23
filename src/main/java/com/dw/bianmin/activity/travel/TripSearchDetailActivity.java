/*
 * Shows one trip plan and lets the user book a seat on it. onCreate reads the plan id from the
 * launching intent, hides the detail layout and requests the plan; a successful response stores it
 * in tripPlanInfo and fills the views. A verification-code request starts a 60-second countdown,
 * driven by mHandler and guarded by getCodesIsBtn, that blocks repeated sends. The booking request
 * checks the stored plan status and the contact fields, then posts the form and, when an order
 * number comes back, opens the payment confirmation screen.
 */
package com.dw.bianmin.activity.travel;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.my.RegisterActivity;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestTravelPlanInfo;
import com.dw.bianmin.utils.Gson.RequestTripDataList;
import com.dw.bianmin.utils.Gson.RequestTriporderDetail;
import com.dw.bianmin.utils.Gson.RequestTriporderDetailData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.VolleyListener;
import com.dw.bianmin.utils.requestData.TripList;

import java.util.HashMap;

public class TripSearchDetailActivity extends BaseActivity {

	/**
	 * These fields are package-private so that the same-package view binder can assign them
	 * directly.
	 */
	@Bind(R.id.tv_top_title)
	TextView tvTopTitle;
	@Bind(R.id.im_logo)
	ImageView imLogo;// 头像
	@Bind(R.id.tvName)
	TextView tvName;// 姓名
	@Bind(R.id.tvDate)
	TextView tvDate;// 时间
	@Bind(R.id.tvCarNo)
	TextView tvCarNo;// 车牌号
	@Bind(R.id.btnGatCodes)
	TextView mBtnGatCodes;
	@Bind(R.id.tvCarColor)
	TextView tvCarColor;// 车辆品牌,颜色
	@Bind(R.id.tvUpCradAddress)
	TextView tvUpCradAddress;// 上车地点
	@Bind(R.id.tvEndCradAddress)
	TextView tvEndCradAddress;// 下车地点
	@Bind(R.id.tvPrice)
	TextView tvPrice;// 座位价格
	@Bind(R.id.et_name)
	EditText et_name;// 联系人
	@Bind(R.id.et_tel)
	EditText et_tel;// 联系人手机号
	@Bind(R.id.edCodes)
	EditText edCodes;// 验证码
	@Bind(R.id.et_remark)
	EditText et_remark;// 备注
	@Bind(R.id.im_sex)
	ImageView im_sex;// 性别
	@Bind(R.id.layout_trip_data)
	LinearLayout layout_trip_data;

	/**
	 * The intent extra "planId" is sent with both the plan lookup and the booking request.
	 */
	private String planId;
	/**
	 * getCodesIsBtn is false while a countdown runs. time holds the seconds left on that
	 * countdown.
	 */
	private boolean getCodesIsBtn = true;
	private int time = 0;
	private Handler mHandler = new Handler();
	/**
	 * dataMap is reused across code requests, so it is cleared before each send.
	 */
	private HashMap<String, String> dataMap = new HashMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_trip_search_detail);
		ButterKnife.bind(this);
		initData();
		// The layout stays invisible until changeUI runs, so if the request fails or returns an
		// error code, no empty detail card is ever shown.
		layout_trip_data.setVisibility(View.INVISIBLE);
		requestTravelPlanInfo();
	}

	private void initData() {
		planId = getIntent().getStringExtra("planId");
	}

	private void requestTravelPlanInfo() {
		TripList tripList = new TripList();
		tripList.setRegionId(application.getRegionId());
		tripList.setPlanId(planId);
		// The dialog is dismissed on the success, error-code and network-error paths alike.
		showDialog();
		HTTPUtils.requestPostMD5(this, tripList, RequestACT.requestTravelPlanInfo,
				new Response.Listener<String>() {
					
					public void onResponse(String s) {
						JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
						if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
							// The plan is kept in a field because btnAddOrder later reads its plan
							// status.
							tripPlanInfo = gson.fromJson(s, RequestTravelPlanInfo.class).getData();
							changeUI(tripPlanInfo);
						} else {
							ToastUtils.showErrorCode(TripSearchDetailActivity.this, resultCode);
						}
						dismissDialog();

					}
				}, new Response.ErrorListener() {
					
					public void onErrorResponse(VolleyError volleyError) {
						System.out.println(volleyError.getMessage());
						dismissDialog();
					}
				});
	}

	/**
	 * This is assigned only by a successful plan-info response, so it stays null until then.
	 */
	private RequestTripDataList tripPlanInfo;

	private void changeUI(RequestTripDataList data) {
		layout_trip_data.setVisibility(View.VISIBLE);
		tvTopTitle.setText("预约");
		UilDownloaderImage.downLoaderImageNoDisplayerHead(data.getAvatarUrl(), imLogo);
		tvName.setText(data.getRealName());
		tvCarNo.setText(" · " + data.getCarNo());
		tvCarColor.setText(data.getCarColor() + " · " + data.getCarBrand());
		tvUpCradAddress.setText(data.getStartPlace());
		tvEndCradAddress.setText(data.getEndPlace());
		tvDate.setText("出发时间:" + data.getDate() + " " + data.getTime());
		tvPrice.setText("座位价格: " + data.getPrice() + " 元");
		// Only "1" and "0" change the icon. Any other gender value leaves im_sex as the layout
		// defined it.
		if ("1".equals(data.getGender())) {
			im_sex.setBackground(getResources().getDrawable(R.drawable.icon_trip_sex_nan));
		} else if ("0".equals(data.getGender())) {
			im_sex.setBackground(getResources().getDrawable(R.drawable.icon_trip_sex_nv));
		}
	}

	@OnClick({ R.id.btnGatCodes, R.id.imIsShowBack, R.id.btnBack, R.id.btnAddOrder })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnGatCodes:
			btnRequestCodes();
			break;
		// Both back controls fall through to the same finish().
		case R.id.btnBack:
		case R.id.imIsShowBack:
			finish();
			break;
		case R.id.btnAddOrder:
			btnAddOrder();
			break;
		}
	}

	// 获取验证码
	private void btnRequestCodes() {
		String strPhoneNum = et_tel.getText().toString().trim();
		// Toast duration 0 is Toast.LENGTH_SHORT. A valid number tapped while getCodesIsBtn is
		// false does nothing, which is how repeat sends are blocked.
		if (!RegisterActivity.isMobileNO(strPhoneNum)) {
			Toast.makeText(TripSearchDetailActivity.this, "手机号码格式不正确", 0).show();
		} else if (getCodesIsBtn) {
			getCodesIsBtn = false;
			// The countdown starts before the request, so the button stays locked even if the send
			// fails.
			time = 60;
			btnTime();
			getCodes(strPhoneNum);
		}
	}

	public void getCodes(String strPhoneNum) {
		dataMap.clear();
		dataMap.put(RequestDataArray.requestVerifyCodeMobile, strPhoneNum);
		// The phone number and type "4" are the only two parameters sent with the code request.
		dataMap.put(RequestDataArray.requestType, "4");
		new HTTPUtils(dataMap, RequestDataArray.requestEncryptionTypeMD5).bianMinPost(this,
				RequestACT.requestCode, new VolleyListener() {

					public void onResponse(String response) {
						JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
						if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
							ToastUtils.show("验证码已发送");
						} else {
							ToastUtils.show(jsonResultCode.getMsg());
						}
					}

					public void onErrorResponse(VolleyError error) {
						ToastUtils.show("验证码发送失败");
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Clearing every pending callback stops the countdown runnable from touching views after
		// the activity is gone.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void btnTime() {
		// With time at 60, the first tick fires after 10 ms and shows "59 秒". Later ticks follow
		// every 1000 ms, so the label and the guard reset when time hits 0, about 58 s after the
		// tap.
		mHandler.postDelayed(new Runnable() {

			public void run() {
				time--;
				mBtnGatCodes.setText(time + " 秒");
				if (time == 0) {
					mBtnGatCodes.setText("获取验证码");
					getCodesIsBtn = true;
				} else
					mHandler.postDelayed(this, 1000);
			}
		}, 10);
	}

	private void btnAddOrder() {
		if (UIHelper.isLogn(this)) {
			// Plan statuses 2, 3 and 4 each stop the booking with their own message, before any
			// field is checked. The phone check comes before the name check.
			if ("2".equals(tripPlanInfo.getPlanStatus())) {
				ToastUtils.show("乘客已满员");
			} else if ("3".equals(tripPlanInfo.getPlanStatus())) {
				ToastUtils.show("车次已发车");
			} else if ("4".equals(tripPlanInfo.getPlanStatus())) {
				ToastUtils.show("车次已结束");
			} else if (!RegisterActivity.isMobileNO(et_tel.getText().toString().trim())) {
				Toast.makeText(TripSearchDetailActivity.this, "手机号码格式不正确", 0).show();
			} else if (et_name.getText().toString().trim().length() == 0) {
				Toast.makeText(TripSearchDetailActivity.this, "请输入联系人姓名", 0).show();
			} else {
				TripList tripList = new TripList();
				tripList.setRegionId(application.getRegionId());
				tripList.setPlanId(planId);
				tripList.setTel(et_tel.getText().toString().trim());
				tripList.setName(et_name.getText().toString().trim());
				// The verification code is not checked here and is sent as typed, even if it is
				// empty.
				tripList.setVerifyCode(edCodes.getText().toString().trim());
				tripList.setRemark(et_remark.getText().toString().trim());
				showDialog();
				HTTPUtils.requesDataAES(this, tripList, RequestACT.requestAddOrder,
						new Response.Listener<String>() {
							
							public void onResponse(String s) {
								try {
									JsonResultCode resultCodeData = gson.fromJson(s, JsonResultCode.class);
									// The response is parsed twice: code drives the branch, and
									// resultCodeData is kept for the error toast.
									String code = gson.fromJson(s, JsonResultCode.class).getResultCode();
									if (RequestDataArray.requestIsSuccess.equals(code)) {
										RequestTriporderDetailData tripPlanInfo = gson.fromJson(s,
												RequestTriporderDetail.class).getData();
										// If data or its order number is missing, no screen opens
										// and no toast shows, but the dialog is still dismissed
										// below.
										if (tripPlanInfo != null && tripPlanInfo.getOrderNo() != null) {
											UIHelper.showTripConfirmPay(TripSearchDetailActivity.this,
													tripPlanInfo);
											ToastUtils.show("预约成功");
										}
									} else {
										ToastUtils.showErrorCode(TripSearchDetailActivity.this,
												resultCodeData);
									}
									dismissDialog();
								} catch (Exception e) {
									ToastUtils.show("预约失败");
									dismissDialog();
								}

							}
						}, new Response.ErrorListener() {
							
							public void onErrorResponse(VolleyError volleyError) {
								System.out.println(volleyError.getMessage());
								ToastUtils.show("预约失败");
								dismissDialog();
							}
						});
			}
		}

	}

	
}

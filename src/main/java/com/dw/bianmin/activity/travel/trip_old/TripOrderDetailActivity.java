/*
 * Shows one trip order, fetched by its order number, and lets the user unsubscribe (退订) or move on
 * to payment. onCreate inflates and binds the views, then initData reads the order number from the
 * launching Intent and, if it is non-empty, requestTriporderDetail posts it. A successful response
 * is stored in triporderDetailData and rendered by chuangUI. Clicks reach onClick, which closes
 * the screen, asks to confirm unsubscribing, or passes the loaded detail to the pay screen. A
 * successful unsubscribe reloads the detail, so the status and pay row are redrawn.
 */
package com.dw.bianmin.activity.travel.trip_old;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.TripSearchListBaseAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestTriporderDetail;
import com.dw.bianmin.utils.Gson.RequestTriporderDetailData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.TripOrderList;

public class TripOrderDetailActivity extends BaseActivity {

	/**
	 * These views are filled by the ButterKnife binder during onCreate and are null before bind
	 * and after unbind. The et-prefixed fields are declared as TextView and only ever receive
	 * text.
	 */
	@Bind(R.id.tv_top_title)
	TextView tvTopTitle;
	@Bind(R.id.tvCarType)
	TextView tvCarType;
	@Bind(R.id.tvStartPlace)
	TextView tvStartPlace;
	@Bind(R.id.tvCarNo)
	TextView tvCarNo;
	@Bind(R.id.tvEndPlace)
	TextView tvEndPlace;
	@Bind(R.id.tvStartTime)
	TextView tvStartTime;
	@Bind(R.id.tvPrice)
	TextView tvPrice;
	@Bind(R.id.tvDriveTime)
	TextView tvDriveTime;
	@Bind(R.id.tvkilometer)
	TextView tvkilometer;
	@Bind(R.id.etTicketCount)
	TextView etTicketCount;
	@Bind(R.id.etOnPlace)
	TextView etOnPlace;
	@Bind(R.id.etDownPlace)
	TextView etDownPlace;
	@Bind(R.id.isShowPayBtn)
	View isShowPayBtn;
	@Bind(R.id.tv_orderID)
	TextView tvOrderID;
	@Bind(R.id.tv_order_time)
	TextView tvOrderTime;
	@Bind(R.id.tv_actual_price)
	TextView tvActualPrice;
	@Bind(R.id.tv_order_price)
	TextView tvOrderPrice;

	/**
	 * Order number from the launching Intent, set once in initData. Both the detail request and
	 * the unsubscribe request send it.
	 */
	private String orderNo;
	/**
	 * Detail from the last successful load. It stays null until a load succeeds, and btnPay hands
	 * it on as it is.
	 */
	private RequestTriporderDetailData triporderDetailData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trip_order_detail);
		// Binding must come after setContentView, because the views are looked up in the inflated
		// layout. It must also come before initData, because that request's response handler
		// writes into the bound views.
		ButterKnife.bind(this);
		initData();
		tvTopTitle.setText("订单详情");
	}
	private void initData() {
		Intent intent = getIntent();
		orderNo = intent.getStringExtra(IConstant.intentOrderNo);
		// A missing or empty extra skips the request, which leaves the layout's default texts in
		// place and shows no dialog.
		if (orderNo != null && ( orderNo.length() > 0))
			requestTriporderDetail();
	}

	private void requestTriporderDetail() {
		// Both the success listener and the error listener close this progress dialog, so any
		// completed request dismisses it.
		showDialog();
		TripOrderList orderDetail = new TripOrderList();
		orderDetail.setOrderNo(orderNo);
		Response.Listener<String > listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String json) {
				dismissDialog();
				// The body is parsed twice: first only for its result code, then, on success, as
				// RequestTriporderDetail, whose getData holds the order.
				JsonResultCode resultCode =  gson.fromJson(json, JsonResultCode.class);
				if(RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
					triporderDetailData = gson.fromJson(json, RequestTriporderDetail.class)
							.getData();
					chuangUI(triporderDetailData);
				} else {
					ToastUtils.showErrorCode(TripOrderDetailActivity.this, resultCode);
				}
			}
		};
		Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissDialog();
            }
        };
		HTTPUtils.requesDataAES(this, orderDetail, RequestACT.requestTriporderDetail, listener, error);
	}

	private void chuangUI(RequestTriporderDetailData tripDetailData){
		tvCarType.setText(tripDetailData.getCarType());
		tvStartPlace.setText(tripDetailData.getStartPlace());
		tvEndPlace.setText(tripDetailData.getEndPlace());
		// Start time and drive time are formatted by static helpers shared with
		// TripSearchListBaseAdapter.
		tvStartTime.setText( TripSearchListBaseAdapter.getH_M(tripDetailData.getStartTime()));
		tvDriveTime.setText(TripSearchListBaseAdapter.getAfterH_M(tripDetailData.getDriveTime()));
		// Units are appended as plain strings: a kilometer value of 120 shows as 120公里, and a
		// ticket count of 2 shows as 2 人.
		tvkilometer.setText( tripDetailData.getKilometer() + "公里");
		etTicketCount.setText(tripDetailData.getTicketCount() + " 人");
		etOnPlace.setText(tripDetailData.getGetOnPlace());
		etDownPlace.setText(tripDetailData.getGetDownPlace());
		tvPrice.setText(tripDetailData.getPrice()+"元");
		tvOrderID.setText(tripDetailData.getOrderNo());
		tvOrderTime.setText(tripDetailData.getCreateTime());
		// One price fills both tvPrice and tvActualPrice with different suffixes: a price of 50
		// shows as 50元 and 50/人.
		tvActualPrice.setText(tripDetailData.getPrice()+"/人");
		// getStatus is a string parsed with Integer.valueOf, so a non-numeric value throws
		// NumberFormatException. Status 1 shows the pay row and the 待支付 label. Status 2 shows the
		// pay amount and hides the row. Status 3 keeps the 待支付 label but hides the row. Any other
		// value leaves both views as they were, including visibility set by an earlier load.
		switch (Integer.valueOf(tripDetailData.getStatus())){
			case 1:
				isShowPayBtn.setVisibility(View.VISIBLE);
				tvOrderPrice.setText("待支付");
				break;
			case 2:
				tvOrderPrice.setText(tripDetailData.getPayAmount());
				isShowPayBtn.setVisibility(View.GONE);
				break;
			case 3:
				tvOrderPrice.setText("待支付");
				isShowPayBtn.setVisibility(View.GONE);
				break;
		}


	}


	@OnClick({ R.id.btnBack, R.id.imIsShowBack, R.id.btnChooseOrigin,
			R.id.btnChooseDestination, R.id.btnPay, R.id.btnUnSubscribe })
	public void onClick(View v) {
		// Both back controls close the screen. Ids without a case, such as the origin and
		// destination buttons, are ignored.
		switch (v.getId()) {
			case R.id.btnBack:
			case R.id.imIsShowBack:  // 返回
				finish();
				break;
			case R.id.btnUnSubscribe: // 退订
				btnUnSubscribe();
				break;
			case R.id.btnPay: // 支付
				btnPay();
				break;
			default:
				break;
		}
	}

	private void btnUnSubscribe() { // 退订

		// Only the positive button starts the unsubscribe request; the negative button just
		// dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("是否退订");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				requestUnsubscribeTriporder();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Sends the same order number under the unsubscribe action. Unlike the detail request, it
	 * shows no progress dialog and passes no error listener, so only a server response is handled
	 * here.
	 */
	private void requestUnsubscribeTriporder() {
		TripOrderList orderDetail = new TripOrderList();
		orderDetail.setOrderNo(orderNo);

		Response.Listener<String > listener = new Response.Listener<String>() {
			@Override
            public void onResponse(String json) {
                JsonResultCode resultCode =  gson.fromJson(json, JsonResultCode.class);
				if(RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
					ToastUtils.show("退订成功");
					// Reloading the detail re-runs chuangUI with the new status, which updates the
					// price label and the pay row's visibility.
					requestTriporderDetail();
                } else {
					ToastUtils.showErrorCode(TripOrderDetailActivity.this, resultCode);
                }
            }
        };
		HTTPUtils.requesDataAES(this, orderDetail, RequestACT.requestUnsubscribeTriporder, listener, null);
	}

	/**
	 * triporderDetailData is null if no detail request has succeeded yet, and it is passed to
	 * UIHelper.showTripConfirmPay as it is.
	 */
	private void btnPay() { // 支付
		UIHelper.showTripConfirmPay(this, triporderDetailData);
	}
}

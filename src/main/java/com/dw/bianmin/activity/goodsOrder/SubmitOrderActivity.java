/*
 * Shows one goods item taken from the launching intent, lets the user change how many to buy,
 * picks the coupon that gives the lowest price and submits the order. A count change goes through
 * refreshPrice, which recomputes the total and calls chooseCoupon to pick the cheapest coupon,
 * then through refreshTvCoupon, which applies the current coupon to the final price.
 * btnIsUserCoupon renders either that price or the plain total, depending on isUserCoupon. Prices
 * are kept as strings (allPrice, nowMixPrice) that these methods rewrite in place, so each call
 * reads the state the previous one left. Coupons load in onStart until a response succeeds, and a
 * coupon picked on the coupon screen comes back as an index into that list.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestAddGoodsOrder;
import com.dw.bianmin.utils.Gson.RequestAddGoodsOrderData;
import com.dw.bianmin.utils.Gson.RequestMerchanGoodsListDatum;
import com.dw.bianmin.utils.Gson.RequestMyCouponList;
import com.dw.bianmin.utils.Gson.RequestMyCouponListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.requestData.AddGoodsOrder;
import com.dw.bianmin.utils.requestData.CouponList;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SubmitOrderActivity extends BaseActivity {

	@Bind(R.id.tv_submit_name)
	TextView mTvSubmitName;

	@Bind(R.id.submit_price)
	TextView mTvsubmitPrice;

	@Bind(R.id.tv_submit_all_price)
	TextView mTvSubmitAllPrice;

	@Bind(R.id.tvcoupon)
	TextView tvcoupon;

	@Bind(R.id.tv_order_final_price)
	TextView mTvOrderFinalPrice;

	@Bind(R.id.tv_use_coupon_num)
	TextView mTvUseCouponNum;

	@Bind(R.id.tv_phont_num)
	TextView tvPhontNum;

	@Bind(R.id.tv_order_num)
	TextView mTvOrderNum;
	@Bind(R.id.imUserCoupon)
	ImageView imUserCoupon;

	/**
	 * Quantity being ordered. It is re-read from mTvOrderNum's text before each change and sent as
	 * the order's number.
	 */
	private int payNum = 1;
	/**
	 * Unit price after PriceUtils.un0. While it is null, refreshPrice skips all count and total
	 * updates.
	 */
	private String strDiscountPrice;

	private RequestMerchanGoodsListDatum merchangData;
	private Gson gson = new Gson();

	private List<RequestMyCouponListDatum> myCouponListData = new ArrayList<RequestMyCouponListDatum>();
	/**
	 * priceList and couponIDList are parallel: entry i of each holds the price after one coupon
	 * and that coupon's id, and chooseCoupon fills both together.
	 */
	private ArrayList<BigDecimal> priceList = new ArrayList<BigDecimal>();
	private ArrayList<String> couponIDList = new ArrayList<String>();
	/**
	 * allPrice is count times unit price before any coupon. nowMixPrice is the price after the
	 * applied coupon and stays null until a coupon is applied.
	 */
	private String allPrice;
	private String nowMixPrice;
	/**
	 * Coupon currently applied, set by chooseCoupon or by the coupon screen's result. couponID
	 * holds the id sent with the order.
	 */
	private RequestMyCouponListDatum nowMyCouponData;
	/**
	 * Non-null once a coupon list response succeeds, which stops onStart from fetching again.
	 */
	private RequestMyCouponList requestMyCoupon;
	private String couponID = null;
	private double preferentialPrice;
	private MyApplication application;
	/**
	 * Decides the coupon icon, which price btnIsUserCoupon shows and whether couponID goes into
	 * the order request.
	 */
	private boolean isUserCoupon = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_order);
		// bind must run before initUI, which writes to the bound views. initData runs first so
		// that initUI sees merchangData.
		ButterKnife.bind(this);
		initData();
		initUI();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1004 with a non-null intent applies a coupon; anything else leaves the
		// price untouched.
		if (data != null) {
			switch (resultCode) {
				case 1004:
					resultUseCoupon(data);
					btnIsUserCoupon();
					break;


			}
		}
	}

	private void resultUseCoupon(Intent data) {
		// A missing extra gives -1 and nothing changes. isUserCoupon is set true before
		// refreshTvCoupon, so a coupon under its threshold still shows the toast.
		int position = data.getIntExtra(IConstant.intentUseCoupon, -1);
		if (position != -1) {
			RequestMyCouponListDatum myCouponData = myCouponListData.get(position);
			String strCouponType = myCouponData.getCouponType();
			String couponID = myCouponData.getCouponId();
			nowMyCouponData = myCouponData;
			isUserCoupon = true;
			btnIsUserCoupon();
			refreshTvCoupon(couponID, strCouponType, myCouponData);

		}
	}

	/**
	 * Applies one coupon to the current total and writes the coupon label and the final price.
	 * Each branch also sets isUserCoupon and re-renders through btnIsUserCoupon, so the last
	 * setText decides what is shown.
	 */
	private void refreshTvCoupon(String couponID, String strCouponType, RequestMyCouponListDatum myCouponData) {
		if (IConstant.couponTypeFullReduction.equals(strCouponType)) {
			// Full reduction applies only when the total reaches the threshold. For example, total
			// 30, threshold 20 and value 5 gives 25, cut to two decimals by keepTodecimal and then
			// passed through Utils.formatDouble2.
			if (Double.valueOf(allPrice) >= Double.valueOf(myCouponData.getMPrice())) {
				tvcoupon.setText("满减券:满" + myCouponData.getMPrice() + "元减" + myCouponData.getMVaule() + "元");
				nowMixPrice = keepTodecimal("" + Utils.subtract(Double.valueOf(mTvSubmitAllPrice.getText().toString()), Double.valueOf(myCouponData.getMVaule())));
				nowMixPrice = "" + Utils.formatDouble2(Double.valueOf(nowMixPrice));
				mTvOrderFinalPrice.setText(nowMixPrice + "元");
				this.couponID = couponID;
				isUserCoupon = true;
				btnIsUserCoupon();
			} else {
				// The toast appears only while the toggle was on, so repeating the check after it
				// has switched off stays silent.
				if (isUserCoupon) {
					ToastUtils.show("优惠券不符合条件");
				}
				isUserCoupon = false;
				btnIsUserCoupon();
			}
		} else if (IConstant.couponTypeNowReduction.equals(strCouponType)) {
			isUserCoupon = true;
			btnIsUserCoupon();
			this.couponID = couponID;
			// Parse failures are printed, and the final price keeps its earlier text.
			try {
				tvcoupon.setText("立减券:立减" + PriceUtils.un0(myCouponData.getLValue()) + "元");
				// Now-reduction never takes the price below zero: a total of 3 with 5 off shows
				// 0.00.
				if (Double.valueOf(allPrice) >= Double.valueOf(myCouponData.getLValue())) {
					nowMixPrice = keepTodecimal("" + Utils.subtract(Double.valueOf(mTvSubmitAllPrice.getText().toString()), Double.valueOf(myCouponData.getLValue())));
					nowMixPrice = "" + Utils.formatDouble2(Double.valueOf(nowMixPrice));
					mTvOrderFinalPrice.setText(nowMixPrice + "元");
				} else {
					nowMixPrice = "0.00";
					mTvOrderFinalPrice.setText("0.00元");
				}

			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		} else if (IConstant.couponTypeDiscount.equals(strCouponType)) {
			isUserCoupon = true;
			btnIsUserCoupon();
			String strVaule = myCouponData.getDValue();
			if (strVaule != null) {
				this.couponID = couponID;
				// dValue is divided by 10 for the 折 label and by 10 again for the multiplier. So
				// 85 shows 8.5折, and a total of 20 becomes 17.00. A null dValue leaves couponID
				// and the price untouched.
				BigDecimal intVaule = new BigDecimal(strVaule);
				intVaule = Utils.divide(intVaule, new BigDecimal("10"));
				tvcoupon.setText("折扣券:" + intVaule + "折");
				BigDecimal ddd = Utils.divide(intVaule, new BigDecimal("10"));
				BigDecimal dd = new BigDecimal(allPrice);
				BigDecimal d = Utils.multiply(dd, ddd);
				nowMixPrice = keepTodecimal("" + d);
				nowMixPrice = "" + Utils.formatDouble2(Double.valueOf(nowMixPrice));
				mTvOrderFinalPrice.setText(nowMixPrice + "元");
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Fetches the coupons until they have come (again after a login that the request asked
		// for); a return from the coupon screen keeps the list that its result indexes.
		if (requestMyCoupon == null) {
			refreshUIData();
		}
	}

	private void refreshUIData() {
		// The coupon choice is reset before refetching, so no id from the earlier list stays
		// selected.
		myCouponListData.clear();
		priceList.clear();
		couponIDList.clear();
		couponID = null;
		// The field follows the count shown in mTvOrderNum, which is read again below.
		if (strDiscountPrice != null) {
			payNum = Integer.valueOf(mTvOrderNum.getText().toString());
		}
		requestMyCouponList();
	}

	private void requestMyCouponList() {
		CouponList coupon = new CouponList();
		// Without goods data, the request carries no merchant or status filter. Page 1 with a page
		// size of 1000 fetches up to 1000 coupons in one call.
		if (merchangData != null) {
			coupon.setStatus("1");
			String merchantID = merchangData.getMerchantId();
			coupon.setMerchantId(merchantID);
		}
		coupon.setPageIndex("1");
		coupon.setPageCount("1000");
		HTTPUtils.requesDataAES(this, coupon, RequestACT.requestMyCouponList, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
				String code = jsonResultCode.getResultCode();
				if (RequestDataArray.requestIsSuccess.equals(code)) {
					// Storing the response stops onStart from fetching again. An error or a
					// non-success code leaves it null, so the next onStart retries.
					requestMyCoupon = gson.fromJson(response, RequestMyCouponList.class);
					if (requestMyCoupon != null) {
						myCouponListData = requestMyCoupon.getData();
						chooseCoupon("" + allPrice);
						// The add/reduce pair raises the count by one and lowers it back, so the
						// count ends unchanged but the total, best coupon and final price are all
						// recomputed. Flipping the flag from its initial true to false first means
						// a full-reduction coupon that misses its threshold is switched off
						// without the toast.
						isUserCoupon=!isUserCoupon;
						addOrder();
						reductionOrder();
					}
				}
			}


		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {

			}
		});
	}


	private void initUI() {
		if (merchangData != null) {
			mTvSubmitName.setText(merchangData.getGoodsName());
			strDiscountPrice = merchangData.getDiscountedPrice();
			// Only a non-empty discounted price shows the unit price and starts the count at 1.
			// myCouponListData is still empty at this point, so chooseCoupon returns at once; the
			// coupon is picked after the list arrives.
			if (strDiscountPrice != null && !"".equals(strDiscountPrice)) {
				strDiscountPrice = PriceUtils.un0(strDiscountPrice);
				mTvsubmitPrice.setText(strDiscountPrice + "元");
				refreshPrice(1);
			}
		}
	}

	private void initData() {
		Intent intent = getIntent();
		// The goods item arrives as a Serializable extra. When it is null, initUI leaves the name
		// and price unset.
		merchangData = (RequestMerchanGoodsListDatum) intent.getSerializableExtra(IConstant.merchanGoodsData);
		application = (MyApplication) getApplication();
	}

	@OnClick({R.id.btnBack, R.id.btn_reduction_order, R.id.btn_add_order,
			R.id.btn_use_coupon, R.id.btnIsUserCoupon, R.id.btn_new_phone_num, R.id.btn_up_order})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnBack:
				finish();
				break;
			case R.id.btn_reduction_order:
				reductionOrder();
				break;
			case R.id.btn_add_order:
				addOrder();
				break;

			case R.id.btn_use_coupon:
				btn_use_coupon();

				break;
			case R.id.btnIsUserCoupon:
				// Toggling back on re-applies the stored coupon. For full reduction, this can
				// switch it off again if the total is under the threshold.
				isUserCoupon = !isUserCoupon;
				btnIsUserCoupon();
				if (nowMyCouponData != null && isUserCoupon) {
					refreshTvCoupon(couponID, nowMyCouponData.getCouponType(), nowMyCouponData);
				}
				break;
			case R.id.btn_up_order:
				btnUpOeder();
				break;


			default:
				break;
		}
	}

	/**
	 * On, with a computed nowMixPrice, shows the discounted price and the active icon; every other
	 * case shows the plain total. allPrice and nowMixPrice are rewritten through
	 * Utils.formatDouble2 each time, so later reads see the formatted string.
	 */
	private void btnIsUserCoupon() {
		if (isUserCoupon) {
			if (!Utils.isNull(nowMixPrice)) {
				nowMixPrice = "" + Utils.formatDouble2(Double.valueOf(nowMixPrice));
				mTvOrderFinalPrice.setText(nowMixPrice + "元");
				imUserCoupon.setImageDrawable(getResources().getDrawable(R.drawable.icon_coupon));
			} else {
				imUserCoupon.setImageDrawable(getResources().getDrawable(R.drawable.icon_uncoupon));
				allPrice = "" + Utils.formatDouble2(Double.valueOf(allPrice));
				mTvOrderFinalPrice.setText(allPrice + "元");
			}
		} else {
			imUserCoupon.setImageDrawable(getResources().getDrawable(R.drawable.icon_uncoupon));
			allPrice = "" + Utils.formatDouble2(Double.valueOf(allPrice));
			mTvOrderFinalPrice.setText(allPrice + "元");
		}
	}

	private void btn_use_coupon() {
		// requestMyCoupon is passed as loaded. The pick returns through onActivityResult as an
		// index into the same list.
		UIHelper.showUseCoupon(this, requestMyCoupon);
	}


	private void addOrder() {
		// The count is read from the label rather than from payNum. refreshPrice runs chooseCoupon
		// for the new total, which can replace couponID and nowMyCouponData with the cheapest
		// coupon, and that coupon is then re-applied.
		String strOrderNum = mTvOrderNum.getText().toString();
		payNum = Integer.valueOf(strOrderNum);
		payNum = ++payNum;
		refreshPrice(payNum);
		if (nowMyCouponData == null) {
			isUserCoupon = false;
			btnIsUserCoupon();
		} else {
			refreshTvCoupon(couponID, nowMyCouponData.getCouponType(), nowMyCouponData);
		}

	}

	/**
	 * Computes the price each coupon would give on the given total and shows the lowest. An empty
	 * list returns before touching the display, and a null entry ends the method before any choice
	 * is made.
	 */
	private void chooseCoupon(String price) {
		BigDecimal nowPrice = new BigDecimal("0");
		if (myCouponListData == null || myCouponListData.size() == 0) {
			return;
		}

		if (price != null) nowPrice = new BigDecimal(price);
		priceList.clear();
		couponIDList.clear();
		for (int i = 0; i < myCouponListData.size(); i++) {
			RequestMyCouponListDatum merchantCouponData = myCouponListData.get(i);
			if (merchantCouponData == null) {
				return;
			}
			String strCouponType = merchantCouponData.getCouponType();
			if (strCouponType != null) {
				if (IConstant.couponTypeFullReduction.equals(strCouponType)) {
					String mPrice = merchantCouponData.getMPrice();
					if (mPrice != null) {
						mPrice = PriceUtils.un0(mPrice);
						BigDecimal douPrice = new BigDecimal(mPrice);
						if (nowPrice.compareTo(douPrice) >= 0) {
							String mVaule = merchantCouponData.getMVaule();
							mVaule = PriceUtils.un0(mVaule);
							BigDecimal douVaule = new BigDecimal(mVaule);
							// Results under 0.01 count as 0.0, so a total of 4 with 5 off gives
							// 0.0. Full reduction is listed only when the total reaches its
							// threshold; now-reduction is always listed.
							if (Utils.subtract(nowPrice, douVaule).compareTo(new BigDecimal("0.01")) == -1) {
								priceList.add(new BigDecimal("0.0"));
							} else {
								priceList.add(Utils.subtract(nowPrice, douVaule));
							}
							couponIDList.add(merchantCouponData.getCouponId());
						}

					}
				} else if (IConstant.couponTypeNowReduction.equals(strCouponType)) {
					String lValue = merchantCouponData.getLValue();
					if (lValue != null) {

						BigDecimal douVaule = new BigDecimal(lValue);
						if (Utils.subtract(nowPrice, douVaule).compareTo(new BigDecimal("0.01")) == -1) {
							priceList.add(new BigDecimal("0.0"));
						} else {
							priceList.add(Utils.subtract(nowPrice, douVaule));
						}
						couponIDList.add(merchantCouponData.getCouponId());
					}
				} else if (IConstant.couponTypeDiscount.equals(strCouponType)) {
					if (IConstant.couponTypeDiscount.equals(strCouponType)) {
						String strVaule = merchantCouponData.getDValue();
						if (strVaule != null) {
							BigDecimal intVaule = new BigDecimal(strVaule);
							// dValue/100 is the multiplier here, equal to the dValue/10/10 used in
							// refreshTvCoupon: 90 on a total of 30 gives 27.
							intVaule = Utils.divide(intVaule, new BigDecimal("100.0"));
							priceList.add(Utils.multiply(nowPrice, intVaule));

							couponIDList.add(merchantCouponData.getCouponId());
						}
					}

				}
			}
		}
		int maxPriceInt = -1;

		// Linear minimum search, where the strict comparison keeps the first of equal prices. For
		// total 30 with 20-minus-5 (25), now-reduction 8 (22) and discount 90 (27), it picks index
		// 1 at 22.
		BigDecimal mixPrice = new BigDecimal(Double.MAX_VALUE);
		for (int i = 0; i < priceList.size(); i++) {
			if (mixPrice.compareTo(priceList.get(i)) == 1) {
				mixPrice = priceList.get(i);
				maxPriceInt = i;
			}
		}
		if (couponIDList.size() == 0 || maxPriceInt == -1) {
			couponID = null;
		} else {
			couponID = couponIDList.get(maxPriceInt);
		}

		if (priceList.size() != 0) {
			// nowMixPrice takes the raw BigDecimal text here, without keepTodecimal. When no
			// coupon qualifies, the plain total is shown and nowMixPrice keeps its previous value.
			nowMixPrice = "" + String.valueOf(priceList.get(maxPriceInt));

			mTvOrderFinalPrice.setText(String.valueOf(priceList.get(maxPriceInt)) + "元");
		} else {
			allPrice = Utils.formatDouble2(Double.valueOf(allPrice)) + "";
			mTvOrderFinalPrice.setText(allPrice + "元");
		}

		if (couponID == null || "".equals(couponID)) {
			return;
		}
		// Finds the chosen coupon again to set its label and nowMyCouponData. The discount label
		// uses dValue/10, so 85 reads 8.5折.
		for (int i = 0; i < myCouponListData.size(); i++) {
			RequestMyCouponListDatum myCouponData = myCouponListData.get(i);
			if (couponID.equals(myCouponData.getCouponId())) {
				if (IConstant.couponTypeFullReduction.equals(myCouponData.getCouponType())) {
					tvcoupon.setText("满减券:满" + PriceUtils.un0(myCouponData.getMPrice()) + "元减" + PriceUtils.un0(myCouponData.getMVaule()) + "元");
					nowMyCouponData = myCouponData;
					return;
				} else if (IConstant.couponTypeNowReduction.equals(myCouponData.getCouponType())) {
					tvcoupon.setText("立减券:立减" + PriceUtils.un0(myCouponData.getLValue()) + "元");
					nowMyCouponData = myCouponData;
					return;
				} else if (IConstant.couponTypeDiscount.equals(myCouponData.getCouponType())) {
					String strVaule = myCouponData.getDValue();
					if (strVaule != null) {
						BigDecimal intVaule = new BigDecimal(strVaule);
						intVaule = Utils.divide(intVaule, new BigDecimal("10.0"));
						tvcoupon.setText("折扣券:" + intVaule + "折");
						nowMyCouponData = myCouponData;
						return;
					}
				}
				return;
			}
		}

	}

	private void requestAddGoodsOrder() {
		AddGoodsOrder addGoodsOrder = new AddGoodsOrder();
		// The coupon id is sent only while the toggle is on. The count comes from payNum, which
		// follows mTvOrderNum.
		if (couponID != null && !"".equals(couponID) && isUserCoupon) {
			addGoodsOrder.setCouponId(couponID);
		}
		addGoodsOrder.setGoodsId(merchangData.getGoodsId());
		addGoodsOrder.setNumber(""+payNum);
		HTTPUtils.requesDataAES(this, addGoodsOrder, RequestACT.requestAddGoodsOrder, new Response.Listener<String>() {

			@Override
			public void onResponse(String s) {
				requestAddGoodsOrderResponse(s);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ToastUtils.show("提交订单失败,请检查网络后重试");
			}
		});
	}

	private void requestAddGoodsOrderResponse(String s) {
		JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);
		String code = jsonResultCode.getResultCode();
		if (RequestDataArray.requestIsSuccess.equals(code)) {
			RequestAddGoodsOrder requestAddGoodsOrder = gson.fromJson(s, RequestAddGoodsOrder.class);
			RequestAddGoodsOrderData data = requestAddGoodsOrder.getData();
			if (data != null) {
				String status=data.getStatus();
				// Status 0 opens payment confirmation with the goods, the count and the new order
				// id. Status 1 sends the application broadcast and opens the order detail. Any
				// other status does nothing.
				if("0".equals(status)) {
					UIHelper.showConfirmPay(this, merchangData, payNum, data, data.getGoodsOrderId());
				} else if("1".equals(status)){
					application.sendBroadcastLogon();
					UIHelper.showOrderDetail(this,data.getOrderNo(),data.getMerchantId(),data.getGoodsOrderId());
				}

			}
		} else {
			ToastUtils.showErrorCode(this, jsonResultCode);
		}
	}

	private void refreshPrice(int payNum) {
		// While strDiscountPrice is null, not even the count labels change. The total is count
		// times unit price cut to two decimals (3 × 2.5 gives 7.5). It goes into
		// mTvSubmitAllPrice, whose text refreshTvCoupon later reads back.
		if (strDiscountPrice != null) {
			mTvOrderNum.setText("" + payNum);
			mTvUseCouponNum.setText("(共" + payNum + "张)");
			double doDiscountPric = Double.valueOf(strDiscountPrice);
			allPrice = keepTodecimal("" + Utils.multiply(Double.valueOf(payNum), Double.valueOf(doDiscountPric)));

			mTvSubmitAllPrice.setText(allPrice);
			chooseCoupon(allPrice);
		}
	}

	/**
	 * Truncates without rounding to at most two fraction digits: 12.3456 becomes 12.34, and 12.3
	 * stays 12.3. Input with no dot fails the index into the split, the exception is printed and
	 * the string returns as given, so 12 stays 12.
	 */
	private String keepTodecimal(String price) {
		String[] priceList = price.split("\\.");
		try {
			if (priceList[1].length() > 2) {
				price = priceList[0] + "." + priceList[1].substring(0, 2);
			} else {
				price = priceList[0] + "." + priceList[1];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return price;
	}

	private void reductionOrder() {
		String strOrderNum = mTvOrderNum.getText().toString();
		// The count never drops below 1. The check compares label text, so it relies on
		// refreshPrice writing plain integers.
		if ("1".equals(strOrderNum)) {
			return;
		}
		payNum = Integer.valueOf(strOrderNum);
		payNum = --payNum;
		refreshPrice(payNum);
		// With no coupon, or with the toggle off, the plain total is shown; otherwise the coupon
		// is re-applied to the new total.
		if (nowMyCouponData == null || !isUserCoupon) {
			isUserCoupon = false;
			btnIsUserCoupon();

		} else {
			refreshTvCoupon(couponID, nowMyCouponData.getCouponType(), nowMyCouponData);

		}
	}

	private void btnUpOeder() {
		// The order is submitted only when UIHelper.isLogn returns true; otherwise nothing is sent
		// from here.
		if (UIHelper.isLogn(this)) {
			requestAddGoodsOrder();
		}
	}
}

/*
 * Shows one goods order. onCreate reads the order number, goods order id and merchant id from the
 * launching intent, binds the views, and sets up pull-to-refresh and the coupon list. Each
 * onResume, each pull and each result code 1002 fires two independent requests: one for the order
 * (AES) and one for the merchant (MD5-signed). Their success callbacks store the parsed data in
 * fields and redraw their own part of the screen. The order's status string picks the status
 * button's label and action, the pay button and which sections show; the stored merchant data
 * later feeds the call, map and refund actions.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dw.bianmin.adapter.OrderCouponBaseAdapter;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DialogLocate;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.customviews.CustomViewListView;
import com.dw.bianmin.ui.popup.ShareCallPhone;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshScrollView;
import com.dw.bianmin.utils.DistanceUtils;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMerchantDetail;
import com.dw.bianmin.utils.Gson.RequestMerchantDetailData;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetail;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetailData;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetailDataCoupon;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.requestData.GovAffairs;
import com.dw.bianmin.utils.requestData.MerchantDetail;
import com.dw.bianmin.utils.requestData.OrderDetail;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by ButterKnife.bind in onCreate, so they are null before that call and after
 * the binder's unbind clears them.
 */
public class OrderDetailActivity extends BaseActivity {

    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.im_order_detail_logo)
    ImageView mImOrderDetailLogo;
    @Bind(R.id.tv_order_detail_name)
    TextView mTvOrderDetailName;
    @Bind(R.id.tv_order_detail_title)
    TextView mTvOrderDetailTitle;
    @Bind(R.id.tv_order_detail_price)
    TextView mTvOrderDetailPrice;
    @Bind(R.id.tv_order_detail_AllPay_price)
    TextView mTvOrderDetailAllPayPrice;
    @Bind(R.id.order_detail_quan_time)
    TextView mTvOrderDetailQuanTime;
    @Bind(R.id.order_detail_quan_name)
    TextView orderDetailQuanName;
    @Bind(R.id.tv_order_detail_comments)
    TextView mTvOrderDetailComments;
    @Bind(R.id.tv_business_store_name)
    TextView mTvBusinessStoreName;
    @Bind(R.id.tv_business_store_address)
    TextView mTvBusinessStoreAddress;
    @Bind(R.id.tv_business_store_distance)
    TextView mTvBusinessStoreDistance;
    @Bind(R.id.tv_taocan_fendian)
    TextView tvTaocanFendian;
    @Bind(R.id.btn_business_lookAll_Pinlun)
    LinearLayout btnBusinessLookAllPinlun;
    @Bind(R.id.btn_type)
    TextView mBtnType;
    @Bind(R.id.lv_coupon_num_show)
    CustomViewListView lvCouponNumShow;

    @Bind(R.id.tv_orderID)
    TextView tvOrderID;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.tv_order_coupon_data)
    TextView tvOrderCouponData;
    @Bind(R.id.btn_now_bay)
    Button btnNowBay;
    @Bind(R.id.layout_id_bay)
    LinearLayout layoutIdBay;
    @Bind(R.id.layout_refund_detail)
    LinearLayout layoutRefundDetail;

    @Bind(R.id.refreshScrollView)
    PullToRefreshScrollView refreshScrollView;

    /**
     * One parser shared by every response callback; each response is parsed twice, once for its
     * result code and once into its full type.
     */
    private Gson gson = new Gson();
    /**
     * Latest order from requestMyGoodsOrderDetail; null until its first successful response, and
     * replaced wholesale by each later one.
     */
    private RequestMyGoodsOrderDetailData myGoodsOrderData;
    private OrderCouponBaseAdapter orderCouponBaseAdapter;

    private String orderNum;
    private String merchantId;
    private String goodsOrderId;
    private RequestMerchantDetailData merchantDetailData;
    /**
     * Starting list handed to the coupon adapter. The item click handler later points this field
     * at the order's own coupon list, which leaves the adapter's own reference unchanged.
     */
    private List<RequestMyGoodsOrderDetailDataCoupon> myGoodOrderCouponDataList = new ArrayList<RequestMyGoodsOrderDetailDataCoupon>();
    /**
     * Label for the status button. It is kept across refreshes, so a status matching no branch in
     * refreshUI shows the label stored by an earlier refresh.
     */
    private String strStatus;
    private MyApplication application;
    /**
     * Call popup, built anew each time btnIsCall is tapped; both call helpers dismiss it before
     * dialing.
     */
    private ShareCallPhone shareCallPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before initUI and initlvCoupon, which touch bound views. initData must
        // finish before onResume so that the first requests carry the intent's ids.
        ButterKnife.bind(this);
        initData();
        initUI();
        // The adapter created here must exist before refreshUI calls updateData. That holds
        // because onResume, where the first request starts, runs after onCreate.
        initlvCoupon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again on every return to this screen, so both the order and
        // the merchant are re-fetched after any screen opened from here closes.
        requestMyGoodsOrderDetail();
        requestMerchantDetail();
    }

    /**
     * 请求商家信息
     */
    private void requestMerchantDetail() {
        // Sends the merchant id plus the user's position, so the reply can be shown with a
        // distance; a non-success result code is dropped without any message.
        MerchantDetail merchantDetail = new MerchantDetail();
        merchantDetail.setMerchantId(merchantId);
        // setLat receives getDimensions and setLng receives getLongitude, the same pairing
        // getDistance uses.
        merchantDetail.setLat(application.getDimensions() + "");
        merchantDetail.setLng(application.getLongitude() + "");
        HTTPUtils.requestPostMD5(this, merchantDetail, RequestACT.requestMerchantDetail, new Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {
                Log.i("OrderDetailActivity", "onResponse" + Response);
                // The code is read through JsonResultCode first, so only a success body is parsed
                // into RequestMerchantDetail.
                String code = gson.fromJson(Response, JsonResultCode.class).getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    RequestMerchantDetail requestMerchantDetail = gson.fromJson(Response, RequestMerchantDetail.class);
                    merchantDetailData = requestMerchantDetail.getData();
                    refreshBusinessUIData(merchantDetailData);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.toString();
                // Failures are only logged; stopping the refresh spinner is left to the order
                // request.
                Log.i("OrderDetailActivity", "onErrorResponse" + volleyError.toString());
            }
        });


    }

    /**
     * 刷新商家UI数据
     *
     * @param merchantDetailData
     */
    private void refreshBusinessUIData(RequestMerchantDetailData merchantDetailData) {
        // A null field leaves the previous text in place rather than blanking it.
        if (merchantDetailData != null) {
            String name = merchantDetailData.getMerchantName();
            if (name != null) {
                mTvBusinessStoreName.setText(name);
            }
            String address = merchantDetailData.getAddress();
            if (address != null) {
                mTvBusinessStoreAddress.setText(address);
            }
            // getDistance returns the text "null" when the merchant has no coordinates. That case
            // hides the label but keeps its space (INVISIBLE, not GONE).
            String distance = getDistance(merchantDetailData);
            if (!"null".equals(distance)) {
                mTvBusinessStoreDistance.setText(distance);
                mTvBusinessStoreDistance.setVisibility(View.VISIBLE);
            } else {
                mTvBusinessStoreDistance.setVisibility(View.INVISIBLE);
            }
            String totalComment = merchantDetailData.getTotalComment();
            if (totalComment != null) {
                // Appends the word for comments to the count, e.g. 12 becomes "12条评论".
                mTvOrderDetailComments.setText(totalComment + "条评论");
            }

        }

    }

    /**
     * 计算距离
     *
     * @param merchantDetailData
     * @return
     */
    private String getDistance(RequestMerchantDetailData merchantDetailData) {
        // The user's position comes from the application object; getDimensions is passed where
        // latitude goes, matching requestMerchantDetail.
        double longitude = application.getLongitude();
        double dimensions = application.getDimensions();
        String s;
        if (merchantDetailData.getLat() != null && merchantDetailData.getLng() != null) {
            // Both coordinates arrive as strings; one that is not a number makes Double.valueOf
            // throw NumberFormatException out of this method.
            double lat = Double.valueOf(merchantDetailData.getLat());
            double lng = Double.valueOf(merchantDetailData.getLng());
            // Argument order is user longitude, user latitude, merchant longitude, merchant
            // latitude.
            s = DistanceUtils.Distance(longitude, dimensions, lng, lat);
        } else {
            // The sentinel text "null", not a null reference, is what refreshBusinessUIData checks
            // for.
            s = "null";
        }
        return s;
    }


    /**
     * 请求订单详情
     */
    private void requestMyGoodsOrderDetail() {
        // The order is identified by both the order number and the goods order id taken from the
        // intent.
        OrderDetail orderDetail = new OrderDetail();
        orderDetail.setOrderNo(orderNum);
        orderDetail.setGoodsOrderId(goodsOrderId);
        HTTPUtils.requesDataAES(this, orderDetail, RequestACT.requestMyGoodsOrderDetail, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Stops the pull-to-refresh spinner first, whatever the result code.
                refreshScrollView.onRefreshComplete();
                JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    RequestMyGoodsOrderDetail goodsOrderDetail = gson.fromJson(s, RequestMyGoodsOrderDetail.class);
                    myGoodsOrderData = goodsOrderDetail.getData();
                    refreshUI();
                } else {
                    // A non-success code keeps the previous order data and screen and shows the
                    // error toast instead.
                    ToastUtils.showErrorCode(OrderDetailActivity.this, resultCode);
                }
                // Closes the progress dialog that onActivityResult opens before reloading.
                dismissDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.toString();
                // On a network error the screen keeps the last loaded order and only the dialog
                // and spinner are cleared.
                dismissDialog();
                refreshScrollView.onRefreshComplete();
            }
        });

    }

    /**
     * 刷新UI
     */
    private void refreshUI() {
        // Rebuilds the order part of the screen from myGoodsOrderData. Each value is written only
        // when the server sent it, so absent values keep the text from an earlier refresh.
        if (myGoodsOrderData != null) {
            if (myGoodsOrderData.getSmallUrl() != null) {
                UilDownloaderImage.downLoaderImage(myGoodsOrderData.getSmallUrl(), mImOrderDetailLogo);
            }
            String strpayAmount = myGoodsOrderData.getPayAmount();
            if (strpayAmount != null) {
                // The total label is '总价:￥' followed by the pay amount after PriceUtils.un0.
                strpayAmount = PriceUtils.un0(strpayAmount);
                mTvOrderDetailAllPayPrice.setText("总价:￥" + strpayAmount);
            }
            String price = myGoodsOrderData.getPrice();
            if (price != null) {
                price = PriceUtils.un0(price);
                mTvOrderDetailPrice.setText("单价:￥" + price);
            }
            String content = myGoodsOrderData.getContent();
            if (content != null) {
                mTvOrderDetailTitle.setText(content);
            }
            String goodsName = myGoodsOrderData.getGoodsName();
            if (goodsName != null) {
                mTvOrderDetailName.setText(goodsName);
            }
            String time = myGoodsOrderData.getEndTime();
            if (time != null) {
                mTvOrderDetailQuanTime.setText("有效期至:" + time);
            }
            // The coupon name row shows only when the order has a coupon id; INVISIBLE keeps its
            // space.
            String couponId = myGoodsOrderData.getCouponId();
            if (couponId != null) {
                orderDetailQuanName.setVisibility(View.VISIBLE);
            } else {
                orderDetailQuanName.setVisibility(View.INVISIBLE);
            }

            String strOrderNo = myGoodsOrderData.getOrderNo();
            if (strOrderNo != null) {
                tvOrderID.setText(strOrderNo);
            }
            String strCreateTime = myGoodsOrderData.getCreateTime();
            if (strCreateTime != null) {
                tvOrderTime.setText(strCreateTime);
            }
            String strOrderNum = myGoodsOrderData.getGoodsNumber();
            if (strOrderNum != null) {
                // Quantity is shown with a leading asterisk, e.g. 3 becomes "*3".
                tvOrderNum.setText("*" + strOrderNum);
            }
            // Uses the same pay amount as the total price label above.
            String strOrderPrice = myGoodsOrderData.getPayAmount();
            if (strOrderPrice != null) {
                strOrderPrice = PriceUtils.un0(strOrderPrice);
                tvOrderPrice.setText("￥" + strOrderPrice);
            }

            String strCouponType = myGoodsOrderData.getCouponType();
            if (strCouponType != null) {
                // The coupon type chooses one of three text formats; any other type leaves the
                // coupon text as it was.
                if (IConstant.couponTypeFullReduction.equals(strCouponType)) {
                    String strVaule = myGoodsOrderData.getMVaule();
                    String strPrice = myGoodsOrderData.getMPrice();

                    if (strVaule != null && strPrice != null) {
                        strVaule = PriceUtils.un0(strVaule);
                        strPrice = PriceUtils.un0(strPrice);
                        // With values of 100 and 20 after PriceUtils.un0, the text reads
                        // "满100元，立减20元" (spend 100, get 20 off).
                        tvOrderCouponData.setText("满" + strPrice + "元，立减" + strVaule + "元");
                    }
                } else if (IConstant.couponTypeNowReduction.equals(strCouponType)) {
                    String strVaule = myGoodsOrderData.getlValue();
                    if (strVaule != null) {

                        // The instant-reduction value goes through PriceUtils.stringSplit, not
                        // un0.
                        strVaule = PriceUtils.stringSplit(strVaule);
                        tvOrderCouponData.setText("立减" + strVaule);
                    }
                } else if (IConstant.couponTypeDiscount.equals(strCouponType)) {
                    if (IConstant.couponTypeDiscount.equals(strCouponType)) {
                        String strVaule = myGoodsOrderData.getDValue();
                        if (strVaule != null) {

                            Double intVaule = Double.valueOf(strVaule);
                            // The discount value is divided by ten and printed as a double: "85"
                            // gives "8.5折", and "80" gives "8.0折". A non-numeric value throws
                            // NumberFormatException.
                            intVaule = intVaule / 10;
                            tvOrderCouponData.setText(intVaule + "折");
                        }
                    }

                }
            }

            // Reset on every refresh; only the unpaid branch shows it again, and only the branches
            // that give the status button a target set one.
            btnNowBay.setVisibility(View.GONE);
            // The paid layout is visible by default; only the unpaid branch swaps it for the pay
            // button.
            layoutIdBay.setVisibility(View.VISIBLE);
            mBtnType.setOnClickListener(null);
            String status = myGoodsOrderData.getStatus();
            if (status != null) {
                // Paid but unused: the button opens the refund request with the intent's order
                // number and goods order id, and the coupon list shows the order's coupons.
                if (IConstant.intentOrderHasPaying.equals(status)) {
                    //已支付代⽤⽤券
                    strStatus = IConstant.intentOrderAwaitUse;
                    // This second assignment is the label the button shows, the literal '申请退款'.
                    strStatus = "申请退款";

                    mBtnType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showRefund(OrderDetailActivity.this, orderNum, goodsOrderId);
                        }
                    });
                    orderCouponBaseAdapter.updateData(myGoodsOrderData.getCoupons());
                    lvCouponNumShow.setVisibility(View.VISIBLE);
                } else if (IConstant.intentOrderNotPaying.equals(status)) {
                    //未付款代⽀支付
                    strStatus = IConstant.intentOrderNowPay;
                    // Unpaid: both the status button and the large pay button open payment
                    // confirmation with the whole order. Setting btnNowBay's listener replaces the
                    // debouncing one from the binder.
                    mBtnType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showConfirmPay(OrderDetailActivity.this, myGoodsOrderData, myGoodsOrderData.getGoodsOrderId());
                        }
                    });
                    // The pay button takes the paid layout's place, and the coupon list is hidden.
                    btnNowBay.setVisibility(View.VISIBLE);
                    layoutIdBay.setVisibility(View.GONE);
                    btnNowBay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showConfirmPay(OrderDetailActivity.this, myGoodsOrderData, myGoodsOrderData.getGoodsOrderId());
                        }
                    });
                    lvCouponNumShow.setVisibility(View.GONE);

                } else if (IConstant.intentOrderNowRefund.equals(status)) {
                    //退款中代⽀支退款
                    strStatus = IConstant.intentOrderRefund;
                    // Refunding and refunded orders (this branch and the next) show the
                    // refund-detail row, whose tap reaches onClick; neither branch sets a
                    // status-button action.
                    layoutRefundDetail.setVisibility(View.VISIBLE);
                    orderCouponBaseAdapter.updateData(myGoodsOrderData.getCoupons());
                    lvCouponNumShow.setVisibility(View.VISIBLE);

                } else if (IConstant.intentOrderRefundMoney8.equals(status)) {
                    //已退款代退款
                    strStatus = IConstant.intentOrderRefund;
                    layoutRefundDetail.setVisibility(View.VISIBLE);
                    orderCouponBaseAdapter.updateData(myGoodsOrderData.getCoupons());
                    lvCouponNumShow.setVisibility(View.VISIBLE);
                } else if (IConstant.intentOrderWeatEvaluation.equals(status)) {
                    //待评价代评价

                    mBtnType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showOrderComment(OrderDetailActivity.this, myGoodsOrderData);

                        }
                    });
                    // Awaiting review: the button opens the comment screen with the loaded order
                    // and is labelled '评价'.
                    orderCouponBaseAdapter.updateData(myGoodsOrderData.getCoupons());
                    lvCouponNumShow.setVisibility(View.VISIBLE);
                    strStatus = "评价";
                } else if (IConstant.intentOrderComplete.equals(status)) {
                    // The completed branch and the intentOrderOldRefund4 branch only set a label
                    // and show coupons; the latter also shows the refund-detail row.
                    orderCouponBaseAdapter.updateData(myGoodsOrderData.getCoupons());
                    strStatus = IConstant.intentOrderOldComplete;
                    lvCouponNumShow.setVisibility(View.VISIBLE);
                } else if (IConstant.intentOrderOldRefund4.equals(status)) {
                    layoutRefundDetail.setVisibility(View.VISIBLE);
                    lvCouponNumShow.setVisibility(View.VISIBLE);
                    orderCouponBaseAdapter.updateData(myGoodsOrderData.getCoupons());
                    strStatus = IConstant.intentOrderOldRefund;
                } else if (IConstant.intentOrderCancel5.equals(status)) {
                    // Cancelled orders hide the coupon list and leave the status button without an
                    // action.
                    strStatus = IConstant.intentOrderCancel;
                    lvCouponNumShow.setVisibility(View.GONE);
                }
                mBtnType.setText(strStatus);
            }
        }
    }


    /**
     * 初始化UI
     */
    private void initUI() {
        mTvTopTitle.setText("订单详情");

        // A pull re-fetches both the order and the merchant; only the order response ends the
        // refresh animation.
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestMyGoodsOrderDetail();
                requestMerchantDetail();
            }
        });
    }

    /**
     * 初始化ListView
     */
    private void initlvCoupon() {
        // The adapter starts on the empty list and is filled through updateData in refreshUI.
        orderCouponBaseAdapter = new OrderCouponBaseAdapter(myGoodOrderCouponDataList, this);
        lvCouponNumShow.setAdapter(orderCouponBaseAdapter);
        lvCouponNumShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps before the order has loaded, or on an order with no coupons, are ignored.
                if (myGoodsOrderData == null) return;
                if (myGoodsOrderData.getCoupons().size() == 0) return;
                // The tapped coupon is read by position from the order's current coupon list.
                myGoodOrderCouponDataList = myGoodsOrderData.getCoupons();

                if (myGoodOrderCouponDataList.size() < position) return;

                RequestMyGoodsOrderDetailDataCoupon myCouponData = myGoodOrderCouponDataList.get(position);
                String status = myCouponData.getStatus();
                if (status != null) {
                    // Only status "0" acts, opening the success screen with the order and the
                    // tapped position; "1" to "3" and any other value do nothing.
                    if ("0".equals(status)) {
                        UIHelper.showOrderSuccess(OrderDetailActivity.this, myGoodsOrderData, position);
                    } else if ("1".equals(status)) {

                    } else if ("2".equals(status)) {
                    } else if ("3".equals(status)) {
                    }
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The three ids are read once per creation; a missing extra leaves its field null.
        application = (MyApplication) getApplication();
        Intent intent = getIntent();
        orderNum = intent.getStringExtra(IConstant.intentOrderNo);
        merchantId = intent.getStringExtra(IConstant.intentMerchantId);
        goodsOrderId = intent.getStringExtra(IConstant.intentGoodsOrderId);
    }

    /**
     * The listed views reach this method through the binder, which wraps each one in a debouncing
     * listener.
     */
    @OnClick({R.id.btnBack, R.id.btnIsCall, R.id.layout_refund_detail, R.id.btnGPS, R.id.btn_now_bay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                this.finish();
                break;
            case R.id.btnIsCall:
                ShareCallPhonePopup();
                break;
            case R.id.layout_refund_detail:
                // Uses the order number from the loaded order rather than the intent extra.
                String orderNo = myGoodsOrderData.getOrderNo();
                UIHelper.showRefundDetail(OrderDetailActivity.this, orderNo, myGoodsOrderData.getGoodsOrderId());
                break;
            case R.id.btnGPS:
                locate();
                break;

        }
    }

    /**
     * 打电话PopupWindow
     */
    private void ShareCallPhonePopup() {
        // A new popup is built on every tap, and its buttons route back here by view id.
        shareCallPhone = new ShareCallPhone(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnCallSJKF:
                        //商家客服
                        btnCallSJKF();
                        break;
                    case R.id.btnCallPTKF:
                        //平台客服
                        btnCallPTKF();
                        break;
                    case R.id.btnON:
                        //消失
                        shareCallPhone.dismiss();
                        break;
                }
            }
        });
        // Shown centered; the back button serves as the parent view whose window hosts the popup.
        shareCallPhone.showAtLocation(findViewById(R.id.btnBack), Gravity.CENTER, 0, 0);
        // The platform-service button is hidden right after showing, so the merchant call and
        // close buttons are what remain.
        shareCallPhone.setbtnCallPTKFVisibility(View.GONE);
    }

    /**
     * 开启商家客服
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void btnCallSJKF() {
        // Dismisses first so the popup closes even when there is no merchant data or no number.
        shareCallPhone.dismiss();
        if (merchantDetailData == null) return;
        String mobile = merchantDetailData.getMobile();
        if (mobile != null) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
            // Dials the merchant's own mobile only when Utils.isHavePhone returns true.
            if (Utils.isHavePhone(this)) {
                startActivity(intent);
            }
        }
    }

    /**
     * 开启平台客服
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void btnCallPTKF() {
        shareCallPhone.dismiss();
        if (merchantDetailData == null) return;
        // Uses the platform service number getKfmobile rather than the merchant mobile.
        String mobile = merchantDetailData.getKfmobile();
        if (mobile != null) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
            // The call starts only when CALL_PHONE is already granted; otherwise the tap does
            // nothing.
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                if (Utils.isHavePhone(this)) {
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 打开定位
     */
    private void locate() {
        // The dialog opens even without data. Positions are passed only when both the main
        // screen's last location and the merchant data exist.
        DialogLocate locate = new DialogLocate(this);
        AMapLocation loc = MainActivity.getAMapLocation();
        if (loc != null && merchantDetailData != null) {
            // Argument order is merchant name, merchant longitude, merchant latitude, user
            // longitude, user latitude, all as strings.
            locate.putData(merchantDetailData.getMerchantName(), merchantDetailData.getLng(),merchantDetailData.getLat(), loc.getLongitude() + "", loc.getLatitude() + "");
        }
        locate.show();
    }

    /**
     * 拨打电话
     */
    private void call() {
        // Picks how to call from the merchant's isCallCenter flag: a platform callback request, or
        // a direct dial after confirmation. Any other value, or a missing mobile, does nothing.
        if (merchantDetailData == null) return;
        String isCallCenter = merchantDetailData.getIsCallCenter();
        if (IConstant.isCallCenterYES.equals(isCallCenter)) {
            //已开通平台拨打

            dialogIsPlatform();

        } else if (IConstant.isCallCenterNO.equals(isCallCenter)) {
            //未开通商家拨打
            String mobile = merchantDetailData.getMobile();
            if (mobile != null) {
                dialogIsContact(mobile);
            }
        }
    }

    /**
     * 已开通商家确实拨打电话Dialog
     *
     * @param callNum
     */
    private void dialogIsContact(final String callNum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否拨打 " + callNum);
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @TargetApi(23)
            public void onClick(DialogInterface dialog, int which) {
                // Dials the confirmed number through ACTION_CALL when Utils.isHavePhone(mContext)
                // is true, then closes the dialog either way.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callNum));
                if (Utils.isHavePhone(mContext)) {
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 已开通平台拨打电话Dialog
     */
    private void dialogIsPlatform() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("立马联系您？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Confirming sends a GovAffairs request to requestCallPlatform and toasts
                // '呼叫成功，请稍后' or the error code; network errors are ignored.
                HTTPUtils.requesDataAES(OrderDetailActivity.this, new GovAffairs(), RequestACT.requestCallPlatform, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                            ToastUtils.show(OrderDetailActivity.this, "呼叫成功，请稍后");
                        } else {
                            ToastUtils.showErrorCode(OrderDetailActivity.this, resultCode);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                });
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored even when their code is 1002.
        if (data == null) return;
        switch (resultCode) {
            // Result code 1002 reloads both parts behind a progress dialog, which the order
            // response closes.
            case 1002:
                //刷新
                showDialog();
                requestMyGoodsOrderDetail();
                requestMerchantDetail();
                break;

        }
    }
}

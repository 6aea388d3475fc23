/*
 * Shows one convenience-service order. onCreate binds the views, initData reads the order number
 * and id from the launching Intent, and requestMyBminorderDetail posts them through HTTPUtils,
 * parses the reply with gson and passes the data to changeUI. changeUI fills the views and uses
 * the numeric status to choose each action button's label, colour and listener, which lead to
 * urging, a confirmed cancel or payment. Back, a successful payment and request code 4 in
 * onActivityResult all finish with RESULT_CANCELED and intentNotify set to true.
 */
package com.dw.bianmin.activity.bMinOrder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DialogBMPayPrice;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.customviews.CustomViewGridView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestBminserviceDataList;
import com.dw.bianmin.utils.Gson.RequestMyBminorderDataDetail;
import com.dw.bianmin.utils.Gson.RequestMyBminorderDetail;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.Serializable.BminUrge;
import com.dw.bianmin.utils.Serializable.MyBminorderDetail;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.requestData.PayBminOrder;

import java.util.List;

public class BMOrderDetailActivity extends BaseActivity {

    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.tvBMBusinessName)
    TextView tvBMBusinessName;
    @Bind(R.id.imBMBusinessLogo)
    ImageView imBMBusinessLogo;
    @Bind(R.id.tvBMBusinessTile)
    TextView tvBMBusinessTile;
    @Bind(R.id.tvBMBusinessState)
    TextView tvBMBusinessState;
    @Bind(R.id.tvBMBusinessStateTitle)
    TextView tvBMBusinessStateTitle;
    @Bind(R.id.gvBminservice)
    CustomViewGridView gvBminservice;
    @Bind(R.id.etName)
    TextView etName;
    @Bind(R.id.etTel)
    TextView etTel;
    @Bind(R.id.etAddress)
    TextView etAddress;
    @Bind(R.id.btnChooseTime)
    Button btnChooseTime;
    @Bind(R.id.tvNoteData)
    TextView tvNoteData;
    @Bind(R.id.btnReminder)
    Button btnReminder;
    @Bind(R.id.btnPay)
    Button btnPay;
    @Bind(R.id.tv_orderID)
    TextView tvOrderID;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_actual_price)
    TextView tvActualPrice;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    /**
     * Both ids come from the launching Intent and are reused by the cancel and payment requests.
     * Urging instead takes its values from the loaded detail.
     */
    private String orderNo;
    private String bminOrderId;
    /**
     * Set only by a successful detail response. requestPayBminOrder reads its content, so payment
     * must not start before that response arrives.
     */
    public RequestMyBminorderDataDetail myBminOrderDetailData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmorder_detail);
        // Binding must follow setContentView so the required ids exist. It also installs the click
        // routing that changeUI later overrides for the two action buttons.
        ButterKnife.bind(this);
        tvTopTitle.setText("订单详情");
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra(IConstant.intentOrderNo);
        bminOrderId = intent.getStringExtra(IConstant.intentBminOrderId);
        // Without an order number no request is made and the views keep their layout defaults.
        // bminOrderId may still be null and is sent as it is.
        if (orderNo != null) {
            requestMyBminorderDetail();
        }
    }

    /***
     * 请求 便民订单明细
     */
    private void requestMyBminorderDetail() {
        // The loading dialog is dismissed in both the success and the error callback, so each
        // showDialog here is paired with one dismissDialog.
        showDialog();
        MyBminorderDetail myBMOrderDetail = new MyBminorderDetail();
        myBMOrderDetail.setOrderNo(orderNo);
        myBMOrderDetail.setBminOrderId(bminOrderId);
        HTTPUtils.requesDataAES(this, myBMOrderDetail, RequestACT.requestMyBminorderDetail, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismissDialog();
                        // The reply is parsed twice: first only for the result code, then, on
                        // success, as the full detail type whose data goes to changeUI.
                        JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                            myBminOrderDetailData = gson.fromJson(response, RequestMyBminorderDetail.class).getData();
                            changeUI(myBminOrderDetailData);
                        } else {
                            ToastUtils.showErrorCode(BMOrderDetailActivity.this, jsonResultCode);
                        }
                    }
                }

                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        dismissDialog();
                        volleyError.toString();
                        ToastUtils.show(BMOrderDetailActivity.this, "网络异常，订单加载失败");
                    }
                });
    }

    /***
     * 切换界面
     *
     */
    private void changeUI(final RequestMyBminorderDataDetail myBminOrderDetailData) {
        // A success reply carrying no data leaves the screen unchanged.
        if (myBminOrderDetailData != null) {
            tvBMBusinessName.setText(myBminOrderDetailData.getMerchantName());
            UilDownloaderImage.downLoaderImageNoDisplayer(myBminOrderDetailData.getIconUrl(), imBMBusinessLogo);
            tvBMBusinessTile.setText(getBminServiceData(myBminOrderDetailData.getBminServiceList()));
            etName.setText(myBminOrderDetailData.getName());
            etTel.setText(myBminOrderDetailData.getTel());
            etAddress.setText(myBminOrderDetailData.getAddress());

            String startTime = myBminOrderDetailData.getBookingStartTime();
            String endTime = myBminOrderDetailData.getBookingEndTime();
            if (startTime.length() > 9) {
                startTime.substring(0, startTime.length() - 9);
            }
            if (endTime.length() > 8) {
                endTime.substring(endTime.length() - 8, endTime.length() - 3);
            }
            btnChooseTime.setText(myBminOrderDetailData.getBookingTime());
            tvNoteData.setText(myBminOrderDetailData.getContent());
            // Status arrives as a string, and a non-numeric value makes Integer.valueOf throw
            // NumberFormatException at this point.
            int status = Integer.valueOf(myBminOrderDetailData.getStatus());
            // Both buttons start from the neutral colour. Only the cases that attach a real action
            // switch that button to the green colour.
            btnReminder.setTextColor(getResources().getColor(R.color.tv_one));
            btnPay.setTextColor(getResources().getColor(R.color.tv_one));
            tvOrderID.setText(myBminOrderDetailData.getOrderNo());
            tvOrderTime.setText(myBminOrderDetailData.getCreateTime());
            tvActualPrice.setText(myBminOrderDetailData.getPrice() + " 元");
            // Default price label; only the completed case replaces it with the paid amount.
            tvOrderPrice.setText("待支付");
            // Resetting both buttons to no-op listeners discards the @OnClick routing and any
            // handlers from an earlier call, since changeUI runs again after a cancel reloads the
            // detail. A status with no case, or a case that attaches nothing, therefore leaves the
            // button inert.
            initOnclik(btnPay);
            initOnclik(btnReminder);
            switch (status) {
                // Awaiting acceptance: the reminder button urges the merchant with the detail's
                // ids, and the other button opens the cancel confirmation.
                case 0:
                    /** 待接单 **/
                    btnReminder.setText("催单");
                    btnPay.setText("取消订单");
                    btnReminder.setTextColor(getResources().getColor(R.color.tv_lvse));
                    btnPay.setTextColor(getResources().getColor(R.color.tv_lvse));
                    btnReminder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestBminUrge(myBminOrderDetailData.getOrderNo(), myBminOrderDetailData.getBminOrderId());
                        }
                    });
                    btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnIsQuxiaoDialog();
                        }
                    });
                    tvBMBusinessState.setText("等待商户接单");
                    tvBMBusinessStateTitle.setText("若长时间未接单,请手动催单或取消订单");
                    break;
                // Accepted: only urging is active, and btnPay keeps the no-op listener set above
                // despite its label.
                case 1:
                    /** 待上门 **/
                    btnReminder.setText("催单");
                    btnPay.setText("付款");
                    btnReminder.setTextColor(getResources().getColor(R.color.tv_lvse));
                    btnReminder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestBminUrge(myBminOrderDetailData.getOrderNo(), myBminOrderDetailData.getBminOrderId());
                        }
                    });
                    tvBMBusinessState.setText("客户接单");
                    tvBMBusinessStateTitle.setText("商户已接单，将尽快安排上门服务,请保持电话畅通");
                    break;

                // Awaiting payment: online payment goes to UIHelper.showBMConfirmPay with the
                // order number, goods order id and service order id, while offline payment opens
                // DialogBMPayPrice.
                case 2:
                    /** 待付款 **/
                    btnReminder.setText("线下支付");
                    btnPay.setText("线上支付");
                    btnPay.setTextColor(getResources().getColor(R.color.tv_lvse));
                    btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showBMConfirmPay(BMOrderDetailActivity.this
                                    , myBminOrderDetailData.getOrderNo()
                                    , myBminOrderDetailData.getGoodsOrderId()
                                    , myBminOrderDetailData.getBminOrderId());
                        }
                    });
                    btnReminder.setTextColor(getResources().getColor(R.color.tv_lvse));
                    btnReminder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new DialogBMPayPrice(BMOrderDetailActivity.this).show();
                        }
                    });
                    tvBMBusinessState.setText("等待支付");
                    tvBMBusinessStateTitle.setText("商户已上门，等待付款");
                    break;
                // Cases 3 to 5 attach no action, so both buttons stay inert and only their labels
                // and grey backgrounds change.
                case 3:
                    /** 已完成 **/
                    tvOrderPrice.setText(myBminOrderDetailData.getPayAmount() + " 元");
                    btnReminder.setText("线上支付");
                    btnReminder.setBackgroundColor(getResources().getColor(R.color.btnNuColock));
                    btnPay.setText("线下支付");
                    btnPay.setBackgroundColor(getResources().getColor(R.color.btnNuColock));
                    tvBMBusinessState.setText("订单已完成");
                    tvBMBusinessStateTitle.setText("订单已完成");
                    break;
                case 4:
                    /** 已取消 **/
                    btnReminder.setText("线上支付");
                    btnPay.setText("线下支付");
                    btnReminder.setBackgroundColor(getResources().getColor(R.color.btnNuColock));
                    btnPay.setBackgroundColor(getResources().getColor(R.color.btnNuColock));
                    initOnclik(btnPay);
                    initOnclik(btnReminder);
                    tvBMBusinessState.setText("订单已取消");
                    tvBMBusinessStateTitle.setText("订单已取消");
                    break;
                case 5:
                    /** 拒绝接单 **/
                    btnReminder.setText("线上支付");
                    btnPay.setText("线下支付");
                    btnReminder.setBackgroundColor(getResources().getColor(R.color.btnNuColock));
                    btnPay.setBackgroundColor(getResources().getColor(R.color.btnNuColock));
                    tvBMBusinessState.setText("商户已拒接接单");
                    tvBMBusinessStateTitle.setText("商户已拒接接单");
                    break;
            }
        }
    }

    /***
     * 点击了取消 弹出是否确定取消框
     **/
    private void btnIsQuxiaoDialog() {
        // Cancellation happens only through the positive button; the negative button just
        // dismisses the dialog and leaves the order untouched.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否取消订单");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                requestBminCancelOrder();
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

    /***
     * 请求 取消订单
     **/
    private void requestBminCancelOrder() {
        // Cancel reuses the urge request type, filled from the activity's stored ids rather than
        // from the loaded detail.
        BminUrge bminUrge = new BminUrge();
        bminUrge.setOrderNo(orderNo);
        bminUrge.setBminOrderId(bminOrderId);
        HTTPUtils.requesDataAES(this, bminUrge, RequestACT.requestBminCancelOrder, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismissDialog();
                        JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                            ToastUtils.show(BMOrderDetailActivity.this,"取消成功");
                            // Reloading after a successful cancel makes changeUI redraw the screen
                            // for the new status and reset both buttons' listeners.
                            requestMyBminorderDetail();
                        } else {
                            ToastUtils.showErrorCode(BMOrderDetailActivity.this, jsonResultCode);
                        }
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        dismissDialog();
                        ToastUtils.show(BMOrderDetailActivity.this, "网络异常，取消订单失败");
                    }
                });
    }

    /**
     * Only the back controls are handled here. Clicks on btnReminder and btnPay fall through to
     * default, and those buttons get their working listeners in changeUI.
     */
    @OnClick({R.id.btnReminder, R.id.btnPay, R.id.imIsShowBack, R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imIsShowBack:
            case R.id.btnBack:
                Intent intent = new Intent();
                intent.putExtra(IConstant.intentNotify, true);
                // As on payment success and in onActivityResult, the result is RESULT_CANCELED
                // carrying intentNotify true.
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /***
     * 请求 便民催单
     ***/
    private void requestBminUrge(String orderNo, String bminOrderId) {
        // Urging shows no loading dialog. A failed result shows the server message from getMsg
        // instead of the error-code toast used by the other requests.
        BminUrge bminUrge = new BminUrge();
        bminUrge.setOrderNo(orderNo);
        bminUrge.setBminOrderId(bminOrderId);
        HTTPUtils.requesDataAES(this, bminUrge, RequestACT.requestBminUrge, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JsonResultCode resultDate = gson.fromJson(response, JsonResultCode.class);
                        String code = resultDate.getResultCode();
                        if (RequestDataArray.requestIsSuccess.equals(code)) {
                            ToastUtils.show(BMOrderDetailActivity.this, "催单成功，请稍等");
                        } else {
                            ToastUtils.show(resultDate.getMsg());
                        }
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtils.show(BMOrderDetailActivity.this, "网络异常，催单失败");
                    }
                });
    }

    /***
     * 请求 支付便民订单
     */
    public void requestPayBminOrder(String price) {
        // Public entry point that takes the amount as a string. It reads myBminOrderDetailData, so
        // the detail must already have loaded.
        showDialog();
        PayBminOrder payBminOrder = new PayBminOrder();
        payBminOrder.setOrderNo(orderNo);
        // The pay type is the constant string "4" for every payment sent from here.
        payBminOrder.setPayType("4");
        payBminOrder.setContent(myBminOrderDetailData.getContent());
        payBminOrder.setPayAmount(price);
        payBminOrder.setBminOrderId(bminOrderId);
        // On success the screen closes with the notify extra. On a network error only the loading
        // dialog is dismissed.
        HTTPUtils.requesDataAES(this, payBminOrder, RequestACT.requestPayBminOrder, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismissDialog();
                        JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                            ToastUtils.show(BMOrderDetailActivity.this, "支付成功");
                            Intent huiDiaoIntent = new Intent();
                            huiDiaoIntent.putExtra(IConstant.intentNotify, true);
                            setResult(RESULT_CANCELED, huiDiaoIntent);
                            finish();
                        } else {
                            ToastUtils.showErrorCode(BMOrderDetailActivity.this, jsonResultCode);
                        }
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        dismissDialog();
                    }
                });
    }

    /**
     * Joins service names, adding two trailing spaces after each name and "+ " before each name
     * after the first. For names A and B, i=0 gives "A  " and i=1 appends "+ B  ", so the result
     * is "A  + B  ". An empty list yields the empty string.
     */
    private String getBminServiceData(List<RequestBminserviceDataList> bminServiceList) {
        String bminServiceData = "";
        for (int i = 0; i < bminServiceList.size(); i++) {
            if (i != 0) {
                bminServiceData = bminServiceData + "+ " + bminServiceList.get(i).getServiceName() + "  ";
            } else {
                bminServiceData = bminServiceData + bminServiceList.get(i).getServiceName() + "  ";
            }
        }
        return bminServiceData;
    }

    /**
     * 初始化
     **/
    private void initOnclik(View reminder) {
        // The empty listener replaces any earlier one, leaving the view clickable but doing
        // nothing.
        reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 closes this screen with the notify extra whatever resultCode and data
        // are; super still runs afterwards for every code.
        if (requestCode == 4) {
            Intent intent = new Intent();
            intent.putExtra(IConstant.intentNotify, true);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

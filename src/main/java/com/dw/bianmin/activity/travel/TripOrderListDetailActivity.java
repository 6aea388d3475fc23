/*
 * Shows one trip order's details and the actions its status allows. onCreate takes orderNo and
 * orderId from the intent and sets the hotline label from a cached wallet JSON. Every onResume
 * re-requests the order, and chuangUI renders the parsed triporderDetailData. Its status switch
 * gives the bottom button its text and listener and sets isBrnQrcode, isCanTripPhoto and
 * isShowPosition, which the click handlers read to decide whether a tap opens the QR popup, the
 * call dialog or the map. Sending the trip to the phone pairs a request with a 60-second countdown
 * on mHandler, gated by getCodesIsBtn.
 */
package com.dw.bianmin.activity.travel;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dw.bianmin.ui.popup.TripPayQrcode;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestTriporderDetail;
import com.dw.bianmin.utils.Gson.RequestTriporderDetailData;
import com.dw.bianmin.utils.Gson.RequestWallet;
import com.dw.bianmin.utils.Gson.RequestWalletData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SPUtils;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.requestData.TripOrderList;

/**
 * gson, showDialog and dismissDialog are not declared here and are inherited through BaseActivity.
 */
public class TripOrderListDetailActivity extends BaseActivity {
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.im_logo)
    ImageView imLogo;//头像
    @Bind(R.id.tvName)
    TextView tvName;//姓名
    @Bind(R.id.im_sex)
    ImageView imSex;//性别
    @Bind(R.id.tvCarNo)
    TextView tvCarNo;//车牌号
    @Bind(R.id.tvCarColor)
    TextView tvCarColor;//车辆颜色
    @Bind(R.id.tvUpCradAddress)
    TextView tvUpCradAddress;//上车地点
    @Bind(R.id.tvEndCradAddress)
    TextView tvEndCradAddress;//下车地点
    @Bind(R.id.tvDate)
    TextView tvDate;//日期
    @Bind(R.id.tvOrderNo)
    TextView tvOrderNo;//订单编号
    @Bind(R.id.tvPrice)
    TextView tvPrice;//票价
    @Bind(R.id.tvOrderStatus)
    TextView tvOrderStatus;//订单状态
    @Bind(R.id.tvOrderDate)
    TextView tvOrderDate;//下单时间
    /**
     * A TextView despite its name: its text becomes the hotline label, and a tap opens the hotline
     * call dialog.
     */
    @Bind(R.id.btn_photo)
    TextView btn_photo;//客服热线
    @Bind(R.id.tvRemark)
    TextView tvRemark;//备注
    @Bind(R.id.btnTripGPS)
    ImageView btnTripGPS;//行程轨迹
    @Bind(R.id.btn_trip_for_phone)
    Button btn_trip_for_phone;//发送行程到手机
    /**
     * chuangUI replaces its text, visibility and click listener on each render according to order
     * status.
     */
    @Bind(R.id.btnTripStarts)
    Button btnTripStarts;//底部行程状态按钮
    @Bind(R.id.btnTripPhoto)
    ImageView btnTripPhoto;//拨打电话
    /**
     * Visible for statuses 2 to 6 and hidden for 1 and 7; a tap does nothing unless isBrnQrcode is
     * set.
     */
    @Bind(R.id.btn_qrcode)
    LinearLayout btn_qrcode;
    /**
     * Made INVISIBLE while a detail request is in flight and VISIBLE once chuangUI renders; it
     * stays invisible if the request fails.
     */
    @Bind(R.id.ll_trip_data)
    LinearLayout ll_trip_data;
    /**
     * Order keys; onCreate overwrites these empty defaults with null when an extra is absent, and
     * initData treats null like empty.
     */
    private String orderNo = "";
    private String orderId = "";
    /**
     * isBrnQrcode, isShowPosition and isCanTripPhoto gate the QR, map and call taps; all start
     * false, so none of those actions works before the first successful load.
     */
    private boolean isBrnQrcode = false;
    private boolean isCanTripGPS = false;
    private boolean isShowPosition = false;
    private boolean isCanTripPhoto = false;
    /**
     * Last successfully loaded detail; the call, map and QR handlers dereference it, and their
     * flags become true only after a load.
     */
    private RequestTriporderDetailData triporderDetailData;
    /**
     * Customer hotline taken from the cached wallet JSON; null until a cached value holding it is
     * found.
     */
    private String plat_kfmobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_order_list_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderNo = intent.getStringExtra(IConstant.intentOrderNo);
        orderId = intent.getStringExtra("orderId");
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume, not once, refreshes the status after the user returns from
        // screens opened here, such as the refund ones.
        initData();
    }

    /**
     * 初始化UI界面
     */
    private void initUI() {
        tvTopTitle.setText("订单详情");
        // The cache holds a wallet response as JSON; a null or empty string skips parsing and
        // leaves plat_kfmobile as it was.
        String strScoreAndRate = SPUtils.getScoreAndRate(MyApplication.getInstance());
        if (strScoreAndRate != null && !"".equals(strScoreAndRate)) {
            RequestWallet requestWallet = gson.fromJson(strScoreAndRate, RequestWallet.class);
            RequestWalletData data = requestWallet.getData();
            plat_kfmobile = data.getPlat_kfmobile();
        }

        // With no cached number, the label keeps its layout text and requestConfig is called;
        // the hotline button reads the cache again. While it is still missing, the dialog passes
        // null to callNum, which does nothing.
        if (plat_kfmobile == null) {
            HTTPUtils.requestConfig();
        } else {
            btn_photo.setText("客服热线 " + plat_kfmobile);
        }

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both keys must be non-empty; otherwise no request is made and the detail area keeps
        // whatever state it had.
        if (orderNo != null && orderNo.length() > 0 && orderId != null && orderId.length() > 0) {
            requestMyOrderInfo(orderNo, orderId);
        }
    }

    /**
     * 请求数据
     *
     * @param orderNo
     */
    private void requestMyOrderInfo(String orderNo, final String orderId) {
        // The progress dialog opened here is closed on every path: by chuangUI on success, in the
        // error-code branch, and in the error listener.
        showDialog();
        TripOrderList orderDetail = new TripOrderList();
        orderDetail.setOrderNo(orderNo);
        orderDetail.setOrderId(orderId);
        // INVISIBLE keeps the area's space in the layout while its old content is hidden during
        // the request.
        ll_trip_data.setVisibility(View.INVISIBLE);
        HTTPUtils.requesDataAES(this, orderDetail, RequestACT.requestMyOrderInfo, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The body is parsed twice: first only for its result code, then, when that equals
                // the success code, into the full detail type.
                JsonResultCode requestResultCode = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(requestResultCode.getResultCode())) {
                    RequestTriporderDetail orderDetail = gson.fromJson(s, RequestTriporderDetail.class);
                    triporderDetailData = orderDetail.getData();
                    chuangUI(triporderDetailData);
                } else {
                    ToastUtils.showErrorCode(TripOrderListDetailActivity.this, requestResultCode);
                    dismissDialog();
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
     * 网络请求数据返回之后生成UI
     *
     * @param triporderDetailData
     */
    private void chuangUI(RequestTriporderDetailData triporderDetailData) {
        ll_trip_data.setVisibility(View.VISIBLE);
        dismissDialog();
        tvName.setText(triporderDetailData.getRealName());
        // Gender "0" and "1" each pick one icon; any other value sets nothing, so the icon from an
        // earlier render or the layout remains.
        if ("0".equals(triporderDetailData.getGender())) {
            imSex.setBackground(getResources().getDrawable(R.drawable.icon_trip_sex_nv));
        } else if ("1".equals(triporderDetailData.getGender())) {
            imSex.setBackground(getResources().getDrawable(R.drawable.icon_trip_sex_nan));
        }
        tvCarNo.setText(" · " + triporderDetailData.getCarNo());
        tvRemark.setText(triporderDetailData.getRemark());
        tvCarColor.setText(triporderDetailData.getCarColor() + " · " + triporderDetailData.getCarBrand());
        tvUpCradAddress.setText(triporderDetailData.getStartPlace());
        tvEndCradAddress.setText(triporderDetailData.getEndPlace());
        tvDate.setText("出发时间:" + triporderDetailData.getDate() + " " + triporderDetailData.getTime());
        tvOrderNo.setText("订单号:" + triporderDetailData.getOrderNo());
        // Fields are joined by concatenation, so a price of "12.5" renders as 支付金额:12.5元, and a
        // null value prints as the word null.
        tvPrice.setText("支付金额:" + triporderDetailData.getPrice() + "元");
        tvOrderDate.setText("下单时间:" + triporderDetailData.getCreateTime());
        UilDownloaderImage.downLoaderImageNoDisplayerHead(triporderDetailData.getAvatarUrl(), imLogo);
        //设置状态
        btn_trip_for_phone.setVisibility(View.GONE);
        isBrnQrcode = false;
        // Status must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException; values outside 1 to 7 match no case and leave the bottom button,
        // QR view and status text as an earlier render or the layout left them.
        switch (Integer.valueOf(triporderDetailData.getStatus())) {
            // An invisible view takes no taps, so a listener left on btnTripStarts from an earlier
            // render cannot fire here.
            case 1://待支付
                changeTripGPSImageUI(false);//GPS的图标是否可用
                changeTripPhotoImageUI(false);//拨打电话的图标是否可用
                isBrnQrcode = false;//判断是否可以出示二维码
                btn_qrcode.setVisibility(View.GONE);
                btnTripStarts.setVisibility(View.INVISIBLE);
                tvOrderStatus.setText("未支付");
                break;
            case 2://待上车
                changeTripGPSImageUI(false);//GPS的图标是否可用
                changeTripPhotoImageUI(true);//拨打电话的图标是否可用
                // Only this case sets isBrnQrcode to true (it is reset before the switch), so
                // btn_qricode shows a code only while waiting to board.
                isBrnQrcode = true;//判断是否可以出示二维码
                btn_qrcode.setVisibility(View.VISIBLE);
                btnTripStarts.setVisibility(View.VISIBLE);
                btnTripStarts.setText("退款");
                // Each case that shows the bottom button sets a new listener, replacing the one
                // from any earlier render.
                btnTripStarts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showTripApplyRefund(TripOrderListDetailActivity.this, orderNo, orderId);
                    }
                });
                btn_trip_for_phone.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("待上车");
                break;
            case 3://已上车
                changeTripGPSImageUI(true);//GPS的图标是否可用
                changeTripPhotoImageUI(true);//拨打电话的图标是否可用
                tvOrderStatus.setText("已上车");
                isBrnQrcode = false;//判断是否可以出示二维码
                // Visible here but inert, since isBrnQrcode is false; the same holds in cases 4 to
                // 6.
                btn_qrcode.setVisibility(View.VISIBLE);
                btnTripStarts.setVisibility(View.VISIBLE);
                btnTripStarts.setText("我已到达目的地");
                btnTripStarts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming calls requestOrderComplete; the other button only closes the
                        // dialog and leaves the order unchanged.
                        AlertDialog.Builder builder = new AlertDialog.Builder(TripOrderListDetailActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("是否已到达目的地:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestOrderComplete();
                            }
                        });
                        builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
                break;
            case 4://已完成
                changeTripGPSImageUI(false);//GPS的图标是否可用
                changeTripPhotoImageUI(false);//拨打电话的图标是否可用
                isBrnQrcode = false;//判断是否可以出示二维码
                btn_qrcode.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("已完成");
                btnTripStarts.setVisibility(View.INVISIBLE);
                break;
            case 5://退款中
                changeTripGPSImageUI(false);//GPS的图标是否可用
                changeTripPhotoImageUI(false);//拨打电话的图标是否可用
                btn_qrcode.setVisibility(View.VISIBLE);
                btnTripStarts.setVisibility(View.VISIBLE);
                btnTripStarts.setText("退款详情");
                tvOrderStatus.setText("退款中");
                btnTripStarts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退款详情
                        UIHelper.showTripOrderRefundDetail(TripOrderListDetailActivity.this, orderNo, orderId);
                    }
                });
                break;
            case 6://退款完成
                changeTripGPSImageUI(false);//GPS的图标是否可用
                changeTripPhotoImageUI(false);//拨打电话的图标是否可用
                btn_qrcode.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("退款完成");
                btnTripStarts.setVisibility(View.VISIBLE);
                btnTripStarts.setText("退款详情");
                btnTripStarts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showTripOrderRefundDetail(TripOrderListDetailActivity.this, orderNo, orderId);
                    }
                });
                break;
            case 7://已取消
                changeTripGPSImageUI(false);//GPS的图标是否可用
                changeTripPhotoImageUI(false);//拨打电话的图标是否可用
                tvOrderStatus.setText("已取消");
                btn_qrcode.setVisibility(View.GONE);
                btnTripStarts.setVisibility(View.INVISIBLE);
                break;
        }
        // Runs after the switch, so isShowPosition alone decides the GPS icon: "1" enables it even
        // where the status case disabled it, and any other value disables it. For example, status
        // 3 with isShowPosition "0" ends with icon_trip_detail_gps_no.
        if ("1".equals(triporderDetailData.getIsShowPosition())) {
            isShowPosition = true;
            changeTripGPSImageUI(isShowPosition);
        } else {
            isShowPosition = false;
            changeTripGPSImageUI(isShowPosition);
        }
    }

    /**
     * Reports arrival for the current order; on success it re-fetches the detail so chuangUI
     * re-renders with whatever status the server now returns. On a network error only the dialog
     * closes and the screen stays as it was.
     */
    private void requestOrderComplete() {
        showDialog();
        TripOrderList orderDetail = new TripOrderList();
        orderDetail.setOrderNo(orderNo);
        orderDetail.setOrderId(orderId);
        HTTPUtils.requesDataAES(this, orderDetail, RequestACT.requestOrderComplete, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Closed first; on success requestMyOrderInfo opens its own dialog for the reload.
                dismissDialog();
                JsonResultCode requestResultCode = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(requestResultCode.getResultCode())) {
                    ToastUtils.show("到达目的地成功");
                    requestMyOrderInfo(orderNo, orderId);
                } else {
                    ToastUtils.showErrorCode(TripOrderListDetailActivity.this, requestResultCode);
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
     * 改变行程轨迹按钮的背景
     *
     * @param isCanTripGPS 是否可以点击
     */
    private void changeTripGPSImageUI(boolean isCanTripGPS) {
        // Records the value and swaps the icon only; the view is never disabled, so taps still
        // reach onClick, which gates the map on isShowPosition.
        this.isCanTripGPS = isCanTripGPS;
        if (isCanTripGPS) {
            btnTripGPS.setBackground(getResources().getDrawable(R.drawable.icon_trip_detail_gps_ok));
        } else {
            btnTripGPS.setBackground(getResources().getDrawable(R.drawable.icon_trip_detail_gps_no));
        }
    }

    /**
     * 改变拨打电话按钮的背景
     *
     * @param isCanTripPhoto 是否可以点击
     */
    private void changeTripPhotoImageUI(boolean isCanTripPhoto) {
        // The value stored here is what btnTripPhoto checks before offering the driver call; it is
        // true only in statuses 2 and 3.
        this.isCanTripPhoto = isCanTripPhoto;
        if (isCanTripPhoto) {
            btnTripPhoto.setBackground(getResources().getDrawable(R.drawable.icon_trip_detail_photo_ok));
        } else {
            btnTripPhoto.setBackground(getResources().getDrawable(R.drawable.icon_trip_detail_photo_no));
        }
    }

    /**
     * Lists the seven ids whose taps the binder routes here; btnTripStarts is absent because
     * chuangUI gives it its own listener.
     */
    @OnClick({R.id.btnTripPhoto, R.id.btnBack, R.id.btnTripGPS, R.id.btn_qrcode, R.id.imIsShowBack, R.id.btn_trip_for_phone, R.id.btn_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTripPhoto://拨打电话
                btnTripPhoto(isCanTripPhoto);
                break;
            case R.id.btnTripGPS:
                btnTripGPS(isShowPosition);
                break;
            case R.id.btnBack:
            case R.id.imIsShowBack://返回
                finish();
                break;
            case R.id.btn_qrcode://出示二维码
                btn_qricode();
                break;
            case R.id.btn_trip_for_phone://发送行程到手机
                btn_trip_for_phone();
                break;
            case R.id.btn_photo://客服热线
                btnPlatKfMobile();
                break;
        }
    }

    /**
     * 拨打电话
     *
     * @param isCanTripPhoto
     */
    private void btnTripPhoto(boolean isCanTripPhoto) {
        // When the flag is false the tap is ignored without any feedback.
        if (isCanTripPhoto) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否拨打司机电话:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // triporderDetailData is non-null here, because only a successful render sets
                    // the flag true.
                    String mobile = triporderDetailData.getMobile();
                    callNum(mobile);
                }
            });
            builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * 拨打客服热线
     */
    private void btnPlatKfMobile() {
        // The hotline may have been fetched since the screen opened; if not, it is asked for again.
        initUI();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否拨打客服电话:");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Read when the user confirms, so the value found by the initUI call above is
                // used.
                String mobile = plat_kfmobile;
                callNum(mobile);
            }
        });
        builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 拨打相应的电话
     *
     * @param num 需要拨打的电话
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void callNum(String num) {
        // A null number is skipped. ACTION_CALL dials straight away instead of opening the dialer,
        // and the intent starts only when Utils.isHavePhone passes; any exception, such as a
        // SecurityException when the call permission is missing, is swallowed, so the tap just
        // does nothing.
        if (num != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Utils.isHavePhone(this)) {
                    startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 行程出轨迹
     *
     * @param isCanTripGPS
     */
    private void btnTripGPS(boolean isCanTripGPS) {
        // Passes the whole loaded detail to the map screen; when the flag is false the tap does
        // nothing.
        if (isCanTripGPS) {
            UIHelper.showAmapGpsArea(this, triporderDetailData);
        }
    }

    private void btn_qricode() {
        if (isBrnQrcode) {
            String qrcodePayUrl = "dwbm://" + triporderDetailData.getOrderNo() + ":" + triporderDetailData.getOrderId();
            TripPayQrcode tripPayQrcode = new TripPayQrcode(this, qrcodePayUrl);
            // The anchor view only supplies the window for showAtLocation; the popup is centred in
            // it with no offset.
            tripPayQrcode.showAtLocation(findViewById(R.id.tv_top_title), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * True while the send button may be used; false during the countdown, and set back to true
     * when the countdown ends or the server rejects the send.
     */
    private boolean getCodesIsBtn = true;

    /**
     * 发送行程到手机
     */
    private void btn_trip_for_phone() {
        // Taps during the countdown are ignored. The countdown starts before the request, so the
        // button shows the seconds left even if the request later fails.
        if (getCodesIsBtn) {
            getCodesIsBtn = false;
            time = 60;
            btnTime();
            requestOrderToMobile();
        }
    }

    /**
     * Seconds left, lowered by each tick of btnTime's runnable.
     */
    private int time = 0;
    /**
     * Created with the activity, so it posts to the main thread, where the runnable can update the
     * button.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick so it cannot run against the views of a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 时间显示方法
     */
    private void btnTime() {
        // The first tick comes after 10 ms and shows 59, then one tick per second follows.
        // Starting from 60, it reaches 0 after about 59 s and re-enables the button. If
        // getCodesIsBtn turns true earlier, the next tick ends the chain.
        // A chain still running from an earlier tap is dropped first, so only one counts down.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (!getCodesIsBtn) {
                    // The pre-decrement and assignment together lower time by one; for example, 60
                    // becomes 59 on the first tick.
                    time = --time;
                    btn_trip_for_phone.setText("还剩" + time + " 秒");
                    // At zero the label is restored and the gate reopens; otherwise the same
                    // runnable is posted again one second later.
                    if (time == 0) {
                        btn_trip_for_phone.setText("发送行程到手机");
                        getCodesIsBtn = true;
                    } else {
                        mHandler.postDelayed(this, 1000);
                    }
                }
            }
        }, 10);
    }

    /**
     * 网络请求发送行程到手机
     */
    private void requestOrderToMobile() {
        // Opens the progress dialog while the countdown is already running; both response paths
        // close it.
        showDialog();
        TripOrderList orderDetail = new TripOrderList();
        orderDetail.setOrderNo(orderNo);
        orderDetail.setOrderId(orderId);
        HTTPUtils.requesDataAES(this, orderDetail, RequestACT.requestOrderToMobile, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                JsonResultCode requestResultCode = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(requestResultCode.getResultCode())) {
                    ToastUtils.show("行程发送成功");
                } else {
                    // A rejected send reopens the gate and restores the label at once so the user
                    // can retry; a network error closes only the dialog, and the countdown runs
                    // on.
                    getCodesIsBtn = true;
                    btn_trip_for_phone.setText("发送行程到手机");
                    ToastUtils.showErrorCode(TripOrderListDetailActivity.this, requestResultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissDialog();
            }
        });
    }

}

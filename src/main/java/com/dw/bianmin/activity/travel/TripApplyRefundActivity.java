/*
 * Shows the refund form for one travel order. The order number and id come from the launching
 * intent. The screen then fetches the paid amount, service fee, refundable amount, an optional
 * hint, the list of reasons and whether refund is allowed. The user picks a reason, or types one
 * when the reason is marked as "other", and submits. On success the refund detail for the same
 * order opens. The list passed to the adapter, reasonList, is later indexed by the adapter's
 * selected position, so the two must stay in step.
 */
package com.dw.bianmin.activity.travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.TripRefundReasonListAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.customviews.CustomViewListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestRefundconfig;
import com.dw.bianmin.utils.Gson.RequestRefundconfigData;
import com.dw.bianmin.utils.Gson.RequestRefundconfigReasonList;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.TripOrderList;

import java.util.ArrayList;
import java.util.List;

public class TripApplyRefundActivity extends BaseActivity {

    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;//标题
    @Bind(R.id.imIsShowBack)
    ImageView imIsShowBack;//返回按钮
    @Bind(R.id.btnBack)
    ImageView btnBack;//返回按钮
    @Bind(R.id.tv_payAmount)
    TextView tvPayAmount;//支付金额
    @Bind(R.id.tv_serviceFee)
    TextView tvServiceFee;//手续费
    @Bind(R.id.tv_returnAmount)
    TextView tvReturnAmount;//最多可退
    @Bind(R.id.tv_reason)
    TextView tv_reason;//退款提示原因
    @Bind(R.id.lv_refund_reasonList)
    CustomViewListView lvRefundReasonList;//退款原因
    @Bind(R.id.ev_refund_apply)
    EditText evRefundApply;//申请原因
    @Bind(R.id.btn_refund)
    Button btn_refund;//确认按钮

    /**
     * Handed to the adapter's constructor, cleared before new reasons arrive, and indexed by the
     * adapter's selected position when the form is submitted.
     */
    List<RequestRefundconfigReasonList> reasonList = new ArrayList<>();

    private TripRefundReasonListAdapter adapter;
    /**
     * Starts true. The config response sets it only when isSupportRefund is "1" or "0". When
     * false, pressing the refund button does nothing at all, not even a toast.
     */
    private boolean is_btn_refund = true;//用来点击退款按钮是否请求网络
    /**
     * getStringExtra returns null when the extra is missing, so after initData these can be null
     * rather than the empty default.
     */
    private String orderNo = "";//订单号
    private String orderId = "";//订单id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_apply_refund);
        ButterKnife.bind(this);

        // initData must come before requestRefundconfig, which sends orderNo and orderId. initUI
        // creates the adapter that chuangUI later appends to.
        initData();
        initUI();

        requestRefundconfig();



    }

    private void initUI() {

        tvTopTitle.setText("退款申请");

        initListview();

    }

    private void initListview() {

        adapter = new TripRefundReasonListAdapter(reasonList,TripApplyRefundActivity.this);
        lvRefundReasonList.setAdapter(adapter);
        lvRefundReasonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped row as the current choice. btn_refund treats a stored value of
                // -1 as no reason chosen.
                adapter.setContentNum(position);//传入点击的位置
                adapter.notifyDataSetChanged();

                // Guards against a tap on a position beyond the current list.
                if (null!= reasonList && reasonList.size() > position){
                    String isOther = reasonList.get(position).getIsOther();
                    // Only a reason whose isOther is "1" shows the free-text box. Choosing another
                    // reason hides the box, but any typed text stays in it; that text is not sent
                    // because requestApplyRefund reads it only for isOther "1".
                    if ("1".equals(isOther)){
                        evRefundApply.setVisibility(View.VISIBLE);
                    }else {
                        evRefundApply.setVisibility(View.GONE);
                    }
                }
            }
        });

    }


    /**
     * 请求退款基本参数并刷新UI
     */
    private void requestRefundconfig() {

        showDialog();

        TripOrderList orderDetail = new TripOrderList();
        orderDetail.setOrderNo(orderNo);
        orderDetail.setOrderId(orderId);

        HTTPUtils.requesDataAES(TripApplyRefundActivity.this, orderDetail, RequestACT.requestRefundconfig,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response is parsed twice: first only for the result code, then, on
                        // success, as the full typed response to get its data.
                        JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                            RequestRefundconfigData requestRefundconfigData = gson.fromJson(response,
                                    RequestRefundconfig.class).getData();
                            chuangUI(requestRefundconfigData);
                        }else {
                            ToastUtils.showErrorCode(TripApplyRefundActivity.this,resultCode);
                        }
                        // Runs after both the success and the failure branch. The network error
                        // listener only closes the dialog and shows no message.
                        dismissDialog();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        dismissDialog();
                    }
                });
    }

    /**
     * 给退款原因绑定数据
     *
     * @param requestRefundconfigData
     */
    private void chuangUI(RequestRefundconfigData requestRefundconfigData) {

        tvPayAmount.setText(requestRefundconfigData.getPayAmount());//支付总金额
        tvServiceFee.setText(requestRefundconfigData.getRefundServiceFee());//手续费
        tvReturnAmount.setText(requestRefundconfigData.getRefundAmount());//最多可退


        //tv_reason 退款提示原因
        if (null == requestRefundconfigData.getReason() || "".equals(requestRefundconfigData.getReason())){
            tv_reason.setVisibility(View.GONE);
        }else{
            tv_reason.setVisibility(View.VISIBLE);
            tv_reason.setText(requestRefundconfigData.getReason());
        }


        //退款原因
        if (null != requestRefundconfigData.getReasonList()){
            reasonList.clear();
            adapter.appendData(requestRefundconfigData.getReasonList());
        }

        //是否支持退款说明:1允许退款，0不允许退款',
        if ("1".equals(requestRefundconfigData.getIsSupportRefund())){//背景深色
            btn_refund.setBackgroundColor(getResources().getColor(R.color.tv_lvse));
            is_btn_refund = true;
        }else if ("0".equals(requestRefundconfigData.getIsSupportRefund())){//背景浅色
            btn_refund.setBackgroundColor(getResources().getColor(R.color.bg_layout));
            is_btn_refund = false;
        }



    }

    private void initData() {

        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        orderId = intent.getStringExtra("orderId");

    }

    /**
     * Both back controls close the screen. The refund button runs the checks in btn_refund before
     * any request is sent.
     */
    @OnClick({R.id.imIsShowBack,R.id.btnBack,R.id.btn_refund})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnBack://返回
            case R.id.imIsShowBack://返回

                finish();
                break;

            case R.id.btn_refund://确认按钮

                btn_refund();

                break;
        }
    }

    private void btn_refund() {

        if (is_btn_refund){
            //退款功能
            if (-1 == adapter.getContentNum()){//未选择退款原因

                ToastUtils.show("请选择退款原因");
            }else { //已选择申请 退款原因


                String isOther = reasonList.get(adapter.getContentNum()).getIsOther();
                if ("1".equals(isOther)){//是其他原因
                    String strRefundApply = evRefundApply.getText().toString().trim();
                    if (strRefundApply.length() == 0){//并未输入退款申请内容
                        ToastUtils.show("请输入退款原因");
                    }else{//输入了申请内容 申请退款
                        requestApplyRefund();
                    }
                }else{
                    //申请退款
                    requestApplyRefund();

                }

            }


        }


    }

    /**
     * 申请退款，提交原因内容和订单号
     */
    private void requestApplyRefund() {

        showDialog();

        TripOrderList tripOrder = new TripOrderList();
        tripOrder.setOrderNo(orderNo);

        // The content sent is the trimmed typed text for an "other" reason, and the chosen
        // reason's title for any other reason. Example: a reason titled "行程变更" with isOther "0"
        // sends that title.
        String isOther = reasonList.get(adapter.getContentNum()).getIsOther();
        if ("1".equals(isOther)){//是其他原因
            tripOrder.setContent(evRefundApply.getText().toString().trim());
        }else{
            tripOrder.setContent(reasonList.get(adapter.getContentNum()).getTitle());
        }
        tripOrder.setOrderId(orderId);

        HTTPUtils.requesDataAES(TripApplyRefundActivity.this, tripOrder, RequestACT.requestApplyRefund,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog closes before parsing, so it also closes when the server
                        // reports an error code.
                        dismissDialog();
                        JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {

                            ToastUtils.show("退款申请成功");
                            // finish only marks the screen to close, and the method keeps running.
                            // The next line still opens the refund detail with the same orderNo
                            // and orderId.
                            finish();

                            UIHelper.showTripOrderRefundDetail(TripApplyRefundActivity.this,orderNo,orderId);
                        }else{
                            ToastUtils.showErrorCode(TripApplyRefundActivity.this,resultCode);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network failure closes the dialog and leaves the form as it was, so
                        // the user can press the button again.
                        dismissDialog();
                    }
                });
    }
}

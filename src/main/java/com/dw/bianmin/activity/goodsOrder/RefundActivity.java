/*
 * Lets the user request a refund for one goods order. onCreate reads the order number and goods
 * order id from the Intent and sets up an empty coupon list adapter. It then requests the order
 * detail, and the response fills the adapter, the refund amount and the not-refundable notice.
 * Submitting needs a non-empty reason and a loaded order. On a success result code the activity
 * returns result 1003 with a refresh flag and closes. myGoodsOrderData is the shared state: it is
 * null until the detail response arrives.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.RefundConponAdapter;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.customviews.CustomViewListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetail;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetailData;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetailDataCoupon;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.requestData.OrderDetail;
import com.dw.bianmin.utils.requestData.RefundGoodsOrder;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单退款
 **/
public class RefundActivity extends BaseActivity {
    /**
     * Comes from the intent and is used only to request the order detail. The refund request takes
     * its order number from the loaded detail instead.
     */
    private String orderNum;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.lv_coupon_num_show)
    CustomViewListView lvCouponNumShow;
    @Bind(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @Bind(R.id.tv_isSupportRefund)//不支持退款提示
            TextView tv_isSupportRefund;
    @Bind(R.id.tv_refund_content)
    EditText tvRefundContent;//退款内容
    private RefundConponAdapter refundConponAdapter;
    //订单商品数据
    private RequestMyGoodsOrderDetailData myGoodsOrderData;
    private Gson gson = new Gson();

    private MyApplication application;
    private String goodsOrderId;
    /**
     * initUI runs before the detail request so that refundConponAdapter exists when refreshUI is
     * called from the response.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        initData();
        initUI();
        requestMyGoodsOrderDetail();

    }

    private void initData() {
        application= (MyApplication) getApplication();
        Intent intent=getIntent();
        orderNum=intent.getStringExtra(IConstant.intentOrderNo);
        goodsOrderId=intent.getStringExtra(IConstant.intentGoodsOrderId);
    }

    private void initUI() {
        tvTopTitle.setText("订单退款");
        initListview();
    }

    //初始化优惠券数据
    private void initListview() {
        refundConponAdapter=new RefundConponAdapter();
        // At this point myGoodsOrderData is still null, so the adapter starts without order data
        // until refreshUI supplies it.
        refundConponAdapter.putData(getLayoutInflater(),this,myGoodsOrderData);
        lvCouponNumShow.setAdapter(refundConponAdapter);
    }

    @OnClick({R.id.btnBack,R.id.btn_content, R.id.tv_top_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btn_content:
                btn_content();
                break;
        }
    }

    /**
     * 提交申请
     **/
    private void btn_content() {
        // The reason is not trimmed, so a reason made only of spaces passes this check.
        String strRefundContent=tvRefundContent.getText().toString();
        if("".equals(strRefundContent)||strRefundContent.length()==0){
            ToastUtils.show(this,"请输入退款理由");
            return;
        }
        // This guard covers a tap made before the detail response arrives, or after that request
        // failed.
        if(myGoodsOrderData==null){
            ToastUtils.show(this,"订单信息未加载，请稍后重试");
            return;
        }
        RefundGoodsOrder refundGoodsOrder=new RefundGoodsOrder();
        refundGoodsOrder.setContent(strRefundContent);
        // The order number comes from the server's detail rather than the intent, while the goods
        // order id comes from the intent.
        refundGoodsOrder.setOrderNo(myGoodsOrderData.getOrderNo());
        refundGoodsOrder.setGoodsOrderId(goodsOrderId);
        HTTPUtils.requesDataAES(RefundActivity.this,refundGoodsOrder,RequestACT.requestRefundGoodsOrder, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                JsonResultCode resultCode=gson.fromJson(s,JsonResultCode.class);
                if(RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())){
                    ToastUtils.show(RefundActivity.this,"申请成功");
                    /**返回退款数据  通知刷新数据*/
                    Intent intent=new Intent();
                    intent.putExtra(IConstant.intentIsRefers,true);
                    // The caller receives result code 1003 with intentIsRefers set to true, which
                    // tells it to reload the order.
                    setResult(1003,intent);
                    finish();
                }else{
                    ToastUtils.showErrorCode(RefundActivity.this,resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.toString();
                ToastUtils.show(RefundActivity.this,"申请失败，请检查网络后重试");
            }
        });
    }

    /**计算退款金额**/
    private double calculateRefundNum() {
        double refundNum=0.00;//退款金额
        String payAmount=myGoodsOrderData.getPayAmount();//实付款
        String usePrice=myGoodsOrderData.getPrice();//单价
        if(payAmount!=null&&!"".equals(payAmount)){
            payAmount=PriceUtils.un0(payAmount);
            if(usePrice!=null&&!"".equals(usePrice)){//单价
                usePrice=PriceUtils.un0(usePrice);
                Double douPayAmount=Double.valueOf(payAmount);
                double douUsePrice=Double.valueOf(usePrice);
                int refundNumNum=0;
                List<RequestMyGoodsOrderDetailDataCoupon> couponDataList=myGoodsOrderData.getCoupons();
                if(couponDataList!=null&&couponDataList.size()!=0){//有优惠券
                    for (int i=0;i<couponDataList.size();i++) {
                        RequestMyGoodsOrderDetailDataCoupon coupinData=couponDataList.get(i);
                        // A coupon with a null status is not counted as status "0", so it still
                        // reduces the refund.
                        if(coupinData.getStatus()!=null){
                            String status=coupinData.getStatus();//优惠券状态
                            if("0".equals(status)){
                                refundNumNum++;
                            }
                        }
                    }
                    try {
                        // The pay amount is converted through Double.toString into a BigDecimal
                        // for the subtraction. If anything here throws, the refund stays at 0
                        // after the stack trace is printed.
                        refundNum= Utils.subtract(new BigDecimal(douPayAmount.toString()), Utils.multiply(douUsePrice,  Double.valueOf(couponDataList.size()) - refundNumNum)).doubleValue();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(refundNum<0.00){
                        refundNum=0.00;
                    }
                }else{
                    // With no coupons at all, the whole amount paid is refunded.
                    refundNum=douPayAmount;
                    if(refundNum<0.00){
                        refundNum=0.00;
                    }
                }
            }
        }
        return refundNum;
    }

    /**
     * 请求订单详情
     **/
    private void requestMyGoodsOrderDetail() {
        OrderDetail orderDetail=new OrderDetail();
        orderDetail.setOrderNo(orderNum);
        orderDetail.setGoodsOrderId(goodsOrderId);
        // The request sends both the order number and the goods order id.
        HTTPUtils.requesDataAES(this, orderDetail, RequestACT.requestMyGoodsOrderDetail, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                JsonResultCode resultCode=gson.fromJson(s,JsonResultCode.class);
                if(RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())){
                    // The same response is parsed twice: first to check the result code, then into
                    // the full detail type to get the data.
                    RequestMyGoodsOrderDetail orderDetail=gson.fromJson(s,RequestMyGoodsOrderDetail.class);
                    myGoodsOrderData= orderDetail.getData();
                    refreshUI(myGoodsOrderData);
                }else{
                    ToastUtils.showErrorCode(RefundActivity.this,resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.toString();
                ToastUtils.show(RefundActivity.this,"订单信息加载失败，请检查网络后重试");
            }
        });
    }


    /**订单详情*/
    private void refreshUI(RequestMyGoodsOrderDetailData myGoodsOrderData) {
        // The adapter only gets real order data here. It is empty until this response arrives.
        refundConponAdapter.putMyGoodsOrderData(myGoodsOrderData);
        refundConponAdapter.notifyDataSetChanged();
        // The displayed amount is the server's return amount as given, not the value worked out in
        // calculateRefundNum.
        tvRefundPrice.setText(myGoodsOrderData.getReturnAmount()+"元");
        //是否支持退款 1-支持   不支持要显示
        if("1".equals(myGoodsOrderData.getIsSupportRefund())){
            tv_isSupportRefund.setVisibility(View.GONE);
        }else{
            tv_isSupportRefund.setVisibility(View.VISIBLE);
        }
        tv_isSupportRefund.setText(myGoodsOrderData.getReason());
    }

}

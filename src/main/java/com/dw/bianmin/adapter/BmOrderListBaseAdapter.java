/*
 * Binds a user's service orders into list rows through the SDSimpleBaseAdapter hooks getLayoutId
 * and bindData. Each row shows the merchant logo, the merchant name, the joined service names and
 * a status text. The numeric status decides which of two buttons appear and what they do: urge,
 * cancel, or open the order detail to pay. Urge and cancel send AES requests through HTTPUtils and
 * parse each reply into JsonResultCode. A successful cancel finishes the hosting activity. The
 * Volley error callbacks take no action.
 */
package com.dw.bianmin.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestBminserviceDataList;
import com.dw.bianmin.utils.Gson.RequestMyBminorderListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.Serializable.BminUrge;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.requestData.TripOrderList;
import com.google.gson.Gson;

import java.util.List;

public class BmOrderListBaseAdapter extends SDSimpleBaseAdapter<RequestMyBminorderListDatum> {

    /**
     * One Gson instance parses every server reply from both requests.
     */
    private Gson gson = new Gson();
    /**
     * Hosting activity: it is the request and toast context, it opens the order detail, and it is
     * finished after a successful cancel.
     */
    private Activity content;

    // 构造方法
    public BmOrderListBaseAdapter(List<RequestMyBminorderListDatum> myBminorderDataListAll, Activity activity) {
        super(myBminorderDataListAll, activity);
        this.content = activity;
    }

    // 获取要用的布局
    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_bm_order_list;
    }

    // 匹配数据
    @Override
    public void bindData(int position, View convertView, ViewGroup parent, RequestMyBminorderListDatum model) {

        // A holder is built on every bind, looking up the six row views.
        ViewHolder viewHolder = new ViewHolder(convertView);

        //设置商家的logo
        UilDownloaderImage.
                downLoaderImageNoDisplayer(model.getIconUrl(), viewHolder.imBMBusinessLogo);
        //设置商家的名字
        viewHolder.tvBMBusinessName.setText(model.getMerchantName());
        //设置订单的描述
        viewHolder.tvBMBusinessTile.setText(getBminServiceData(model.getBminServiceList()));
        // 设置按钮是什么.
        viewHolder.btnReminder.setVisibility(View.VISIBLE);
        // Both buttons are set visible and the cancel label is reset before the switch, so each
        // case starts from the same defaults and only hides or relabels what it needs. A status
        // with no matching case keeps these defaults and leaves the state text untouched.
        viewHolder.btnCancel.setVisibility(View.VISIBLE);
        viewHolder.btnCancel.setText("取消订单");

        // The status arrives as a string; a null or non-numeric value makes Integer.valueOf throw
        // NumberFormatException. Values outside 0 to 5 match no case.
        switch (Integer.valueOf(model.getStatus())) {

            case 0: //未接单,催单,取消订单

                viewHolder.tvBMBusinessState.setText("未接单");
                viewHolder.btnReminder.setVisibility(View.VISIBLE);
                viewHolder.btnReminder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks capture this row's model, so each button acts on the order it was
                        // bound with.
                        requestBminUrge(model.getOrderNo(), model.getBminOrderId());
                    }
                });
                viewHolder.btnCancel.setVisibility(View.VISIBLE);
                viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestBminCancelOrder(model.getOrderNo(), model.getBminOrderId());
                    }
                });
                break;
            case 1: //已接单,催单

                viewHolder.tvBMBusinessState.setText("已接单");
                viewHolder.btnCancel.setVisibility(View.GONE);
                viewHolder.btnReminder.setVisibility(View.VISIBLE);
                viewHolder.btnReminder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestBminUrge(model.getOrderNo(), model.getBminOrderId());
                    }
                });
                break;
            case 2: //待付款,支付

                viewHolder.tvBMBusinessState.setText("待支付");
                viewHolder.btnReminder.setVisibility(View.GONE);
                viewHolder.btnCancel.setVisibility(View.VISIBLE);
                // In status 2 the cancel button becomes the pay button. It is relabeled, and its
                // click opens the order detail screen with the order number and id instead of
                // sending a request.
                viewHolder.btnCancel.setText("支付");
                viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String orderNo = model.getOrderNo();
                        String bminOrderId = model.getBminOrderId();
                        UIHelper.showBMOrderDetail(content, orderNo, bminOrderId);
                    }
                });
                break;
            case 3: //已完成

                viewHolder.tvBMBusinessState.setText("已完成");
                viewHolder.btnReminder.setVisibility(View.GONE);
                viewHolder.btnCancel.setVisibility(View.GONE);
                break;
            case 4: //订单取消

                viewHolder.tvBMBusinessState.setText("订单取消");
                viewHolder.btnReminder.setVisibility(View.GONE);
                viewHolder.btnCancel.setVisibility(View.GONE);
                break;
            case 5: //订单拒绝

                viewHolder.tvBMBusinessState.setText("订单拒绝");
                viewHolder.btnReminder.setVisibility(View.GONE);
                viewHolder.btnCancel.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 取消订单
     */
    private void requestBminCancelOrder(String orderNo, String bminOrderId) {

        // The cancel payload is a BminUrge carrying the same two ids the urge request sends.
        BminUrge bminUrge = new BminUrge();

        bminUrge.setOrderNo(orderNo);
        bminUrge.setBminOrderId(bminOrderId);
        HTTPUtils.requesDataAES(content, bminUrge, RequestACT
                        .requestBminCancelOrder,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JsonResultCode jsonResultCode = gson.fromJson(response,
                                JsonResultCode.class);
                        // Success means the result code equals requestIsSuccess; any other code is
                        // shown through showErrorCode.
                        if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode
                                ())) {
                            ToastUtils.show(content, "取消成功");
                            // Finishes the whole hosting activity, not just this row, so the list
                            // screen closes after a cancel.
                            content.finish();
                        } else {
                            ToastUtils.showErrorCode(content, jsonResultCode);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

    }


    /**
     * 催单
     */
    private void requestBminUrge(String orderNo, String bminOrderId) {

        // The urge payload is a TripOrderList holding the order number and bminOrderId.
        TripOrderList tripOrderList = new TripOrderList();
        tripOrderList.setOrderNo(orderNo);
        tripOrderList.setBminOrderId(bminOrderId);
        HTTPUtils.requesDataAES(content, tripOrderList, RequestACT
                        .requestBminUrge,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JsonResultCode resultDate = gson.fromJson(response,
                                JsonResultCode.class);
                        String code = resultDate.getResultCode();
                        if (RequestDataArray.requestIsSuccess.equals(code)) {
                            // The success toast uses mActivity, which comes from the base class.
                            // On failure, the server's msg is shown through the ToastUtils.show
                            // overload that takes no context.
                            ToastUtils.show(mActivity, "催单成功，请稍等");
                        } else {
                            ToastUtils.show(resultDate.getMsg());
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
    }

    /**
     * 拼接成一串字符串的
     */
    private String getBminServiceData(List<RequestBminserviceDataList> bminServiceList) {

        // Each name after the first gets a "+ " prefix and every name gets two trailing spaces.
        // For names A, B and C: i=0 gives "A  ", i=1 gives "A  + B  ", i=2 gives "A  + B  + C  ".
        // An empty list yields "".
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
     * Fields are filled through the inherited get(id, view) lookup, which returns the view typed
     * to match each field.
     */
    public static class ViewHolder {
        ViewHolder(View convertView) {
            imBMBusinessLogo = get(R.id.imBMBusinessLogo, convertView);
            tvBMBusinessName = get(R.id.tvBMBusinessName, convertView);
            tvBMBusinessTile = get(R.id.tvBMBusinessTile, convertView);
            tvBMBusinessState = get(R.id.tvBMBusinessState, convertView);
            btnReminder = get(R.id.btnReminder, convertView);
            btnCancel = get(R.id.btnCancel, convertView);
        }

        ImageView imBMBusinessLogo;
        TextView tvBMBusinessName;
        TextView tvBMBusinessTile;
        TextView tvBMBusinessState;
        Button btnReminder;
        Button btnCancel;
    }
}

/*
 * Shows the logged-in user's coupons in a single list. onCreate sets the title and back button,
 * attaches an empty CouponListviewAdapter and then sends one AES request for the whole list. On a
 * success code the reply's data goes to the adapter and the list is redrawn. Any other code goes
 * to ToastUtils.showErrorCode, and a network failure shows a short toast. There is no paging or
 * pull-to-refresh, so the list is fetched once each time the screen is created.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.CouponListviewAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMyCouponList;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.CouponList;

/**
 * 我的抵用券: all coupons of the logged-in user, each with its value, merchant, expiry and state.
 */
public class CouponDetailActivity extends BaseActivity {

    /**
     * Created in onCreate before the request is sent, so the response listener always has an
     * adapter to fill.
     */
    private CouponListviewAdapter couponAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ((TextView) findViewById(R.id.tv_top_title)).setText("我的抵用券");
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvCoupon = (ListView) findViewById(R.id.lv_coupon_detail);
        couponAdapter = new CouponListviewAdapter();
        // Hands the adapter the layout inflater and this activity before the list first asks it
        // for rows.
        couponAdapter.putData(getLayoutInflater(), this);
        lvCoupon.setAdapter(couponAdapter);
        // Sent only after the adapter is attached, because the reply writes straight into
        // couponAdapter.
        requestMyCouponList();
    }

    /**
     * 请求我的抵用券: status "0" (all), the whole list on one page.
     */
    private void requestMyCouponList() {
        CouponList couponList = new CouponList();
        couponList.setStatus("0");
        couponList.setPageIndex("1");
        // Page 1 with a page size of 1000 fetches everything in one reply; coupons past the 1000th
        // are not requested.
        couponList.setPageCount("1000");
        HTTPUtils.requesDataAES(this, couponList, RequestACT.requestMyCouponList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply is parsed twice: first into JsonResultCode only to read the code,
                // then, on success, into RequestMyCouponList for the data.
                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    couponAdapter.putListData(gson.fromJson(response, RequestMyCouponList.class).getData());
                    couponAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showErrorCode(CouponDetailActivity.this, jsonResultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure only toasts; the adapter keeps whatever it held, which is
                // nothing on first load.
                Toast.makeText(CouponDetailActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

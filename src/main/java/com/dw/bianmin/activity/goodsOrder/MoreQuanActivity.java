/*
 * Lists a merchant's coupons. The merchant id and name come from the launching Intent, and one
 * signed POST asks for page 1 with a page size of 10000. A successful reply replaces the adapter's
 * data. The same request runs again on pull-to-refresh and whenever the coupon refresh broadcast
 * arrives, and tapping a row opens that coupon's detail screen. In onCreate, initData must come
 * first because it sets the id and name used later, and initListView must create the adapter
 * before any response can reach it.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.GoodDetailCouponDetailListviewAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMerchantCouponList;
import com.dw.bianmin.utils.Gson.RequestMerchantCouponListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.requestData.MerchanGoodsList;
import com.google.gson.Gson;

import java.util.List;

public class MoreQuanActivity extends BaseActivity {


    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.imIsShowBack)
    ImageView imIsShowBack;
    /**
     * Read once in initData and reused by every later request, including refreshes and broadcasts.
     */
    private String metchanrID;
    private String metchanrName;
    private   MoreQuanBroadcast moreQuanBroadcast;

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.lvMoreQuan)
    PullToRefreshListView lvMoreQuan;
    /**
     * Null until the first successful response, and the item click handler checks for that.
     */
    private List<RequestMerchantCouponListDatum> merchantCouponDataList;
    private Gson gson = new Gson();
    private GoodDetailCouponDetailListviewAdapter couponMoreAdaper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_quan);
        ButterKnife.bind(this);
        initData();
        initUI();
        initListView();
        requestMerchantCouponList(metchanrID);
        //注册广播
        registerMoreQuanBroadcast();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterMoreQuanBroadcast();
    }

    /**
     * The filter accepts only the coupon refresh action; registered once in onCreate, unregistered
     * in onDestroy.
     */
    private void registerMoreQuanBroadcast() {
        //注册广播
        moreQuanBroadcast = new MoreQuanBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(IConstant.intentActionQuanRefreshReceiver);
        registerReceiver(moreQuanBroadcast, filter);
    }

    private void unRegisterMoreQuanBroadcast() {
        unregisterReceiver(moreQuanBroadcast);
    }

    /**
     * 请求优惠券数据
     */
    private void requestMerchantCouponList(String metchanrID) {

        MerchanGoodsList goodsList = new MerchanGoodsList();
        goodsList.setMerchantId(metchanrID);
        // Page 1 with a page size of "10000" asks for everything in one page, so no further pages
        // are ever requested.
        goodsList.setPageIndex("1");
        goodsList.setPageCount("10000");


        HTTPUtils.requestPostMD5(this, goodsList, RequestACT.requestMerchantCouponList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("GoodDetailActivity", "onResponse" + response);
                // The refresh indicator is stopped before the result code is checked, so it stops
                // whether or not the request succeeded.
                lvMoreQuan.onRefreshComplete();

                // The body is parsed twice: first for the result code alone, then as the full
                // coupon list only when that code matches success. A failing code leaves the
                // current list on screen.
                String resultCode = gson.fromJson(response, JsonResultCode.class).getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(resultCode)) {
                    RequestMerchantCouponList merchantCouponList = gson.fromJson(response, RequestMerchantCouponList.class);
                    if (merchantCouponList != null) {

                        merchantCouponDataList = merchantCouponList.getData();
                        if (merchantCouponDataList != null) {
                            couponMoreAdaper.putListData(merchantCouponDataList);
                            couponMoreAdaper.notifyDataSetChanged();
                        }
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors also end the refresh, and the list keeps the data it already had.
                lvMoreQuan.onRefreshComplete();
                Log.i("GoodDetailActivity", "onErrorResponse" + volleyError.toString());
            }
        });

    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        couponMoreAdaper = new GoodDetailCouponDetailListviewAdapter();
        couponMoreAdaper.putData(getLayoutInflater(), this);
        // The list is still null here because the first request has not answered yet.
        couponMoreAdaper.putListData(merchantCouponDataList);
        lvMoreQuan.setAdapter(couponMoreAdaper);
        lvMoreQuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shifts the list row down by one to get the data index. A click at position 0
                // becomes -1 and is dropped by the range check below.
                position = position - 1;
                if (merchantCouponDataList != null && merchantCouponDataList.size() != 0) {
                    if (position >= 0 && merchantCouponDataList.size() > position) {
                        RequestMerchantCouponListDatum couponData = merchantCouponDataList.get(position);
                        //跳转到抵用券详情页面
                        UIHelper.showQuanDetail(MoreQuanActivity.this, couponData, couponData.getIconUrl(), couponData.getMerchantName());
                    }
                }
            }
        });

        //设置刷新监听
        lvMoreQuan.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Refresh repeats the request for the same merchant id taken from the Intent.
                requestMerchantCouponList(metchanrID);
            }
        });


    }


    private void initUI() {
        tvTopTitle.setText("抵用券");
        tvTopTitle.setText(metchanrName);
    }

    private void initData() {
        Intent intent = getIntent();
        metchanrID = intent.getStringExtra(IConstant.metchanrID);
        metchanrName = intent.getStringExtra(IConstant.metchanrName);

    }


    @OnClick({R.id.btnBack, R.id.imIsShowBack})
    public void onClick(View view) {
        // Both ids close the screen, so the two back controls behave the same.
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.imIsShowBack:
                finish();
                break;
        }
    }


    /**
     * Runs the same request as pull-to-refresh. Any broadcast with the coupon refresh action
     * reloads this list between onCreate and onDestroy.
     */
    class MoreQuanBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新请求这更多的抵用券
            requestMerchantCouponList(metchanrID);

        }
    }
}

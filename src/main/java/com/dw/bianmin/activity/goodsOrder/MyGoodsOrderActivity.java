package com.dw.bianmin.activity.goodsOrder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.MyOrderFilterAdapter;
import com.dw.bianmin.adapter.MyOrderListViewAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderList;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.MyGoodsOrderList;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: the user's goods orders, filtered by the name passed in IConstant.intentMyOrderNameKey
 * (全部订单 / 待付款 / 待使用 / 待评价 / 退款／售后), paged, pull down to reload and pull up for the next
 * page. The title opens a menu to switch the filter. The list reloads on every resume, so a
 * payment, cancel, refund or comment done on another screen (results 1002/1003 included) shows
 * when the user comes back.
 */
public class MyGoodsOrderActivity extends BaseActivity {

    /** Orders per page. */
    private static final String PAGE_COUNT = "10";

    /**
     * Filter names in the row order of MyOrderFilterAdapter (待付款, 待使用, 待评价, 退款/售后, 全部订单).
     */
    private static final String[] FILTER_NAMES = {IConstant.intentOrderAwaitPayment,
            IConstant.intentOrderAwaitUse, IConstant.intentOrderAwaiAppraise,
            IConstant.intentOrderRefund, IConstant.intentOrderMyAllOrder};

    private TextView tvTopTitle;
    private PullToRefreshListView lvMyOrder;
    private TextView tvNoOrder;
    private PopupWindow filterPopup;

    /**
     * The one list the adapter works on: given to its constructor and to putData, so the row count
     * and the rows bound always agree. Replies change its content, never the object.
     */
    private final List<RequestMyGoodsOrderListDatum> orderDataList = new ArrayList<RequestMyGoodsOrderListDatum>();
    private MyOrderListViewAdapter orderAdapter;

    /** Current filter name (one of FILTER_NAMES). */
    private String orderName;
    /** Next page to request, from 1. */
    private int pageIndexNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_goods_order);
        initData();
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refeshPageData();
    }

    private void initData() {
        orderName = getIntent().getStringExtra(IConstant.intentMyOrderNameKey);
        if (orderName == null) {
            orderName = IConstant.intentOrderMyAllOrder;
        }
    }

    private void initUI() {
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        lvMyOrder = (PullToRefreshListView) findViewById(R.id.lv_my_order);
        tvNoOrder = (TextView) findViewById(R.id.tv_no_order);
        tvTopTitle.setText(orderName);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnBack:
                        finish();
                        break;
                    case R.id.tv_top_title:
                    case R.id.btn_order_filter:
                        showFilterPopup();
                        break;
                }
            }
        };
        findViewById(R.id.btnBack).setOnClickListener(clickListener);
        findViewById(R.id.btn_order_filter).setOnClickListener(clickListener);
        tvTopTitle.setOnClickListener(clickListener);

        orderAdapter = new MyOrderListViewAdapter(orderDataList, this);
        orderAdapter.putData(getLayoutInflater(), this, orderDataList, null);
        lvMyOrder.setAdapter(orderAdapter);
        lvMyOrder.setMode(PullToRefreshBase.Mode.BOTH);
        lvMyOrder.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndexNum = 1;
                requestMyGoodsOrderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestMyGoodsOrderList();
            }
        });
        lvMyOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the pull-to-refresh header rows.
                int index = position - lvMyOrder.getRefreshableView().getHeaderViewsCount();
                if (index < 0 || index >= orderDataList.size()) return;
                RequestMyGoodsOrderListDatum orderData = orderDataList.get(index);
                UIHelper.showOrderDetail(MyGoodsOrderActivity.this, orderData.getOrderNo(),
                        orderData.getMerchantId(), orderData.getGoodsOrderId());
            }
        });
    }

    /**
     * Reloads the list from page 1 (after a cancel, on resume).
     */
    public void refeshPageData() {
        pageIndexNum = 1;
        requestMyGoodsOrderList();
    }

    /**
     * The list request's type for a filter name: "0" all, "1" 待付款, "2" 待使用, "3" 待评价,
     * "4" 退款／售后. An unknown name lists all orders.
     */
    private String getOrderType(String name) {
        if (IConstant.intentOrderAwaitPayment.equals(name)) {
            return "1";
        } else if (IConstant.intentOrderAwaitUse.equals(name)) {
            return "2";
        } else if (IConstant.intentOrderAwaiAppraise.equals(name)) {
            return "3";
        } else if (IConstant.intentOrderRefund.equals(name)) {
            return "4";
        }
        return IConstant.intentOrderMyAllOrder0;
    }

    private void requestMyGoodsOrderList() {
        final int requestPage = pageIndexNum;
        final String requestName = orderName;
        MyGoodsOrderList myGoodsOrderList = new MyGoodsOrderList();
        myGoodsOrderList.setType(getOrderType(requestName));
        myGoodsOrderList.setPageIndex("" + requestPage);
        myGoodsOrderList.setPageCount(PAGE_COUNT);
        showDialog();
        HTTPUtils.requesDataAES(this, myGoodsOrderList, RequestACT.requestMyGoodsOrderList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismissDialog();
                lvMyOrder.onRefreshComplete();
                // A reply for a filter the user has since left is dropped.
                if (!requestName.equals(orderName)) return;
                JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    RequestMyGoodsOrderList requestMyGoodsOrderList = gson.fromJson(response, RequestMyGoodsOrderList.class);
                    List<RequestMyGoodsOrderListDatum> pageList = requestMyGoodsOrderList.getData();
                    // Page 1 replaces the list, later pages append. An empty page keeps the page
                    // number, so pulling up asks for the same page again.
                    if (requestPage == 1) {
                        orderDataList.clear();
                    }
                    if (pageList != null && pageList.size() > 0) {
                        orderDataList.addAll(pageList);
                        pageIndexNum = requestPage + 1;
                    }
                    orderAdapter.putGoodsOrderDataList(orderDataList, requestMyGoodsOrderList);
                    orderAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showErrorCode(MyGoodsOrderActivity.this, resultCode);
                }
                tvNoOrder.setVisibility(orderDataList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissDialog();
                lvMyOrder.onRefreshComplete();
            }
        });
    }

    /**
     * Drop-down menu under the title bar with the five filters.
     */
    private void showFilterPopup() {
        if (filterPopup == null) {
            View view = getLayoutInflater().inflate(R.layout.popup_myorder_filter, null);
            ListView lvOrderFilter = (ListView) view.findViewById(R.id.lv_order_filter);
            MyOrderFilterAdapter filterAdapter = new MyOrderFilterAdapter();
            filterAdapter.putData(getLayoutInflater(), this);
            lvOrderFilter.setAdapter(filterAdapter);
            lvOrderFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    filterPopup.dismiss();
                    changeOrderName(FILTER_NAMES[position]);
                }
            });
            filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background lets a touch outside the menu close it.
            filterPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            filterPopup.setOutsideTouchable(true);
        }
        filterPopup.showAsDropDown(findViewById(R.id.layout_top_bar));
    }

    private void changeOrderName(String name) {
        orderName = name;
        tvTopTitle.setText(name);
        orderDataList.clear();
        orderAdapter.notifyDataSetChanged();
        refeshPageData();
    }
}

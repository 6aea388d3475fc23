/*
 * Shows the user's bianmin orders ten per request in a pull-to-refresh list. Each pull, and each
 * restart of the list, calls requestMyBminorderList, which sends the page number in pageIndexNum
 * through HTTPUtils.requesDataAES and merges the reply into bmOrderDataList. The adapter is never
 * handed that list itself: it gets a fresh copy after each successful reply, while row taps read
 * bmOrderDataList directly. Returning from the order detail with intentNotify set starts again at
 * page 1.
 */
package com.dw.bianmin.activity.bMinOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.BmOrderListBaseAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMyBminorderList;
import com.dw.bianmin.utils.Gson.RequestMyBminorderListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.TripOrderList;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民订单: paged list of the user's bianmin orders. Pulling down reloads from page 1, pulling up
 * loads the next page; a row opens the order detail, and the list reloads when the detail reports
 * a change.
 */
public class BMOrderListActivity extends BaseActivity {

    private TextView tvTopTitle;
    private PullToRefreshListView lvBmOrderList;
    private TextView tvNoData;

    private BmOrderListBaseAdapter bmOrderListBaseAdapter;
    /**
     * Next page to request, starting at 1.
     */
    private int pageIndexNum = 1;
    /**
     * All orders loaded so far across pages; this is the list the click handler indexes into.
     */
    private List<RequestMyBminorderListDatum> bmOrderDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bm_order_list);
        initUI();
        // Set again although the field starts at 1, so the first request always asks for page 1.
        pageIndexNum = 1;
        requestMyBminorderList();
    }

    private void initUI() {
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        lvBmOrderList = (PullToRefreshListView) findViewById(R.id.lv_bm_order_list);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        tvTopTitle.setText("便民订单");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.btnBack).setOnClickListener(back);
        // imIsShowBack closes the screen the same way as the back button.
        findViewById(R.id.imIsShowBack).setOnClickListener(back);
        initListview();
    }

    private void initListview() {
        // The adapter starts with its own empty list; updateData later gives it copies of
        // bmOrderDataList.
        bmOrderListBaseAdapter = new BmOrderListBaseAdapter(new ArrayList<RequestMyBminorderListDatum>(), this);
        lvBmOrderList.setAdapter(bmOrderListBaseAdapter);
        lvBmOrderList.setMode(PullToRefreshBase.Mode.BOTH);
        lvBmOrderList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {//下拉刷新
                pageIndexNum = 1;
                requestMyBminorderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上滑加载更多
                requestMyBminorderList();
            }
        });
        lvBmOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the pull-to-refresh header rows.
                int index = position - lvBmOrderList.getRefreshableView().getHeaderViewsCount();
                // Taps on header rows, and positions past the loaded orders, are ignored.
                if (index >= 0 && index < bmOrderDataList.size()) {
                    RequestMyBminorderListDatum order = bmOrderDataList.get(index);
                    // The detail screen gets both the order number and the order id of the tapped
                    // row.
                    UIHelper.showBMOrderDetail(BMOrderListActivity.this, order.getOrderNo(), order.getBminOrderId());
                }
            }
        });
    }

    /**
     * 请求 我的便民订单列表 (10 per page)
     */
    private void requestMyBminorderList() {
        // The progress dialog is dismissed in both listeners below.
        showDialog();
        TripOrderList orderList = new TripOrderList();
        orderList.setPageCount("10");
        // Read when the request is built; when the reply arrives it reads pageIndexNum again to
        // decide between replacing and appending.
        orderList.setPageIndex("" + pageIndexNum);
        HTTPUtils.requesDataAES(this, orderList, RequestACT.requestMyBminorderList,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismissDialog();
                        lvBmOrderList.onRefreshComplete();
                        JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                            List<RequestMyBminorderListDatum> page =
                                    gson.fromJson(response, RequestMyBminorderList.class).getData();
                            // A missing data field is treated as an empty page.
                            if (page == null) {
                                page = new ArrayList<>();
                            }
                            // Page 1 replaces the list (also when it comes back empty); a later
                            // page is appended, and the page number moves on only when it has rows.
                            if (pageIndexNum == 1) {
                                bmOrderDataList.clear();
                            }
                            bmOrderDataList.addAll(page);
                            if (page.size() > 0) {
                                // Example: a page 2 with 10 rows appends them and sets
                                // pageIndexNum to 3; an empty page 3 then appends nothing and
                                // leaves it at 3 for the next pull-up.
                                pageIndexNum++;
                            }
                            // A new list is passed each time, so the adapter is never given
                            // bmOrderDataList itself.
                            bmOrderListBaseAdapter.updateData(new ArrayList<>(bmOrderDataList));
                        } else {
                            ToastUtils.showErrorCode(BMOrderListActivity.this, resultCode);
                        }
                        // This also runs for failing result codes, so the empty text then reflects
                        // whatever the list held before.
                        tvNoData.setVisibility(bmOrderDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        dismissDialog();
                        // A network error leaves the list, the page number and the empty text
                        // unchanged.
                        lvBmOrderList.onRefreshComplete();
                    }
                });
    }

    /**
     * BMOrderDetailActivity (opened from a row or from a row's pay button) returns intentNotify
     * true when it is left by its back button or after an offline payment: reload from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getBooleanExtra(IConstant.intentNotify, false)) {
            pageIndexNum = 1;
            // The reload clears the old rows only when its reply arrives.
            requestMyBminorderList();
        }
    }
}

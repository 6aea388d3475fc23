/*
 * Lists the user's travel orders in a pull-to-refresh list, ten orders per page. pageIndexNum is
 * the next page to ask for. It is set to 1 on create and on pull-down, and it rises only after a
 * non-empty page has been appended. tripOrderDataList is given to the adapter and is read again
 * for the empty-state image and for row taps. A row tap opens the order detail for that order's
 * number and id.
 */
package com.dw.bianmin.activity.travel;

import android.os.Bundle;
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
import com.dw.bianmin.adapter.TripOrderListBaseAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestTripOrderList;
import com.dw.bianmin.utils.Gson.RequestTripOrderListData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.TripOrderList;

import java.util.ArrayList;
import java.util.List;

public class TripOrderListActivity extends BaseActivity {

    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;//标题
    @Bind(R.id.lv_bm_trip_list)
    PullToRefreshListView lvBmTripList;//订单列表
    @Bind(R.id.im_no_data)
    ImageView im_no_data;//无数据内容

    private TripOrderListBaseAdapter bmOrderListBaseAdapter;
    /**
     * Next page to request, starting at 1. A pull-up sends it unchanged, so it must only advance
     * after a page has actually loaded.
     */
    private int pageIndexNum = 1;
    /**
     * Handed to the adapter, which appends into it. Row taps index into it, so it must match what
     * the list shows.
     */
    private List<RequestTripOrderListData> tripOrderDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_order_list);
        ButterKnife.bind(this);

        initUI();

        pageIndexNum = 1;
        requestTripOrderList();

    }

    private void requestTripOrderList() {
        showDialog();

        TripOrderList tripOrderList = new TripOrderList();

        // The page size is sent as the string "10", and the page index is sent as the decimal
        // string of pageIndexNum.
        tripOrderList.setPageCount("10");  //每页展示10条数据
        tripOrderList.setPageIndex("" + pageIndexNum);

        HTTPUtils.requesDataAES(TripOrderListActivity.this, tripOrderList, RequestACT.requestTripMyOrderList,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        dismissDialog();
                        // The refresh indicator is stopped in both listeners; otherwise the pull
                        // animation would keep spinning after the request ends.
                        lvBmTripList.onRefreshComplete();

                        JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);

                        if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())){
                            RequestTripOrderList requestTripOrderList = gson.fromJson(response, RequestTripOrderList.class);

                            // This local variable shadows the field. The code reaches the shown
                            // list through TripOrderListActivity.this.
                            List<RequestTripOrderListData> tripOrderDataList = requestTripOrderList.getData();

                            // Page 1 replaces the list. Example: after three pages, a pull-down
                            // sets pageIndexNum to 1, this clears the list, the first ten orders
                            // are appended and pageIndexNum becomes 2.
                            if (pageIndexNum == 1){
                                TripOrderListActivity.this.tripOrderDataList.clear();
                                bmOrderListBaseAdapter.notifyDataSetChanged();
                            }

                            // An empty page leaves the page number as it is, so
                            // pulling up again asks for the same page.
                            if (tripOrderDataList.size() > 0){

                                bmOrderListBaseAdapter.appendData(tripOrderDataList);

                                pageIndexNum++;

                            }
                        }else{
                            ToastUtils.showErrorCode(TripOrderListActivity.this,resultCode);
                        }

                        // The empty-state image follows the shown list, including after an error
                        // code, where the list is left unchanged. A network failure does not
                        // update it.
                        if (TripOrderListActivity.this.tripOrderDataList.size() > 0){
                            im_no_data.setVisibility(View.GONE);
                        }else {
                            im_no_data.setVisibility(View.VISIBLE);
                        }


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        dismissDialog();
                        lvBmTripList.onRefreshComplete();
                    }
                });

    }

    private void initUI() {

        tvTopTitle.setText("出行订单");

        initListview();

    }

    /**
     * 初始化列表数据
     */
    private void initListview() {

        bmOrderListBaseAdapter = new TripOrderListBaseAdapter(tripOrderDataList,TripOrderListActivity.this);
        lvBmTripList.setAdapter(bmOrderListBaseAdapter);

        // BOTH enables pull-down, which restarts at page 1, and pull-up, which asks for the next
        // page.
        lvBmTripList.setMode(PullToRefreshBase.Mode.BOTH);
        lvBmTripList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {//下拉
                pageIndexNum = 1;
                requestTripOrderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上滑加载更多
                // The page number is not reset here, so this fetches the page after the last
                // non-empty one.
                requestTripOrderList();
            }
        });

        lvBmTripList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The list position counts header views, so they are subtracted to index the data.
                // Example: with one header, tapping position 1 opens tripOrderDataList item 0.
                int index = position - lvBmTripList.getRefreshableView().getHeaderViewsCount();
                UIHelper.showTripOrderListDetail(TripOrderListActivity.this,
                        tripOrderDataList.get(index).getOrderNo(),
                        tripOrderDataList.get(index).getOrderId());
            }
        });

    }


    /**
     * Both back controls simply close the screen.
     */
    @OnClick({R.id.imIsShowBack,R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnBack://返回
            case R.id.imIsShowBack://返回

                finish();
                break;

        }
    }
}

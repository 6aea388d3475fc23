/*
 * Paged search-result screen. onCreate reads the extras, builds the list around one row list
 * shared with the adapter, and asks for page 1. Every later load comes from a refresh gesture
 * through requestTripList. Its success callback either resets the rows (page 1) or appends, then
 * moves pageIndex and toggles the empty-state image. Both callbacks close the loading dialog and
 * the refresh spinner, so neither stays up after a reply or a failure.
 */
package com.dw.bianmin.activity.travel.trip_old;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.TripSearchListBaseAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestTripDataList;
import com.dw.bianmin.utils.Gson.RequestTripList;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.TripList;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表
 * The travel plans of one searched route and day (extras intentStartPlace, intentEndPlace,
 * intentStartTime yyyy-MM-dd, intentIsSearch true), loaded from requestTravelPlanList ten at a
 * time: pull down reloads page 1, pull up loads the next page; a row opens the plan on the map
 * (BookingPathAmapGpsAreaActivity), as in TripSearchListActivity.
 */
public class TripSearchSuccessListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent as the page-size string, asking the server for up to ten rows per page.
     */
    private static final String PAGE_COUNT = "10";

    private PullToRefreshListView lvTripSearch;
    private ImageView imTripSearchNuData;
    private TripSearchListBaseAdapter tripSearchListAdapter;
    /**
     * The adapter keeps this list by reference, so clear() here, appendData in the adapter and
     * get(index) on a click all act on the same rows the list draws.
     */
    private List<RequestTripDataList> requestTripDataLists = new ArrayList<RequestTripDataList>();

    private String startPlace = "";
    private String endPlace = "";
    private String startTime = "";
    /**
     * The next page to ask for by pull-up; advanced only after a non-empty page.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_search_success_list);
        // initData must run before initUI, because initUI writes the route and date from those
        // fields into the header.
        initData();
        initUI();
        requestTripList(1);
    }

    private void initData() {
        Intent intent = getIntent();
        // Without the search flag the day's plans are listed without a route filter.
        if (intent.getBooleanExtra(IConstant.intentIsSearch, false)) {
            startPlace = intent.getStringExtra(IConstant.intentStartPlace);
            endPlace = intent.getStringExtra(IConstant.intentEndPlace);
        }
        // The date is read whether or not the search flag is set.
        startTime = intent.getStringExtra(IConstant.intentStartTime);
    }

    private void initUI() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("搜索结果");
        ((TextView) findViewById(R.id.tvSearchRoute)).setText(startPlace + " → " + endPlace);
        ((TextView) findViewById(R.id.tvTopDate)).setText(startTime);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.imIsShowBack).setOnClickListener(this);
        imTripSearchNuData = (ImageView) findViewById(R.id.imTripSearchNuData);
        lvTripSearch = (PullToRefreshListView) findViewById(R.id.lvTripSearch);

        tripSearchListAdapter = new TripSearchListBaseAdapter(requestTripDataLists, this);
        lvTripSearch.setAdapter(tripSearchListAdapter);
        lvTripSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh header rows count in position.
                int index = position - lvTripSearch.getRefreshableView().getHeaderViewsCount();
                UIHelper.BookingPathAmapGpsArea(TripSearchSuccessListActivity.this, requestTripDataLists.get(index));
            }
        });
        // BOTH turns on pull-down and pull-up, which call the two handlers below.
        lvTripSearch.setMode(PullToRefreshBase.Mode.BOTH);
        lvTripSearch.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestTripList(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // After an empty page pageIndex is not advanced, so the next pull-up asks for the
                // same page again. For example, if pages 1 and 2 had rows, pageIndex is 3; an
                // empty page 3 leaves it at 3.
                requestTripList(pageIndex);
            }
        });
    }

    /**
     * 出行列表数据
     *
     * @param page the page asked for; page 1 replaces the rows, later pages are appended
     */
    private void requestTripList(final int page) {
        TripList tripList = new TripList();
        tripList.setRegionId(application.getRegionId());
        tripList.setStartPlace(startPlace);
        tripList.setEndPlace(endPlace);
        tripList.setDate(startTime);
        tripList.setPageIndex("" + page);
        tripList.setPageCount(PAGE_COUNT);
        showDialog();
        // The reply arrives later on a callback; page is final so the callback knows which page it
        // answers.
        HTTPUtils.requestPostMD5(this, tripList, RequestACT.requestTravelPlanList, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                lvTripSearch.onRefreshComplete();
                // The reply is parsed twice: first only for its result code, then into the list
                // type, but only on success.
                JsonResultCode resultCodeJson = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCodeJson.getResultCode())) {
                    List<RequestTripDataList> pageData = gson.fromJson(s, RequestTripList.class).getData();
                    // A page 1 reply clears the rows before adding, so pull-down replaces rather
                    // than duplicates. pageIndex goes back to 1, so if page 1 is empty the next
                    // pull-up asks for page 1 again.
                    if (page == 1) {
                        requestTripDataLists.clear();
                        pageIndex = 1;
                    }
                    if (pageData != null && pageData.size() > 0) {
                        tripSearchListAdapter.appendData(pageData);
                        // The next pull-up asks for the following page; for example, page 2 with
                        // rows sets it to 3.
                        pageIndex = page + 1;
                    } else {
                        // An empty page still redraws, because the clear above may have emptied
                        // the list.
                        tripSearchListAdapter.notifyDataSetChanged();
                    }
                    // Checked against the whole list, not the last page, so the image shows only
                    // when there are no rows at all.
                    imTripSearchNuData.setVisibility(requestTripDataLists.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    // On a failed result code the rows and pageIndex stay as they were.
                    ToastUtils.showErrorCode(TripSearchSuccessListActivity.this, resultCodeJson);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissDialog();
                // The spinner is stopped here too; the rows are left unchanged.
                lvTripSearch.onRefreshComplete();
                Toast.makeText(TripSearchSuccessListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;
        }
    }
}

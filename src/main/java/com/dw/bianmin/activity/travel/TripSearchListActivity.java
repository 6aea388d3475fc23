/*
 * Shows a paged list of travel plans for one day and route, loaded from the server with the query
 * kept in startPlace, endPlace, startTime and pageIndex. Opening the screen, stepping the day
 * buttons and returning with a search all go through getToday, which sets the date and restarts at
 * page 1. Pulling down also restarts at page 1, while pulling up reuses pageIndex. requestTripList
 * posts the query and, on success, replaces or extends the rows, toggles the no-data image and
 * advances pageIndex.
 */
package com.dw.bianmin.activity.travel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 出行列表
 */
public class TripSearchListActivity extends BaseActivity {

    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.tvTopDate)
    TextView tvTopDate;
    @Bind(R.id.imTripSearchNuData)
    ImageView imTripSearchNuData;
    @Bind(R.id.lvTripSearch)
    PullToRefreshListView lvTripSearch;

    /**
     * Built over requestTripDataLists in initListview; the response handler adds rows through it
     * and checks that same list to decide whether any rows exist.
     */
    private TripSearchListBaseAdapter tripSearchListadapter;

    List<RequestTripDataList> requestTripDataLists = new ArrayList<RequestTripDataList>();
    private String startPlace = "";
    private String endPlace = "";
    private String startTime = "";
    /**
     * Next page to ask for; set to 1 for a new query and raised only after a page that returned
     * rows, so pulling up after an empty or failed page asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Offset in days of the shown date from the current date; the day buttons move it by one and a
     * search result recomputes it.
     */
    int today = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_search);
        // Binding must follow setContentView and come before initUI, which writes to the bound
        // views at once.
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * 出行列表数据
     *
     * @param startPlace 起始地
     * @param endPlace   终点地
     * @param data       日期
     * @param pageIndex  页码
     * @param pageCount  每页数量
     */
    private void requestTripList(String startPlace, String endPlace, String data, String pageIndex, String pageCount) {
        // Page number and page size are sent as strings, and the region id is read from the
        // application on every call instead of being passed in.
        TripList tripList = new TripList();
        tripList.setRegionId(application.getRegionId());
        tripList.setStartPlace(startPlace);
        tripList.setDate(data);
        tripList.setEndPlace(endPlace);
        tripList.setPageCount(pageCount);
        tripList.setPageIndex(pageIndex);
        showDialog();
        HTTPUtils.requestPostMD5(this, tripList, RequestACT.requestTravelPlanList, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The pull indicator is stopped before parsing, whatever the result code.
                lvTripSearch.onRefreshComplete();
                // The body is parsed twice: first only for its result code, then, on success, as
                // the full list type.
                JsonResultCode resultCodeJson = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCodeJson.getResultCode())) {

                    List<RequestTripDataList> requestTripDataList = gson.fromJson(s, RequestTripList.class).getData();
                    // Three cases: an empty first page clears the rows, meaning the query has no
                    // results; an empty later page leaves the rows and pageIndex as they are; a
                    // non-empty page replaces or extends the rows and moves pageIndex on. Each
                    // empty case dismisses the dialog itself and returns early.
                    if (requestTripDataList.size() == 0 && TripSearchListActivity.this.pageIndex == 1) {
                        requestTripDataLists.clear();
                        tripSearchListadapter.appendData(requestTripDataList);
                        dismissDialog();
                        if (requestTripDataLists.size() == 0) {
                            imTripSearchNuData.setVisibility(View.VISIBLE);
                        } else {
                            imTripSearchNuData.setVisibility(View.GONE);
                        }
                        return;
                    } else if (requestTripDataList.size() == 0) {
                        dismissDialog();
                        // Rows from earlier pages remain, so the image shows only if the list was
                        // already empty.
                        if (requestTripDataLists.size() == 0) {
                            imTripSearchNuData.setVisibility(View.VISIBLE);
                        } else {
                            imTripSearchNuData.setVisibility(View.GONE);
                        }
                        return;
                    } else {
                        // On page 1 the old rows are cleared first, so a new day or a pull-down
                        // does not mix two result sets; later pages are appended.
                        if (TripSearchListActivity.this.pageIndex == 1) {
                            requestTripDataLists.clear();
                            tripSearchListadapter.appendData(requestTripDataList);
                        } else {
                            tripSearchListadapter.appendData(requestTripDataList);
                        }
                        if (requestTripDataLists.size() == 0) {
                            imTripSearchNuData.setVisibility(View.VISIBLE);
                        } else {
                            imTripSearchNuData.setVisibility(View.GONE);
                        }
                        // Only a page that returned rows moves the cursor on: once page 1 returns
                        // rows, pageIndex becomes 2 and the next pull-up asks for page 2.
                        TripSearchListActivity.this.pageIndex++;
                    }
                } else {
                    ToastUtils.showErrorCode(TripSearchListActivity.this, resultCodeJson);
                }
                // Reached after a non-empty page and after a failing result code; the empty cases
                // dismiss before they return.
                dismissDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure leaves the rows and pageIndex untouched, so the next pull asks
                // for the same page.
                dismissDialog();
                lvTripSearch.onRefreshComplete();
                System.out.println(volleyError.getMessage());
                Toast.makeText(TripSearchListActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        tvTopTitle.setText("出行列表");
        initListview();
        getToday(0);
    }

    /**
     * 初始化listview
     */
    private void initListview() {
        tripSearchListadapter = new TripSearchListBaseAdapter(requestTripDataLists,this);
        lvTripSearch.setAdapter(tripSearchListadapter);
        lvTripSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int headerViewsCount = lvTripSearch.getRefreshableView().getHeaderViewsCount();
                // position also counts the list's header views, so they are subtracted to index
                // the data list: with one header, position 1 is row 0.
                UIHelper.BookingPathAmapGpsArea(TripSearchListActivity.this,requestTripDataLists.get(position-headerViewsCount));
            }
        });
        // BOTH turns on pull-down, which restarts at page 1, and pull-up, which loads the next
        // page.
        lvTripSearch.setMode(PullToRefreshBase.Mode.BOTH);
        lvTripSearch.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                pageIndex = 1;
                // Keeps the current route and date; the page size is fixed at 10.
                requestTripList(startPlace,endPlace,startTime,""+pageIndex,"10");
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多
                requestTripList(startPlace,endPlace,startTime,""+pageIndex,"10");
            }

        });
    }

    @OnClick({R.id.btnBack, R.id.imIsShowBack, R.id.BtnTrioTopDay, R.id.BtnTrioButtonDay, R.id.btnSearch})
    public void onClick(View view) {
        // The back button and the back image both close the screen.
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;
            case R.id.btnSearch:
                btnSearch();
                break;
            case R.id.BtnTrioTopDay:
                BtnTrioTopDay();
                break;
            case R.id.BtnTrioButtonDay:
                BtnTrioButtonDay();
                break;
        }
    }

    /**
     * 按钮 搜索
     */
    private void btnSearch() {
        UIHelper.showTripSearchActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked: any returned intent with intentIsSearch set
        // to true replaces the route and date, while a null intent changes nothing.
        if (data != null && data.getBooleanExtra(IConstant.intentIsSearch, false)) {
            startPlace = data.getStringExtra(IConstant.intentStartPlace);
            endPlace = data.getStringExtra(IConstant.intentEndPlace);
            startTime = data.getStringExtra(IConstant.intentStartTime);
            // The day buttons go on from the searched day, and the date shown is that day.
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                // Day difference between the searched date and today's midnight, both parsed as
                // yyyy-MM-dd: two days ahead gives 172800000 ms / 86400000 = 2.0, and rounding
                // turns a 23- or 25-hour day at a clock change into 1 rather than 0.96 or 1.04. If
                // either parse fails, today keeps its old value.
                today = Math.round((formatter.parse(startTime).getTime() - formatter.parse(formatter.format(new Date())).getTime()) / (60f * 60 * 24 * 1000));
            } catch (ParseException e) {
            }
            // getToday rebuilds startTime from today, so the date from the search screen is
            // rewritten in yyyy-MM-dd form; if parsing failed, it is replaced by the previously
            // shown day.
            getToday(today);
        }
    }

    /**
     * 按钮 后一天
     */
    private void BtnTrioButtonDay() {
        // No limit is kept, so the buttons can move any number of days before or after today.
        ++today;
        getToday(today);
    }

    /**
     * 按钮 前一天
     */
    private void BtnTrioTopDay() {
        --today;
        getToday(today);
    }

    /**
     * 获取当前日期偏移若干天后的日期并刷新列表
     *
     * @param addToady 相对今天的天数偏移
     */
    @SuppressLint("SimpleDateFormat")
    private void getToday(int addToady) {
        // Formats in the device's default time zone, so the date shown depends on where the device
        // is set.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        long han = curDate.getTime();
        // The 60L makes the product a long: as an int, 86400000 times an offset of 25 or more days
        // would pass 2147483647 and overflow. An offset of -1 subtracts 86400000 ms and gives
        // yesterday's date.
        startTime = formatter.format(han + (60L * 60 * 24 * 1000 * addToady));
        tvTopDate.setText(startTime);
        lvTripSearch.setRefreshing();
        // Another day keeps the searched route and replaces the rows, as page 1 does.
        pageIndex = 1;
        // Asks for the first 10 rows of the new day on the current route; the response replaces
        // the old rows because pageIndex is 1.
        requestTripList(startPlace, endPlace, startTime, "1","10");
    }


}

/*
 * Lists government-affairs entries in a pull-to-refresh list, ten per request. onCreate builds the
 * list and asks for the first page. Each pull calls requestGovAffairsList, which posts the page
 * number held in pageIndexNum. On a successful reply it clears the shared list for page 1 and
 * passes the new entries to the adapter. pageIndexNum is the only paging state: pull-down sets it
 * back to 1, and a reply moves it one past the page it answered only when that page had entries,
 * so an empty last page is asked for again on the next pull-up.
 */
package com.dw.bianmin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.GovAffairsAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestGovAffairsList;
import com.dw.bianmin.utils.Gson.RequestGovAffairsListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.GovAffairs;

import java.util.ArrayList;
import java.util.List;

/**
 * 政务列表: government-affairs entries, 10 per page. Pulling down reloads page 1, pulling up loads
 * the next page; a tap opens the entry's page in WebActivity.
 */
public class GovAffairsActivity extends BaseActivity {

    private PullToRefreshListView lvGovAffairs;
    private GovAffairsAdapter govAffairsAdapter;
    /**
     * Shared with the adapter, which appends into it.
     */
    private List<RequestGovAffairsListDatum> govAffairsDataList = new ArrayList<RequestGovAffairsListDatum>();
    /**
     * The next page to ask for; it advances only when a page brings entries.
     */
    private int pageIndexNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gov_affairs);
        initUI();
        initListView();
        requestGovAffairsList();
    }

    private void initUI() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("政务");
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListView() {
        lvGovAffairs = (PullToRefreshListView) findViewById(R.id.lv_gov_affairs);
        govAffairsAdapter = new GovAffairsAdapter(govAffairsDataList, this);
        govAffairsAdapter.putInitData(getLayoutInflater(), this);
        lvGovAffairs.setAdapter(govAffairsAdapter);
        // Mode BOTH turns on both pulls; each listener below only chooses the page and calls the
        // same request method.
        lvGovAffairs.setMode(PullToRefreshBase.Mode.BOTH);
        lvGovAffairs.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting before the call makes the request ask for page 1, and that page's
                // reply then clears the old entries.
                pageIndexNum = 1;
                requestGovAffairsList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestGovAffairsList();
            }
        });
        lvGovAffairs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the list's own header row.
                int index = position - lvGovAffairs.getRefreshableView().getHeaderViewsCount();
                // Taps on the header row, or positions past the last entry, give an index outside
                // the list and are ignored.
                if (index < 0 || index >= govAffairsDataList.size()) {
                    return;
                }
                RequestGovAffairsListDatum govAffairsData = govAffairsDataList.get(index);
                // Entries without a link do nothing when tapped.
                if (govAffairsData.getLinkUrl() != null) {
                    UIHelper.showWebActivity(GovAffairsActivity.this, govAffairsData.getLinkUrl(), govAffairsData.getTitle());
                }
            }
        });
    }

    /**
     * 请求政务列表 (page pageIndexNum)
     */
    private void requestGovAffairsList() {
        // The page is captured here so the reply works on the page it asked for, even if a
        // pull-down changes pageIndexNum in the meantime; for example, a reply for page 3 with
        // entries sets pageIndexNum to 4.
        final int requestedPage = pageIndexNum;
        GovAffairs govAffairs = new GovAffairs();
        govAffairs.setPageIndex("" + requestedPage);
        govAffairs.setPageCount("10");
        HTTPUtils.requestPostMD5(this, govAffairs, RequestACT.requestGovAffairsList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The pull indicator is stopped first, in both the success and the error listener,
                // so it stops whatever the reply holds.
                lvGovAffairs.onRefreshComplete();
                // The reply is parsed twice: first only for its result code, then, on success, as
                // the full list type.
                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    RequestGovAffairsList govAffairsList = gson.fromJson(response, RequestGovAffairsList.class);
                    List<RequestGovAffairsListDatum> newData = govAffairsList.getData();
                    if (requestedPage == 1) {
                        govAffairsDataList.clear();
                    }
                    if (newData != null && newData.size() > 0) {
                        pageIndexNum = requestedPage + 1;
                    }
                    govAffairsAdapter.appendData(newData);
                } else {
                    ToastUtils.showErrorCode(GovAffairsActivity.this, jsonResultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                lvGovAffairs.onRefreshComplete();
            }
        });
    }
}

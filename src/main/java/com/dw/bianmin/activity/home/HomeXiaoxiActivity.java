/*
 * Message centre screen that loads messages ten per page into a pull-to-refresh list. pageIndexNum
 * tracks the next page to fetch: the first request runs from onCreate, and each pull requests the
 * next page. A non-empty page is appended to messageDataList and handed to the adapter.
 * initListview must run before the first request, because the response handler uses xiaoxiAdapter.
 */
package com.dw.bianmin.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.XiaoxiAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMessageList;
import com.dw.bianmin.utils.Gson.RequestMessageListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.MessageList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HomeXiaoxiActivity extends BaseActivity {
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.refresh_listview_xiaoxi)
    PullToRefreshListView refreshListviewXiaoxi;
    private XiaoxiAdapter xiaoxiAdapter;
    private Gson gson = new Gson();
    private List<RequestMessageListDatum> messageDataList = new ArrayList<>();
    /**
     * Starts at 1 and only advances after a non-empty page, so an empty or failed response makes
     * the next pull ask for the same page again.
     */
    private int pageIndexNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_home_xiaoxi);
        ButterKnife.bind(this);
        initUI();
        initListview();
        requestMessageList();

    }

    private void initUI() {
        tvTopTitle.setText("消息中心");
    }

    private void requestMessageList() {
        MessageList messageList = new MessageList();
        messageList.setPageCount("10");
        messageList.setPageIndex("" + pageIndexNum);
        HTTPUtils.requesDataAES(this, messageList, RequestACT.requestMessageList, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The refresh indicator is stopped before parsing, so it stops whatever the result
                // code turns out to be.
                refreshListviewXiaoxi.onRefreshComplete();
                JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    RequestMessageList requestMessageList = gson.fromJson(s, RequestMessageList.class);
                    List<RequestMessageListDatum> messageDataListNew = requestMessageList.getData();
                    // Pulling appends the next page rather than reloading. With pageIndexNum at 2,
                    // a pull fetches page 2 and adds its items after page 1's; an empty page
                    // leaves both the list and the index unchanged.
                    if (messageDataListNew.size() > 0) {
                        pageIndexNum++;
                        messageDataList.addAll(messageDataListNew);
                        // The adapter receives the whole accumulated list each time, not just the
                        // new items.
                        xiaoxiAdapter.putDataList(messageDataList);
                        xiaoxiAdapter.notifyDataSetChanged();
                    }
                } else {
                    refreshListviewXiaoxi.onRefreshComplete();
                    ToastUtils.showErrorCode(HomeXiaoxiActivity.this, jsonResultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure only stops the indicator and shows a toast; pageIndexNum is
                // unchanged.
                refreshListviewXiaoxi.onRefreshComplete();
                ToastUtils.show(HomeXiaoxiActivity.this, "请检查网络");
            }
        });
    }

    private void initListview() {
        xiaoxiAdapter = new XiaoxiAdapter();
        xiaoxiAdapter.initData(getLayoutInflater(), this);
        refreshListviewXiaoxi.setAdapter(xiaoxiAdapter);
        refreshListviewXiaoxi.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                requestMessageList();
            }
        });

    }

    @OnClick({R.id.btnBack, R.id.imIsShowBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
            // Both back controls close the screen.
            case R.id.imIsShowBack:
                finish();
                break;
        }
    }
}

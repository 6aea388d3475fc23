/*
 * Lists a merchant's comments in a pull-to-refresh list. onCreate reads the ids from the intent,
 * sets up the title, then wires the list and adapter before asking for the first page. Both pull
 * gestures call requestMerchantCommentList, which copies pageIndexNum and posts an MD5-signed
 * request. On success the reply updates the title count, clears commentDatalist when it answers
 * page 1, appends the new rows and advances the page. Then notifyDataSetChanged redraws the list
 * from the shared list.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.MoreMerchanCommentAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentData;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentDatalist;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentList;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.MerchantCommentList;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评价: every comment of a merchant, or of one of its goods when a goods id was passed, 10 per
 * page. Pulling down reloads page 1, pulling up loads the next page.
 */
public class MoreMerchantCommentActivity extends BaseActivity {

    private PullToRefreshListView lvMoreComment;
    private TextView tvTopTitle;
    private MoreMerchanCommentAdapter commentAdapter;
    /**
     * The adapter keeps this list by reference; pages are added to it.
     */
    private List<RequestMerchantCommentDatalist> commentDatalist = new ArrayList<RequestMerchantCommentDatalist>();
    /**
     * Merchant id from the intent, sent with every page request.
     */
    private String metchanrID;
    /**
     * Null for the merchant-wide comments.
     */
    private String goodsId;
    /**
     * The next page to ask for; it advances only when a page brings comments.
     */
    private int pageIndexNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_merchant_comment);
        // Runs first because requestMerchantCommentList reads metchanrID and goodsId.
        initData();
        initUI();
        initListView();
        // Sent last, after lvMoreComment and commentAdapter exist, since the reply calls
        // onRefreshComplete on the one and notifies the other.
        requestMerchantCommentList();
    }

    private void initData() {
        Intent intent = getIntent();
        metchanrID = intent.getStringExtra(IConstant.metchanrID);
        goodsId = intent.getStringExtra(IConstant.intentGoodsId);
    }

    private void initUI() {
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        tvTopTitle.setText("全部评价");
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListView() {
        lvMoreComment = (PullToRefreshListView) findViewById(R.id.lv_more_comment);
        commentAdapter = new MoreMerchanCommentAdapter();
        commentAdapter.putInitData(getLayoutInflater(), this);
        // Because the adapter holds this same object, replies only clear and add to
        // commentDatalist; assigning a new list to the field would leave the adapter showing the
        // old one.
        commentAdapter.putCommentDatalist(commentDatalist);
        lvMoreComment.setAdapter(commentAdapter);
        // Mode BOTH turns on both gestures handled below: pull-down and pull-up.
        lvMoreComment.setMode(PullToRefreshBase.Mode.BOTH);
        lvMoreComment.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With the page back at 1, the reply clears the list instead of appending to it.
                pageIndexNum = 1;
                requestMerchantCommentList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Uses pageIndexNum as it stands; after an empty page it was not advanced, so the
                // same page is asked for again.
                requestMerchantCommentList();
            }
        });
    }

    /**
     * 请求评论列表 (page pageIndexNum)
     */
    private void requestMerchantCommentList() {
        // Copied into a final local so the reply clears and advances from the page it actually
        // asked for. E.g. a reply to page 2 that brings rows sets pageIndexNum to 3.
        final int requestedPage = pageIndexNum;
        MerchantCommentList merchantComment = new MerchantCommentList();
        merchantComment.setPageIndex("" + requestedPage);
        merchantComment.setPageCount("10");
        merchantComment.setMerchantId(metchanrID);
        merchantComment.setGoodsId(goodsId);
        HTTPUtils.requestPostMD5(this, merchantComment, RequestACT.requestMerchantCommentList, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Called before any parsing so the pull indicator stops whatever the reply holds.
                lvMoreComment.onRefreshComplete();
                JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    RequestMerchantCommentList requestMerchantCommentList = gson.fromJson(s, RequestMerchantCommentList.class);
                    RequestMerchantCommentData commentData = requestMerchantCommentList.getData();
                    if (commentData != null) {
                        // Only a reply carrying a total changes the title, e.g. 全部评价(25);
                        // otherwise the title keeps its earlier text.
                        if (commentData.getTotalCount() != null) {
                            tvTopTitle.setText("全部评价(" + commentData.getTotalCount() + ")");
                        }
                        // Clearing when the reply arrives, not when the pull starts, keeps the old
                        // rows on screen during a reload.
                        if (requestedPage == 1) {
                            commentDatalist.clear();
                        }
                        List<RequestMerchantCommentDatalist> newData = commentData.getDatalist();
                        // A null or empty page adds nothing and leaves pageIndexNum unchanged.
                        if (newData != null && newData.size() > 0) {
                            commentDatalist.addAll(newData);
                            pageIndexNum = requestedPage + 1;
                        }
                        // Notified even when nothing was added, so a page-1 clear with no new rows
                        // shows an empty list.
                        commentAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A failure code leaves both the list and the page number as they were.
                    ToastUtils.showErrorCode(MoreMerchantCommentActivity.this, jsonResultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure only stops the indicator; list and page are untouched, so
                // repeating the gesture retries the same page.
                lvMoreComment.onRefreshComplete();
            }
        });
    }
}

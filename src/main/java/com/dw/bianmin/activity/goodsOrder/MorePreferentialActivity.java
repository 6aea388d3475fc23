/*
 * Lists a merchant's goods packages and opens one on tap. onCreate reads the merchant id, sets up
 * the list and starts two independent requests. requestMerchantDetail stores the merchant detail
 * in merchantDetailData. requestMerchanGoodsList loads pages into merchanGoodsDataList, clearing
 * it for page 1, and passes new rows to the adapter's appendData. A tap opens the package only
 * once the detail has arrived; before that it just asks for the detail again.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.MorePreferentialBaseAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMerchanGoodsList;
import com.dw.bianmin.utils.Gson.RequestMerchanGoodsListDatum;
import com.dw.bianmin.utils.Gson.RequestMerchantDetail;
import com.dw.bianmin.utils.Gson.RequestMerchantDetailData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.MerchanGoodsList;
import com.dw.bianmin.utils.requestData.MerchantDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部套餐: every goods package of a merchant, 10 per page. Pulling down reloads page 1, pulling up
 * loads the next page. A tap opens the package like on the merchant page, which also needs the
 * merchant detail, fetched here as well.
 */
public class MorePreferentialActivity extends BaseActivity {

    private PullToRefreshListView lvMorePreferential;
    private MorePreferentialBaseAdapter preferentialAdapter;
    /**
     * Shared with the adapter, which appends into it.
     */
    private List<RequestMerchanGoodsListDatum> merchanGoodsDataList = new ArrayList<RequestMerchanGoodsListDatum>();
    /**
     * Merchant id from the intent, used by both the detail and the package requests.
     */
    private String metchanrID;
    /**
     * Null until requestMerchantDetail succeeds; packages open only after that.
     */
    private RequestMerchantDetailData merchantDetailData;
    /**
     * The next page to ask for; it advances only when a page brings packages.
     */
    private int pageIndexNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_preferential);
        Intent intent = getIntent();
        metchanrID = intent.getStringExtra(IConstant.metchanrID);
        initUI();
        initListView();
        // The two requests do not wait for each other; if the packages arrive first, taps fall
        // back to re-requesting the detail until it is stored.
        requestMerchantDetail();
        requestMerchanGoodsList();
    }

    private void initUI() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("全部套餐");
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListView() {
        lvMorePreferential = (PullToRefreshListView) findViewById(R.id.lv_more_preferential);
        // Built on merchanGoodsDataList itself, so the clear on page 1 and the adapter's appends
        // act on one list; the field must not be reassigned.
        preferentialAdapter = new MorePreferentialBaseAdapter(merchanGoodsDataList, this);
        lvMorePreferential.setAdapter(preferentialAdapter);
        // Mode BOTH turns on both pull gestures handled below.
        lvMorePreferential.setMode(PullToRefreshBase.Mode.BOTH);
        lvMorePreferential.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Back to page 1, so the reply clears the list before new rows go in.
                pageIndexNum = 1;
                requestMerchanGoodsList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reuses pageIndexNum; after an empty page it was not advanced, so the same page
                // is asked again.
                requestMerchanGoodsList();
            }
        });
        lvMorePreferential.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the list's own header row.
                int index = position - lvMorePreferential.getRefreshableView().getHeaderViewsCount();
                // Taps on rows outside the loaded data, such as the header itself, are ignored.
                // E.g. with one header row, position 0 gives index -1 and returns here.
                if (index < 0 || index >= merchanGoodsDataList.size()) {
                    return;
                }
                if (merchantDetailData != null) {
                    UIHelper.showBusinessProduct(MorePreferentialActivity.this, merchanGoodsDataList.get(index), merchantDetailData);
                } else {
                    // The tap is not remembered: the detail is fetched again and the user has to
                    // tap once more after it arrives.
                    requestMerchantDetail();
                }
            }
        });
    }

    /**
     * 请求商家详情 (needed to open a package)
     */
    private void requestMerchantDetail() {
        MerchantDetail merchantDetail = new MerchantDetail();
        merchantDetail.setMerchantId(metchanrID);
        // Latitude and longitude come from the application object and are sent as text through +
        // "".
        merchantDetail.setLat(application.getDimensions() + "");
        merchantDetail.setLng(application.getLongitude() + "");
        HTTPUtils.requestPostMD5(this, merchantDetail, RequestACT.requestMerchantDetail, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only a success code stores the detail; any other code is ignored without a
                // message, leaving merchantDetailData as it was.
                String code = gson.fromJson(response, JsonResultCode.class).getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    merchantDetailData = gson.fromJson(response, RequestMerchantDetail.class).getData();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed detail request only toasts; later taps retry it.
                Toast.makeText(MorePreferentialActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 请求商家套餐 (page pageIndexNum)
     */
    private void requestMerchanGoodsList() {
        // Copied so the reply works from the page it asked for, even if a pull-down resets
        // pageIndexNum meanwhile. E.g. a reply to page 3 with rows sets pageIndexNum to 4.
        final int requestedPage = pageIndexNum;
        MerchanGoodsList merchanGoodsList = new MerchanGoodsList();
        merchanGoodsList.setMerchantId(metchanrID);
        merchanGoodsList.setPageIndex("" + requestedPage);
        merchanGoodsList.setPageCount("10");
        HTTPUtils.requestPostMD5(this, merchanGoodsList, RequestACT.requestMerchantGoodsList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Stops the pull indicator before any parsing, whatever the reply holds.
                lvMorePreferential.onRefreshComplete();
                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    RequestMerchanGoodsList requestMerchanGoodsList = gson.fromJson(response, RequestMerchanGoodsList.class);
                    List<RequestMerchanGoodsListDatum> newData = requestMerchanGoodsList.getData();
                    // Cleared on arrival of the page-1 reply, so old packages stay visible while
                    // reloading.
                    if (requestedPage == 1) {
                        merchanGoodsDataList.clear();
                    }
                    // The page advances only when the reply holds packages, so an empty page is
                    // asked for again on the next pull-up.
                    if (newData != null && newData.size() > 0) {
                        pageIndexNum = requestedPage + 1;
                    }
                    // Called after the clear whatever the page holds, so the adapter is always
                    // told about a page-1 reload, even one that brought no packages.
                    preferentialAdapter.appendData(newData);
                } else {
                    // A failure code leaves list and page unchanged.
                    ToastUtils.showErrorCode(MorePreferentialActivity.this, jsonResultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure only stops the indicator; the next pull retries the same page.
                lvMorePreferential.onRefreshComplete();
            }
        });
    }
}

/*
 * Favorites screen: on creation it sets the title, attaches an adapter to the list, and requests
 * the collected merchants from the server through HTTPUtils.requesDataAES. A successful response
 * replaces the list in collectMerchanListData and pushes it into the adapter. Tapping a row opens
 * a detail screen chosen by merchant type and then closes this screen. The loading dialog shown
 * before the request is dismissed in both the response and the error listener.
 */
package com.dw.bianmin.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.MyCollectListBaseAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestCollectMerchantList;
import com.dw.bianmin.utils.Gson.RequestCollectMerchantListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.requestData.MerchantCouponList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏界面
 */
public class MyCollectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.lv_my_collect)
    ListView mLvMyCollect;

    private MyCollectListBaseAdapter myCollectAdapter;
    private Gson gson = new Gson();
    private List<RequestCollectMerchantListDatum> collectMerchanListData = new ArrayList<RequestCollectMerchantListDatum>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        initUI();
        // initListView must run before the request, because the response listener writes into
        // myCollectAdapter.
        initListView();
        requestCollectMerchantList();
    }

    public void requestCollectMerchantList() {
        // No fields are set on this MerchantCouponList, so the request carries nothing of its own
        // beyond what HTTPUtils adds.
        MerchantCouponList collectMerchant = new MerchantCouponList();
        showDialog();
        HTTPUtils.requesDataAES(this, collectMerchant, RequestACT.requestCollectMerchantList,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                        String resultCode = jsonResultCode.getResultCode();
                        if (RequestDataArray.requestIsSuccess.equals(resultCode)) {
                            RequestCollectMerchantList coolectMerchant = gson.fromJson(response,
                                    RequestCollectMerchantList.class);
                            // A non-success code, or a null body or data, leaves the previous list
                            // and adapter unchanged; the dialog is still dismissed below.
                            if (coolectMerchant != null && coolectMerchant.getData() != null) {
                                // The field is replaced, not appended to, so onItemClick indexes
                                // into the same list the adapter was given.
                                collectMerchanListData = coolectMerchant.getData();
                                myCollectAdapter.putListData(collectMerchanListData);
                                myCollectAdapter.notifyDataSetChanged();
                            }
                        }
                        dismissDialog();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        dismissDialog();
                    }
                });
    }

    /**
     * 初始化listview布局
     */
    private void initListView() {
        myCollectAdapter = new MyCollectListBaseAdapter();
        myCollectAdapter.putData(getLayoutInflater(), this);
        mLvMyCollect.setOnItemClickListener(this);
        mLvMyCollect.setAdapter(myCollectAdapter);
    }

    private void initUI() {
        mTvTopTitle.setText("我的收藏");
    }

    @OnClick(R.id.btnBack)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack://返回击事件
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Rows are looked up in collectMerchanListData, which holds the same items given to the
        // adapter, so position i maps to one merchant.
        if (collectMerchanListData != null && collectMerchanListData.size() >= i) {
            RequestCollectMerchantListDatum colleData = collectMerchanListData.get(i);
            if (colleData != null && colleData.getMerchantId() != null) {
                String merchantId = colleData.getMerchantId();
                // Merchant type "1" opens showGoodDetailActivity and "2" opens
                // showGoodDetailBMActivity. Any other type opens nothing, yet the screen still
                // finishes whenever the merchant id is non-null.
                if ("1".equals(colleData.getMerchantType())) {
                    UIHelper.showGoodDetailActivity(this, merchantId);
                } else if ("2".equals(colleData.getMerchantType())) {
                    UIHelper.showGoodDetailBMActivity(this, merchantId);
                }
                finish();
            }
        }
    }
}

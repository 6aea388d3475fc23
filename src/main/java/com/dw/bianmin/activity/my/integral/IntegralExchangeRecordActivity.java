/*
 * Shows a list of points-exchange records fetched from the server. onCreate sets the layout, binds
 * the views, sets the title and attaches an empty adapter to the list, and then sends one request.
 * The success callback parses the reply twice: first for its result code, then as the full list.
 * It then hands the data to the adapter. Failures end in a toast, and both back controls close the
 * screen.
 */
package com.dw.bianmin.activity.my.integral;

import android.os.Bundle;
import android.view.View;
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
import com.dw.bianmin.adapter.ExchangRecordAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestScoreOrderList;
import com.dw.bianmin.utils.Gson.RequestScoreOrderListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.IntegralRecord;
import com.google.gson.Gson;

import java.util.List;

public class IntegralExchangeRecordActivity extends BaseActivity {

    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.imIsShowBack)
    ImageView imIsShowBack;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.lvExchangeRecord)
    ListView lvExchangeRecord;
    /**
     * Page number sent with the request; it starts at 1 and nothing here changes it.
     */
    private int PageIndexNum = 1;
    private Gson gson = new Gson();
    private ExchangRecordAdapter exchangRecordAdapter;
    /**
     * Holds the data from the latest successful reply; each success replaces it wholesale.
     */
    private List<RequestScoreOrderListDatum> ScoreOrderDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record);
        ButterKnife.bind(this);
        initUI();
        // initListview has to come before the request so the adapter already exists when the
        // success callback calls putDataList on it.
        initListview();
        requestScoreOrderList();//获取兑换记录数据源
    }

    //请求积分兑换数据
    private void requestScoreOrderList() {
        IntegralRecord integralrecord = new IntegralRecord();
        integralrecord.setPageIndex(PageIndexNum + "");
        // Page size travels as a decimal string; with PageIndexNum at 1, the first page can hold
        // up to 1000 records.
        integralrecord.setPageCount("1000");
        HTTPUtils.requesDataAES(this, integralrecord, RequestACT.requestScoreOrderList, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Reading the reply only as a JsonResultCode first lets the code be checked before
                // the reply is parsed as the full list type.
                JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                // Calling equals on the constant means a reply with no result code takes the else
                // branch instead of throwing.
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())){
                    RequestScoreOrderList requestScoreOrderList = gson.fromJson(s,RequestScoreOrderList.class);
                    ScoreOrderDataList = requestScoreOrderList.getData();
                    // The adapter receives the new list, and notifyDataSetChanged makes the
                    // ListView redraw; without that call the old rows would stay on screen.
                    exchangRecordAdapter.putDataList(ScoreOrderDataList);
                    exchangRecordAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showErrorCode(IntegralExchangeRecordActivity.this,resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or HTTP failures land here, while replies the server rejected are
                // handled by the else branch above.
                Toast.makeText(IntegralExchangeRecordActivity.this, "获取兑换记录失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initListview() {
        //实例化列表适配器
        exchangRecordAdapter = new ExchangRecordAdapter();
        exchangRecordAdapter.putInitData(getLayoutInflater(), IntegralExchangeRecordActivity.this);
        lvExchangeRecord.setAdapter(exchangRecordAdapter);
    }

    private void initUI() {
        //设置标题
        tvTopTitle.setText("兑换记录");

    }

    @OnClick({R.id.btnBack, R.id.imIsShowBack})
    public void onClick(View view) {
        // Both ids share one case, and each finishes the activity to return to the previous
        // screen.
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;
        }
    }
}

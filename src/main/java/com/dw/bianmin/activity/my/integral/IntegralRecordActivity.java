/*
 * Shows the user's points history as a list loaded from the server. onCreate binds the views, sets
 * the title, attaches an empty IntegralRecordAdapter and sends one request for page 1. On success
 * the reply is parsed first for its result code, then as the full history list, which goes to the
 * adapter. A rejected reply shows the server's error code, a network failure shows a fixed toast,
 * and either back control closes the screen.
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
import com.dw.bianmin.adapter.IntegralRecordAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestScoreHistoryList;
import com.dw.bianmin.utils.Gson.RequestScoreHistoryListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.IntegralRecord;
import com.google.gson.Gson;

import java.util.List;

//积分记录
public class IntegralRecordActivity extends BaseActivity {
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.imIsShowBack)
    ImageView imIsShowBack;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.lv_integrel_record)
    ListView mLvIntegrelRecord;
    /**
     * Page number sent with the request; it starts at 1 and nothing here changes it, so each visit
     * loads the first page.
     */
    private int PageIndex = 1;
    private Gson gson = new Gson();
    private IntegralRecordAdapter integralRecordAdapter;
    /**
     * Holds the entries from the latest successful reply; each success replaces it wholesale.
     */
    private List<RequestScoreHistoryListDatum> scoreHistoryDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_record);
        ButterKnife.bind(this);
        initUI();
        // The adapter must be created before requestScoreHistoryList, because the success callback
        // calls putDataList on it.
        initListview();
        requestScoreHistoryList();
    }

    private void initListview() {
        //实例化列表适配器
        integralRecordAdapter = new IntegralRecordAdapter();
        integralRecordAdapter.putInitData(getLayoutInflater(), IntegralRecordActivity.this);
        mLvIntegrelRecord.setAdapter(integralRecordAdapter);
    }

    private void requestScoreHistoryList() {
        IntegralRecord integralRecord = new IntegralRecord();
        integralRecord.setPageIndex(PageIndex + "");
        // Page size is sent as a string; with PageIndex 1 the request covers at most the first 10
        // entries.
        integralRecord.setPageCount("10");
        HTTPUtils.requesDataAES(this, integralRecord, RequestACT.requestScoreHistoryList, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Parsing only the result code first lets a failed reply be handled without
                // mapping it to the list type.
                JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                // Putting the constant on the left of equals sends a reply with no result code to
                // the else branch instead of throwing.
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())){
                    RequestScoreHistoryList requestScoreHistoryList = gson.fromJson(s,RequestScoreHistoryList.class);
                    scoreHistoryDataList = requestScoreHistoryList.getData();
                    integralRecordAdapter.putDataList(scoreHistoryDataList);
                    // Without notifyDataSetChanged, the ListView would keep showing its old rows
                    // after putDataList.
                    integralRecordAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showErrorCode(IntegralRecordActivity.this,resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only transport-level failures reach here; replies the server rejected are
                // handled by showErrorCode above.
                Toast.makeText(IntegralRecordActivity.this, "积分记录加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initUI() {
        //设置标题
        tvTopTitle.setText("积分记录");
    }
    @OnClick({R.id.btnBack, R.id.imIsShowBack})
    public void onClick(View view) {
        // Both ids fall through to the same finish call.
        switch (view.getId()) {
            //返回
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;
        }
    }
}

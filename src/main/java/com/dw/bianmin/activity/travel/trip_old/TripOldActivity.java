/*
 * Shows the user's past trips in a list. onCreate binds the views, then initUI sets the title and
 * attaches a MyTripDataAdapter, and only after that does requestMyTripList ask the server for the
 * trips. On success the returned list replaces the adapter's data and the list is redrawn;
 * otherwise the error code is shown. The progress dialog is shown before the request and dismissed
 * in both callbacks.
 */
package com.dw.bianmin.activity.travel.trip_old;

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
import com.dw.bianmin.adapter.MyTripDataAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMyTripList;
import com.dw.bianmin.utils.Gson.RequestMyTripListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.MyTripList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TripOldActivity extends BaseActivity {

    @Bind(R.id.lv_my_tripdata)
    ListView mLvMyTripdata;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    /**
     * Created in initListview before the request starts, so the response callback always has an
     * adapter to hand data to.
     */
    private MyTripDataAdapter myTripDataAdapter;
    private  Gson gson=new Gson();
    /**
     * Starts empty and is replaced, not appended to, by each successful reply.
     */
    private List<RequestMyTripListDatum> requestMyTripListData=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_old);
        ButterKnife.bind(this);
        initUI();
        requestMyTripList();
    }
    private void initUI() {
        tvTopTitle.setText("出行记录");
        initListview();
    }
    /**
     * listView上的适配器
     */
    private void initListview() {
        myTripDataAdapter=new MyTripDataAdapter();
        myTripDataAdapter.putData(getLayoutInflater(),this);
        mLvMyTripdata.setAdapter(myTripDataAdapter);
    }

    /**
     * 获取我的行程信息
     */

    private void requestMyTripList(){
        // No setter is called on the request object before it is sent through requesDataAES.
        MyTripList myTripList=new MyTripList();
        showDialog();
        HTTPUtils.requesDataAES(TripOldActivity.this, myTripList, RequestACT.requestMyTripList,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JsonResultCode jsonResultCode=gson.fromJson(response,JsonResultCode.class);
                       if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())){
                           requestMyTripListData=  gson.fromJson(response,RequestMyTripList.class).getData();
                           myTripDataAdapter.putDataList(requestMyTripListData);
                           myTripDataAdapter.notifyDataSetChanged();
                       }else {
                           ToastUtils.showErrorCode(TripOldActivity.this,jsonResultCode);
                       }
                        // Reached on both branches, so the dialog closes whether or not the result
                        // code is success.
                        dismissDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                       // A transport failure only closes the dialog, and the list keeps whatever
                       // it showed.
                       dismissDialog();
                    }
                });
    }

    @OnClick({R.id.tv_top_title, R.id.btnBack})
    public void onClick(View view) {
        // Only btnBack has a case, so taps on the title arrive here too but do nothing.
        switch (view.getId()) {
            case R.id.btnBack:
                this.finish();
                break;

        }
    }
}

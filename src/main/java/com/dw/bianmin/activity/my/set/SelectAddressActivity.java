/*
 * Shows the user's addresses in a list and hands the tapped one back to the caller as an activity
 * result. onCreate reads the launching intent and the application, binds the views and sets an
 * adapter that starts with no data. Each onResume posts an encrypted, signed list request. A
 * success code with non-null data replaces the backing list and the adapter's rows. Tapping a row
 * returns its address id and finishes. The bottom button opens the new-address screen, and the
 * next onResume reloads the list.
 */
package com.dw.bianmin.activity.my.set;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.AddressAdapter;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.DWAESUtils;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequesScoreGoodListDatum;
import com.dw.bianmin.utils.Gson.RequestAddress;
import com.dw.bianmin.utils.Gson.RequestAddressDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.MD5Util;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.VolleyListener;
import com.dw.bianmin.utils.requestData.BaseRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectAddressActivity extends BaseActivity {
    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.lv_Address)
    ListView mLvAddress;
    @Bind(R.id.btn_convert_yes)
    Button mBtnConvertYes;
    /**
     * Created in initListView with null data and refilled after each successful load.
     */
    private AddressAdapter mAddressAdapter;
    private Gson gson = new Gson();
    /**
     * Backing list that the row-tap handler indexes by position; it starts empty and is replaced,
     * not appended to, on each successful load.
     */
    private List<RequestAddressDatum> requestAddressData = new ArrayList<>();
    /**
     * Holds the last tapped row; -1 means no row has been tapped yet.
     */
    private int possion = -1;
    /**
     * Read from the launching intent in initData; it is null when the intent carries no such
     * extra.
     */
    private RequesScoreGoodListDatum requesScoreGoodListDatum;
    /**
     * Supplies the token and the key used to build each list request, so it must be set before
     * onResume sends one.
     */
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        // initData runs before initListView, and both run before onResume, so application and
        // mAddressAdapter exist when the first request is built and answered.
        initData();
        initUI();
        initListView();
    }

    private void initUI() {
        mTvTopTitle.setText("收货地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so an address added on the screen opened by the bottom button
        // appears on return.
        requestAddressData();
    }

    private void initListView() {
        mAddressAdapter = new AddressAdapter();
        // The adapter gets null data, so the list shows no rows until the first successful
        // response.
        mAddressAdapter.putData(getLayoutInflater(), this, null);
        mLvAddress.setAdapter(mAddressAdapter);

        mLvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                possion = position;
                // The chosen row's id goes back under IConstant.selecrAddressAddressId with result
                // code IConstant.selectAddressResultCode, and finish closes the screen right after
                // the highlight update.
                String AddressId = requestAddressData.get(position).getAddressId();
                mAddressAdapter.setItemClickPosition(position);
                mAddressAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra(IConstant.selecrAddressAddressId, AddressId);
                setResult(IConstant.selectAddressResultCode, intent);
                finish();
            }
        });
    }

    /**
     * The page index 1 and page count 100 are put in a map, turned into JSON by fastjson and
     * AES-encrypted with the application key. The result becomes the data of a BaseRequest with
     * encryption type 2 and the user's token. The posted form holds that BaseRequest as JSON, plus
     * a sign made by MD5Util.textToLowerMD5U32 from the encrypted string.
     */
    private void requestAddressData() {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setEncryptionType(2);
        baseRequest.setToken(application.getToken());
        HashMap<String, String> hashData = new HashMap<>();
        hashData.put(RequestDataArray.requestListAddressPageIndex, "1");
        // At most 100 addresses come back on the single page requested; any beyond that are not
        // shown.
        hashData.put(RequestDataArray.requestListAddressPageCount, "100");
        String dataStr = JSON.toJSONString(hashData);
        String aesEncryptStr = DWAESUtils.encrypt(dataStr, application.getKey());
        baseRequest.setData(aesEncryptStr);
        HashMap<String, String> hashRequest = new HashMap<>();
        hashRequest.put(RequestDataArray.requestRequest, JSON.toJSONString(baseRequest));
        String strDataMD5 = MD5Util.textToLowerMD5U32(aesEncryptStr);
        hashRequest.put(RequestDataArray.requestSign, strDataMD5);
        String requestUrl = RequestACT.requestListAddress;
        HTTPUtils.post(this, requestUrl, hashRequest, new VolleyListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network errors are only logged, and the list keeps whatever it showed before.
                Log.e("onErrorResponse", "22222222" + volleyError.toString());
            }

            @Override
            public void onResponse(String strResponse) {
                Log.e("onResponse", "22222222" + strResponse);
                // The first parse only reads the result code, and equals on the success constant
                // also copes with a missing code. The full address model is parsed only on success.
                JsonResultCode resultCode = gson.fromJson(strResponse, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    RequestAddress requestAddress = gson.fromJson(strResponse, RequestAddress.class);
                    List<RequestAddressDatum> data = requestAddress.getData();
                    // A success with null data leaves the old rows and the button label unchanged.
                    if (data != null) {
                        requestAddressData = data;
                        mAddressAdapter.putData(getLayoutInflater(), SelectAddressActivity.this, requestAddressData);
                        mAddressAdapter.notifyDataSetChanged();

                        // The bottom button is relabelled only after a successful load that has
                        // data.
                        mBtnConvertYes.setText("添加收货地址");
                    }
                }else{
                    // A non-success code is shown to the user by ToastUtils, and the list is left
                    // as it was.
                    ToastUtils.showErrorCode(SelectAddressActivity.this,resultCode);
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        requesScoreGoodListDatum = (RequesScoreGoodListDatum) intent.getSerializableExtra(IConstant.selectAddress);
        application = (MyApplication) getApplication();
    }

    @OnClick({R.id.btnBack, R.id.btn_convert_yes})
    public void onClick(View view) {
        // Both the back button and the bottom button arrive here through the view binder's
        // listeners.
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btn_convert_yes:
                btn_convert_yes();
                break;
        }
    }

    private void btn_convert_yes() {
        // Opens the new-address screen with null where the other address list passes a tapped
        // row's datum.
        UIHelper.showNewShippingAddress(this,null);
    }
}

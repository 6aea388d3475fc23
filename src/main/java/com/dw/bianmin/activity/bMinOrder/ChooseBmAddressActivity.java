/*
 * Shows the user's saved delivery addresses in a list and returns the tapped one to the caller as
 * a result. Each time the screen resumes, it posts an AES-encrypted, MD5-signed request for page 1
 * with a page size of 100, then swaps the parsed list into the adapter. Tapping a row puts the
 * name, phone, combined zone and address, and the address id into an Intent and finishes. The
 * confirm button opens the new-address screen, and the fetch on resume reloads the list when the
 * user comes back.
 */
package com.dw.bianmin.activity.bMinOrder;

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

public class ChooseBmAddressActivity extends BaseActivity {

    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.lv_Address)
    ListView mLvAddress;
    @Bind(R.id.btn_convert_yes)
    Button mBtnConvertYes;


    private RequesScoreGoodListDatum requesScoreGoodListDatum;
    private Gson gson = new Gson();
    private List<RequestAddressDatum> requestAddressData = new ArrayList<>();
    private AddressAdapter mAddressAdapter;
    /**
     * Set to the tapped row index by the item click listener, and starts at -1 before any tap.
     */
    private int possion = -1;
    private MyApplication application;

    /**
     * The order matters: views must be bound before initUI and initListView touch them, and
     * initData sets application, which requestAddressData reads in onResume for the token and key.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        initData();
        initUI();
        initListView();
    }

    private void initUI() {
        mTvTopTitle.setText("收货地址");
    }

    protected void onResume() {
        super.onResume();
        requestAddressData();
    }

    private void initListView() {
        mAddressAdapter = new AddressAdapter();
        // The adapter starts with null data, and the real list is supplied later by the response
        // handler.
        mAddressAdapter.putData(getLayoutInflater(), this, null);
        mLvAddress.setAdapter(mAddressAdapter);
        mLvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                possion = position;
                // Reads from requestAddressData, which the response handler replaces with the same
                // list it hands to the adapter, so row positions match indexes here.
                RequestAddressDatum requestAddressDatum = requestAddressData.get(position);
                String addressId = requestAddressDatum.getAddressId();
                mAddressAdapter.setItemClickPosition(position);
                mAddressAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                String name = requestAddressDatum.getUserName();
                String tel = requestAddressDatum.getMobile();
                // Zone and address are joined with two spaces, e.g. zone "X" and address "12 Y
                // Road" give "X  12 Y Road".
                String address = requestAddressDatum.getZone() + "  " + requestAddressDatum.getAddress();
                intent.putExtra("name",name);
                intent.putExtra("tel",tel);
                intent.putExtra("address",address);
                intent.putExtra(IConstant.selecrAddressAddressId, addressId);
                //返回code为- selectAddressResultCode
                setResult(IConstant.selectAddressResultCode, intent);
                finish();
            }
        });
    }

    private void requestAddressData() {
        BaseRequest baseRequest = new BaseRequest();
        // The envelope carries encryption type 2, the session token from the application and the
        // encrypted payload set below.
        baseRequest.setEncryptionType(2);
        baseRequest.setToken(application.getToken());
        HashMap<String, String> hashData = new HashMap<String, String>();
        hashData.put(RequestDataArray.requestListAddressPageIndex, "1");
        hashData.put(RequestDataArray.requestListAddressPageCount, "100");
        String dataStr = JSON.toJSONString(hashData);
        // The payload map is serialized to JSON with fastjson and encrypted with the application's
        // key, and the sign below is the MD5 of this ciphertext, not of the plain JSON.
        String aesEncryptStr = DWAESUtils.encrypt(dataStr, application.getKey());
        baseRequest.setData(aesEncryptStr);
        HashMap<String, String> hashRequest = new HashMap<String, String>();
        // The outer form has two entries: the JSON envelope under the request key and the MD5
        // sign.
        hashRequest.put(RequestDataArray.requestRequest, JSON.toJSONString(baseRequest));
        String strDataMD5 = MD5Util.textToLowerMD5U32(aesEncryptStr);
        hashRequest.put(RequestDataArray.requestSign, strDataMD5);
        String requestUrl = RequestACT.requestListAddress;
        HTTPUtils.post(this, requestUrl, hashRequest, new VolleyListener() {
            // Failures are only logged, and the list keeps whatever it showed before.
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("onErrorResponse", "22222222" + volleyError.toString());
            }
            public void onResponse(String strResponse) {
                Log.e("onResponse", "22222222" + strResponse);
                // The body is parsed twice: first only for the result code, then on success as the
                // full address response.
                JsonResultCode resultCode = gson.fromJson(strResponse, JsonResultCode.class);
                String code = resultCode.getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    RequestAddress requestAddress = gson.fromJson(strResponse, RequestAddress.class);
                    List<RequestAddressDatum> data = requestAddress.getData();
                    // A null data list leaves the previous list and the button text unchanged.
                    if (data != null) {
                        requestAddressData = data;
                        mAddressAdapter.putData(getLayoutInflater(), ChooseBmAddressActivity.this, requestAddressData);
                        mAddressAdapter.notifyDataSetChanged();
                        mBtnConvertYes.setText("添加收货地址");
                    }
                }else {
                    ToastUtils.showErrorCode(ChooseBmAddressActivity.this, resultCode);
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // Read from the launching Intent, and it is null if the caller did not put this extra.
        requesScoreGoodListDatum = (RequesScoreGoodListDatum) intent.getSerializableExtra(IConstant.selectAddress);
        application = (MyApplication) getApplication();
    }

    @OnClick({R.id.btnBack, R.id.btn_convert_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btn_convert_yes:
                btn_convert_yes();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the new-address screen with a null second argument, and onResume fetches the list
     * again on return.
     */
    private void btn_convert_yes() {
        UIHelper.showNewShippingAddress(this,null);
    }

}

/*
 * Lists the user's shipping addresses and lets the user open, add or delete one. Each onResume
 * posts an encrypted, signed request for the first ten addresses, and a success code replaces
 * requestAddressData and the adapter's rows. A tap opens the address screen with that row's datum,
 * and the add button opens it with null. A long press asks for confirmation, then posts a delete
 * for that row's address id and reloads the list on success. Both list handlers index
 * requestAddressData by position, so it has to match the rows the adapter shows.
 */
package com.dw.bianmin.activity.my.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.dw.bianmin.utils.Gson.RequestAddress;
import com.dw.bianmin.utils.Gson.RequestAddressDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.MD5Util;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.VolleyListener;
import com.dw.bianmin.utils.requestData.BaseRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class ShippingAddiessActivity extends BaseActivity {

    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.relativeLayout4)
    RelativeLayout relativeLayout4;
    @Bind(R.id.btn_new_shipping_addiess)
    Button button;
    @Bind(R.id.lv_shipping)
    ListView mLvShipping;

    private Gson gson = new Gson();
    private AddressAdapter mAddressAdapter;
    /**
     * Null until the first successful load, then replaced as a whole by each later one; a success
     * with no data sets it to null.
     */
    private List<RequestAddressDatum> requestAddressData;
    /**
     * Row picked by the last long press, kept in a field so the dialog's later confirm callback
     * can read it.
     */
    private int delPosAddress = 0;
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_addiess);
        ButterKnife.bind(this);
        // application must be set here, before onResume builds the list request from its token and
        // key.
        application = (MyApplication) getApplication();
        initUI();
        // Creates mAddressAdapter, which the list response handler needs once the request sent
        // from onResume is answered.
        initListView();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so an address added or opened on the address screen shows its
        // current state on return.
        requestAddressData();
    }

    private void initListView() {
        mAddressAdapter = new AddressAdapter();
        mAddressAdapter.putData(getLayoutInflater(), this, null);
        mLvShipping.setAdapter(mAddressAdapter);
        mLvShipping.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                Log.e("onItemLongClick", "position=" + position);
                Log.e("onItemLongClick", "id=" + id);
                // The position is copied to a field so the confirm button's callback, which runs
                // later, uses the row that was long-pressed.
                delPosAddress = position;

                new AlertDialog.Builder(ShippingAddiessActivity.this).setTitle("提示").setMessage("是否删除收货地址")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestDelAddress();
                                // Sends the delete; the dialog closes at once without waiting for
                                // the server's reply.
                                requestDeleteAddress(delPosAddress);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                // Returning true consumes the long press, so the same touch does not also fire the
                // item click that opens the address.
                return true;
            }
        });

        mLvShipping.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Log.e("onItemClick", "position=" + position);
                Log.e("onItemClick", "id=" + id);

                // Passes the tapped row's datum so the address screen opens with that address.
                UIHelper.showNewShippingAddress(ShippingAddiessActivity.this,requestAddressData.get(position));
            }
        });
    }

    /**
     * Reads the address id of the row at the given position, which must still be inside
     * requestAddressData or get throws. The id goes under requestAddAddressAddresssID, and the
     * request is posted to RequestACT.requestDeleteAddress.
     */
    private void requestDeleteAddress(int delPosAddress) {
        HashMap<String, String> hashData = new HashMap<>();
        String addressId = requestAddressData.get(delPosAddress).getAddressId();
        hashData.put(RequestDataArray.requestAddAddressAddresssID, addressId);
        String requestUrl = RequestACT.requestDeleteAddress;
        new HTTPUtils(this, hashData);
        HTTPUtils.post(this, requestUrl, new VolleyListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("onErrorResponse", volleyError.toString());
                // A failed delete shows a toast and leaves the list unchanged.
                ToastUtils.show(ShippingAddiessActivity.this, "删除失败");
            }

            @Override
            public void onResponse(String s) {
                Log.e("onErrorResponse", s);
                JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    ToastUtils.show(ShippingAddiessActivity.this, "删除成功");
                    // On success the whole list is fetched again rather than the row being removed
                    // locally, so positions stay in step with the server.
                    requestAddressData();
                }else{
                    // A non-success code is shown by ToastUtils, and the row stays in the list.
                    ToastUtils.showErrorCode(ShippingAddiessActivity.this,resultCode);
                }
            }
        });
    }

    private void requestDelAddress() {
    }

    private void initUI() {
        mTvTopTitle.setText("收货地址");
        // The add button is found by id and given a plain listener here, because its view binder
        // attaches none.
        findViewById(R.id.btn_new_shipping_addiess).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null instead of a row's datum, unlike the row-tap handler.
                UIHelper.showNewShippingAddress(ShippingAddiessActivity.this.mContext, null);

            }
        });
    }

    @OnClick(R.id.btnBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    /**
     * Builds the same encrypted, signed list request as the select screen, but with page count 10,
     * so only the first ten addresses are listed.
     */
    private void requestAddressData() {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setEncryptionType(2);
        baseRequest.setToken(application.getToken());
        HashMap<String, String> hashData = new HashMap<>();
        hashData.put(RequestDataArray.requestListAddressPageIndex, "1");
        hashData.put(RequestDataArray.requestListAddressPageCount, "10");
        String dataStr = JSON.toJSONString(hashData);
        String aesEncryptStr = DWAESUtils.encrypt(dataStr, application.getKey());
        DWAESUtils.decrypt(aesEncryptStr, application.getKey());
        baseRequest.setData(aesEncryptStr);
        HashMap<String, String> hashRequest = new HashMap<>();
        hashRequest.put(RequestDataArray.requestRequest, JSON.toJSONString(baseRequest));
        String strDataMD5 = MD5Util.textToLowerMD5U32(aesEncryptStr);
        hashRequest.put(RequestDataArray.requestSign, strDataMD5);
        String requestUrl = RequestACT.requestListAddress;
        HTTPUtils.post(this, requestUrl, hashRequest, new VolleyListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network errors are only logged, and the current rows stay on screen.
                Log.e("onErrorResponse", "22222222" + volleyError.toString());
            }

            @Override
            public void onResponse(String strResponse) {
                Log.e("onResponse", "22222222" + strResponse);
                JsonResultCode resultCode = gson.fromJson(strResponse, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    RequestAddress requestAddress = gson.fromJson(strResponse, RequestAddress.class);
                    // Unlike the select screen, a success with null data still replaces the
                    // backing list and the adapter's rows.
                    requestAddressData = requestAddress.getData();
                    mAddressAdapter.putData(getLayoutInflater(), ShippingAddiessActivity.this, requestAddressData);
                    mAddressAdapter.notifyDataSetChanged();
                }else{
                    // A non-success code is shown by ToastUtils, and the old rows are kept.
                    ToastUtils.showErrorCode(ShippingAddiessActivity.this,resultCode);
                }
            }
        });

    }
}

/*
 * Lets the user enter a shipping address and either create it or update an existing one. If the
 * starting intent carries a RequestAddressDatum, the screen fills its fields from it and the
 * submit button sends an update request; otherwise it sends an add request. The area picker writes
 * the region text and a regionId that both requests send. Submission first validates the fields.
 * On a success result code the screen closes; otherwise it shows the server error or a
 * network-error toast.
 */
package com.dw.bianmin.activity.my.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.my.RegisterActivity;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.picker.CityPickerRegionId;
import com.dw.bianmin.utils.DWAESUtils;
import com.dw.bianmin.utils.Gson.JsonResultCode;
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

import java.util.HashMap;

import me.evdanor.switchbutton.SwitchButton;

/**
 * 添加,修改收货地址
 */
public class AddNewShippingAddressActivity extends BaseActivity {

    //用户名
    @Bind(R.id.tv_name)
    EditText mTvName;
    //手机号
    @Bind(R.id.tv_phone)
    EditText mTvPhone;
    //邮编
    @Bind(R.id.tv_postal_code)
    EditText mTvPostalCode;
    //地区
    @Bind(R.id.tv_at_area)
    TextView mTvAtArea;
    //定位gps
    @Bind(R.id.tv_amap_gps_area)
    TextView tvAmapGpsArea;
    //详细地址
    @Bind(R.id.tv_detail_area)
    EditText mTvDetailArea;
    //是否是默认地址
    @Bind(R.id.switch_sys)
    SwitchButton mIsDefault;
    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.btn_new_shipping_addiess)
    Button mBtnNewShippingAddiess;
    /**
     * The application supplies the token and key used by the add request.
     */
    private MyApplication application;
    private Intent intent;
    private Gson gson = new Gson();
    /**
     * Set only by the region picker callback; it stays null until a region is picked on this
     * screen.
     */
    private String  regionId; //regionId
    /**
     * Non-null selects edit mode, and its addressId identifies the record to update.
     */
    private RequestAddressDatum addressDatum;  //地址管理页面发送得到的地址

    /**
     * ButterKnife.bind must come before initData, because initData writes into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_shipping_address);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    //初始化数据
    //判断用户是修改/添加数据
    private void initData() {
        //两个activity之间交互
        application = (MyApplication) getApplication();
        intent = getIntent();
        // Null when the caller passed no address extra, which means add mode.
        addressDatum = (RequestAddressDatum) intent.getSerializableExtra(IConstant.intentAddressData);
        //如果不为空,就进行修改
        if (addressDatum != null) {
            mTvName.setText(addressDatum.getUserName());  //用户名
            mTvPhone.setText(addressDatum.getMobile());     //用户电话
            mTvDetailArea.setText(addressDatum.getAddress());   //用户地址
            mTvPostalCode.setText(addressDatum.getPostcode());  //用户邮编
            mTvAtArea.setText(addressDatum.getZone());  //地区
            // Only the exact string "1" checks the switch; "0", any other value or null leaves it
            // off.
            mIsDefault.setChecked("1".equals(addressDatum.getIsDefault()));  //是否默认
            //按钮的显示
            mBtnNewShippingAddiess.setText("修改地址");
            mTvTopTitle.setText("修改地址");
        } else {
            //为空就是添加地址
            mBtnNewShippingAddiess.setText("添加地址");
            mTvTopTitle.setText("添加新地址");
        }
    }

    private void initUI() {
    }

    @OnClick({R.id.tv_at_area  //地区
            , R.id.tv_amap_gps_area //定位
            , R.id.btn_new_shipping_addiess //添加, 修改地址
            , R.id.btnBack})    //返回
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_at_area:
                //地区选择
                regsion();
                break;
            case R.id.tv_amap_gps_area:
                //GPS定位
                tv_amap_gps_area();
                break;
            case R.id.btn_new_shipping_addiess:
                //添加, 修改地址
                addNewAddress();
                break;
            case R.id.btnBack:
                //返回
                finish();
                break;
        }

    }

    //高德定位
    private void tv_amap_gps_area() {

    }

    //添加, 修改地址
    private void addNewAddress() {
        // Trimming makes whitespace-only input count as empty in isLicit.
        String name = mTvName.getText().toString().trim();  //用户名
        String phone = mTvPhone.getText().toString().trim(); //电话
        String postalCode = mTvPostalCode.getText().toString().trim();  //邮编
        String zone = mTvAtArea.getText().toString().trim(); //地区
        String detailArea = mTvDetailArea.getText().toString().trim();  //详细地址

        //判断信息是否合理
        boolean licitType = isLicit(name, phone, postalCode, detailArea, zone);
        //判断是修改还是添加
        if (licitType) {
            if (addressDatum != null) {
                //修改地址
                requestReviseAddress(name, phone, postalCode, detailArea, zone);
            } else {
                //添加新地址
                ruquestAddAddress(name, phone, postalCode, detailArea, zone);
            }

        }
    }

    //修改地址
    private void requestReviseAddress(String name, String phone, String postalCode, String detailArea, String zone) {
        // The update sends the same fields as the add request plus the existing addressId.
        HashMap<String, String> hashData = new HashMap<String, String>();
        hashData.put(RequestDataArray.requestAddAddressRegionId, regionId);              //regionId
        hashData.put(RequestDataArray.requestAddAddressUserName, name);
        hashData.put(RequestDataArray.requestAddAddressMobile, phone);
        hashData.put(RequestDataArray.requestAddAddressPostcode, postalCode);
        hashData.put(RequestDataArray.requestAddAddressAddresssID, addressDatum.getAddressId());                   //addressId
        hashData.put("zone", zone);               //zone
        //IsDefault
        if (mIsDefault.isChecked()) {
            hashData.put(RequestDataArray.requestAddAddressIsDefault, "1");
        } else {
            hashData.put(RequestDataArray.requestAddAddressIsDefault, "0");
        }
        hashData.put(RequestDataArray.requestAddAddressAddresss, detailArea);             //详细地址
        String requestUrl = RequestACT.requestUpdateAddress;

        // The map reaches HTTPUtils through its constructor; this post call takes only the URL and
        // listener.
        new HTTPUtils(this, hashData);
        HTTPUtils.post(this, requestUrl, new VolleyListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("onErrorResponse", volleyError.toString());
                ToastUtils.show(AddNewShippingAddressActivity.this, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(String s) {
                Log.e("onErrorResponse", s);
                // The body is parsed with Gson, and success is decided by comparing its result
                // code with RequestDataArray.requestIsSuccess.
                JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    ToastUtils.show(AddNewShippingAddressActivity.this, "修改成功");
                    // Closing the screen returns the user to the screen that opened it.
                    finish();
                } else {
                    ToastUtils.showErrorCode(AddNewShippingAddressActivity.this, resultCode);
                }
            }
        });
    }

    //请求添加地址
    private void ruquestAddAddress(String name, String phone, String postalCode, String detailArea, String zone) {

        // The add request is wrapped in a BaseRequest envelope carrying the encryption type and
        // the user's token from the application.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setEncryptionType(2);
        baseRequest.setToken(application.getToken());

        HashMap<String, String> hashData = new HashMap<String, String>();
        hashData.put(RequestDataArray.requestAddAddressRegionId, regionId);              //regionId
        hashData.put(RequestDataArray.requestAddAddressUserName, name);
        hashData.put(RequestDataArray.requestAddAddressMobile, phone);
        hashData.put(RequestDataArray.requestAddAddressPostcode, postalCode);
        hashData.put("zone", zone);               //zone
        //IsDefault
        if (mIsDefault.isChecked()) {
            hashData.put(RequestDataArray.requestAddAddressIsDefault, "1");
        } else {
            hashData.put(RequestDataArray.requestAddAddressIsDefault, "0");
        }
        hashData.put(RequestDataArray.requestAddAddressAddresss, detailArea);             //详细地址

        // The field map is serialized to JSON with fastjson and AES-encrypted with the application
        // key; the encrypted string becomes the envelope's data.
        String dataStr = JSON.toJSONString(hashData);
        String aesEncryptStr = DWAESUtils.encrypt(dataStr, application.getKey());
        DWAESUtils.decrypt(aesEncryptStr, application.getKey());
        baseRequest.setData(aesEncryptStr);

        HashMap<String, String> hashRequest = new HashMap<String, String>();
        // The whole envelope, serialized to JSON, is sent as one form value under the request key.
        hashRequest.put(RequestDataArray.requestRequest, JSON.toJSONString(baseRequest));

        // The sign is an MD5 of the encrypted data string alone, not of the envelope.
        String strDataMD5 = MD5Util.textToLowerMD5U32(aesEncryptStr);
        hashRequest.put(RequestDataArray.requestSign, strDataMD5);

        String requestUrl = RequestACT.requestAddAddress;
        HTTPUtils.post(this, requestUrl, hashRequest, new VolleyListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("onErrorResponse", "22222222" + volleyError.toString());
                ToastUtils.show(AddNewShippingAddressActivity.this, "网络错误，请稍后重试");

            }

            @Override
            public void onResponse(String s) {
                Log.e("onResponse", "22222222" + s);

                JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                String code = resultCode.getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {

                    ToastUtils.show(AddNewShippingAddressActivity.this, "添加成功");
                    finish();
                } else {
                    ToastUtils.showErrorCode(AddNewShippingAddressActivity.this, resultCode);

                }
            }
        });
    }

    //判断信息是否合理
    private boolean isLicit(String name, String phone, String postalCode, String detailArea, String zone) {
        // The checks run in a fixed order, and only the first failure shows its toast. For
        // example, a non-empty name, a valid phone and postal code "10001" (5 characters) show the
        // postal-code message and return false without checking zone or address.
        boolean type = false;
        if (name.length() <= 0) {
            ToastUtils.show(this, "用户名不能为空");
        } else if (!RegisterActivity.isMobileNO(phone)) {
            ToastUtils.show(this, "请输入正确的手机号码");
        } else if (postalCode.length() != 6) {
            ToastUtils.show(this, "请输入正确的邮政编码");
        } else if (zone.length() <= 0) {
            ToastUtils.show(this, "请选择所在地区");
        } else if (detailArea.length() <= 0) {
            ToastUtils.show(this, "请输入详细地址");
        } else {
            type = true;
        }
        return type;
    }

    //地址选择
    private void regsion() {
        // The keyboard is closed so it does not stay open over the picker shown at the bottom.
        hideInputMethod(getWindow().getDecorView(), this);
        CityPickerRegionId cityPicker = new CityPickerRegionId(this);

        // The picker opens preselected on a fixed default province, city and district.
        cityPicker.setSelectedCity("北京市", "北京市", "东城区");

        cityPicker.setOnCityPickListener(new CityPickerRegionId.OnCityPickListener() {

            @Override
            public void onCityPicked(CityPickerRegionId.AreaRegion pCity, CityPickerRegionId.AreaRegion CCity,
                    CityPickerRegionId.AreaRegion aCity) {
                // The area text joins the province, city and district names with single spaces,
                // and regionId takes the district's id as a string; for example, id 110101 becomes
                // "110101".
                mTvAtArea.setText(pCity.getRegionName() + " " + CCity.getRegionName() + " " + aCity.getRegionName());
                regionId = aCity.getRegionId() + "";

            }

        });
        cityPicker.showAtBottom();
    }

    //关闭输入键盘
    public static void hideInputMethod(View view, Context context) {
        // hideSoftInputFromWindow is called with flags 0, and only when isActive reports that an
        // input method is active.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();//isOpen若返回true，则表示输入法打开
        if (isOpen) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}

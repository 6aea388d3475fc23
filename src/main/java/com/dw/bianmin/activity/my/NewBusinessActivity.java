/*
 * Runs a merchant sign-up screen where the user enters a merchant type, phone, verification code,
 * password, name, region and address, and submits them as an application. ButterKnife binds the
 * views in onCreate, and every click arrives in onClick, which routes by view id. Requesting a
 * code starts a countdown on mHandler that blocks new requests until it ends. Picking a region
 * fills the region id fields. Submitting runs upDataMerchantApply, whose checks must all pass
 * before nowAddBussines posts the form and closes the screen on success.
 */
package com.dw.bianmin.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.picker.CityPickerRegionId;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.MerchantApply;
import com.dw.bianmin.utils.requestData.RequestGetCode;

public class NewBusinessActivity extends BaseActivity {

    @Bind(R.id.radioOrdinary)
    RadioButton radioOrdinary;
    @Bind(R.id.radioBM)
    RadioButton radioBM;
    @Bind(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @Bind(R.id.et_merchant_mobile)
    EditText etMerchantMobile;
    @Bind(R.id.et_merchant_code)
    EditText etMerchantCode;
    @Bind(R.id.btnGetCode)
    Button btnGetCode;
    @Bind(R.id.et_merchant_password)
    EditText etMerchantPassword;
    @Bind(R.id.et_merchant_again_password)
    EditText etMerchantAgainPassword;
    @Bind(R.id.et_merchant_name)
    EditText etMerchantName;
    @Bind(R.id.btn_region)
    Button btnRegion;
    @Bind(R.id.et_merchant_address)
    EditText etMerchantAddress;
    @Bind(R.id.btn_merchant_settle)
    Button btnMerchantSettle;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * True while a new code may be requested; btnRequestCodes clears it and the countdown in
     * btnTime sets it back when time reaches 0.
     */
    private boolean getCodesIsBtn = true; //重新获取验证码
    /**
     * Seconds left on the countdown, set to 60 when a code is requested and lowered by one on each
     * tick.
     */
    private int time = 0;
    /**
     * Runs the countdown ticks on the looper of the thread that creates the activity, so they can
     * update btnGetCode; onDestroy clears its queue.
     */
    private Handler mHandler = new Handler();

    /**
     * Null until a county is picked, and upDataMerchantApply treats null as an invalid region; it
     * holds the same value as quRegionId.
     */
    private String regionId = null;  //选中的地区ID
    /**
     * Province, city and county ids from the picker, sent as provinceId, cityId and regionId by
     * nowAddBussines; they stay null until a pick is made.
     */
    private String shengRegionID;
    private String shiRegionId;
    private String quRegionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_business);
        // Binding has to follow setContentView, since the views are looked up in that layout, and
        // must precede initUI, which writes to tvTopTitle.
        ButterKnife.bind(this);

        initData();
        initUI();
    }

    private void initData() {
        application = (MyApplication) getApplication();
    }

    private void initUI() {
        tvTopTitle.setText("商家入驻");

    }

    /**
     * 选择地区
     */
    private void regsion() {
        // Closes the keyboard first so it does not cover the picker shown at the bottom.
        hideInputMethod(getWindow().getDecorView(), this);

        CityPickerRegionId cityPicker = new CityPickerRegionId(this);

        cityPicker.setOnCityPickListener(new CityPickerRegionId.OnCityPickListener() {
            @Override
            public void onCityPicked(CityPickerRegionId.AreaRegion province, CityPickerRegionId.AreaRegion city, CityPickerRegionId.AreaRegion county) {
                // The button text becomes the chosen names, which also moves it off the
                // placeholder that upDataMerchantApply rejects.
                btnRegion.setText(province.getRegionName() + " " + city.getRegionName() + " " + county.getRegionName());
                // Concatenation with an empty string turns each id into text for the request
                // object.
                regionId = "" + county.getRegionId();

                shengRegionID = "" + province.getRegionId();
                shiRegionId = "" + city.getRegionId();
                quRegionId = "" + county.getRegionId();
            }

        });

        cityPicker.showAtBottomActiveServiceReigonList();
    }

    private void hideInputMethod(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only asks to hide when the input method is active; flag 0 requests no extra hide
        // options.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showDialod() {
        CityPickerRegionId cityPicker = new CityPickerRegionId(this);
        cityPicker.setSelectedCity("北京市", "北京市", "东城区");
        cityPicker.showAtBottom();
    }

    private void nowAddBussines() {
        MerchantApply data = new MerchantApply();
        // Type 1 for the ordinary radio button and 2 otherwise, including when neither button is
        // checked.
        if (radioOrdinary.isChecked()) {
            data.setMerchantType("1");
        } else {
            data.setMerchantType("2");
        }
        // Text is sent as typed, without trimming, so it is the same text the checks in
        // upDataMerchantApply saw.
        data.setPassword(etMerchantPassword.getText().toString());
        data.setAddress(etMerchantAddress.getText().toString());
        data.setCityId(shiRegionId);

        data.setVerifyCode(etMerchantCode.getText().toString());
        data.setRegionId(quRegionId);
        data.setProvinceId(shengRegionID);

        data.setMerchantName(etMerchantName.getText().toString());
        data.setMobile(etMerchantMobile.getText().toString());

        HTTPUtils.requestPostMD5(this, data, RequestACT.requestMerchantApply, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Success is decided by resultCode alone, and comparing with the constant first
                // keeps a null code from throwing. On success the screen closes; otherwise the
                // server's message is shown.
                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);

                String code = jsonResultCode.getResultCode();

                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    ToastUtils.show(NewBusinessActivity.this, "入驻申请提交成功");
                    finish();
                } else {
                    ToastUtils.show(jsonResultCode.getMsg());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or HTTP failures land here, and the form stays open with its input so
                // the user can submit again.
                ToastUtils.show(NewBusinessActivity.this, "入驻申请提交失败");
            }
        });
    }

    private boolean isMobileNO(String mobiles) {
        // matches requires the whole string to fit, so only exactly 11 digits pass: 13800000000
        // matches, while 12800000000 or any 12-digit number does not.
        String telRegex = "[1][34578]\\d{9}";//"[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }


    @OnClick({R.id.btnBack, R.id.btnGetCode, R.id.btn_region, R.id.btn_merchant_settle, R.id.imIsShowBack})
    public void onClick(View v) {
        // Both back controls only close the screen; ids not listed here fall through with no
        // action.
        switch (v.getId()) {
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;
            case R.id.btnGetCode://获取验证码
                btnRequestCodes();
                break;
            case R.id.btn_region://地区选择

                regsion();
                break;
            case R.id.btn_merchant_settle://入驻申请
                upDataMerchantApply();
                break;
        }
    }

    private void btnRequestCodes() {
        String strPhoneNum = etMerchantMobile.getText().toString().trim();

        // A bad number shows a toast and never starts the countdown. A valid number does nothing
        // while a countdown is running.
        if (!RegisterActivity.isMobileNO(strPhoneNum)) {
            ToastUtils.show(this, "请输入正确的手机号");
        } else {
            if (getCodesIsBtn) {
                // The flag is cleared and the countdown started before the request is sent, so a
                // second tap cannot send another code even if this request fails.
                getCodesIsBtn = false;
                time = 60;
                btnTime();
                getCode(strPhoneNum);
            }
        }
    }

    /**
     * 网络请求验证码
     */
    private void getCode(String strPhoneNum) {
        RequestGetCode data = new RequestGetCode();

        data.setType("3");
        data.setMobile(strPhoneNum);

        HTTPUtils.requestPostMD5(this, data, RequestACT.requestCode, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);

                String code = jsonResultCode.getResultCode();

                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    ToastUtils.show("验证码已发送");
                } else {
                    ToastUtils.show(jsonResultCode.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show("验证码发送失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown ticks before the activity is torn down, so no tick writes to
        // btnGetCode or reposts itself afterwards.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 验证码60秒刷新
     */
    private void btnTime() {
        // The first tick runs after 10 ms and later ones every 1000 ms. With time set to 60, the
        // first tick shows "59 秒", and the tick that reaches 0 restores the label and reopens
        // requests about 59 seconds after the tap.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // The pre-decrement already lowers time, and the assignment stores that lowered
                // value, so each tick takes exactly one off.
                time = --time;
                btnGetCode.setText(time + " 秒");
                // The "0 秒" text set just above is replaced at once; at any other value the same
                // Runnable is reposted for the next second.
                if (time == 0) {
                    btnGetCode.setText("获取验证码");
                    getCodesIsBtn = true;
                } else {
                    mHandler.postDelayed(this, 1000);
                }
            }
        }, 10);
    }


    /**
     * 验证注册参数是否符合规则
     */
    private void upDataMerchantApply() {
        String strPassWord = etMerchantPassword.getText().toString();
        String strAgainPassWord = etMerchantAgainPassword.getText().toString();
        String strCode = etMerchantCode.getText().toString();

        // Checks run in this order, and the first failure shows its toast and stops; only when all
        // pass is the form sent. The region counts as unselected while the button still shows its
        // placeholder text.
        if (btnRegion.getText().toString().equalsIgnoreCase("点击选择所在区域")) {
            ToastUtils.show("点击选择所在区域");
        } else if (etMerchantName.getText().toString().length() == 0) {
            ToastUtils.show("请输入商户名字");
        } else if (etMerchantAddress.getText().toString().length() == 0) {
            ToastUtils.show("请输入商家地址");
        } else if (etMerchantMobile.getText().toString().length() == 0) {
            ToastUtils.show("请输入商家联系电话");
        } else if (regionId == null) {
            ToastUtils.show("所选区域异常");
        } else if (strPassWord.equals("")) { //密码为空
            ToastUtils.show("请输入密码");
        } else if (strPassWord.length() < 6) { //密码少于6位
            ToastUtils.show("密码不小于6位数");
        } else if (strPassWord.length() > 16) { //密码超过16位
            ToastUtils.show("密码不超过16位数");
        } else if (!strPassWord.equals(strAgainPassWord)) { //密码不一致
            ToastUtils.show("密码不一致");
        } else if (strCode.length() == 0) { //验证码为空
            ToastUtils.show("请输入验证码");
        } else {
            nowAddBussines();
        }

    }

}

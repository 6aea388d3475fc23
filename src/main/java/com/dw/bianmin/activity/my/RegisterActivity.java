/*
 * Runs the phone sign-up screen: the user enters a phone number, requests a four-digit SMS code,
 * picks a province, city and district, sets a password and submits. On start it binds views, sets
 * the title and masked password, fetches the registration agreement link, and pre-fills the
 * district from a stored area code. One onClick switch dispatches every button; the code request
 * starts a Handler countdown that blocks repeat requests, and submitting validates input before
 * posting. dataMap is shared between the code request and the register request, so each clears it
 * before filling it.
 */
package com.dw.bianmin.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.picker.CityPickerRegionId;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestAgreementLinks;
import com.dw.bianmin.utils.Gson.RequestAgreementLinksData;
import com.dw.bianmin.utils.Gson.ResultCode;
import com.dw.bianmin.utils.Gson.ResultCodeData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.MD5Util;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SPUtils;
import com.dw.bianmin.utils.Serializable.RegionPickerAllData;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.VolleyListener;
import com.dw.bianmin.utils.requestData.BaseRequest;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Field values come from the bound views; the three region ids come either from the location
 * pre-fill or from the picker, and the latest one to run wins.
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.edPhoneNum)
    EditText edPhoneNum;
    @Bind(R.id.edCodes)
    EditText edCodes;
    @Bind(R.id.btnGatCodes)
    TextView mBtnGatCodes;
    @Bind(R.id.tv_regist_id)
    TextView tvRegistId;
    @Bind(R.id.edPassword)
    EditText edPassword;
    @Bind(R.id.relativeLayout2)
    LinearLayout relativeLayout2;
    @Bind(R.id.btnRegisterPact)
    TextView btnRegisterPact;
    @Bind(R.id.linear_register_01)
    LinearLayout linearRegister01;
    @Bind(R.id.btnNowRegister)
    Button btnNowRegister;
    @Bind(R.id.btnPassWordIsTrue)
    ImageView btnPassWordIsTrue;
    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.tvInviteCode)
    TextView tvInviteCode;
    /**
     * 密码可见   不可见
     */
    private boolean passwordIsShow = true;
    /**
     *  获取验证码是否能点击
     */
    private boolean getCodesIsBtn = true;
    /*倒计时*/
    private int time = 0;
    /**
     * Drives the resend countdown on the main thread; onDestroy clears it so no pending tick
     * touches views after the screen is gone.
     */
    private Handler mHandler = new Handler();
    // 地区 省市区
    private String shengRegistId;
    /**
     * Region ids are kept as strings because they are sent directly as request values; they stay
     * null until a region is chosen or pre-filled.
     */
    private String shiRegistId;
    private String quRegistId;
    /**
     * Reused by getCodes and Register; each call clears it first, so a previous request's keys
     * never leak into the next one.
     */
    private HashMap<String, String> dataMap = new HashMap<>();
    private Gson gson = new Gson();

    private MyApplication application;
    /**
     * Stays null until the agreement request succeeds; btnRegisterPact does nothing while it is
     * null.
     */
    private RequestAgreementLinksData agreementLinksData;

    /**
     * ButterKnife.bind must come right after setContentView and before initUI and initRegistData,
     * since both write to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initData();
        initUI();
        requestAgreementLinks();
        initRegistData();
    }

    /**
     * Posts an empty data list with encryption type 1 and keeps the returned agreement links for
     * the agreement button.
     */
    private void requestAgreementLinks() {
        BaseRequest baseReq = new BaseRequest();
        // 设置请求参数是否加密
        baseReq.setEncryptionType(1);
        // 设置请求的data为空集合
        Object dataObject = JSON.toJSON("[]");
        baseReq.setData(dataObject);

        // The sign query parameter is the lowercase 32-character MD5 of the same serialized empty
        // data that goes into the request body.
        String dataMd5 = MD5Util.textToLowerMD5U32(JSON.toJSONString("[]"));
        String requestUrl = RequestACT.requestAgreementLinks + "&sign=" + dataMd5;
        HashMap<String, String> parm = new HashMap<>();
        parm.put("request", JSON.toJSONString(baseReq));      //将请求的参数转成JSONSring加到请求的集合中

        HTTPUtils.post(this, requestUrl, parm, new VolleyListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("onErrorResponse", error.toString());
                Toast.makeText(RegisterActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e("onResponse", response);
                JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);
                // The response is parsed twice: first as a bare result code to check success, then
                // as the full typed object only when it succeeded.
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) { //判断是否请求成功
                    RequestAgreementLinks agreementLinks = gson.fromJson(response, RequestAgreementLinks.class);
                    agreementLinksData = agreementLinks.getData();
                } else {
                    ToastUtils.showErrorCode(RegisterActivity.this, resultCode);
                }
            }
        });
    }

    private void initData() {
        application = (MyApplication) getApplication();
    }

    private void initUI() {
        mTvTopTitle.setText("注册");
        setImPassWordResource();
    }

    /**
     * One handler serves all six clickable views; the binder forwards each click here and the case
     * is chosen by the view id.
     */
    @OnClick({R.id.btnGatCodes, R.id.btnPassWordIsTrue, R.id.btnNowRegister, R.id.btnBack, R.id.tv_regist_id, R.id.btnRegisterPact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGatCodes:
                // 获取验证码
                btnRequestCodes();
                break;
            case R.id.btnPassWordIsTrue:
                // 密码 可见  不可见
                btnPassWordIsTrue();
                break;
            case R.id.btnNowRegister:
                // 立即注册
                btnNowRegister();
                break;
            case R.id.btnBack:
                // 返回键
                finish();
                break;
            case R.id.tv_regist_id:
                //所在地区点击（省市区）
                btnRegistId();
                break;
            case R.id.btnRegisterPact:
                //注册协议
                btnRegisterPact();
                break;
            default:
                break;
        }
    }

    private void btnRegistId() {
        regsion();
    }

    /**
     * 密码可见 不可见
     */
    public void btnPassWordIsTrue() {
        setImPassWordResource();
    }

    /**
     * 立即注册点击
     */
    private void btnNowRegister() {
        // All inputs are trimmed, so surrounding spaces never count toward the code or password
        // length checks.
        String strPhoneNum = edPhoneNum.getText().toString().trim();
        String strCodes = edCodes.getText().toString().trim();
        String strPassword = edPassword.getText().toString().trim();
        String strInviter = tvInviteCode.getText().toString().trim();
        // The district id alone stands for the region in validation; the province and city ids are
        // set together with it by the picker.
        if (isLicit(strPhoneNum, strCodes, strPassword, quRegistId)) {
            Register(strPhoneNum, strCodes, strPassword, shengRegistId, shiRegistId, quRegistId, strInviter);
        }
    }

    /**
     * 注册
     *
     * @param strPhoneNum
     * @param strCodes
     * @param strPassword
     * @param shengRegistId
     * @param shiRegistId
     * @param quRegistId
     * @param strInviter    填写的邀请人
     */
    private void Register(String strPhoneNum, String strCodes, String strPassword, String shengRegistId,
                          String shiRegistId, String quRegistId, String strInviter) {
        // Cleared first because getCodes may have left the mobile and type keys in the shared map.
        dataMap.clear();
        dataMap.put(RequestDataArray.requestRegisterPhoneNum, strPhoneNum);
        dataMap.put(RequestDataArray.requestRegisterVerifyCode, strCodes);
        dataMap.put("provinceId", shengRegistId);
        dataMap.put("cityId", shiRegistId);
        dataMap.put("regionId", quRegistId);
        // The inviter key is only sent when the invite field is non-empty after trimming.
        if (!"".equals(strInviter)) {
            dataMap.put("inviter", strInviter);
        }
        // Only the MD5 hash of the password is sent, never the typed text.
        dataMap.put(RequestDataArray.requestRegisterPassword, MD5Util.textToLowerMD5U32(strPassword)); //小写+加密
        new HTTPUtils(dataMap, RequestDataArray.requestEncryptionTypeMD5)
                .bianMinPost(this, RequestACT.requestRegister, new VolleyListener() {
                    @Override
                    public void onResponse(String string) {
                        Log.e("onResponse", "11111111");
                        JsonResultCode jsonResultCode = gson.fromJson(string, JsonResultCode.class);
                        String code = jsonResultCode.getResultCode();
                        if (RequestDataArray.requestIsSuccess.equals(code)) {
                            ResultCode resultCode = gson.fromJson(string, ResultCode.class);
                            ResultCodeData resultCodeData = resultCode.getData();
                            // On success the returned token and key mark the app as logged in, a
                            // login broadcast goes out, and the home screen opens before this
                            // screen closes.
                            application.setIsLogin(true, resultCodeData.getToken(), resultCodeData.getKey());
                            application.sendBroadcastLogon();
                            UIHelper.showHome(RegisterActivity.this);
                            finish();
                        } else {
                            ToastUtils.showErrorCode(RegisterActivity.this, jsonResultCode);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.e("onErrorResponse", "22222222" + volleyError.toString());
                        Toast.makeText(RegisterActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 判断是否为手机号，由数字组成，11位数
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobileNO(String mobiles) {
        // String.matches needs the whole string to match: 11 digits, starting with 1, second digit
        // 3, 4, 5, 7 or 8. For example "13812345678" passes, while "12812345678" and the 10-digit
        // "1381234567" fail.
        String telRegex = "[1][34578]\\d{9}";
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * 注册协议点击  请求地址
     */
    private void btnRegisterPact() {
        // Both checks are needed: the request may not have returned yet, or its data may lack a
        // register link.
        if (agreementLinksData != null) {
            if (agreementLinksData.getRegisterLink() != null) {
                UIHelper.showWebActivity(this, agreementLinksData.getRegisterLink(), "注册协议");
            }
        }
    }

    /**
     * 获取验证码 电话号码是否正确
     */
    private void btnRequestCodes() {
        String strPhoneNum = edPhoneNum.getText().toString().trim();
        // 验证手机号是否合法
        if (!(isMobileNO(strPhoneNum))) {
            Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            // 60秒之后才能再次获取验证码
            if (getCodesIsBtn) {
                // The flag is cleared before the request goes out and only reset when the
                // countdown reaches zero, so taps during the countdown are ignored whatever the
                // server answers.
                getCodesIsBtn = false;
                // Starts at 60; the first tick shows 59, so the button stays locked for about 59
                // seconds.
                time = 60;
                btnTime();
                getCodes(strPhoneNum);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes every pending countdown runnable (the null token matches all), so nothing runs
        // against views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 按钮点击事件进行倒计时
     */
    private void btnTime() {
        // The first tick runs after 10 ms so the label changes almost at once; later ticks repost
        // the same runnable every 1000 ms.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Decrements time by one; the trace goes 60 to 59 on the first tick, down to 0 on
                // the 60th.
                time = --time;
                mBtnGatCodes.setText(time + " 秒");
                // At zero the runnable is not reposted, which ends the countdown and unlocks the
                // button.
                if (time == 0) {
                    mBtnGatCodes.setText("获取验证码");
                    getCodesIsBtn = true;
                } else {
                    mHandler.postDelayed(this, 1000);
                }
            }
        }, 10);
    }

    /**
     * 验证电话号码
     *
     * @param strPhoneNum
     * @return
     */
    private boolean isPhoneNum(String strPhoneNum) {
        // Shows the same format message as btnRequestCodes when the number fails isMobileNO, so
        // callers only need the boolean.
        boolean isTrue = false;
        if (!(isMobileNO(strPhoneNum))) {
            Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    /**
     * 判断能否注册
     *
     * @param strPhoneNum
     * @param strCodes
     * @param strPassword
     * @param quRegistId
     * @return
     */
    public boolean isLicit(String strPhoneNum, String strCodes, String strPassword, String quRegistId) {
        // Checks run in order and the first failure shows its own toast and stops; for example, a
        // valid phone with code "123" stops at the code length and never checks the password.
        boolean isLicit = false;
        if (isPhoneNum(strPhoneNum)) {
            // 验证格式4位数
            if (strCodes.length() != 4) {
                // The code must be exactly four characters; its content is not checked for digits.
                Toast.makeText(this, "验证格式不正确", Toast.LENGTH_SHORT).show();
            } else {
                // Length must be 6 to 16 inclusive: "abc12" (5) fails, "abc123" (6) passes; the
                // characters themselves are not checked.
                if (!(strPassword.length() >= 6 && strPassword.length() <= 16)) {
                    Toast.makeText(this, "密码为6-16（字母，数字，下滑线）", Toast.LENGTH_SHORT).show();
                } else {
                    // Null means no region was picked or pre-filled; empty is also rejected.
                    if (quRegistId == null || quRegistId.length() == 0) {
                        Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show();
                    } else {
                        isLicit = true;
                    }
                }
            }
        }
        return isLicit;
    }

    /**
     * 获取验证码
     *
     * @param strPhoneNum
     */
    public void getCodes(String strPhoneNum) {
        //  拼接请求需要的参数
        dataMap.clear();
        // The type entry tells the server this code is for registration rather than another flow.
        dataMap.put(RequestDataArray.requestVerifyCodeMobile, strPhoneNum);
        /**
         * 请求获取验证码的时候  获取状态持有码  type 标示   获取验证码的类型  如：注册，登陆，找回密码
         */
        dataMap.put(RequestDataArray.requestType, RequestDataArray.requestVerifyCodeRegister);
        // The countdown was already started by the caller, so a failed request still leaves the
        // button locked until it finishes.
        new HTTPUtils(dataMap, RequestDataArray.requestEncryptionTypeMD5)
                .bianMinPost(this, RequestACT.requestCode, new VolleyListener() {
                    @Override
                    public void onResponse(String string) {
                        JsonResultCode jsonResultCode = gson.fromJson(string, JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                            ToastUtils.show("验证码已发送");
                        } else {
                            ToastUtils.show(jsonResultCode.getMsg());
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtils.show("验证码发送失败");
                    }
                });
    }

    /**
     * 地区
     */
    private void regsion() {
        // The keyboard is hidden first so it does not cover the picker shown at the bottom.
        hideInputMethod(getWindow().getDecorView(), RegisterActivity.this);// 隐藏软键盘
        CityPickerRegionId cityPickerRegionId = new CityPickerRegionId(RegisterActivity.this);
        cityPickerRegionId.setOnCityPickListener(new CityPickerRegionId.OnCityPickListener() {
            @Override
            public void onCityPicked(CityPickerRegionId.AreaRegion shengRegion, CityPickerRegionId.AreaRegion shiRegion, CityPickerRegionId.AreaRegion quRegion) {
                tvRegistId.setText(shengRegion.getRegionName() + " " + shiRegion.getRegionName() + " " + quRegion.getRegionName());
                // Concatenating with an empty string turns the numeric ids into the strings that
                // Register sends.
                shengRegistId = "" + shengRegion.getRegionId();
                shiRegistId = "" + shiRegion.getRegionId();
                quRegistId = "" + quRegion.getRegionId();
            }
        });
        cityPickerRegionId.showAtBottom();
    }


    /**
     * 设置密码和图片
     */
    private void setImPassWordResource() {
        // passwordIsShow describes the state the next call will switch to: it starts true, so the
        // call from initUI masks the field and sets it to false, and the first tap then shows the
        // password.
        if (!passwordIsShow) {   //密码可见
            btnPassWordIsTrue.setImageResource(R.drawable.icon_common_zhuce_keshi_press);
            edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            btnPassWordIsTrue.setImageResource(R.drawable.icon_common_zhuce_keshi_normal);
            edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Flipped on every call, so each tap of the eye icon alternates between masked and
        // visible.
        passwordIsShow = !passwordIsShow;
    }

    /*
      方法功能是隐藏键盘
    */
    private void hideInputMethod(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is only asked for when the input method reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 根据定位得到的区县编码，预先填入所在的省市区
     */
    private void initRegistData() {

        // The stored area code is matched against district codes; without stored region data or
        // with a null or empty code, nothing is pre-filled and no message is shown.
        String adCoude = SPUtils.getADCoude(this);
        RegionPickerAllData allData = CityPickerRegionId.getRegionAllDataList(this);
        if (allData != null && adCoude != null && !"".equals(adCoude)) {
            // Walks districts, then finds the city whose id equals the district's super id, then
            // the province whose id equals the city's super id.
            for (int i = 0; i < allData.getQuRegionAllList().size(); i++) {
                CityPickerRegionId.AreaRegion quAreaRegion = (CityPickerRegionId.AreaRegion) allData.getQuRegionAllList().get(i);
                if (adCoude.equals(quAreaRegion.getRegionCode())) {
                    String quRegionId = String.valueOf(quAreaRegion.getRegionId());
                    int quSuperId = quAreaRegion.getSuperId();
                    String quRegionName = quAreaRegion.getRegionName();
                    quRegistId = quRegionId;

                    // quRegistId is already set at this point, so it keeps the matched district
                    // even if no parent city is found.
                    for (int x = 0; x < allData.getShiRegionAllList().size(); x++) {
                        CityPickerRegionId.AreaRegion shiAreaRegion = (CityPickerRegionId.AreaRegion) allData.getShiRegionAllList().get(x);
                        if (quSuperId == shiAreaRegion.getRegionId()) {
                            int shiRegionId = shiAreaRegion.getRegionId();    //（市级）
                            int shiSuperId = shiAreaRegion.getSuperId();
                            String shiRegionName = shiAreaRegion.getRegionName();
                            shiRegistId = shiRegionId + "";

                            // The label is written only when all three levels match; a partial
                            // match sets ids without text.
                            for (int y = 0; y < allData.getShengRegionAllList().size(); y++) {
                                CityPickerRegionId.AreaRegion shengAreaRegion = (CityPickerRegionId.AreaRegion) allData.getShengRegionAllList().get(y);
                                if (shiSuperId == shengAreaRegion.getRegionId()) {
                                    int shengRegionId = shengAreaRegion.getRegionId();
                                    String shengRegionName = shengAreaRegion.getRegionName();
                                    shengRegistId = shengRegionId + "";

                                    tvRegistId.setText(shengRegionName + " " + shiRegionName + " " + quRegionName);
                                    // Once a district code matches, each level returns, so the
                                    // "location failed" toast below is shown only when no district
                                    // code matches.
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    return;
                }
            }
            // Reached only when region data and an area code exist but no district has that code.
            ToastUtils.show(RegisterActivity.this, "定位失败");
        }
    }
}

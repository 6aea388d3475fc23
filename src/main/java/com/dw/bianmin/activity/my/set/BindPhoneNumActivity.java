/*
 * Screen where a user who signed in through QQ or WeChat links a mobile number and password to
 * that account. Requesting a verification code starts a countdown on mHandler that blocks repeat
 * requests until it ends. Binding first validates the inputs, then asks the Umeng SDK for the
 * third-party profile, and only that callback sends the bind request with avatar, nickname and
 * gender. The third-party token, user id and login type come from the launching intent in
 * initData. On success the login state is stored, a login broadcast goes out, and the home screen
 * opens.
 */
package com.dw.bianmin.activity.my.set;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.my.RegisterActivity;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.ResultCode;
import com.dw.bianmin.utils.Gson.ResultCodeData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.MD5Util;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.BindPhoneNum;
import com.dw.bianmin.utils.requestData.RequestGetCode;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class BindPhoneNumActivity extends BaseActivity {

    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.edPhoneNum)
    EditText mEdPhoneNum;
    @Bind(R.id.edCodes)
    EditText mEdCodes;
    @Bind(R.id.btnGatCodes)
    TextView mBtnGatCodes;
    @Bind(R.id.edPassword)
    EditText mEdPassword;
    @Bind(R.id.btnPassWordIsTrue)
    ImageView btnPassWordIsTrue;
    @Bind(R.id.btnNowRegister)
    Button btnNowRegister;

    private Gson gson = new Gson();
    /**
     * True while a new code may be requested. It is cleared when a request starts and set again
     * when the countdown reaches zero.
     */
    private boolean getCodesIsBtn = true;
    /**
     * Tells which state the next setImPassWordResource call applies. It flips after every call, so
     * it is always the opposite of what is currently shown.
     */
    private boolean passwordIsShow = true;
    /**
     * Seconds left on the code countdown. It is set to 60 per request and decremented by the
     * handler runnable.
     */
    private int time = 0;
    private UMShareAPI mShareAPI = null;
    /**
     * These three come from intent extras. type picks the Umeng platform and is also sent as the
     * bind type; the token and uid go into the bind request.
     */
    private String access_token;
    private String uid;
    private String type;
    private MyApplication application;
    /**
     * Main-thread handler that drives the countdown; onDestroy empties its queue.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_num);
        // Fills the @Bind fields; initUI and every click path dereference them.
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    private void initData() {
        mShareAPI = UMShareAPI.get(this);
        application = (MyApplication) getApplication();

        Intent intent = getIntent();
        access_token = intent.getStringExtra(IConstant.access_token);
        uid = intent.getStringExtra(IConstant.uid);
        type = intent.getStringExtra(IConstant.threadLoginType);

    }

    private void initUI() {
        mTvTopTitle.setText("绑定手机号码");
        // This first call runs with passwordIsShow true, so the password starts visible and the
        // flag becomes false. The first tap on the eye icon then hides it.
        setImPassWordResource();
    }

    @OnClick({R.id.btnGatCodes, R.id.btnPassWordIsTrue, R.id.btnNowRegister, R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGatCodes: // 获取验证码
                btnRequestCodes();
                break;
            case R.id.btnPassWordIsTrue: // 是否显示密码
                btnPassWordIsTrue();
                break;
            case R.id.btnNowRegister: // 绑定手机
                bindMobile();
                break;
            case R.id.btnBack:
                btnBack();
                break;
        }
    }

    // 是否显示密码
    public void btnPassWordIsTrue() {
        setImPassWordResource();
    }

    private void setImPassWordResource() {
        if (passwordIsShow) {
            btnPassWordIsTrue.setImageResource(R.drawable.icon_common_zhuce_keshi_press);
            mEdPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            btnPassWordIsTrue.setImageResource(R.drawable.icon_common_zhuce_keshi_normal);
            mEdPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        passwordIsShow = !passwordIsShow;
    }

    // 获取验证码
    private void btnRequestCodes() {
        String strPhoneNum = mEdPhoneNum.getText().toString().trim();
        // An invalid number only shows a toast. A valid number is ignored while a countdown runs,
        // so at most one code request goes out per countdown.
        if (!RegisterActivity.isMobileNO(strPhoneNum)) {
            ToastUtils.show(this, "请输入正确的手机号");
        } else if (getCodesIsBtn) {
            getCodesIsBtn = false;
            // The first tick runs 10 ms later and shows 59, then one tick follows per second. At 0
            // the label resets, so the button stays locked for about 59 seconds.
            time = 60;
            btnTime();
            getCode(strPhoneNum);
        }
    }

    // 倒计时
    private void btnTime() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Decrementing before display makes the label count from 59 down to 1; the 0 tick
                // shows the reset text instead.
                time--;
                mBtnGatCodes.setText(time + " 秒");
                if (time == 0) {
                    mBtnGatCodes.setText("获取验证码");
                    getCodesIsBtn = true;
                } else {
                    // The runnable reposts itself only while time is above zero, so reaching 0
                    // ends the chain.
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        mHandler.postDelayed(runnable, 10);
    }

    /**
     * 获取验证码
     *
     * @param strPhoneNum
     */
    private void getCode(String strPhoneNum) {
        RequestGetCode requestGetCode = new RequestGetCode();
        requestGetCode.setType(RequestDataArray.requestVerifyCodeBind);
        requestGetCode.setMobile(strPhoneNum);
        HTTPUtils.requestPostMD5(this, requestGetCode, RequestACT.requestCode, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                // Success is judged by the result code string, and any other code shows the
                // server's message. A transport failure reaches the error listener. The countdown
                // keeps running in both cases, so a retry waits for it to finish.
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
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

    // 返回
    private void btnBack() {
        finish();
    }


    /**
     * 绑定手机
     */
    private void bindMobile() {
        // Checks run in order and stop at the first failure: phone format, then a code of exactly
        // 4 characters, then a password of 6 to 16 characters inclusive. For example, a
        // 5-character password shows the password hint.
        String strPhoneNum = mEdPhoneNum.getText().toString().trim();
        String strCodes = mEdCodes.getText().toString().trim();
        String strPassword = mEdPassword.getText().toString().trim();

        if (!RegisterActivity.isMobileNO(strPhoneNum)) {
            ToastUtils.show(this, "请输入正确的手机号码");
        } else if (strCodes.length() != 4) {
            Toast.makeText(this, "验证格式不正确", Toast.LENGTH_SHORT).show();
        } else if (strPassword.length() >= 6 && strPassword.length() <= 16) {

            // Passing validation does not bind yet. It fetches the third-party profile, and
            // umAuthListener then calls requestBindPhoneNum with it.
            requestThirdLognData();

        } else {
            Toast.makeText(this, "密码为6-16（字母，数字，下划线）", Toast.LENGTH_SHORT).show();
        }

    }

    private void requestBindPhoneNum(String avatarUrl, String userName, String gender) {

        // The inputs are read again here, after the asynchronous profile fetch, so any text edited
        // in the meantime is what gets sent.
        String strPhoneNum = mEdPhoneNum.getText().toString().trim();
        String strCodes = mEdCodes.getText().toString().trim();
        String strPassword = mEdPassword.getText().toString().trim();

        BindPhoneNum bindPhoneNum = new BindPhoneNum();
        bindPhoneNum.setMobile(strPhoneNum);
        bindPhoneNum.setType(type);
        bindPhoneNum.setThirdPartToken(access_token);
        bindPhoneNum.setThirdPartUserId(uid);
        bindPhoneNum.setUserName(userName);
        bindPhoneNum.setAvatarUrl(avatarUrl);
        bindPhoneNum.setVerifyCode(strCodes);
        // The password is sent only as the MD5Util.textToLowerMD5U32 result of the trimmed text,
        // not as typed.
        bindPhoneNum.setPassword(MD5Util.textToLowerMD5U32(strPassword));
        // Gender accepts either the text 男/女 or the strings "1"/"0", and both forms send "1" or
        // "0". Any other value, including null, leaves gender unset.
        if ("男".equals(gender)) {
            bindPhoneNum.setGender("1");
        } else if ("女".equals(gender)) {
            bindPhoneNum.setGender("0");
        }
        if ("1".equals(gender)) {
            bindPhoneNum.setGender("1");
        } else if ("0".equals(gender)) {
            bindPhoneNum.setGender("0");
        }

        HTTPUtils.requestPostMD5(this, bindPhoneNum, RequestACT.requestBindPhoneNum, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                // The body is parsed twice: first as JsonResultCode to read the code, then as
                // ResultCode to reach the token and key in its data.
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    ResultCode code = gson.fromJson(response, ResultCode.class);
                    ResultCodeData data = code.getData();
                    // The login state is stored before the broadcast, so receivers see the user as
                    // logged in. Then home opens and this screen closes.
                    application.setIsLogin(true, data.getToken(), data.getKey());
                    application.sendBroadcastLogon();
                    UIHelper.showHome(BindPhoneNumActivity.this);
                    finish();
                } else if (RequestDataArray.requestNoBindMobile.equals(jsonResultCode.getResultCode())) {

                } else {
                    ToastUtils.showErrorCode(BindPhoneNumActivity.this, jsonResultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(BindPhoneNumActivity.this, "登录失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the Umeng SDK can complete the platform flow it started and
        // report to umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the runnable does not update views of a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void requestThirdLognData() {
        // Only the QQ and WeChat type constants map to a platform here.
        SHARE_MEDIA Platform = null;
        if (IConstant.thirdPartLoginQQ.equals(type)) {
            Platform = SHARE_MEDIA.QQ;
        } else if (IConstant.thirdPartLoginWeixin.equals(type)) {
            Platform = SHARE_MEDIA.WEIXIN;
        }
        // The profile arrives asynchronously in umAuthListener, not as a return value.
        mShareAPI.getPlatformInfo(this, Platform, umAuthListener);
    }

    //	umeng
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // QQ and WeChat name the same profile fields differently, so each branch reads its own
            // keys. A null map or another platform sends nothing.
            if (data != null) {
                if (SHARE_MEDIA.QQ.equals(platform)) {
                    Log.d("auth callbacl", "getting data");
                    String avatarUrl = data.get("profile_image_url");
                    String unserName = data.get("screen_name");
                    String gender = data.get("gender");
                    requestBindPhoneNum(avatarUrl, unserName, gender);
                } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                    String avatarUrl = data.get("headimgurl");
                    String unserName = data.get("nickname");
                    String gender = data.get("sex");
                    requestBindPhoneNum(avatarUrl, unserName, gender);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Failure and cancellation only show a toast. No bind request is sent, so the user can
            // tap bind again.
            Toast.makeText(getApplicationContext(), "get fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "get cancel", Toast.LENGTH_SHORT).show();
        }
    };


}

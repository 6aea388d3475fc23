/*
 * Login screen where a user signs in either with a phone number and password or through QQ or
 * WeChat authorization. Both paths end in a request sent with HTTPUtils.requestPostMD5, and
 * success marks the application as logged in with the returned token and key. Clicks on all bound
 * views arrive in onClick, which hides the keyboard and dispatches by id. The password path
 * validates input, hashes the password, posts it, and on success stores the credentials,
 * broadcasts the login and closes. The third-party path asks the UMeng SDK for authorization,
 * receives the result in umAuthListener, and forwards it to thirdPartLogin, which may redirect to
 * phone binding.
 */
package com.dw.bianmin.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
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
import com.dw.bianmin.utils.SPUtils;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.RequestLogin;
import com.dw.bianmin.utils.requestData.RequestThirdPartLogin;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户登陆界面
 */
public class LoginUserActivity extends BaseActivity {
    @Bind(R.id.et_logn_username)
    EditText mEtUserName;
    @Bind(R.id.et_logn_password)
    EditText mEtPassword;
    @Bind(R.id.btnPassWordIsTrue)
    ImageView btnPassWordIsTrue;
    /**
     * 第三方登陆显示的实例对象
     */
    private UMShareAPI mShareAPI;
    /**
     * Starts true, so the setImPassWordResource call in onCreate takes the else branch and leaves
     * the flag false; every later toggle flips it again.
     */
    private boolean passwordIsShow = true;
    /**
     * 应用程序实例化
     */
    private MyApplication application;
    private HashMap<String, String> dataMap = new HashMap<String, String>();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_user);
        ButterKnife.bind(this);
        // mShareAPI must exist before any QQ or WeChat click, since lognQQ and lognWeixing call it
        // directly.
        mShareAPI = UMShareAPI.get(this);
        application = (MyApplication) getApplication();
        initUI();
        // Applies the initial icon and input type to the password field; see passwordIsShow for
        // which branch runs.
        setImPassWordResource();
    }

    private void initUI() {
    }

    /**
     * 注册
     */
    private void registered() {
        UIHelper.showRegister(this);
    }

    /**
     * 微信登陆
     */
    private void lognWeixing() {
        SHARE_MEDIA platformWX = SHARE_MEDIA.WEIXIN;
        mShareAPI.doOauthVerify(this, platformWX, umAuthListener);
    }

    /**
     * QQ登陆
     */
    private void lognQQ() {
        SHARE_MEDIA platformQQ = SHARE_MEDIA.QQ;
        mShareAPI.doOauthVerify(this, platformQQ, umAuthListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result of the activity started by doOauthVerify on to the SDK so that it can
        // report back to umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // QQ matches only this first check and QZONE only the second, so each platform reaches
            // thirdPartLogin at most once. The access_token entry goes to thirdPartLogin's token
            // parameter, and uid (or unionid for WeChat) goes to its user id parameter.
            if (SHARE_MEDIA.QQ.equals(platform)) {
                String openId = data.get("access_token");
                String accessToken = data.get("uid");
                thirdPartLogin(platform, openId, accessToken);
            }
            if (SHARE_MEDIA.QZONE.equals(platform)) {
                String openId = data.get("access_token");
                String accessToken = data.get("uid");
                thirdPartLogin(platform, openId, accessToken);
            } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                String openId = data.get("access_token");
                String accessToken = data.get("unionid");
                thirdPartLogin(platform, openId, accessToken);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorization failures only show a toast; nothing is posted to the server.
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
        }
    };

    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "delete Authorize succeed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "delete Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "delete Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 第三方登陆请求
     */
    private void thirdPartLogin(final SHARE_MEDIA platform, final String access_token, final String uid) {
        // A type is set only for QQ and WEIXIN; for any other platform, such as QZONE from
        // umAuthListener, no type is set here.
        RequestThirdPartLogin thirdPartLogin = new RequestThirdPartLogin();
        thirdPartLogin.setThirdPartToken(access_token);
        thirdPartLogin.setThirdPartUserId(uid);
        if (SHARE_MEDIA.QQ.equals(platform)) {
            thirdPartLogin.setType(IConstant.thirdPartLoginQQ);
        } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
            thirdPartLogin.setType(IConstant.thirdPartLoginWeixin);
        }
        HTTPUtils.requestPostMD5(this, thirdPartLogin, RequestACT.requestThirdPartLogin,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response is parsed twice: first as JsonResultCode to read the result
                        // code, then, only on success, as ResultCode to reach the token and key.
                        JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                            ResultCode resultCode = gson.fromJson(response, ResultCode.class);
                            ResultCodeData resultCodeData = resultCode.getData();
                            application.setIsLogin(true, resultCodeData.getToken(), resultCodeData.getKey());
                            application.sendBroadcastLogon();
                            UIHelper.showLognToHome(LoginUserActivity.this, true);
                            finish();
                        } else if (RequestDataArray.requestNoBindMobile.equals(jsonResultCode.getResultCode())) {
                            UIHelper.showBindPhone(LoginUserActivity.this, platform, access_token, uid);
                        } else {
                            ToastUtils.showErrorCode(LoginUserActivity.this, jsonResultCode);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        //第三方登陆失败
                        ToastUtils.show(LoginUserActivity.this, "第三方登陆失败");
                    }
                });
    }

    /**
     * 登陆
     */
    private void logn() {
        // Both values are trimmed, so surrounding spaces never reach validation or the server.
        final String strPassword = mEtPassword.getText().toString().trim();
        final String strUserName = mEtUserName.getText().toString().trim();
        // The password is checked first and && stops there if it fails. For example, a 3-character
        // password shows only the length toast, and an empty username is not reported until the
        // password is 6 to 16 characters.
        if (isPasswordLicit(strPassword) && isUsetNameLicit(strUserName)) {
            upDataLogin(strPassword, strUserName);
        }
    }

    private void upDataLogin(final String strPassword, final String strUserName) {
        RequestLogin requestLogin = new RequestLogin();
        requestLogin.setMobile(strUserName);
        // Only the MD5 hash from MD5Util goes into the request, while the password as typed is
        // kept for saveUserNamePassword on success.
        requestLogin.setPassword(MD5Util.textToLowerMD5U32(strPassword));
        // The dialog opened here is closed by dismissDialog in both the response and the error
        // listener.
        showDialog();
        HTTPUtils.requestPostMD5(this, requestLogin, RequestACT.requestLogin, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parsing and the success path run inside try, so a malformed response or missing
                // data shows a toast instead of crashing, and the dismissDialog after the block
                // still runs.
                try {
                    JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                    if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                        SPUtils.saveUserNamePassword(mContext, strPassword, strUserName);
                        ResultCode resultCode = gson.fromJson(response, ResultCode.class);
                        ResultCodeData resultCodeData = resultCode.getData();
                        application.setIsLogin(true, resultCodeData.getToken(), resultCodeData.getKey());
                        application.sendBroadcastLogon();
                        finish();
                        // The login-success advertisement is requested through application after
                        // finish(), so it does not depend on this activity staying open.
                        application.showLognSuccessAD();
                    } else {
                        // On any non-success code, both the server's error toast and the fixed
                        // username-or-password message are shown.
                        ToastUtils.showErrorCode(LoginUserActivity.this, jsonResultCode);
                        ToastUtils.show(LoginUserActivity.this, "用户名或密码错误");
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    ToastUtils.show(LoginUserActivity.this, "登陆失败");
                }
                dismissDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissDialog();
            }
        });
    }

    /**
     * 登陆用户名合法判定
     */
    private boolean isUsetNameLicit(String strUserName) {
        boolean isPasswordLicit = true;
        // Length is measured after the trim in logn, so a username made only of spaces counts as
        // empty.
        if (strUserName.length() <= 0) {
            isPasswordLicit = false;
            ToastUtils.show("请输入用户名");
        }
        return isPasswordLicit;
    }

    /**
     * 密码合法判定
     */
    private boolean isPasswordLicit(String strPassword) {
        boolean isPasswordLicit = false;
        // Accepts lengths 6 to 16 inclusive: 5 fails the first test, 17 fails the second, and 6 or
        // 16 reaches the else.
        if (strPassword.length() < 6) {
            ToastUtils.show("密码不低于6位数");
        } else if (strPassword.length() > 16) {
            ToastUtils.show("密码不高于16位");
        } else {
            isPasswordLicit = true;
        }
        return isPasswordLicit;
    }

    /**
     * 忘记了密码界面
     */
    private void revisePassword() {
        application.saveLoginActivity(LoginUserActivity.this);
        UIHelper.showRevisePassword(LoginUserActivity.this);
    }

    @OnClick({R.id.btnPassWordIsTrue, R.id.btnBack, R.id.btnRegistered, R.id.btn_login_yes, R.id.btn_logn_weixing,
            R.id.btn_logn_qq, R.id.btn_revise_password})
    public void onClick(View v) {
        // The keyboard is hidden for every bound click before dispatch, using the clicked view's
        // window token.
        hideInputMethod(v, (LoginUserActivity.this));
        switch (v.getId()) {
            case R.id.btnPassWordIsTrue:
                setImPassWordResource();
                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnRegistered:
                registered();
                break;
            case R.id.btn_login_yes:
                logn();
                break;
            case R.id.btn_logn_weixing:
                lognWeixing();
                break;
            case R.id.btn_logn_qq:
                lognQQ();
                break;
            case R.id.btn_revise_password:
                revisePassword();
                break;
        }
    }

    /**
     * 设置是否显示或者隐藏密码资源
     */
    private void setImPassWordResource() {
        if (!passwordIsShow) {
            btnPassWordIsTrue.setImageResource(R.drawable.icon_common_zhuce_keshi_press);
            mEtPassword.setInputType(0X00000091);
        } else {
            btnPassWordIsTrue.setImageResource(R.drawable.icon_common_zhuce_keshi_normal);
            mEtPassword.setInputType(0X00000081);
        }
        // The flag flips after the change, so it records which mode the next call switches to:
        // false after the first call means the next call takes the first branch.
        passwordIsShow = !passwordIsShow;
    }

    /**
     * 隐藏软键盘
     */
    private void hideInputMethod(View v, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        // isActive guards the call, so nothing is requested when the input method is not in use.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}

/*
 * Screen for resetting a forgotten password: the user enters a phone number, requests a
 * verification code, then types the code and the new password twice and submits. Tapping the code
 * button checks the phone number, starts a 60-second countdown on the button and posts the code
 * request. Submitting runs a chain of input checks, then posts the reset request with the password
 * passed through MD5Util. Both requests reuse one shared dataMap and one Gson, and a single
 * Handler drives the countdown and is cleared in onDestroy.
 */
package com.dw.bianmin.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.MD5Util;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.VolleyListener;
import com.google.gson.Gson;

import java.util.HashMap;

public class RevisePasswordActivity extends BaseActivity {

	@Bind(R.id.tv_top_title)
	TextView mTvTopTitle;

	@Bind(R.id.edRevisePhoneNum)
	EditText mEdRevisePhoneNum;
	@Bind(R.id.edReviseCodes)
	EditText mEdReviseCodes;
	@Bind(R.id.edRevisePassword)
	EditText mEdRevisePassword;
	@Bind(R.id.edReviseAgainPassword)
	EditText mEdReviseAgainPassword;

	@Bind(R.id.btnGatCodes)
	TextView mBtnGatCodes;


	/**
	 * False while a countdown runs, so btnRequestCodes ignores taps; only btnTime sets it back to
	 * true, when the count reaches zero.
	 */
	private boolean getCodesIsBtn=true;//验证按钮是否可以
	/**
	 * Seconds left in the countdown; set to 60 for each accepted request and lowered by one on
	 * each tick.
	 */
	private int time=0;
	private Handler handler=new Handler();
	/**
	 * Cleared at the start of each request so keys put in by the other request are not sent along.
	 */
	private HashMap<String,String> dataMap=new HashMap<>();
	private Gson gson=new Gson();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revise_password);
		ButterKnife.bind(this);
		initData();
		initUI();
	}

	@Override
	protected void onDestroy() {
		// Drops the pending countdown runnable so it never updates mBtnGatCodes after the screen
		// is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void initData() {

	}

	private void initUI() {
		mTvTopTitle.setText("找回密码");

	}

	/**
	 * The first tick runs after 10 ms and each later tick 1000 ms after the previous one. Starting
	 * from 60, the button shows '59 秒' almost at once and then counts down. At 0 it shows the
	 * get-code label again and re-enables requests instead of rescheduling.
	 */
	private void btnTime() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				time=--time;
				mBtnGatCodes.setText(time+" 秒");
				if (time==0){
					mBtnGatCodes.setText("获取验证码");
					getCodesIsBtn=true;
				}else{
					handler.postDelayed(this, 1000);
				}
			}
		}, 10);
	}

	@OnClick({R.id.btnGatCodes,R.id.btnBack,R.id.btnNowRegister})
	public void	onClick(View view){
		switch (view.getId()){
			case R.id.btnGatCodes:
				btnRequestCodes();
				break;
			case R.id.btnBack:
				finish();
				break;
			case R.id.btnNowRegister:
				btnNowRegister();
				break;
		}
	}

	/**
	 * Checks run in order and only the first failure is shown. For example, a valid phone number
	 * with code '123' stops at the length check because 3 != 4. Both passwords must be 6 to 16
	 * trimmed characters and equal before registerPassword runs.
	 */
	private void btnNowRegister() {
		String strPhoneNum=mEdRevisePhoneNum.getText().toString().trim();
		String strCodes=mEdReviseCodes.getText().toString().trim();
		String strPassword=mEdRevisePassword.getText().toString().trim();
		String strAgainPassword=mEdReviseAgainPassword.getText().toString().trim();
		if(!RegisterActivity.isMobileNO(strPhoneNum)){
			ToastUtils.show(RevisePasswordActivity.this,"手机格式不正确");
		}else if(strCodes.length()==0){
			ToastUtils.show(RevisePasswordActivity.this,"请输入验证码");
		}else if(strCodes.length()!=4){
			ToastUtils.show(RevisePasswordActivity.this,"验证码格式不正确");
		}else if(strPassword.length()<6||strPassword.length()>16){
			ToastUtils.show(RevisePasswordActivity.this,"请输入6-16位密码");
		}else if(strAgainPassword.length()<6||strAgainPassword.length()>16){
			ToastUtils.show(RevisePasswordActivity.this,"请输入6-16位密码");
		}else if(!strPassword.equals(strAgainPassword)){
			ToastUtils.show(RevisePasswordActivity.this,"密码不一致");
		}else{
			registerPassword(strPhoneNum,strCodes,strPassword);
		}
	}

	private void registerPassword(String strPhoneNum, String strCodes, String strPassword) {
		showDialog();
		dataMap.clear();
		dataMap.put(RequestDataArray.resetPwdPhone,strPhoneNum);
		dataMap.put(RequestDataArray.resetPwdVerifyCode, strCodes);
		// The password entry holds MD5Util's result for the typed text, not the text itself.
		dataMap.put(RequestDataArray.resetPwdpassword, MD5Util.textToLowerMD5U32(strPassword));
		new HTTPUtils(dataMap, RequestDataArray.requestEncryptionTypeMD5).bianMinPost(RevisePasswordActivity.this, RequestACT.ResetPwd, new VolleyListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissDialog();
				ToastUtils.show(RevisePasswordActivity.this,"修改失败");
			}

			@Override
			public void onResponse(String response) {
				dismissDialog();
				// The dialog is closed before parsing, so it disappears whatever the result. A
				// success code closes the screen; any other code goes to showErrorCode.
				JsonResultCode jsonResultCode=gson.fromJson(response,JsonResultCode.class);
				String code=jsonResultCode.getResultCode();
				if (RequestDataArray.requestIsSuccess.equals(code)){
					ToastUtils.show(RevisePasswordActivity.this,"修改成功");
					finish();
				}else{
					ToastUtils.showErrorCode(RevisePasswordActivity.this,jsonResultCode);
				}
			}
		});
	}


	private void btnRequestCodes() {
		String phoneNum=mEdRevisePhoneNum.getText().toString().trim();
		if(!RegisterActivity.isMobileNO(phoneNum)) {
			ToastUtils.show(RevisePasswordActivity.this, "手机号码格式不正确");
		}else{
			// The flag is cleared before the request is sent, so taps during the countdown do
			// nothing. A failed request does not reset it, so the user must wait for the countdown
			// to end.
			if (getCodesIsBtn) {
				getCodesIsBtn = false;
				time = 60;
				btnTime();
				requestCodes(phoneNum);
			}
		}
	}
	/**
	 * Unlike registerPassword, this shows no progress dialog. On a non-success code, the message
	 * from getMsg is shown as received.
	 */
	public void requestCodes(String strPhoneNum) {
		dataMap.clear();
		dataMap.put(RequestDataArray.requestVerifyCodeMobile, strPhoneNum);
		dataMap.put(RequestDataArray.requestType, RequestDataArray.requestVerifyCodeForgetPassword);
		HTTPUtils http = new HTTPUtils(dataMap, RequestDataArray.requestEncryptionTypeMD5);
		http.bianMinPost(RevisePasswordActivity.this, RequestACT.requestCode, new VolleyListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtils.show("验证获取失败");
			}

			@Override
			public void onResponse(String response) {
				JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
				String code = jsonResultCode.getResultCode();
				if (RequestDataArray.requestIsSuccess.equals(code)) {
					ToastUtils.show(RevisePasswordActivity.this,"验证发送成功");
				} else {
					ToastUtils.show(RevisePasswordActivity.this,jsonResultCode.getMsg());
				}
			}
		});
	}
}

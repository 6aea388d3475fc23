/*
 * Feedback screen that sends the entered text to the server for a logged-in user. onCreate binds
 * only the title through ButterKnife. initUI looks up the text box and buttons by id and registers
 * the activity as their click listener. Submitting sends the trimmed text through
 * HTTPUtils.requesDataAES. Success closes the screen; any other outcome shows a failure toast and
 * keeps the text for another try.
 */
package com.dw.bianmin.activity.my.set;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.Feedback;
import com.google.gson.Gson;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;

    private Gson gson = new Gson();
    /**
     * Looked up in initUI rather than bound, so it stays null until initUI runs.
     */
    private EditText mEdFeedback;
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initUI();
        // application is read only in btnYes, which runs on a click after onCreate, so setting it
        // after initUI is early enough.
        initDate();
    }

    private void initDate() {
        application = (MyApplication) getApplication();
    }

    private void initUI() {
        mTvTopTitle.setText("意见反馈");
        mEdFeedback = (EditText) findViewById(R.id.ed_feedback);
        findViewById(R.id.btn_feedback_yes).setOnClickListener(this);
        findViewById(R.id.im_feedback_back).setOnClickListener(this);
        findViewById(R.id.btnBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both back controls only close the screen.
        switch (v.getId()) {
            case R.id.im_feedback_back: //返回
                finish();
                break;
            case R.id.btn_feedback_yes: //提交
                btnYes();
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

    private void btnYes() {
        String strFeedback = mEdFeedback.getText().toString().trim();
        // Login is checked before the content, so a logged-out user goes to the login screen even
        // with an empty box.
        if (application.getIsLogin()) {
            // Whitespace-only input trims to length 0 and is rejected here.
            if (strFeedback.length() == 0) {
                ToastUtils.show(this, "请输入反馈内容");
            } else {

                Feedback feedback = new Feedback();
                feedback.setContent(strFeedback);
                HTTPUtils.requesDataAES(this, feedback, RequestACT.requestFeedback, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.e("onErrorResponse", s);

                        JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);
                        String code = jsonResultCode.getResultCode();
                        // Any result code other than requestIsSuccess gets the same generic
                        // failure toast; the server's message is not shown.
                        if (RequestDataArray.requestIsSuccess.equals(code)) {
                            ToastUtils.show(FeedbackActivity.this, "反馈成功");
                            finish();
                        } else {
                            ToastUtils.show(FeedbackActivity.this, "反馈失败");
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.e("onErrorResponse", volleyError.toString());
                        ToastUtils.show(FeedbackActivity.this, "反馈失败");
                    }
                });
            }
        } else {
            UIHelper.showLogin(this);
        }
    }

    private String getmEdFeedbackStr() {
        return mEdFeedback.getText().toString().trim();
    }
}

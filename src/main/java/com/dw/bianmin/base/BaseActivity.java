/*
 * Base for the app's activities, adding analytics, push and a shared loading dialog. onCreate
 * caches the application, this activity and its class name, sets the Umeng options and creates a
 * GsonUtils. onResume and onPause report the page start and end under that class name and forward
 * the resume and pause to Umeng and JPush. showDialog and dismissDialog share one lazily created
 * DialogLogin, which onStart and onStop both dismiss.
 */
package com.dw.bianmin.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.dialog.DialogLogin;
import com.dw.bianmin.ui.swipebacklayout.SwipeBackActivity;
import com.dw.bianmin.utils.Gson.GsonUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends SwipeBackActivity {

    public MyApplication application;
    public Activity mContext;
    private String mPageName;
    private DialogLogin dialogLoading;
    public Gson gson = new Gson();
    public GsonUtils gsonUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The cast needs the manifest's application class to be MyApplication, or it throws
        // ClassCastException.
        application = (MyApplication) getApplication();
        super.onCreate(savedInstanceState);
        mContext = this;

        mPageName = getClass().getName();

        //友盟日志
        MobclickAgent.setDebugMode(true);
        // Automatic activity tracking is off, so pages are counted only through the manual
        // onPageStart and onPageEnd calls keyed by mPageName.
        MobclickAgent.openActivityDurationTrack(false);
        gsonUtils = new GsonUtils(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Closes a loading dialog left open, both when the activity becomes visible and when it
        // stops.
        dismissDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
        JPushInterface.onPause(this);
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        JPushInterface.onResume(this);
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showDialog() {
        if (dialogLoading == null) {
            dialogLoading = new DialogLogin(this);
        }
        dialogLoading.show();
    }

    /**
     * Creates the dialog if none exists yet, so dismissing before any show still has an object to
     * call. showDialog reuses the same instance.
     */
    public void dismissDialog() {
        if (dialogLoading == null) {
            dialogLoading = new DialogLogin(this);
        }
        dialogLoading.dismiss();
    }

    private void hideInputMethod(View edit, Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

}

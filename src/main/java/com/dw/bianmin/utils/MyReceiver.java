/*
 * Acts only on the notification-opened broadcast and ignores every other action. The push's extra
 * JSON is parsed into JPushMyReceiver, and the message center opens when that object has a type;
 * the value of the type is not checked.
 */
package com.dw.bianmin.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JPushMyReceiver;
import com.google.gson.Gson;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的接收器: a tapped push notification whose extras carry a type opens the message center.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            JPushMyReceiver push = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), JPushMyReceiver.class);
            // Gson returns null for a null extra string, so push is checked before it is used.
            if (push != null && push.getType() != null) {
                UIHelper.showHomeXiaoxi(context);
            }
        }
    }
}

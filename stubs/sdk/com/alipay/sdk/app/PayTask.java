package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK (no registry serves it): the payment sheet. No Alipay account can
 * pay here, so every payment ends as if the user left the sheet: pay returns at once with the
 * raw result string "resultStatus={6001};memo={...};result={}", status 6001 (user left, unpaid).
 */
public class PayTask {

    /** Result status of a payment the user left without paying. */
    public static final String STATUS_USER_LEFT = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the payment of a signed order string and returns its raw result. Called off the main
     * thread.
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={" + STATUS_USER_LEFT + "};memo={用户中途取消};result={}";
    }
}

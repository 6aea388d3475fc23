package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK (no registry serves it): the payment sheet. No Alipay account can
 * pay here, so every payment ends as if the user left the sheet: pay returns at once with the
 * raw result string "resultStatus={6001};memo={...};result={}", status 6001 (user left, unpaid).
 * Setting: the static {@link #resultStatus} is the status every payment ends with; it is 6001
 * unless code among the tests sets another (9000 paid, 8000 being confirmed) and puts it back.
 */
public class PayTask {

    /** Result status of a payment the user left without paying. */
    public static final String STATUS_USER_LEFT = "6001";

    /** The status each payment ends with; 6001 (unpaid) unless a test sets another. */
    public static String resultStatus = STATUS_USER_LEFT;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the payment of a signed order string and returns its raw result. Called off the main
     * thread.
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        if (STATUS_USER_LEFT.equals(resultStatus)) {
            return "resultStatus={" + STATUS_USER_LEFT + "};memo={用户中途取消};result={}";
        }
        return "resultStatus={" + resultStatus + "};memo={};result={" + orderInfo + "&success=\"true\"}";
    }
}

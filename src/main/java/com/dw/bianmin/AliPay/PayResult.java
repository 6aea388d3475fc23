package com.dw.bianmin.AliPay;

import android.text.TextUtils;

/**
 * 支付宝支付结果: reads the raw string returned by PayTask.pay, made of the parts
 * resultStatus={9000};memo={...};result={...} joined by ";", into its three values. A value may
 * itself hold braces or ";"; it ends where the next part starts or at the last "}". A missing
 * part reads as null.
 */
public class PayResult {
    private static final String[] KEYS = {"resultStatus", "memo", "result"};

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = valueOf(rawResult, "resultStatus");
        memo = valueOf(rawResult, "memo");
        result = valueOf(rawResult, "result");
    }

    private static String valueOf(String raw, String key) {
        String prefix = key + "={";
        int start;
        if (raw.startsWith(prefix)) {
            start = 0;
        } else {
            start = raw.indexOf(";" + prefix);
            if (start < 0) {
                return null;
            }
            start += 1;
        }
        start += prefix.length();
        int end = -1;
        for (String next : KEYS) {
            int at = raw.indexOf("};" + next + "={", start);
            if (at >= 0 && (end < 0 || at < end)) {
                end = at;
            }
        }
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        if (end < start) {
            return raw.substring(start);
        }
        return raw.substring(start, end);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    /** 9000 paid, 8000 being confirmed, 6001 user left, other codes failed. */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}

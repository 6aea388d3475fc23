/*
 * Holds the payment parameters returned for a bianmin order, parsed by Gson into string fields
 * that only getters expose. A caller uses prealipay for the Alipay path, or the seven WeChat
 * fields from appid to sign, depending on the payType it asked for.
 */
package com.dw.bianmin.utils.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * Payment order for a bianmin order: prealipay is the Alipay order string (payType "1"); appid to
 * sign are the WeChat pay request fields (payType "2").
 */
public class RequestPayBminOrderData {

    @com.google.gson.annotations.Expose
    private String orderNo;
    @com.google.gson.annotations.Expose
    private String prealipay;
    @com.google.gson.annotations.Expose
    private String appid;
    @com.google.gson.annotations.Expose
    private String partnerid;
    @com.google.gson.annotations.Expose
    private String prepayid;
    @com.google.gson.annotations.Expose
    private String noncestr;
    @com.google.gson.annotations.Expose
    private String timestamp;
    /**
     * The JSON key is "package", a Java keyword, so SerializedName maps it onto packageValue, and
     * getPackage returns that field.
     */
    @com.google.gson.annotations.Expose
    @SerializedName("package")
    private String packageValue;
    /**
     * sign is passed on as sent, together with the other WeChat fields it was computed over;
     * changing any of them breaks the match.
     */
    @com.google.gson.annotations.Expose
    private String sign;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrealipay() {
        return prealipay;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackage() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}

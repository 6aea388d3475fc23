/*
 * A plain holder filled by Gson from either reply. Every field is a string returned unchanged by
 * its getter, and nothing is parsed, computed or checked here. A field the reply lacks stays null,
 * so callers check it before use.
 */
package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * A goods order as returned by requestAddGoodsOrder (status "0" must be paid, "1" done; ids) and
 * by requestPayOrder (goods, amounts, and the payment parameters: prealipay is the signed Alipay
 * order string; appid … sign are the WeChat PayReq fields, "package" under its JSON key).
 * Serializable because SubmitOrderActivity passes it to ConfirmPayActivity.
 */
public class RequestAddGoodsOrderData implements Serializable {

    @com.google.gson.annotations.Expose
    private String status;
    @com.google.gson.annotations.Expose
    private String goodsOrderId;
    @com.google.gson.annotations.Expose
    private String orderNo;
    @com.google.gson.annotations.Expose
    private String merchantId;
    @com.google.gson.annotations.Expose
    private String smallUrl;
    /**
     * price and payAmount stay text as sent, so any arithmetic on them needs parsing first.
     */
    @com.google.gson.annotations.Expose
    private String price;
    @com.google.gson.annotations.Expose
    private String goodsName;
    @com.google.gson.annotations.Expose
    private String payAmount;
    @com.google.gson.annotations.Expose
    private String goodsNumber;
    @com.google.gson.annotations.Expose
    private String prealipay;
    /**
     * appid through sign, packageValue included, are read separately. They have to be passed on
     * unchanged, because sign covers the others.
     */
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
     * package is a Java keyword, so the field gets another name and SerializedName maps the JSON
     * key onto it.
     */
    @com.google.gson.annotations.SerializedName("package")
    @com.google.gson.annotations.Expose
    private String packageValue;
    @com.google.gson.annotations.Expose
    private String sign;

    public String getStatus() {
        return status;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getGoodsNumber() {
        return goodsNumber;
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

    /**
     * The getter is named after the JSON key, not the field.
     */
    public String getPackage() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}

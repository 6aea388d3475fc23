/*
 * Describes one merchant coupon as Gson reads it from JSON; every value is a String, so callers
 * compare the type codes and parse the amounts themselves, and which amount fields apply depends
 * on couponType.
 */
package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * One coupon of a merchant. couponType "1" 满减 (mPrice threshold, mVaule off), "2" 立减 (lValue),
 * "3" 折扣 (dValue in tenths: "85" is 8.5折). isReceived "1" when the user already holds it, "0"
 * when it can be claimed. Serializable because it goes into an Intent (QuanDatailActivity).
 */
public class RequestMerchantCouponListDatum implements Serializable {

    @com.google.gson.annotations.Expose
    private String couponId;
    @com.google.gson.annotations.Expose
    private String couponName;
    /**
     * Worked case: couponType "1" with mPrice "100" and mVaule "20" reads as 20 off once the
     * amount reaches 100, and for that type only mPrice and mVaule apply.
     */
    @com.google.gson.annotations.Expose
    private String couponType;
    /**
     * The field name stands as is and must match the JSON key, because Gson maps the key to the
     * field by name; renaming the field would leave it null without any error.
     */
    @com.google.gson.annotations.Expose
    private String mVaule;
    @com.google.gson.annotations.Expose
    private String mPrice;
    @com.google.gson.annotations.Expose
    private String lValue;
    @com.google.gson.annotations.Expose
    private String dValue;
    /**
     * Compared against "1" and "0" as strings; a missing key gives null, which matches neither
     * value.
     */
    @com.google.gson.annotations.Expose
    private String isReceived;
    @com.google.gson.annotations.Expose
    private String iconUrl;
    @com.google.gson.annotations.Expose
    private String merchantName;
    @com.google.gson.annotations.Expose
    private String expireTime;
    @com.google.gson.annotations.Expose
    private String beginTime;
    @com.google.gson.annotations.Expose
    private String endTime;
    @com.google.gson.annotations.Expose
    private String status;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getMVaule() {
        return mVaule;
    }

    public String getMPrice() {
        return mPrice;
    }

    public String getLValue() {
        return lValue;
    }

    public String getDValue() {
        return dValue;
    }

    public String getIsReceived() {
        return isReceived;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }
}

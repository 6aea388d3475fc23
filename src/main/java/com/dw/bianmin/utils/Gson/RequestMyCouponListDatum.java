package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * One coupon of the user. couponType "1" 满减 (mPrice threshold, mVaule off), "2" 立减 (lValue),
 * "3" 折扣 (dValue in hundredths: "85" is 8.5折). status "1" unused, "2" used, "3" expired.
 * Serializable because the whole list goes into an Intent (UseCouponActivity).
 */
public class RequestMyCouponListDatum implements Serializable {

    @com.google.gson.annotations.Expose
    private String couponId;
    @com.google.gson.annotations.Expose
    private String couponType;
    @com.google.gson.annotations.Expose
    private String mPrice;
    @com.google.gson.annotations.Expose
    private String mVaule;
    @com.google.gson.annotations.Expose
    private String lValue;
    @com.google.gson.annotations.Expose
    private String dValue;
    @com.google.gson.annotations.Expose
    private String status;
    @com.google.gson.annotations.Expose
    private String iconUrl;
    @com.google.gson.annotations.Expose
    private String merchantName;
    @com.google.gson.annotations.Expose
    private String expireTime;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getMPrice() {
        return mPrice;
    }

    public String getMVaule() {
        return mVaule;
    }

    public String getLValue() {
        return lValue;
    }

    public String getDValue() {
        return dValue;
    }

    public String getStatus() {
        return status;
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
}

/*
 * Holds one goods order in detail as Gson reads it from JSON; amounts, counts, codes and times are
 * all strings, the coupons list starts empty through its initializer, and the class exposes only
 * getters, so any price or status logic runs in the screens that read it.
 */
package com.dw.bianmin.utils.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One goods order in detail (requestMyGoodsOrderDetail). status: "0" unpaid, "1" paid/to use,
 * "2" refunding, "3" to comment, "4" refunded, "5" cancelled, "6" completed, "8" refund.
 * couponType/mPrice/mVaule/lValue/dValue describe the coupon used, as in RequestMyCouponListDatum.
 * isSupportRefund "1" means a refund is allowed; reason is the text shown when it is not.
 * Serializable because it goes into Intents (pay, comment, voucher screens).
 */
public class RequestMyGoodsOrderDetailData implements Serializable {

    @com.google.gson.annotations.Expose
    private String smallUrl;
    /**
     * payAmount, price and returnAmount are decimal strings; comparing them, for example payAmount
     * "80.00" against price "100.00" to get a difference of 20.00, needs a parse such as new
     * BigDecimal on each.
     */
    @com.google.gson.annotations.Expose
    private String payAmount;
    @com.google.gson.annotations.Expose
    private String price;
    @com.google.gson.annotations.Expose
    private String content;
    @com.google.gson.annotations.Expose
    private String goodsName;
    @com.google.gson.annotations.Expose
    private String endTime;
    @com.google.gson.annotations.Expose
    private String couponId;
    @com.google.gson.annotations.Expose
    private String orderNo;
    @com.google.gson.annotations.Expose
    private String createTime;
    /**
     * goodsNumber is also text, so it must be parsed with Integer.parseInt before any arithmetic,
     * and a non-numeric value would throw NumberFormatException.
     */
    @com.google.gson.annotations.Expose
    private String goodsNumber;
    @com.google.gson.annotations.Expose
    private String couponType;
    @com.google.gson.annotations.Expose
    private String mVaule;
    @com.google.gson.annotations.Expose
    private String mPrice;
    @com.google.gson.annotations.Expose
    private String lValue;
    @com.google.gson.annotations.Expose
    private String dValue;
    @com.google.gson.annotations.Expose
    private String status;
    @com.google.gson.annotations.Expose
    private String goodsOrderId;
    @com.google.gson.annotations.Expose
    private String merchantId;
    @com.google.gson.annotations.Expose
    private String goodsId;
    @com.google.gson.annotations.Expose
    private String returnAmount;
    /**
     * Only the exact string "1" counts as allowed; a missing key leaves null, which a check such
     * as "1".equals(getIsSupportRefund()) treats as not allowed.
     */
    @com.google.gson.annotations.Expose
    private String isSupportRefund;
    @com.google.gson.annotations.Expose
    private String reason;
    @com.google.gson.annotations.Expose
    private List<RequestMyGoodsOrderDetailDataCoupon> coupons = new ArrayList<RequestMyGoodsOrderDetailDataCoupon>();

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPrice() {
        return price;
    }

    public String getContent() {
        return content;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsNumber() {
        return goodsNumber;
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

    /**
     * Unlike the other getters, this one is named getlValue with a lower-case l, so callers and
     * any bean-style tooling must use that exact name.
     */
    public String getlValue() {
        return lValue;
    }

    public String getDValue() {
        return dValue;
    }

    public String getStatus() {
        return status;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getIsSupportRefund() {
        return isSupportRefund;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list show up in this object; a
     * reply without a coupons key keeps the initial empty list.
     */
    public List<RequestMyGoodsOrderDetailDataCoupon> getCoupons() {
        return coupons;
    }
}

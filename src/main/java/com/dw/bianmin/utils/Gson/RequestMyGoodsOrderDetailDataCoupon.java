/*
 * Holds one voucher code of a goods order as Gson parses it: four exposed string fields, set by
 * reflection from JSON keys of the same names and read back only through getters.
 */
package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * One voucher code of a goods order. status "0" usable, "1" used, "2" refunding, "4" refunded.
 */
public class RequestMyGoodsOrderDetailDataCoupon implements Serializable {

    @com.google.gson.annotations.Expose
    private String status;
    @com.google.gson.annotations.Expose
    private String couponNo;
    @com.google.gson.annotations.Expose
    private String goodsOrderId;
    @com.google.gson.annotations.Expose
    private String goodsOrderCouponId;

    /**
     * The status code arrives as text, so compare it with equals; a reply without the key leaves
     * it null.
     */
    public String getStatus() {
        return status;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public String getGoodsOrderCouponId() {
        return goodsOrderCouponId;
    }
}

/*
 * Carries one row of the goods order list as Gson parses it: eleven exposed string fields, set by
 * reflection from JSON keys of the same names and read back only through getters. Every field is a
 * String, so Java serialization of the row into an Intent needs nothing more.
 */
package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * One row of the user's goods order list (requestMyGoodsOrderList). status as in
 * RequestMyGoodsOrderDetailData. Serializable because it goes into Intents (pay, comment).
 */
public class RequestMyGoodsOrderListDatum implements Serializable {

    /**
     * Test this text with equals, since a reply without the key leaves it null.
     */
    @com.google.gson.annotations.Expose
    private String status;
    @com.google.gson.annotations.Expose
    private String orderNo;
    @com.google.gson.annotations.Expose
    private String goodsOrderId;
    @com.google.gson.annotations.Expose
    private String merchantId;
    @com.google.gson.annotations.Expose
    private String goodsId;
    @com.google.gson.annotations.Expose
    private String createTime;
    @com.google.gson.annotations.Expose
    private String goodsName;
    @com.google.gson.annotations.Expose
    private String smallUrl;
    /**
     * goodsNumber, payAmount and price stay as the server's text, so a caller that computes with
     * them must parse them first and handle null or malformed values.
     */
    @com.google.gson.annotations.Expose
    private String goodsNumber;
    @com.google.gson.annotations.Expose
    private String payAmount;
    @com.google.gson.annotations.Expose
    private String price;

    public String getStatus() {
        return status;
    }

    public String getOrderNo() {
        return orderNo;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPrice() {
        return price;
    }
}

/*
 * Holds one bianmin order filled by Gson from JSON; every scalar is a String, the booked services
 * arrive as a list, and the class offers only getters, so screens read these values but cannot
 * change them through it.
 */
package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * One bianmin order as requestMyBminorderDetail returns it (requestAddBminorder returns only
 * orderNo and bminOrderId). status: "0" waiting for the merchant, "1" accepted, "2" waiting for
 * payment, "3" done, "4" cancelled, "5" refused. Booking times are "yyyy-MM-dd HH:mm:ss";
 * bookingTime is the text shown for the booked period.
 */
public class RequestMyBminorderDataDetail {

    @com.google.gson.annotations.Expose
    private String orderNo;
    @com.google.gson.annotations.Expose
    private String bminOrderId;
    @com.google.gson.annotations.Expose
    private String goodsOrderId;
    @com.google.gson.annotations.Expose
    private String merchantName;
    @com.google.gson.annotations.Expose
    private String iconUrl;
    /**
     * With no initializer, this list is null rather than empty when the key is absent, as in a
     * reply that carries only the new order's ids, so callers must check for null before
     * iterating.
     */
    @com.google.gson.annotations.Expose
    private List<RequestBminserviceDataList> bminServiceList;
    @com.google.gson.annotations.Expose
    private String name;
    @com.google.gson.annotations.Expose
    private String tel;
    @com.google.gson.annotations.Expose
    private String address;
    /**
     * Because both ends follow the pattern "yyyy-MM-dd HH:mm:ss", a SimpleDateFormat with that
     * pattern turns each end into a Date, and subtracting their millisecond values gives the
     * length of the period, for example 7200000 for two hours.
     */
    @com.google.gson.annotations.Expose
    private String bookingStartTime;
    @com.google.gson.annotations.Expose
    private String bookingEndTime;
    @com.google.gson.annotations.Expose
    private String bookingTime;
    @com.google.gson.annotations.Expose
    private String content;
    /**
     * status is a code string, so a check written as "3".equals(getStatus()) also copes with a
     * null status, where getStatus().equals("3") would throw.
     */
    @com.google.gson.annotations.Expose
    private String status;
    @com.google.gson.annotations.Expose
    private String createTime;
    @com.google.gson.annotations.Expose
    private String price;
    @com.google.gson.annotations.Expose
    private String payAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public String getBminOrderId() {
        return bminOrderId;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<RequestBminserviceDataList> getBminServiceList() {
        return bminServiceList;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getBookingStartTime() {
        return bookingStartTime;
    }

    public String getBookingEndTime() {
        return bookingEndTime;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public String getPayAmount() {
        return payAmount;
    }
}

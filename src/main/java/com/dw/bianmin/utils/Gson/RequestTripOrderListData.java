/*
 * Carries one row of the user's trip orders: eleven exposed string fields that Gson fills by
 * reflection and the getters return unchanged. Unlike RequestTriporderDetailData, this class is
 * not Serializable, so the row itself cannot go into an Intent as a Serializable extra, though its
 * id and text values can.
 */
package com.dw.bianmin.utils.Gson;

/**
 * One row of the user's trip orders (requestTripMyOrderList). status "1".."7" as in
 * RequestTriporderDetailData; gender "0" woman / "1" man.
 */
public class RequestTripOrderListData {

    @com.google.gson.annotations.Expose
    private String orderNo;
    @com.google.gson.annotations.Expose
    private String orderId;
    @com.google.gson.annotations.Expose
    private String realName;
    @com.google.gson.annotations.Expose
    private String avatarUrl;
    @com.google.gson.annotations.Expose
    private String gender;
    @com.google.gson.annotations.Expose
    private String carNo;
    @com.google.gson.annotations.Expose
    private String carColor;
    @com.google.gson.annotations.Expose
    private String carBrand;
    @com.google.gson.annotations.Expose
    private String startPlace;
    @com.google.gson.annotations.Expose
    private String endPlace;
    /**
     * The codes are shared with RequestTriporderDetailData; compare the text with equals, and
     * treat null, from a missing key, as matching none of them.
     */
    @com.google.gson.annotations.Expose
    private String status;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRealName() {
        return realName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getStatus() {
        return status;
    }
}

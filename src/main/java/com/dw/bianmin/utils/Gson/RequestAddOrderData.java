package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * The order made by requestAddOrder, as handed to the pay screen: ids, amount to pay, seconds
 * left to pay, car type, times ("yyyy-MM-dd HH:mm:ss") and places. Passed in an Intent.
 */
public class RequestAddOrderData implements Serializable {

    private static final long serialVersionUID = 1L;

    @com.google.gson.annotations.Expose
    private String orderNo;
    @com.google.gson.annotations.Expose
    private String orderId;
    @com.google.gson.annotations.Expose
    private String payAmount;
    @com.google.gson.annotations.Expose
    private String payTimeLimit;
    @com.google.gson.annotations.Expose
    private String carType;
    @com.google.gson.annotations.Expose
    private String startTime;
    @com.google.gson.annotations.Expose
    private String arriveTime;
    @com.google.gson.annotations.Expose
    private String startPlace;
    @com.google.gson.annotations.Expose
    private String endPlace;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayTimeLimit() {
        return payTimeLimit;
    }

    public String getCarType() {
        return carType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }
}

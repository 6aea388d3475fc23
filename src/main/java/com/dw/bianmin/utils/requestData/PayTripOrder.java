/*
 * One holder serves two requests: the caller sets only the fields that request needs, and the rest
 * stay null, since no constructor or setter fills or checks them.
 */
package com.dw.bianmin.utils.requestData;

/**
 * Request data to pay (payAmount, payType "1" Alipay / "2" WeChat / "4" offline) or cancel a trip
 * order (orderId, orderNo).
 */
public class PayTripOrder {
    String orderId;
    String orderNo;
    String payType;
    /**
     * A string amount, stored exactly as set, with no parsing or range check.
     */
    String payAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}

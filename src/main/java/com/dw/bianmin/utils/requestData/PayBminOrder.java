/*
 * Carries one payment request for a bianmin order as five strings set and read through plain
 * accessors; nothing here checks payType against which other fields are filled, so the caller
 * decides whether content and payAmount are set.
 */
package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestPayBminOrder. payType "1" Alipay, "2" WeChat (online, only orderNo and
 * bminOrderId besides), "4" paid offline (with content and payAmount).
 */
public class PayBminOrder {
    String orderNo;
    String bminOrderId;
    String payType;
    String content;
    /**
     * A string, not a number, so its format is whatever the caller sets, with no parsing or range
     * check.
     */
    String payAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBminOrderId() {
        return bminOrderId;
    }

    public void setBminOrderId(String bminOrderId) {
        this.bminOrderId = bminOrderId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}

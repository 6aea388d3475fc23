/*
 * Mutable holder for two strings, bminOrderId and orderNo, read and written through plain
 * accessors that store and return values unchanged without checks.
 */
package com.dw.bianmin.utils.Serializable;

public class BminUrge {
    String bminOrderId;
    String orderNo;

    public String getBminOrderId() {
        return bminOrderId;
    }

    public void setBminOrderId(String bminOrderId) {
        this.bminOrderId = bminOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}

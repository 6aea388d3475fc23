/*
 * Mutable holder with the same two string fields as BminUrge, bminOrderId and orderNo, stored and
 * returned unchanged with no checks.
 */
package com.dw.bianmin.utils.Serializable;

public class MyBminorderDetail {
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

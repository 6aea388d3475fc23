/*
 * Names a goods order by number and id together with the way it is paid, as three strings with
 * plain accessors and no check.
 */
package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestPayOrder: payType "1" Alipay, "2" WeChat.
 */
public class PayOrder {
    /**
     * Any code other than the two listed is stored as given.
     */
    String payType;
    String goodsOrderId;
    String orderNo;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}

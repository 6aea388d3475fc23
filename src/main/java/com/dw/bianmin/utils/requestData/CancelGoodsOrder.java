package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestCancelGoodsOrder.
 */
public class CancelGoodsOrder {
    String orderNo;
    String goodsOrderId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }
}

/*
 * Holds a refund request as three strings with plain accessors: the free-text reason and the
 * order's number and id, none of them checked here.
 */
package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestRefundGoodsOrder: the reason (content) and the order.
 */
public class RefundGoodsOrder {
    /**
     * Stored as given; an empty or null reason is not rejected here.
     */
    String content;
    String orderNo;
    String goodsOrderId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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

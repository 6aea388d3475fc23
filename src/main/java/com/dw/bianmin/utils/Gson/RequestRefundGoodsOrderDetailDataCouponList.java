/*
 * One coupon row attached to a refund detail. Each row carries its own id, the goods order id, the
 * refund id, the order number, the coupon number and a creation time, all as strings.
 */
package com.dw.bianmin.utils.Gson;

public class RequestRefundGoodsOrderDetailDataCouponList {

    @com.google.gson.annotations.Expose
    private String createTime;
    @com.google.gson.annotations.Expose
    private String refundGoodsOrderCouponId;
    @com.google.gson.annotations.Expose
    private String goodsOrderId;
    /**
     * Holds the same id that the enclosing refund detail's refundGoodsOrderId carries, which lets
     * a row be matched back to its refund.
     */
    @com.google.gson.annotations.Expose
    private String refundGoodsOrderId;
    @com.google.gson.annotations.Expose
    private String orderNo;
    /**
     * The coupon number is kept as text exactly as sent, so leading zeros survive.
     */
    @com.google.gson.annotations.Expose
    private String couponNo;

    public String getRefundGoodsOrderCouponId() {
        return refundGoodsOrderCouponId;
    }

    public void setRefundGoodsOrderCouponId(String refundGoodsOrderCouponId) {
        this.refundGoodsOrderCouponId = refundGoodsOrderCouponId;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public String getRefundGoodsOrderId() {
        return refundGoodsOrderId;
    }

    public void setRefundGoodsOrderId(String refundGoodsOrderId) {
        this.refundGoodsOrderId = refundGoodsOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}

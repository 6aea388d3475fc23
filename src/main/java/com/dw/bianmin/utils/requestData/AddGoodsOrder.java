package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestAddGoodsOrder: goods, quantity, and the coupon applied (omitted when none).
 */
public class AddGoodsOrder {
    String couponId;
    String goodsId;
    String number;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}

/*
 * Carries one couponId string, stored and returned unchanged by its accessors.
 */
package com.dw.bianmin.utils.requestData;

public class ReceiveCoupon {
    String couponId;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}

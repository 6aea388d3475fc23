package com.dw.bianmin.stub;

/** Part of the stand-in server: the endpoints of goods orders: submitting, paying, listing, cancelling, refunds, comments, the user's coupons. */
final class GoodsOrderApi {

    private GoodsOrderApi() {
    }

    static void register(Backend b) {
    }
}

package com.dw.bianmin.stub;

/** Part of the stand-in server: the endpoints of merchants: detail, goods, coupons, comments, collections. */
final class MerchantApi {

    private MerchantApi() {
    }

    static void register(Backend b) {
    }
}

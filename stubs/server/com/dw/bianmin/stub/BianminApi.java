package com.dw.bianmin.stub;

/** Part of the stand-in server: the endpoints of convenience-service (bianmin) services and orders, and shipping addresses. */
final class BianminApi {

    private BianminApi() {
    }

    static void register(Backend b) {
    }
}

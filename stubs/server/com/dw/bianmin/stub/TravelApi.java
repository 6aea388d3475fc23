package com.dw.bianmin.stub;

/** Part of the stand-in server: the endpoints of travel: trip plans, trip orders, refunds, the driver's position. */
final class TravelApi {

    private TravelApi() {
    }

    static void register(Backend b) {
    }
}

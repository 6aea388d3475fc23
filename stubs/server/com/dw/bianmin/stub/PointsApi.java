package com.dw.bianmin.stub;

/** Part of the stand-in server: the endpoints of points: score goods, exchanges, the score history, daily sign-in. */
final class PointsApi {

    private PointsApi() {
    }

    static void register(Backend b) {
    }
}

package com.dw.bianmin.stub;

/** Part of the stand-in server: the endpoints of the home screens: messages, activities, gov affairs. */
final class HomeApi {

    private HomeApi() {
    }

    static void register(Backend b) {
    }
}

package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestTripPayOrder: the payment parameters under "data".
 */
public class RequestPayTripOrder {

    @com.google.gson.annotations.Expose
    private RequestPayTripOrderData data;

    public RequestPayTripOrderData getData() {
        return data;
    }
}

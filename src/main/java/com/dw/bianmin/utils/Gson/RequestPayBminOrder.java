package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestPayBminOrder for online payment.
 */
public class RequestPayBminOrder {

    @com.google.gson.annotations.Expose
    private RequestPayBminOrderData data;

    public RequestPayBminOrderData getData() {
        return data;
    }
}

/*
 * Holds the reply's data object, which Gson parses into a RequestAddGoodsOrderData.
 */
package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestAddGoodsOrder and requestPayOrder.
 */
public class RequestAddGoodsOrder {

    @com.google.gson.annotations.Expose
    private RequestAddGoodsOrderData data;

    public RequestAddGoodsOrderData getData() {
        return data;
    }
}

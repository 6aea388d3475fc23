/*
 * Wraps the order under the JSON data key; data stays null if absent.
 */
package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestMyGoodsOrderDetail.
 */
public class RequestMyGoodsOrderDetail {

    @com.google.gson.annotations.Expose
    private RequestMyGoodsOrderDetailData data;

    public RequestMyGoodsOrderDetailData getData() {
        return data;
    }
}

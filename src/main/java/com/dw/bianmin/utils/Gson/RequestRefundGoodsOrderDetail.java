/*
 * Wraps the refund detail of a goods order under the "data" key; data stays null when the reply
 * lacks that key.
 */
package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestRefundGoodsOrderDetail.
 */
public class RequestRefundGoodsOrderDetail {

    @com.google.gson.annotations.Expose
    private RequestRefundGoodsOrderDetailData data;

    public RequestRefundGoodsOrderDetailData getData() {
        return data;
    }
}

package com.dw.bianmin.utils.Gson;

/**
 * Reply carrying one trip order under "data" (requestAddOrder, requestMyOrderInfo,
 * requestPosition, requestTriporderDetail).
 */
public class RequestTriporderDetail {

    @com.google.gson.annotations.Expose
    private RequestTriporderDetailData data;

    public RequestTriporderDetailData getData() {
        return data;
    }
}

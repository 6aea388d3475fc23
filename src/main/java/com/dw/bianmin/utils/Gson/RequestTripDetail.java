package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestTripDetail: one scheduled trip under "data".
 */
public class RequestTripDetail {

    @com.google.gson.annotations.Expose
    private RequestTripDetailData data;

    public RequestTripDetailData getData() {
        return data;
    }
}

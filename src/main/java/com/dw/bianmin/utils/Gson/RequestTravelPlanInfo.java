package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestTravelPlanInfo: one travel plan under "data".
 */
public class RequestTravelPlanInfo {

    @com.google.gson.annotations.Expose
    private RequestTripDataList data;

    public RequestTripDataList getData() {
        return data;
    }
}

package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * Reply of requestTravelPlanList: the page of travel plans under "data".
 */
public class RequestTripList {

    @com.google.gson.annotations.Expose
    private List<RequestTripDataList> data;

    public List<RequestTripDataList> getData() {
        return data;
    }
}

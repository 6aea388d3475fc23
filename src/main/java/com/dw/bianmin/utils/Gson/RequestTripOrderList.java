package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * Reply of requestTripMyOrderList: the page of the user's trip orders under "data".
 */
public class RequestTripOrderList {

    @com.google.gson.annotations.Expose
    private List<RequestTripOrderListData> data;

    public List<RequestTripOrderListData> getData() {
        return data;
    }
}

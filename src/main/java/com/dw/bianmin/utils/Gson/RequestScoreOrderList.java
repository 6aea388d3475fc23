package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * Reply of requestScoreOrderList: the user's points exchanges.
 */
public class RequestScoreOrderList {

    @com.google.gson.annotations.Expose
    private List<RequestScoreOrderListDatum> data;

    public List<RequestScoreOrderListDatum> getData() {
        return data;
    }
}

package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * Reply of requestMyBminorderList: one page of the user's bianmin orders.
 */
public class RequestMyBminorderList {

    @com.google.gson.annotations.Expose
    private List<RequestMyBminorderListDatum> data;

    public List<RequestMyBminorderListDatum> getData() {
        return data;
    }
}

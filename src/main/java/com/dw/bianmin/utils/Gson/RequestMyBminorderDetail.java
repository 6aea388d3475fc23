package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestMyBminorderDetail (and of requestAddBminorder, whose data holds the new order's
 * orderNo and bminOrderId).
 */
public class RequestMyBminorderDetail {

    @com.google.gson.annotations.Expose
    private RequestMyBminorderDataDetail data;

    public RequestMyBminorderDataDetail getData() {
        return data;
    }
}

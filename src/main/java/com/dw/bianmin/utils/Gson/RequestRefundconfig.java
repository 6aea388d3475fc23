package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestRefundconfig and requestRefundInfo: the refund data under "data".
 */
public class RequestRefundconfig {

    @com.google.gson.annotations.Expose
    private RequestRefundconfigData data;

    public RequestRefundconfigData getData() {
        return data;
    }
}

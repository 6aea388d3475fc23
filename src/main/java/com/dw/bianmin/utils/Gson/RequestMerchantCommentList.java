package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestMerchantCommentList: one page of comments plus the total count.
 */
public class RequestMerchantCommentList {

    @com.google.gson.annotations.Expose
    private RequestMerchantCommentData data;

    public RequestMerchantCommentData getData() {
        return data;
    }
}

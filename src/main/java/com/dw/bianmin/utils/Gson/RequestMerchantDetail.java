package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestMerchantDetail: the header data of one merchant.
 */
public class RequestMerchantDetail {

    @com.google.gson.annotations.Expose
    private RequestMerchantDetailData data;

    public RequestMerchantDetailData getData() {
        return data;
    }
}

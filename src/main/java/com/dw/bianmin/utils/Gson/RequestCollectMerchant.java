package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestCollectMerchant: the merchant's collect state after the change.
 */
public class RequestCollectMerchant {

    @com.google.gson.annotations.Expose
    private RequestCollectMerchantData data;

    public RequestCollectMerchantData getData() {
        return data;
    }
}

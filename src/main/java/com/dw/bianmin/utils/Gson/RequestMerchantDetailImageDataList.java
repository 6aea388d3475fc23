package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * One image of a merchant or goods package. Serializable because it travels inside
 * RequestMerchantDetailData.
 */
public class RequestMerchantDetailImageDataList implements Serializable {

    @com.google.gson.annotations.Expose
    private String originUrl;

    public String getOriginUrl() {
        return originUrl;
    }
}

package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * One image of a comment. Serializable because comments go into an Intent.
 */
public class RequestMerchantCommentDataImage implements Serializable {

    @com.google.gson.annotations.Expose
    private String originUrl;

    public String getOriginUrl() {
        return originUrl;
    }
}

package com.dw.bianmin.utils.Gson;

/**
 * The addresses of one uploaded image in its three sizes.
 */
public class RequestImageDataDatum {

    @com.google.gson.annotations.Expose
    private String originUrl;
    @com.google.gson.annotations.Expose
    private String middleUrl;
    @com.google.gson.annotations.Expose
    private String smallUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public String getMiddleUrl() {
        return middleUrl;
    }

    public String getSmallUrl() {
        return smallUrl;
    }
}

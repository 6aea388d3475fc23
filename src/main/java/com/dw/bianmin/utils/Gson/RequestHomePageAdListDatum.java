/*
 * Holds one slide of the home carousel exactly as Gson reads it from JSON; every field is a String
 * and is returned unchanged, and which of the id or link fields carries meaning depends on the
 * value of type.
 */
package com.dw.bianmin.utils.Gson;

/**
 * One carousel slide. type is "1" (opens merchantId, merchantType "1" group-buy / "2"
 * convenience), "2" (merchant category merchantCategoryId) or "3" (opens the URL-encoded linkUrl).
 */
public class RequestHomePageAdListDatum {

    @com.google.gson.annotations.Expose
    private String originUrl;
    @com.google.gson.annotations.Expose
    private String type;
    @com.google.gson.annotations.Expose
    private String merchantId;
    @com.google.gson.annotations.Expose
    private String merchantType;
    @com.google.gson.annotations.Expose
    private String linkUrl;
    @com.google.gson.annotations.Expose
    private String merchantCategoryId;

    /**
     * None of the fields has an initializer, so a slide whose JSON lacks a key, such as originUrl,
     * returns null from that getter rather than an empty string.
     */
    public String getOriginUrl() {
        return originUrl;
    }

    public String getType() {
        return type;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMerchantCategoryId() {
        return merchantCategoryId;
    }
}

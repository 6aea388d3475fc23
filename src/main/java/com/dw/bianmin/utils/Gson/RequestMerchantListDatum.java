package com.dw.bianmin.utils.Gson;

/**
 * One merchant row of the merchant lists. All values are strings: merchantType "1" group-buy,
 * "2" convenience service; lng and lat decimal degrees; distance a display text; star a decimal;
 * haveoffice "1" for an official store.
 */
public class RequestMerchantListDatum {

    @com.google.gson.annotations.Expose
    private String merchantId;
    @com.google.gson.annotations.Expose
    private String merchantType;
    @com.google.gson.annotations.Expose
    private String iconUrl;
    @com.google.gson.annotations.Expose
    private String merchantName;
    @com.google.gson.annotations.Expose
    private String lng;
    @com.google.gson.annotations.Expose
    private String lat;
    @com.google.gson.annotations.Expose
    private String distance;
    @com.google.gson.annotations.Expose
    private String haveoffice;
    @com.google.gson.annotations.Expose
    private String sales;
    @com.google.gson.annotations.Expose
    private String star;

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getDistance() {
        return distance;
    }

    public String getHaveoffice() {
        return haveoffice;
    }

    public String getSales() {
        return sales;
    }

    public String getStar() {
        return star;
    }
}

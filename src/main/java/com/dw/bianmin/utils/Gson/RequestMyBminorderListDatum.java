/*
 * Holds one row of the bianmin order list as Gson reads it; every field is a String except the
 * service list, and the getters return each value unchanged.
 */
package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * One row of the user's bianmin order list. status as in RequestMyBminorderDataDetail ("0" to "5").
 */
public class RequestMyBminorderListDatum {

    @com.google.gson.annotations.Expose
    private String orderNo;
    @com.google.gson.annotations.Expose
    private String bminOrderId;
    @com.google.gson.annotations.Expose
    private String merchantName;
    @com.google.gson.annotations.Expose
    private String iconUrl;
    /**
     * This field has no initializer, so a row without a bminServiceList key yields null, not an
     * empty list.
     */
    @com.google.gson.annotations.Expose
    private List<RequestBminserviceDataList> bminServiceList;
    /**
     * Compare it as a string against the status codes, not as a number.
     */
    @com.google.gson.annotations.Expose
    private String status;

    public String getOrderNo() {
        return orderNo;
    }

    public String getBminOrderId() {
        return bminOrderId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<RequestBminserviceDataList> getBminServiceList() {
        return bminServiceList;
    }

    public String getStatus() {
        return status;
    }
}

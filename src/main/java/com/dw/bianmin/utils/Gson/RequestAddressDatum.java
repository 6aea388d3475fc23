package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * One shipping address. Serializable because the address list passes it to the edit screen in
 * an Intent.
 */
public class RequestAddressDatum implements Serializable {

    @com.google.gson.annotations.Expose
    private String addressId;
    // receiver
    @com.google.gson.annotations.Expose
    private String userName;
    @com.google.gson.annotations.Expose
    private String mobile;
    // region text, e.g. "北京市 北京市 东城区"
    @com.google.gson.annotations.Expose
    private String zone;
    // street address
    @com.google.gson.annotations.Expose
    private String address;
    @com.google.gson.annotations.Expose
    private String postcode;
    // "1" = default address
    @com.google.gson.annotations.Expose
    private String isDefault;

    public String getAddressId() {
        return addressId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getZone() {
        return zone;
    }

    public String getAddress() {
        return address;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getIsDefault() {
        return isDefault;
    }
}

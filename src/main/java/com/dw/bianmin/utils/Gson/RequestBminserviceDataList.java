package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * One service a bianmin merchant offers: its name and its price (a decimal string such as "30" or
 * "20.5"). Also sent back, through its getters, as an entry of a new order's bminServiceList.
 */
public class RequestBminserviceDataList implements Serializable {

    @com.google.gson.annotations.Expose
    private String serviceName;
    @com.google.gson.annotations.Expose
    private String price;

    public String getServiceName() {
        return serviceName;
    }

    public String getPrice() {
        return price;
    }
}

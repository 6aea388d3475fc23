/*
 * Holds the single isCollect value from a collect response, kept as a string rather than a
 * boolean.
 */
package com.dw.bianmin.utils.Gson;

public class RequestCollectMerchantData {

    @com.google.gson.annotations.Expose
    private String isCollect;

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

}

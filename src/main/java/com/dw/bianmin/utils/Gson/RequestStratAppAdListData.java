package com.dw.bianmin.utils.Gson;

/**
 * The banner picture of the points mall.
 */
public class RequestStratAppAdListData {

    @com.google.gson.annotations.Expose
    private String logo;

    public String getLogo() {
        return logo;
    }
}

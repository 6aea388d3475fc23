package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestScoreConf: a single object holding the banner picture of the points mall.
 */
public class RequestStratAppAd {

    @com.google.gson.annotations.Expose
    private RequestStratAppAdListData data;

    public RequestStratAppAdListData getData() {
        return data;
    }
}

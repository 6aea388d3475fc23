package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestGoodsInfo: images, rating and comment count of one goods package.
 */
public class RequestGoodsInfo {

    @com.google.gson.annotations.Expose
    private RequestGoodsInfoData data;

    public RequestGoodsInfoData getData() {
        return data;
    }
}

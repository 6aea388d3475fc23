package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * One goods of the points mall. Serializable because it is passed to the address picker in
 * an Intent.
 */
public class RequesScoreGoodListDatum implements Serializable {

    // id sent back in requestAddScoreOrder
    @com.google.gson.annotations.Expose
    private String scoreGoodsId;
    @com.google.gson.annotations.Expose
    private String goodsName;
    // points needed
    @com.google.gson.annotations.Expose
    private String score;
    // original price
    @com.google.gson.annotations.Expose
    private String price;
    // picture
    @com.google.gson.annotations.Expose
    private String originUrl;

    public String getScoreGoodsId() {
        return scoreGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getScore() {
        return score;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginUrl() {
        return originUrl;
    }
}

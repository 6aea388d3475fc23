/*
 * Carries one points exchange row: four exposed string fields that Gson fills and getters return
 * unchanged.
 */
package com.dw.bianmin.utils.Gson;

/**
 * One points exchange. status: "1" 待发货, "3" 已发货, "4" 完成.
 */
public class RequestScoreOrderListDatum {

    @com.google.gson.annotations.Expose
    private String goodsName;
    @com.google.gson.annotations.Expose
    private String middleUrl;
    /**
     * The status is compared as text, so "1" and "01" differ; use equals, not ==.
     */
    @com.google.gson.annotations.Expose
    private String status;
    @com.google.gson.annotations.Expose
    private String score;

    public String getGoodsName() {
        return goodsName;
    }

    public String getMiddleUrl() {
        return middleUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getScore() {
        return score;
    }
}

/*
 * Carries a single goodsId string; accessors store and return it unchanged.
 */
package com.dw.bianmin.utils.requestData;

public class GoodsInfo {
    String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}

/*
 * Serializable holder for three strings, token, addressId and scoreGoodsId, each with plain
 * accessors. Nothing here checks that they are set, so any value never assigned stays null.
 */
package com.dw.bianmin.utils.requestData;

import java.io.Serializable;

public class RequestAddScoreOrder implements Serializable{
    String token;
    String addressId;
    String scoreGoodsId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getScoreGoodsId() {
        return scoreGoodsId;
    }

    public void setScoreGoodsId(String scoreGoodsId) {
        this.scoreGoodsId = scoreGoodsId;
    }
}

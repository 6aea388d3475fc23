/*
 * Pairs a token with a region id as request data, both plain strings read and written through
 * their own getter and setter.
 */
package com.dw.bianmin.utils.requestData;

public class Wallet {
    String token;
    String regionId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}

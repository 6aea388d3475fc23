package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestMerchantDetail: the merchant and the user's position (for the distance).
 */
public class MerchantDetail {
    String merchantId;
    String lat;
    String lng;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}

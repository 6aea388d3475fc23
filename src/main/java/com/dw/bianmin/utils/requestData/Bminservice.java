/*
 * Carries a single merchantId string, stored and returned unchanged through a getter and setter.
 */
package com.dw.bianmin.utils.requestData;

public class Bminservice {
    String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}

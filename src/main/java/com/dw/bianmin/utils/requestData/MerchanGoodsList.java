package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestMerchantGoodsList and requestMerchantCouponList: one page of a merchant's
 * goods or coupons.
 */
public class MerchanGoodsList {
    String merchantId;
    String pageIndex;
    String pageCount;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }
}

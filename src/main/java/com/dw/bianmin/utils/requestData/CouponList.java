package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestMyCouponList: coupon status ("0" all, "1" unused, "2" used,
 * "3" expired), optional merchant filter, page index (from "1") and page size.
 */
public class CouponList {
    String status;
    String merchantId;
    String pageIndex;
    String pageCount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

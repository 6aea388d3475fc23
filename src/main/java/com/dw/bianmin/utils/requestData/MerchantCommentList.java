package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestMerchantCommentList: one page of the comments of a merchant, or of one of
 * its goods when goodsId is set (null is left out).
 */
public class MerchantCommentList {
    String pageIndex;
    String pageCount;
    String merchantId;
    String goodsId;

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

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}

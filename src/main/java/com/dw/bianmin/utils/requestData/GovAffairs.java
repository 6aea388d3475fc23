package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestGovAffairsList: one page of government-affairs entries. Also sent empty
 * (all fields null, so "{}") as the body of requestCallPlatform.
 */
public class GovAffairs {
    String pageIndex;
    String pageCount;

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

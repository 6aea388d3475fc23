package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestUserSigninList: one page of sign-in days.
 */
public class MySignInRecordList {
    String pageIndex; // 1-based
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

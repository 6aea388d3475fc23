package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestMessageList: one page of the user's messages.
 */
public class MessageList {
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

package com.dw.bianmin.utils.Gson;

/**
 * Request data of requestScoreGoodsList: one page of the points mall goods (the token only
 * when logged in).
 */
public class RequestScoreGoodsList {
    String token;
    String pageIndex; // 1-based
    String pageCount;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

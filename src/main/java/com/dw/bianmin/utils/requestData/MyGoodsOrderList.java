package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestMyGoodsOrderList. type filters the orders: "0" all, "1" 待付款
 * (status 0), "2" 待使用 (status 1), "3" 待评价 (status 3), "4" 退款／售后 (status 2, 4, 8).
 * pageIndex counts from "1"; pageCount is the page size.
 */
public class MyGoodsOrderList {
    String type;
    String pageIndex;
    String pageCount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

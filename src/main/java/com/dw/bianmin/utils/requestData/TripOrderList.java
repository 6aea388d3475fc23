package com.dw.bianmin.utils.requestData;

/**
 * Request data of the trip-order endpoints: the order list (pageIndex, pageCount), one order
 * (orderNo, orderId), the refund (content = the reason), the driver position (driverId); also the
 * bianmin reminder (orderNo, bminOrderId). Unset fields are null and left out.
 */
public class TripOrderList {
    String pageIndex;
    String pageCount;
    String orderNo;
    String orderId;
    String driverId;
    String content;
    String bminOrderId;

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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBminOrderId() {
        return bminOrderId;
    }

    public void setBminOrderId(String bminOrderId) {
        this.bminOrderId = bminOrderId;
    }
}

/*
 * A plain bean that is filled by setters and read by getters, with no logic and no checks. Every
 * field starts out null and returns exactly what was last set. Unlike the Gson reply classes, it
 * has no @Expose marks.
 */
package com.dw.bianmin.utils.Serializable;

import com.dw.bianmin.utils.Gson.RequestBminserviceDataList;

import java.util.List;

/**
 * Request data of requestAddBminorder: the booked services and their total price, the contact,
 * the booked period ("yyyy-MM-dd HH:mm" start and end) and the note.
 */
public class AddBminorder {
    /**
     * The fields are package-private, so code in this package can read and set them without the
     * accessors.
     */
    String merchantId;
    /**
     * Kept as a String, like the prices the server sends, so no rounding happens here.
     */
    String price;
    List<RequestBminserviceDataList> bminServiceList;
    String name;
    String tel;
    String address;
    String bookingStartTime;
    String bookingEndTime;
    String content;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<RequestBminserviceDataList> getBminServiceList() {
        return bminServiceList;
    }

    /**
     * Stores the given list itself, so any later change the caller makes to that list shows up in
     * this object.
     */
    public void setBminServiceList(List<RequestBminserviceDataList> bminServiceList) {
        this.bminServiceList = bminServiceList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBookingStartTime() {
        return bookingStartTime;
    }

    public void setBookingStartTime(String bookingStartTime) {
        this.bookingStartTime = bookingStartTime;
    }

    public String getBookingEndTime() {
        return bookingEndTime;
    }

    public void setBookingEndTime(String bookingEndTime) {
        this.bookingEndTime = bookingEndTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

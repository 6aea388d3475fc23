/*
 * Holds one trip order as several replies return it. A field whose key is absent from a reply
 * keeps its default: null for the strings, 0.0 for lat and lng. The getters return the stored
 * values with no conversion, so parsing status, payTimeLimit, the amounts or the times is the
 * caller's job. The object goes into Intents through Java serialization.
 */
package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * One trip order: the booking reply (requestAddOrder), the order detail (requestMyOrderInfo,
 * requestTriporderDetail) and the driver position (requestPosition: lat/lng, decimal degrees).
 * status is a numeric string "1" unpaid, "2" waiting to board, "3" on board, "4" done,
 * "5" refunding, "6" refunded, "7" cancelled; isShowPosition "1" = the driver can be tracked;
 * payTimeLimit whole seconds left to pay; times "yyyy-MM-dd HH:mm:ss". Passed in Intents.
 */
public class RequestTriporderDetailData implements Serializable {

    /**
     * The fixed serialVersionUID keeps the stream identifier stable when fields are added or
     * removed, instead of letting Java derive it from the class shape.
     */
    private static final long serialVersionUID = 1L;

    @com.google.gson.annotations.Expose
    private String orderNo;
    @com.google.gson.annotations.Expose
    private String orderId;
    @com.google.gson.annotations.Expose
    private String driverId;
    @com.google.gson.annotations.Expose
    private String realName;
    @com.google.gson.annotations.Expose
    private String avatarUrl;
    @com.google.gson.annotations.Expose
    private String gender;
    @com.google.gson.annotations.Expose
    private String mobile;
    @com.google.gson.annotations.Expose
    private String carNo;
    @com.google.gson.annotations.Expose
    private String carColor;
    @com.google.gson.annotations.Expose
    private String carBrand;
    @com.google.gson.annotations.Expose
    private String carType;
    @com.google.gson.annotations.Expose
    private String remark;
    @com.google.gson.annotations.Expose
    private String date;
    @com.google.gson.annotations.Expose
    private String time;
    @com.google.gson.annotations.Expose
    private String startTime;
    @com.google.gson.annotations.Expose
    private String arriveTime;
    /**
     * Decimal hours as text: for example, "1.5" gives 1 h 30 min.
     */
    @com.google.gson.annotations.Expose
    private String driveTime;
    @com.google.gson.annotations.Expose
    private String kilometer;
    @com.google.gson.annotations.Expose
    private String startPlace;
    @com.google.gson.annotations.Expose
    private String endPlace;
    @com.google.gson.annotations.Expose
    private String getOnPlace;
    @com.google.gson.annotations.Expose
    private String getDownPlace;
    /**
     * ticketCount, price and payAmount are text; parse them before comparing or computing, and
     * expect null when a reply omits them.
     */
    @com.google.gson.annotations.Expose
    private String ticketCount;
    @com.google.gson.annotations.Expose
    private String price;
    @com.google.gson.annotations.Expose
    private String payAmount;
    /**
     * To count down, parse the seconds: for example, "125" gives 2 min 5 s, since 125 / 60 is 2
     * with remainder 5. Null or non-numeric text makes Integer.parseInt throw
     * NumberFormatException.
     */
    @com.google.gson.annotations.Expose
    private String payTimeLimit;
    @com.google.gson.annotations.Expose
    private String createTime;
    /**
     * Compare with equals, because Gson builds new String objects and == against a literal fails.
     */
    @com.google.gson.annotations.Expose
    private String status;
    /**
     * Only the exact text "1" means the driver can be tracked; null, from a missing key, and any
     * other value do not.
     */
    @com.google.gson.annotations.Expose
    private String isShowPosition;
    /**
     * lat and lng are primitive doubles, so a reply without them leaves 0.0, which looks the same
     * here as a real zero coordinate; check isShowPosition or which reply filled the object before
     * using them.
     */
    @com.google.gson.annotations.Expose
    private double lat;
    @com.google.gson.annotations.Expose
    private double lng;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getRealName() {
        return realName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarType() {
        return carType;
    }

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getDriveTime() {
        return driveTime;
    }

    public String getKilometer() {
        return kilometer;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getGetOnPlace() {
        return getOnPlace;
    }

    public String getGetDownPlace() {
        return getDownPlace;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public String getPrice() {
        return price;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayTimeLimit() {
        return payTimeLimit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getIsShowPosition() {
        return isShowPosition;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}

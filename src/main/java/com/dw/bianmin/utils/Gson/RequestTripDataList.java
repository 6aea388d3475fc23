/*
 * Carries one travel plan to the screens that list and show it. Gson fills twenty-six exposed
 * string fields by reflection, and the getters hand them back unchanged. The whole object can go
 * into an Intent because every field is a String. Nothing is parsed here, so every conversion to a
 * number or a date is the caller's job.
 */
package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * One travel plan (a driver's trip with free seats), as listed by requestTravelPlanList and
 * returned by requestTravelPlanInfo. Every value is kept as the server's text: gender "0" woman /
 * "1" man; planStatus "1" bookable, "2" full, "3" departed, "4" ended; the coordinates are decimal
 * degrees read with Double.valueOf; times "yyyy-MM-dd HH:mm:ss", driveTime decimal hours ("2.5").
 * Passed between screens in an Intent, hence Serializable.
 */
public class RequestTripDataList implements Serializable {

    /**
     * A fixed serialVersionUID stops Java from deriving one from the class shape, so adding or
     * removing a field does not by itself make an instance serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    @com.google.gson.annotations.Expose
    private String planId;
    @com.google.gson.annotations.Expose
    private String regionId;
    @com.google.gson.annotations.Expose
    private String tripId;
    @com.google.gson.annotations.Expose
    private String realName;
    @com.google.gson.annotations.Expose
    private String avatarUrl;
    /**
     * gender is tested as text against "0" or "1"; a missing key leaves null, which matches
     * neither.
     */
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
    private String date;
    @com.google.gson.annotations.Expose
    private String time;
    @com.google.gson.annotations.Expose
    private String startTime;
    @com.google.gson.annotations.Expose
    private String arriveTime;
    /**
     * Decimal hours as text, which a caller converts: for example, "2.5" gives 2 h 30 min, since
     * 0.5 × 60 = 30.
     */
    @com.google.gson.annotations.Expose
    private String driveTime;
    @com.google.gson.annotations.Expose
    private String startPlace;
    @com.google.gson.annotations.Expose
    private String endPlace;
    /**
     * Double.valueOf throws NullPointerException when the key is missing and NumberFormatException
     * for an empty or non-numeric string, so check both before converting; for example, "30.25"
     * gives 30.25.
     */
    @com.google.gson.annotations.Expose
    private String startPlaceLat;
    @com.google.gson.annotations.Expose
    private String startPlaceLng;
    @com.google.gson.annotations.Expose
    private String endPlaceLat;
    @com.google.gson.annotations.Expose
    private String endPlaceLng;
    /**
     * price is the server's text; parse it before any arithmetic.
     */
    @com.google.gson.annotations.Expose
    private String price;
    /**
     * Test the status with equals on the text: Gson builds new String objects, so == against a
     * literal fails.
     */
    @com.google.gson.annotations.Expose
    private String planStatus;
    @com.google.gson.annotations.Expose
    private String restNumber;
    @com.google.gson.annotations.Expose
    private String lastTicketCount;

    public String getPlanId() {
        return planId;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getTripId() {
        return tripId;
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

    public String getStartPlace() {
        return startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getStartPlaceLat() {
        return startPlaceLat;
    }

    public String getStartPlaceLng() {
        return startPlaceLng;
    }

    public String getEndPlaceLat() {
        return endPlaceLat;
    }

    public String getEndPlaceLng() {
        return endPlaceLng;
    }

    public String getPrice() {
        return price;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public String getRestNumber() {
        return restNumber;
    }

    public String getLastTicketCount() {
        return lastTicketCount;
    }
}

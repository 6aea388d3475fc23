/*
 * Carries one scheduled trip as Gson parses it: ten exposed string fields plus the list of stop
 * names. Each getter returns the stored reference with no conversion.
 */
package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * One scheduled trip (requestTripDetail): times "yyyy-MM-dd HH:mm:ss", driveTime decimal hours,
 * hadTicketCount of ticketCount seats sold, stationNameList the stops from start to end.
 */
public class RequestTripDetailData {

    @com.google.gson.annotations.Expose
    private String carType;
    @com.google.gson.annotations.Expose
    private String startPlace;
    @com.google.gson.annotations.Expose
    private String endPlace;
    @com.google.gson.annotations.Expose
    private String startTime;
    @com.google.gson.annotations.Expose
    private String arriveTime;
    /**
     * The caller derives the seats left: for example, ticketCount "45" minus hadTicketCount "12"
     * gives 33. Both must be parsed from text first and may be null if the key is absent.
     */
    @com.google.gson.annotations.Expose
    private String hadTicketCount;
    @com.google.gson.annotations.Expose
    private String ticketCount;
    @com.google.gson.annotations.Expose
    private String driveTime;
    @com.google.gson.annotations.Expose
    private String kilometer;
    @com.google.gson.annotations.Expose
    private String price;
    /**
     * getStationNameList returns this same list, so a caller that changes it changes this object;
     * the list is null when the key is absent.
     */
    @com.google.gson.annotations.Expose
    private List<String> stationNameList;

    public String getCarType() {
        return carType;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getHadTicketCount() {
        return hadTicketCount;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public String getDriveTime() {
        return driveTime;
    }

    public String getKilometer() {
        return kilometer;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getStationNameList() {
        return stationNameList;
    }
}

package com.dw.bianmin.utils.Gson;

/**
 * One trip posted by the user (requestMyTripList). The keys startPalce/endPalce are spelled so
 * by the server; startTime "yyyy-MM-dd HH:mm..."; peopleAccount is the number of travellers.
 */
public class RequestMyTripListDatum {

    @com.google.gson.annotations.Expose
    private String startPalce;
    @com.google.gson.annotations.Expose
    private String endPalce;
    @com.google.gson.annotations.Expose
    private String contactMobile;
    @com.google.gson.annotations.Expose
    private String startTime;
    @com.google.gson.annotations.Expose
    private String peopleAccount;

    public String getStartPalce() {
        return startPalce;
    }

    public String getEndPalce() {
        return endPalce;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getPeopleAccount() {
        return peopleAccount;
    }
}

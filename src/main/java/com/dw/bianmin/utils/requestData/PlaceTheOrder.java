/*
 * Mutable holder for six strings, getDownPlace, getOnPlace, regionId, startTime, ticketCount and
 * tripId, each behind a plain getter and setter. Every value, the count included, is kept as a
 * String, so no parsing, range or empty-value check happens here.
 */
package com.dw.bianmin.utils.requestData;

public class PlaceTheOrder {
    /**
     * The two place fields start with "get", so their accessors come out doubled as
     * getGetDownPlace/setGetDownPlace and getGetOnPlace/setGetOnPlace.
     */
    String getDownPlace;
    String getOnPlace;
    String regionId;
    String startTime;
    /**
     * Held as a String; a caller needing a number must parse it, and nothing here rejects an empty
     * or non-numeric value.
     */
    String ticketCount;
    String tripId;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getGetOnPlace() {
        return getOnPlace;
    }

    public void setGetOnPlace(String getOnPlace) {
        this.getOnPlace = getOnPlace;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getGetDownPlace() {
        return getDownPlace;
    }

    public void setGetDownPlace(String getDownPlace) {
        this.getDownPlace = getDownPlace;
    }
}

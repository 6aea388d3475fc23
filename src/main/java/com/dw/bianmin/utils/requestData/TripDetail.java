/*
 * Holds a tripId and a regionId as private strings behind plain getters and setters, with no
 * checks on either.
 */
package com.dw.bianmin.utils.requestData;

public class TripDetail {
    private String tripId;
    private String regionId;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}

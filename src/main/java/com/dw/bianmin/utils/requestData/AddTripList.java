package com.dw.bianmin.utils.requestData;

/**
 * Request data carrying a region id and an end place; unset fields are null and left out.
 */
public class AddTripList {
    String regionId;
    String endPlace;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }
}

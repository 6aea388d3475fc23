package com.dw.bianmin.utils.Gson;

/**
 * One region of the requestServiceReigon1 reply. isHot is "1" for a hot city.
 */
public class RequestAreaDatumData {

    @com.google.gson.annotations.Expose
    private String regionId;
    @com.google.gson.annotations.Expose
    private String regionName;
    @com.google.gson.annotations.Expose
    private String isHot;

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getIsHot() {
        return isHot;
    }
}

/*
 * Carries a single regionId string; accessors store and return it unchanged.
 */
package com.dw.bianmin.utils.requestData;

public class MenuList {
    String regionId;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}

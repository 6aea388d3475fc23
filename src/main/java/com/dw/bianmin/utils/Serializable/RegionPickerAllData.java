/*
 * Serializable container for three AreaRegion lists, named sheng, shi and qu, each behind its own
 * getter and setter. The lists start empty, so each getter returns a non-null list until a setter
 * replaces it. Getters hand out the stored list itself, so adding to a returned list changes this
 * object's contents.
 */
package com.dw.bianmin.utils.Serializable;

import com.dw.bianmin.ui.picker.CityPickerRegionId.AreaRegion;

import java.io.Serializable;
import java.util.ArrayList;

public class RegionPickerAllData implements Serializable{
    private ArrayList<AreaRegion> shengRegionAllList = new ArrayList<>();
    private ArrayList<AreaRegion> shiRegionAllList = new ArrayList<>();
    private ArrayList<AreaRegion> quRegionAllList = new ArrayList<>();

    public ArrayList<AreaRegion> getShengRegionAllList() {
        return shengRegionAllList;
    }

    /**
     * Each setter keeps the passed list reference as is, so passing null makes the matching getter
     * return null afterwards.
     */
    public void setShengRegionAllList(ArrayList<AreaRegion> shengRegionAllList) {
        this.shengRegionAllList = shengRegionAllList;
    }

    public ArrayList<AreaRegion> getShiRegionAllList() {
        return shiRegionAllList;
    }

    public void setShiRegionAllList(ArrayList<AreaRegion> shiRegionAllList) {
        this.shiRegionAllList = shiRegionAllList;
    }

    public ArrayList<AreaRegion> getQuRegionAllList() {
        return quRegionAllList;
    }

    public void setQuRegionAllList(ArrayList<AreaRegion> quRegionAllList) {
        this.quRegionAllList = quRegionAllList;
    }
}

/*
 * Keeps every travel-plan request field as a plain string with a matching getter and setter. No
 * method checks, converts or relates the fields, so the fields a caller fills are all that mark
 * which request the object carries.
 */
package com.dw.bianmin.utils.requestData;

/**
 * Request data of the travel-plan endpoints: the plan list (regionId, startPlace, endPlace,
 * date yyyy-MM-dd, pageIndex, pageCount), one plan (regionId, planId) and booking a seat
 * (regionId, planId, tel, name, verifyCode, remark). Unset fields are null and left out.
 */
public class TripList {
    String regionId;
    String startPlace;
    String endPlace;
    /**
     * Stored as given; nothing here checks that the text follows yyyy-MM-dd.
     */
    String date;
    /**
     * The page number and page size are held as text, so callers pass them already formatted
     * rather than as integers.
     */
    String pageIndex;
    String pageCount;
    String planId;
    /**
     * The seat-booking fields are set apart from the listing fields and no setter clears another,
     * so one instance reused across requests keeps whatever an earlier call set.
     */
    String tel;
    String name;
    String verifyCode;
    String remark;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

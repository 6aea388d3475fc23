/*
 * Holds the header data of one merchant, filled by Gson from JSON field by field; apart from
 * images, every field is a String that callers parse or compare, and images is the only field that
 * can change after construction, through setImages.
 */
package com.dw.bianmin.utils.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Header data of one merchant. All values are strings: flags are "1" for yes, star is a decimal
 * ("4.5"), lng and lat are decimal degrees. Serializable because it goes into Intents (image viewer,
 * product detail); the no-arg constructor and setImages let BusinessProductDetailActivity build one
 * that only carries images.
 */
public class RequestMerchantDetailData implements Serializable {

    @com.google.gson.annotations.Expose
    private String merchantId;
    @com.google.gson.annotations.Expose
    private String merchantName;
    @com.google.gson.annotations.Expose
    private String iconUrl;
    @com.google.gson.annotations.Expose
    private String openTime;
    @com.google.gson.annotations.Expose
    private String content;
    /**
     * star arrives as text such as "4.5", so showing it as a rating takes a parse like
     * Float.parseFloat("4.5"), which throws on null.
     */
    @com.google.gson.annotations.Expose
    private String star;
    @com.google.gson.annotations.Expose
    private String address;
    /**
     * This list has no initializer, so a reply without images leaves it null, and an instance
     * built with the no-arg constructor has null images until setImages is called.
     */
    @com.google.gson.annotations.Expose
    private List<RequestMerchantDetailImageDataList> images;
    @com.google.gson.annotations.Expose
    private String isCollect;
    @com.google.gson.annotations.Expose
    private String hotValue;
    @com.google.gson.annotations.Expose
    private String havaNoSmokingRoom;
    @com.google.gson.annotations.Expose
    private String havaAirCondition;
    @com.google.gson.annotations.Expose
    private String have24hourWater;
    @com.google.gson.annotations.Expose
    private String haveParking;
    @com.google.gson.annotations.Expose
    private String haveWifi;
    @com.google.gson.annotations.Expose
    private String haveoffice;
    @com.google.gson.annotations.Expose
    private String isCallCenter;
    @com.google.gson.annotations.Expose
    private String mobile;
    @com.google.gson.annotations.Expose
    private String kfmobile;
    /**
     * lng and lat are separate decimal strings, and a map position needs both parsed: "120.5" and
     * "30.2" give longitude 120.5 and latitude 30.2, while either key missing leaves null.
     */
    @com.google.gson.annotations.Expose
    private String lng;
    @com.google.gson.annotations.Expose
    private String lat;
    @com.google.gson.annotations.Expose
    private String totalComment;
    @com.google.gson.annotations.Expose
    private String distance;

    /**
     * Gson calls this no-arg constructor before it sets fields by reflection, so every field
     * starts null and any key missing from the reply stays null.
     */
    public RequestMerchantDetailData() {
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getContent() {
        return content;
    }

    public String getStar() {
        return star;
    }

    public String getAddress() {
        return address;
    }

    public List<RequestMerchantDetailImageDataList> getImages() {
        return images;
    }

    /**
     * Stores the given list reference as is; to survive Java serialization in an Intent, the list
     * and its elements must be serializable, which holds for an ArrayList of
     * RequestMerchantDetailImageDataList.
     */
    public void setImages(List<RequestMerchantDetailImageDataList> images) {
        this.images = images;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getHotValue() {
        return hotValue;
    }

    public String getHavaNoSmokingRoom() {
        return havaNoSmokingRoom;
    }

    public String getHavaAirCondition() {
        return havaAirCondition;
    }

    public String getHave24hourWater() {
        return have24hourWater;
    }

    public String getHaveParking() {
        return haveParking;
    }

    public String getHaveWifi() {
        return haveWifi;
    }

    public String getHaveoffice() {
        return haveoffice;
    }

    public String getIsCallCenter() {
        return isCallCenter;
    }

    public String getMobile() {
        return mobile;
    }

    public String getKfmobile() {
        return kfmobile;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getTotalComment() {
        return totalComment;
    }

    public String getDistance() {
        return distance;
    }
}

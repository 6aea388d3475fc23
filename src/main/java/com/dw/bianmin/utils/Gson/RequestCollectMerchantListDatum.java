/*
 * One merchant entry of a list response, mapped field by field from JSON by Gson. It holds
 * location, rating, sales, contact details and amenity flags. The numeric fields are boxed types,
 * so a key missing from the JSON leaves null, not zero. Unboxing any getter's result into a
 * primitive therefore throws a NullPointerException for a merchant whose JSON omitted that key.
 * Only Id is renamed on the wire; every other field binds to the JSON key with exactly its own
 * spelling.
 */
package com.dw.bianmin.utils.Gson;

public class RequestCollectMerchantListDatum {

    /**
     * Latitude and lng below are Double. A JSON number such as 30.25 binds directly, while a
     * missing key leaves null, so map code has to check both before use.
     */
    @com.google.gson.annotations.Expose
    private Double lat;
    /**
     * The have/hava flags are Integer values taken as given from the JSON; no mapping to boolean
     * happens here.
     */
    @com.google.gson.annotations.Expose
    private Integer have24hourWater;
    @com.google.gson.annotations.Expose
    private Integer merchantCategoryId;
    @com.google.gson.annotations.Expose
    private Integer sales;
    @com.google.gson.annotations.Expose
    private Double lng;
    @com.google.gson.annotations.Expose
    private Integer regionId;
    /**
     * The JSON key must be spelled havaNoSmokingRoom, as must havaAirCondition below, or Gson
     * leaves the field null.
     */
    @com.google.gson.annotations.Expose
    private Integer havaNoSmokingRoom;
    @com.google.gson.annotations.Expose
    private String address;
    @com.google.gson.annotations.Expose
    private Integer haveWifi;
    /**
     * Kept as Double, so a rating like 4.5 keeps its fraction.
     */
    @com.google.gson.annotations.Expose
    private Double star;
    @com.google.gson.annotations.Expose
    private String iconUrl;
    @com.google.gson.annotations.Expose
    private Integer status;
    @com.google.gson.annotations.Expose
    private Integer havaAirCondition;
    @com.google.gson.annotations.Expose
    private String merchantId;
    @com.google.gson.annotations.Expose
    private String merchantName;
    @com.google.gson.annotations.Expose
    private String merchantType;
    @com.google.gson.annotations.Expose
    private Integer haveParking;
    @com.google.gson.annotations.Expose
    private String mobile;
    @com.google.gson.annotations.Expose
    private Integer haveRecommend;
    /**
     * SerializedName binds the JSON key _id to this field. A JSON key literally named Id would not
     * be read into it.
     */
    @com.google.gson.annotations.SerializedName("_id")
    @com.google.gson.annotations.Expose
    private String Id;
    @com.google.gson.annotations.Expose
    private String merchantNo;
    /**
     * Unlike the other have-flags, this one is a String, so it is compared as text, not as a
     * number.
     */
    @com.google.gson.annotations.Expose
    private String haveoffice;
    @com.google.gson.annotations.Expose
    private String content;

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getId() {
        return Id;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without needing this.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Integer getSales() {
        return sales;
    }

    public void setSales(Integer sales) {
        this.sales = sales;
    }

    public Integer getMerchantCategoryId() {
        return merchantCategoryId;
    }

    public void setMerchantCategoryId(Integer merchantCategoryId) {
        this.merchantCategoryId = merchantCategoryId;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getHaveoffice() {
        return haveoffice;
    }

    public void setHaveoffice(String haveoffice) {
        this.haveoffice = haveoffice;
    }

    public Integer getHaveRecommend() {
        return haveRecommend;
    }

    public void setHaveRecommend(Integer haveRecommend) {
        this.haveRecommend = haveRecommend;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Double getStar() {
        return star;
    }

    public void setStar(Double star) {
        this.star = star;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Integer getHaveWifi() {
        return haveWifi;
    }

    public void setHaveWifi(Integer haveWifi) {
        this.haveWifi = haveWifi;
    }

    public Integer getHavaNoSmokingRoom() {
        return havaNoSmokingRoom;
    }

    public void setHavaNoSmokingRoom(Integer havaNoSmokingRoom) {
        this.havaNoSmokingRoom = havaNoSmokingRoom;
    }

    public Integer getHavaAirCondition() {
        return havaAirCondition;
    }

    public void setHavaAirCondition(Integer havaAirCondition) {
        this.havaAirCondition = havaAirCondition;
    }

    public Integer getHaveParking() {
        return haveParking;
    }

    public void setHaveParking(Integer haveParking) {
        this.haveParking = haveParking;
    }

    public Integer getHave24hourWater() {
        return have24hourWater;
    }

    public void setHave24hourWater(Integer have24hourWater) {
        this.have24hourWater = have24hourWater;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}

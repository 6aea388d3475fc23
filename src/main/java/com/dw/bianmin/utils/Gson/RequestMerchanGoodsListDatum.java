/*
 * Carries one goods package from the merchant goods list as plain strings that Gson fills from
 * JSON and the getters hand back unchanged, with no setters and no logic of its own; the same
 * instance moves between screens through Java serialization.
 */
package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * One goods package of a merchant. Prices are decimal strings ("88.00"), times are display
 * strings. Serializable because it goes into Intents (product detail, order, payment).
 */
public class RequestMerchanGoodsListDatum implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape;
     * because every field is a String, the whole object can be serialized as it stands.
     */
    @com.google.gson.annotations.Expose
    private String goodsId;
    @com.google.gson.annotations.Expose
    private String merchantId;
    @com.google.gson.annotations.Expose
    private String goodsName;
    @com.google.gson.annotations.Expose
    private String suggestPeople;
    @com.google.gson.annotations.Expose
    private String originUrl;
    @com.google.gson.annotations.Expose
    private String smallUrl;
    /**
     * discountedPrice and price are text, so any arithmetic or comparison needs a parse first, for
     * example new BigDecimal("88.00"); a key missing from the reply leaves null, which such a
     * parse does not accept.
     */
    @com.google.gson.annotations.Expose
    private String discountedPrice;
    @com.google.gson.annotations.Expose
    private String price;
    @com.google.gson.annotations.Expose
    private String sales;
    @com.google.gson.annotations.Expose
    private String startTime;
    @com.google.gson.annotations.Expose
    private String endTime;
    @com.google.gson.annotations.Expose
    private String startuseTime;
    @com.google.gson.annotations.Expose
    private String enduseTime;
    @com.google.gson.annotations.Expose
    private String useRule;

    public String getGoodsId() {
        return goodsId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSuggestPeople() {
        return suggestPeople;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartuseTime() {
        return startuseTime;
    }

    public String getEnduseTime() {
        return enduseTime;
    }

    public String getUseRule() {
        return useRule;
    }
}

package com.dw.bianmin.utils.Gson;

/**
 * One government-affairs (政务) entry: logo, title, subtitle and the page it links to.
 */
public class RequestGovAffairsListDatum {

    @com.google.gson.annotations.Expose
    private String imageUrl;
    @com.google.gson.annotations.Expose
    private String title;
    @com.google.gson.annotations.Expose
    private String subTitle;
    @com.google.gson.annotations.Expose
    private String linkUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}

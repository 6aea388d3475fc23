package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * One activity (活动): title, short content, logo URL and the activeId that ActiveInfoActivity
 * asks requestActiveInfo for. Serializable because it is passed to ActiveInfoActivity in an Intent.
 */
public class RequestRecommendMerchantListDatum implements Serializable {

    @com.google.gson.annotations.Expose
    private String activeId;
    @com.google.gson.annotations.Expose
    private String title;
    @com.google.gson.annotations.Expose
    private String content;
    @com.google.gson.annotations.Expose
    private String logoUrl;

    public String getActiveId() {
        return activeId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}

/*
 * Holds the set of link strings, share title and share image that a server response is mapped into
 * through Gson. Every field carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation still reads and writes them. The plain new Gson() in
 * GsonUtils ignores that annotation and binds by field name alone. There are no defaults, so any
 * key the JSON leaves out stays null.
 */
package com.dw.bianmin.utils.Gson;

public class RequestAgreementLinksData {

    @com.google.gson.annotations.Expose
    private String newsLink;
    @com.google.gson.annotations.Expose
    private String merapplyLink;
    @com.google.gson.annotations.Expose
    private String shareLink;
    @com.google.gson.annotations.Expose
    private String scoreLink;
    @com.google.gson.annotations.Expose
    private String registerLink;
    @com.google.gson.annotations.Expose
    private String shareTitle;
    @com.google.gson.annotations.Expose
    private String shareImage;
    //退款环节
    @com.google.gson.annotations.Expose
    private String refundLink;
    //旅游退款连接
    @com.google.gson.annotations.Expose
    private String travelRefundLink;

    /**
     * Returns null when the response had no refundLink key, so callers must check before building
     * a URL from it.
     */
    public String getRefundLink() {
        return refundLink;
    }

    public void setRefundLink(String refundLink) {
        this.refundLink = refundLink;
    }

    public String getTravelRefundLink() {
        return travelRefundLink;
    }

    public void setTravelRefundLink(String travelRefundLink) {
        this.travelRefundLink = travelRefundLink;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getRegisterLink() {
        return registerLink;
    }

    public void setRegisterLink(String registerLink) {
        this.registerLink = registerLink;
    }

    public String getScoreLink() {
        return scoreLink;
    }

    public void setScoreLink(String scoreLink) {
        this.scoreLink = scoreLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getNewsLink() {
        return newsLink;
    }

    public void setNewsLink(String newsLink) {
        this.newsLink = newsLink;
    }

    public String getMerapplyLink() {
        return merapplyLink;
    }

    public void setMerapplyLink(String merapplyLink) {
        this.merapplyLink = merapplyLink;
    }

}

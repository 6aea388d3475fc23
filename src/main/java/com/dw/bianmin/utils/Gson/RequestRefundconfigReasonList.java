package com.dw.bianmin.utils.Gson;

/**
 * One refund reason to pick from; isOther "1" means the user types the reason.
 */
public class RequestRefundconfigReasonList {

    @com.google.gson.annotations.Expose
    private String title;
    @com.google.gson.annotations.Expose
    private String isOther;

    public String getTitle() {
        return title;
    }

    public String getIsOther() {
        return isOther;
    }
}

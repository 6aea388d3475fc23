package com.dw.bianmin.utils.Gson;

/**
 * One message: title, creation time (shown as sent) and content.
 */
public class RequestMessageListDatum {

    @com.google.gson.annotations.Expose
    private String title;
    @com.google.gson.annotations.Expose
    private String createTime;
    @com.google.gson.annotations.Expose
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}

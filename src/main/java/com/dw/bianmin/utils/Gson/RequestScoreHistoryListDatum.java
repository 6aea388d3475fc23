/*
 * Carries one points change as Gson parses it: five exposed string fields, filled from JSON keys
 * of the same names and read only through getters.
 */
package com.dw.bianmin.utils.Gson;

/**
 * One points change: what it was for, when, how many points, and its picture.
 */
public class RequestScoreHistoryListDatum {

    @com.google.gson.annotations.Expose
    private String title;
    @com.google.gson.annotations.Expose
    private String desc;
    @com.google.gson.annotations.Expose
    private String createTime;
    /**
     * The points arrive as text, so parse them before any arithmetic and expect null when the key
     * is missing.
     */
    @com.google.gson.annotations.Expose
    private String score;
    @com.google.gson.annotations.Expose
    private String smallUrl;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getScore() {
        return score;
    }

    public String getSmallUrl() {
        return smallUrl;
    }
}

package com.dw.bianmin.utils.Gson;

/**
 * One sign-in: its date as "yyyy-MM-dd" and, separately, its month and day of month.
 */
public class RequestUserSigninListDatum {

    @com.google.gson.annotations.Expose
    private String signDay;
    @com.google.gson.annotations.Expose
    private String month;
    @com.google.gson.annotations.Expose
    private String day;

    public String getSignDay() {
        return signDay;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }
}

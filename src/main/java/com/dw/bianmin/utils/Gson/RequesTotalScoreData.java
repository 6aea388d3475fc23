package com.dw.bianmin.utils.Gson;

/**
 * The points balance, shown as text.
 */
public class RequesTotalScoreData {

    @com.google.gson.annotations.Expose
    private String totalScore;

    public String getTotalScore() {
        return totalScore;
    }
}

package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestTotalScore: the user's points balance.
 */
public class RequesTotalScore {

    @com.google.gson.annotations.Expose
    private RequesTotalScoreData data;

    public RequesTotalScoreData getData() {
        return data;
    }
}

package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * Reply of requestScoreGoodsList: one page of the goods of the points mall.
 */
public class RequesScoreGoodList {

    @com.google.gson.annotations.Expose
    private List<RequesScoreGoodListDatum> data;

    public List<RequesScoreGoodListDatum> getData() {
        return data;
    }
}

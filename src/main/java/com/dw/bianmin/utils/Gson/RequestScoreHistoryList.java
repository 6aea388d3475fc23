/*
 * Wraps the points history under "data"; the field has no initializer, so a reply without that key
 * leaves data null.
 */
package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * Reply of requestScoreHistoryList: the points history.
 */
public class RequestScoreHistoryList {

    @com.google.gson.annotations.Expose
    private List<RequestScoreHistoryListDatum> data;

    public List<RequestScoreHistoryListDatum> getData() {
        return data;
    }
}

package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of requestMessageList: one page of the user's messages.
 */
public class RequestMessageList {

    @com.google.gson.annotations.Expose
    private List<RequestMessageListDatum> data = new ArrayList<RequestMessageListDatum>();

    public List<RequestMessageListDatum> getData() {
        return data;
    }
}

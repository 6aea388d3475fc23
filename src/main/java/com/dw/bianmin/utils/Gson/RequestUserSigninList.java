package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * Reply of requestUserSigninList: the days the user signed in, newest first.
 */
public class RequestUserSigninList {

    @com.google.gson.annotations.Expose
    private List<RequestUserSigninListDatum> data;

    public List<RequestUserSigninListDatum> getData() {
        return data;
    }
}

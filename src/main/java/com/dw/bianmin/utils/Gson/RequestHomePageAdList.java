package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of requestHomePageAdLis: the slides of the home carousel.
 */
public class RequestHomePageAdList {

    @com.google.gson.annotations.Expose
    private List<RequestHomePageAdListDatum> data = new ArrayList<RequestHomePageAdListDatum>();

    public List<RequestHomePageAdListDatum> getData() {
        return data;
    }
}

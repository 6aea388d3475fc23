package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of requestMenuList: the merchant categories shown in the home grid.
 */
public class RequestMenuList {

    @com.google.gson.annotations.Expose
    private List<RequestMenuListDatum> data = new ArrayList<RequestMenuListDatum>();

    public List<RequestMenuListDatum> getData() {
        return data;
    }
}

package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of requestServiceReigon1: the regions (cities) the service covers.
 */
public class RequestArea {

    @com.google.gson.annotations.Expose
    private List<RequestAreaDatumData> data = new ArrayList<RequestAreaDatumData>();

    public List<RequestAreaDatumData> getData() {
        return data;
    }
}

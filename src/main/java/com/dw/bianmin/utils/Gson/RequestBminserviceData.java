package com.dw.bianmin.utils.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of requestBminserviceList: the merchant's services. Passed to the booking screen as an
 * intent extra.
 */
public class RequestBminserviceData implements Serializable {

    @com.google.gson.annotations.Expose
    private List<RequestBminserviceDataList> data;

    public List<RequestBminserviceDataList> getData() {
        return data;
    }
}

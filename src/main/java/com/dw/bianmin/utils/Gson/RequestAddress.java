package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * Reply of requestListAddress: the user's shipping addresses.
 */
public class RequestAddress {

    @com.google.gson.annotations.Expose
    private List<RequestAddressDatum> data;

    public List<RequestAddressDatum> getData() {
        return data;
    }
}

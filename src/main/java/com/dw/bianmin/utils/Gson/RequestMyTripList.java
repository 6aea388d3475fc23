package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * Reply of requestMyTripList: the user's posted trips under "data".
 */
public class RequestMyTripList {

    @com.google.gson.annotations.Expose
    private List<RequestMyTripListDatum> data;

    public List<RequestMyTripListDatum> getData() {
        return data;
    }
}

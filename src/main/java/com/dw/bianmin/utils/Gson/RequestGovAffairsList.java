package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of requestGovAffairsList: one page of government-affairs (政务) entries.
 */
public class RequestGovAffairsList {

    @com.google.gson.annotations.Expose
    private List<RequestGovAffairsListDatum> data = new ArrayList<RequestGovAffairsListDatum>();

    public List<RequestGovAffairsListDatum> getData() {
        return data;
    }
}

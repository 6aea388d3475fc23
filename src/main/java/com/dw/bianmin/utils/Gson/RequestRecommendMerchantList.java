package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of requestActiveList: the activities shown as tiles on the home page.
 */
public class RequestRecommendMerchantList {

    @com.google.gson.annotations.Expose
    private List<RequestRecommendMerchantListDatum> data = new ArrayList<RequestRecommendMerchantListDatum>();

    public List<RequestRecommendMerchantListDatum> getData() {
        return data;
    }
}

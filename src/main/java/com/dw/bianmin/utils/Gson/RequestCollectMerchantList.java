package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of requestCollectMerchantList: the merchants the user has collected.
 */
public class RequestCollectMerchantList {

    @com.google.gson.annotations.Expose
    private List<RequestCollectMerchantListDatum> data = new ArrayList<RequestCollectMerchantListDatum>();

    public List<RequestCollectMerchantListDatum> getData() {
        return data;
    }
}

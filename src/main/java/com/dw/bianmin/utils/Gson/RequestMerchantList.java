package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of requestMerchantList and requestActiveInfo: one page of merchants.
 */
public class RequestMerchantList {

    @com.google.gson.annotations.Expose
    private List<RequestMerchantListDatum> data = new ArrayList<RequestMerchantListDatum>();

    public List<RequestMerchantListDatum> getData() {
        return data;
    }
}

package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of requestMerchantGoodsList: one page of a merchant's goods packages.
 */
public class RequestMerchanGoodsList {

    @com.google.gson.annotations.Expose
    private List<RequestMerchanGoodsListDatum> data = new ArrayList<RequestMerchanGoodsListDatum>();

    public List<RequestMerchanGoodsListDatum> getData() {
        return data;
    }
}

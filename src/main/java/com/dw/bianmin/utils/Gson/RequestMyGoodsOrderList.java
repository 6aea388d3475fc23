package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of requestMyGoodsOrderList: one page of the user's goods orders.
 */
public class RequestMyGoodsOrderList {

    @com.google.gson.annotations.Expose
    private List<RequestMyGoodsOrderListDatum> data = new ArrayList<RequestMyGoodsOrderListDatum>();

    public List<RequestMyGoodsOrderListDatum> getData() {
        return data;
    }
}

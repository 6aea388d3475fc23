package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * Reply of requestMyGoodsOrderNumber: four counts in the order 待付款, 待使用, 待评价, 退款/售后.
 */
public class RequestMyGoodsOrderNumber {

    @com.google.gson.annotations.Expose
    private List<RequestMyGoodsOrderNumberDatum> data;

    public List<RequestMyGoodsOrderNumberDatum> getData() {
        return data;
    }
}

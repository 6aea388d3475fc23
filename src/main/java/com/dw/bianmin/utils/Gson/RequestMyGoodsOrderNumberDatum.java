package com.dw.bianmin.utils.Gson;

/**
 * One order count, as text.
 */
public class RequestMyGoodsOrderNumberDatum {

    @com.google.gson.annotations.Expose
    private String number;

    public String getNumber() {
        return number;
    }
}

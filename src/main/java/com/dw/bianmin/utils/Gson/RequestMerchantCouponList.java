package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of requestMerchantCouponList: the coupons a merchant offers.
 */
public class RequestMerchantCouponList {

    @com.google.gson.annotations.Expose
    private List<RequestMerchantCouponListDatum> data = new ArrayList<RequestMerchantCouponListDatum>();

    public List<RequestMerchantCouponListDatum> getData() {
        return data;
    }
}

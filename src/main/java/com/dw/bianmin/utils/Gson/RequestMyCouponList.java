package com.dw.bianmin.utils.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of requestMyCouponList: the user's coupons. Serializable because SubmitOrderActivity
 * hands it to UseCouponActivity in an Intent.
 */
public class RequestMyCouponList implements Serializable {

    @com.google.gson.annotations.Expose
    private List<RequestMyCouponListDatum> data = new ArrayList<RequestMyCouponListDatum>();

    public List<RequestMyCouponListDatum> getData() {
        return data;
    }
}

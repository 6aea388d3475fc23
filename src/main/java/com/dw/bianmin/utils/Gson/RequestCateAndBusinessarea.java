package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestCateAndBusinessarea: the category tree and the business areas of a region.
 */
public class RequestCateAndBusinessarea {

    @com.google.gson.annotations.Expose
    private RequestCateAndBusinessareaData data;

    public RequestCateAndBusinessareaData getData() {
        return data;
    }
}

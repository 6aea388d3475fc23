package com.dw.bianmin.utils.Gson;

/**
 * One business area (商圈) of the region: its id, sent as businessAreaId in the merchant list
 * request, and its display name.
 */
public class RequestCateAndBusinessareaBusinessarea {

    @com.google.gson.annotations.Expose
    private String businessAreaId;
    @com.google.gson.annotations.Expose
    private String name;

    public String getBusinessAreaId() {
        return businessAreaId;
    }

    public String getName() {
        return name;
    }
}

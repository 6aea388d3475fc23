package com.dw.bianmin.utils.Gson.gsonUtils;

/**
 * One image of an ObjSPListData item: its URL.
 */
public class Tp {

    @com.google.gson.annotations.Expose
    private String image;

    public String getImage() {
        return image;
    }
}

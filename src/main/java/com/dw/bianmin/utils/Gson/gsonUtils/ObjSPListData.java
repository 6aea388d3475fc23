package com.dw.bianmin.utils.Gson.gsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of the home flash-sale list (整点秒杀): its name (mcgg) and its images (tp).
 */
public class ObjSPListData {

    @com.google.gson.annotations.Expose
    private String mcgg;
    @com.google.gson.annotations.Expose
    private List<Tp> tp = new ArrayList<Tp>();

    public String getMcgg() {
        return mcgg;
    }

    public List<Tp> getTp() {
        return tp;
    }
}

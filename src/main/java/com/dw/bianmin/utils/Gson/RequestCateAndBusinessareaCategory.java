/*
 * One node of a category tree, read from JSON by Gson. Each node carries its name, id, icon and
 * isHome flag, all kept as strings. It also holds a _child list of nodes of the same type, so the
 * tree nests to whatever depth the JSON has.
 */
package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

public class RequestCateAndBusinessareaCategory {

    @com.google.gson.annotations.Expose
    private String categoryName;
    @com.google.gson.annotations.Expose
    private String merchantCategoryId;
    @com.google.gson.annotations.Expose
    private String icon;
    @com.google.gson.annotations.Expose
    private String isHome;
    /**
     * Starts as an empty list, and Gson uses the implicit no-arg constructor, so a node whose JSON
     * lacks _child keeps that empty list. An explicit "_child": null in the JSON replaces it with
     * null.
     */
    @com.google.gson.annotations.Expose
    private List<RequestCateAndBusinessareaCategory> _child = new ArrayList<RequestCateAndBusinessareaCategory>();

    public List<RequestCateAndBusinessareaCategory> get_child() {
        return _child;
    }

    /**
     * Replaces the whole list rather than copying into it, and accepts null, so get_child can
     * return null afterwards.
     */
    public void set_child(List<RequestCateAndBusinessareaCategory> _child) {
        this._child = _child;
    }

    public String getMerchantCategoryId() {
        return merchantCategoryId;
    }

    public void setMerchantCategoryId(String merchantCategoryId) {
        this.merchantCategoryId = merchantCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIsHome() {
        return isHome;
    }

    public void setIsHome(String isHome) {
        this.isHome = isHome;
    }
}

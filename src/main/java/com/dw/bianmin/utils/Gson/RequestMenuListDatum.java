package com.dw.bianmin.utils.Gson;

/**
 * One home grid entry: icon URL, category name and the category id it opens.
 */
public class RequestMenuListDatum {

    @com.google.gson.annotations.Expose
    private String icon;
    @com.google.gson.annotations.Expose
    private String categoryName;
    @com.google.gson.annotations.Expose
    private String merchantCategoryId;

    public String getIcon() {
        return icon;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getMerchantCategoryId() {
        return merchantCategoryId;
    }
}

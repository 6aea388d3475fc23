/*
 * The top of a combined response that holds two parallel lists: the category trees and the
 * business-area entries.
 */
package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

public class RequestCateAndBusinessareaData {

    /**
     * Both lists start empty, so a response missing either key still gives an empty list instead
     * of null. An explicit JSON null does override this.
     */
    @com.google.gson.annotations.Expose
    private List<RequestCateAndBusinessareaCategory> category = new ArrayList<RequestCateAndBusinessareaCategory>();
    @com.google.gson.annotations.Expose
    private List<RequestCateAndBusinessareaBusinessarea> businessarea = new ArrayList<RequestCateAndBusinessareaBusinessarea>();

    public List<RequestCateAndBusinessareaCategory> getCategory() {
        return category;
    }

    public void setCategory(List<RequestCateAndBusinessareaCategory> category) {
        this.category = category;
    }

    public List<RequestCateAndBusinessareaBusinessarea> getBusinessarea() {
        return businessarea;
    }

    public void setBusinessarea(List<RequestCateAndBusinessareaBusinessarea> businessarea) {
        this.businessarea = businessarea;
    }

}

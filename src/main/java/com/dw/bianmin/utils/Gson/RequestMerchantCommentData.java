/*
 * One page of merchant comments: the entries in datalist, plus totalCount, presumably the size of
 * the whole result set rather than of this page.
 */
package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

public class RequestMerchantCommentData {

    /**
     * Starts empty, so a response without datalist iterates as zero entries instead of throwing.
     */
    @com.google.gson.annotations.Expose
    private List<RequestMerchantCommentDatalist> datalist = new ArrayList<RequestMerchantCommentDatalist>();
    /**
     * Boxed Integer, so it is null when the key is absent; unboxing it for paging math would
     * throw.
     */
    @com.google.gson.annotations.Expose
    private Integer totalCount;

    public List<RequestMerchantCommentDatalist> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<RequestMerchantCommentDatalist> datalist) {
        this.datalist = datalist;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

}

package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Images, rating and comment count of one goods package. images starts empty, so a missing key
 * gives an empty list; star and commentCount stay null when absent.
 */
public class RequestGoodsInfoData {

    @com.google.gson.annotations.Expose
    private List<RequestMerchantDetailImageDataList> images = new ArrayList<RequestMerchantDetailImageDataList>();
    @com.google.gson.annotations.Expose
    private String commentCount;
    @com.google.gson.annotations.Expose
    private Float star;

    public List<RequestMerchantDetailImageDataList> getImages() {
        return images;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public Float getStar() {
        return star;
    }
}

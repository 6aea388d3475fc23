/*
 * Holds one comment as Gson maps it from JSON, with star read into a primitive int and images
 * seeded with an empty list by its initializer.
 */
package com.dw.bianmin.utils.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One user comment: avatar, name, star count (whole stars), text and images. Serializable
 * because ImageGoodDetailActivity receives it in an Intent.
 */
public class RequestMerchantCommentDatalist implements Serializable {

    @com.google.gson.annotations.Expose
    private String avatarUrl;
    @com.google.gson.annotations.Expose
    private String userName;
    /**
     * Because star is an int, a missing or null value leaves 0, and a fractional value such as 4.5
     * cannot be read into it, so the whole parse fails.
     */
    @com.google.gson.annotations.Expose
    private int star;
    @com.google.gson.annotations.Expose
    private String content;
    @com.google.gson.annotations.Expose
    private List<RequestMerchantCommentDataImage> images = new ArrayList<RequestMerchantCommentDataImage>();

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public int getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public List<RequestMerchantCommentDataImage> getImages() {
        return images;
    }
}

/*
 * Keeps the three addresses of one comment photo as plain strings, with one getter and setter
 * each. Nothing here checks them or keeps the small, middle and origin values consistent with one
 * another.
 */
package com.dw.bianmin.utils.requestData;

/**
 * One uploaded comment photo, in its three sizes, as sent in AddGoodsComment.images.
 */
public class UpImageComment {
    String smallUrl;
    String middleUrl;
    String originUrl;

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public String getMiddleUrl() {
        return middleUrl;
    }

    public void setMiddleUrl(String middleUrl) {
        this.middleUrl = middleUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}

package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the UMeng social SDK (no registry serves it): an image to share, given by its URL.
 */
public class UMImage {
    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

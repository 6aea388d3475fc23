package com.dw.bianmin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 本地图片: loads a picture file into a Bitmap for display, scaled down by a power of two until
 * its longer side is at most 1280 pixels (camera photos are far larger than a screen).
 * Null when the file is missing or not a picture.
 */
public class ImageUtils {

    private static final int MAX_SIDE = 1280;

    private ImageUtils() {
    }

    public static Bitmap getLoacalBitmap(String url) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, bounds);
        int sample = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(url, options);
    }
}

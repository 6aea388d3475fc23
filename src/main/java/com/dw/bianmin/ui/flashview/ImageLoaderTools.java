/*
 * Keeps one process-wide wrapper around the Universal Image Loader singleton, sets it up with
 * defaults on first use, and loads every image with the same options.
 */
package com.dw.bianmin.ui.flashview;

import android.content.Context;
import android.widget.ImageView;

import com.dw.bianmin.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shared access to Universal Image Loader for the carousel images (memory and disk cached, a
 * placeholder while loading or when the address is empty or fails).
 */
public class ImageLoaderTools {

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static ImageLoaderTools instance;

    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;

    private ImageLoaderTools(Context context) {
        imageLoader = ImageLoader.getInstance();
        // Universal Image Loader must be initialised once before displayImage; other code may
        // already have done so.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        }
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_jiazai_quanpin)
                .showImageForEmptyUri(R.drawable.bg_jiazai_quanpin)
                .showImageOnFail(R.drawable.bg_jiazai_quanpin)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public static synchronized ImageLoaderTools getInstance(Context context) {
        if (instance == null) {
            // Stores the application context, so the cached instance does not hold on to an
            // Activity.
            instance = new ImageLoaderTools(context.getApplicationContext());
        }
        return instance;
    }

    public void displayImage(String uri, ImageView imageView) {
        imageLoader.displayImage(uri, imageView, options);
    }
}

/*
 * Loads an image URL into an ImageView through Universal Image Loader. Each method builds a fresh
 * DisplayImageOptions with a placeholder, disk caching and memory caching, then hands the URL and
 * view to the shared ImageLoader instance. The variants differ in corner rounding and placeholder
 * drawable, and in whether they force CENTER_CROP. ImageLoader.getInstance must have been set up
 * elsewhere before these methods are called.
 */
package com.dw.bianmin.utils;

import android.content.Context;
import android.widget.ImageView;

import com.dw.bianmin.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 图片加载图集
 */
public class UilDownloaderImage {
    //加载图片的圆角是10个px
    public static void downLoaderImage(String iamgeUrl, ImageView image) {
        // The scale type is set before loading, so the placeholder is also center-cropped.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                //实例化这个方法
        ImageLoader img = ImageLoader.getInstance();
                //加载图片这个配置
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_loading_5_2) //在显示加载图片的时候
                .showImageOnFail(R.drawable.bg_loading_5_2) //当有错误的时候显示的图片
                .showImageForEmptyUri(R.drawable.bg_loading_5_2) //当加载为空的显示图片
                .cacheOnDisk(true) //是否在内置的存储缓存
                .displayer(new RoundedBitmapDisplayer(10))//加载图片的圆角是10个px
                .cacheInMemory(true) // 设置可以缓存到内存中
                .build();
        // No loading listener is passed, so the caller gets no callback on success or failure.
        img.displayImage(iamgeUrl, image, options, null);
    }

    /**
     * Same as downLoaderImage, except the corner radius comes from DateUtils.dip2Px, so the
     * rounding is in dp and scales with screen density.
     */
    public static void downLoaderImage20DP(Context context, String iamgeUrl, ImageView image) {
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //实例化这个方法
        ImageLoader img = ImageLoader.getInstance();
        //加载图片这个配置
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_loading_5_2) //在显示加载图片的时候
                .showImageOnFail(R.drawable.bg_loading_5_2) //当有错误的时候显示的图片
                .showImageForEmptyUri(R.drawable.bg_loading_5_2) //当加载为空的显示图片
                .cacheOnDisk(true) //是否在内置的存储缓存
                .displayer(new RoundedBitmapDisplayer(DateUtils.dip2Px(context, 20.0F)))//加载图片的圆角是20dp
                .cacheInMemory(true) // 设置可以缓存到内存中
                .build();
        img.displayImage(iamgeUrl, image, options, null);
    }

    /*
    * 没有圆角的
    * */
    public static void downLoaderImageNoDisplayer(String iamgeUrl, ImageView image) {
        // Uses the 5_3 placeholder rather than 5_2, and sets no displayer, so the bitmap is shown
        // without rounding.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //实例化这个方法
        ImageLoader img = ImageLoader.getInstance();
        //加载图片这个配置
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_loading_5_3) //在显示加载图片的时候
                .showImageOnFail(R.drawable.bg_loading_5_3) //当有错误的时候显示的图片
                .showImageForEmptyUri(R.drawable.bg_loading_5_3) //当加载为空的显示图片
                .cacheOnDisk(true) //是否在内置的存储缓存
                .cacheInMemory(true) // 设置可以缓存到内存中
                .build();
        img.displayImage(iamgeUrl, image, options, null);
    }

    /**
     * 加载头像
     * 没有圆角的
     * */
    public static void downLoaderImageNoDisplayerHead(String iamgeUrl, ImageView image) {
        //实例化这个方法
        ImageLoader img = ImageLoader.getInstance();
        //加载图片这个配置
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_loading_5_3) //在显示加载图片的时候
                .showImageOnFail(R.drawable.bg_loading_5_3) //当有错误的时候显示的图片
                .showImageForEmptyUri(R.drawable.bg_loading_5_3) //当加载为空的显示图片
                .cacheOnDisk(true) //是否在内置的存储缓存
                .cacheInMemory(true) // 设置可以缓存到内存中
                .build();
        // This head variant never sets a scale type, so the ImageView keeps whatever scale type it
        // already had.
        img.displayImage(iamgeUrl, image, options, null);
    }
}

/*
 * Keeps one process-wide Volley RequestQueue and an ImageLoader built on it, both created by init
 * and shared through static accessors. init must run before any getter or requestImageLoader;
 * otherwise they throw IllegalStateException.
 */
package com.dw.bianmin.Volley;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.dw.bianmin.R;

public class MyVolley {
    private static RequestQueue mRequestQueue;
    //创建ImageLoader的一个实例，用来加载显示网络图片,实现了自带缓存
    private static ImageLoader mImageLoader;

    private MyVolley() {
    }

    /**
     * Calling init again replaces both instances; for a memory class of 64 MB the cache limit is
     * 1024*1024*64/8 = 8,388,608.
     */
    public static void init(Context context) {
        //创建全局共用的RequestQueue实例
        mRequestQueue = Volley.newRequestQueue(context);
        //获取系统分配给应用程序的内存
        int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        //获取图片缓存的最大值，这里设定为总内存的1/8
        int cacheSize = 1024 * 1024 * memClass / 8;
        //将图片最大值赋值给图片缓存实例
        mImageLoader = new ImageLoader(mRequestQueue,new BitmapLruCache(cacheSize));
    }

    public static RequestQueue getRequestQueue() {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }

    public static ImageLoader getImageLoader() {
        if (mImageLoader != null) {
            return mImageLoader;
        } else {
            throw new IllegalStateException("ImageLoader not initialized");
        }
    }
    //加载网络图片并显示到imageView，加载中和失败时显示默认图片
    public static void requestImageLoader(String imgUrl,ImageView imageView){
        if (mImageLoader != null) {
            // The empty-string test comes first and is null-safe; a null or empty URL returns
            // without touching the ImageView.
            if(!"".equals(imgUrl)&&imgUrl!=null)
                mImageLoader.get(imgUrl, ImageLoader.getImageListener(imageView,R.drawable.bg_jiazai_quanpin,R.drawable.bg_jiazai_quanpin));
        } else {
            throw new IllegalStateException("ImageLoader not initialized");
        }
    }
}

package com.dw.bianmin.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Helpers of the push setup: shows a short toast from any thread (posted to the main looper).
 */
public class ExampleUtil {

    private ExampleUtil() {
    }

    public static void showToast(final String toast, final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

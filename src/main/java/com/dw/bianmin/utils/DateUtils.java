/*
 * Converts a dp size to whole screen pixels for the current density.
 */
package com.dw.bianmin.utils;

import android.content.Context;

/**
 * 尺寸换算: density-independent pixels to screen pixels.
 */
public class DateUtils {

    private DateUtils() {
    }

    public static int dip2Px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results, so 3 dp at density 1.5 is 4.5 and becomes 5.
        return (int) (dip * density + 0.5f);
    }
}

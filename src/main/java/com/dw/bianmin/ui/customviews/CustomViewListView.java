/*
 * Overrides measuring so the list reports the full height of all its rows instead of a scrolling
 * window; row recycling no longer saves work at that height.
 */
package com.dw.bianmin.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that is as tall as all its rows, for use inside a ScrollView.
 */
public class CustomViewListView extends ListView {

    public CustomViewListView(Context context) {
        super(context);
    }

    public CustomViewListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size that fits beside the two mode bits makes ListView add up
        // every row's height instead of limiting itself to the parent's height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

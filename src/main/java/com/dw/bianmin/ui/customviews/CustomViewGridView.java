package com.dw.bianmin.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, for use inside a ScrollView or a list header.
 */
public class CustomViewGridView extends GridView {

    public CustomViewGridView(Context context) {
        super(context);
    }

    public CustomViewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

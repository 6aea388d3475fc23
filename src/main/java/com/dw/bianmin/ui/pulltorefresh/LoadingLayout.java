package com.dw.bianmin.ui.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The strip shown above (pull down) or below (pull up) the content while pulling: a state text and
 * a spinner that turns while refreshing.
 */
public class LoadingLayout extends LinearLayout {

    private final boolean fromStart;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingLayout(Context context, boolean fromStart) {
        super(context);
        this.fromStart = fromStart;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = size / 2;
        addView(progressBar, progressParams);

        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        reset();
    }

    /** Pulled, but not far enough yet. */
    public void pullToRefresh() {
        progressBar.setVisibility(View.GONE);
        textView.setText(fromStart ? "下拉刷新" : "上拉加载");
    }

    /** Pulled far enough: letting go starts the refresh. */
    public void releaseToRefresh() {
        progressBar.setVisibility(View.GONE);
        textView.setText(fromStart ? "松开刷新" : "松开加载");
    }

    public void refreshing() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText(fromStart ? "正在刷新..." : "正在加载...");
    }

    public void reset() {
        pullToRefresh();
    }
}

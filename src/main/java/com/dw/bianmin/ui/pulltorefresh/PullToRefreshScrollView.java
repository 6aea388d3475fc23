/*
 * Wraps a ScrollView in the pull-to-refresh container. The base class gets the scrolling view from
 * createRefreshableView, and the two readiness overrides report whether the content sits at its
 * top or bottom edge.
 */
package com.dw.bianmin.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Pull-to-refresh around a ScrollView. The view declared inside this view in XML becomes the
 * ScrollView's child.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = attrs == null ? new ScrollView(context) : new ScrollView(context, attrs);
        // The XML id stays on this container only.
        scrollView.setId(View.NO_ID);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Ready from the start only when the content is scrolled fully to its top.
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scrollView = getRefreshableView();
        View child = scrollView.getChildAt(0);
        if (child != null) {
            // For example, with a 1500 px child in an 800 px viewport, it is ready from scrollY
            // 700. A child shorter than the viewport gives a negative bound, so it is ready at
            // once.
            return scrollView.getScrollY() >= child.getHeight() - scrollView.getHeight();
        }
        // With no child there is no content end to reach.
        return false;
    }
}

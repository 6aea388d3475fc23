/*
 * Contract for a view that tracks a ViewPager: bind it to a pager, optionally at a start page,
 * move it to a page, pass page events on to another listener, and redraw it after the data
 * changes.
 */
package com.dw.bianmin.ui.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();

}

/*
 * Binds the order list screen's title, pull-to-refresh list and empty-state image to the
 * activity's fields. The two back controls are not stored in fields. They only get a debounced
 * click listener that forwards to the activity's onClick. unbind therefore clears just the three
 * stored fields.
 */
package com.dw.bianmin.activity.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;

public class TripOrderListActivity$$ViewBinder<T extends TripOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.lv_bm_trip_list, "field 'lvBmTripList'");
    target.lvBmTripList = finder.castView(view, R.id.lv_bm_trip_list, "field 'lvBmTripList'");
    view = finder.findRequiredView(source, R.id.im_no_data, "field 'im_no_data'");
    target.im_no_data = finder.castView(view, R.id.im_no_data, "field 'im_no_data'");
    // The description names only the method, since no field holds this view; a missing id still
    // fails the bind.
    view = finder.findRequiredView(source, R.id.imIsShowBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The back listeners stay on their views after unbind; only the three fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.lvBmTripList = null;
    target.im_no_data = null;
  }
}

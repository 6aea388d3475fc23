/*
 * Connects TripSearchActivity's annotated fields and click handler to its inflated layout. bind
 * looks up each id in the source and casts the view into the matching target field. For the
 * add-trip, back-arrow and back-button views it also installs a debouncing listener that forwards
 * the clicked view to target.onClick, which branches on the view's id. unbind nulls only the
 * fields set here, so the activity no longer holds those views after teardown.
 */
package com.dw.bianmin.activity.travel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class TripSearchActivity$$ViewBinder<T extends com.dw.bianmin.activity.travel.TripSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local; each lookup replaces it before the next cast or listener is attached.
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tvNowTime, "field 'tvNowTime'");
    target.tvNowTime = finder.castView(view, R.id.tvNowTime, "field 'tvNowTime'");
    view = finder.findRequiredView(source, R.id.tvWeek, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tvWeek, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.tvOrigin, "field 'tvOrigin'");
    target.tvOrigin = finder.castView(view, R.id.tvOrigin, "field 'tvOrigin'");
    view = finder.findRequiredView(source, R.id.tvDestination, "field 'tvDestination'");
    target.tvDestination = finder.castView(view, R.id.tvDestination, "field 'tvDestination'");
    // This id is used both as a field and as a click source, so the description names both for the
    // error ButterKnife raises when a required view is missing.
    view = finder.findRequiredView(source, R.id.btn_addTrip, "field 'btnAddTrip' and method 'onClick'");
    target.btnAddTrip = finder.castView(view, R.id.btn_addTrip, "field 'btnAddTrip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_chuxing, "field 'linearChuxing'");
    target.linearChuxing = finder.castView(view, R.id.linear_chuxing, "field 'linearChuxing'");
    // The two back views are found only to receive listeners; no field holds them, so unbind has
    // nothing to clear for them.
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

  @Override
  public void unbind(T target) {
    target.mTvTopTitle = null;
    target.tvStartTime = null;
    target.tvNowTime = null;
    target.tvWeek = null;
    target.tvOrigin = null;
    target.tvDestination = null;
    target.btnAddTrip = null;
    target.linearChuxing = null;
  }
}

/*
 * Connects TripOldActivity to its layout for ButterKnife. bind stores the list view, title and
 * back button in the activity's fields, and routes clicks on the title and the back button through
 * a debouncing listener to onClick. unbind clears the three fields.
 */
package com.dw.bianmin.activity.travel.trip_old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class TripOldActivity$$ViewBinder<T extends com.dw.bianmin.activity.travel.trip_old.TripOldActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_tripdata, "field 'mLvMyTripdata'");
    target.mLvMyTripdata = finder.castView(view, R.id.lv_my_tripdata, "field 'mLvMyTripdata'");
    // The title is both a field and a click target, so one lookup serves both, and the description
    // string names both uses.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onClick'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLvMyTripdata = null;
    target.tvTopTitle = null;
    target.btnBack = null;
  }
}

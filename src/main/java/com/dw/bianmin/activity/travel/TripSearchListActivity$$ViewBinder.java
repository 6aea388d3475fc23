/*
 * Wires TripSearchListActivity to its layout: bind looks up four views by id, stores them in the
 * activity's fields, and sends clicks on five more views to the activity's single onClick, which
 * tells them apart by id. It has to run after the content view is set, because the lookups search
 * the inflated layout.
 */
package com.dw.bianmin.activity.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;

public class TripSearchListActivity$$ViewBinder<T extends TripSearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The quoted strings name the field or method each view is for; findRequiredView puts them in
    // the error it raises when an id is missing from the layout, so a removed view id fails at
    // bind time rather than later as a null field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvTopDate, "field 'tvTopDate'");
    target.tvTopDate = finder.castView(view, R.id.tvTopDate, "field 'tvTopDate'");
    view = finder.findRequiredView(source, R.id.imTripSearchNuData, "field 'imTripSearchNuData'");
    target.imTripSearchNuData = finder.castView(view, R.id.imTripSearchNuData, "field 'imTripSearchNuData'");
    view = finder.findRequiredView(source, R.id.lvTripSearch, "field 'lvTripSearch'");
    target.lvTripSearch = finder.castView(view, R.id.lvTripSearch, "field 'lvTripSearch'");
    view = finder.findRequiredView(source, R.id.imIsShowBack, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that lands before the first has been handled,
    // so a quick double tap on back or search does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.BtnTrioTopDay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.BtnTrioButtonDay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four view fields are released here; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvTopDate = null;
    target.imTripSearchNuData = null;
    target.lvTripSearch = null;
  }
}

/*
 * Wires an IntegralActivity's views to its fields and click handler through ButterKnife's Finder,
 * and clears those fields again on unbind. bind looks up each id, casts and stores the ones that
 * back fields, and gives the clickable ones a debouncing listener that forwards to target.onClick.
 * unbind nulls only the five field references.
 */
package com.dw.bianmin.activity.my.integral;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;
import com.dw.bianmin.ui.flashview.FlashView;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshScrollView;

public class IntegralActivity$$ViewBinder<T extends com.dw.bianmin.activity.my.integral.IntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string is what that failure reports, so it names both the field and the method that need the
    // view.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle' and method 'onClick'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    // The same view both fills the field and receives the listener; the debouncing listener drops
    // rapid repeated taps before they reach onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvTotalScore, "field 'mTvTotalScore' and method 'onClick'");
    target.mTvTotalScore = finder.castView(view, R.id.tvTotalScore, "field 'mTvTotalScore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gridview_integral, "field 'mGridviewIntegral'");
    target.mGridviewIntegral = finder.castView(view, R.id.gridview_integral, "field 'mGridviewIntegral'");
    view = finder.findRequiredView(source, R.id.flash_view_integral, "field 'mFlashViewIntegral'");
    target.mFlashViewIntegral = finder.castView(view, R.id.flash_view_integral, "field 'mFlashViewIntegral'");
    view = finder.findRequiredView(source, R.id.refreshScrollViewIntegral, "field 'refreshScrollViewIntegral'");
    target.refreshScrollViewIntegral = finder.castView(view, R.id.refreshScrollViewIntegral, "field 'refreshScrollViewIntegral'");
    // The back, exchange and rules views only get a click listener and are never stored on the
    // activity.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_integre_rules, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only field references are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mTvTopTitle = null;
    target.mTvTotalScore = null;
    target.mGridviewIntegral = null;
    target.mFlashViewIntegral = null;
    target.refreshScrollViewIntegral = null;
  }
}

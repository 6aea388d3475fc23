/*
 * Connects IntegralExchangeRecordActivity's view fields to the views in its layout, and lets them
 * go again. bind looks up each of four ids in source, casts the view into the matching field, and
 * sends clicks on both back controls to the activity's onClick. unbind nulls the same four fields.
 * bind must run after the layout is in place, because findRequiredView throws when an id is
 * absent.
 */
package com.dw.bianmin.activity.my.integral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class IntegralExchangeRecordActivity$$ViewBinder<T extends com.dw.bianmin.activity.my.integral.IntegralExchangeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.imIsShowBack, "field 'imIsShowBack' and method 'onClick'");
    target.imIsShowBack = finder.castView(view, R.id.imIsShowBack, "field 'imIsShowBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.lvExchangeRecord, "field 'lvExchangeRecord'");
    target.lvExchangeRecord = finder.castView(view, R.id.lvExchangeRecord, "field 'lvExchangeRecord'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.imIsShowBack = null;
    target.btnBack = null;
    target.lvExchangeRecord = null;
  }
}

/*
 * Connects a ShippingAddiessActivity's views to its fields by id and clears them again. bind finds
 * each required view in source and casts it into the matching field. Only the back button also
 * gets a debouncing listener that calls target.onClick. The add button is bound to the field named
 * button, but no listener is set here; the activity attaches one itself in initUI. unbind nulls
 * all five fields.
 */
package com.dw.bianmin.activity.my.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class ShippingAddiessActivity$$ViewBinder<T extends ShippingAddiessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    // The back button is both a field and a click source, so its listener is attached to this same
    // view.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout4, "field 'relativeLayout4'");
    target.relativeLayout4 = finder.castView(view, R.id.relativeLayout4, "field 'relativeLayout4'");
    // The view with id btn_new_shipping_addiess is stored in the field named button.
    view = finder.findRequiredView(source, R.id.btn_new_shipping_addiess, "field 'button'");
    target.button = finder.castView(view, R.id.btn_new_shipping_addiess, "field 'button'");
    view = finder.findRequiredView(source, R.id.lv_shipping, "field 'mLvShipping'");
    target.mLvShipping = finder.castView(view, R.id.lv_shipping, "field 'mLvShipping'");
  }

  /**
   * Only the field references are cleared; the back button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.btnBack = null;
    target.relativeLayout4 = null;
    target.button = null;
    target.mLvShipping = null;
  }
}

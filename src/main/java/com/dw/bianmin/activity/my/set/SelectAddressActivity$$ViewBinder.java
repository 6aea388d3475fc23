/*
 * Wires a SelectAddressActivity's views to its fields and click handler, and clears them again.
 * bind finds each required view in source by id and casts it into the matching target field. It
 * gives the confirm button and the back button a debouncing listener that forwards the click to
 * target.onClick. unbind nulls the three view fields.
 */
package com.dw.bianmin.activity.my.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.lv_Address, "field 'mLvAddress'");
    target.mLvAddress = finder.castView(view, R.id.lv_Address, "field 'mLvAddress'");
    // The confirm button is both a field and a click source, so the listener goes on the same view
    // right after the cast.
    view = finder.findRequiredView(source, R.id.btn_convert_yes, "field 'mBtnConvertYes' and method 'onClick'");
    target.mBtnConvertYes = finder.castView(view, R.id.btn_convert_yes, "field 'mBtnConvertYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back button has no field; it is looked up only so the listener can be attached.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.mLvAddress = null;
    target.mBtnConvertYes = null;
  }
}

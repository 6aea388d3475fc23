/*
 * Wires BindPhoneNumActivity to its layout. bind looks up each view by id in the source, casts it
 * into the matching activity field, and attaches click listeners that all forward to the one
 * onClick method. unbind clears the same fields. findRequiredView fails when an id is missing from
 * the layout, and the quoted text names the field or method for that error message. bind has to
 * run after the layout is set, and unbind when the views are released.
 */
package com.dw.bianmin.activity.my.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class BindPhoneNumActivity$$ViewBinder<T extends BindPhoneNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.edPhoneNum, "field 'mEdPhoneNum'");
    target.mEdPhoneNum = finder.castView(view, R.id.edPhoneNum, "field 'mEdPhoneNum'");
    view = finder.findRequiredView(source, R.id.edCodes, "field 'mEdCodes'");
    target.mEdCodes = finder.castView(view, R.id.edCodes, "field 'mEdCodes'");
    // The same view both fills mBtnGatCodes and gets a listener. DebouncingOnClickListener drops
    // clicks that arrive in quick succession, so a fast double tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.btnGatCodes, "field 'mBtnGatCodes' and method 'onClick'");
    target.mBtnGatCodes = finder.castView(view, R.id.btnGatCodes, "field 'mBtnGatCodes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edPassword, "field 'mEdPassword'");
    target.mEdPassword = finder.castView(view, R.id.edPassword, "field 'mEdPassword'");
    view = finder.findRequiredView(source, R.id.btnPassWordIsTrue, "field 'btnPassWordIsTrue' and method 'onClick'");
    target.btnPassWordIsTrue = finder.castView(view, R.id.btnPassWordIsTrue, "field 'btnPassWordIsTrue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnNowRegister, "field 'btnNowRegister' and method 'onClick'");
    target.btnNowRegister = finder.castView(view, R.id.btnNowRegister, "field 'btnNowRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button only gets a listener and no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field set in bind so the activity stops holding its views; the listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.mEdPhoneNum = null;
    target.mEdCodes = null;
    target.mBtnGatCodes = null;
    target.mEdPassword = null;
    target.btnPassWordIsTrue = null;
    target.btnNowRegister = null;
  }
}

/*
 * Binds the required FrameLayout FLHomeAD to Home8ADActivity.mFLHomeAD when ButterKnife binds the
 * activity, and clears the field again on unbind.
 */
package com.dw.bianmin.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dw.bianmin.R;

public class Home8ADActivity$$ViewBinder<T extends com.dw.bianmin.activity.home.Home8ADActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the binding when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.FLHomeAD, "field 'mFLHomeAD'");
    target.mFLHomeAD = finder.castView(view, R.id.FLHomeAD, "field 'mFLHomeAD'");
  }

  @Override public void unbind(T target) {
    target.mFLHomeAD = null;
  }
}

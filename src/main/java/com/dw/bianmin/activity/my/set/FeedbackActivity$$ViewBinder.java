/*
 * Binds FeedbackActivity's title text view from its layout in bind and clears it in unbind; no
 * click listeners are attached here.
 */
package com.dw.bianmin.activity.my.set;

import android.view.View;

import butterknife.ButterKnife;

import com.dw.bianmin.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
  }

  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
  }
}

/*
 * Binds SignInRecordActivity's title, back button and list fields to views in the source
 * hierarchy. The title and the back button are set to call the activity's onClick through a
 * debouncing listener, and unbind nulls all three fields.
 */
package com.dw.bianmin.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class SignInRecordActivity$$ViewBinder<T extends SignInRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title view also gets a click listener, but onClick has no case for its id, so taps on it
    // do nothing.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle' and method 'onClick'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_SignIsRecord, "field 'mLvSignIsRecord'");
    target.mLvSignIsRecord = finder.castView(view, R.id.lv_SignIsRecord, "field 'mLvSignIsRecord'");
  }

  /**
   * The listeners stay attached after unbind; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.btnBack = null;
    target.mLvSignIsRecord = null;
  }
}

/*
 * Binds MyCollectActivity's title text and list views into its fields, and routes back-button
 * clicks through a debouncing listener to the activity's onClick. unbind clears the two fields but
 * leaves the listener attached. If any of the three ids is missing from the layout,
 * findRequiredView fails during bind.
 */
package com.dw.bianmin.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class MyCollectActivity$$ViewBinder<T extends MyCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.lv_my_collect, "field 'mLvMyCollect'");
    target.mLvMyCollect = finder.castView(view, R.id.lv_my_collect, "field 'mLvMyCollect'");
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.mLvMyCollect = null;
  }
}

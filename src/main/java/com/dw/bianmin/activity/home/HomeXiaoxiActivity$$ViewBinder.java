/*
 * Binds HomeXiaoxiActivity's title text, back image and pull-to-refresh list to their fields by
 * id. Clicks on btnBack and imIsShowBack are routed to target.onClick through debouncing
 * listeners. Every lookup is required, so a missing id stops binding with the quoted description.
 */
package com.dw.bianmin.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class HomeXiaoxiActivity$$ViewBinder<T extends com.dw.bianmin.activity.home.HomeXiaoxiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_listview_xiaoxi, "field 'refreshListviewXiaoxi'");
    target.refreshListviewXiaoxi = finder.castView(view, R.id.refresh_listview_xiaoxi, "field 'refreshListviewXiaoxi'");
    // imIsShowBack gets no field and is wired only for clicks. unbind leaves its listener in place
    // and clears just the three fields.
    view = finder.findRequiredView(source, R.id.imIsShowBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.btnBack = null;
    target.refreshListviewXiaoxi = null;
  }
}

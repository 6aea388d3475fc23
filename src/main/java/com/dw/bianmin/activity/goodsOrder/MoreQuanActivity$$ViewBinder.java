/*
 * Connects MoreQuanActivity's title text, two back-control images and pull-to-refresh coupon list
 * by resource id into the activity's fields. Both back controls get debounced listeners that pass
 * the clicked view to target.onClick(View). unbind nulls all four fields.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;

public class MoreQuanActivity$$ViewBinder<T extends MoreQuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    // The image and the back button share one onClick(View), and the activity tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.imIsShowBack, "field 'imIsShowBack' and method 'onClick'");
    target.imIsShowBack = finder.castView(view, R.id.imIsShowBack, "field 'imIsShowBack'");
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
    view = finder.findRequiredView(source, R.id.lvMoreQuan, "field 'lvMoreQuan'");
    target.lvMoreQuan = finder.castView(view, R.id.lvMoreQuan, "field 'lvMoreQuan'");
  }

  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.imIsShowBack = null;
    target.btnBack = null;
    target.lvMoreQuan = null;
  }
}

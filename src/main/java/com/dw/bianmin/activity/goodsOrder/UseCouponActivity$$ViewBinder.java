/*
 * Connects the coupon screen's title, back button and coupon list to the fields of
 * UseCouponActivity. The back button gets a debouncing listener that calls the target's onClick,
 * and unbind clears the three fields.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class UseCouponActivity$$ViewBinder<T extends com.dw.bianmin.activity.goodsOrder.UseCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no view, so the clicked view is not passed on; this is the
        // only click wiring made here.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_use_coupon, "field 'lvUseCoupon'");
    target.lvUseCoupon = finder.castView(view, R.id.lv_use_coupon, "field 'lvUseCoupon'");
  }

  @Override
  public void unbind(T target) {
    target.tvTopTitle = null;
    target.btnBack = null;
    target.lvUseCoupon = null;
  }
}

/*
 * Connects the coupon screen's views to the activity. bind looks up each view by id in the source
 * and casts it into the matching target field. The four filter tabs and the back button also get a
 * click listener that forwards to target.onClick. unbind clears the stored fields again.
 */
package com.dw.bianmin.activity.my;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class MyGoodsOrderCouponActivity$$ViewBinder<T extends com.dw.bianmin.activity.my.MyGoodsOrderCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method that needs this view, so a missing id fails with a
    // message pointing at it.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.lv_coupon, "field 'mLvCoupon'");
    target.mLvCoupon = finder.castView(view, R.id.lv_coupon, "field 'mLvCoupon'");
    // This view fills a field and also routes clicks, so its description names both.
    view = finder.findRequiredView(source, R.id.btn_coupon_all, "field 'btnCouponAll' and method 'onClick'");
    target.btnCouponAll = finder.castView(view, R.id.btn_coupon_all, "field 'btnCouponAll'");
    // DebouncingOnClickListener ignores a click arriving too soon after another, so a quick double
    // tap starts only one coupon request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_coupon_un_use, "field 'btnCouponUnUse' and method 'onClick'");
    target.btnCouponUnUse = finder.castView(view, R.id.btn_coupon_un_use, "field 'btnCouponUnUse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_coupon_use, "field 'btnCouponUse' and method 'onClick'");
    target.btnCouponUse = finder.castView(view, R.id.btn_coupon_use, "field 'btnCouponUse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_coupon_expired, "field 'btnCouponExpired' and method 'onClick'");
    target.btnCouponExpired = finder.castView(view, R.id.btn_coupon_expired, "field 'btnCouponExpired'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back button gets a listener but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the six fields are set to null; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.mLvCoupon = null;
    target.btnCouponAll = null;
    target.btnCouponUnUse = null;
    target.btnCouponUse = null;
    target.btnCouponExpired = null;
  }
}

/*
 * Wires RefundActivity's view fields and click handling to the inflated layout. bind finds each
 * required view by id, casts it and stores it on the target. It attaches debouncing click
 * listeners that all forward to the target's one onClick. unbind clears the six fields again. bind
 * must follow setContentView, since a missing view id makes the lookup fail.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;
import com.dw.bianmin.ui.customviews.CustomViewListView;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title view gets both a field and a click listener. Its clicks are forwarded to onClick
    // like the buttons' clicks.
    view = (View) finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onClick'");
    target.tvTopTitle = (TextView) finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // The description string appears only in the error raised when this view cannot be found or
    // cast.
    view = (View) finder.findRequiredView(source, R.id.lv_coupon_num_show, "field 'lvCouponNumShow'");
    target.lvCouponNumShow = (CustomViewListView) finder.castView(view, R.id.lv_coupon_num_show, "field 'lvCouponNumShow'");
    view = (View) finder.findRequiredView(source, R.id.tv_refund_price, "field 'tvRefundPrice'");
    target.tvRefundPrice = (TextView) finder.castView(view, R.id.tv_refund_price, "field 'tvRefundPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_isSupportRefund, "field 'tv_isSupportRefund'");
    target.tv_isSupportRefund = (TextView) finder.castView(view, R.id.tv_isSupportRefund, "field 'tv_isSupportRefund'");
    view = (View) finder.findRequiredView(source, R.id.tv_refund_content, "field 'tvRefundContent'");
    target.tvRefundContent = (EditText) finder.castView(view, R.id.tv_refund_content, "field 'tvRefundContent'");
    // The submit button is bound only for its listener. It has no field, so unbind does not touch
    // it.
    view = (View) finder.findRequiredView(source, R.id.btn_content, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners attached in bind are left on the views. Only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.btnBack = null;
    target.lvCouponNumShow = null;
    target.tvRefundPrice = null;
    target.tv_isSupportRefund = null;
    target.tvRefundContent = null;
  }
}

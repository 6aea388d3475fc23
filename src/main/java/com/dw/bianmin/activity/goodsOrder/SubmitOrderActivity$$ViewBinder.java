/*
 * Wires SubmitOrderActivity to its layout for Butter Knife. bind looks up nine views by id, casts
 * each to the type of its matching field and stores it on the activity. It then gives seven
 * buttons click listeners that all forward to the activity's single onClick, which tells them
 * apart by view id. unbind clears the nine view fields but leaves the click listeners on their
 * views.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class SubmitOrderActivity$$ViewBinder<T extends SubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the quoted field or method when the
   * layout lacks that id. bind therefore either sets every field or stops partway, so these ids
   * must stay in step with the layout the activity inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup. castView infers the target type from the field
    // being assigned, so binding a field to a widget of another type fails here at bind time
    // rather than at first use.
    view = finder.findRequiredView(source, R.id.tv_submit_name, "field 'mTvSubmitName'");
    target.mTvSubmitName = finder.castView(view, R.id.tv_submit_name, "field 'mTvSubmitName'");
    view = finder.findRequiredView(source, R.id.submit_price, "field 'mTvsubmitPrice'");
    target.mTvsubmitPrice = finder.castView(view, R.id.submit_price, "field 'mTvsubmitPrice'");
    view = finder.findRequiredView(source, R.id.tv_submit_all_price, "field 'mTvSubmitAllPrice'");
    target.mTvSubmitAllPrice = finder.castView(view, R.id.tv_submit_all_price, "field 'mTvSubmitAllPrice'");
    view = finder.findRequiredView(source, R.id.tvcoupon, "field 'tvcoupon'");
    target.tvcoupon = finder.castView(view, R.id.tvcoupon, "field 'tvcoupon'");
    view = finder.findRequiredView(source, R.id.tv_order_final_price, "field 'mTvOrderFinalPrice'");
    target.mTvOrderFinalPrice = finder.castView(view, R.id.tv_order_final_price, "field 'mTvOrderFinalPrice'");
    view = finder.findRequiredView(source, R.id.tv_use_coupon_num, "field 'mTvUseCouponNum'");
    target.mTvUseCouponNum = finder.castView(view, R.id.tv_use_coupon_num, "field 'mTvUseCouponNum'");
    view = finder.findRequiredView(source, R.id.tv_phont_num, "field 'tvPhontNum'");
    target.tvPhontNum = finder.castView(view, R.id.tv_phont_num, "field 'tvPhontNum'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.imUserCoupon, "field 'imUserCoupon'");
    target.imUserCoupon = finder.castView(view, R.id.imUserCoupon, "field 'imUserCoupon'");
    // Debouncing listeners drop a tap that arrives right after an earlier one. A quick double tap
    // on submit or on the count buttons therefore reaches onClick once.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_use_coupon, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnIsUserCoupon, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_new_phone_num, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_up_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_reduction_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_add_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the view fields are nulled. The listeners set in bind still hold target through their
   * views for as long as those views exist.
   */
  @Override public void unbind(T target) {
    target.mTvSubmitName = null;
    target.mTvsubmitPrice = null;
    target.mTvSubmitAllPrice = null;
    target.tvcoupon = null;
    target.mTvOrderFinalPrice = null;
    target.mTvUseCouponNum = null;
    target.tvPhontNum = null;
    target.mTvOrderNum = null;
    target.imUserCoupon = null;
  }
}

/*
 * Binds the confirm-pay screen's views and click handlers to a BMConfirmPayActivity through
 * ButterKnife. bind looks up each view by resource id on the given source, casts it to the type of
 * the matching activity field, and assigns it. Four buttons also get click listeners that all
 * forward to the activity's single onClick method. unbind clears those view fields again. The
 * class sits in the activity's package because the fields it writes are package-private.
 */
package com.dw.bianmin.activity;

import android.view.View;

import com.dw.bianmin.R;

public class BMConfirmPayActivity$$ViewBinder<T extends com.dw.bianmin.activity.BMConfirmPayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if the id is missing from the
   * layout, so every listed view must exist in the inflated layout. castView then converts the
   * found View to the declared field type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_coupon_all_price, "field 'mTvCouponAllPrice'");
    target.mTvCouponAllPrice = finder.castView(view, R.id.tv_coupon_all_price, "field 'mTvCouponAllPrice'");
    view = finder.findRequiredView(source, R.id.im_is_select_alipay, "field 'mImIsSelectAlipay'");
    target.mImIsSelectAlipay = finder.castView(view, R.id.im_is_select_alipay, "field 'mImIsSelectAlipay'");
    view = finder.findRequiredView(source, R.id.im_is_select_weixinpay, "field 'mImIsSelectWeixinpay'");
    target.mImIsSelectWeixinpay = finder.castView(view, R.id.im_is_select_weixinpay, "field 'mImIsSelectWeixinpay'");
    // btn_now_pay is both stored in a field and given a listener, so the same view lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.btn_now_pay, "field 'btnNowPay' and method 'onClick'");
    target.btnNowPay = finder.castView(view, R.id.btn_now_pay, "field 'btnNowPay'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so quick
    // double taps reach onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_conmirm_pay_business_price, "field 'mTvConmirmPayBusinessPrice'");
    target.mTvConmirmPayBusinessPrice = finder.castView(view, R.id.tv_conmirm_pay_business_price, "field 'mTvConmirmPayBusinessPrice'");
    view = finder.findRequiredView(source, R.id.tv_conmirm_pay_business_name, "field 'mTvConmirmPayBusinessName'");
    target.mTvConmirmPayBusinessName = finder.castView(view, R.id.tv_conmirm_pay_business_name, "field 'mTvConmirmPayBusinessName'");
    view = finder.findRequiredView(source, R.id.im_confirm_pay, "field 'mImConfirmPay'");
    target.mImConfirmPay = finder.castView(view, R.id.im_confirm_pay, "field 'mImConfirmPay'");
    view = finder.findRequiredView(source, R.id.tv_conmirm_pay_business_Num, "field 'tvConmirmPayBusinessNum'");
    target.tvConmirmPayBusinessNum = finder.castView(view, R.id.tv_conmirm_pay_business_Num, "field 'tvConmirmPayBusinessNum'");
    view = finder.findRequiredView(source, R.id.gvBminservice, "field 'gvBminservice'");
    target.gvBminservice = finder.castView(view, R.id.gvBminservice, "field 'gvBminservice'");
    // btnBack, btn_aliPay and btn_weixinPay get only listeners, with no field, and all route to
    // the same onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_aliPay, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_weixinPay, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to their
   * views, which still hold the target.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.etContent = null;
    target.mTvCouponAllPrice = null;
    target.mImIsSelectAlipay = null;
    target.mImIsSelectWeixinpay = null;
    target.btnNowPay = null;
    target.mTvConmirmPayBusinessPrice = null;
    target.mTvConmirmPayBusinessName = null;
    target.mImConfirmPay = null;
    target.tvConmirmPayBusinessNum = null;
    target.gvBminservice = null;
  }
}

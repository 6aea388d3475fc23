/*
 * Binds the views of the confirm-payment layout into ConfirmPayActivity's fields and sends clicks
 * on four views to its single onClick method. bind finds each id in the given source, casts the
 * view into the matching field, and gives the pay, back, Alipay and WeChat buttons a
 * DebouncingOnClickListener that passes the clicked view on. unbind sets the nine bound fields
 * back to null. bind has to run before any of these fields is read.
 */
package com.dw.bianmin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class ConfirmPayActivity$$ViewBinder<T extends ConfirmPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required: the description string names the field or method in the error that
    // findRequiredView raises when the id is missing from the source.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_coupon_all_price, "field 'mTvCouponAllPrice'");
    target.mTvCouponAllPrice = finder.castView(view, R.id.tv_coupon_all_price, "field 'mTvCouponAllPrice'");
    view = finder.findRequiredView(source, R.id.im_is_select_alipay, "field 'mImIsSelectAlipay'");
    target.mImIsSelectAlipay = finder.castView(view, R.id.im_is_select_alipay, "field 'mImIsSelectAlipay'");
    view = finder.findRequiredView(source, R.id.im_is_select_weixinpay, "field 'mImIsSelectWeixinpay'");
    target.mImIsSelectWeixinpay = finder.castView(view, R.id.im_is_select_weixinpay, "field 'mImIsSelectWeixinpay'");
    // The pay button is both stored in a field and wired to onClick, so this one lookup covers
    // both uses.
    view = finder.findRequiredView(source, R.id.btn_now_pay, "field 'btnNowPay' and method 'onClick'");
    target.btnNowPay = finder.castView(view, R.id.btn_now_pay, "field 'btnNowPay'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap on pay leads to one onClick call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });;
    view = finder.findRequiredView(source, R.id.tv_conmirm_pay_business_price, "field 'mTvConmirmPayBusinessPrice'");
    target.mTvConmirmPayBusinessPrice = finder.castView(view, R.id.tv_conmirm_pay_business_price, "field 'mTvConmirmPayBusinessPrice'");
    view = finder.findRequiredView(source, R.id.tv_conmirm_pay_business_name, "field 'mTvConmirmPayBusinessName'");
    target.mTvConmirmPayBusinessName = finder.castView(view, R.id.tv_conmirm_pay_business_name, "field 'mTvConmirmPayBusinessName'");
    view = finder.findRequiredView(source, R.id.im_confirm_pay, "field 'mImConfirmPay'");
    target.mImConfirmPay = finder.castView(view, R.id.im_confirm_pay, "field 'mImConfirmPay'");
    view = finder.findRequiredView(source, R.id.tv_conmirm_pay_business_Num, "field 'tvConmirmPayBusinessNum'");
    target.tvConmirmPayBusinessNum = finder.castView(view, R.id.tv_conmirm_pay_business_Num, "field 'tvConmirmPayBusinessNum'");
    // The back button has no field in the activity. Only its click listener is set, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });;
    // The Alipay and WeChat rows share the same onClick. The activity tells them apart by the view
    // id that is passed in.
    view = finder.findRequiredView(source, R.id.btn_aliPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });;
    view = finder.findRequiredView(source, R.id.btn_weixinPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });;
  }

  /**
   * Only the field references are cleared. The listeners stay on the views, and they still point
   * at the target through the captured reference.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.mTvCouponAllPrice = null;
    target.mImIsSelectAlipay = null;
    target.mImIsSelectWeixinpay = null;
    target.btnNowPay = null;
    target.mTvConmirmPayBusinessPrice = null;
    target.mTvConmirmPayBusinessName = null;
    target.mImConfirmPay = null;
    target.tvConmirmPayBusinessNum = null;
  }
}

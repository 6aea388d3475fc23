/*
 * Binds the views of TripOrderRefundDetailActivity to its fields and wires its click handlers.
 * bind looks up each id in source through the finder and casts the view into the matching field on
 * target. Three clickable views are not stored; each instead gets a debouncing listener that
 * forwards to target.onClick, so one handler serves all of them. unbind nulls only the fields and
 * leaves the listeners attached to the views.
 */
package com.dw.bianmin.activity.travel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class TripOrderRefundDetailActivity$$ViewBinder<T extends TripOrderRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is missing
    // from the inflated layout, so every id below must exist in that layout.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    // castView casts the found view to the field's declared type; the same description string is
    // used in the error if the cast fails.
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_refundServiceFee, "field 'tvRefundServiceFee'");
    target.tvRefundServiceFee = finder.castView(view, R.id.tv_refundServiceFee, "field 'tvRefundServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_refundAmount, "field 'tvRefundAmount'");
    target.tvRefundAmount = finder.castView(view, R.id.tv_refundAmount, "field 'tvRefundAmount'");
    view = finder.findRequiredView(source, R.id.tv_payAmount, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, R.id.tv_payAmount, "field 'tvPayAmount'");
    view = finder.findRequiredView(source, R.id.tv_refuseReason, "field 'tvRefuseReason'");
    target.tvRefuseReason = finder.castView(view, R.id.tv_refuseReason, "field 'tvRefuseReason'");
    view = finder.findRequiredView(source, R.id.tv_createTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_createTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_refundTime, "field 'tvRefundTime'");
    target.tvRefundTime = finder.castView(view, R.id.tv_refundTime, "field 'tvRefundTime'");
    view = finder.findRequiredView(source, R.id.tv_tuikuan, "field 'tv_tuikuan'");
    target.tv_tuikuan = finder.castView(view, R.id.tv_tuikuan, "field 'tv_tuikuan'");
    view = finder.findRequiredView(source, R.id.tv_shenhe, "field 'tv_shenhe'");
    target.tv_shenhe = finder.castView(view, R.id.tv_shenhe, "field 'tv_shenhe'");
    view = finder.findRequiredView(source, R.id.tv_shenhe1, "field 'tv_shenhe1'");
    target.tv_shenhe1 = finder.castView(view, R.id.tv_shenhe1, "field 'tv_shenhe1'");
    view = finder.findRequiredView(source, R.id.im_tuikuan, "field 'im_tuikuan'");
    target.im_tuikuan = finder.castView(view, R.id.im_tuikuan, "field 'im_tuikuan'");
    view = finder.findRequiredView(source, R.id.im_shenhe, "field 'im_shenhe'");
    target.im_shenhe = finder.castView(view, R.id.im_shenhe, "field 'im_shenhe'");
    view = finder.findRequiredView(source, R.id.btn_review, "field 'btn_review'");
    target.btn_review = finder.castView(view, R.id.btn_review, "field 'btn_review'");
    // These three views are looked up only to attach listeners; the description string names the
    // handler method for the error message instead of a field.
    view = finder.findRequiredView(source, R.id.imIsShowBack, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnTripRefundHelp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on their views and
   * still reference target.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvRefundServiceFee = null;
    target.tvRefundAmount = null;
    target.tvPayAmount = null;
    target.tvRefuseReason = null;
    target.tvCreateTime = null;
    target.tvContent = null;
    target.tvRefundTime = null;
    target.tv_tuikuan = null;
    target.tv_shenhe = null;
    target.tv_shenhe1 = null;
    target.im_tuikuan = null;
    target.im_shenhe = null;
    target.btn_review = null;
  }
}

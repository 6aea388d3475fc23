/*
 * Connects the views of the refund detail screen to the fields of RefundDetailActivity and sends
 * their clicks to its onClick. bind looks up each view by resource id in source, casts it to the
 * field's type and stores it on the target. Three views also get a debouncing click listener that
 * passes the clicked view to target.onClick, which tells them apart by id. unbind clears the eight
 * stored fields so the activity no longer holds its views.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class RefundDetailActivity$$ViewBinder<T extends com.dw.bianmin.activity.goodsOrder.RefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description naming the field or method, which the finder puts in its
    // error if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvReturnAmount, "field 'tvReturnAmount'");
    target.tvReturnAmount = finder.castView(view, R.id.tvReturnAmount, "field 'tvReturnAmount'");
    view = finder.findRequiredView(source, R.id.tvPayType, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tvPayType, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tvOrderNo, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tvRefundContent, "field 'tvRefundContent'");
    target.tvRefundContent = finder.castView(view, R.id.tvRefundContent, "field 'tvRefundContent'");
    view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.btn_refund_help, "field 'btn_refund_help' and method 'onClick'");
    target.btn_refund_help = finder.castView(view, R.id.btn_refund_help, "field 'btn_refund_help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imIsShowBack is bound only for its click and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.imIsShowBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are reset; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.btnBack = null;
    target.tvReturnAmount = null;
    target.tvPayType = null;
    target.tvOrderNo = null;
    target.tvRefundContent = null;
    target.tvCreateTime = null;
    target.btn_refund_help = null;
  }
}

/*
 * Binds the refund-request screen's views to the activity's fields. Each view is looked up by
 * resource id, cast to the field's type and stored in the field. The two back controls and the
 * refund button also get a click listener that forwards to the activity's single onClick method.
 * bind must run before the activity reads any of these fields, and unbind later clears the same
 * ten fields. A required lookup fails with the quoted description when the layout lacks that id.
 */
package com.dw.bianmin.activity.travel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;
import com.dw.bianmin.ui.customviews.CustomViewListView;

public class TripApplyRefundActivity$$ViewBinder<T extends TripApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing view stops binding at that point instead of leaving a
   * null field for later code to trip over.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    // The description names both the field and the method, so a failed lookup points at both
    // places that depend on this id.
    view = finder.findRequiredView(source, R.id.imIsShowBack, "field 'imIsShowBack' and method 'onClick'");
    target.imIsShowBack = finder.castView(view, R.id.imIsShowBack, "field 'imIsShowBack'");
    // DebouncingOnClickListener drops a click that comes too soon after an earlier one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payAmount, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, R.id.tv_payAmount, "field 'tvPayAmount'");
    view = finder.findRequiredView(source, R.id.tv_serviceFee, "field 'tvServiceFee'");
    target.tvServiceFee = finder.castView(view, R.id.tv_serviceFee, "field 'tvServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_returnAmount, "field 'tvReturnAmount'");
    target.tvReturnAmount = finder.castView(view, R.id.tv_returnAmount, "field 'tvReturnAmount'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view = finder.findRequiredView(source, R.id.lv_refund_reasonList, "field 'lvRefundReasonList'");
    target.lvRefundReasonList = finder.castView(view, R.id.lv_refund_reasonList, "field 'lvRefundReasonList'");
    view = finder.findRequiredView(source, R.id.ev_refund_apply, "field 'evRefundApply'");
    target.evRefundApply = finder.castView(view, R.id.ev_refund_apply, "field 'evRefundApply'");
    // The refund button keeps its field because the activity recolors it, and it also gets a
    // listener that routes to onClick.
    view = finder.findRequiredView(source, R.id.btn_refund, "field 'btn_refund' and method 'onClick'");
    target.btn_refund = finder.castView(view, R.id.btn_refund, "field 'btn_refund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned, but the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.imIsShowBack = null;
    target.btnBack = null;
    target.tvPayAmount = null;
    target.tvServiceFee = null;
    target.tvReturnAmount = null;
    target.tv_reason = null;
    target.lvRefundReasonList = null;
    target.evRefundApply = null;
    target.btn_refund = null;
  }
}

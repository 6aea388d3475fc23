/*
 * Connects TripOrderDetailActivity to its inflated layout. bind looks up each view by resource id
 * in the given source, casts it to the field's declared type and stores it on the target. It then
 * attaches click listeners that route six controls to the target's single onClick. unbind clears
 * the same seventeen view fields, so bind must run after the layout is set and before any of those
 * fields is read.
 */
package com.dw.bianmin.activity.travel.trip_old;

import android.view.View;

import butterknife.ButterKnife;

import com.dw.bianmin.R;

public class TripOrderDetailActivity$$ViewBinder<T extends TripOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception that names the quoted description when the id is
        // missing from the source, so a layout without any of these views stops binding at that
        // point. castView then casts the found view to the field's declared type, TextView for
        // most fields here.
        view = finder.findRequiredView(source,  R.id.tv_top_title, "field 'tvTopTitle'");
        target.tvTopTitle = finder.castView(view,  R.id.tv_top_title, "field 'tvTopTitle'");
        view = finder.findRequiredView(source,  R.id.tvCarType, "field 'tvCarType'");
        target.tvCarType = finder.castView(view,  R.id.tvCarType, "field 'tvCarType'");
        view = finder.findRequiredView(source,  R.id.tvStartPlace, "field 'tvStartPlace'");
        target.tvStartPlace = finder.castView(view,  R.id.tvStartPlace, "field 'tvStartPlace'");
        view = finder.findRequiredView(source,  R.id.tvCarNo, "field 'tvCarNo'");
        target.tvCarNo = finder.castView(view,  R.id.tvCarNo, "field 'tvCarNo'");
        view = finder.findRequiredView(source,  R.id.tvEndPlace, "field 'tvEndPlace'");
        target.tvEndPlace = finder.castView(view,  R.id.tvEndPlace, "field 'tvEndPlace'");
        view = finder.findRequiredView(source,  R.id.tvStartTime, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view,  R.id.tvStartTime, "field 'tvStartTime'");
        view = finder.findRequiredView(source,  R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view,  R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source,  R.id.tvDriveTime, "field 'tvDriveTime'");
        target.tvDriveTime = finder.castView(view,  R.id.tvDriveTime, "field 'tvDriveTime'");
        view = finder.findRequiredView(source,  R.id.tvkilometer, "field 'tvkilometer'");
        target.tvkilometer = finder.castView(view,  R.id.tvkilometer, "field 'tvkilometer'");
        view = finder.findRequiredView(source,  R.id.etTicketCount, "field 'etTicketCount'");
        target.etTicketCount = finder.castView(view,  R.id.etTicketCount, "field 'etTicketCount'");
        view = finder.findRequiredView(source,  R.id.etOnPlace, "field 'etOnPlace'");
        target.etOnPlace = finder.castView(view,  R.id.etOnPlace, "field 'etOnPlace'");
        view = finder.findRequiredView(source,  R.id.etDownPlace, "field 'etDownPlace'");
        target.etDownPlace = finder.castView(view,  R.id.etDownPlace, "field 'etDownPlace'");
        // isShowPayBtn is declared as a plain View, so it is stored without castView. The activity
        // only changes its visibility.
        view = finder.findRequiredView(source,  R.id.isShowPayBtn, "field 'isShowPayBtn'");
        target.isShowPayBtn = view;
        view = finder.findRequiredView(source,  R.id.tv_orderID, "field 'tvOrderID'");
        target.tvOrderID = finder.castView(view,  R.id.tv_orderID, "field 'tvOrderID'");
        view = finder.findRequiredView(source,  R.id.tv_order_time, "field 'tvOrderTime'");
        target.tvOrderTime = finder.castView(view,  R.id.tv_order_time, "field 'tvOrderTime'");
        view = finder.findRequiredView(source,  R.id.tv_actual_price, "field 'tvActualPrice'");
        target.tvActualPrice = finder.castView(view,  R.id.tv_actual_price, "field 'tvActualPrice'");
        view = finder.findRequiredView(source,  R.id.tv_order_price, "field 'tvOrderPrice'");
        target.tvOrderPrice = finder.castView(view,  R.id.tv_order_price, "field 'tvOrderPrice'");
        // Each clickable view gets its own DebouncingOnClickListener, which drops a repeat click
        // that arrives before the previous one is handled. Every listener forwards to the same
        // target.onClick, which tells the controls apart by view id.
        view = finder.findRequiredView(source,  R.id.imIsShowBack, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source,  R.id.btnBack, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        // btnChooseOrigin and btnChooseDestination are wired the same way, but onClick has no case
        // for their ids. Their clicks fall to its default branch and do nothing.
        view = finder.findRequiredView(source,  R.id.btnChooseOrigin, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source,  R.id.btnChooseDestination, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        // btnPay and btnUnSubscribe are required lookups as well, so the layout must contain them
        // whatever visibility isShowPayBtn has at the time.
        view = finder.findRequiredView(source,  R.id.btnPay, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source,  R.id.btnUnSubscribe, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      }

  /**
   * Nulls exactly the seventeen fields that bind assigned, in the same order. The six click
   * listeners stay attached to their views and still reference the target.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvCarType = null;
    target.tvStartPlace = null;
    target.tvCarNo = null;
    target.tvEndPlace = null;
    target.tvStartTime = null;
    target.tvPrice = null;
    target.tvDriveTime = null;
    target.tvkilometer = null;
    target.etTicketCount = null;
    target.etOnPlace = null;
    target.etDownPlace = null;
    target.isShowPayBtn = null;
    target.tvOrderID = null;
    target.tvOrderTime = null;
    target.tvActualPrice = null;
    target.tvOrderPrice = null;
  }
}

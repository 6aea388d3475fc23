/*
 * Connects TripDetailActivity to its layout for ButterKnife. bind looks up each annotated view id
 * in the source, stores the cast view in the matching activity field, and attaches click listeners
 * that forward to the activity's single onClick method. unbind clears those field references
 * again. TripDetailActivity calls ButterKnife.bind(this) right after setContentView, so every id
 * looked up here must already exist in activity_trip_detail. A missing id stops binding with an
 * error that quotes the field or method description string.
 */
package com.dw.bianmin.activity.travel.trip_old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class TripDetailActivity$$ViewBinder<T extends com.dw.bianmin.activity.travel.trip_old.TripDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the seventeen field lookups first and then the five click bindings. The source is the
   * object the views are searched in, here the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a layout without this id breaks at bind
    // time rather than on first use. The quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.layoutTripAfterSite, "field 'layoutTripAfterSite'");
    // castView converts the found view to the declared field type, here LinearLayout, and reports
    // the same description if the types do not match.
    target.layoutTripAfterSite = finder.castView(view, R.id.layoutTripAfterSite, "field 'layoutTripAfterSite'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvCarType, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tvCarType, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.tvStartPlace, "field 'tvStartPlace'");
    target.tvStartPlace = finder.castView(view, R.id.tvStartPlace, "field 'tvStartPlace'");
    view = finder.findRequiredView(source, R.id.tvEndPlace, "field 'tvEndPlace'");
    target.tvEndPlace = finder.castView(view, R.id.tvEndPlace, "field 'tvEndPlace'");
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tvticketCount, "field 'tvticketCount'");
    target.tvticketCount = finder.castView(view, R.id.tvticketCount, "field 'tvticketCount'");
    view = finder.findRequiredView(source, R.id.tvDriveTime, "field 'tvDriveTime'");
    target.tvDriveTime = finder.castView(view, R.id.tvDriveTime, "field 'tvDriveTime'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvkilometer, "field 'tvkilometer'");
    target.tvkilometer = finder.castView(view, R.id.tvkilometer, "field 'tvkilometer'");
    view = finder.findRequiredView(source, R.id.tvTripStartPlace, "field 'tvTripStartPlace'");
    target.tvTripStartPlace = finder.castView(view, R.id.tvTripStartPlace, "field 'tvTripStartPlace'");
    view = finder.findRequiredView(source, R.id.tvTripStartTime, "field 'tvTripStartTime'");
    target.tvTripStartTime = finder.castView(view, R.id.tvTripStartTime, "field 'tvTripStartTime'");
    view = finder.findRequiredView(source, R.id.tvTripEndPlace, "field 'tvTripEndPlace'");
    target.tvTripEndPlace = finder.castView(view, R.id.tvTripEndPlace, "field 'tvTripEndPlace'");
    view = finder.findRequiredView(source, R.id.tvTripEndTime, "field 'tvTripEndTime'");
    target.tvTripEndTime = finder.castView(view, R.id.tvTripEndTime, "field 'tvTripEndTime'");
    view = finder.findRequiredView(source, R.id.etTicketCount, "field 'etTicketCount'");
    target.etTicketCount = finder.castView(view, R.id.etTicketCount, "field 'etTicketCount'");
    view = finder.findRequiredView(source, R.id.etOnPlace, "field 'etOnPlace'");
    target.etOnPlace = finder.castView(view, R.id.etOnPlace, "field 'etOnPlace'");
    view = finder.findRequiredView(source, R.id.etDownPlace, "field 'etDownPlace'");
    target.etDownPlace = finder.castView(view, R.id.etDownPlace, "field 'etDownPlace'");
    // Views bound only for clicks are not stored in a field. The back image and the back button
    // both end in finish through onClick.
    view = finder.findRequiredView(source, R.id.imIsShowBack, "method 'onClick'");
    // DebouncingOnClickListener drops taps that arrive while a previous tap is still being
    // handled, so a quick double tap reaches onClick only once. This matters most for the order
    // button, which starts a network request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // onClick has no case for the origin and destination buttons, so taps on these two are
    // received but change nothing.
    view = finder.findRequiredView(source, R.id.btnChooseOrigin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnChooseDestination, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Taps on the order button lead to btnPlaceTheOrder, which validates the three inputs and
    // sends the order request.
    view = finder.findRequiredView(source, R.id.btnPlaceTheOrder, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Sets every bound field back to null so the activity no longer holds the views. The click
   * listeners set in bind are not removed here and stay on their views.
   */
  @Override public void unbind(T target) {
    target.layoutTripAfterSite = null;
    target.tvTopTitle = null;
    target.tvCarType = null;
    target.tvStartPlace = null;
    target.tvEndPlace = null;
    target.tvStartTime = null;
    target.tvticketCount = null;
    target.tvDriveTime = null;
    target.tvPrice = null;
    target.tvkilometer = null;
    target.tvTripStartPlace = null;
    target.tvTripStartTime = null;
    target.tvTripEndPlace = null;
    target.tvTripEndTime = null;
    target.etTicketCount = null;
    target.etOnPlace = null;
    target.etDownPlace = null;
  }
}

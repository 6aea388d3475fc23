/*
 * Connects TripOrderListDetailActivity's view fields to the views of its layout and sends seven
 * clickable views to the activity's single onClick(View) handler. bind looks up each id in source
 * through the Finder, casts the view to the field's declared type and assigns it on target. Five
 * of the bound views and two unbound ones also get a listener. unbind only clears the 21 field
 * references, so it belongs after bind and leaves the listeners on the views.
 */
package com.dw.bianmin.activity.travel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

/**
 * T is bounded by the activity class, so this binder serves it and any subclass, writing through
 * the package-visible fields declared there.
 */
public class TripOrderListDetailActivity$$ViewBinder<T extends TripOrderListDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the ids are searched in; each view is found, cast and assigned in a pair of
   * calls, and the local view is reused so a listener can be attached to the view just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no such id, and the quoted text names the field
    // in that message, so a renamed or removed layout id stops bind here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    // castView checks the view against the field's type; a layout view of another class makes bind
    // fail with the field name in the message.
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.im_logo, "field 'imLogo'");
    target.imLogo = finder.castView(view, R.id.im_logo, "field 'imLogo'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.im_sex, "field 'imSex'");
    target.imSex = finder.castView(view, R.id.im_sex, "field 'imSex'");
    view = finder.findRequiredView(source, R.id.tvCarNo, "field 'tvCarNo'");
    target.tvCarNo = finder.castView(view, R.id.tvCarNo, "field 'tvCarNo'");
    view = finder.findRequiredView(source, R.id.tvCarColor, "field 'tvCarColor'");
    target.tvCarColor = finder.castView(view, R.id.tvCarColor, "field 'tvCarColor'");
    view = finder.findRequiredView(source, R.id.tvUpCradAddress, "field 'tvUpCradAddress'");
    target.tvUpCradAddress = finder.castView(view, R.id.tvUpCradAddress, "field 'tvUpCradAddress'");
    view = finder.findRequiredView(source, R.id.tvEndCradAddress, "field 'tvEndCradAddress'");
    target.tvEndCradAddress = finder.castView(view, R.id.tvEndCradAddress, "field 'tvEndCradAddress'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tvOrderNo, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tvOrderDate, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tvOrderDate, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.btn_photo, "field 'btn_photo' and method 'onClick'");
    target.btn_photo = finder.castView(view, R.id.btn_photo, "field 'btn_photo'");
    // btn_photo's tap is forwarded to target.onClick, which tells it apart from the other six
    // views only by its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing base class calls doClick from its own onClick and drops further taps
        // until it re-enables clicks, so a quick double tap opens one dialog.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.btnTripGPS, "field 'btnTripGPS' and method 'onClick'");
    target.btnTripGPS = finder.castView(view, R.id.btnTripGPS, "field 'btnTripGPS'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btn_trip_for_phone, "field 'btn_trip_for_phone' and method 'onClick'");
    target.btn_trip_for_phone = finder.castView(view, R.id.btn_trip_for_phone, "field 'btn_trip_for_phone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    // btnTripStarts gets no listener here; the activity assigns one for each order status after
    // the detail loads.
    view = finder.findRequiredView(source, R.id.btnTripStarts, "field 'btnTripStarts'");
    target.btnTripStarts = finder.castView(view, R.id.btnTripStarts, "field 'btnTripStarts'");
    view = finder.findRequiredView(source, R.id.btnTripPhoto, "field 'btnTripPhoto' and method 'onClick'");
    target.btnTripPhoto = finder.castView(view, R.id.btnTripPhoto, "field 'btnTripPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btn_qrcode, "field 'btn_qrcode' and method 'onClick'");
    target.btn_qrcode = finder.castView(view, R.id.btn_qrcode, "field 'btn_qrcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.ll_trip_data, "field 'll_trip_data'");
    target.ll_trip_data = finder.castView(view, R.id.ll_trip_data, "field 'll_trip_data'");
    // The two back views only get a listener, with no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.imIsShowBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
  }

  /**
   * Clears each field bind set, dropping the activity's references to the views; listeners
   * attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.imLogo = null;
    target.tvName = null;
    target.imSex = null;
    target.tvCarNo = null;
    target.tvCarColor = null;
    target.tvUpCradAddress = null;
    target.tvEndCradAddress = null;
    target.tvDate = null;
    target.tvOrderNo = null;
    target.tvPrice = null;
    target.tvOrderStatus = null;
    target.tvOrderDate = null;
    target.btn_photo = null;
    target.tvRemark = null;
    target.btnTripGPS = null;
    target.btn_trip_for_phone = null;
    target.btnTripStarts = null;
    target.btnTripPhoto = null;
    target.btn_qrcode = null;
    target.ll_trip_data = null;
  }
}

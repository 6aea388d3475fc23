/*
 * Connects the add/edit shipping address screen to its layout: bind looks up each view by resource
 * id, casts it into the matching activity field and, for the area, GPS, submit and back views,
 * routes clicks into the activity's single onClick handler. unbind clears the fields that bind
 * set, so bind must run before the activity touches them.
 */
package com.dw.bianmin.activity.my.set;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

import me.evdanor.switchbutton.SwitchButton;

public class AddNewShippingAddressActivity$$ViewBinder<T extends com.dw.bianmin.activity.my.set.AddNewShippingAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, and castView does the same when the view has a different type, so layout changes
    // surface at bind time.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = (TextView) finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (EditText) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = (EditText) finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_postal_code, "field 'mTvPostalCode'");
    target.mTvPostalCode = (EditText) finder.castView(view, R.id.tv_postal_code, "field 'mTvPostalCode'");
    view = finder.findRequiredView(source, R.id.tv_at_area, "field 'mTvAtArea' and method 'onClick'");
    target.mTvAtArea = (TextView) finder.castView(view, R.id.tv_at_area, "field 'mTvAtArea'");
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not run onClick
    // twice; every bound click ends in the same onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_amap_gps_area, "field 'tvAmapGpsArea' and method 'onClick'");
    target.tvAmapGpsArea = (TextView) finder.castView(view, R.id.tv_amap_gps_area, "field 'tvAmapGpsArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail_area, "field 'mTvDetailArea'");
    target.mTvDetailArea = (EditText) finder.castView(view, R.id.tv_detail_area, "field 'mTvDetailArea'");
    view = finder.findRequiredView(source, R.id.switch_sys, "field 'mIsDefault'");
    target.mIsDefault = (SwitchButton) finder.castView(view, R.id.switch_sys, "field 'mIsDefault'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = (LinearLayout) finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.btn_new_shipping_addiess, "field 'mBtnNewShippingAddiess' and method 'onClick'");
    target.mBtnNewShippingAddiess = (Button) finder.castView(view, R.id.btn_new_shipping_addiess, "field 'mBtnNewShippingAddiess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button gets only a click listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvPostalCode = null;
    target.mTvAtArea = null;
    target.tvAmapGpsArea = null;
    target.mTvDetailArea = null;
    target.mIsDefault = null;
    target.linear = null;
    target.mBtnNewShippingAddiess = null;
  }
}

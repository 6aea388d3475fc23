/*
 * Connects the views of NewBusinessActivity's layout to the activity's fields and click handler,
 * and releases those fields again. bind looks up each required view by id in the source, casts it
 * to the field's type and stores it on the target. Five views (btnGetCode, btnRegion,
 * btnMerchantSettle, imIsShowBack, btnBack) also get a click listener that forwards to
 * target.onClick. unbind only clears the thirteen fields, so bind must run before the activity
 * reads any of them.
 */
package com.dw.bianmin.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class NewBusinessActivity$$ViewBinder<T extends com.dw.bianmin.activity.my.NewBusinessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in. Every lookup is required: if an id is absent
   * from the layout, findRequiredView fails with the quoted description naming the field or
   * method. A layout change that drops one of these ids therefore breaks bind at once, rather than
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so it must still hold the current view when a listener
    // is attached right after its cast.
    View view;
    view = finder.findRequiredView(source, R.id.radioOrdinary, "field 'radioOrdinary'");
    target.radioOrdinary = finder.castView(view, R.id.radioOrdinary, "field 'radioOrdinary'");
    view = finder.findRequiredView(source, R.id.radioBM, "field 'radioBM'");
    target.radioBM = finder.castView(view, R.id.radioBM, "field 'radioBM'");
    view = finder.findRequiredView(source, R.id.radioGroup1, "field 'radioGroup1'");
    target.radioGroup1 = finder.castView(view, R.id.radioGroup1, "field 'radioGroup1'");
    view = finder.findRequiredView(source, R.id.et_merchant_mobile, "field 'etMerchantMobile'");
    target.etMerchantMobile = finder.castView(view, R.id.et_merchant_mobile, "field 'etMerchantMobile'");
    view = finder.findRequiredView(source, R.id.et_merchant_code, "field 'etMerchantCode'");
    target.etMerchantCode = finder.castView(view, R.id.et_merchant_code, "field 'etMerchantCode'");
    view = finder.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = finder.castView(view, R.id.btnGetCode, "field 'btnGetCode'");
    // DebouncingOnClickListener drops a click that follows another too quickly; otherwise doClick
    // hands the view to target.onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_merchant_password, "field 'etMerchantPassword'");
    target.etMerchantPassword = finder.castView(view, R.id.et_merchant_password, "field 'etMerchantPassword'");
    view = finder.findRequiredView(source, R.id.et_merchant_again_password, "field 'etMerchantAgainPassword'");
    target.etMerchantAgainPassword = finder.castView(view, R.id.et_merchant_again_password, "field 'etMerchantAgainPassword'");
    view = finder.findRequiredView(source, R.id.et_merchant_name, "field 'etMerchantName'");
    target.etMerchantName = finder.castView(view, R.id.et_merchant_name, "field 'etMerchantName'");
    view = finder.findRequiredView(source, R.id.btn_region, "field 'btnRegion' and method 'onClick'");
    target.btnRegion = finder.castView(view, R.id.btn_region, "field 'btnRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_merchant_address, "field 'etMerchantAddress'");
    target.etMerchantAddress = finder.castView(view, R.id.et_merchant_address, "field 'etMerchantAddress'");
    view = finder.findRequiredView(source, R.id.btn_merchant_settle, "field 'btnMerchantSettle' and method 'onClick'");
    target.btnMerchantSettle = finder.castView(view, R.id.btn_merchant_settle, "field 'btnMerchantSettle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    // imIsShowBack and btnBack have no field and are looked up only to attach the listener, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.imIsShowBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each bound field to null so the activity no longer holds its views. Listeners set in bind
   * stay on the views, and reading a field after this call gives null.
   */
  @Override public void unbind(T target) {
    target.radioOrdinary = null;
    target.radioBM = null;
    target.radioGroup1 = null;
    target.etMerchantMobile = null;
    target.etMerchantCode = null;
    target.btnGetCode = null;
    target.etMerchantPassword = null;
    target.etMerchantAgainPassword = null;
    target.etMerchantName = null;
    target.btnRegion = null;
    target.etMerchantAddress = null;
    target.btnMerchantSettle = null;
    target.tvTopTitle = null;
  }
}

/*
 * Wires the views of RegisterActivity's layout into its fields and routes clicks on six of them to
 * the activity's single onClick method. bind must run after the layout is set, because it looks up
 * every view by resource id in the given source. unbind clears the same thirteen fields so the
 * activity no longer holds the views; the click listeners stay attached to the views themselves.
 */
package com.dw.bianmin.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class RegisterActivity$$ViewBinder<T extends com.dw.bianmin.activity.my.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is resolved in turn with findRequiredView, which reports the quoted field
   * description if the id is absent from the layout, and castView converts it to the declared
   * field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // btnBack is both a field and a click source, so the same found view gets a listener right
    // after the field is assigned.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap on
        // a button such as register does not send two requests.
        @Override public void doClick(
          View p0
        ) {
          // Every click listener forwards the clicked view itself, so onClick tells the buttons
          // apart by view id alone.
          target.onClick(p0);
        }
      });
    // Views named only as fields, such as the phone, code and password inputs, get no listener.
    view = finder.findRequiredView(source, R.id.edPhoneNum, "field 'edPhoneNum'");
    target.edPhoneNum = finder.castView(view, R.id.edPhoneNum, "field 'edPhoneNum'");
    view = finder.findRequiredView(source, R.id.edCodes, "field 'edCodes'");
    target.edCodes = finder.castView(view, R.id.edCodes, "field 'edCodes'");
    view = finder.findRequiredView(source, R.id.btnGatCodes, "field 'mBtnGatCodes' and method 'onClick'");
    target.mBtnGatCodes = finder.castView(view, R.id.btnGatCodes, "field 'mBtnGatCodes'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_regist_id, "field 'tvRegistId' and method 'onClick'");
    target.tvRegistId = finder.castView(view, R.id.tv_regist_id, "field 'tvRegistId'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edPassword, "field 'edPassword'");
    target.edPassword = finder.castView(view, R.id.edPassword, "field 'edPassword'");
    view = finder.findRequiredView(source, R.id.relativeLayout2, "field 'relativeLayout2'");
    target.relativeLayout2 = finder.castView(view, R.id.relativeLayout2, "field 'relativeLayout2'");
    view = finder.findRequiredView(source, R.id.btnRegisterPact, "field 'btnRegisterPact' and method 'onClick'");
    target.btnRegisterPact = finder.castView(view, R.id.btnRegisterPact, "field 'btnRegisterPact'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_register_01, "field 'linearRegister01'");
    target.linearRegister01 = finder.castView(view, R.id.linear_register_01, "field 'linearRegister01'");
    view = finder.findRequiredView(source, R.id.btnNowRegister, "field 'btnNowRegister' and method 'onClick'");
    target.btnNowRegister = finder.castView(view, R.id.btnNowRegister, "field 'btnNowRegister'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnPassWordIsTrue, "field 'btnPassWordIsTrue' and method 'onClick'");
    target.btnPassWordIsTrue = finder.castView(view, R.id.btnPassWordIsTrue, "field 'btnPassWordIsTrue'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    // tvInviteCode is read as plain text when registering, so it needs a field but no click
    // handling.
    view = finder.findRequiredView(source, R.id.tvInviteCode, "field 'tvInviteCode'");
    target.tvInviteCode = finder.castView(view, R.id.tvInviteCode, "field 'tvInviteCode'");
  }

  /**
   * All thirteen fields bound above are set to null here; this pairs with bind and leaves the
   * views and their listeners untouched.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.edPhoneNum = null;
    target.edCodes = null;
    target.mBtnGatCodes = null;
    target.tvRegistId = null;
    target.edPassword = null;
    target.relativeLayout2 = null;
    target.btnRegisterPact = null;
    target.linearRegister01 = null;
    target.btnNowRegister = null;
    target.btnPassWordIsTrue = null;
    target.mTvTopTitle = null;
    target.tvInviteCode = null;
  }
}

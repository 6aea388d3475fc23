/*
 * Connects RevisePasswordActivity's annotated fields to views in the hierarchy passed as source,
 * and routes its three tappable views to the activity's onClick. bind looks up each view by id,
 * casts it to the field's type and stores it. The get-code button gets both a field and a
 * listener, while btnBack and btnNowRegister only get listeners. unbind sets the stored fields
 * back to null but leaves the listeners attached.
 */
package com.dw.bianmin.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class RevisePasswordActivity$$ViewBinder<T extends RevisePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every bound id
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.edRevisePhoneNum, "field 'mEdRevisePhoneNum'");
    target.mEdRevisePhoneNum = finder.castView(view, R.id.edRevisePhoneNum, "field 'mEdRevisePhoneNum'");
    view = finder.findRequiredView(source, R.id.edReviseCodes, "field 'mEdReviseCodes'");
    target.mEdReviseCodes = finder.castView(view, R.id.edReviseCodes, "field 'mEdReviseCodes'");
    view = finder.findRequiredView(source, R.id.edRevisePassword, "field 'mEdRevisePassword'");
    target.mEdRevisePassword = finder.castView(view, R.id.edRevisePassword, "field 'mEdRevisePassword'");
    view = finder.findRequiredView(source, R.id.edReviseAgainPassword, "field 'mEdReviseAgainPassword'");
    target.mEdReviseAgainPassword = finder.castView(view, R.id.edReviseAgainPassword, "field 'mEdReviseAgainPassword'");
    view = finder.findRequiredView(source, R.id.btnGatCodes, "field 'mBtnGatCodes' and method 'onClick'");
    target.mBtnGatCodes = finder.castView(view, R.id.btnGatCodes, "field 'mBtnGatCodes'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it has
    // just handled, so a fast double tap on the get-code button is not passed on twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnNowRegister, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six view fields are cleared; the anonymous listeners still capture target until the
   * views themselves are released.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.mEdRevisePhoneNum = null;
    target.mEdReviseCodes = null;
    target.mEdRevisePassword = null;
    target.mEdReviseAgainPassword = null;
    target.mBtnGatCodes = null;
  }
}

/*
 * Wires LoginUserActivity's views when ButterKnife.bind runs. It looks up the two text fields and
 * the password-visibility icon and stores them in the activity's fields. It attaches a click
 * listener to seven views, and each listener forwards to the activity's single onClick, which then
 * branches on the view id. unbind clears only the three fields and leaves the listeners on the
 * views.
 */
package com.dw.bianmin.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class LoginUserActivity$$ViewBinder<T extends LoginUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error, so a removed or renamed view fails at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.et_logn_username, "field 'mEtUserName'");
    target.mEtUserName = finder.castView(view, R.id.et_logn_username, "field 'mEtUserName'");
    view = finder.findRequiredView(source, R.id.et_logn_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_logn_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.btnPassWordIsTrue, "field 'btnPassWordIsTrue' and method 'onClick'");
    target.btnPassWordIsTrue = finder.castView(view, R.id.btnPassWordIsTrue, "field 'btnPassWordIsTrue'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here on are bound only for clicks, so they get no field and unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRegistered, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_yes, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logn_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logn_weixing, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_revise_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtUserName = null;
    target.mEtPassword = null;
    target.btnPassWordIsTrue = null;
  }
}

/*
 * Generated binder that looks up the title, address list and confirm button in a
 * ChooseBmAddressActivity and stores them in its fields. It also routes clicks on the confirm and
 * back buttons through a debouncing listener to the activity's onClick, and unbind releases the
 * stored view references.
 */
package com.dw.bianmin.activity.bMinOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class ChooseBmAddressActivity$$ViewBinder<T extends ChooseBmAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.lv_Address, "field 'mLvAddress'");
    target.mLvAddress = finder.castView(view, R.id.lv_Address, "field 'mLvAddress'");
    // The same looked-up confirm button view is both stored in a field and given a click listener.
    view = finder.findRequiredView(source, R.id.btn_convert_yes, "field 'mBtnConvertYes' and method 'onClick'");
    target.mBtnConvertYes = finder.castView(view, R.id.btn_convert_yes, "field 'mBtnConvertYes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back button has no field and is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the three bound fields are cleared here, and the listeners are left on the views.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.mLvAddress = null;
    target.mBtnConvertYes = null;
  }
}

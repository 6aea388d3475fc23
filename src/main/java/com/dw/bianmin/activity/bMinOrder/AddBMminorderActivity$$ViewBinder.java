/*
 * Wires the AddBMminorderActivity layout to the activity's fields and click handling. bind looks
 * up each view by id in the source, casts it to the field's type and stores it on the target.
 * Seven clickable views get a DebouncingOnClickListener that forwards to the single
 * target.onClick, which then dispatches on the view id. unbind clears the fifteen view fields that
 * bind filled.
 */
package com.dw.bianmin.activity.bMinOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class AddBMminorderActivity$$ViewBinder<T extends AddBMminorderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails when its id is absent from the source, so a layout missing any of
   * these ids stops binding at that id. The quoted field or method text only feeds the failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.gvBminservice, "field 'gvBminservice'");
    target.gvBminservice = finder.castView(view, R.id.gvBminservice, "field 'gvBminservice'");
    view = finder.findRequiredView(source, R.id.tvNoteData, "field 'tvNoteData'");
    target.tvNoteData = finder.castView(view, R.id.tvNoteData, "field 'tvNoteData'");
    view = finder.findRequiredView(source, R.id.tv_choose_name, "field 'tv_choose_name'");
    target.tv_choose_name = finder.castView(view, R.id.tv_choose_name, "field 'tv_choose_name'");
    view = finder.findRequiredView(source, R.id.tv_choose_address, "field 'tv_choose_address'");
    target.tv_choose_address = finder.castView(view, R.id.tv_choose_address, "field 'tv_choose_address'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    // A view that has both a field and a handler is stored first and then given a listener.
    // DebouncingOnClickListener drops a click that follows another too quickly, so a quick double
    // tap reaches onClick only once.
    view = finder.findRequiredView(source, R.id.btnChooseTime, "field 'btnChooseTime' and method 'onClick'");
    target.btnChooseTime = finder.castView(view, R.id.btnChooseTime, "field 'btnChooseTime'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edAddNoteData, "field 'edAddNoteData'");
    target.edAddNoteData = finder.castView(view, R.id.edAddNoteData, "field 'edAddNoteData'");
    view = finder.findRequiredView(source, R.id.lv_Address, "field 'mLvAddress'");
    target.mLvAddress = finder.castView(view, R.id.lv_Address, "field 'mLvAddress'");
    view = finder.findRequiredView(source, R.id.btn_add_address, "field 'btn_add_address' and method 'onClick'");
    target.btn_add_address = finder.castView(view, R.id.btn_add_address, "field 'btn_add_address'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_choose_address1, "field 'btn_choose_address1' and method 'onClick'");
    target.btn_choose_address1 = finder.castView(view, R.id.btn_choose_address1, "field 'btn_choose_address1'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_choose_address, "field 'btn_choose_address' and method 'onClick'");
    target.btn_choose_address = finder.castView(view, R.id.btn_choose_address, "field 'btn_choose_address'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back arrow, the back button and the submit button are looked up only to attach the click
    // listener. The target has no field for them, so unbind has nothing to clear for these three.
    view = finder.findRequiredView(source, R.id.imIsShowBack, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmitOrderBM, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the field references are set to null. The listeners set in bind stay on their views and
   * still reach the target through the captured reference.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.gvBminservice = null;
    target.tvNoteData = null;
    target.tv_choose_name = null;
    target.tv_choose_address = null;
    target.scrollView = null;
    target.etName = null;
    target.etTel = null;
    target.etAddress = null;
    target.btnChooseTime = null;
    target.edAddNoteData = null;
    target.mLvAddress = null;
    target.btn_add_address = null;
    target.btn_choose_address1 = null;
    target.btn_choose_address = null;
  }
}

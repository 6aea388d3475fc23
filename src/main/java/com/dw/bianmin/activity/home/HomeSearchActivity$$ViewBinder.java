/*
 * Connects HomeSearchActivity to its layout. bind looks up eight views by id in source, casts each
 * to its field's declared type and stores it on target. It then hooks three views (btnHomeSearch,
 * btn_back, btn_clean_search) to target.onClick through debouncing listeners. unbind only clears
 * the eight fields, and the click listeners stay on the views. bind must run after the layout is
 * set, because every lookup is required.
 */
package com.dw.bianmin.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class HomeSearchActivity$$ViewBinder<T extends com.dw.bianmin.activity.home.HomeSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout lacking any of these ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.ed_home_search, "field 'mEdHomeSearch'");
    target.mEdHomeSearch = finder.castView(view, R.id.ed_home_search, "field 'mEdHomeSearch'");
    view = finder.findRequiredView(source, R.id.btnHomeSearch, "field 'mBtnHomeSearch' and method 'onClick'");
    target.mBtnHomeSearch = finder.castView(view, R.id.btnHomeSearch, "field 'mBtnHomeSearch'");
    // The search button is both stored in a field and made clickable. The debouncing wrapper
    // ignores further clicks until its re-enable post has run on the main thread, so a double tap
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_search_data, "field 'mLvSearchData'");
    target.mLvSearchData = finder.castView(view, R.id.lv_search_data, "field 'mLvSearchData'");
    view = finder.findRequiredView(source, R.id.original_layout, "field 'mLayoutOriginal'");
    target.mLayoutOriginal = finder.castView(view, R.id.original_layout, "field 'mLayoutOriginal'");
    view = finder.findRequiredView(source, R.id.gv_search, "field 'gvSearch'");
    target.gvSearch = finder.castView(view, R.id.gv_search, "field 'gvSearch'");
    view = finder.findRequiredView(source, R.id.lv_old_search, "field 'mGvOldSearch'");
    target.mGvOldSearch = finder.castView(view, R.id.lv_old_search, "field 'mGvOldSearch'");
    view = finder.findRequiredView(source, R.id.tv_old_search, "field 'tv_old_search'");
    target.tv_old_search = finder.castView(view, R.id.tv_old_search, "field 'tv_old_search'");
    view = finder.findRequiredView(source, R.id.tv_RMSS, "field 'tv_RMSS'");
    target.tv_RMSS = finder.castView(view, R.id.tv_RMSS, "field 'tv_RMSS'");
    // btn_back and btn_clean_search get no field. They are looked up only to route clicks, and
    // onClick tells the three clickable views apart by view id.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_clean_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEdHomeSearch = null;
    target.mBtnHomeSearch = null;
    target.mLvSearchData = null;
    target.mLayoutOriginal = null;
    target.gvSearch = null;
    target.mGvOldSearch = null;
    target.tv_old_search = null;
    target.tv_RMSS = null;
  }
}

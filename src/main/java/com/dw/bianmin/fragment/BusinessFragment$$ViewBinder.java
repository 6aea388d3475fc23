/*
 * Connects the fragment's annotated view fields and click handler to an inflated layout. bind
 * looks up each required view by ID, casts it into the matching target field, and gives four of
 * them a debouncing listener that forwards to target.onClick. unbind clears the same eight fields.
 */
package com.dw.bianmin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class BusinessFragment$$ViewBinder<T extends com.dw.bianmin.fragment.BusinessFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an ID is absent from source, and the quoted description names the
   * field in that error, so a layout lacking any of these eight IDs fails at bind time rather than
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap runs onClick once. All four listeners share one target method, which switches on
    // the view ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imIsShowBack, "field 'imIsShowBack'");
    target.imIsShowBack = finder.castView(view, R.id.imIsShowBack, "field 'imIsShowBack'");
    view = finder.findRequiredView(source, R.id.tvBusinessBianmin, "field 'mTvBusinessBianmin' and method 'onClick'");
    target.mTvBusinessBianmin = finder.castView(view, R.id.tvBusinessBianmin, "field 'mTvBusinessBianmin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvBusinesscircle, "field 'mTvBusinesscircle' and method 'onClick'");
    target.mTvBusinesscircle = finder.castView(view, R.id.tvBusinesscircle, "field 'mTvBusinesscircle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvBusinessXiaoliang, "field 'tvBusinessXiaoliang' and method 'onClick'");
    target.tvBusinessXiaoliang = finder.castView(view, R.id.tvBusinessXiaoliang, "field 'tvBusinessXiaoliang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_class_business, "field 'mLVClassBusiness'");
    target.mLVClassBusiness = finder.castView(view, R.id.lv_class_business, "field 'mLVClassBusiness'");
    view = finder.findRequiredView(source, R.id.lv_bianmain_more, "field 'mLvBianmainMore'");
    target.mLvBianmainMore = finder.castView(view, R.id.lv_bianmain_more, "field 'mLvBianmainMore'");
  }

  /**
   * Nulls every bound field so the fragment holds no view references while it keeps its cached
   * layout. bind must run again before any of these fields is read.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.btnBack = null;
    target.imIsShowBack = null;
    target.mTvBusinessBianmin = null;
    target.mTvBusinesscircle = null;
    target.tvBusinessXiaoliang = null;
    target.mLVClassBusiness = null;
    target.mLvBianmainMore = null;
  }
}

/*
 * Connects the views of the goods-detail layout to GoodDetailBMActivity's fields and sends their
 * clicks to its single onClick method. bind looks up each required view by resource id inside
 * source through the ButterKnife Finder, casts it to the field's type and stores it on the target.
 * Seven of the views also get a DebouncingOnClickListener that forwards to target.onClick. unbind
 * sets the same fifteen fields back to null, but it leaves the click listeners on the views.
 */
package com.dw.bianmin.activity.bMinOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class GoodDetailBMActivity$$ViewBinder<T extends com.dw.bianmin.activity.bMinOrder.GoodDetailBMActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called once per target, with source as the view tree to search. The quoted description names
   * the field or method that needed the view, so the error findRequiredView raises for an absent
   * id says which member failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The anonymous listeners read the clicked view from
    // their parameter and capture only the final target, so reassigning this local later does not
    // affect them.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tile, "field 'tvTile'");
    target.tvTile = finder.castView(view, R.id.tv_tile, "field 'tvTile'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tvBusinessName'");
    target.tvBusinessName = finder.castView(view, R.id.tv_business_name, "field 'tvBusinessName'");
    view = finder.findRequiredView(source, R.id.im_goodDetail, "field 'mImGoodDetail'");
    target.mImGoodDetail = finder.castView(view, R.id.im_goodDetail, "field 'mImGoodDetail'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView1'");
    target.scrollView1 = finder.castView(view, R.id.scrollView, "field 'scrollView1'");
    view = finder.findRequiredView(source, R.id.tv_good_detail_imageNum, "field 'tvGoodDetailImageNum'");
    target.tvGoodDetailImageNum = finder.castView(view, R.id.tv_good_detail_imageNum, "field 'tvGoodDetailImageNum'");
    // This id serves both a field and a click handler, so a single lookup covers both. The
    // description mentions both so that a missing view reports both users.
    view = finder.findRequiredView(source, R.id.im_goodDetail_all, "field 'imGoodDetailAll' and method 'onClick'");
    target.imGoodDetailAll = finder.castView(view, R.id.im_goodDetail_all, "field 'imGoodDetailAll'");
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // re-enabled on the next main-thread pass, so a quick double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_good_detail_image, "field 'rlGoodDetailImage'");
    target.rlGoodDetailImage = finder.castView(view, R.id.rl_good_detail_image, "field 'rlGoodDetailImage'");
    view = finder.findRequiredView(source, R.id.tvBMName, "field 'tvBMName'");
    target.tvBMName = finder.castView(view, R.id.tvBMName, "field 'tvBMName'");
    view = finder.findRequiredView(source, R.id.tvBMMobile, "field 'tvBMMobile'");
    target.tvBMMobile = finder.castView(view, R.id.tvBMMobile, "field 'tvBMMobile'");
    view = finder.findRequiredView(source, R.id.tv_good_detail_stores_busine_time, "field 'tv_good_detail_stores_busine_time'");
    target.tv_good_detail_stores_busine_time = finder.castView(view, R.id.tv_good_detail_stores_busine_time, "field 'tv_good_detail_stores_busine_time'");
    view = finder.findRequiredView(source, R.id.im_bm_good_detail_souchan, "field 'imBmGoodDetailSouchan'");
    target.imBmGoodDetailSouchan = finder.castView(view, R.id.im_bm_good_detail_souchan, "field 'imBmGoodDetailSouchan'");
    view = finder.findRequiredView(source, R.id.tv_good_detail_souchan, "field 'tvGoodDetailSouchan'");
    target.tvGoodDetailSouchan = finder.castView(view, R.id.tv_good_detail_souchan, "field 'tvGoodDetailSouchan'");
    view = finder.findRequiredView(source, R.id.tv_good_detail_store_area_name, "field 'tvGoodDetailStoreAreaName' and method 'onClick'");
    target.tvGoodDetailStoreAreaName = finder.castView(view, R.id.tv_good_detail_store_area_name, "field 'tvGoodDetailStoreAreaName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gvBminservice, "field 'gvBminservice'");
    target.gvBminservice = finder.castView(view, R.id.gvBminservice, "field 'gvBminservice'");
    // From here on, the ids are only click sources with no matching field. That is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_fenxian, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_is_shouchan, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_good_detail_call, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_yuyue, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_back_activity, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the fields that bind assigned, letting the views be released while the target
   * lives on. Any field read after this call gets null.
   */
  @Override public void unbind(T target) {
    target.tvTile = null;
    target.tvContent = null;
    target.tvBusinessName = null;
    target.mImGoodDetail = null;
    target.scrollView1 = null;
    target.tvGoodDetailImageNum = null;
    target.imGoodDetailAll = null;
    target.rlGoodDetailImage = null;
    target.tvBMName = null;
    target.tvBMMobile = null;
    target.tv_good_detail_stores_busine_time = null;
    target.imBmGoodDetailSouchan = null;
    target.tvGoodDetailSouchan = null;
    target.tvGoodDetailStoreAreaName = null;
    target.gvBminservice = null;
  }
}

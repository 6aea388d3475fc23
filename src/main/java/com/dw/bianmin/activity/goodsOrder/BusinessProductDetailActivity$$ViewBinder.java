/*
 * Binds BusinessProductDetailActivity's annotated view fields and its one onClick handler to views
 * found under source. bind looks up each id through the ButterKnife Finder, casts the view to the
 * field's declared type and stores it on target. It then attaches debouncing click listeners that
 * forward to target.onClick for seven ids. unbind nulls the same fields. Every lookup is a
 * required one, so bind must only run once the layout holding all these ids is in place.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;
import com.dw.bianmin.ui.customviews.CustomViewListView;

/**
 * The type bound lets one binder serve the activity or a subclass of it, since only the activity's
 * package-visible fields are written.
 */
public class BusinessProductDetailActivity$$ViewBinder<T extends BusinessProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree the finder searches. The quoted description passed with
   * each lookup only names the field or method in the error raised when that id is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView fails with an error naming the field if the id
    // is not found. castView then checks the view against the field's type, so a widget-type
    // change in the layout fails here, at bind time.
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mTvOldPrice'");
    target.mTvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'mTvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_now_price, "field 'mTvNowPrice'");
    target.mTvNowPrice = finder.castView(view, R.id.tv_now_price, "field 'mTvNowPrice'");
    view = finder.findRequiredView(source, R.id.lv_business_pinglun, "field 'mLvBusinessPinglun'");
    target.mLvBusinessPinglun = finder.castView(view, R.id.lv_business_pinglun, "field 'mLvBusinessPinglun'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_good_detail_imageNum, "field 'mTVGoodDetailImageNum'");
    target.mTVGoodDetailImageNum = finder.castView(view, R.id.tv_good_detail_imageNum, "field 'mTVGoodDetailImageNum'");
    view = finder.findRequiredView(source, R.id.im_goodDetail, "field 'mImProductGoodDetail'");
    target.mImProductGoodDetail = finder.castView(view, R.id.im_goodDetail, "field 'mImProductGoodDetail'");
    view = finder.findRequiredView(source, R.id.tvSales, "field 'mTvSales'");
    target.mTvSales = finder.castView(view, R.id.tvSales, "field 'mTvSales'");
    view = finder.findRequiredView(source, R.id.evaluationRatingBar, "field 'mRBEvaluation'");
    target.mRBEvaluation = finder.castView(view, R.id.evaluationRatingBar, "field 'mRBEvaluation'");
    view = finder.findRequiredView(source, R.id.tvEffectiveTime, "field 'mTvEffectiveTime'");
    target.mTvEffectiveTime = finder.castView(view, R.id.tvEffectiveTime, "field 'mTvEffectiveTime'");
    view = finder.findRequiredView(source, R.id.tvUseTime, "field 'mTvUseTime'");
    target.mTvUseTime = finder.castView(view, R.id.tvUseTime, "field 'mTvUseTime'");
    view = finder.findRequiredView(source, R.id.tvRules, "field 'mTvRules'");
    target.mTvRules = finder.castView(view, R.id.tvRules, "field 'mTvRules'");
    view = finder.findRequiredView(source, R.id.tv_business_totalComment, "field 'mTvBusinessTotalComment'");
    target.mTvBusinessTotalComment = finder.castView(view, R.id.tv_business_totalComment, "field 'mTvBusinessTotalComment'");
    view = finder.findRequiredView(source, R.id.tv_business_store_name, "field 'mTvBusinessStoreName'");
    target.mTvBusinessStoreName = finder.castView(view, R.id.tv_business_store_name, "field 'mTvBusinessStoreName'");
    view = finder.findRequiredView(source, R.id.tv_business_store_address, "field 'mTvBusinessStoreAddress'");
    target.mTvBusinessStoreAddress = finder.castView(view, R.id.tv_business_store_address, "field 'mTvBusinessStoreAddress'");
    view = finder.findRequiredView(source, R.id.tv_business_store_distance, "field 'mTvBusinessStoreDistance'");
    target.mTvBusinessStoreDistance = finder.castView(view, R.id.tv_business_store_distance, "field 'mTvBusinessStoreDistance'");
    view = finder.findRequiredView(source, R.id.tv_business_all_pingjia, "field 'mTvBusinessAllPingjia'");
    target.mTvBusinessAllPingjia = finder.castView(view, R.id.tv_business_all_pingjia, "field 'mTvBusinessAllPingjia'");
    view = finder.findRequiredView(source, R.id.tv_business_pinglun_Num, "field 'tv_business_pinglun_Num'");
    target.tv_business_pinglun_Num = finder.castView(view, R.id.tv_business_pinglun_Num, "field 'tv_business_pinglun_Num'");
    // This id is both a stored field and a click target, so its description names both. It is kept
    // as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.layout_business_pinglun, "field 'layout_business_pinglun' and method 'onClick'");
    target.layout_business_pinglun = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click from any
    // of its listeners is still being handled. Rapid taps on two of these views in the same frame
    // therefore produce only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every click target routes to the single target.onClick, which tells them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customViewScrollView1, "field 'businessViewScrollView'");
    target.businessViewScrollView = finder.castView(view, R.id.customViewScrollView1, "field 'businessViewScrollView'");
    // Ids bound only for 'method onClick' get no field; the view is referenced only long enough to
    // attach its listener.
    view = finder.findRequiredView(source, R.id.btnNowBay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_goodDetail_all, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_business_lookAll_Pinlun, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGPS, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnIsCall, "method 'onClick'");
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
   * unbind clears exactly the nineteen fields assigned in bind. The click listeners stay on their
   * views and still hold target.
   */
  @Override public void unbind(T target) {
    target.mTvOldPrice = null;
    target.mTvNowPrice = null;
    target.mLvBusinessPinglun = null;
    target.tvTopTitle = null;
    target.mTVGoodDetailImageNum = null;
    target.mImProductGoodDetail = null;
    target.mTvSales = null;
    target.mRBEvaluation = null;
    target.mTvEffectiveTime = null;
    target.mTvUseTime = null;
    target.mTvRules = null;
    target.mTvBusinessTotalComment = null;
    target.mTvBusinessStoreName = null;
    target.mTvBusinessStoreAddress = null;
    target.mTvBusinessStoreDistance = null;
    target.mTvBusinessAllPingjia = null;
    target.tv_business_pinglun_Num = null;
    target.layout_business_pinglun = null;
    target.businessViewScrollView = null;
  }
}

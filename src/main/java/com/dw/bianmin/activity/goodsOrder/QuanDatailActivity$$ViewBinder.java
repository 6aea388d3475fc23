/*
 * Wires QuanDatailActivity's annotated view fields and its click handler to the inflated layout.
 * bind looks up each required view by resource id, casts it to the field's declared type and
 * stores it on the target. unbind clears the same fields afterwards. The receive button and the
 * back button both forward clicks to the target's single onClick, which tells them apart by view
 * id. bind has to run after the activity's content view is set, because ButterKnife's
 * findRequiredView fails when a view id is absent from the layout.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuanDatailActivity$$ViewBinder<T extends QuanDatailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls repeats the pattern used for every field below. The quoted description is
    // only used in the failure message, so it names the field that could not be found or cast.
    view = (View) finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = (TextView) finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = (View) finder.findRequiredView(source, R.id.im_quan_logo, "field 'mImQuanLogo'");
    target.mImQuanLogo = (CircleImageView) finder.castView(view, R.id.im_quan_logo, "field 'mImQuanLogo'");
    view = (View) finder.findRequiredView(source, R.id.tv_quan_name, "field 'mTvQuanName'");
    target.mTvQuanName = (TextView) finder.castView(view, R.id.tv_quan_name, "field 'mTvQuanName'");
    view = (View) finder.findRequiredView(source, R.id.tv_merchants_name, "field 'mTvMerchantsName'");
    target.mTvMerchantsName = (TextView) finder.castView(view, R.id.tv_merchants_name, "field 'mTvMerchantsName'");
    view = (View) finder.findRequiredView(source, R.id.tv_quan_price, "field 'tvQuanPrice'");
    target.tvQuanPrice = (TextView) finder.castView(view, R.id.tv_quan_price, "field 'tvQuanPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_quan_title, "field 'tvQuanTitle'");
    target.tvQuanTitle = (TextView) finder.castView(view, R.id.tv_quan_title, "field 'tvQuanTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_beginTime, "field 'mTvBeginTime'");
    target.mTvBeginTime = (TextView) finder.castView(view, R.id.tv_beginTime, "field 'mTvBeginTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_quan_titile, "field 'mTvQuanTitile'");
    target.mTvQuanTitile = (TextView) finder.castView(view, R.id.tv_quan_titile, "field 'mTvQuanTitile'");
    view = (View) finder.findRequiredView(source, R.id.tv_endTime, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_endTime, "field 'mTvEndTime'");
    view = (View) finder.findRequiredView(source, R.id.im_couponType, "field 'mImCouponType'");
    target.mImCouponType = (ImageView) finder.castView(view, R.id.im_couponType, "field 'mImCouponType'");
    // The description names both the field and the method, because this one view serves as a field
    // and also gets a click listener.
    view = (View) finder.findRequiredView(source, R.id.btn_Receive, "field 'mBtnReceive' and method 'onClick'");
    target.mBtnReceive = (Button) finder.castView(view, R.id.btn_Receive, "field 'mBtnReceive'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled. This keeps a quick double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back button is looked up only to attach the listener. No field receives it, so unbind
    // has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eleven bound fields are nulled. The click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.mImQuanLogo = null;
    target.mTvQuanName = null;
    target.mTvMerchantsName = null;
    target.tvQuanPrice = null;
    target.tvQuanTitle = null;
    target.mTvBeginTime = null;
    target.mTvQuanTitile = null;
    target.mTvEndTime = null;
    target.mImCouponType = null;
    target.mBtnReceive = null;
  }
}

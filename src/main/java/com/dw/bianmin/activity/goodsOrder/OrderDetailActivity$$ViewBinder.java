/*
 * Connects the order detail activity to its layout. bind looks up each view by id in the given
 * source, casts it to its field's type and stores it on the activity. It also gives five views a
 * debouncing click listener that forwards to the activity's onClick(View). Three of those five
 * (back, GPS and call) have no field and are looked up only for the click. unbind clears the 25
 * view fields that bind set, so bind must run before any of those fields is read.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

/**
 * T is the order detail activity or a subclass, so the field writes and the onClick calls below
 * compile directly against it.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is not found in source, and castView throws when the view's
   * class does not fit the field. A layout missing any of these ids, or using the wrong widget
   * type, therefore fails here at bind time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method in the error raised for a missing or mismatched
    // view.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.im_order_detail_logo, "field 'mImOrderDetailLogo'");
    target.mImOrderDetailLogo = finder.castView(view, R.id.im_order_detail_logo, "field 'mImOrderDetailLogo'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_name, "field 'mTvOrderDetailName'");
    target.mTvOrderDetailName = finder.castView(view, R.id.tv_order_detail_name, "field 'mTvOrderDetailName'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_title, "field 'mTvOrderDetailTitle'");
    target.mTvOrderDetailTitle = finder.castView(view, R.id.tv_order_detail_title, "field 'mTvOrderDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_price, "field 'mTvOrderDetailPrice'");
    target.mTvOrderDetailPrice = finder.castView(view, R.id.tv_order_detail_price, "field 'mTvOrderDetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_AllPay_price, "field 'mTvOrderDetailAllPayPrice'");
    target.mTvOrderDetailAllPayPrice = finder.castView(view, R.id.tv_order_detail_AllPay_price, "field 'mTvOrderDetailAllPayPrice'");
    view = finder.findRequiredView(source, R.id.order_detail_quan_time, "field 'mTvOrderDetailQuanTime'");
    target.mTvOrderDetailQuanTime = finder.castView(view, R.id.order_detail_quan_time, "field 'mTvOrderDetailQuanTime'");
    view = finder.findRequiredView(source, R.id.order_detail_quan_name, "field 'orderDetailQuanName'");
    target.orderDetailQuanName = finder.castView(view, R.id.order_detail_quan_name, "field 'orderDetailQuanName'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_comments, "field 'mTvOrderDetailComments'");
    target.mTvOrderDetailComments = finder.castView(view, R.id.tv_order_detail_comments, "field 'mTvOrderDetailComments'");
    view = finder.findRequiredView(source, R.id.tv_business_store_name, "field 'mTvBusinessStoreName'");
    target.mTvBusinessStoreName = finder.castView(view, R.id.tv_business_store_name, "field 'mTvBusinessStoreName'");
    view = finder.findRequiredView(source, R.id.tv_business_store_address, "field 'mTvBusinessStoreAddress'");
    target.mTvBusinessStoreAddress = finder.castView(view, R.id.tv_business_store_address, "field 'mTvBusinessStoreAddress'");
    view = finder.findRequiredView(source, R.id.tv_business_store_distance, "field 'mTvBusinessStoreDistance'");
    target.mTvBusinessStoreDistance = finder.castView(view, R.id.tv_business_store_distance, "field 'mTvBusinessStoreDistance'");
    view = finder.findRequiredView(source, R.id.tv_taocan_fendian, "field 'tvTaocanFendian'");
    target.tvTaocanFendian = finder.castView(view, R.id.tv_taocan_fendian, "field 'tvTaocanFendian'");
    view = finder.findRequiredView(source, R.id.btn_business_lookAll_Pinlun, "field 'btnBusinessLookAllPinlun'");
    target.btnBusinessLookAllPinlun = finder.castView(view, R.id.btn_business_lookAll_Pinlun, "field 'btnBusinessLookAllPinlun'");
    view = finder.findRequiredView(source, R.id.btn_type, "field 'mBtnType'");
    target.mBtnType = finder.castView(view, R.id.btn_type, "field 'mBtnType'");
    view = finder.findRequiredView(source, R.id.lv_coupon_num_show, "field 'lvCouponNumShow'");
    target.lvCouponNumShow = finder.castView(view, R.id.lv_coupon_num_show, "field 'lvCouponNumShow'");
    // The pay button is both stored and wired to onClick here; refreshUI later replaces this
    // listener on the same button for unpaid orders.
    view = finder.findRequiredView(source, R.id.btn_now_bay, "field 'btnNowBay' and method 'onClick'");
    target.btnNowBay = finder.castView(view, R.id.btn_now_bay, "field 'btnNowBay'");
    // The debouncing listener drops further clicks on bound views until its posted re-enable runs,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderID, "field 'tvOrderID'");
    target.tvOrderID = finder.castView(view, R.id.tv_orderID, "field 'tvOrderID'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_coupon_data, "field 'tvOrderCouponData'");
    target.tvOrderCouponData = finder.castView(view, R.id.tv_order_coupon_data, "field 'tvOrderCouponData'");
    view = finder.findRequiredView(source, R.id.layout_id_bay, "field 'layoutIdBay'");
    target.layoutIdBay = finder.castView(view, R.id.layout_id_bay, "field 'layoutIdBay'");
    // The refund-detail row is wired here, but refreshUI decides when it is made visible.
    view = finder.findRequiredView(source, R.id.layout_refund_detail, "field 'layoutRefundDetail' and method 'onClick'");
    target.layoutRefundDetail = finder.castView(view, R.id.layout_refund_detail, "field 'layoutRefundDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshScrollView, "field 'refreshScrollView'");
    target.refreshScrollView = finder.castView(view, R.id.refreshScrollView, "field 'refreshScrollView'");
    // Click-only bindings look up the view but keep no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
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
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views and still reference the
   * activity through their closures.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.mImOrderDetailLogo = null;
    target.mTvOrderDetailName = null;
    target.mTvOrderDetailTitle = null;
    target.mTvOrderDetailPrice = null;
    target.mTvOrderDetailAllPayPrice = null;
    target.mTvOrderDetailQuanTime = null;
    target.orderDetailQuanName = null;
    target.mTvOrderDetailComments = null;
    target.mTvBusinessStoreName = null;
    target.mTvBusinessStoreAddress = null;
    target.mTvBusinessStoreDistance = null;
    target.tvTaocanFendian = null;
    target.btnBusinessLookAllPinlun = null;
    target.mBtnType = null;
    target.lvCouponNumShow = null;
    target.btnNowBay = null;
    target.tvOrderID = null;
    target.tvOrderTime = null;
    target.tvOrderNum = null;
    target.tvOrderPrice = null;
    target.tvOrderCouponData = null;
    target.layoutIdBay = null;
    target.layoutRefundDetail = null;
    target.refreshScrollView = null;
  }
}

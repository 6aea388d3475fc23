/*
 * Connects OrderSuccessctivity's QR image, title, back button, order name, order detail button and
 * detail list into the activity's fields by resource id. Each lookup is a required one, so a
 * layout without any of these ids fails at bind time. The back button and the order detail button
 * both get debounced listeners that pass the clicked view to target.onClick(View), which switches
 * on the view id. unbind nulls all six fields and leaves both listeners in place.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;
import com.dw.bianmin.ui.customviews.CustomViewListView;

public class OrderSuccessctivity$$ViewBinder<T extends OrderSuccessctivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qrcode_image, "field 'mQRCodeImage'");
    target.mQRCodeImage = finder.castView(view, R.id.qrcode_image, "field 'mQRCodeImage'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    // This button's clicks reach the same onClick as the back button, and only the view id decides
    // what happens there.
    view = finder.findRequiredView(source, R.id.btn_order_detail, "field 'btnOrderDetail' and method 'onClick'");
    target.btnOrderDetail = finder.castView(view, R.id.btn_order_detail, "field 'btnOrderDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_order_success_detail, "field 'lvOrderSuccessDetail'");
    target.lvOrderSuccessDetail = finder.castView(view, R.id.lv_order_success_detail, "field 'lvOrderSuccessDetail'");
  }

  @Override public void unbind(T target) {
    target.mQRCodeImage = null;
    target.tvTopTitle = null;
    target.btnBack = null;
    target.tvOrderName = null;
    target.btnOrderDetail = null;
    target.lvOrderSuccessDetail = null;
  }
}

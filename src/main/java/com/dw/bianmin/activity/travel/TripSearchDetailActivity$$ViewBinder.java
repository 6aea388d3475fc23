/*
 * Binds the trip-detail screen's views and clicks to a TripSearchDetailActivity with ButterKnife,
 * so the activity never calls findViewById itself. bind must run once the layout is set: it fills
 * sixteen view fields on the target and routes four clickable ids to target.onClick through
 * DebouncingOnClickListener, which filters rapid repeated clicks. unbind clears those same fields
 * afterwards. The activity's package-private fields let this same-package class assign them
 * directly.
 */
package com.dw.bianmin.activity.travel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class TripSearchDetailActivity$$ViewBinder<T extends TripSearchDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing from source. castView
    // then casts the view to the field's declared type before it is assigned.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.im_logo, "field 'imLogo'");
    target.imLogo = finder.castView(view, R.id.im_logo, "field 'imLogo'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvCarNo, "field 'tvCarNo'");
    target.tvCarNo = finder.castView(view, R.id.tvCarNo, "field 'tvCarNo'");
    // btnGatCodes fills a field and also gets a click handler, which is why its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.btnGatCodes, "field 'mBtnGatCodes' and method 'onClick'");
    target.mBtnGatCodes = finder.castView(view, R.id.btnGatCodes, "field 'mBtnGatCodes'");
    // The anonymous listener captures target, which is why bind declares that parameter final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCarColor, "field 'tvCarColor'");
    target.tvCarColor = finder.castView(view, R.id.tvCarColor, "field 'tvCarColor'");
    view = finder.findRequiredView(source, R.id.tvUpCradAddress, "field 'tvUpCradAddress'");
    target.tvUpCradAddress = finder.castView(view, R.id.tvUpCradAddress, "field 'tvUpCradAddress'");
    view = finder.findRequiredView(source, R.id.tvEndCradAddress, "field 'tvEndCradAddress'");
    target.tvEndCradAddress = finder.castView(view, R.id.tvEndCradAddress, "field 'tvEndCradAddress'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.edCodes, "field 'edCodes'");
    target.edCodes = finder.castView(view, R.id.edCodes, "field 'edCodes'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.im_sex, "field 'im_sex'");
    target.im_sex = finder.castView(view, R.id.im_sex, "field 'im_sex'");
    view = finder.findRequiredView(source, R.id.layout_trip_data, "field 'layout_trip_data'");
    target.layout_trip_data = finder.castView(view, R.id.layout_trip_data, "field 'layout_trip_data'");
    // The last three ids get no field. They only forward debounced clicks to the same onClick,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.imIsShowBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAddOrder, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the sixteen fields that bind set, dropping the references to the views. The
   * click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.imLogo = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvCarNo = null;
    target.mBtnGatCodes = null;
    target.tvCarColor = null;
    target.tvUpCradAddress = null;
    target.tvEndCradAddress = null;
    target.tvPrice = null;
    target.et_name = null;
    target.et_tel = null;
    target.edCodes = null;
    target.et_remark = null;
    target.im_sex = null;
    target.layout_trip_data = null;
  }
}

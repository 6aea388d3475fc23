/*
 * Connects ImageGoodDetailActivity's views by resource id. It finds the photo pager and two text
 * views, then casts each one into the matching field on the target. It also attaches a debounced
 * click listener to the back button that calls target.onClick(). unbind nulls only the three
 * fields and leaves the click listener attached.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class ImageGoodDetailActivity$$ViewBinder<T extends ImageGoodDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dtetailPhotoPager, "field 'mImageDetailPaget'");
    target.mImageDetailPaget = finder.castView(view, R.id.dtetailPhotoPager, "field 'mImageDetailPaget'");
    view = finder.findRequiredView(source, R.id.TVGoodDeatilPhotoItem, "field 'TVGoodDeatilPhotoItem'");
    target.TVGoodDeatilPhotoItem = finder.castView(view, R.id.TVGoodDeatilPhotoItem, "field 'TVGoodDeatilPhotoItem'");
    view = finder.findRequiredView(source, R.id.TVGoodDeatilPhotoName, "field 'TVGoodDeatilPhotoName'");
    target.TVGoodDeatilPhotoName = finder.castView(view, R.id.TVGoodDeatilPhotoName, "field 'TVGoodDeatilPhotoName'");
    // The back button is looked up only so the listener can be attached, and no field holds it.
    // That is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mImageDetailPaget = null;
    target.TVGoodDeatilPhotoItem = null;
    target.TVGoodDeatilPhotoName = null;
  }
}

/*
 * Connects AboutUsActivity's title, logo, version label and two introduction text views to the
 * views in source. It also puts a click listener on the back button that calls the activity's
 * no-argument onClick. Each view is found by id and cast into its field; the back button is only
 * looked up so it can get the listener, and no field keeps it. unbind then nulls the five fields.
 */
package com.dw.bianmin.activity.my.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class AboutUsActivity$$ViewBinder<T extends com.dw.bianmin.activity.my.set.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.im_AboutUs_Logo, "field 'imAboutUsLogo'");
    target.imAboutUsLogo = finder.castView(view, R.id.im_AboutUs_Logo, "field 'imAboutUsLogo'");
    view = finder.findRequiredView(source, R.id.tv_AboutUs_version, "field 'tvAboutUsVersion'");
    target.tvAboutUsVersion = finder.castView(view, R.id.tv_AboutUs_version, "field 'tvAboutUsVersion'");
    view = finder.findRequiredView(source, R.id.tv_AboutUs_jianjie, "field 'tvAboutUsJianjie'");
    target.tvAboutUsJianjie = finder.castView(view, R.id.tv_AboutUs_jianjie, "field 'tvAboutUsJianjie'");
    view = finder.findRequiredView(source, R.id.tv_AboutUs_jianjie_neirong, "field 'tvAboutUsJianjieNeirong'");
    target.tvAboutUsJianjieNeirong = finder.castView(view, R.id.tv_AboutUs_jianjie_neirong, "field 'tvAboutUsJianjieNeirong'");
    // The back button has no field in the activity, so the view is fetched only to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // onClick takes no View here because the activity's handler declares no parameter.
        target.onClick();
      }
    });
  }

  /**
   * The back button's listener stays on the view after unbind, since only the bound fields are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.imAboutUsLogo = null;
    target.tvAboutUsVersion = null;
    target.tvAboutUsJianjie = null;
    target.tvAboutUsJianjieNeirong = null;
  }
}

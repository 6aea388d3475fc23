/*
 * Connects SetActivity's widgets and click handlers to the views found through a ButterKnife
 * Finder. Each required view is looked up by resource id and cast into the matching field of the
 * target. Clickable rows also get a DebouncingOnClickListener that forwards to the single
 * target.onClick, which tells the views apart by id. bind must run before the activity touches
 * these fields. unbind only nulls the ten fields and leaves the click listeners on the views.
 */
package com.dw.bianmin.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

/**
 * Generated binder for SetActivity; the generic bound lets bind write the package-private fields
 * of any SetActivity subclass directly.
 */
public class SetActivity$$ViewBinder<T extends com.dw.bianmin.activity.my.SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description in its message when the id is absent from
    // the layout, so a layout edit that drops a row breaks binding at startup rather than later.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    // The debouncing wrapper drops a second click that arrives before the first one has been
    // handled, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields such as the title and the status labels are bound without a listener; the local view
    // variable is simply reused for each lookup.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.rl_Site_shipping_address, "field 'mRlAddress' and method 'onClick'");
    target.mRlAddress = finder.castView(view, R.id.rl_Site_shipping_address, "field 'mRlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Site_weixin, "field 'mRlWeixin' and method 'onClick'");
    target.mRlWeixin = finder.castView(view, R.id.rl_Site_weixin, "field 'mRlWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Site_qq, "field 'mRlQQ' and method 'onClick'");
    target.mRlQQ = finder.castView(view, R.id.rl_Site_qq, "field 'mRlQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Site_invitation, "field 'rlSiteInviation' and method 'onClick'");
    target.rlSiteInviation = finder.castView(view, R.id.rl_Site_invitation, "field 'rlSiteInviation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_VersionCode, "field 'mTvVersionCode'");
    target.mTvVersionCode = finder.castView(view, R.id.tv_VersionCode, "field 'mTvVersionCode'");
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'mTvBindWeixin'");
    target.mTvBindWeixin = finder.castView(view, R.id.tv_weixin, "field 'mTvBindWeixin'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'mTvBindQQ'");
    target.mTvBindQQ = finder.castView(view, R.id.tv_qq, "field 'mTvBindQQ'");
    view = finder.findRequiredView(source, R.id.tv_cache_num, "field 'tvCacheNum'");
    target.tvCacheNum = finder.castView(view, R.id.tv_cache_num, "field 'tvCacheNum'");
    // These five ids only get a click listener and no field, because the activity never needs to
    // hold a reference to them.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Site_CleenCaching, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Site_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Site_AboutUs, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Version_Update, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are cleared here; ids bound for clicks alone have nothing
    // to release.
    target.btnExit = null;
    target.mTvTopTitle = null;
    target.mRlAddress = null;
    target.mRlWeixin = null;
    target.mRlQQ = null;
    target.rlSiteInviation = null;
    target.mTvVersionCode = null;
    target.mTvBindWeixin = null;
    target.mTvBindQQ = null;
    target.tvCacheNum = null;
  }
}

/*
 * Binds each of the six view fields of ActiveInfoActivity to a view in its layout, and routes
 * clicks on the two back controls to the activity's onClick. bind looks up each id through the
 * Finder and stores the cast view on the target. It attaches a listener to each clickable view
 * before the shared local variable is reused. unbind clears the same fields.
 */
package com.dw.bianmin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshScrollView;

public class ActiveInfoActivity$$ViewBinder<T extends com.dw.bianmin.activity.ActiveInfoActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
		target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
		// The message names both the field and the method, so a missing view reports both bindings
		// that depend on it.
		view = finder.findRequiredView(source, R.id.imIsShowBack, "field 'imIsShowBack' and method 'onClick'");
		target.imIsShowBack = finder.castView(view, R.id.imIsShowBack, "field 'imIsShowBack'");
		// The listener must be set now, while view still holds this lookup, because the next
		// lookup overwrites view.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
		target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.imActiveInfoLogo, "field 'imActiveInfoLogo'");
		target.imActiveInfoLogo = finder.castView(view, R.id.imActiveInfoLogo, "field 'imActiveInfoLogo'");
		view = finder.findRequiredView(source, R.id.lvActiveInfo, "field 'lvActiveInfo'");
		target.lvActiveInfo = finder.castView(view, R.id.lvActiveInfo, "field 'lvActiveInfo'");
		view = finder.findRequiredView(source, R.id.refreshActiveInfoScrollview, "field 'refreshActiveInfoScrollview'");
		target.refreshActiveInfoScrollview = finder.castView(view, R.id.refreshActiveInfoScrollview, "field 'refreshActiveInfoScrollview'");
	}

	@Override
	public void unbind(T target) {
		target.tvTopTitle = null;
		target.imIsShowBack = null;
		target.btnBack = null;
		target.imActiveInfoLogo = null;
		target.lvActiveInfo = null;
		target.refreshActiveInfoScrollview = null;
	}
}

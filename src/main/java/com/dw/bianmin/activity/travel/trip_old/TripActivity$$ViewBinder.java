/*
 * Wires TripActivity's layout to its fields and click handler. bind looks up each required view in
 * the source and casts it into the matching field of the target. It then attaches debounced
 * listeners that all forward to target.onClick, which picks the action by view id. unbind nulls
 * the same eight fields so the activity no longer holds those views. bind must run after the
 * layout is inflated, because findRequiredView fails when an id is absent.
 */
package com.dw.bianmin.activity.travel.trip_old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class TripActivity$$ViewBinder<T extends TripActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only feeds the error message raised when the view is missing;
        // castView uses it the same way when the view's type does not match the field.
        view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
        target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
        view = finder.findRequiredView(source, R.id.tvOrigin, "field 'tvOrigin'");
        target.tvOrigin = finder.castView(view, R.id.tvOrigin, "field 'tvOrigin'");
        view = finder.findRequiredView(source, R.id.tvDestination, "field 'tvDestination'");
        target.tvDestination = finder.castView(view, R.id.tvDestination, "field 'tvDestination'");
        // tvStartTime is both a field and a click source, so the one looked-up view is stored and
        // also given a listener; a tap reaches onClick and opens the date choice.
        view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field 'tvStartTime'");
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being dispatched, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvNowTime, "field 'tvNowTime'");
        target.tvNowTime = finder.castView(view, R.id.tvNowTime, "field 'tvNowTime'");
        view = finder.findRequiredView(source, R.id.tvWeek, "field 'tvWeek'");
        target.tvWeek = finder.castView(view, R.id.tvWeek, "field 'tvWeek'");
        view = finder.findRequiredView(source, R.id.linear_chuxing, "field 'linearChuxing'");
        target.linearChuxing = finder.castView(view, R.id.linear_chuxing, "field 'linearChuxing'");
        view = finder.findRequiredView(source, R.id.lvSearchRecord, "field 'lvSearchRecord'");
        target.lvSearchRecord = finder.castView(view, R.id.lvSearchRecord, "field 'lvSearchRecord'");
        // This and the next four views are click sources only, with no field, so they get a
        // listener but nothing on the target is assigned.
        view = finder.findRequiredView(source, R.id.imIsShowBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_addTrip, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnChooseOrigin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnChooseDestination, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listeners set in bind stay on their views.
        target.mTvTopTitle = null;
        target.tvOrigin = null;
        target.tvDestination = null;
        target.tvStartTime = null;
        target.tvNowTime = null;
        target.tvWeek = null;
        target.linearChuxing = null;
        target.lvSearchRecord = null;
    }
}

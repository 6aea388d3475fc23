/*
 * Connects the order-detail layout to BMOrderDetailActivity. bind looks up each required view in
 * source by id and casts it into the matching package-visible field of the target. For four ids it
 * also installs a debouncing listener that forwards the clicked view to target.onClick. unbind
 * clears the same eighteen fields. bind must run after the layout is in place, because every
 * lookup is required.
 */
package com.dw.bianmin.activity.bMinOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

/**
 * The type parameter lets any subclass of the activity reuse this binder, and the finder decides
 * how views are looked up in source.
 */
public class BMOrderDetailActivity$$ViewBinder<T extends BMOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted description
        // names the field in that error. A layout missing any of these ids therefore fails at bind
        // time, not later through a null field.
        view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
        // castView converts the found view to the field's declared type, so a layout view of an
        // incompatible class also fails here with the same description.
        target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
        view = finder.findRequiredView(source, R.id.tvBMBusinessName, "field 'tvBMBusinessName'");
        target.tvBMBusinessName = finder.castView(view, R.id.tvBMBusinessName, "field 'tvBMBusinessName'");
        view = finder.findRequiredView(source, R.id.imBMBusinessLogo, "field 'imBMBusinessLogo'");
        target.imBMBusinessLogo = finder.castView(view, R.id.imBMBusinessLogo, "field 'imBMBusinessLogo'");
        view = finder.findRequiredView(source, R.id.tvBMBusinessTile, "field 'tvBMBusinessTile'");
        target.tvBMBusinessTile = finder.castView(view, R.id.tvBMBusinessTile, "field 'tvBMBusinessTile'");
        view = finder.findRequiredView(source, R.id.tvBMBusinessState, "field 'tvBMBusinessState'");
        target.tvBMBusinessState = finder.castView(view, R.id.tvBMBusinessState, "field 'tvBMBusinessState'");
        view = finder.findRequiredView(source, R.id.tvBMBusinessStateTitle, "field 'tvBMBusinessStateTitle'");
        target.tvBMBusinessStateTitle = finder.castView(view, R.id.tvBMBusinessStateTitle, "field 'tvBMBusinessStateTitle'");
        view = finder.findRequiredView(source, R.id.gvBminservice, "field 'gvBminservice'");
        target.gvBminservice = finder.castView(view, R.id.gvBminservice, "field 'gvBminservice'");
        view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etName = finder.castView(view, R.id.etName, "field 'etName'");
        view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
        target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
        view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.btnChooseTime, "field 'btnChooseTime'");
        target.btnChooseTime = finder.castView(view, R.id.btnChooseTime, "field 'btnChooseTime'");
        view = finder.findRequiredView(source, R.id.tvNoteData, "field 'tvNoteData'");
        target.tvNoteData = finder.castView(view, R.id.tvNoteData, "field 'tvNoteData'");
        // btnReminder is both a field and a click target. This listener only lasts until the
        // activity's changeUI replaces it through setOnClickListener, and onClick has no branch
        // for this id anyway.
        view = finder.findRequiredView(source, R.id.btnReminder, "field 'btnReminder' and method 'onClick'");
        target.btnReminder = finder.castView(view, R.id.btnReminder, "field 'btnReminder'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, then calls
        // doClick, which hands the clicked view to target.onClick so the id switch there can route
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
        target.btnPay = finder.castView(view, R.id.btnPay, "field 'btnPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_orderID, "field 'tvOrderID'");
        target.tvOrderID = finder.castView(view, R.id.tv_orderID, "field 'tvOrderID'");
        view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
        target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
        view = finder.findRequiredView(source, R.id.tv_actual_price, "field 'tvActualPrice'");
        target.tvActualPrice = finder.castView(view, R.id.tv_actual_price, "field 'tvActualPrice'");
        view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
        target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
        // The back controls get a click listener but no field, which is why unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.imIsShowBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; listeners installed in bind stay attached to the
     * views.
     */
    @Override public void unbind(T target) {
        target.tvTopTitle = null;
        target.tvBMBusinessName = null;
        target.imBMBusinessLogo = null;
        target.tvBMBusinessTile = null;
        target.tvBMBusinessState = null;
        target.tvBMBusinessStateTitle = null;
        target.gvBminservice = null;
        target.etName = null;
        target.etTel = null;
        target.etAddress = null;
        target.btnChooseTime = null;
        target.tvNoteData = null;
        target.btnReminder = null;
        target.btnPay = null;
        target.tvOrderID = null;
        target.tvOrderTime = null;
        target.tvActualPrice = null;
        target.tvOrderPrice = null;
    }
}

/*
 * Binds the choose-time screen's views to AddBMminorderChooseTimeActivity and sends all their
 * clicks to the activity's onClick. The date field, the two time-slot fields and the confirm
 * button are stored on the target and given listeners. The back icon and the back button only get
 * listeners and are never stored, so unbind has nothing of theirs to clear. Every view is looked
 * up as required, so a layout missing any of these ids fails during bind.
 */
package com.dw.bianmin.activity.bMinOrder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class AddBMminorderChooseTimeActivity$$ViewBinder<T extends  AddBMminorderChooseTimeActivity > implements ButterKnife.ViewBinder<T> {
    public AddBMminorderChooseTimeActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.tv_top_title, "field \'tvTopTitle\'");
        target.tvTopTitle = (TextView)finder.castView(view, R.id.tv_top_title, "field \'tvTopTitle\'");
        // The date and time-slot views are TextViews that act as tappable pickers, so each one
        // gets a click listener as well as a field.
        view = (View)finder.findRequiredView(source, R.id.etTimeDay, "field \'etTimeDay\' and method \'onClick\'");
        target.etTimeDay = (TextView)finder.castView(view, R.id.etTimeDay, "field \'etTimeDay\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_view) {
                target.onClick(p_view);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.etOnStartDay, "field \'etOnStartDay\' and method \'onClick\'");
        target.etOnStartDay = (TextView)finder.castView(view, R.id.etOnStartDay, "field \'etOnStartDay\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_view) {
                target.onClick(p_view);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.etOnEndDay, "field \'etOnEndDay\' and method \'onClick\'");
        target.etOnEndDay = (TextView)finder.castView(view, R.id.etOnEndDay, "field \'etOnEndDay\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_view) {
                target.onClick(p_view);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.btnDetermineTime, "field \'btnDetermineTime\' and method \'onClick\'");
        target.btnDetermineTime = (Button)finder.castView(view, R.id.btnDetermineTime, "field \'btnDetermineTime\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_view) {
                target.onClick(p_view);
            }
        });
        ((View)finder.findRequiredView(source, R.id.imIsShowBack, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_view) {
                target.onClick(p_view);
            }
        });
        ((View)finder.findRequiredView(source, R.id.btnBack, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_view) {
                target.onClick(p_view);
            }
        });
    }

    /**
     * Clears only the five stored fields; the listeners set in bind stay on their views.
     */
    public void unbind(T target) {
        target.tvTopTitle = null;
        target.etTimeDay = null;
        target.etOnStartDay = null;
        target.etOnEndDay = null;
        target.btnDetermineTime = null;
    }
}

/*
 * Binds the wallet screen's views to WalletActivity's fields and routes their clicks to its
 * onClick. bind looks up each view by id in the source, casts it to the field's type and stores it
 * on the target. The back icon, the back button and the register button also get a click listener
 * that forwards to target.onClick. unbind clears the same fields, so the fields are only usable
 * between the two calls.
 */
package com.dw.bianmin.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

public class WalletActivity$$ViewBinder<T extends  WalletActivity > implements ButterKnife.ViewBinder<T> {
    public WalletActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with a message naming the field if the layout has no view with
        // this id, so the field is not left null.
        View view = (View)finder.findRequiredView(source, R.id.tv_top_title, "field \'tvTopTitle\'");
        target.tvTopTitle = (TextView)finder.castView(view, R.id.tv_top_title, "field \'tvTopTitle\'");
        View view1 = (View)finder.findRequiredView(source, R.id.imIsShowBack, "field \'imIsShowBack\' and method \'onClick\'");
        target.imIsShowBack = (ImageView)finder.castView(view1, R.id.imIsShowBack, "field \'imIsShowBack\'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, then hands the view on so onClick can switch on its id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_view) {
                target.onClick(p_view);
            }
        });
        view1 = (View)finder.findRequiredView(source, R.id.btnBack, "field \'btnBack\' and method \'onClick\'");
        target.btnBack = (ImageView)finder.castView(view1, R.id.btnBack, "field \'btnBack\'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_view) {
                target.onClick(p_view);
            }
        });
        view1 = (View)finder.findRequiredView(source, R.id.btnIsRegister, "field \'btnIsRegister\' and method \'onClick\'");
        target.btnIsRegister = (Button)finder.castView(view1, R.id.btnIsRegister, "field \'btnIsRegister\'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_view) {
                target.onClick(p_view);
            }
        });
        view1 = (View)finder.findRequiredView(source, R.id.webview, "field \'mWebview\'");
        target.mWebview = (WebView)finder.castView(view1, R.id.webview, "field \'mWebview\'");
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on their views.
     */
    public void unbind(T target) {
        target.tvTopTitle = null;
        target.imIsShowBack = null;
        target.btnBack = null;
        target.btnIsRegister = null;
        target.mWebview = null;
    }
}

/*
 * Connects the views of a MyFragment's layout to the fragment's fields and routes taps on them to
 * its single onClick method. bind looks up each id in the source through the Finder, stores ten of
 * the views into the target's fields, and gives twenty views a DebouncingOnClickListener that
 * forwards to target.onClick. A view can be stored in a field, wired for clicks, or both. bind
 * must run after the layout exists, because every lookup is a required one. unbind later clears
 * only the ten fields; the listeners stay on the views.
 */
package com.dw.bianmin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

/**
 * The type parameter accepts MyFragment or any subclass, so the same binder serves both, since it
 * only touches members declared on MyFragment.
 */
public class MyFragment$$ViewBinder<T extends com.dw.bianmin.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for every lookup, because each view is needed only until it is
        // stored or given its listener.
        View view;
        // findRequiredView throws if the id is absent from the source, and the quoted description
        // names the field in that error, so a layout missing any of these ids fails at bind time
        // rather than later.
        view = finder.findRequiredView(source, R.id.rl_MyHead_UnLogin_no, "field 'rlMyHeadUnLoginNo'");
        // castView casts to the field's declared type, inferred from this assignment; a view of
        // another class fails here with the same description.
        target.rlMyHeadUnLoginNo = finder.castView(view, R.id.rl_MyHead_UnLogin_no, "field 'rlMyHeadUnLoginNo'");
        view = finder.findRequiredView(source, R.id.rl_MyHead_Login_ok, "field 'rlMyHeadLoginOk'");
        target.rlMyHeadLoginOk = finder.castView(view, R.id.rl_MyHead_Login_ok, "field 'rlMyHeadLoginOk'");
        view = finder.findRequiredView(source, R.id.btnAwaitPaymentNum, "field 'mTvAwaitPaymentNum'");
        target.mTvAwaitPaymentNum = finder.castView(view, R.id.btnAwaitPaymentNum, "field 'mTvAwaitPaymentNum'");
        view = finder.findRequiredView(source, R.id.btnAwaitUseNum, "field 'mTvAwaitUseNum'");
        target.mTvAwaitUseNum = finder.castView(view, R.id.btnAwaitUseNum, "field 'mTvAwaitUseNum'");
        view = finder.findRequiredView(source, R.id.btnAwaitAppraiseNum, "field 'mTvAwaitAppraiseNum'");
        target.mTvAwaitAppraiseNum = finder.castView(view, R.id.btnAwaitAppraiseNum, "field 'mTvAwaitAppraiseNum'");
        view = finder.findRequiredView(source, R.id.icon_my_shouhou_Num, "field 'mTvmy_shouhou_Num'");
        target.mTvmy_shouhou_Num = finder.castView(view, R.id.icon_my_shouhou_Num, "field 'mTvmy_shouhou_Num'");
        // The description names both the field and the method because this view is stored and also
        // wired for clicks.
        view = finder.findRequiredView(source, R.id.tv_login_userName, "field 'mTvLoginUserName' and method 'onClick'");
        target.mTvLoginUserName = finder.castView(view, R.id.tv_login_userName, "field 'mTvLoginUserName'");
        // DebouncingOnClickListener ignores further clicks that arrive before the pending one has
        // been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged so onClick can tell the sources
                // apart by id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_Login_teble, "field 'mTvLoginTebke' and method 'onClick'");
        target.mTvLoginTebke = finder.castView(view, R.id.tv_Login_teble, "field 'mTvLoginTebke'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imLogin, "field 'mImLogin' and method 'onClick'");
        target.mImLogin = finder.castView(view, R.id.imLogin, "field 'mImLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onClick'");
        target.btnSignIn = finder.castView(view, R.id.btn_sign_in, "field 'btnSignIn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, views are only wired for clicks and no field keeps a reference to them.
        view = finder.findRequiredView(source, R.id.myHeadLogin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnBianminOrder, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnChuxingOrder, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // initUI also calls setOnClickListener on this view, and a view holds one click listener,
        // so whichever call runs last decides whether clicks on it are debounced.
        view = finder.findRequiredView(source, R.id.rl_My_New_Business, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnMyAllOrder, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnAwaitPayment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnAwaitUse, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnAwaitAppraise, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnRefund, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnMyCollect, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnMyCoupon, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnMyIntegral, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnRecommend, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnContact, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.im_My_Site, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imUnLogin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the ten fields set in bind. The views and their click listeners are left as
     * they are.
     */
    @Override
    public void unbind(T target) {
        target.rlMyHeadUnLoginNo = null;
        target.rlMyHeadLoginOk = null;
        target.mTvAwaitPaymentNum = null;
        target.mTvAwaitUseNum = null;
        target.mTvAwaitAppraiseNum = null;
        target.mTvmy_shouhou_Num = null;
        target.mTvLoginUserName = null;
        target.mTvLoginTebke = null;
        target.mImLogin = null;
        target.btnSignIn = null;
    }
}

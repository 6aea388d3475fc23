/*
 * Wires the payment confirmation screen's views to its fields and its buttons to one click
 * handler. bind looks up each view by resource ID in the source through the Finder, casts it to
 * the field's type and stores it on the target. It then attaches a debounced listener to five
 * buttons, each forwarding to the target's onClick. unbind clears the view fields again but leaves
 * the button listeners in place. bind has to run before the target reads any of these fields,
 * since they are null until then.
 */
package com.dw.bianmin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;

/**
 * The bound T lets one binder serve the activity or any subclass, writing straight into its
 * package-visible view fields.
 */
public class TripConfirmPayActivity$$ViewBinder<T extends TripConfirmPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the ID is not in the inflated
        // layout, so every view listed here must exist there; the string names the field for that
        // error.
        view = finder.findRequiredView(source, R.id.tv_top_title,"field 'tvTopTitle'");
        // castView converts the found view to the field's declared type, reusing the same
        // description if the types do not match.
        target.tvTopTitle = finder.castView(view, R.id.tv_top_title,"field 'tvTopTitle'");
        view = finder.findRequiredView(source, R.id.tv_prompt,"field 'tv_prompt'");
        target.tv_prompt= finder.castView(view, R.id.tv_prompt,"field 'tv_prompt'");
        view = finder.findRequiredView(source, R.id.imLeftTitle,"field 'imLeftTitle'");
        target.imLeftTitle= finder.castView(view, R.id.imLeftTitle,"field 'imLeftTitle'");
        view = finder.findRequiredView(source, R.id.iv_pay_num,"field 'iv_pay_num'");
        target.iv_pay_num= finder.castView(view, R.id.iv_pay_num,"field 'iv_pay_num'");
        view = finder.findRequiredView(source, R.id.imIsShowBack,"field 'imIsShowBack'");
        target.imIsShowBack= finder.castView(view, R.id.imIsShowBack,"field 'imIsShowBack'");

        // Trip detail labels that initUI fills from the order passed in the intent.
        view = finder.findRequiredView(source, R.id.tvCarType,"field 'tvCarType'");
        target.tvCarType= finder.castView(view, R.id.tvCarType,"field 'tvCarType'");
        view = finder.findRequiredView(source, R.id.tvOrderNo,"field 'tvOrderNo'");
        target.tvOrderNo= finder.castView(view, R.id.tvOrderNo,"field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tvTripTimeDay,"field 'tvTripTimeDay'");
        target.tvTripTimeDay= finder.castView(view, R.id.tvTripTimeDay,"field 'tvTripTimeDay'");
        view = finder.findRequiredView(source, R.id.tvStartPlace,"field 'tvStartPlace'");
        target.tvStartPlace= finder.castView(view, R.id.tvStartPlace,"field 'tvStartPlace'");
        view = finder.findRequiredView(source, R.id.tvStartTime,"field 'tvStartTime'");
        target.tvStartTime= finder.castView(view, R.id.tvStartTime,"field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tvEndTime,"field 'tvEndTime'");
        target.tvEndTime= finder.castView(view, R.id.tvEndTime,"field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.tvCarNo,"field 'tvCarNo'");
        target.tvCarNo= finder.castView(view, R.id.tvCarNo,"field 'tvCarNo'");
        view = finder.findRequiredView(source, R.id.tvEndPlace,"field 'tvEndPlace'");
        target.tvEndPlace= finder.castView(view, R.id.tvEndPlace,"field 'tvEndPlace'");


        // Payment method icons and the tick marks that refreshPayUI shows or hides to mark the
        // chosen method.
        view = finder.findRequiredView(source, R.id.im_confirm_alipay,"field 'imConfirmAlipay'");
        target.imConfirmAlipay= finder.castView(view, R.id.im_confirm_alipay,"field 'imConfirmAlipay'");
        view = finder.findRequiredView(source, R.id.im_is_select_alipay,"field 'imIsSelectAlipay'");
        target.imIsSelectAlipay= finder.castView(view, R.id.im_is_select_alipay,"field 'imIsSelectAlipay'");
        view = finder.findRequiredView(source, R.id.im_confirm_weixingpay,"field 'imConfirmWeixingpay'");
        target.imConfirmWeixingpay= finder.castView(view, R.id.im_confirm_weixingpay,"field 'imConfirmWeixingpay'");
        view = finder.findRequiredView(source, R.id.im_is_select_weixinpay,"field 'imIsSelectWeixinpay'");
        target.imIsSelectWeixinpay= finder.castView(view, R.id.im_is_select_weixinpay,"field 'imIsSelectWeixinpay'");
        view = finder.findRequiredView(source, R.id.im_confirmLineDownpay,"field 'imConfirmLineDownpay'");
        target.imConfirmLineDownpay= finder.castView(view, R.id.im_confirmLineDownpay,"field 'imConfirmLineDownpay'");
        view = finder.findRequiredView(source, R.id.imIsSelectLineDownpay,"field 'imIsSelectLineDownpay'");
        target.imIsSelectLineDownpay= finder.castView(view, R.id.imIsSelectLineDownpay,"field 'imIsSelectLineDownpay'");

        // Buttons are looked up only to attach a listener, so no field is stored; here the
        // description names the handler method instead of a field.
        view = finder.findRequiredView(source, R.id.btnBack,
                "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap on
        // btn_now_pay from sending two pay requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five buttons share this one target method, which tells them apart by view
                // ID.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_aliPay,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnLineDownPay,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_weixinPay,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_now_pay,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Nulls each of the 19 fields that bind assigned, releasing the activity's references to those
     * views; any later read of them gets null.
     */
    @Override
    public void unbind(T target) {
        target.tvTopTitle = null;
        target.tv_prompt = null;
        target.imLeftTitle = null;
        target.iv_pay_num = null;
        target.imIsShowBack = null;
        target.tvCarType = null;
        target.tvOrderNo = null;
        target.tvTripTimeDay = null;
        target.tvStartPlace = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvCarNo = null;
        target.tvEndPlace = null;
        target.imConfirmAlipay= null;
        target.imIsSelectAlipay= null;
        target.imConfirmWeixingpay= null;
        target.imIsSelectWeixinpay= null;
        target.imConfirmLineDownpay= null;
        target.imIsSelectLineDownpay= null;


    }
}

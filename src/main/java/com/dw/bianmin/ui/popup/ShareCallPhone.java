package com.dw.bianmin.ui.popup;

import android.app.Activity;
import android.view.View;

import com.dw.bianmin.R;

/**
 * Full-screen call chooser: 商家热线 (btnCallSJKF), 平台客服 (btnCallPTKF) and 取消 (btnON) at the
 * bottom of a dimmed screen. All three go to the given listener; a tap on the dimmed area closes
 * the popup.
 */
public class ShareCallPhone extends FullScreenPopup {

    private final View btnCallPTKF;

    public ShareCallPhone(Activity activity, View.OnClickListener itemsOnClick) {
        super(activity, R.layout.popup_call_phone);
        contentView.findViewById(R.id.btnCallSJKF).setOnClickListener(itemsOnClick);
        btnCallPTKF = contentView.findViewById(R.id.btnCallPTKF);
        btnCallPTKF.setOnClickListener(itemsOnClick);
        contentView.findViewById(R.id.btnON).setOnClickListener(itemsOnClick);
    }

    /** Shows or hides the 平台客服 button (View.VISIBLE / View.GONE). */
    public void setbtnCallPTKFVisibility(int visibility) {
        btnCallPTKF.setVisibility(visibility);
    }
}

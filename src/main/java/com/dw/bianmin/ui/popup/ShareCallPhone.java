package com.dw.bianmin.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dw.bianmin.R;

/**
 * Full-screen call chooser: 商家热线 (btnCallSJKF), 平台客服 (btnCallPTKF) and 取消 (btnON) at the
 * bottom of a dimmed screen. All three go to the given listener; a tap on the dimmed area closes
 * the popup.
 * <p>
 * It wraps a PopupWindow rather than extending it, so showAtLocation(findViewById(..), ..) has
 * a single candidate.
 */
public class ShareCallPhone {

    private final PopupWindow popupWindow;
    private final View btnCallPTKF;

    public ShareCallPhone(Activity activity, View.OnClickListener itemsOnClick) {
        View contentView = activity.getLayoutInflater().inflate(R.layout.popup_call_phone, null);
        contentView.findViewById(R.id.btnCallSJKF).setOnClickListener(itemsOnClick);
        btnCallPTKF = contentView.findViewById(R.id.btnCallPTKF);
        btnCallPTKF.setOnClickListener(itemsOnClick);
        contentView.findViewById(R.id.btnON).setOnClickListener(itemsOnClick);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /** Shows or hides the 平台客服 button (View.VISIBLE / View.GONE). */
    public void setbtnCallPTKFVisibility(int visibility) {
        btnCallPTKF.setVisibility(visibility);
    }
}

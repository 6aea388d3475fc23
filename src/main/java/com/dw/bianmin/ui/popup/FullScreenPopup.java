package com.dw.bianmin.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * What the popups share: a layout over the whole, dimmed screen that a tap on the dimmed area
 * closes. It wraps a PopupWindow rather than extending it, so showAtLocation(findViewById(..), ..)
 * has a single candidate.
 */
abstract class FullScreenPopup {

    protected final View contentView;
    private final PopupWindow popupWindow;
    private final View.OnClickListener close = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    FullScreenPopup(Activity activity, int layoutId) {
        contentView = activity.getLayoutInflater().inflate(layoutId, null);
        contentView.setOnClickListener(close);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /** Makes the view of the layout close the popup when tapped. */
    protected void closeOn(int viewId) {
        contentView.findViewById(viewId).setOnClickListener(close);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}

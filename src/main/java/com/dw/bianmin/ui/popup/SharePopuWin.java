package com.dw.bianmin.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dw.bianmin.R;

/**
 * Full-screen share chooser: WeChat friend, WeChat Moments, QQ and QZone buttons at the bottom of
 * a dimmed screen. A tap on one of the four goes to the given listener (view ids
 * btn_share_weixinhaoyou, btn_share_pengyouquan, btn_share_qq, btn_share_qqkongjian), which
 * dismisses the popup itself; 取消 or a tap on the dimmed area closes it.
 * <p>
 * It wraps a PopupWindow rather than extending it, so showAtLocation(findViewById(..), ..) has
 * a single candidate.
 */
public class SharePopuWin {

    private final PopupWindow popupWindow;

    public SharePopuWin(Activity activity, View.OnClickListener itemsOnClick) {
        View contentView = activity.getLayoutInflater().inflate(R.layout.popup_share, null);
        contentView.findViewById(R.id.btn_share_weixinhaoyou).setOnClickListener(itemsOnClick);
        contentView.findViewById(R.id.btn_share_pengyouquan).setOnClickListener(itemsOnClick);
        contentView.findViewById(R.id.btn_share_qq).setOnClickListener(itemsOnClick);
        contentView.findViewById(R.id.btn_share_qqkongjian).setOnClickListener(itemsOnClick);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        contentView.findViewById(R.id.btn_share_cancel).setOnClickListener(close);
        contentView.setOnClickListener(close);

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
}

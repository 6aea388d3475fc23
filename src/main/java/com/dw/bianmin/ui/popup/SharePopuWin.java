package com.dw.bianmin.ui.popup;

import android.app.Activity;
import android.view.View;

import com.dw.bianmin.R;

/**
 * Full-screen share chooser: WeChat friend, WeChat Moments, QQ and QZone buttons at the bottom of
 * a dimmed screen. A tap on one of the four goes to the given listener (view ids
 * btn_share_weixinhaoyou, btn_share_pengyouquan, btn_share_qq, btn_share_qqkongjian), which
 * dismisses the popup itself; 取消 or a tap on the dimmed area closes it.
 */
public class SharePopuWin extends FullScreenPopup {

    public SharePopuWin(Activity activity, View.OnClickListener itemsOnClick) {
        super(activity, R.layout.popup_share);
        contentView.findViewById(R.id.btn_share_weixinhaoyou).setOnClickListener(itemsOnClick);
        contentView.findViewById(R.id.btn_share_pengyouquan).setOnClickListener(itemsOnClick);
        contentView.findViewById(R.id.btn_share_qq).setOnClickListener(itemsOnClick);
        contentView.findViewById(R.id.btn_share_qqkongjian).setOnClickListener(itemsOnClick);
        closeOn(R.id.btn_share_cancel);
    }
}

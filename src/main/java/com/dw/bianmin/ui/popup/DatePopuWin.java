package com.dw.bianmin.ui.popup;

import android.app.Activity;
import android.view.View;

import com.dw.bianmin.R;

/**
 * Full-screen date chooser: date wheels with 取消 (btn_date_cancel) and 确定 (btn_date_ok) at the
 * bottom of a dimmed screen. Either button closes the popup and is then passed to the given
 * listener.
 */
public class DatePopuWin extends FullScreenPopup {

    public DatePopuWin(Activity activity, final View.OnClickListener itemsOnClick) {
        super(activity, R.layout.popup_date);
        View.OnClickListener buttons = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (itemsOnClick != null) {
                    itemsOnClick.onClick(v);
                }
            }
        };
        contentView.findViewById(R.id.btn_date_cancel).setOnClickListener(buttons);
        contentView.findViewById(R.id.btn_date_ok).setOnClickListener(buttons);
    }
}

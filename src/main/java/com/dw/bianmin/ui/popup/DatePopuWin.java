package com.dw.bianmin.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.dw.bianmin.R;

import java.util.Locale;

/**
 * Full-screen date chooser: date wheels with 取消 (btn_date_cancel) and 确定 (btn_date_ok) at the
 * bottom of a dimmed screen. Either button closes the popup and is then passed to the given
 * listener, which can read the chosen day with {@link #getDate()}.
 * <p>
 * It wraps a PopupWindow rather than extending it, so showAtLocation(findViewById(..), ..) has
 * a single candidate.
 */
public class DatePopuWin {

    private final PopupWindow popupWindow;
    private final DatePicker datePicker;

    public DatePopuWin(Activity activity, final View.OnClickListener itemsOnClick) {
        View contentView = activity.getLayoutInflater().inflate(R.layout.popup_date, null);
        datePicker = (DatePicker) contentView.findViewById(R.id.dp_popup_date);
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

    /** The day on the wheels, as yyyy-MM-dd. */
    public String getDate() {
        return String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(),
                datePicker.getMonth() + 1, datePicker.getDayOfMonth());
    }
}

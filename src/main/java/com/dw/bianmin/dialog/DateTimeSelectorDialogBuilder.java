/*
 * Builder-style picker dialog. A factory fixes the mode, setOnSaveListener chains, and show()
 * builds the Dialog once from a layout that holds both pickers, hiding the one the mode does not
 * use. On 确定 the dialog is dismissed, then the visible picker is formatted and passed to the
 * listener; 取消 only dismisses.
 */
package com.dw.bianmin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dw.bianmin.R;

import java.util.Locale;

/**
 * Dialog with one picker and 取消 / 确定. 确定 passes the picked value to the OnSaveListener:
 * a day as yyyy-MM-dd ({@link #getInstance}, {@link #getInstanceDay}) or a time of day as HH:mm
 * ({@link #getInstanceMinute}). Every factory call returns a new builder; its dialog is made on
 * the first show() and keeps the last picked value for later shows.
 */
public class DateTimeSelectorDialogBuilder {

    public interface OnSaveListener {
        void onSaveSelectedDate(String selectedDate);
    }

    /**
     * Only MODE_MINUTE is tested; any other mode takes the day branch.
     */
    private static final int MODE_DAY = 1;
    private static final int MODE_MINUTE = 2;

    private final Context context;
    private final int mode;
    /**
     * Read when 确定 is pressed, so a listener set after show() still applies; if it is null, 确定
     * only closes the dialog.
     */
    private OnSaveListener onSaveListener;
    private Dialog dialog;
    /**
     * Filled by createDialog, so both are null until the first show(); getSelectedValue runs only
     * from that dialog's button.
     */
    private DatePicker datePicker;
    private TimePicker timePicker;

    private DateTimeSelectorDialogBuilder(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /** Picks a day, yyyy-MM-dd. */
    public static DateTimeSelectorDialogBuilder getInstance(Context context) {
        return new DateTimeSelectorDialogBuilder(context, MODE_DAY);
    }

    /** Picks a day, yyyy-MM-dd. */
    public static DateTimeSelectorDialogBuilder getInstanceDay(Context context) {
        return new DateTimeSelectorDialogBuilder(context, MODE_DAY);
    }

    /** Picks a time of day, HH:mm (24 hours). */
    public static DateTimeSelectorDialogBuilder getInstanceMinute(Context context) {
        return new DateTimeSelectorDialogBuilder(context, MODE_MINUTE);
    }

    public DateTimeSelectorDialogBuilder setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
        return this;
    }

    public void show() {
        // Reusing the Dialog is what keeps the pickers at their last position between shows.
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        final Dialog newDialog = new Dialog(context);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(R.layout.dialog_date_time_selector);
        TextView title = (TextView) newDialog.findViewById(R.id.tv_date_time_selector_title);
        datePicker = (DatePicker) newDialog.findViewById(R.id.dp_date_time_selector);
        timePicker = (TimePicker) newDialog.findViewById(R.id.tp_date_time_selector);
        if (mode == MODE_MINUTE) {
            title.setText("选择时间");
            datePicker.setVisibility(View.GONE);
            timePicker.setIs24HourView(true);
        } else {
            title.setText("选择日期");
            timePicker.setVisibility(View.GONE);
        }
        newDialog.findViewById(R.id.btn_date_time_selector_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newDialog.dismiss();
            }
        });
        newDialog.findViewById(R.id.btn_date_time_selector_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, so the listener may open another
                // screen or dialog.
                newDialog.dismiss();
                if (onSaveListener != null) {
                    onSaveListener.onSaveSelectedDate(getSelectedValue());
                }
            }
        });
        return newDialog;
    }

    @SuppressWarnings("deprecation")
    private String getSelectedValue() {
        if (mode == MODE_MINUTE) {
            // clearFocus commits a number still being typed into a picker field before it is read.
            timePicker.clearFocus();
            // Zero-padded 24-hour text with ASCII digits from Locale.US; for example, hour 9 and
            // minute 5 give 09:05.
            return String.format(Locale.US, "%02d:%02d", timePicker.getCurrentHour(),
                    timePicker.getCurrentMinute());
        }
        datePicker.clearFocus();
        // getMonth is zero-based, so it gets +1; month index 0 is written as 01.
        return String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(),
                datePicker.getMonth() + 1, datePicker.getDayOfMonth());
    }
}

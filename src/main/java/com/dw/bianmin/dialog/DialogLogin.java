/*
 * Shows a loading dialog with a single message line, built from layout_loading_dialog with no
 * title and a clear background. Both the constructors and setMsg change the message only for
 * non-null text.
 */
package com.dw.bianmin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import com.dw.bianmin.R;

public class DialogLogin extends Dialog {
    private boolean canBack = false;
    private TextView msgView;
    private Context context;

    public DialogLogin(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DialogLogin(Context context, String msg) {
        super(context);
        this.context = context;
        initView();
        // A null message keeps whatever text the layout defines.
        if (msg != null) {
            msgView.setText(msg);
        }
    }

    public DialogLogin(Context context, String msg, boolean isBack) {
        super(context);
        this.context = context;
        initView();
        if (msg != null) {
            msgView.setText(msg);
        }
    }


    /**
     * Any key press closes the dialog before the base key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        dismiss();
        return super.onKeyDown(keyCode, event);
    }


    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.clear);
        setContentView(R.layout.layout_loading_dialog);
        msgView = (TextView) findViewById(R.id.dialog_msg);
        setCanceledOnTouchOutside(false);
    }

    public void setMsg(String msg) {
        if (msg != null) {
            msgView.setText(msg);
        }
    }


    /**
     * Back presses are ignored until this is set to true.
     */
    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * hide() dismisses the dialog outright instead of only hiding it.
     */
    @Override
    public void hide() {
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        if (canBack) {
            super.onBackPressed();
        }
    }

    @Override
    public void show() {
        super.show();
    }

}

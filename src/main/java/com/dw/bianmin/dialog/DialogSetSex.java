/*
 * Lets the user pick a sex from two options and writes the chosen label into a TextView owned by
 * the caller. Only the constructor that takes a TextView sets that target. The other constructors
 * leave it null, and two of them use their message as the first option's label. Each tap on an
 * option writes its fixed label into the caller's view and then closes the dialog.
 */
package com.dw.bianmin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dw.bianmin.R;

public class DialogSetSex extends Dialog {
    private boolean canBack = false;
    private TextView mTvNan, mTvNv, mTvExit;
    private boolean isBack = false;
    private Context context;
    /**
     * The caller's view that receives the chosen label.
     */
    private TextView mReviseSex;

    public DialogSetSex(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DialogSetSex(Context context, TextView mReviseSex) {
        super(context);
        this.context = context;
        this.mReviseSex = mReviseSex;
        initView();
    }

    public DialogSetSex(Context context, String msg) {
        super(context);
        this.context = context;
        initView();
        if (msg != null) {
            // The message replaces the first option's label, not a separate title.
            mTvNan.setText(msg);
        }
    }

    public DialogSetSex(Context context, String msg, boolean isBack) {
        super(context);
        this.context = context;
        this.isBack = isBack;
        initView();
        if (msg != null) {
            mTvNan.setText(msg);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        dismiss();
        return super.onKeyDown(keyCode, event);
    }


    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.clear);
        setContentView(R.layout.dialog_setsex);
        mTvNan = (TextView) findViewById(R.id.tv_dialog_setsex_nan);
        mTvNv = (TextView) findViewById(R.id.tv_dialog_setsex_nv);
        mTvExit = (TextView) findViewById(R.id.tv_dialog_setsex_exit);

        mTvNan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Writes the fixed label into the caller's view before closing, so the caller sees
                // the choice once the dialog is gone.
                mReviseSex.setText("男");
                dismiss();
            }
        });

        mTvNv.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                mReviseSex.setText("女");
                dismiss();
            }
        });

        mTvExit.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(false);
    }

    /**
     * A null argument leaves the first option's label unchanged.
     */
    public void setNanText(String nanText) {
        if (nanText != null) {
            mTvNan.setText(nanText);
        }
    }


    /**
     * canBack starts false, so back presses are ignored until this is set to true.
     */
    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * hide() dismisses the dialog fully rather than only hiding the window.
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

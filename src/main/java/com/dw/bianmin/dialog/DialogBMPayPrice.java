/*
 * Shows a payment-price confirmation dialog for one of three host activities, and the constructor
 * matching the caller's type decides which set-up method runs. Each set-up method inflates the
 * same layout, styles the container through SetViewUtils, and wires the cancel and confirm
 * buttons. Only the confirm action differs from host to host. The order-detail variant locks the
 * price field and pre-fills it from the host's order data, while the trip variant reads what the
 * user typed. A confirmed payment is passed back to the host activity before the dialog closes.
 */
package com.dw.bianmin.dialog;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.activity.BMConfirmPayActivity;
import com.dw.bianmin.activity.TripConfirmPayActivity;
import com.dw.bianmin.activity.bMinOrder.BMOrderDetailActivity;
import com.dw.bianmin.utils.SetViewUtils;
import com.dw.bianmin.utils.ToastUtils;

public class DialogBMPayPrice extends Dialog {
    private boolean canBack = false;
    private EditText tvDialogPrice;
    private Button btnYes,btnNo;
    private LinearLayout layoutDialog;
    private TextView mReviseSex;
    /**
     * Exactly one of these three host references is set, by whichever constructor was used. The
     * other two stay null, and each is read only by its own set-up method.
     */
    private BMConfirmPayActivity bmConfirmPayActivity;
    private TripConfirmPayActivity tripConfirmPayActivity;
    private BMOrderDetailActivity bmOrderDetailActivity;

    public DialogBMPayPrice(BMConfirmPayActivity bmConfirmPayActivity) {
        super(bmConfirmPayActivity);
        this.bmConfirmPayActivity = bmConfirmPayActivity;
        initView();
    }

    public DialogBMPayPrice(TripConfirmPayActivity tripConfirmPayActivity) {
        super(tripConfirmPayActivity);
        this.tripConfirmPayActivity = tripConfirmPayActivity;
        initTripConfirmPayView();
    }

    public DialogBMPayPrice(BMOrderDetailActivity bmOrderDetailActivity) {
        super(bmOrderDetailActivity);
        this.bmOrderDetailActivity = bmOrderDetailActivity;
        initBMOrderDetailView();
    }


    /**
     * Any key press closes the dialog first and then goes on to the base handling, so this runs
     * whatever canBack holds.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        dismiss();
        return super.onKeyDown(keyCode, event);
    }


    private void initView() {
        // The title feature has to be requested before setContentView, so it is removed first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.clear);
        setContentView(R.layout.dialog_pay_bm);
        tvDialogPrice = (EditText) findViewById(R.id.tv_dialog_price);
        layoutDialog = (LinearLayout) findViewById(R.id.layoutDialog);
        btnNo = (Button) findViewById(R.id.btnNo);
        new SetViewUtils(bmConfirmPayActivity).setCommrntImage(layoutDialog);
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnYes = (Button) findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In this variant, confirm calls the host's no-argument payment request and never
                // reads the price field.
                bmConfirmPayActivity.requestPayBminOrder();
                dismiss();
            }
        });
        // Touching outside the dialog does not close it; only the buttons, a key press or an
        // explicit dismiss do.
        setCanceledOnTouchOutside(false);
    }

    private void initBMOrderDetailView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.clear);
        setContentView(R.layout.dialog_pay_bm);
        tvDialogPrice = (EditText) findViewById(R.id.tv_dialog_price);
        layoutDialog = (LinearLayout) findViewById(R.id.layoutDialog);
        btnNo = (Button) findViewById(R.id.btnNo);
        new SetViewUtils(bmOrderDetailActivity).setCommrntImage(layoutDialog);
        // The field is made non-focusable so the keyboard cannot edit the shown amount, which
        // comes from the host's order detail data.
        tvDialogPrice.setFocusable(false);
        tvDialogPrice.setText(bmOrderDetailActivity.myBminOrderDetailData.getPayAmount());
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnYes = (Button) findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of only spaces such as "  " counts as empty.
                // That case shows a toast instead of paying, and the dialog stays open.
                String str = tvDialogPrice.getText().toString().trim();
                if (str.length() > 0) {
                    bmOrderDetailActivity.requestPayBminOrder(str);
                    dismiss();
                } else {
                    ToastUtils.show(bmOrderDetailActivity,
                            "请输入支付价格");
                }
            }
        });
        setCanceledOnTouchOutside(false);
    }

    private void initTripConfirmPayView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.clear);
        setContentView(R.layout.dialog_pay_bm);
        tvDialogPrice = (EditText) findViewById(R.id.tv_dialog_price);
        layoutDialog = (LinearLayout) findViewById(R.id.layoutDialog);
        btnNo = (Button) findViewById(R.id.btnNo);
        new SetViewUtils(tripConfirmPayActivity).setCommrntImage(layoutDialog);
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnYes = (Button) findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // As in the order-detail variant, a blank trimmed price keeps the dialog open with
                // a prompt; here the price is whatever the user typed.
                String str = tvDialogPrice.getText().toString().trim();
                if (str.length() > 0) {
                    tripConfirmPayActivity.requestPayBminOrder(str);
                    dismiss();
                } else {
                    ToastUtils.show(tripConfirmPayActivity,
                            "请输入支付价格");
                }
            }
        });
        setCanceledOnTouchOutside(false);
    }

    /**
     * canBack starts false, so onBackPressed ignores the back button until this is set to true.
     */
    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * hide() fully dismisses the dialog rather than only hiding its window.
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

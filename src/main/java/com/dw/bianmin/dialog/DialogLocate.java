/*
 * Offers two map-navigation choices for reaching a business, plus an exit option. The caller
 * stores the destination and its own coordinates through putData. A tap on a choice then hands
 * those stored values to LocateUtils and closes the dialog. The Baidu choice uses both the
 * destination and the caller's position, while the other choice uses only the destination.
 */
package com.dw.bianmin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.LocateUtils;

public class DialogLocate extends Dialog {
    private boolean canBack = false;
    private TextView mTvBaiduLocate, mTvAmabLocate, mTvExit;
    private boolean isBack = false;
    private String businessName;
    private String businessLongitude;
    private String businessDimensions;
    private String myLongitude;
    private String myDimensions;
    private Context context;
    /**
     * Created once in the constructor from the same context and reused by both navigation choices.
     */
    private LocateUtils locateUtil;

    public DialogLocate(Context context) {
        super(context);
        this.context = context;
        locateUtil = new LocateUtils(context);
        initView();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        dismiss();
        return super.onKeyDown(keyCode, event);
    }


    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.clear);
        setContentView(R.layout.dialog_locate);
        mTvBaiduLocate = (TextView) findViewById(R.id.tv_dialog_baidu_locate);
        mTvAmabLocate = (TextView) findViewById(R.id.tv_dialog_amab_locate);
        mTvExit = (TextView) findViewById(R.id.tv_dialog_locate_exit);

        mTvBaiduLocate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the destination plus the caller's own coordinates. All five values come
                // from putData and are null if it was never called.
                locateUtil.baiduLocate(businessName, businessLongitude,
                        businessDimensions, myLongitude, myDimensions);
                dismiss();
            }
        });

        mTvAmabLocate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This choice passes only the destination name and coordinates; the caller's own
                // position is not used.
                locateUtil.amabLocate(businessName, businessLongitude,
                        businessDimensions);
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
     * A null argument leaves the current label unchanged. initView has already run in the
     * constructor, so the view exists.
     */
    public void setBaiduLocateText(String baiduLocateText) {
        if (baiduLocateText != null) {
            mTvBaiduLocate.setText(baiduLocateText);
        }
    }


    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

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

    /**
     * This only stores the values; nothing is sent until a choice is tapped, so a later call
     * before the tap replaces what will be used.
     */
    public void putData(String businessName, String businessLongitude,
                        String businessDimensions, String myLongitude, String myDimensions) {
        this.businessName = businessName;
        this.businessLongitude = businessLongitude;
        this.businessDimensions = businessDimensions;
        this.myLongitude = myLongitude;
        this.myDimensions = myDimensions;
    }

}

/*
 * Lets the user pick a visit date plus a start and an end time, then returns them to the calling
 * screen. onCreate binds the views, sets the title and fills the date with today. A tap on each
 * field opens a date or minute picker dialog that writes its choice back into that field. The
 * confirm button checks that each field is set and, if so, puts the three trimmed strings in the
 * result intent and closes.
 */
package com.dw.bianmin.activity.bMinOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.bianmin.R;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DateTimeSelectorDialogBuilder;
import com.dw.bianmin.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @Description:易民订单选择时间界面
 */
public class AddBMminorderChooseTimeActivity extends BaseActivity {

    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.etTimeDay)
    TextView etTimeDay;
    @Bind(R.id.etOnStartDay)
    TextView etOnStartDay;
    @Bind(R.id.etOnEndDay)
    TextView etOnEndDay;
    @Bind(R.id.btnDetermineTime)
    Button btnDetermineTime;

    /**
     * Each picker dialog is built on its first tap and kept, so its save listener is attached once
     * and later taps reuse the same dialog. dialogBuilder is shared by timeDay and timeDialog, so
     * whichever runs first decides whether it picks days or minutes.
     */
    private DateTimeSelectorDialogBuilder dialogBuilder;
    private DateTimeSelectorDialogBuilder dialogBuilderTimeDay;
    private DateTimeSelectorDialogBuilder dialogBuilderEndDay;
    private DateTimeSelectorDialogBuilder dialogBuilderStartDay;
    final ArrayList<String> option1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bmminorder_choose_time);
        // Binding has to happen before initUI and initData, which write into the bound views.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initData() {
        // The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
        // hyphens, in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String today = formatter.format(curDate);
        etTimeDay.setText(today);
    }

    private void initUI() {
        tvTopTitle.setText("选择时间");
    }

    @OnClick({R.id.imIsShowBack, R.id.btnBack, R.id.etTimeDay, R.id.etOnStartDay, R.id.etOnEndDay, R.id.btnDetermineTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etTimeDay:     //上门日期
                etTimeDay();
                break;
            case R.id.etOnStartDay:  //起始时段
                etOnStartDay();
                break;
            case R.id.etOnEndDay:    //结束时段
                etOnEndDay();
                break;
            case R.id.btnDetermineTime: //确定时间
                btnDetermineTime();
                break;
            case R.id.imIsShowBack:
            case R.id.btnBack:
                finish();
                break;

        }

    }

    /**
     * 上门日期
     */
    private void etTimeDay() {
        // getInstanceDay makes a day-level picker; the selected string is copied into the field as
        // given.
        if (dialogBuilderTimeDay == null) {
            dialogBuilderTimeDay = DateTimeSelectorDialogBuilder.getInstanceDay(this);
            dialogBuilderTimeDay.setOnSaveListener(new DateTimeSelectorDialogBuilder.OnSaveListener() {
                @Override
                public void onSaveSelectedDate(String selectedDate) {
                    etTimeDay.setText(selectedDate);
                }
            });
        }
        dialogBuilderTimeDay.show();
    }

    /**
     * 结束时段
     */
    private void etOnEndDay() {
        if (dialogBuilderEndDay == null) {
            // getInstanceMinute makes a picker that goes down to minutes and is used for both
            // time-slot fields.
            dialogBuilderEndDay = DateTimeSelectorDialogBuilder.getInstanceMinute(this);
            dialogBuilderEndDay.setOnSaveListener(new DateTimeSelectorDialogBuilder.OnSaveListener() {
                @Override
                public void onSaveSelectedDate(String selectedDate) {
                    etOnEndDay.setText(selectedDate);
                }
            });
        }
        dialogBuilderEndDay.show();
    }

    private void timeDay() {
        if (dialogBuilder == null) {
            dialogBuilder = DateTimeSelectorDialogBuilder.getInstanceDay(this);
            dialogBuilder.setOnSaveListener(new DateTimeSelectorDialogBuilder.OnSaveListener() {
                @Override
                public void onSaveSelectedDate(String selectedDate) {
                }
            });
        }
        dialogBuilder.show();

    }

    private void timeDialog() {
        if (dialogBuilder == null) {
            dialogBuilder = DateTimeSelectorDialogBuilder.getInstanceMinute(this);
            dialogBuilder.setOnSaveListener(new DateTimeSelectorDialogBuilder.OnSaveListener() {
                @Override
                public void onSaveSelectedDate(String selectedDate) {
                }
            });
        }
        dialogBuilder.show();
    }

    /**
     * 起始时段
     */
    private void etOnStartDay() {
        if (dialogBuilderStartDay == null) {
            dialogBuilderStartDay = DateTimeSelectorDialogBuilder.getInstanceMinute(this);
            dialogBuilderStartDay.setOnSaveListener(new DateTimeSelectorDialogBuilder.OnSaveListener() {
                @Override
                public void onSaveSelectedDate(String selectedDate) {
                    etOnStartDay.setText(selectedDate);
                }
            });
        }
        dialogBuilderStartDay.show();

    }

    private void btnDetermineTime() {
        // The fields count as unset by different tests. The date is unset when blank, and the time
        // slots while their text still equals the labels checked here, so these labels must match
        // the text the views start with. Checks run in order, and only the first missing field is
        // reported.
        if ("".equals(etTimeDay.getText().toString().trim())) {
            //请选择上门日期
            ToastUtils.show(AddBMminorderChooseTimeActivity.this, "请选择上门日期");
        } else if ("起始时段".equals(etOnStartDay.getText().toString().trim())) {
            //请选择起始时段
            ToastUtils.show(AddBMminorderChooseTimeActivity.this, "请选择起始时段");
        } else if ("结束时段".equals(etOnEndDay.getText().toString().trim())) {
            //请选择结束时段
            ToastUtils.show(AddBMminorderChooseTimeActivity.this, "请选择结束时段");
        } else {
            //把所选时间返回给上一界面
            Intent intent = new Intent();
            // The extra keys reuse the view names, and the caller must read these same three keys.
            intent.putExtra("etTimeDay", etTimeDay.getText().toString().trim());
            intent.putExtra("etOnStartDay", etOnStartDay.getText().toString().trim());
            intent.putExtra("etOnEndDay", etOnEndDay.getText().toString().trim());
            // Result code 0 equals Activity.RESULT_CANCELED, so the caller must match on that code
            // to read these extras.
            setResult(0, intent);
            finish();
        }
    }
}

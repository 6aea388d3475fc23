/*
 * Date-picking screen that reads the DatePicker only when 确定 is pressed, turns its fields into one
 * Date and hands three formatted forms of that day back to the caller through setResult. The
 * weekday text comes from TripActivity.getWeekOfDate.
 */
package com.dw.bianmin.activity.travel.trip_old;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择出行日期
 * Picks the travel date. "确定" returns the picked day as "clockTime" (yyyy-MM-dd),
 * "clockTimeShow" (MM月dd日) and "dayOfWeek" (星期X); leaving by a back control returns no data,
 * so the caller keeps its date.
 */
public class TripSearchDateActivity extends BaseActivity implements View.OnClickListener {

    private DatePicker dpTripDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_search_date);
        ((TextView) findViewById(R.id.tv_top_title)).setText("选择出行日期");
        // The picker opens on today.
        dpTripDate = (DatePicker) findViewById(R.id.dp_trip_date);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.imIsShowBack).setOnClickListener(this);
        findViewById(R.id.btn_trip_date_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;
            case R.id.btn_trip_date_ok:
                btnDateOk();
                break;
        }
    }

    /**
     * 返回所选日期
     */
    @SuppressLint("SimpleDateFormat")
    private void btnDateOk() {
        // clear() zeroes every field, including the time of day that getInstance fills with the
        // current time, so the Date is the start of the picked day. DatePicker.getMonth is
        // zero-based like Calendar's month, so it is passed on unchanged; for example, the third
        // month gives 2 from both.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(dpTripDate.getYear(), dpTripDate.getMonth(), dpTripDate.getDayOfMonth());
        Date date = calendar.getTime();

        Intent data = new Intent();
        // Each SimpleDateFormat uses the default time zone, which is the same zone the Calendar
        // used, so every string names the picked day.
        data.putExtra("clockTime", new SimpleDateFormat("yyyy-MM-dd").format(date));
        data.putExtra("clockTimeShow", new SimpleDateFormat("MM月dd日").format(date));
        data.putExtra("dayOfWeek", TripActivity.getWeekOfDate(date));
        // Only this path sets RESULT_OK. The back controls finish without a result, so the caller
        // gets RESULT_CANCELED.
        setResult(RESULT_OK, data);
        finish();
    }
}

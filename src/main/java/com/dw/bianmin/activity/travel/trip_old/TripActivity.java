/*
 * Search screen for a trip: it shows today's date and weekday, lets the user pick another date,
 * and sends the typed origin, destination and chosen date back to the caller with result code 100.
 * onCreate inflates the layout and binds views before initUI fills them. initUI's call to getToday
 * also seeds clockTime, the yyyy-MM-dd value that is later returned. A returned Intent in
 * onActivityResult replaces clockTime and the shown date and weekday, and onClick routes every
 * bound tap either to finish or to a helper.
 */
package com.dw.bianmin.activity.travel.trip_old;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.my.RegisterActivity;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DateTimeSelectorDialogBuilder;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SpecialCalendar;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.AddTripList;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 出行Activity 搜索界面
 */

public class TripActivity extends BaseActivity implements DateTimeSelectorDialogBuilder.OnSaveListener {
    @Bind(R.id.lvSearchRecord)
    ListView lvSearchRecord;
    @Bind(R.id.linear_chuxing)
    LinearLayout linearChuxing;
    @Bind(R.id.tvWeek)
    TextView tvWeek;
    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.tvNowTime)
    TextView tvNowTime;
    @Bind(R.id.tvDestination)
    TextView tvDestination;
    @Bind(R.id.tvOrigin)
    TextView tvOrigin;
    @Bind(R.id.tvStartTime)
    TextView tvStartTime;
    /**
     * Created on first use by timeDialog and reused after that.
     */
    private DateTimeSelectorDialogBuilder dialogBuilder;
    /**
     * Start date in yyyy-MM-dd form that btn_addTrip returns; getToday sets it to today and
     * onActivityResult can overwrite it.
     */
    private String clockTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip);
        // Binding must follow setContentView and come before initUI, since the bound fields stay
        // null until it runs.
        ButterKnife.bind(this);
        initUI();
        initData();
        getNowWeek();
    }


    private void initData() {
        // Kept so btnAddTrip can read the region id for its request.
        application = (MyApplication) getApplication();
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        mTvTopTitle.setText("搜索");
        // getToday(0) returns today's text in MM月dd日 form and, as a side effect, sets clockTime.
        tvStartTime.setText(getToday(0));
        tvWeek.setText(getNowWeek());
    }

    /**
     * 老单
     */
    private void tripOld() {
        UIHelper.showTripOld(TripActivity.this);
    }

    /**
     * 重新选择时间
     */
    private void timeDialog() {
        // The listener is registered only when the builder is created, so later calls do not add
        // it again.
        if (dialogBuilder == null) {
            dialogBuilder = DateTimeSelectorDialogBuilder.getInstance(TripActivity.this);
            dialogBuilder.setOnSaveListener(this);
        }
        dialogBuilder.show();
    }

    @Override
    public void onSaveSelectedDate(String selectedDate) {

    }

    /**
     * 判断添加行程合法性
     *
     * @return boolean
     */
    private boolean isLegal(String strStartPalce, String strEndPlace, String strPeopleAccount, String strStartTime, String strContactMobile, String strRemark) {
        boolean legal = false;
        // Checks run in order and stop at the first failure, so each call shows at most one toast
        // before returning false.
        if (strStartPalce == null || "".equals(strStartPalce)) {
            ToastUtils.show(TripActivity.this, "起点不能为空");
            return legal;
        }
        if (strEndPlace == null || "".equals(strEndPlace)) {
            ToastUtils.show(TripActivity.this, "终点不能为空");
            return legal;
        }
        if (strPeopleAccount == null || "".equals(strPeopleAccount)) {
            ToastUtils.show(TripActivity.this, "请确认出行人数");
            return legal;
        }

        // The placeholder text 预计出行时间 counts as no time chosen, the same as empty.
        if ((strStartTime == null || "".equals(strStartTime)) || "预计出行时间".equals(strStartTime)) {
            ToastUtils.show(TripActivity.this, "请选择出行时间");
            return legal;
        }

        // Null, empty, and strings rejected by RegisterActivity.isMobileNO all fail this check.
        if (!(strContactMobile != null && !"".equals(strContactMobile) && RegisterActivity.isMobileNO(strContactMobile))) {
            ToastUtils.show(TripActivity.this, "请输入正确的手机号码");
            return legal;
        }
        legal = true;
        return legal;
    }


    /**
     * 添加行程 (the layout's 求助出行 row, by its onClick)
     */
    public void btnAddTrip(View view) {
        AddTripList addTripList = new AddTripList();
        // The region id is the only value set on the request before it is sent.
        addTripList.setRegionId(application.getRegionId());

        HTTPUtils.requesDataAES(this, addTripList, RequestACT.requestAddTripList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("onResponse", response);
                // The body is read as a JsonResultCode, and only its result code decides success
                // or error.
                JsonResultCode resultCode = gson.fromJson(response,
                        JsonResultCode.class);
                String code = resultCode.getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    //添加成功
                    UIHelper.showTripAddSuccess(TripActivity.this);
                    // On success the success screen opens and this screen closes.
                    finish();
                } else {
                    ToastUtils.showErrorCode(TripActivity.this, resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are only logged; no message is shown to the user.
                Log.e("TripActivity", "onErrorResponse" + error.toString());

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with a non-null Intent is applied, whatever its request or result code;
        // getStringExtra returns null for an absent key.
        if (data != null) {
            clockTime=data.getStringExtra("clockTime");
            String clockTimeShow=data.getStringExtra("clockTimeShow");
            String dayOfWeek=data.getStringExtra("dayOfWeek");
            tvStartTime.setText(clockTimeShow);
            tvWeek.setText(dayOfWeek);
        }
    }

    @OnClick({ R.id.btnChooseOrigin, R.id.btnChooseDestination, R.id.tvStartTime, R.id.btn_addTrip, R.id.btnBack, R.id.imIsShowBack})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both back controls close the screen without setting a result.
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;

            case R.id.btnChooseOrigin:
                btnChooseOrigin();
                break;

            case R.id.btnChooseDestination:
                btnChooseDestination();
                break;

            case R.id.tvStartTime:
                btnStartTime();
                break;

            case R.id.btn_addTrip:
                btn_addTrip();
                break;
        }
    }


    /**
     * 选择日期
     */
    private void btnStartTime() {
        UIHelper.showTripSearchDate(this);
    }

    /**
     * 返回搜索条件
     */
    private void btn_addTrip() {
        // The text is trimmed, so input made only of spaces counts as empty and stops the return.
        String startPlace = tvOrigin.getText().toString().trim();
        String endPlace = tvDestination.getText().toString().trim();
        if (startPlace.length() == 0) {
            ToastUtils.show("请输入出发地");
            return;
        }
        if (endPlace.length() == 0) {
            ToastUtils.show("请输入目的地");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(IConstant.intentStartPlace, startPlace);
        intent.putExtra(IConstant.intentEndPlace, endPlace);
        // This holds today's date unless a picked date came back through onActivityResult.
        intent.putExtra(IConstant.intentStartTime, clockTime);
        intent.putExtra(IConstant.intentIsSearch,true);
        // The caller receives result code 100 with origin, destination and start time, and with
        // intentIsSearch set to true.
        setResult(100, intent);
        finish();
    }

    /**
     * 目的地
     */
    private void btnChooseDestination() {

    }

    /**
     * 选择起点
     */
    private void btnChooseOrigin() {
    }


    /**
     * 获取当前时间
     */
    @SuppressLint("SimpleDateFormat")
    private String getToday(int addToady) {
        String nowTime = "";
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        long time = curDate.getTime();
        // Each day of addToady adds 24*60*60*1000 = 86,400,000 ms, so an argument of 1 formats
        // tomorrow's month and day.
        nowTime = formatter.format(time + addToady * 24 * 60 * 60 * 1000);

        SimpleDateFormat formatterClockTime = new SimpleDateFormat("yyyy-MM-dd");
        Date curDateClockTime = new Date(System.currentTimeMillis());//获取当前时间
        // clockTime is built from the current time without the addToady offset, so it always holds
        // today's date.
        clockTime = formatterClockTime.format(curDateClockTime);
        return nowTime;
    }

    /**
     * 获取当前日期 星期几
     */

    private String getNowWeek() {
        SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatterM = new SimpleDateFormat("MM");
        SimpleDateFormat formatterDay = new SimpleDateFormat("dd");

        // Year, month and day are formatted separately and parsed to ints; MM gives a month from 1
        // to 12, so "03" becomes 3.
        String year = formatterYear.format(new Date(System.currentTimeMillis()));
        String month = formatterM.format(new Date(System.currentTimeMillis()));
        String day = formatterDay.format(new Date(System.currentTimeMillis()));
        String str2 = SpecialCalendar.getWeekdayOfMonthOfWeek(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
        return str2;
    }

    /**
     * 日期获得星期
     */
    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weekDays
        // directly: Sunday gives 0 and 星期日.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }
}

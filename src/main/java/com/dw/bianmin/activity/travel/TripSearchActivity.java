/*
 * Lets the user enter a trip origin, destination and travel date, then hands them back to the
 * calling screen as an activity result. onCreate inflates the layout, binds views and fills the
 * date and weekday labels from the current time, which also sets clockTime to today's yyyy-MM-dd.
 * A separate date screen, opened through UIHelper, returns new date strings in onActivityResult,
 * and these replace clockTime and the labels. The add button checks that both places are
 * non-empty, then finishes with result code 100 and the search extras; the back views simply
 * finish.
 */
package com.dw.bianmin.activity.travel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class TripSearchActivity extends BaseActivity implements DateTimeSelectorDialogBuilder.OnSaveListener {


    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.tvStartTime)
    TextView tvStartTime;
    @Bind(R.id.tvNowTime)
    TextView tvNowTime;
    @Bind(R.id.tvWeek)
    TextView tvWeek;
    @Bind(R.id.tvOrigin)  //出发地
    EditText tvOrigin;
    @Bind(R.id.tvDestination)  //目的地
    EditText tvDestination;
    @Bind(R.id.linear_chuxing)  //选择出行时间
            LinearLayout linearChuxing;
    @Bind(R.id.btn_addTrip)
    Button btnAddTrip;

    /**
     * Start date in yyyy-MM-dd form sent with the search; getToday seeds it with today and
     * onActivityResult overwrites it with whatever the date screen returns.
     */
    private String clockTime;
    //选择出行时间
    private DateTimeSelectorDialogBuilder dialogBuilder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_search2);
        // Must follow setContentView, since the binder looks up views in the inflated layout, and
        // must precede initUI, whose fields are null until bound.
        ButterKnife.bind(this);
        initUI();
        initData();
        getNowWeek();
    }

    private void initData() {
        application = (MyApplication) getApplication();
    }

    private void initUI() {
        mTvTopTitle.setText("搜索路线");
        tvStartTime.setText(getToday(0));
        tvWeek.setText(getNowWeek());
    }

    //选择出行时间
    private void timeDialog() {
        // The dialog is built and given this activity as save listener once, then reused on later
        // calls.
        if (dialogBuilder == null) {
            dialogBuilder = DateTimeSelectorDialogBuilder.getInstance(TripSearchActivity.this);
            dialogBuilder.setOnSaveListener(TripSearchActivity.this);
        }
        dialogBuilder.show();
    }



    //判断数据是否合法
    private boolean isLegal(String strStartPalce, String strEndPlace, String strPeopleAccount, String strStartTime, String strContactMobile, String strRemark) {
        // Checks run in order and stop at the first failure, showing one toast for it and
        // returning false; the start time is also rejected when it still equals the placeholder
        // 预计出行时间, and the mobile number must pass RegisterActivity.isMobileNO.
        boolean legal = false;
        //起点不能为空
        if (strStartPalce == null || "".equals(strStartPalce)) {
            ToastUtils.show(TripSearchActivity.this,"起点不能为空");
            return legal;
        }
        //终点不能为空
        if (strEndPlace == null || "".equals(strEndPlace)) {
            ToastUtils.show(TripSearchActivity.this,"终点不能为空");
            return legal;
        }
        //出行人数不能为空
        if (strPeopleAccount == null || "".equals(strPeopleAccount)) {
            ToastUtils.show(TripSearchActivity.this,"请确认出行人数");
            return legal;
        }
        //出行时间不能为空
        if (strStartTime == null || "".equals(strStartTime) || "预计出行时间".equals(strStartTime)) {
            ToastUtils.show(TripSearchActivity.this,"请选择出行时间");
            return legal;
        }
        //手机号码还是要注意一下
        if (strContactMobile == null || "".equals(strContactMobile) || !RegisterActivity.isMobileNO(strContactMobile)) {
            ToastUtils.show(TripSearchActivity.this,"请输入正确的手机号码");
            return legal;
        }
        legal = true;
        return legal;
    }

    //求助出行

    private void btnAddTrip() {
        // Only the region id from the application goes into the request, so initData must have run
        // first. A success result code calls UIHelper.showTripAddSuccess and closes this screen,
        // any other code is shown as a toast, and network errors are only logged.
        AddTripList addTripList = new AddTripList();
        addTripList.setRegionId(application.getRegionId());



        HTTPUtils.requesDataAES(TripSearchActivity.this, addTripList, RequestACT.requestAddTripList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("onResponse", response);
                JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);
                String code = resultCode.getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    UIHelper.showTripAddSuccess(TripSearchActivity.this);
                    finish();
                } else {
                    ToastUtils.showErrorCode(TripSearchActivity.this,resultCode);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TripSearchActivity", "onErrorResponse" + error.toString());
            }
        });

    }


    @Override
    public void onSaveSelectedDate(String selectedDate) {
    }


    //出行时间
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked, so any returning screen with data
        // replaces the date; a missing clockTime extra leaves clockTime null.
        if (data != null) {
            clockTime = data.getStringExtra("clockTime"); //格式 2017-02-10
            String clockTimeShow = data.getStringExtra("clockTimeShow"); //格式 02月10
            String dayOfWeek = data.getStringExtra("dayOfWeek"); //星期三
            tvStartTime.setText(clockTimeShow);
            tvWeek.setText(dayOfWeek);

        }
    }

    public void btnStartTime(View view) {
        UIHelper.showTripSearchDate(TripSearchActivity.this);
    }

    private void btn_addTrip() {
        String startPlace = tvOrigin.getText().toString().trim();
        String endPlace = tvDestination.getText().toString().trim();
        if (startPlace.length() == 1) {

        }
        if (endPlace.length() == 1) {

        }

        // Origin is checked before destination, so when both are empty only the origin toast
        // appears.
        if (startPlace.length() == 0) {
            ToastUtils.show("请输入出发地");
        } else if (endPlace.length() == 0) {
            ToastUtils.show("请输入目的地");
        } else {
            Intent intent = new Intent();
            intent.putExtra(IConstant.intentStartPlace, startPlace);
            intent.putExtra(IConstant.intentEndPlace, endPlace);
            // Without a returned date this is today's date, set by getToday during initUI.
            intent.putExtra(IConstant.intentStartTime, clockTime);   //不知道可不可以为空
            intent.putExtra(IConstant.intentIsSearch, true);
            // Only this branch sets a result; the back views finish without one.
            setResult(100, intent);
            finish();
        }

    }

    private void btnChooseDestination() {

    }

    private void btnChooseOrigin() {

    }

    /**
     * Formats now plus addToady days as MM月dd日; for example, an offset of 1 adds 86,400,000 ms, so
     * tomorrow's month and day are shown. clockTime is always set to today's date, whatever the
     * offset.
     */
    @SuppressLint("SimpleDateFormat")
    private String getToday(int addToady) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        long time = curDate.getTime();
        String ago = formatter.format(time + addToady * 24 * 60 * 60 * 1000);

        SimpleDateFormat formatterClockTime = new SimpleDateFormat("yyyy-MM-dd");
        Date curDateClockTime = new Date(System.currentTimeMillis());//获取当前时间
        clockTime = formatterClockTime.format(curDateClockTime);
        return ago;
    }

    //今天是星期几
    private String getNowWeek() {
        // Splits the current date into year, month and day strings, parses them to ints and lets
        // SpecialCalendar turn them into a weekday label.
        SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatterM = new SimpleDateFormat("MM");
        SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
        String year = formatterYear.format(new Date(System.currentTimeMillis()));
        String m = formatterM.format(new Date(System.currentTimeMillis()));
        String day = formatterDay.format(new Date(System.currentTimeMillis()));
        return SpecialCalendar.getWeekdayOfMonthOfWeek(Integer.valueOf(year), Integer.valueOf(m), Integer.valueOf(day));
    }


    public static String getWeekOfDate(Date dt) {
        Date date = new Date();

        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // the array; Wednesday gives 4 - 1 = 3, 星期三.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    @OnClick({R.id.btnBack, R.id.imIsShowBack, R.id.btn_addTrip})
    public void onClick(View view) {
        // Branches on the clicked view's id; both back views close the screen and the add button
        // returns the search result.
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;
            case R.id.tvStartTime:
                btnStartTime(view);
                break;
            case R.id.btn_addTrip:
                btn_addTrip();
                break;
            default:
                break;
        }
    }
}

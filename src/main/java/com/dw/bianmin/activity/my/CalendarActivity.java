/*
 * Shows the current month as a grid of day cells, marks the days the user has signed in and offers
 * a button to sign in for today. onCreate binds the views, then works out year, month, today, the
 * first weekday and the month length, and then requests the sign-in records. Each record's signDay
 * that falls in this month goes into signedDays. A sign-in that succeeds, or fails with code 18,
 * adds today through signedToday. Every change to signedDays ends in refreshSignState, which
 * redraws grid, count and button; the inner CalendarAdapter reads the activity's fields directly.
 */
package com.dw.bianmin.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.fragment.MyFragment;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestUserSigninList;
import com.dw.bianmin.utils.Gson.RequestUserSigninListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SpecialCalendar;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.MySignInRecordList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 每日签到: the current month as a grid (Sunday first), the days already signed in marked, a
 * 签到 button for today and a link to the sign-in history. Reached from the 我的 tab (logged in).
 */
public class CalendarActivity extends BaseActivity implements View.OnClickListener {

    /** Reply code of the sign-in endpoint when today is already signed in. */
    private static final String CODE_ALREADY_SIGNED = "18";

    private TextView mTvTopTitle;
    private TextView mTvMonth;
    private TextView mTvSignCount;
    private Button mBtnSignIn;
    private GridView mGvCalendar;
    private CalendarAdapter mCalendarAdapter;

    private int year;
    private int month;// 1..12
    private int today;// day of month
    private int firstWeekday;// 0 = Sunday: number of empty cells before day 1
    /**
     * Length of the shown month; together with firstWeekday it sets the number of grid cells.
     */
    private int daysOfMonth;
    /** Days of the shown month the user has signed in. */
    private Set<Integer> signedDays = new HashSet<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // initUI must come first: initCalendar writes to mTvMonth and mGvCalendar, and its
        // refreshSignState uses mTvSignCount and mBtnSignIn.
        initUI();
        initCalendar();
        // Sent after the grid exists, because the reply ends in refreshSignState, which notifies
        // mCalendarAdapter.
        requestSignInList();
    }

    private void initUI() {
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        mTvTopTitle.setText("每日签到");
        mTvMonth = (TextView) findViewById(R.id.tv_calendar_month);
        mTvSignCount = (TextView) findViewById(R.id.tv_calendar_sign_count);
        mBtnSignIn = (Button) findViewById(R.id.btn_calendar_sign_in);
        mGvCalendar = (GridView) findViewById(R.id.gv_calendar);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.tv_calendar_record).setOnClickListener(this);
        mBtnSignIn.setOnClickListener(this);
    }

    /**
     * Lays out the current month with SpecialCalendar.
     */
    private void initCalendar() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1..12 value that the title shows and
        // addSignDay compares against.
        month = calendar.get(Calendar.MONTH) + 1;
        today = calendar.get(Calendar.DAY_OF_MONTH);
        SpecialCalendar specialCalendar = new SpecialCalendar();
        // The month length comes from the leap-year flag and the 1-based month.
        daysOfMonth = specialCalendar.getDaysOfMonth(specialCalendar.isLeapYear(year), month);
        firstWeekday = specialCalendar.getWeekdayOfMonth(year, month);
        mTvMonth.setText(year + "年" + month + "月");
        mCalendarAdapter = new CalendarAdapter();
        mGvCalendar.setAdapter(mCalendarAdapter);
        // The first call runs with signedDays still empty, so the count reads 0 and the button
        // stays 签到 and enabled until the records arrive.
        refreshSignState();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btn_calendar_sign_in:
                requestSignIn();
                break;
            case R.id.tv_calendar_record:
                UIHelper.showSignIn(this);
                break;
        }
    }

    /**
     * The days signed in (one page of 100, enough for the current month); the ones of the shown
     * month are marked.
     */
    private void requestSignInList() {
        MySignInRecordList signInRecordList = new MySignInRecordList();
        signInRecordList.setPageIndex("1");
        // One page of up to 100 records; addSignDay then drops every record outside the shown
        // month.
        signInRecordList.setPageCount("100");
        HTTPUtils.requesDataAES(this, signInRecordList, RequestACT.requestUserSigninList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("CalendarActivity", response);
                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    List<RequestUserSigninListDatum> signInDataList = gson.fromJson(response, RequestUserSigninList.class).getData();
                    // Cleared first so the set holds exactly the reply's days for this month,
                    // replacing anything added earlier.
                    signedDays.clear();
                    if (signInDataList != null) {
                        for (RequestUserSigninListDatum signInData : signInDataList) {
                            // Each record's signDay string goes through addSignDay, which skips
                            // null and unparsable values.
                            addSignDay(signInData.getSignDay());
                        }
                    }
                    // Redraws grid, count and button from the freshly filled set.
                    refreshSignState();
                } else {
                    ToastUtils.showErrorCode(CalendarActivity.this, jsonResultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("CalendarActivity", "onErrorResponse" + error.toString());
                Toast.makeText(CalendarActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Marks a "yyyy-MM-dd" day if it lies in the shown month.
     */
    private void addSignDay(String signDay) {
        if (signDay == null) {
            return;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // parse reads from the start of the string and ignores trailing text, so a value with
            // a time after the date still gives its day; a string that does not start with that
            // pattern throws and is skipped.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(signDay));
            // Both year and month must match; a day from an earlier month parses fine but is not
            // added.
            if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                // signedDays is a set, so two records for the same day count once in the monthly
                // total.
                signedDays.add(calendar.get(Calendar.DAY_OF_MONTH));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs in for today. Success, or code 18 (already signed in today), marks today, turns the
     * button into 已签到 and refreshes the 我的 tab.
     */
    private void requestSignIn() {
        showDialog();
        // The sign-in request carries no fields of its own, only an empty map.
        HTTPUtils.requesDataAES(this, new HashMap<String, String>(), RequestACT.requestUserSignin, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("CalendarActivity", response);
                // The progress dialog is closed before the reply is looked at, on both the success
                // and the failure path.
                dismissDialog();
                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                String code = jsonResultCode.getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    ToastUtils.show(CalendarActivity.this, "签到成功");
                    signedToday();
                } else {
                    ToastUtils.showErrorCode(CalendarActivity.this, jsonResultCode);
                    // Code 18 still shows the server's error toast, then marks today, so the
                    // button agrees with the server.
                    if (CODE_ALREADY_SIGNED.equals(code)) {
                        signedToday();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissDialog();
                Log.i("CalendarActivity", "onErrorResponse" + error.toString());
                Toast.makeText(CalendarActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void signedToday() {
        // Adding a day already in the set leaves it unchanged, so signing twice keeps the count
        // right.
        signedDays.add(today);
        refreshSignState();
        // The 我的 tab reloads the profile, whose isSign now makes its button read 已签到.
        MyFragment myFragment = application.getMyFragment();
        // getMyFragment can return null; then only this screen is updated.
        if (myFragment != null) {
            myFragment.initIsLoin();
        }
    }

    /**
     * Grid marks, the month's count and the button follow signedDays.
     */
    private void refreshSignState() {
        // Redraws the grid so newly signed days take the signed style.
        mCalendarAdapter.notifyDataSetChanged();
        // The count is the size of signedDays, which holds only days of the shown month.
        mTvSignCount.setText("本月已签到 " + signedDays.size() + " 天");
        // The button follows today alone: once today is in the set it is disabled and grey,
        // otherwise enabled and orange.
        if (signedDays.contains(today)) {
            mBtnSignIn.setText("已签到");
            mBtnSignIn.setEnabled(false);
            mBtnSignIn.setBackgroundColor(Color.parseColor("#BDBDBD"));
        } else {
            mBtnSignIn.setText("签到");
            mBtnSignIn.setEnabled(true);
            mBtnSignIn.setBackgroundColor(Color.parseColor("#FF7043"));
        }
    }

    /**
     * Cells of the month grid: firstWeekday empty cells, then the days 1..daysOfMonth.
     */
    private class CalendarAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // E.g. a 30-day month whose day 1 falls on a Wednesday (firstWeekday 3) gives 3 + 30 =
            // 33 cells.
            return firstWeekday + daysOfMonth;
        }

        @Override
        public Object getItem(int position) {
            // No item objects; getView works from the position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Views are inflated only when the grid has none to recycle, so every branch below has
            // to set the background again.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.itme_calendar_day, parent, false);
            }
            TextView tvDay = (TextView) view.findViewById(R.id.tv_calendar_day);
            // Subtracting the leading blanks maps a position to a day: with firstWeekday 3,
            // positions 0..2 give days below 1 (blank) and position 3 is day 1.
            int day = position - firstWeekday + 1;
            if (day < 1) {
                tvDay.setText("");
                // Resource 0 clears any background a recycled cell still carries.
                tvDay.setBackgroundResource(0);
            } else if (signedDays.contains(day)) {
                tvDay.setText(String.valueOf(day));
                tvDay.setTextColor(Color.WHITE);
                tvDay.setBackgroundResource(R.drawable.bg_calendar_day_signed);
            } else if (day == today) {
                tvDay.setText(String.valueOf(day));
                tvDay.setTextColor(Color.parseColor("#FF7043"));
                tvDay.setBackgroundResource(R.drawable.bg_calendar_day_today);
            } else {
                tvDay.setText(String.valueOf(day));
                tvDay.setTextColor(Color.parseColor("#333333"));
                // Cleared for the same reason as the blank cells: a recycled view may still carry
                // a signed or today background.
                tvDay.setBackgroundResource(0);
            }
            return view;
        }
    }
}

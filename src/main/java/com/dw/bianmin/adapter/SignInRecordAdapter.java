/*
 * Shows a user's sign-in records as rows with a weekday, a month-day date and a month header that
 * appears only where a new month begins. putInitData must run first to hand over the inflater and
 * records; putDataList later replaces the records. getWeek turns each record's sign day, parsed as
 * yyyy-MM-dd, into a Chinese weekday name through Calendar.
 */
package com.dw.bianmin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestUserSigninListDatum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignInRecordAdapter extends BaseAdapter {


    private List<RequestUserSigninListDatum> userSignInDataList = new ArrayList<RequestUserSigninListDatum>();
    private LayoutInflater mInflater;
    private String typMonth;
    private String nowMonth;

    @Override
    public int getCount() {
        return userSignInDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row, so visibility of the month header is set fresh on every
        // bind.
        View view = mInflater.inflate(R.layout.itme_sign_in_record_list, null);

        TextView tv_sign_in_week = (TextView)view.findViewById(R.id.tv_sign_in_week);
        TextView tv_sign_in_time = (TextView)view.findViewById(R.id.tv_sign_in_time);
        TextView tv_is_sign_in = (TextView)view.findViewById(R.id.tv_is_sign_in);
        TextView tv_sign_in_month = (TextView)view.findViewById(R.id.tv_sign_in_month);
        LinearLayout layout_is_show_month = (LinearLayout)view.findViewById(R.id.layout_is_show_month);

        if (userSignInDataList != null && userSignInDataList.size() >= position) {
            RequestUserSigninListDatum signinData = userSignInDataList.get(position);

            tv_sign_in_week.setText(getWeek(signinData.getSignDay()));
            String month = signinData.getMonth();
            // Month and day are joined with a dash, so month "3" and day "15" show "3-15".
            tv_sign_in_time.setText(month + "-" + signinData.getDay());

            tv_sign_in_month.setText(month + "月份");
            // Row 0 always shows the header. A later row shows it only when its month differs
            // from the row before it.
            if (position == 0) {
                layout_is_show_month.setVisibility(View.VISIBLE);
            } else {
                // Uses equals on the previous record's month, so that month must not be null.
                if (userSignInDataList.get(position - 1).getMonth().equals(month)) {
                    layout_is_show_month.setVisibility(View.GONE);
                } else {
                    layout_is_show_month.setVisibility(View.VISIBLE);
                }
            }
        }

        return view;
    }

    /**
     * Parses pTime with the pattern yyyy-MM-dd into a Calendar and maps its DAY_OF_WEEK, where 1
     * is Sunday and 7 is Saturday, to a Chinese name.
     */
    private String getWeek(String pTime) {

        String Week = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only one of these checks can match a DAY_OF_WEEK value, so Week ends with a single name;
        // for example 2 gives 星期一.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "星期天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "星期一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "星期二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "星期三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "星期四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "星期五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "星期六";
        }
        return Week;
    }

    /**
     * Must run before the list is shown, because getView inflates through this inflater.
     */
    public void putInitData(LayoutInflater layoutInflater,List<RequestUserSigninListDatum> userSignInDataList) {
        this.mInflater = layoutInflater;
        this.userSignInDataList = userSignInDataList;
        nowMonth = String.valueOf(3);
        typMonth = "-1";
    }

    public void putDataList(List<RequestUserSigninListDatum> userSignInDataList) {
        this.userSignInDataList = userSignInDataList;
        nowMonth = String.valueOf(3);
        typMonth = "-1";
    }
}

/*
 * Covers daily sign-in. openCalendar logs the demo user in on the 我的 tab, opens CalendarActivity
 * and checks that nothing is signed yet this month, which every test relies on. The first test
 * works out the grid's leading blank cells from today's date, signs in, and then follows the
 * result back to the 我的 tab and the points balance. The second opens two calendars before signing
 * in, so that one of them still offers 签到 and is refused. The third reads the record list row by
 * row.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.my.CalendarActivity;
import com.dw.bianmin.activity.my.SignInRecordActivity;
import com.dw.bianmin.activity.my.integral.IntegralActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Daily sign-in: the month grid with its 签到 button, and the sign-in record under month headers. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends AppTestSupport {

    /**
     * Kept from openCalendar so tests can tap and read the 我的 tab after the calendar has opened.
     */
    private MainActivity main;

    /**
     * Both overloads read a TextView's text; this one searches the activity's whole window, the
     * other a single view such as a grid cell.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The 我的 tab with the demo user logged in, and its 签到 tapped. */
    private CalendarActivity openCalendar() {
        main = startMain("330100", "杭州");
        main.findViewById(R.id.tv_main_my).performClick();
        logIn();
        waitFor("the profile", () -> "小明".equals(text(main, R.id.tv_login_userName)));
        main.findViewById(R.id.btn_sign_in).performClick();
        CalendarActivity calendar = startNext(CalendarActivity.class);
        IntegralTest.waitForReplies();
        // Each test starts from zero signed days, and the later counts of 1 depend on that.
        assertEquals("本月已签到 0 天", text(calendar, R.id.tv_calendar_sign_count));
        return calendar;
    }

    @Test
    public void signingInMarksTodayEarnsItsPointsAndTheMyTabReadsSigned() {
        CalendarActivity calendar = openCalendar();
        Calendar today = Calendar.getInstance();
        GridView grid = (GridView) calendar.findViewById(R.id.gv_calendar);
        // The leading cells are the grid's count minus the days in the month. For example, a
        // 30-day month in a grid of 36 cells has 6 leading cells, which matches a month whose 1st
        // falls on a Saturday (DAY_OF_WEEK 7 minus 1), so weeks start on Sunday.
        int firstCell = grid.getAdapter().getCount() - today.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(first.get(Calendar.DAY_OF_WEEK) - 1, firstCell);
        assertEquals("签到", text(calendar, R.id.btn_calendar_sign_in));

        calendar.findViewById(R.id.btn_calendar_sign_in).performClick();
        waitFor("the sign-in", () -> ShadowToast.showedToast("签到成功"));
        Button button = (Button) calendar.findViewById(R.id.btn_calendar_sign_in);
        assertEquals("已签到", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals("本月已签到 1 天", text(calendar, R.id.tv_calendar_sign_count));
        // Today's cell comes after the leading cells at offset day minus one; with 6 leading
        // cells, for example, the 15th is cell 6 + 15 - 1 = 20.
        View todayCell = grid.getAdapter().getView(firstCell + today.get(Calendar.DAY_OF_MONTH) - 1, null, grid);
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(todayCell, R.id.tv_calendar_day));
        assertEquals(Color.WHITE, ((TextView) todayCell.findViewById(R.id.tv_calendar_day)).getCurrentTextColor());
        // The 我的 tab's button updates by itself some time after the sign-in, hence a wait rather
        // than an immediate read.
        waitFor("the 我的 tab", () -> "已签到".equals(text(main, R.id.btn_sign_in)));

        main.findViewById(R.id.btnMyIntegral).performClick();
        IntegralActivity mall = startNext(IntegralActivity.class);
        waitFor("the balance with the day's points", () -> "505积分".equals(text(mall, R.id.tvTotalScore)));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedAndShowsTheDayAsSigned() {
        CalendarActivity calendar = openCalendar();
        // The second calendar opens before the first one signs in, so it still shows 签到 and its
        // tap reaches the server's refusal.
        main.findViewById(R.id.btn_sign_in).performClick();
        CalendarActivity second = startNext(CalendarActivity.class);
        IntegralTest.waitForReplies();
        calendar.findViewById(R.id.btn_calendar_sign_in).performClick();
        waitFor("the sign-in", () -> ShadowToast.showedToast("签到成功"));

        second.findViewById(R.id.btn_calendar_sign_in).performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("已经签到过"));
        // After the refusal the second calendar also shows the day as signed, with a count of 1.
        assertEquals("已签到", text(second, R.id.btn_calendar_sign_in));
        assertEquals("本月已签到 1 天", text(second, R.id.tv_calendar_sign_count));
    }

    @Test
    public void theRecordListsTheSignedDaysNewestFirstUnderMonthHeaders() {
        CalendarActivity calendar = openCalendar();
        calendar.findViewById(R.id.tv_calendar_record).performClick();
        SignInRecordActivity record = startNext(SignInRecordActivity.class);
        ListView days = (ListView) record.findViewById(R.id.lv_SignIsRecord);
        waitFor("the sign-in record", () -> rows(days) == 4);

        // rowsText ends each row with "--". The first row of each month carries its header, for
        // example 6月份 before the 6-2 row, and the rows run from 6-2 back to 5-30.
        assertEquals("6月份\n星期一\n6-2\n已签到\n--\n星期天\n6-1\n已签到\n--\n"
                + "5月份\n星期六\n5-31\n已签到\n--\n星期五\n5-30\n已签到\n--\n", rowsText(days));
    }
}

/*
 * Tests the trip plans list opened from the home page's 出行 cell; each test begins on today's plans
 * through openTrips. The first test loads today's plans page by page, ten and then one more, and
 * steps a day at a time. The second searches a route and a day and checks that the route stays as
 * the day buttons move. The third opens the 10:00 plan on the map and books a seat, first with a
 * wrong code and then with the code StubServer reports as sent. The fourth checks that a full plan
 * starts no booking.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dw.bianmin.activity.TripConfirmPayActivity;
import com.dw.bianmin.activity.travel.BookingPathAmapGpsAreaActivity;
import com.dw.bianmin.activity.travel.TripSearchActivity;
import com.dw.bianmin.activity.travel.TripSearchDetailActivity;
import com.dw.bianmin.activity.travel.TripSearchListActivity;
import com.dw.bianmin.activity.travel.trip_old.TripSearchDateActivity;
import com.dw.bianmin.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** 出行 from the home page: the plans of a day, the route search, a plan on the map and its booking. */
@RunWith(RobolectricTestRunner.class)
public class TripSearchListTest extends TravelTestSupport {

    /**
     * Today has 11 plans. The first page shows 10, starting with 王师傅's, and a pull up adds the
     * eleventh, at 17:00.
     */
    @Test
    @Config(qualifiers = "w360dp-h4000dp") // the whole first page on screen, so a pull up reaches its end
    public void theTripCellShowsTodaysPlansPageByPageAndDayByDay() {
        TripSearchListActivity trips = openTrips();
        ListView plans = list(trips, R.id.lvTripSearch);
        assertEquals(day(0), text(trips, R.id.tvTopDate));
        assertEquals(10, rows(plans));
        assertTrue(rowsText(plans).startsWith("王师傅"));

        pull(trips.findViewById(R.id.lvTripSearch), false);
        waitFor("the second page", () -> rows(plans) == 11);
        assertTrue(rowsText(plans).contains("17:00"));

        // BtnTrioButtonDay goes to tomorrow, which has 2 plans. BtnTrioTopDay goes back a day,
        // first to today's first page of 10 again, then to yesterday, whose single plan shows 已结束.
        trips.findViewById(R.id.BtnTrioButtonDay).performClick();
        waitFor("tomorrow's plans alone", () -> day(1).equals(text(trips, R.id.tvTopDate)) && rows(plans) == 2);
        trips.findViewById(R.id.BtnTrioTopDay).performClick();
        waitFor("today's first page again", () -> day(0).equals(text(trips, R.id.tvTopDate)) && rows(plans) == 10);
        trips.findViewById(R.id.BtnTrioTopDay).performClick();
        waitFor("yesterday's plan", () -> day(-1).equals(text(trips, R.id.tvTopDate)) && rows(plans) == 1);
        assertTrue(rowsText(plans).contains("已结束"));
    }

    @Test
    public void aSearchedRouteAndDayStayWhileTheDayButtonsMove() {
        TripSearchListActivity trips = openTrips();
        trips.findViewById(R.id.btnSearch).performClick();
        TripSearchActivity search = startNext(TripSearchActivity.class);
        search.findViewById(R.id.btn_addTrip).performClick();
        // The search refuses to run until an origin is entered.
        assertEquals("请输入出发地", ShadowToast.getTextOfLatestToast());

        search.findViewById(R.id.linear_chuxing).performClick();
        // The date screen runs as its own activity, and returnResult carries the chosen day back
        // to the search screen.
        TripSearchDateActivity date = startNext(TripSearchDateActivity.class);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) date.findViewById(R.id.dp_trip_date)).updateDate(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.findViewById(R.id.btn_trip_date_ok).performClick();
        returnResult(search, date);
        // The chosen day shows as MM月dd日 and as its weekday name in Chinese, both taken from the
        // same tomorrow calendar.
        assertEquals(new SimpleDateFormat("MM月dd日").format(tomorrow.getTime()), text(search, R.id.tvStartTime));
        assertEquals(new SimpleDateFormat("EEEE", Locale.CHINA).format(tomorrow.getTime()), text(search, R.id.tvWeek));

        ((EditText) search.findViewById(R.id.tvOrigin)).setText("武林");
        ((EditText) search.findViewById(R.id.tvDestination)).setText("上海");
        search.findViewById(R.id.btn_addTrip).performClick();
        // The search's result, 武林 to 上海 tomorrow, goes back to the list, which then shows that
        // route's single plan for tomorrow, at 14:00.
        returnResult(trips, search);
        ListView plans = list(trips, R.id.lvTripSearch);
        waitFor("the route's plan tomorrow", () -> day(1).equals(text(trips, R.id.tvTopDate)) && rows(plans) == 1);
        assertTrue(rowsText(plans).contains("14:00"));

        // Stepping back to today keeps the searched route: three plans, each arriving at 上海虹桥站.
        trips.findViewById(R.id.BtnTrioTopDay).performClick();
        waitFor("the route's plans today", () -> day(0).equals(text(trips, R.id.tvTopDate)) && rows(plans) == 3);
        String rows = rowsText(plans);
        assertEquals(rows, 3, rows.split("上海虹桥站").length - 1);
    }

    @Test
    public void aPlanShowsOnTheMapAndBooksASeatWithTheTextedCode() throws Exception {
        logIn();
        TripSearchListActivity trips = openTrips();
        AppStartTest.clickItem(list(trips, R.id.lvTripSearch), "10:00");
        BookingPathAmapGpsAreaActivity map = startNext(BookingPathAmapGpsAreaActivity.class);
        // The 10:00 plan costs 60, has 4 seats left and is driven by 王师傅.
        waitFor("the plan", () -> "支付金额:60元".equals(text(map, R.id.tvPrice)));
        assertEquals("剩余 4 座", text(map, R.id.tv_planStatus));
        assertEquals("王师傅", text(map, R.id.tvName));
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        List<Marker> markers = aMap.getMapScreenMarkers();
        // Two markers: the start at 30.2906, 120.2126 with icon_start_area, then the end at
        // 29.857, 121.54. The camera centres on the start at zoom 13.
        assertEquals(2, markers.size());
        assertEquals(new LatLng(30.2906, 120.2126), markers.get(0).getPosition());
        assertEquals(R.drawable.icon_start_area, markers.get(0).getIcon().getResourceId());
        assertEquals(new LatLng(29.857, 121.54), markers.get(1).getPosition());
        assertEquals(new LatLng(30.2906, 120.2126), aMap.getCameraPosition().target);
        assertEquals(13f, aMap.getCameraPosition().zoom, 0f);

        map.findViewById(R.id.btn_booking).performClick();
        TripSearchDetailActivity booking = startNext(TripSearchDetailActivity.class);
        waitFor("the plan to book", () -> "座位价格: 60 元".equals(text(booking, R.id.tvPrice)));
        ((EditText) booking.findViewById(R.id.et_name)).setText("小明");
        ((EditText) booking.findViewById(R.id.et_tel)).setText("13800000000");
        booking.findViewById(R.id.btnGatCodes).performClick();
        waitForToast("验证码已发送");
        String code = StubServer.start().sentCode("13800000000", "4");
        ((EditText) booking.findViewById(R.id.edCodes)).setText("000000".equals(code) ? "111111" : "000000");
        booking.findViewById(R.id.btnAddOrder).performClick();
        waitForToast("验证码不正确");
        ((EditText) booking.findViewById(R.id.edCodes)).setText(code);
        idle();
        booking.findViewById(R.id.btnAddOrder).performClick();
        waitForToast("预约成功");

        TripConfirmPayActivity pay = startNext(TripConfirmPayActivity.class);
        // The pay screen repeats the plan: 60 to pay, leaving 杭州东站 at 10:00 and arriving at 12:30,
        // with an order number beginning with T.
        assertEquals("支付金额:60 元", text(pay, R.id.iv_pay_num));
        assertTrue(text(pay, R.id.tvOrderNo).startsWith("订单号T"));
        assertEquals("杭州东站", text(pay, R.id.tvStartPlace));
        assertEquals("10:00", text(pay, R.id.tvStartTime));
        assertEquals("12:30", text(pay, R.id.tvEndTime));
        // The countdown is waited on until it shows a time from 14:50 to 14:59.
        waitFor("the countdown", () -> text(pay, R.id.tv_prompt).contains("请在14:5"));
    }

    @Test
    public void aFullPlanOffersNoBooking() {
        TripSearchListActivity trips = openTrips();
        AppStartTest.clickItem(list(trips, R.id.lvTripSearch), "08:00");
        BookingPathAmapGpsAreaActivity map = startNext(BookingPathAmapGpsAreaActivity.class);
        // The 08:00 plan shows 已满员, and a tap on booking must start no screen.
        waitFor("the plan", () -> "已满员".equals(text(map, R.id.tv_planStatus)));
        map.findViewById(R.id.btn_booking).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

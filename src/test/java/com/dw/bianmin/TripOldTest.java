/*
 * Tests the older trip screens by calling UIHelper's starters directly instead of going through
 * the home page. openTrip logs in, starts the main screen for 杭州 and then the trip screen, keeping
 * main in a field for later starters. openTripDetail opens bus trip j1 and waits until its car
 * type reads 大巴. The tests cover posting a ride request, listing a route's plans for a day,
 * booking three tickets and seeing them in the seat count and the history, and unsubscribing a bus
 * order.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.travel.TripOrderListActivity;
import com.dw.bianmin.activity.travel.trip_old.TripActivity;
import com.dw.bianmin.activity.travel.trip_old.TripAddSuccessActivity;
import com.dw.bianmin.activity.travel.trip_old.TripDetailActivity;
import com.dw.bianmin.activity.travel.trip_old.TripOldActivity;
import com.dw.bianmin.activity.travel.trip_old.TripOrderDetailActivity;
import com.dw.bianmin.activity.travel.trip_old.TripSearchSuccessListActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.RequestTripDataList;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older trip screens, each started by its UIHelper call: the bus trips, their orders, the history. */
@RunWith(RobolectricTestRunner.class)
public class TripOldTest extends TravelTestSupport {

    /**
     * openTrip sets this field. openTripDetail and aBusOrderIsUnsubscribed start screens from it,
     * so openTrip has to run first in each test.
     */
    private MainActivity main;

    private TripActivity openTrip() {
        logIn();
        main = startMain("330100", "杭州");
        UIHelper.showTrip(main);
        return startNext(TripActivity.class);
    }

    private TripDetailActivity openTripDetail() {
        // Gson builds the request from JSON holding only regionId and tripId; all other fields
        // keep Gson's defaults.
        UIHelper.showTripDetail(main, new Gson().fromJson("{\"regionId\":\"330100\",\"tripId\":\"j1\"}", RequestTripDataList.class));
        TripDetailActivity detail = startNext(TripDetailActivity.class);
        waitFor("the trip", () -> "大巴".equals(text(detail, R.id.tvCarType)));
        return detail;
    }

    @Test
    public void askingForARidePostsItFromTheSearchScreen() {
        TripActivity trip = openTrip();
        // The request button is found by its label 求助出行, searched for through the whole decor
        // view.
        withText(trip.getWindow().getDecorView(), "求助出行").performClick();
        // Posting the request finishes the trip screen, and the next screen started is the success
        // page.
        waitFor("the posted page", () -> trip.isFinishing());
        startNext(TripAddSuccessActivity.class);
    }

    @Test
    public void theSearchResultsListTheRoutesPlansOfTheDay() {
        TripActivity trip = openTrip();
        UIHelper.showTripSearchSuccessList(trip, "杭州", "宁波", day(0), true);
        TripSearchSuccessListActivity results = startNext(TripSearchSuccessListActivity.class);
        ListView plans = list(results, R.id.lvTripSearch);
        waitFor("the plans", () -> rows(plans) == 4);
        assertEquals("杭州 → 宁波", text(results, R.id.tvSearchRoute));
        // Splitting on 宁波南站 yields one more piece than there are occurrences, so length minus one
        // counts them: one per row, four in all.
        assertEquals(4, rowsText(plans).split("宁波南站").length - 1);
    }

    @Test
    public void aBusTripBooksTicketsThatTheHistoryShows() {
        TripActivity trip = openTrip();
        TripDetailActivity detail = openTripDetail();
        // Before booking, 2 of 40 seats are taken. The trip runs 08:00 to 10:30, the 2时30分 shown,
        // stopping at 萧山, 绍兴 and 余姚 in that order.
        assertEquals("2/40", text(detail, R.id.tvticketCount));
        assertEquals("2时30分", text(detail, R.id.tvDriveTime));
        assertEquals("08:00", text(detail, R.id.tvTripStartTime));
        assertEquals("10:30", text(detail, R.id.tvTripEndTime));
        assertTrue(visibleText(detail.findViewById(R.id.layoutTripAfterSite)).contains("萧山\n绍兴\n余姚"));

        // With no ticket count entered, the order is refused with 预约人数大于0.
        detail.findViewById(R.id.btnPlaceTheOrder).performClick();
        assertEquals("预约人数大于0", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) detail.findViewById(R.id.etTicketCount)).setText("3");
        ((EditText) detail.findViewById(R.id.etOnPlace)).setText("萧山");
        ((EditText) detail.findViewById(R.id.etDownPlace)).setText("余姚");
        detail.findViewById(R.id.btnPlaceTheOrder).performClick();
        waitForToast("预约成功");
        startNext(TripOrderListActivity.class);
        // Booking 3 seats raises the count from 2/40 to 5/40, as seen on a freshly opened detail
        // screen.
        assertEquals("5/40", text(openTripDetail(), R.id.tvticketCount));

        UIHelper.showTripOld(trip);
        TripOldActivity history = startNext(TripOldActivity.class);
        ListView trips = (ListView) history.findViewById(R.id.lv_my_tripdata);
        // The history holds two trips. The new trip's row shows the route, 人数：3, today's date,
        // 08:00 and the booking phone.
        waitFor("the trips", () -> rows(trips) == 2);
        String rows = rowsText(trips);
        assertTrue(rows, rows.contains("杭州汽车东站-宁波汽车南站\n人数：3\n" + day(0) + "\n 08:00 \n13800000000"));
    }

    @Test
    public void aBusOrderIsUnsubscribed() {
        openTrip();
        UIHelper.showTripOrderDetail(main, "J170301000101");
        TripOrderDetailActivity order = startNext(TripOrderDetailActivity.class);
        // Order J170301000101 is for 2 people at a price of 110, getting off at 余姚. Unsubscribing
        // moves the price off 110 and hides the pay buttons.
        waitFor("the order", () -> "110".equals(text(order, R.id.tv_order_price)));
        assertEquals("2 人", text(order, R.id.etTicketCount));
        assertEquals("余姚", text(order, R.id.etDownPlace));
        order.findViewById(R.id.btnUnSubscribe).performClick();
        confirm("是否退订");
        waitForToast("退订成功");
        waitFor("the unsubscribed order", () -> !"110".equals(text(order, R.id.tv_order_price)));
        assertEquals(View.GONE, order.findViewById(R.id.isShowPayBtn).getVisibility());
    }
}

/*
 * Checks that choosing another city from the home tab reloads both the home list and the merchant
 * list for that city, and resets the merchant tab's area filter. Before the switch, the 商家 tab is
 * narrowed to one business area and a category screen is opened and destroyed, so both carry 杭州
 * state that the switch must drop. The city is picked in HomeAreaActivity, which finishes on the
 * pick. Both lists of the same MainActivity are then polled for the new data.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.home.Home8ADActivity;
import com.dw.bianmin.activity.home.HomeAreaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Picking another city from the home page refreshes both the 首页 and the 商家 tabs, whatever
 * business area was chosen and whichever category screen was opened before.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionPickTest extends AppTestSupport {

    @Test
    public void anotherCityRefreshesHomeAndMerchantsWithItsOwnData() {
        MainActivity main = startMain("330100", "杭州");
        main.findViewById(R.id.tv_main_business).performClick();
        idle();
        ListView merchants = list(main, R.id.lv_class_business);
        waitFor("the merchants", () -> rows(merchants) > 0);
        main.findViewById(R.id.tvBusinesscircle).performClick();
        // The area picker is a popup window, so its list is reached through Robolectric's record
        // of the latest popup rather than through the activity's own views.
        ListView areas = (ListView) shadowOf(main.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.listViewPopupBusinessBianMin);
        waitFor("the business areas", () -> rowsText(areas).contains("武林广场"));
        AppStartTest.clickItem(areas, "武林广场");
        // Picking 武林广场 narrows the merchant list to that area's five rows.
        waitFor("the area's merchants", () -> rows(merchants) == 5);
        main.findViewById(R.id.tv_main_home).performClick();
        idle();
        // A category screen from the home grid, opened and closed again.
        AppStartTest.clickItem((AdapterView<?>) main.findViewById(R.id.GVGuanggao), "美食");
        Intent category = shadowOf(main.getApplication()).getNextStartedActivity();
        // The category screen is built from the captured intent. It is then paused, stopped and
        // destroyed, so no live category screen is left when the city changes.
        ActivityController<Home8ADActivity> screen = Robolectric.buildActivity(Home8ADActivity.class, category).setup();
        ListView categoryList = list(screen.get(), R.id.lv_class_business);
        waitFor("the category's merchants", () -> rowsText(categoryList).contains("老街火锅"));
        screen.pause().stop().destroy();

        main.findViewById(R.id.tv_HomeDiqu).performClick();
        HomeAreaActivity area = startNext(HomeAreaActivity.class);
        ListView cities = list(area, R.id.lV_Detail_Area);
        waitFor("the cities", () -> rows(cities) > 0);
        AppStartTest.clickItem(cities, "宁波");
        assertTrue(area.isFinishing());

        ListView home = list(main, R.id.lv_business);
        waitFor("宁波's merchants at home", () -> rowsText(home).contains("甬城海鲜火锅"));
        assertEquals("宁波", ((TextView) main.findViewById(R.id.tv_HomeDiqu)).getText().toString());
        // The category's 老街火锅 must not linger in the home list once 宁波 is shown.
        assertFalse(rowsText(home).contains("老街火锅"));
        // 宁波 has two merchants in the served data, so the merchant tab is polled until exactly two
        // rows remain.
        waitFor("宁波's merchants", () -> rows(merchants) == 2);
        assertTrue(rowsText(merchants).contains("宁波家政"));
        // The area filter label returns to its default text after the city change.
        assertEquals("全城·热门", ((TextView) main.findViewById(R.id.tvBusinesscircle)).getText().toString());
    }
}

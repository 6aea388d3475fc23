/*
 * Exercises the city picker reached from the home page's city label. One test drives the side
 * bar's letter index with synthetic touches, then searches by pinyin and by Chinese name. It picks
 * a result and checks the saved region id and the home page reloaded for that city. The other test
 * checks that switching to a city with no ads or activities hides the carousel and activity tiles
 * left from the previous city.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.home.HomeAreaActivity;
import com.dw.bianmin.ui.flashview.FlashView;
import com.dw.bianmin.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The city screen: the side bar's letter jump, the name or pinyin search, and a pick from its results. */
@RunWith(RobolectricTestRunner.class)
public class HomeAreaTest extends AppTestSupport {

    /** A finger on the side bar's letter (A–Z top to bottom), then let go. */
    private static void touchLetter(View bar, char letter) {
        long time = SystemClock.uptimeMillis();
        // The bar's inner height is split into 26 equal bands with A at the top, and the touch
        // lands in the middle of the letter's band; for N on a 520 px bar with no padding, y = (13
        // + 0.5) × 520 / 26 = 270.
        float y = bar.getPaddingTop() + (letter - 'A' + 0.5f) * (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 26;
        // A down and an up at one point, 50 ms apart, reach the bar as a complete tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h360dp") // a list longer than the screen, so a jump scrolls it
    public void theSideBarJumpsAndTheSearchNarrowsToTheCityPicked() {
        MainActivity main = startMain("330100", "杭州");
        main.findViewById(R.id.tv_HomeDiqu).performClick();
        HomeAreaActivity area = startNext(HomeAreaActivity.class);
        ListView cities = list(area, R.id.lV_Detail_Area);
        // Seven cities are expected; the count is awaited because the list fills asynchronously.
        waitFor("the cities", () -> rows(cities) == 7);

        touchLetter(area.findViewById(R.id.homeAreaPager), 'N');
        View top = cities.getChildAt(0);
        // After the jump to N, the first visible row must be the fourth city row, index 3 after
        // the headers, and it must hold 宁波; the row's text serves as the failure message.
        assertEquals(visibleText(top), cities.getHeaderViewsCount() + 3, cities.getFirstVisiblePosition());
        assertTrue(visibleText(top), visibleText(top).contains("宁波"));

        EditText search = (EditText) area.findViewById(R.id.editHomeArea);
        ListView found = (ListView) area.findViewById(R.id.list_Search);
        // The checks follow setText with no idle, so the search results and the swap of visible
        // lists are expected at once; sh matches both 上海 and 绍兴.
        search.setText("sh");
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(View.GONE, area.findViewById(R.id.lV_Detail_Area).getVisibility());
        assertEquals("上海\n--\n绍兴\n--\n", rowsText(found));
        search.setText("宁");
        assertEquals("宁波\n--\n", rowsText(found));

        AppStartTest.clickItem(found, "宁波");
        assertTrue(area.isFinishing());
        // Picking a result closes the picker and saves 330200 as the region, after which the home
        // page loads that city's merchants and label.
        assertEquals("330200", SPUtils.getRegionId(area));
        ListView home = list(main, R.id.lv_business);
        waitFor("宁波's merchants at home", () -> rowsText(home).contains("甬城海鲜火锅"));
        assertEquals("宁波", ((TextView) main.findViewById(R.id.tv_HomeDiqu)).getText().toString());
    }

    @Test
    public void aCityWithoutAdsOrActivitiesHidesThoseOfTheLastCity() {
        MainActivity main = startMain("330100", "杭州");
        FlashView carousel = (FlashView) main.findViewById(R.id.flash_view);
        View activities = main.findViewById(R.id.li_guanggao_show_three);
        // The carousel's first child is its ViewPager, and a nonzero adapter count means 杭州's ads
        // have arrived.
        waitFor("杭州's ads and activities", () -> ((ViewPager) carousel.getChildAt(0)).getAdapter().getCount() > 0
                && activities.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_HomeDiqu).performClick();
        HomeAreaActivity area = startNext(HomeAreaActivity.class);
        ListView cities = list(area, R.id.lV_Detail_Area);
        waitFor("the cities", () -> rows(cities) == 7);
        AppStartTest.clickItem(cities, "绍兴");
        // Both views must become GONE; if they kept their state, 杭州's ads and tiles would still
        // show for 绍兴.
        waitFor("绍兴's home page without 杭州's ads and activities", () -> carousel.getVisibility() == View.GONE
                && activities.getVisibility() == View.GONE);
    }
}

package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.home.HomeAreaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking another city from the home page refreshes both the 首页 and the 商家 tabs. */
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
        AppStartTest.clickItem((ListView) org.robolectric.Shadows.shadowOf(main.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.listViewPopupBusinessBianMin), "武林广场");
        waitFor("the area's merchants", () -> rows(merchants) == 5);
        main.findViewById(R.id.tv_main_home).performClick();
        idle();

        main.findViewById(R.id.tv_HomeDiqu).performClick();
        HomeAreaActivity area = startNext(HomeAreaActivity.class);
        ListView cities = list(area, R.id.lV_Detail_Area);
        waitFor("the cities", () -> rows(cities) > 0);
        AppStartTest.clickItem(cities, "宁波");
        assertTrue(area.isFinishing());

        ListView home = list(main, R.id.lv_business);
        waitFor("宁波's merchants at home", () -> rowsText(home).contains("甬城海鲜火锅"));
        assertEquals("宁波", ((TextView) main.findViewById(R.id.tv_HomeDiqu)).getText().toString());
        assertFalse(rowsText(home).contains("老街火锅"));
        waitFor("宁波's merchants", () -> rows(merchants) == 2);
        assertTrue(rowsText(merchants).contains("宁波家政"));
        assertEquals("全城·热门", ((TextView) main.findViewById(R.id.tvBusinesscircle)).getText().toString());
    }
}

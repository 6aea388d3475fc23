/*
 * Checks that a category cell on the home grid opens its own merchant screen, and that this screen
 * leaves the 商家 tab's list alone. The test first loads the tab so its ten rows exist, then returns
 * home and opens 休闲娱乐. It compares the new screen's title, back button, sub-category strip and
 * merchants, then confirms the tab still shows ten rows and its 全部 title.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.home.Home8ADActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A category cell of the home grid: its own merchant screen, beside the 商家 tab's list. */
@RunWith(RobolectricTestRunner.class)
public class Home8ADTest extends AppTestSupport {

    @Test
    public void aCategoryCellOpensThatCategorysMerchantsAndTheTabKeepsItsOwn() {
        MainActivity main = startMain("330100", "杭州");
        main.findViewById(R.id.tv_main_business).performClick();
        idle();
        ListView tab = list(main, R.id.lv_class_business);
        // Loading the tab first gives a baseline: if the category screen shared the tab's list or
        // state, the final checks on 10 rows and 全部 would fail.
        waitFor("the tab's merchants", () -> rows(tab) == 10);
        main.findViewById(R.id.tv_main_home).performClick();
        GridView menu = (GridView) main.findViewById(R.id.GVGuanggao);
        waitFor("the menu", () -> visibleText(menu).contains("休闲娱乐"));

        AppStartTest.clickItem(menu, "休闲娱乐");
        Home8ADActivity category = startNext(Home8ADActivity.class);
        ListView merchants = list(category, R.id.lv_class_business);
        waitFor("the category's merchants", () -> rows(merchants) > 0);

        assertEquals("休闲娱乐", ((TextView) category.findViewById(R.id.tvBusinessBianmin)).getText().toString());
        assertEquals(View.VISIBLE, category.findViewById(R.id.imIsShowBack).getVisibility());
        assertEquals("KTV\n电影院\n", visibleText(category.findViewById(R.id.lv_bianmain_more)));
        // The screen opens on its first sub-category, KTV, so the list holds that one merchant.
        assertEquals("its first sub-category's merchants", "星光KTV", rowsText(merchants).split("\n")[0]);
        assertEquals(1, rows(merchants));
        assertEquals(10, rows(tab));
        assertEquals("全部", ((TextView) main.findViewById(R.id.tvBusinessBianmin)).getText().toString());
    }
}

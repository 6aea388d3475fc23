/*
 * Exercises the home screen's 商家 tab for city code 330100. openTab fills the main and merchants
 * fields that every test and choose rely on, so it must run first. choose opens a filter button's
 * popup and taps an entry, either in the popup's list or, when there is no list, among its two
 * fixed sort views. Filters chosen one after another stack, so each later wait counts what
 * survives all earlier choices.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The 商家 tab: the city's merchants ten at a time, filtered by category, area and sort. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTabTest extends AppTestSupport {

    /**
     * Set by openTab and null until it runs.
     */
    private MainActivity main;
    private ListView merchants;

    private void openTab() {
        main = startMain("330100", "杭州");
        main.findViewById(R.id.tv_main_business).performClick();
        idle();
        merchants = list(main, R.id.lv_class_business);
        waitFor("the merchants", () -> rows(merchants) > 0);
    }

    /** Opens a filter button's popup and taps the row or view that shows the text. */
    private void choose(int button, String text) {
        main.findViewById(button).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView rows = (ListView) popup.findViewById(R.id.listViewPopupBusinessBianMin);
        // A popup with the list may still be loading its entries, hence the wait before the tap; a
        // popup without it falls to the two fixed views, and if neither shows the text nothing is
        // tapped.
        if (rows != null) {
            waitFor(text, () -> rowsText(rows).contains(text));
            AppStartTest.clickItem(rows, text);
        } else {
            for (int id : new int[]{R.id.tv_business_popop_xiaoliang, R.id.tv_business_popop_juli}) {
                if (visibleText(popup.findViewById(id)).contains(text)) {
                    popup.findViewById(id).performClick();
                }
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the whole first page on screen, so a pull up reaches its end
    public void theTabPagesThroughTheCitysMerchants() {
        openTab();
        // openTab's wait only needs some rows to appear, yet the first page already holds exactly
        // 10 here.
        assertEquals(10, rows(merchants));
        pull(main.findViewById(R.id.lv_class_business), false);
        waitFor("the second page", () -> rows(merchants) == 12);
        assertTrue(rowsText(merchants).contains("悦来客栈"));
    }

    @Test
    public void sortAndFiltersNarrowTheList() {
        openTab();
        choose(R.id.tvBusinessXiaoliang, "销量");
        // getView at getHeaderViewsCount() skips the header rows to reach the first merchant; with
        // one header, for example, position 1 is the first data row.
        waitFor("the best seller first", () -> visibleText(merchants.getAdapter().getView(merchants.getHeaderViewsCount(), null, merchants)).contains("知味小笼"));
        assertEquals("按销量", ((TextView) main.findViewById(R.id.tvBusinessXiaoliang)).getText().toString());

        choose(R.id.tvBusinesscircle, "滨江");
        waitFor("the area's merchants", () -> rows(merchants) == 3);
        // The 销量 sort chosen earlier still applies inside the area, so 滨江影城 has to come before
        // 星光KTV.
        String rows = rowsText(merchants);
        assertTrue(rows, rows.indexOf("星光KTV") > rows.indexOf("滨江影城"));

        choose(R.id.tvBusinessBianmin, "休闲娱乐");
        // The category cuts the area's three merchants down to one, because each filter narrows
        // the previous result rather than replacing it.
        waitFor("the category's merchants", () -> rows(merchants) == 1);
        assertTrue(rowsText(merchants).contains("星光KTV"));
    }
}

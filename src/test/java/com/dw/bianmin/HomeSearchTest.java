/*
 * Walks the home search screen through an empty search, two keyword searches, a repeat from
 * history and clearing the history. The fields hold the open search screen and its result list,
 * and the helpers tap, type and wait on them. Each search waits until a known merchant shows.
 * Results must be limited to the current city, and a tapped result must start the matching detail
 * screen with its merchant id.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.bMinOrder.GoodDetailBMActivity;
import com.dw.bianmin.activity.goodsOrder.GoodDetailActivity;
import com.dw.bianmin.activity.home.HomeSearchActivity;
import com.dw.bianmin.utils.IConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The merchant search from the home page's search bar: results, history, and what a result opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest extends AppTestSupport {

    /**
     * Set by the test before any helper runs; tap and searchFor read these rather than taking them
     * as parameters.
     */
    private HomeSearchActivity search;
    private ListView results;

    private void tap(int id) {
        search.findViewById(id).performClick();
        idle();
    }

    /**
     * Waits for a merchant expected in the results rather than a row count, so rows left from an
     * earlier search that lack it do not end the wait.
     */
    private void searchFor(String keyword, String shown) {
        ((EditText) search.findViewById(R.id.ed_home_search)).setText(keyword);
        tap(R.id.btnHomeSearch);
        waitFor("the results for " + keyword, () -> rowsText(results).contains(shown));
    }

    private static Intent opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void searchesShowTheCitysMatchesKeepHistoryAndOpenTheMerchant() {
        MainActivity main = startMain("330100", "杭州");
        main.findViewById(R.id.linear_home_search).performClick();
        search = startNext(HomeSearchActivity.class);
        results = (ListView) search.findViewById(R.id.lv_search_data);
        ListView history = (ListView) search.findViewById(R.id.lv_old_search);
        assertEquals(View.GONE, history.getVisibility());

        tap(R.id.btnHomeSearch);
        // An empty box is refused with a toast, and no results list appears.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, results.getVisibility());

        searchFor("小", "知味小笼");
        // After a search the button reads 取消, and the test taps it between searches before typing
        // the next keyword.
        assertEquals("取消", ((Button) search.findViewById(R.id.btnHomeSearch)).getText().toString());
        assertTrue(rowsText(results), rows(results) == 2 && rowsText(results).contains("川味小馆"));
        tap(R.id.btnHomeSearch);
        searchFor("家", "安心家政");
        String rows = rowsText(results);
        assertTrue("only this search's merchants, and only the city's: " + rows,
                rows(results) == 2 && rows.contains("快修家电") && !rows.contains("宁波家政"));
        AppStartTest.clickItem(results, "安心家政");
        Intent detail = opened();
        // The result's type picks the screen: 安心家政 starts GoodDetailBMActivity, while 知味小笼 below
        // starts GoodDetailActivity.
        assertEquals(GoodDetailBMActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra(IConstant.merchantId));

        tap(R.id.btnHomeSearch);
        assertEquals(View.VISIBLE, history.getVisibility());
        // History lists the newest keyword first: after 小 then 家 it reads 家, 小.
        assertEquals("家\n--\n小\n--\n", rowsText(history));
        AppStartTest.clickItem(history, "小");
        waitFor("the search again", () -> rowsText(results).contains("知味小笼"));
        assertEquals(2, rows(results));
        AppStartTest.clickItem(results, "知味小笼");
        detail = opened();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra(IConstant.merchantId));

        tap(R.id.btnHomeSearch);
        // Repeating 小 from history moves it to the front without adding a second entry.
        assertEquals("小\n--\n家\n--\n", rowsText(history));
        tap(R.id.btn_clean_search);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, history.getVisibility());
        search.finish();
        main.findViewById(R.id.linear_home_search).performClick();
        // A freshly opened search screen also hides the history, so the clearing outlives the
        // closed screen.
        assertEquals(View.GONE, startNext(HomeSearchActivity.class).findViewById(R.id.lv_old_search).getVisibility());
    }
}

/*
 * Starts the launcher in Hangzhou, taps each of the three home activity tiles and checks the title
 * carried by the intent each one starts. It then opens the activity screen with the third tile's
 * intent. A request-finished listener on the Volley queue counts replies to requestActiveInfo, and
 * the waits compare that count rather than the rows, since an empty second page leaves the rows
 * unchanged. A downward pull asks for the next page, and a tapped row must start the merchant
 * detail with merchant id 5.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dw.bianmin.activity.ActiveInfoActivity;
import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.goodsOrder.GoodDetailActivity;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshScrollView;
import com.dw.bianmin.utils.Gson.RequestRecommendMerchantListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** An activity tile of the home page: its own activity's merchants, paged by a pull, each opening its merchant. */
@RunWith(RobolectricTestRunner.class)
public class ActiveInfoTest extends AppTestSupport {

    /**
     * Takes the next intent the app started from the application's shadow; each call consumes one,
     * so consecutive taps are read in order.
     */
    private static Intent opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String title(Intent tile) {
        return ((RequestRecommendMerchantListDatum) tile.getSerializableExtra(IConstant.intentRequestRecommendMerchantListDatum)).getTitle();
    }

    @Test
    public void eachTileOpensItsActivitysMerchantsAndARowOpensTheMerchant() {
        MainActivity main = startMain("330100", "杭州");
        waitFor("the activity tiles", () -> visibleText(list(main, R.id.lv_business)).contains("观影季"));
        main.findViewById(R.id.btn_home_head_3AD_right_up).performClick();
        assertEquals("周末美食节", title(opened()));
        main.findViewById(R.id.btn_home_head_3AD_left).performClick();
        assertEquals("家政特惠", title(opened()));
        main.findViewById(R.id.btn_home_head_3AD_right_down).performClick();
        Intent tile = opened();
        assertEquals("观影季", title(tile));

        AtomicInteger answered = new AtomicInteger();
        // Registered before the activity is built, so the request for its first page is counted
        // too.
        HTTPUtils.getRequestQueue(null).addRequestFinishedListener(request -> {
            if (request.getUrl().contains("requestActiveInfo")) {
                answered.incrementAndGet();
            }
        });
        ActiveInfoActivity active = Robolectric.buildActivity(ActiveInfoActivity.class, tile).setup().get();
        ListView merchants = (ListView) active.findViewById(R.id.lvActiveInfo);
        waitFor("the activity's merchants", () -> answered.get() == 1);
        assertEquals("滨江影城", rowsText(merchants).split("\n")[0]);
        assertEquals(1, rows(merchants));

        PullToRefreshScrollView scroll = (PullToRefreshScrollView) active.findViewById(R.id.refreshActiveInfoScrollview);
        // A drag down across the scroll view and a release; the next page must load and the
        // refresh strip must close afterwards.
        pull(scroll, true);
        waitFor("the next page", () -> answered.get() == 2);
        assertEquals("the second page is empty", 1, rows(merchants));
        assertFalse("the pull strip closes", scroll.isRefreshing());

        AppStartTest.clickItem(merchants, "滨江影城");
        Intent detail = opened();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra(IConstant.merchantId));
    }
}

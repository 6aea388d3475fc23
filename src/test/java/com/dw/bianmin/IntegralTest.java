/*
 * Tests the points mall, opened from the 我的 tab after login, with a balance of 500 checked on
 * every opening. openMall and exchange are shared flows. The first lands on the mall once all
 * replies are in. The second taps a goods item, confirms, picks an address on a separate screen,
 * hands that screen's result back to the mall by hand and confirms again. The tests cover the
 * goods grid and paging, the rules intent, a successful exchange that lowers the balance and lists
 * the order, a refusal for a dearer item, and the score history.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.WebActivity;
import com.dw.bianmin.activity.my.integral.IntegralActivity;
import com.dw.bianmin.activity.my.integral.IntegralExchangeRecordActivity;
import com.dw.bianmin.activity.my.integral.IntegralRecordActivity;
import com.dw.bianmin.activity.my.set.SelectAddressActivity;
import com.dw.bianmin.ui.flashview.FlashView;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The points mall: balance, banner, goods and rules; exchanging an item for an address; the score history. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest extends AppTestSupport {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the reply of every request made so far has reached its screen (Volley then lets it go). */
    static void waitForReplies() {
        waitFor("the replies", () -> {
            // A one-element array lets the lambda below set a flag, since locals captured by a
            // lambda must be effectively final.
            boolean[] pending = {false};
            // cancelAll runs the filter over the requests still in the queue; the filter marks the
            // flag and returns false, so no request is cancelled and the call only reveals whether
            // any are pending.
            HTTPUtils.getRequestQueue(null).cancelAll(request -> {
                pending[0] = true;
                return false;
            });
            // The wait ends once a pass finds no request left in the queue.
            return !pending[0];
        });
    }

    /** The 我的 tab with the demo user logged in, and its 我的积分 tapped. */
    static IntegralActivity openMall() {
        MainActivity main = startMain("330100", "杭州");
        main.findViewById(R.id.tv_main_my).performClick();
        logIn();
        main.findViewById(R.id.btnMyIntegral).performClick();
        IntegralActivity mall = startNext(IntegralActivity.class);
        // The balance is compared only after every reply has landed, so it is not read before its
        // value has arrived.
        waitForReplies();
        assertEquals("500积分", text(mall, R.id.tvTotalScore));
        return mall;
    }

    @Test
    public void theMallShowsBalanceBannerAndGoodsAPullAddsTheNextPageAndItsRulesOpen() {
        IntegralActivity mall = openMall();
        GridView goods = (GridView) mall.findViewById(R.id.gridview_integral);
        // The first page holds ten goods, and the banner has a single slide.
        assertEquals(10, goods.getAdapter().getCount());
        FlashView banner = (FlashView) mall.findViewById(R.id.flash_view_integral);
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // getView renders the item straight from the adapter, so its text is checked without
        // scrolling the grid.
        assertEquals("保温杯\n300积分限时抢购\n原价 ¥\n79\n", visibleText(goods.getAdapter().getView(0, null, goods)));

        pull(mall.findViewById(R.id.refreshScrollViewIntegral), true);
        // The pull loads the second page, adding two items for a total of twelve.
        waitFor("the second page", () -> goods.getAdapter().getCount() == 12);
        assertEquals("环保购物袋\n50积分限时抢购\n原价 ¥\n9.9\n", visibleText(goods.getAdapter().getView(11, null, goods)));

        mall.findViewById(R.id.tv_integre_rules).performClick();
        // Only the intent is checked: the rules page receives its title and URL as extras.
        Intent rules = shadowOf(mall).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("积分规则", rules.getStringExtra(IConstant.topTitle));
        assertEquals(RequestACT.HOST + "pages/score", rules.getStringExtra(IConstant.url));
    }

    /** Taps a goods item, agrees to pick an address, picks the row that shows it and agrees to the exchange. */
    private static void exchange(IntegralActivity mall, String goodsName, String address) {
        AppStartTest.clickItem((GridView) mall.findViewById(R.id.gridview_integral), goodsName);
        // The first dialog asks to pick an address, and agreeing starts the address screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        SelectAddressActivity pick = startNext(SelectAddressActivity.class);
        ListView addresses = (ListView) pick.findViewById(R.id.lv_Address);
        waitFor("the addresses", () -> rows(addresses) == 2);
        AppStartTest.clickItem(addresses, address);
        assertTrue(pick.isFinishing());
        // The picker's result code and intent are handed to the mall with receiveResult, as the
        // reply to the intent that started the picker.
        shadowOf(mall).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // With an address chosen, a second dialog confirms the exchange.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void exchangingAnItemForAnAddressTakesItsPointsAndListsTheOrder() {
        IntegralActivity mall = openMall();
        exchange(mall, "保温杯", "江南大道88号");
        waitFor("the exchange", () -> ShadowToast.showedToast("兑换成功"));
        // 500 − 300 for the 保温杯 leaves 200.
        waitFor("the new balance", () -> "200积分".equals(text(mall, R.id.tvTotalScore)));

        mall.findViewById(R.id.tv_exchange).performClick();
        IntegralExchangeRecordActivity exchanges = startNext(IntegralExchangeRecordActivity.class);
        ListView exchangeRows = (ListView) exchanges.findViewById(R.id.lvExchangeRecord);
        waitFor("the exchange records", () -> rows(exchangeRows) == 2);
        // The first record's score cell is read from its own view, so it must show 300 by itself.
        TextView score = (TextView) exchangeRows.getAdapter().getView(0, null, exchangeRows).findViewById(R.id.tvIntegralRecordScore);
        assertEquals("300", score.getText().toString());
        // The new order, 待发货, comes before the earlier completed 环保购物袋 order.
        assertEquals("保温杯\n待发货\n300\n--\n环保购物袋\n完成\n50\n--\n", rowsText(exchangeRows));
    }

    @Test
    public void anItemDearerThanTheBalanceIsRefused() {
        IntegralActivity mall = openMall();
        exchange(mall, "电饭煲", "文三路100号");
        waitFor("the refusal", () -> ShadowToast.showedToast("积分不足"));
        // Waiting for all replies before reading the balance means a late reply cannot change it
        // after the check.
        waitForReplies();
        assertEquals("500积分", text(mall, R.id.tvTotalScore));
    }

    @Test
    public void theScoreHistoryListsEachChangeNewestFirst() {
        IntegralActivity mall = openMall();
        mall.findViewById(R.id.tvTotalScore).performClick();
        IntegralRecordActivity history = startNext(IntegralRecordActivity.class);
        ListView historyRows = (ListView) history.findViewById(R.id.lv_integrel_record);
        waitFor("the score history", () -> rows(historyRows) == 7);
        String rows = rowsText(historyRows);
        // Newest first: the daily check-in is at the top, and the registration gift is at the
        // bottom.
        assertTrue(rows, rows.startsWith("每日签到\n2025-06-02 08:00:00\n+5积分\n--\n"));
        assertTrue(rows, rows.endsWith("兑换 环保购物袋\n2025-05-25 09:15:00\n-50积分\n--\n"
                + "消费奖励\n2025-05-20 18:30:00\n+230积分\n--\n注册赠送\n2025-05-01 10:00:00\n+300积分\n--\n"));
    }
}

/*
 * Tests claiming 老街火锅's coupons from its merchant page. The first test claims one through the
 * page's coupon grid and expects the page to reload showing it claimed. The second tries logged
 * out, logs in, and then claims from two screens built from the same intent. One succeeds, and the
 * stale one is refused with its button unchanged. The third lists all seven coupons in
 * MoreQuanActivity, claims one, and expects the list to reload with it marked, then pulls to
 * refresh.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.dw.bianmin.activity.goodsOrder.GoodDetailActivity;
import com.dw.bianmin.activity.goodsOrder.MoreQuanActivity;
import com.dw.bianmin.activity.goodsOrder.QuanDatailActivity;
import com.dw.bianmin.activity.my.LoginUserActivity;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A merchant's coupons: the page's grid, all of them in 抵用券, and claiming one, once per user. */
@RunWith(RobolectricTestRunner.class)
public class QuanDatailTest extends AppTestSupport {

    /**
     * A fresh view of the cell at this position, read as visible text.
     */
    private static String cell(GridView grid, int position) {
        return visibleText(grid.getAdapter().getView(position, null, grid));
    }

    @Test
    public void aCouponFromTheMerchantPageIsClaimedAndThePageShowsItClaimed() {
        logIn();
        GoodDetailActivity detail = GoodDetailTest.openMerchant("老街火锅");
        GridView grid = (GridView) detail.findViewById(R.id.gv_good_detail_quan);
        // Picks the grid coupon by its title text.
        AppStartTest.clickItem(grid, "满100元，立减20元");
        QuanDatailActivity coupon = startNext(QuanDatailActivity.class);
        assertEquals("满100减20", GoodDetailTest.text(coupon, R.id.tv_quan_name));
        assertEquals("老街火锅", GoodDetailTest.text(coupon, R.id.tv_merchants_name));
        assertEquals("￥20", GoodDetailTest.text(coupon, R.id.tv_quan_price));
        assertEquals("满100元，立减20元", GoodDetailTest.text(coupon, R.id.tv_quan_titile));
        assertEquals("领取", GoodDetailTest.text(coupon, R.id.btn_Receive));

        coupon.findViewById(R.id.btn_Receive).performClick();
        waitFor("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已领取", GoodDetailTest.text(coupon, R.id.btn_Receive));
        // After the claim the merchant page reloads: the claimed first cell reads 已领取 while the
        // second still offers 立即领取.
        waitFor("the page's reload", () -> cell(grid, 0).contains("已领取"));
        assertTrue(cell(grid, 1).contains("立即领取"));
    }

    @Test
    public void aCouponIsClaimedOncePerUserAndOnlyLoggedIn() {
        GoodDetailActivity detail = GoodDetailTest.openMerchant("老街火锅");
        GridView grid = (GridView) detail.findViewById(R.id.gv_good_detail_quan);
        grid.performItemClick(null, 1, 0); // 立减10元
        QuanDatailActivity coupon = startNext(QuanDatailActivity.class);
        // Kept so the same coupon screen can be rebuilt after logging in.
        Intent opened = coupon.getIntent();
        coupon.findViewById(R.id.btn_Receive).performClick();
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        startNext(LoginUserActivity.class);

        logIn(); // the login recreates the coupon screen; the same extras open it twice over
        QuanDatailActivity first = Robolectric.buildActivity(QuanDatailActivity.class, opened).setup().get();
        QuanDatailActivity stale = Robolectric.buildActivity(QuanDatailActivity.class, opened).setup().get();
        first.findViewById(R.id.btn_Receive).performClick();
        waitFor("the claim", () -> "已领取".equals(GoodDetailTest.text(first, R.id.btn_Receive)));
        // The stale screen is not refreshed by the other screen's claim.
        assertEquals("领取", GoodDetailTest.text(stale, R.id.btn_Receive));
        stale.findViewById(R.id.btn_Receive).performClick();
        // The server refuses the second claim, and the button keeps its unclaimed text.
        waitFor("the refusal", () -> "已经领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取", GoodDetailTest.text(stale, R.id.btn_Receive));
    }

    @Test
    public void allCouponsListInMoreQuanWhichReloadsAfterAClaimAndOnAPull() {
        logIn();
        GoodDetailActivity detail = GoodDetailTest.openMerchant("老街火锅");
        detail.findViewById(R.id.layout_more_quan).performClick();
        MoreQuanActivity all = startNext(MoreQuanActivity.class);
        ListView coupons = list(all, R.id.lvMoreQuan);
        // All seven of the merchant's coupons, none claimed yet.
        waitFor("all coupons", () -> rows(coupons) == 7);
        assertEquals("老街火锅", GoodDetailTest.text(all, R.id.tv_top_title));
        String rows = rowsText(coupons);
        assertTrue(rows, rows.contains("满300减80") && rows.contains("全场9.0折") && rows.contains("2026-12-31"));
        assertFalse(rows.contains("已领取"));

        AppStartTest.clickItem(coupons, "满300减80");
        QuanDatailActivity coupon = startNext(QuanDatailActivity.class);
        coupon.findViewById(R.id.btn_Receive).performClick();
        waitFor("the list's reload", () -> rowsText(coupons).contains("已领取"));
        // Index 6 of the "--"-separated rows is the seventh row, which holds the claimed 满300减80.
        assertTrue(rowsText(coupons).split("--")[6].contains("已领取"));

        PullToRefreshListView pulled = (PullToRefreshListView) all.findViewById(R.id.lvMoreQuan);
        pull(pulled, true);
        // The test ends only once the list leaves its refreshing state.
        waitFor("the pull's end", () -> !pulled.isRefreshing());
    }
}

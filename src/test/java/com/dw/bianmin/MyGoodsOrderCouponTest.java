/*
 * Logs in, opens the coupon list from the My tab, and checks it before and after each status tab
 * is chosen. It waits for three coupons and checks the first row's visible text. It then expects
 * the unfiltered list to be all three rows joined, and each tab to narrow the list to exactly one
 * of them. Row flattening reuses MyGoodsOrderTest.columns.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.my.MyGoodsOrderCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My coupons, all of them and by status, from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class MyGoodsOrderCouponTest extends AppTestSupport {

    /** Each coupon's type, status, merchant and value. */
    private static String summary(ListView coupons) {
        // Gives one "type status merchant value," entry per coupon row, in list order.
        return MyGoodsOrderTest.columns(coupons, R.id.tv_coupon_quan_name, R.id.tv_coupon_type, R.id.tv_quan_business_name,
                R.id.tv_quan_business_title);
    }

    @Test
    public void myCouponsListAllThenEachStatus() {
        MainActivity main = MyGoodsOrderTest.myTab();
        main.findViewById(R.id.btnMyCoupon).performClick();
        MyGoodsOrderCouponActivity mine = startNext(MyGoodsOrderCouponActivity.class);
        ListView coupons = (ListView) mine.findViewById(R.id.lv_coupon);
        // The list fills after the activity starts, so nothing is read until all three rows are
        // there.
        waitFor("my coupons", () -> rows(coupons) == 3);
        assertEquals("我的抵用券", GoodDetailTest.text(mine, R.id.tv_top_title));
        assertEquals("￥3\n立减\n未使用\n知味小笼\n立减3\n有效期至：\n2026-12-31\n",
                visibleText(coupons.getAdapter().getView(0, null, coupons)));

        int[] tabs = {R.id.btn_coupon_un_use, R.id.btn_coupon_use, R.id.btn_coupon_expired};
        // Entry i is the single row expected under tabs[i]. The unfiltered list is all three in
        // this order, which is why joining them gives the full summary.
        String[] shown = {"立减 未使用 知味小笼 立减3,", "满减 已使用 滨江影城 满60减10,", "折扣 已过期 川味小馆 全场9.5折,"};
        assertEquals(String.join("", shown), summary(coupons));
        for (int i = 0; i < tabs.length; i++) {
            mine.findViewById(tabs[i]).performClick();
            String expected = shown[i];
            // The loop index changes, so the lambda captures this per-turn copy instead.
            waitFor("the coupons of the tab", () -> summary(coupons).equals(expected));
        }
    }
}

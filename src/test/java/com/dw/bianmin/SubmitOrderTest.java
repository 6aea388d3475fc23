/*
 * Drives the goods order flow from a merchant's page to the payment screen. The test claims three
 * coupons, buys a set meal and checks the coupon preselected for one item. It then switches
 * coupons at two items, turns coupon use off and on, and places the order. The order screen's
 * ActivityController is kept throughout: choose stops that screen while the coupon screen runs,
 * and returnTo restarts it, hands it the coupon screen's result and resumes it, in the order
 * Android uses. shown joins quantity, total, coupon and final price into one string, so each price
 * state is checked by a single comparison.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.dw.bianmin.activity.ConfirmPayActivity;
import com.dw.bianmin.activity.goodsOrder.BusinessProductDetailActivity;
import com.dw.bianmin.activity.goodsOrder.GoodDetailActivity;
import com.dw.bianmin.activity.goodsOrder.QuanDatailActivity;
import com.dw.bianmin.activity.goodsOrder.SubmitOrderActivity;
import com.dw.bianmin.activity.goodsOrder.UseCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Placing a goods order: quantity, total, the best coupon, choosing another coupon, the order itself. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest extends AppTestSupport {

    /** Back from a screen that covered this one, as Android does it: restarted, handed the result, resumed. */
    static void returnTo(ActivityController<? extends Activity> controller, Activity from) {
        // This takes the intent the order screen started, removing it from the queue;
        // receiveResult uses it to match the result to the request that opened the covering
        // screen.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The result is delivered between restart and resume because a real activity gets
        // onActivityResult after it is started again and before it resumes.
        controller.restart();
        shadowOf(controller.get()).receiveResult(asked, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        controller.resume();
        idle();
    }

    /** Quantity, total, coupon and the price to pay, as the order screen shows them. */
    private static String shown(Activity submit) {
        return GoodDetailTest.text(submit, R.id.tv_order_num) + " " + GoodDetailTest.text(submit, R.id.tv_submit_all_price)
                + " " + GoodDetailTest.text(submit, R.id.tvcoupon) + " " + GoodDetailTest.text(submit, R.id.tv_order_final_price);
    }

    /** Taps the coupon row on the coupon screen, the order screen being stopped meanwhile. */
    private static void choose(ActivityController<SubmitOrderActivity> controller, String coupon) {
        controller.get().findViewById(R.id.btn_use_coupon).performClick();
        idle();
        controller.pause().stop();
        // The intent is only peeked here, so it stays queued for returnTo, which takes it when
        // handing back the result.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        UseCouponActivity use = Robolectric.buildActivity(UseCouponActivity.class, asked).setup().get();
        AppStartTest.clickItem((ListView) use.findViewById(R.id.lv_use_coupon), coupon);
        returnTo(controller, use);
    }

    /**
     * Worked prices. One set costs 128; with 满100减20 it comes to 128-20=108. At 128 the 满200减50
     * coupon is under its 200 threshold, so it is refused. Two sets make 256: 满200减50 gives 206,
     * 8.5折 gives 256×0.85=217.60 and 满100减20 gives 236.
     */
    @Test
    public void theBestCouponIsPickedAnotherIsChosenTwiceAndTheOrderIsPlacedWithIt() {
        logIn();
        GoodDetailActivity merchant = GoodDetailTest.openMerchant("老街火锅");
        GridView grid = (GridView) merchant.findViewById(R.id.gv_good_detail_quan);
        // Each coupon is claimed in turn, and the toasts are reset after each claim so the next
        // wait sees only its own 领取成功.
        for (String coupon : new String[]{"满100元，立减20元", "8.5折", "满200元，立减50元"}) {
            AppStartTest.clickItem(grid, coupon);
            startNext(QuanDatailActivity.class).findViewById(R.id.btn_Receive).performClick();
            waitFor("the claim", () -> ShadowToast.showedToast("领取成功"));
            ShadowToast.reset();
        }
        AppStartTest.clickItem((ListView) merchant.findViewById(R.id.lv_good_detail_more_deals), "双人套餐");
        startNext(BusinessProductDetailActivity.class).findViewById(R.id.btnNowBay).performClick();
        idle();
        ActivityController<SubmitOrderActivity> controller = Robolectric.buildActivity(SubmitOrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        SubmitOrderActivity submit = controller.get();
        assertEquals("双人套餐", GoodDetailTest.text(submit, R.id.tv_submit_name));
        assertEquals("128元", GoodDetailTest.text(submit, R.id.submit_price));
        // Of the three claimed coupons, 满100减20 gives the lowest price for one set: 108, against
        // 108.80 for 8.5折, while 满200减50 needs 200. The screen is expected to settle on it.
        waitFor("the coupons", () -> shown(submit).equals("1 128.00 满减券:满100.00元减20.00元 108.00元"));

        choose(controller, "满200减50");
        // The refused coupon leaves none applied, so the final price is the full 128.00元.
        assertTrue(ShadowToast.showedToast("优惠券不符合条件"));
        assertEquals("128.00元", GoodDetailTest.text(submit, R.id.tv_order_final_price));

        submit.findViewById(R.id.btn_add_order).performClick();
        idle();
        // A second set doubles the total to 256, which meets the 200 threshold, and the screen now
        // shows 满200减50 at 256-50=206.
        assertEquals("2 256.00 满减券:满200.00元减50.00元 206.00元", shown(submit));
        choose(controller, "全场8.5折");
        assertEquals("2 256.00 折扣券:8.5折 217.60元", shown(submit));
        choose(controller, "满100减20");
        assertEquals("2 256.00 满减券:满100.00元减20.00元 236.00元", shown(submit));
        // btnIsUserCoupon switches the coupon off, back to the full 256. A second tap puts the
        // chosen 满100减20 back, giving 236.
        submit.findViewById(R.id.btnIsUserCoupon).performClick();
        idle();
        assertEquals("256.00元", GoodDetailTest.text(submit, R.id.tv_order_final_price));
        submit.findViewById(R.id.btnIsUserCoupon).performClick();
        idle();
        assertEquals("236.00元", GoodDetailTest.text(submit, R.id.tv_order_final_price));

        // The pay screen is waited for rather than expected at once, and only then handed to
        // startNext.
        submit.findViewById(R.id.btn_up_order).performClick();
        waitFor("the order", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ConfirmPayActivity pay = startNext(ConfirmPayActivity.class);
        // The pay button shows the amount without decimals, 236, while the order screen showed
        // 236.00元. The unit price 128 and the quantity 2 carry over from the order.
        waitFor("the order's amount", () -> "确认支付￥236".equals(GoodDetailTest.text(pay, R.id.btn_now_pay)));
        assertEquals("双人套餐", GoodDetailTest.text(pay, R.id.tv_conmirm_pay_business_name));
        assertEquals("单价￥128", GoodDetailTest.text(pay, R.id.tv_conmirm_pay_business_price));
        assertEquals("数量：*2", GoodDetailTest.text(pay, R.id.tv_conmirm_pay_business_Num));
    }
}

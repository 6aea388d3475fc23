/*
 * Tests applying for a refund on a trip order and following its progress. The first test opens the
 * waiting order (待上车), checks the refund terms and steps through the application's checks: first
 * no reason, then 其他原因 with an empty text. After submitting, it checks the refund detail and goes
 * back to the order, which is now 退款中 and opens no boarding code. The second test opens an order
 * whose refund was turned down, checks the refusal and the help link, and applies again.
 * TripOrderListTest.openOrder supplies the order screen's controller, which the first test keeps
 * so it can pause and resume that screen.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dw.bianmin.activity.WebActivity;
import com.dw.bianmin.activity.travel.TripApplyRefundActivity;
import com.dw.bianmin.activity.travel.TripOrderListDetailActivity;
import com.dw.bianmin.activity.travel.TripOrderRefundDetailActivity;
import com.dw.bianmin.utils.IConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A trip order's refund: the application with its reasons, and the refund's progress. */
@RunWith(RobolectricTestRunner.class)
public class TripApplyRefundTest extends TravelTestSupport {

    /**
     * Taps submit, then idles so the tap's effects, such as a toast, have run before the caller
     * checks them.
     */
    private static void tapRefund(TripApplyRefundActivity apply) {
        apply.findViewById(R.id.btn_refund).performClick();
        idle();
    }

    @Test
    public void aWaitingOrderIsRefundedForTheReasonGivenAndThenShowsNoBoardingCode() {
        ActivityController<TripOrderListDetailActivity> detail = TripOrderListTest.openOrder("待上车");
        detail.get().findViewById(R.id.btnTripStarts).performClick();
        TripApplyRefundActivity apply = startNext(TripApplyRefundActivity.class);
        // Refund terms worked through: 30 paid, a 10% fee of 30×0.10=3, so 30-3=27 comes back.
        // tv_reason is only checked for mentioning the 10% rate.
        waitFor("the refund terms", () -> "30".equals(text(apply, R.id.tv_payAmount)));
        assertEquals("3", text(apply, R.id.tv_serviceFee));
        assertEquals("27", text(apply, R.id.tv_returnAmount));
        assertTrue(text(apply, R.id.tv_reason).contains("10%"));
        ListView reasons = (ListView) apply.findViewById(R.id.lv_refund_reasonList);
        assertEquals(3, rows(reasons));

        // The checks come in this order. With no reason picked the toast is 请选择退款原因; 其他原因 shows
        // the text field, and leaving it empty gives 请输入退款原因; only with text entered does the
        // application succeed.
        tapRefund(apply);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        AppStartTest.clickItem(reasons, "其他原因");
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ev_refund_apply).getVisibility());
        tapRefund(apply);
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.ev_refund_apply)).setText("临时加班");
        tapRefund(apply);
        waitForToast("退款申请成功");

        TripOrderRefundDetailActivity refund = startNext(TripOrderRefundDetailActivity.class);
        waitFor("the refund", () -> "临时加班".equals(text(refund, R.id.tv_refuseReason)));
        assertEquals("30元", text(refund, R.id.tv_payAmount));
        assertEquals("3元", text(refund, R.id.tv_refundServiceFee));
        assertEquals("27元", text(refund, R.id.tv_refundAmount));
        // tv_tuikuan stays hidden for this new application, unlike the turned-down refund in the
        // next test, where it is visible.
        assertEquals(View.GONE, refund.findViewById(R.id.tv_tuikuan).getVisibility());

        // The order screen is paused and resumed as on coming back to it, after which its status
        // is expected to read 退款中.
        detail.pause().resume();
        waitFor("the order under refund", () -> "退款中".equals(text(detail.get(), R.id.tvOrderStatus)));
        detail.get().findViewById(R.id.btn_qrcode).performClick();
        // Once the order is under refund, a tap on the boarding-code button must open no popup
        // window.
        assertNull("no boarding code once refunded", shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /**
     * The order listed as 退款中 carries a refusal: the reason 行程有变, a text saying under 2 hours to
     * departure means no refund, and a 重新申请 button to apply again.
     */
    @Test
    public void aTurnedDownRefundShowsWhyOffersHelpAndASecondTry() throws Exception {
        TripOrderListDetailActivity detail = TripOrderListTest.openOrder("退款中").get();
        detail.findViewById(R.id.btnTripStarts).performClick();
        TripOrderRefundDetailActivity refund = startNext(TripOrderRefundDetailActivity.class);
        waitFor("the refund", () -> "距发车不足2小时，不予退款".equals(text(refund, R.id.tv_content)));
        assertEquals(View.VISIBLE, refund.findViewById(R.id.tv_content).getVisibility());
        assertEquals("行程有变", text(refund, R.id.tv_refuseReason));
        assertEquals(View.VISIBLE, refund.findViewById(R.id.tv_tuikuan).getVisibility());
        assertEquals("重新申请", text(refund, R.id.btn_review));

        // The help link comes in its own request; a tap before it has come asks for it again.
        Intent[] help = new Intent[1];
        // The one-element array lets the lambda pass the started intent out, since a lambda can
        // only capture effectively final locals. Each time the condition is checked, it taps
        // again.
        waitFor("the help page", () -> {
            refund.findViewById(R.id.btnTripRefundHelp).performClick();
            idle();
            help[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return help[0] != null;
        });
        assertEquals(WebActivity.class.getName(), help[0].getComponent().getClassName());
        assertTrue(help[0].getStringExtra(IConstant.url).endsWith("/pages/travelRefund"));

        // 重新申请 finishes the refund screen and opens a fresh application, this time with a paid
        // amount of 90, and choosing 行程有变 is enough to submit it.
        refund.findViewById(R.id.btn_review).performClick();
        assertTrue(refund.isFinishing());
        TripApplyRefundActivity apply = startNext(TripApplyRefundActivity.class);
        waitFor("the refund terms", () -> "90".equals(text(apply, R.id.tv_payAmount)));
        AppStartTest.clickItem((ListView) apply.findViewById(R.id.lv_refund_reasonList), "行程有变");
        tapRefund(apply);
        waitForToast("退款申请成功");
    }
}

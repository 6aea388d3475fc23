/*
 * Tests the pay screen that a trip booking ends on. book logs in and opens plan p4's booking
 * screen directly. It fills in name and phone, enters the code StubServer reports as sent, and
 * returns the pay screen that the booking starts. The first test tries Alipay and WeChat, which
 * leave the screen open, then offline pay, which finishes the screen and lists the order as 待上车.
 * The second test cancels through the back button; the third lets the pay time run out. Each test
 * reads the result from the first row of the order list through firstOrder.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.dw.bianmin.activity.TripConfirmPayActivity;
import com.dw.bianmin.activity.travel.TripOrderListActivity;
import com.dw.bianmin.activity.travel.TripSearchDetailActivity;
import com.dw.bianmin.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Paying a booked seat: the online payments stay unpaid here, offline pay, cancel, the time limit. */
@RunWith(RobolectricTestRunner.class)
public class TripConfirmPayTest extends TravelTestSupport {

    /** Books a seat of today's 10:00 plan as the plan's 立即预约 does, and opens the pay screen. */
    private static TripConfirmPayActivity book() throws Exception {
        logIn();
        TripSearchDetailActivity booking = Robolectric.buildActivity(TripSearchDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TripSearchDetailActivity.class).putExtra("planId", "p4")).setup().get();
        waitFor("the plan", () -> text(booking, R.id.tvPrice).contains("60"));
        ((EditText) booking.findViewById(R.id.et_name)).setText("小明");
        ((EditText) booking.findViewById(R.id.et_tel)).setText("13800000000");
        booking.findViewById(R.id.btnGatCodes).performClick();
        waitForToast("验证码已发送");
        ((EditText) booking.findViewById(R.id.edCodes)).setText(StubServer.start().sentCode("13800000000", "4"));
        // The code entered is the one StubServer reports as sent to 13800000000, so the booking
        // should pass its code check and start the pay screen.
        booking.findViewById(R.id.btnAddOrder).performClick();
        waitForToast("预约成功");
        return startNext(TripConfirmPayActivity.class);
    }

    /**
     * Reads the first order row's visible text. The row is asked for at the position after any
     * header views, because a ListView's adapter positions count headers first.
     */
    private static String firstOrder() {
        TripOrderListActivity orders = startNext(TripOrderListActivity.class);
        ListView rows = list(orders, R.id.lv_bm_trip_list);
        waitFor("the orders", () -> rows(rows) > 0);
        return visibleText(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows));
    }

    /**
     * Waits until the latest dialog is no longer showing, then runs the main looper 500 ms
     * further, so work posted just after the reply also runs before the checks.
     */
    private static void waitForReply() {
        waitFor("the reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void onlinePaymentsStayUnpaidAndOfflinePayMarksTheOrderPaid() throws Exception {
        TripConfirmPayActivity pay = book();
        pay.findViewById(R.id.btn_now_pay).performClick();
        waitForReply();
        // The Alipay attempt comes back unpaid here, so the pay screen must stay open.
        assertFalse("Alipay answered unpaid", pay.isFinishing());

        pay.findViewById(R.id.btn_weixinPay).performClick();
        idle();
        pay.findViewById(R.id.btn_now_pay).performClick();
        // WeChat is not installed here, so the screen asks for it to be installed and stays open.
        waitForToast("请先安装微信");
        waitForReply();
        assertFalse(pay.isFinishing());

        pay.findViewById(R.id.btnLineDownPay).performClick();
        idle();
        pay.findViewById(R.id.btn_now_pay).performClick();
        waitForToast("付款成功");
        assertTrue(pay.isFinishing());
        // The time limit passing no longer offers to cancel the paid order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(901));
        // After 901 seconds of looper time no alert dialog has been shown: the paid, finished
        // screen does not offer to cancel.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The paid order heads the list as 待上车, leaving from 杭州东站.
        String order = firstOrder();
        assertTrue(order, order.contains("待上车") && order.contains("杭州东站"));
    }

    @Test
    public void cancellingFromThePayScreenCancelsTheOrder() throws Exception {
        TripConfirmPayActivity pay = book();
        // The title's back text reads 取消订单, and the back button asks to confirm with 是否取消订单 before
        // the order is cancelled.
        assertEquals("取消订单", text(pay, R.id.imLeftTitle));
        pay.findViewById(R.id.btnBack).performClick();
        confirm("是否取消订单");
        waitForToast("订单取消成功");
        assertTrue(pay.isFinishing());
        String order = firstOrder();
        assertTrue(order, order.contains("已取消"));
    }

    @Test
    public void theTimeLimitRunsOutAndCancelsTheOrder() throws Exception {
        TripConfirmPayActivity pay = book();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(901));
        // After 901 seconds the countdown reads 00:00. The prompt text doubles as the failure
        // message, so a mismatch shows what was displayed.
        assertTrue(text(pay, R.id.tv_prompt), text(pay, R.id.tv_prompt).contains("请在00:00内"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The expiry dialog offers no 稍后再说, so the positive button is the only way on, and the
        // order is cancelled after it.
        assertFalse("no 稍后再说", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        confirm("等待时间已过,订单已自动取消");
        waitForToast("订单取消成功");
        assertTrue(firstOrder().contains("已取消"));
    }
}

/*
 * Tests paying an unpaid goods order in ConfirmPayActivity. unpaidOrder and the first test reach
 * the order through MyGoodsOrderTest's 待付款 list. pay clears the static
 * ConfirmPayActivity.outTradeNo, taps the pay button, and waits for a new order number before
 * letting the payment answer arrive. PayTask.resultStatus is static state shared across tests, so
 * the paid test restores it in a finally block. Results are checked through toasts and through the
 * screens the app starts.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.dw.bianmin.activity.ConfirmPayActivity;
import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.goodsOrder.MyGoodsOrderActivity;
import com.dw.bianmin.activity.goodsOrder.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying a goods order: Alipay's sheet and WeChat, and where a paid result leads. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPayTest extends AppTestSupport {

    /** Opens the unpaid order's detail from the My tab's 待付款 list. */
    static OrderDetailActivity unpaidOrder() {
        MyGoodsOrderActivity orders = MyGoodsOrderTest.openOrders(R.id.btnAwaitPayment);
        AppStartTest.clickItem(list(orders, R.id.lv_my_order), "双人套餐");
        OrderDetailActivity detail = startNext(OrderDetailActivity.class);
        // Waits for 去支付 so callers receive the page with its order already loaded.
        waitFor("the order", () -> "去支付".equals(GoodDetailTest.text(detail, R.id.btn_type)));
        return detail;
    }

    /** Taps 立即支付 (Alipay unless WeChat was chosen) and lets the payment sheet answer. */
    private static void pay(ConfirmPayActivity pay) throws InterruptedException {
        // Cleared first, so the wait below passes only once this click sets a fresh order number
        // and not on one left over from an earlier payment.
        ConfirmPayActivity.outTradeNo = "";
        pay.findViewById(R.id.btn_now_pay).performClick();
        waitFor("the payment order", () -> !"".equals(ConfirmPayActivity.outTradeNo));
        // The sleep and idle give the sheet's answer time to arrive and be handled before the
        // caller checks toasts and started screens.
        Thread.sleep(300);
        idle();
    }

    @Test
    public void alipayLeftUnpaidAndWeChatNotInstalledLeaveTheOrderUnpaid() throws InterruptedException {
        MyGoodsOrderActivity orders = MyGoodsOrderTest.openOrders(R.id.btnAwaitPayment);
        ListView rows = list(orders, R.id.lv_my_order);
        // Taps the status button of the row at adapter position 1 to go straight to the payment
        // screen.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.btn_myorder_status).performClick();
        ConfirmPayActivity pay = startNext(ConfirmPayActivity.class);
        waitFor("the order to pay", () -> "确认支付￥128".equals(GoodDetailTest.text(pay, R.id.btn_now_pay)));
        assertEquals("总价:128", GoodDetailTest.text(pay, R.id.tv_coupon_all_price));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.im_is_select_alipay).getVisibility());

        // Clears earlier toasts so the 支付成功 check below sees only this payment's toasts.
        ShadowToast.reset();
        pay(pay);
        // A sheet left unpaid starts no screen and shows no success toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(ShadowToast.showedToast("支付成功"));

        pay.findViewById(R.id.btn_weixinPay).performClick();
        idle();
        // Tapping the other method moves the selection mark onto it, so the next pay goes through
        // that method.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.im_is_select_weixinpay).getVisibility());
        pay(pay);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The order opened afterwards still offers 去支付.
        AppStartTest.clickItem(rows, "双人套餐");
        OrderDetailActivity detail = startNext(OrderDetailActivity.class);
        waitFor("the order", () -> "去支付".equals(GoodDetailTest.text(detail, R.id.btn_type)));
    }

    @Test
    public void aPaidResultOpensTheOrderWhichTheServerHoldsUnpaidUntilTold() throws InterruptedException {
        OrderDetailActivity detail = unpaidOrder();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_now_bay).getVisibility());
        detail.findViewById(R.id.btn_now_bay).performClick();
        ConfirmPayActivity pay = startNext(ConfirmPayActivity.class);
        waitFor("the order to pay", () -> "确认支付￥128".equals(GoodDetailTest.text(pay, R.id.btn_now_pay)));

        // Makes the sheet answer as paid for this payment only; the finally block restores
        // STATUS_USER_LEFT because the field is static and other tests expect the unpaid answer.
        PayTask.resultStatus = "9000";
        try {
            pay(pay);
            waitFor("the paid result", () -> ShadowToast.showedToast("支付成功"));
        } finally {
            PayTask.resultStatus = PayTask.STATUS_USER_LEFT;
        }
        // A paid result starts the order detail and then the main screen. The detail is taken
        // first, so the next started intent read here is the main screen.
        OrderDetailActivity paid = startNext(OrderDetailActivity.class);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The app never reports the payment to the server, so the server still holds the order unpaid.
        waitFor("the order", () -> "去支付".equals(GoodDetailTest.text(paid, R.id.btn_type)));
        assertEquals("20250312182000001", GoodDetailTest.text(paid, R.id.tv_orderID));
    }
}

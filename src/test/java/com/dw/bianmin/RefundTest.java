/*
 * Drives a paid order through a refund request under Robolectric, which records started screens
 * rather than launching them. The order screen's btn_type starts RefundActivity, which is built by
 * hand from the intent the order screen recorded. The refund screen rejects an empty reason with a
 * toast, then accepts one and finishes. The same order controller is then brought back: it shows a
 * refund section, starts nothing on a second btn_type tap, and opens the refund detail, whose help
 * button leads to a WebActivity.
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
import com.dw.bianmin.activity.goodsOrder.OrderDetailActivity;
import com.dw.bianmin.activity.goodsOrder.RefundActivity;
import com.dw.bianmin.activity.goodsOrder.RefundDetailActivity;
import com.dw.bianmin.utils.IConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Asking a refund for an order to use, with a reason, and the refund's detail and help. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest extends AppTestSupport {

    @Test
    public void aRefundNeedsAReasonThenTheOrderShowsItsRefundDetailAndHelp() {
        ActivityController<OrderDetailActivity> controller = OrderDetailTest.orderToUse("单人工作餐");
        OrderDetailActivity detail = controller.get();
        detail.findViewById(R.id.btn_type).performClick();
        idle();
        // The order screen is paused and stopped as if the refund screen covered it, so
        // SubmitOrderTest.returnTo has a stopped screen to bring back later.
        controller.pause().stop();
        // peekNextStartedActivity reads the recorded intent without removing it, so the refund
        // screen receives exactly the extras the order screen put in.
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()).setup().get();
        waitFor("the refund amount", () -> "39.90元".equals(GoodDetailTest.text(refund, R.id.tv_refund_price)));
        // The coupon list is expected to hold one row of three lines, its last line "--", before
        // any refund exists.
        assertEquals("密码1\n318204675512\n--\n", rowsText((ListView) refund.findViewById(R.id.lv_coupon_num_show)));
        assertEquals(View.GONE, refund.findViewById(R.id.tv_isSupportRefund).getVisibility());

        // The first tap comes with the reason field empty, so the screen must refuse with a toast
        // and stay open.
        refund.findViewById(R.id.btn_content).performClick();
        idle();
        assertEquals("请输入退款理由", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.tv_refund_content)).setText("计划有变，去不了了");
        refund.findViewById(R.id.btn_content).performClick();
        // With a reason the request goes to the server and the screen finishes only once it
        // answers, so this polls isFinishing rather than asserting it at once.
        waitFor("the refund", refund::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        SubmitOrderTest.returnTo(controller, refund);
        // The refund section appears only after the order screen has reloaded the order, so its
        // visibility is polled.
        waitFor("the refunding order", () -> detail.findViewById(R.id.layout_refund_detail).getVisibility() == View.VISIBLE);
        assertEquals("退款／售后", GoodDetailTest.text(detail, R.id.btn_type));
        assertTrue(rowsText((ListView) detail.findViewById(R.id.lv_coupon_num_show)).contains("退款中"));
        detail.findViewById(R.id.btn_type).performClick();
        idle();
        // getNextStartedActivity returning null means the tap on 退款／售后 for a refunding order
        // started no screen.
        assertNull("no second refund", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        detail.findViewById(R.id.layout_refund_detail).performClick();
        idle();
        RefundDetailActivity refundDetail = startNext(RefundDetailActivity.class);
        // The detail shows the amount as 39.9元 while the refund screen showed 39.90元; both formats
        // are checked literally.
        waitFor("the refund's detail", () -> "39.9元".equals(GoodDetailTest.text(refundDetail, R.id.tvReturnAmount)));
        assertEquals("支付宝", GoodDetailTest.text(refundDetail, R.id.tvPayType));
        assertEquals("20250308120500002", GoodDetailTest.text(refundDetail, R.id.tvOrderNo));
        assertEquals("计划有变，去不了了", GoodDetailTest.text(refundDetail, R.id.tvRefundContent));
        // The creation time comes from the server, so only its yyyy-MM-dd HH:mm:ss shape is
        // checked.
        assertTrue(GoodDetailTest.text(refundDetail, R.id.tvCreateTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The help button is tapped again on each poll, because it may start nothing until the
        // detail has loaded; peek leaves the intent in place for the read below.
        waitFor("the help page", () -> {
            refundDetail.findViewById(R.id.btn_refund_help).performClick();
            idle();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        // Only the end of the URL is checked, so the host in front of /pages/refund is not fixed
        // by the test.
        assertTrue(help.getStringExtra(IConstant.url).endsWith("/pages/refund"));
    }
}

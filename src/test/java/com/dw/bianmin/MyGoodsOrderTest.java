/*
 * Covers the goods order list behind the My tab. myTab logs in and shows the tab, and orders opens
 * the list behind one of its buttons. columns flattens chosen TextViews of every data row into one
 * string, and the coupon and comment tests reuse these helpers. The first test reads the full
 * list, narrows it through the popup filter, then opens the refunds list from the same
 * MainActivity. The second cancels the one unpaid order through its confirmation dialog and
 * expects both the list and the tab's unpaid badge to drop to zero.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.goodsOrder.MyGoodsOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My goods orders by status, from the My tab's buttons and the list's filter, and cancelling an unpaid one. */
@RunWith(RobolectricTestRunner.class)
public class MyGoodsOrderTest extends AppTestSupport {

    /** Logs in and shows the My tab. */
    static MainActivity myTab() {
        logIn();
        MainActivity main = startMain("330100", "杭州");
        main.findViewById(R.id.tv_main_my).performClick();
        // Lets the work posted by the tab click run, so callers find the My tab's views in place.
        idle();
        return main;
    }

    /** Opens the order list behind one of the My tab's buttons and waits for its orders. */
    static MyGoodsOrderActivity orders(MainActivity main, int button) {
        main.findViewById(button).performClick();
        idle();
        // Takes the activity the button click started.
        MyGoodsOrderActivity orders = startNext(MyGoodsOrderActivity.class);
        ListView rows = list(orders, R.id.lv_my_order);
        // Returns only once at least one data row exists, so callers can read positions from the
        // first data row onward.
        waitFor("the orders", () -> rows(rows) > 0);
        return orders;
    }

    /**
     * For callers that need the order list but not the MainActivity behind it.
     */
    static MyGoodsOrderActivity openOrders(int button) {
        return orders(myTab(), button);
    }

    /** The texts of these views in each data row, a space apart, each row ended by a comma. */
    static String columns(ListView list, int... ids) {
        StringBuilder sb = new StringBuilder();
        // Starts after the header views, so i is the adapter position of each data row: with one
        // header and five orders, positions 1 to 5 are read.
        for (int i = list.getHeaderViewsCount(); i < list.getHeaderViewsCount() + rows(list); i++) {
            // A null convertView makes the adapter build a fresh row for every read, so earlier
            // reads cannot leak into later ones.
            View row = list.getAdapter().getView(i, null, list);
            for (int id : ids) {
                // The last id ends the row with a comma and every other id is followed by a space,
                // so (status, name, button) gives "未付款 双人套餐 付款,".
                sb.append(((TextView) row.findViewById(id)).getText()).append(id == ids[ids.length - 1] ? "," : " ");
            }
        }
        return sb.toString();
    }

    /** Each row's status, goods and action button. */
    private static String summary(ListView rows) {
        return columns(rows, R.id.tv_myorder_status, R.id.tv_myorder_name, R.id.btn_myorder_status);
    }

    @Test
    public void theMyTabsButtonsListTheOrdersOfTheirStatusAndTheFilterSwitchesTheList() {
        MainActivity main = myTab();
        MyGoodsOrderActivity all = orders(main, R.id.btnMyAllOrder);
        ListView rows = list(all, R.id.lv_my_order);
        assertEquals("全部订单", GoodDetailTest.text(all, R.id.tv_top_title));
        // All five orders, one per status, in the order the list shows them.
        assertEquals("未付款 双人套餐 付款,未使用 单人工作餐 使用,未使用 双人观影套票 使用,未评价 四人套餐 去评价,"
                + "退款中 水煮鱼双人餐 查看详情,", summary(rows));
        // Position 1 is the first order, because the header takes position 0.
        assertEquals("2025-03-12 18:20:00\n未付款\n双人套餐\n单价:￥128\n数量 *1\n总价:￥128\n取消订单\n付款\n",
                visibleText(rows.getAdapter().getView(1, null, rows)));

        all.findViewById(R.id.btn_order_filter).performClick();
        idle();
        // The filter list sits in a popup window rather than in the activity's view tree, so it is
        // reached through the latest popup.
        ListView filters = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_order_filter);
        TextView first = (TextView) filters.getAdapter().getView(0, null, filters).findViewById(R.id.tvAllDetailLeft);
        // Index 0 of the compound drawables is the left one.
        assertNotNull("the filter shows its icon", first.getCompoundDrawables()[0]);
        AppStartTest.clickItem(filters, "待使用");
        // Choosing 待使用 reloads the same ListView in place, which is why the earlier rows reference
        // still sees the result.
        waitFor("the orders to use", () -> summary(rows).equals("未使用 单人工作餐 使用,未使用 双人观影套票 使用,"));
        assertEquals("待使用", GoodDetailTest.text(all, R.id.tv_top_title));

        // Opens a second order activity from the same tab, this time through the refund button.
        MyGoodsOrderActivity refunds = orders(main, R.id.btnRefund);
        assertEquals("退款／售后", GoodDetailTest.text(refunds, R.id.tv_top_title));
        assertEquals("退款中 水煮鱼双人餐 查看详情,", summary(list(refunds, R.id.lv_my_order)));
    }

    @Test
    public void cancellingAnUnpaidOrderTakesItOffTheListAndTheBadge() {
        MainActivity main = myTab();
        // The badge counts arrive after the tab opens; "1" is the single unpaid order.
        waitFor("the badges", () -> "1".equals(GoodDetailTest.text(main, R.id.btnAwaitPaymentNum)));
        MyGoodsOrderActivity unpaid = orders(main, R.id.btnAwaitPayment);
        ListView rows = list(unpaid, R.id.lv_my_order);
        // Position 1 is the unpaid order's row, just after the header.
        View cancel = rows.getAdapter().getView(1, null, rows).findViewById(R.id.btn_myorder_cancel_status);
        assertEquals("取消订单", ((TextView) cancel).getText().toString());
        cancel.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否取消订单", shadowOf(dialog).getMessage().toString());
        // The positive button confirms the cancel; the dialog only asks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the cancel", () -> ShadowToast.showedToast("取消成功"));
        // After the cancel the list reloads empty, and the no-order view is shown in place of
        // rows.
        waitFor("the list's reload", () -> rows(rows) == 0);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tv_no_order).getVisibility());
        waitFor("the badge", () -> "0".equals(GoodDetailTest.text(main, R.id.btnAwaitPaymentNum)));
        // A zero badge is hidden as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btnAwaitPaymentNum).getVisibility());
    }
}

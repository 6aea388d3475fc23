/*
 * Exercises the convenience-order screens against the stub server, which is reset before each
 * test. Booking goes through openBooking, which logs in and taps the booking button on the service
 * merchant's page, then through the time and address screens, whose results are handed back to the
 * form with receiveResult. The list and detail tests start from openList, which opens the list
 * from the My tab and waits for four orders, and from openDetail, which taps a row. Volley replies
 * arrive on the main looper only while waitFor runs it, so many steps wait for a toast or a text.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dw.bianmin.activity.BMConfirmPayActivity;
import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.bMinOrder.AddBMminorderActivity;
import com.dw.bianmin.activity.bMinOrder.AddBMminorderChooseTimeActivity;
import com.dw.bianmin.activity.bMinOrder.BMOrderDetailActivity;
import com.dw.bianmin.activity.bMinOrder.BMOrderListActivity;
import com.dw.bianmin.activity.bMinOrder.ChooseBmAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Convenience-service orders: booking a service merchant's services, the 便民订单 list of the My tab,
 * an order's detail with urging, cancelling and paying.
 */
@RunWith(RobolectricTestRunner.class)
public class BMOrderTest extends AppTestSupport {

    /**
     * Reads a TextView's current text by id; the tests compare whole strings, spacing included.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, and what it posts (ButterKnife takes the next tap only after that). */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Polls only the most recent toast, so a toast shown after the expected one makes the wait
     * time out.
     */
    private static void waitForToast(String toast) {
        waitFor("the toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The booking form as the service merchant 安心家政 opens it once logged in. */
    private static AddBMminorderActivity openBooking() {
        logIn();
        click(GoodDetailBMTest.openServiceMerchant("安心家政").findViewById(R.id.btn_yuyue));
        return startNext(AddBMminorderActivity.class);
    }

    /**
     * Sets hour and minute directly on the dialog's TimePicker, then confirms with the dialog's OK
     * button.
     */
    private static void pickTime(Dialog dialog, int hour, int minute) {
        TimePicker picker = (TimePicker) dialog.findViewById(R.id.tp_date_time_selector);
        picker.setHour(hour);
        picker.setMinute(minute);
        click(dialog.findViewById(R.id.btn_date_time_selector_ok));
    }

    /** Picks today 09:00 to 11:30 on the time screen and hands its result back. */
    private static void chooseTime(AddBMminorderActivity add) {
        click(add.findViewById(R.id.btnChooseTime));
        AddBMminorderChooseTimeActivity choose = startNext(AddBMminorderChooseTimeActivity.class);
        // Confirming before any time is picked must be refused with a toast, and the screen stays
        // open.
        click(choose.findViewById(R.id.btnDetermineTime));
        assertEquals("请选择起始时段", ShadowToast.getTextOfLatestToast());
        click(choose.findViewById(R.id.etOnStartDay));
        pickTime(ShadowDialog.getLatestDialog(), 9, 0);
        click(choose.findViewById(R.id.etOnEndDay));
        pickTime(ShadowDialog.getLatestDialog(), 11, 30);
        click(choose.findViewById(R.id.btnDetermineTime));
        assertTrue(choose.isFinishing());
        // The finished time screen's result code and intent are fed to the form's result handling
        // by hand, with the intent that started the time screen as the request.
        shadowOf(add).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    private static void chooseAddress(AddBMminorderActivity add, String name) {
        click(add.findViewById(R.id.btn_choose_address1));
        ChooseBmAddressActivity choose = startNext(ChooseBmAddressActivity.class);
        ListView addresses = (ListView) choose.findViewById(R.id.lv_Address);
        // The demo user's address list holds two entries; waiting for both makes sure the reply
        // has been drawn.
        waitFor("the addresses", () -> rows(addresses) == 2);
        AppStartTest.clickItem(addresses, name);
        assertTrue(choose.isFinishing());
        shadowOf(add).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    /**
     * Taps a service cell in the grid; the booking tests rely on a second tap on the same cell
     * unticking it.
     */
    private static void tick(AddBMminorderActivity add, String service) {
        AppStartTest.clickItem((AdapterView<?>) add.findViewById(R.id.gvBminservice), service);
    }

    @Test
    public void bookingSendsTheTickedServicesTimeAddressAndNoteAndOpensTheNewOrder() {
        AddBMminorderActivity add = openBooking();
        assertEquals("填写信息", text(add, R.id.tv_top_title));
        String grid = visibleText(add.findViewById(R.id.gvBminservice));
        assertTrue(grid, grid.contains("深度保洁\n￥120元"));

        tick(add, "日常保洁");
        tick(add, "深度保洁");
        tick(add, "擦玻璃");
        // Ticking 深度保洁 again removes it, so the note line keeps the other two in tick order, each
        // followed by one space.
        tick(add, "深度保洁");
        assertEquals("日常保洁 擦玻璃 ", text(add, R.id.tvNoteData));
        chooseTime(add);
        // Today's date, formatted as the time screen shows it, prefixes the chosen span
        // 09:00-11:30.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today + " 09:00-11:30", text(add, R.id.btnChooseTime));
        chooseAddress(add, "王阿姨");
        // Name and phone are joined by three spaces in the chosen-address line.
        assertEquals("王阿姨   13900000001", text(add, R.id.tv_choose_name));
        assertEquals("浙江省 杭州市 滨江区  江南大道88号", text(add, R.id.tv_choose_address));
        ((EditText) add.findViewById(R.id.edAddNoteData)).setText("家里有猫");

        click(add.findViewById(R.id.btnSubmitOrderBM));
        waitForToast("预约成功");
        assertTrue(add.isFinishing());
        // A successful booking closes the form and starts the detail of the new order.
        BMOrderDetailActivity detail = startNext(BMOrderDetailActivity.class);
        // The detail fills in only after its reply, so the merchant name marks when the order has
        // loaded.
        waitFor("the new order", () -> "安心家政".equals(text(detail, R.id.tvBMBusinessName)));
        // The detail joins services with two spaces and a plus, unlike the form's single-space
        // note.
        assertEquals("日常保洁  + 擦玻璃  ", text(detail, R.id.tvBMBusinessTile));
        assertEquals("王阿姨", text(detail, R.id.etName));
        assertEquals("浙江省 杭州市 滨江区  江南大道88号", text(detail, R.id.etAddress));
        assertEquals(today + " 09:00-11:30", text(detail, R.id.btnChooseTime));
        assertEquals("家里有猫", text(detail, R.id.tvNoteData));
        assertEquals("90.5 元", text(detail, R.id.tv_actual_price));
        assertEquals("等待商户接单", text(detail, R.id.tvBMBusinessState));
        // The order numbers issued for these orders begin with BM.
        assertTrue(text(detail, R.id.tv_orderID).startsWith("BM"));
    }

    @Test
    public void bookingWantsAnAddressAndATickedService() {
        AddBMminorderActivity add = openBooking();
        tick(add, "擦玻璃");
        // With a service ticked but no address chosen, the address check fires first.
        click(add.findViewById(R.id.btnSubmitOrderBM));
        assertEquals("请先选择您的地址", ShadowToast.getTextOfLatestToast());

        chooseAddress(add, "小明");
        chooseTime(add);
        // This second tap unticks 擦玻璃 and leaves no service, so the service check is the next to
        // fail.
        tick(add, "擦玻璃");
        click(add.findViewById(R.id.btnSubmitOrderBM));
        assertEquals("请选择服务项目", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /** The 便民订单 list, opened from the My tab once logged in. */
    private static BMOrderListActivity openList() {
        // startMain stores the city and marks the guide as seen, so the My tab can be reached
        // directly; the login follows it.
        MainActivity main = startMain("330100", "杭州");
        logIn();
        click(main.findViewById(R.id.tv_main_my));
        click(main.findViewById(R.id.btnBianminOrder));
        BMOrderListActivity list = startNext(BMOrderListActivity.class);
        // The demo user has four orders; waiting for exactly four rows confirms the reply has been
        // drawn.
        waitFor("the orders", () -> rows(list(list, R.id.lv_bm_order_list)) == 4);
        return list;
    }

    /**
     * Builds each data row anew through the adapter and returns the first whose text contains the
     * given text; buttons tapped on it act through whatever listeners the adapter set on that row.
     */
    private static View row(ListView list, String text) {
        for (int i = list.getHeaderViewsCount(); i < list.getHeaderViewsCount() + rows(list); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (visibleText(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void theMyTabListsTheOrdersNewestFirstAndARowUrgesAndCancels() {
        BMOrderListActivity list = openList();
        ListView orders = list(list, R.id.lv_bm_order_list);
        assertEquals("便民订单", text(list, R.id.tv_top_title));
        String rows = rowsText(orders);
        // Newest first: 洁净洗衣 above 安心家政, and 快修家电 above 平安开锁.
        assertTrue(rows, rows.indexOf("洁净洗衣") < rows.indexOf("安心家政") && rows.indexOf("快修家电") < rows.indexOf("平安开锁"));
        assertTrue(rows, rows.contains("安心家政\n日常保洁  + 擦玻璃  \n已接单\n催单\n"));
        assertTrue(rows, rows.contains("洁净洗衣\n干洗外套  \n待支付\n支付\n"));
        // A finished order's row ends right after its state, with no button; rowsText closes each
        // row with --.
        assertTrue(rows, rows.contains("平安开锁\n开门锁  \n已完成\n--"));

        View waiting = row(orders, "快修家电");
        assertTrue(visibleText(waiting).contains("未接单\n催单\n取消订单"));
        click(waiting.findViewById(R.id.btnReminder));
        waitForToast("催单成功，请稍等");
        click(waiting.findViewById(R.id.btnCancel));
        waitForToast("取消成功");
        // Cancelling from a row closes the list, so the list is opened again to see the new state.
        assertTrue(list.isFinishing());

        BMOrderListActivity again = openList();
        assertTrue(visibleText(row(list(again, R.id.lv_bm_order_list), "快修家电")).contains("订单取消"));
    }

    private static BMOrderDetailActivity openDetail(BMOrderListActivity list, String merchant) {
        ListView orders = list(list, R.id.lv_bm_order_list);
        AppStartTest.clickItem(orders, merchant);
        BMOrderDetailActivity detail = startNext(BMOrderDetailActivity.class);
        waitFor("the order", () -> merchant.equals(text(detail, R.id.tvBMBusinessName)));
        return detail;
    }

    /**
     * Checks the message of the latest AlertDialog and presses its positive button.
     */
    private static void confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theDetailOfAWaitingOrderUrgesAndCancelsIt() {
        BMOrderDetailActivity detail = openDetail(openList(), "快修家电");
        assertEquals("空调清洗  ", text(detail, R.id.tvBMBusinessTile));
        assertEquals("13800000000", text(detail, R.id.etTel));
        assertEquals("2024-06-03 09:00-11:00", text(detail, R.id.btnChooseTime));
        assertEquals("BM202406010001", text(detail, R.id.tv_orderID));
        assertEquals("2024-06-01 09:12:00", text(detail, R.id.tv_order_time));
        assertEquals("80 元", text(detail, R.id.tv_actual_price));

        // For an order not yet accepted, the reminder button urges and the pay button cancels
        // after a confirmation dialog.
        assertEquals("催单", text(detail, R.id.btnReminder));
        click(detail.findViewById(R.id.btnReminder));
        waitForToast("催单成功，请稍等");
        assertEquals("取消订单", text(detail, R.id.btnPay));
        click(detail.findViewById(R.id.btnPay));
        confirm("是否取消订单");
        waitForToast("取消成功");
        waitFor("the cancelled order", () -> "订单已取消".equals(text(detail, R.id.tvBMBusinessState)));
    }

    @Test
    public void anOfflinePaymentOfTheAmountDueCompletesTheOrderAndTheListReloads() {
        BMOrderListActivity list = openList();
        BMOrderDetailActivity detail = openDetail(list, "洁净洗衣");
        assertEquals("等待支付", text(detail, R.id.tvBMBusinessState));
        // For an order awaiting payment, the reminder button offers offline payment and the pay
        // button online payment.
        assertEquals("线下支付", text(detail, R.id.btnReminder));

        click(detail.findViewById(R.id.btnReminder));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The payment dialog shows the amount due.
        assertEquals("25", ((TextView) pay.findViewById(R.id.tv_dialog_price)).getText().toString());
        click(pay.findViewById(R.id.btnYes));
        waitForToast("支付成功");
        assertTrue(detail.isFinishing());

        // The detail has finished with a result; handing it to the list's result handling makes
        // the list reload, which the row's new state shows.
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        ListView orders = list(list, R.id.lv_bm_order_list);
        waitFor("the reloaded list", () -> visibleText(row(orders, "洁净洗衣")).contains("已完成"));
    }

    @Test
    public void onlinePaymentHandsTheOrderToAlipayOrWeChatAndTheUnpaidOrderStaysDue() {
        BMOrderListActivity list = openList();
        BMOrderDetailActivity detail = openDetail(list, "洁净洗衣");
        assertEquals("线上支付", text(detail, R.id.btnPay));
        click(detail.findViewById(R.id.btnPay));
        BMConfirmPayActivity pay = startNext(BMConfirmPayActivity.class);
        waitFor("the order to pay", () -> "洁净洗衣".equals(text(pay, R.id.tv_conmirm_pay_business_name)));
        assertEquals("参考价:￥25", text(pay, R.id.tv_conmirm_pay_business_price));
        assertTrue(visibleText(pay.findViewById(R.id.gvBminservice)).contains("干洗外套"));
        assertEquals("羊毛外套一件", text(pay, R.id.etContent));
        assertEquals("确认支付   ¥ 25", text(pay, R.id.btn_now_pay));

        // Cleared first, so the wait below passes only once this tap's Alipay order sets the
        // static field.
        BMConfirmPayActivity.outTradeNo = "";
        click(pay.findViewById(R.id.btn_now_pay));
        waitFor("the Alipay order", () -> "BM202406020003".equals(BMConfirmPayActivity.outTradeNo));
        click(pay.findViewById(R.id.btn_weixinPay));
        // Choosing WeChat shows its tick mark before the second payment attempt.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.im_is_select_weixinpay).getVisibility());
        click(pay.findViewById(R.id.btn_now_pay));
        // No WeChat app exists in the test environment, so the app answers with a toast and the
        // screen stays open.
        waitForToast("请先安装微信");
        assertFalse(pay.isFinishing());
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // Reopening the order from the same list shows that neither attempt paid it.
        BMOrderDetailActivity again = openDetail(list, "洁净洗衣");
        assertEquals("等待支付", text(again, R.id.tvBMBusinessState));
    }
}

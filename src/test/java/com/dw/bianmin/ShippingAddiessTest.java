/*
 * Tests the shipping-address list reached through 设置, the form that adds or edits an address, and
 * the picker used by a points exchange. openAddresses fills the screen and addresses fields, which
 * backToList and ticked then use. The list screen is built from the intent SetActivity started, so
 * the test holds its controller and can pause and resume it. ticked returns a row's tick mark, and
 * the default address is the row whose tick is visible. The served data starts with two addresses:
 * 小明, the default, and 王阿姨.
 */
package com.dw.bianmin;

import static com.dw.bianmin.BMOrderTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.my.SetActivity;
import com.dw.bianmin.activity.my.set.AddNewShippingAddressActivity;
import com.dw.bianmin.activity.my.set.SelectAddressActivity;
import com.dw.bianmin.activity.my.set.ShippingAddiessActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.RequesScoreGoodListDatum;
import com.dw.bianmin.utils.IConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shipping addresses: the list from 设置 → 收货地址, adding, editing, deleting, and choosing one. */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddiessTest extends AppTestSupport {

    /**
     * Controller of the list screen, set by openAddresses and kept so backToList can pause and
     * resume it.
     */
    private ActivityController<ShippingAddiessActivity> screen;
    /**
     * The list view inside that screen, found once by openAddresses.
     */
    private ListView addresses;

    /** The address list as the My tab's settings button and then 收货地址 open it. */
    private void openAddresses() {
        MainActivity main = startMain("330100", "杭州");
        logIn();
        click(main.findViewById(R.id.tv_main_my));
        click(main.findViewById(R.id.im_My_Site));
        SetActivity set = startNext(SetActivity.class);
        click(set.findViewById(R.id.rl_Site_shipping_address));
        Intent intent = shadowOf(main.getApplication()).getNextStartedActivity();
        // The list screen is built by hand from the recorded intent, so the test owns its
        // controller.
        screen = Robolectric.buildActivity(ShippingAddiessActivity.class, intent).setup();
        addresses = (ListView) screen.get().findViewById(R.id.lv_shipping);
        // The served data holds two addresses at the start.
        waitFor("the addresses", () -> rows(addresses) == 2);
    }

    /** Back on the list from the address form: it loads again and shows the address. */
    private void backToList(String address) {
        // Pausing and then resuming stands for returning from the form; the list reloads after
        // that, so its text is polled.
        screen.pause().resume();
        waitFor("the list with " + address, () -> rowsText(addresses).contains(address));
    }

    private static void type(AddNewShippingAddressActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private View ticked(String name) {
        // Rows are built from the adapter, so the search does not depend on the ListView having
        // laid them out.
        for (int i = 0; i < rows(addresses); i++) {
            View row = addresses.getAdapter().getView(i, null, addresses);
            // The name must be the whole first line of the row, so a search for 小明 cannot match a
            // row named 小明明.
            if (visibleText(row).startsWith(name + "\n")) {
                return row.findViewById(R.id.im_check);
            }
        }
        // Fails the test when no row has that name.
        throw new AssertionError("no address of " + name);
    }

    @Test
    public void theListShowsTheAddressesAndALongPressDeletesOne() {
        openAddresses();
        assertEquals("收货地址", ((TextView) screen.get().findViewById(R.id.tv_top_title)).getText().toString());
        String rows = rowsText(addresses);
        // Each row's text is the name, the phone, and the region followed by the street, each
        // ending with a newline.
        assertTrue(rows, rows.contains("小明\n13800000000\n浙江省 杭州市 西湖区 文三路100号\n"));
        assertEquals(View.VISIBLE, ticked("小明").getVisibility());
        assertEquals(View.INVISIBLE, ticked("王阿姨").getVisibility());

        // The long-press listener is called directly for position 1, the second row, 王阿姨, which is
        // expected to be gone after the reload.
        addresses.getOnItemLongClickListener().onItemLongClick(addresses, null, 1, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除收货地址", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the reloaded list", () -> rows(addresses) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(rowsText(addresses).contains("王阿姨"));
    }

    @Test
    public void aNewDefaultAddressIsAddedOnceItHasAPhoneAndARegion() {
        openAddresses();
        click(screen.get().findViewById(R.id.btn_new_shipping_addiess));
        AddNewShippingAddressActivity form = startNext(AddNewShippingAddressActivity.class);
        assertEquals("添加新地址", ((TextView) form.findViewById(R.id.tv_top_title)).getText().toString());
        type(form, R.id.tv_name, "李雷");
        type(form, R.id.tv_postal_code, "100010");
        type(form, R.id.tv_detail_area, "东四十条1号");
        // Turns on the default switch, so the new address is to become the default.
        form.findViewById(R.id.switch_sys).performClick();

        // Validation checks the phone before the region, and each refusal shows a toast and keeps
        // the form open.
        click(form.findViewById(R.id.btn_new_shipping_addiess));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        type(form, R.id.tv_phone, "13700000002");
        click(form.findViewById(R.id.btn_new_shipping_addiess));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        click(form.findViewById(R.id.tv_at_area));
        // Confirming the city picker without moving it fills the area with 北京市 北京市 东城区.
        shadowOf(form.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_city_picker_ok).performClick();
        assertEquals("北京市 北京市 东城区", ((TextView) form.findViewById(R.id.tv_at_area)).getText().toString());
        click(form.findViewById(R.id.btn_new_shipping_addiess));
        waitFor("the new address", form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        backToList("李雷\n13700000002\n北京市 北京市 东城区 东四十条1号\n");
        // The list now holds three rows, and the tick has moved from 小明 to the new default 李雷.
        assertEquals(3, rows(addresses));
        assertEquals(View.VISIBLE, ticked("李雷").getVisibility());
        assertEquals(View.INVISIBLE, ticked("小明").getVisibility());
    }

    @Test
    public void editingAnAddressKeepsItTheDefault() {
        openAddresses();
        AppStartTest.clickItem(addresses, "小明");
        AddNewShippingAddressActivity form = startNext(AddNewShippingAddressActivity.class);
        assertEquals("修改地址", ((TextView) form.findViewById(R.id.tv_top_title)).getText().toString());
        // In edit mode the form is filled from the tapped address, including its postal code,
        // which the list does not show.
        assertEquals("310012", ((TextView) form.findViewById(R.id.tv_postal_code)).getText().toString());
        assertEquals("浙江省 杭州市 西湖区", ((TextView) form.findViewById(R.id.tv_at_area)).getText().toString());
        type(form, R.id.tv_detail_area, "文三路200号");

        click(form.findViewById(R.id.btn_new_shipping_addiess));
        waitFor("the change", form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        backToList("小明\n13800000000\n浙江省 杭州市 西湖区 文三路200号\n");
        assertEquals(View.VISIBLE, ticked("小明").getVisibility());
    }

    @Test
    public void aPointsExchangeGetsTheChosenAddressBack() {
        MainActivity main = startMain("330100", "杭州");
        logIn();
        // Opens the picker directly through UIHelper with an empty goods item, because only the
        // address choice is under test.
        UIHelper.showSelectAddress(main, new RequesScoreGoodListDatum());
        SelectAddressActivity select = startNext(SelectAddressActivity.class);
        ListView list = (ListView) select.findViewById(R.id.lv_Address);
        waitFor("the addresses", () -> rows(list) == 2);

        AppStartTest.clickItem(list, "王阿姨");
        assertTrue(select.isFinishing());
        assertEquals(IConstant.selectAddressResultCode, shadowOf(select).getResultCode());
        // The result carries the chosen address's id; 王阿姨 has id "2" in the served data.
        assertEquals("2", shadowOf(select).getResultIntent().getStringExtra(IConstant.selecrAddressAddressId));
    }
}

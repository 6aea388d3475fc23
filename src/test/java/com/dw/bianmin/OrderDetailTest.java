/*
 * Tests the detail screen of an order to use. orderToUse opens the My tab's 待使用 list, clicks the
 * row holding the goods name, and builds OrderDetailActivity from the started intent. It returns
 * the controller only once both the order number and the merchant name are filled. One test checks
 * goods, prices, coupon, codes and merchant, then opens one code's voucher and checks that its QR
 * images are real bitmaps. The other chooses a map app in the navigation dialog and reads the
 * destination handed to it.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.goodsOrder.MyGoodsOrderActivity;
import com.dw.bianmin.activity.goodsOrder.OrderDetailActivity;
import com.dw.bianmin.activity.goodsOrder.OrderSuccessctivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** One goods order: its goods, prices, coupon, codes and merchant, and a code's QR voucher. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends AppTestSupport {

    /** Opens the order of these goods from the My tab's 待使用 list and waits for it and its merchant. */
    static ActivityController<OrderDetailActivity> orderToUse(String goods) {
        MyGoodsOrderActivity orders = MyGoodsOrderTest.openOrders(R.id.btnAwaitUse);
        AppStartTest.clickItem(list(orders, R.id.lv_my_order), goods);
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        OrderDetailActivity detail = controller.get();
        // Waits for both fields, so callers can read the order and its merchant at once.
        waitFor("the order and its merchant", () -> GoodDetailTest.text(detail, R.id.tv_orderID).length() > 0
                && GoodDetailTest.text(detail, R.id.tv_business_store_name).length() > 0);
        return controller;
    }

    /**
     * True only when the image holds a bitmap drawable with a width above zero; any other
     * drawable, or none, fails.
     */
    private static boolean hasQR(View image) {
        return ((ImageView) image).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getWidth() > 0;
    }

    @Test
    public void anOrderShowsItsGoodsCouponCodesAndMerchantAndACodeOpensItsVoucher() {
        OrderDetailActivity detail = orderToUse("双人观影套票").get();
        assertEquals("双人观影套票", GoodDetailTest.text(detail, R.id.tv_order_detail_name));
        assertEquals("单价:￥69", GoodDetailTest.text(detail, R.id.tv_order_detail_price));
        // Two at 69 is 138, and the 满60减10 coupon brings it to 128.
        assertEquals("总价:￥128", GoodDetailTest.text(detail, R.id.tv_order_detail_AllPay_price));
        assertEquals("有效期至:2026-12-31", GoodDetailTest.text(detail, R.id.order_detail_quan_time));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_detail_quan_name).getVisibility());
        assertEquals("满60元，立减10元", GoodDetailTest.text(detail, R.id.tv_order_coupon_data));
        assertEquals("20250305194000003", GoodDetailTest.text(detail, R.id.tv_orderID));
        assertEquals("*2", GoodDetailTest.text(detail, R.id.tv_order_num));
        assertEquals("申请退款", GoodDetailTest.text(detail, R.id.btn_type));
        ListView codes = (ListView) detail.findViewById(R.id.lv_coupon_num_show);
        // rowsText gives each row's visible lines followed by "--", one code per row.
        assertEquals("密码1\n527301948863\n立即使用\n--\n密码2\n527301948870\n立即使用\n--\n", rowsText(codes));
        assertEquals("滨江影城", GoodDetailTest.text(detail, R.id.tv_business_store_name));
        assertEquals("杭州市滨江区江南大道318号", GoodDetailTest.text(detail, R.id.tv_business_store_address));
        assertEquals("1条评论", GoodDetailTest.text(detail, R.id.tv_order_detail_comments));

        // Clicking the second code opens a voucher for that code alone.
        AppStartTest.clickItem(codes, "密码2");
        OrderSuccessctivity voucher = startNext(OrderSuccessctivity.class);
        ListView shown = (ListView) voucher.findViewById(R.id.lv_order_success_detail);
        View code = shown.getAdapter().getView(0, null, shown);
        // The voucher lists a single code.
        assertEquals(1, shown.getAdapter().getCount());
        assertTrue(visibleText(code).contains("密码2\n527301948870"));
        assertTrue("the order's QR", hasQR(voucher.findViewById(R.id.qrcode_image)));
        assertTrue("the code's QR", hasQR(code.findViewById(R.id.qrcode_image)));
    }

    @Test
    public void navigatingFromAnOrderHandsTheMapAppItsMerchant() {
        OrderDetailActivity detail = orderToUse("双人观影套票").get();
        // Navigation uses the device's position, so the test waits until one is known.
        waitFor("the device's position", () -> MainActivity.getAMapLocation() != null);
        detail.findViewById(R.id.btnGPS).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_baidu_locate).performClick();
        Uri map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        // The destination must end with the merchant's name; it is also the failure message.
        assertTrue(map.getQueryParameter("destination"), map.getQueryParameter("destination").endsWith("|name:滨江影城"));
    }
}

/*
 * Tests trip orders opened from the main screen's My tab. openOrder logs in and opens the order
 * list. It checks the four orders appear in the status order 待上车, 已上车, 退款中, 退款完成, then opens the
 * order whose row shows the given status and returns its controller once that status is on screen;
 * TripApplyRefundTest uses it too. call takes the next started intent and requires it to be a
 * phone call. The tests cover the waiting order's boarding code, its trip text and two call
 * buttons, arriving at the destination, and the driver's position on the map.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.travel.AmapGpsAreaActivity;
import com.dw.bianmin.activity.travel.TripOrderListActivity;
import com.dw.bianmin.activity.travel.TripOrderListDetailActivity;
import com.dw.bianmin.utils.SPUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

/** 出行订单 from the My tab: the orders, an order's detail and actions, the driver on the map. */
@RunWith(RobolectricTestRunner.class)
public class TripOrderListTest extends TravelTestSupport {

    /** Logs in, opens the My tab's trip orders, and the order whose row shows the status. */
    static ActivityController<TripOrderListDetailActivity> openOrder(String status) {
        logIn();
        MainActivity main = startMain("330100", "杭州");
        main.findViewById(R.id.tv_main_my).performClick();
        idle();
        main.findViewById(R.id.btnChuxingOrder).performClick();
        TripOrderListActivity orders = startNext(TripOrderListActivity.class);
        ListView rows = list(orders, R.id.lv_bm_trip_list);
        // The list must hold exactly four rows before the order of statuses is checked.
        waitFor("the orders", () -> rows(rows) == 4);
        String all = rowsText(rows);
        // Each status's first position must come before the next status's, which fixes the list
        // order of the four rows.
        assertTrue(all, all.indexOf("待上车") < all.indexOf("已上车") && all.indexOf("已上车") < all.indexOf("退款中")
                && all.indexOf("退款中") < all.indexOf("退款完成"));
        AppStartTest.clickItem(rows, status);
        // next is used instead of startNext because it returns the controller, so a caller can
        // pause and resume the detail screen.
        ActivityController<TripOrderListDetailActivity> detail = next(TripOrderListDetailActivity.class);
        waitFor("the order", () -> status.equals(text(detail.get(), R.id.tvOrderStatus)));
        return detail;
    }

    /**
     * Removes the next started intent from the queue, so each call check sees only the intent of
     * its own tap.
     */
    private static String call() {
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }

    @Test
    public void theOrdersShowNewestFirstAndAWaitingOrderOffersItsCodeTheTextAndCalls() throws Exception {
        TripOrderListDetailActivity detail = openOrder("待上车").get();
        assertEquals("订单号:T170315000002", text(detail, R.id.tvOrderNo));
        assertEquals("李师傅", text(detail, R.id.tvName));
        assertEquals("出发时间:" + day(0) + " 08:00", text(detail, R.id.tvDate));
        assertEquals("支付金额:30元", text(detail, R.id.tvPrice));

        // The popup's bitmap is read back into ARGB pixels and decoded with ZXing; PURE_BARCODE
        // tells the reader the image holds nothing but the code. It encodes the order number and,
        // after the colon, 2.
        detail.findViewById(R.id.btn_qrcode).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Bitmap qr = ((BitmapDrawable) ((ImageView) popup.getContentView().findViewById(R.id.im_trip_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("dwbm://T170315000002:2", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), Collections.singletonMap(
                DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        popup.dismiss();
        idle();

        detail.findViewById(R.id.btn_trip_for_phone).performClick();
        waitForToast("行程发送成功");
        // After the trip text is sent, the button shows a countdown beginning with 还剩 in place of
        // its label.
        assertTrue(text(detail, R.id.btn_trip_for_phone).startsWith("还剩"));

        // CALL_PHONE is granted before the tap, so the confirmed call can go out as an ACTION_CALL
        // intent to the driver's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.btnTripPhoto).performClick();
        confirm("是否拨打司机电话:");
        assertEquals("tel:13900000002", call());
        // The hotline was not known yet when the screen opened; it comes in a reply of its own.
        waitFor("the hotline", () -> !SPUtils.getScoreAndRate(detail).isEmpty());
        // After the tap the button reads 客服热线 followed by the hotline number, and confirming dials
        // that number.
        detail.findViewById(R.id.btn_photo).performClick();
        assertEquals("客服热线 4008001234", text(detail, R.id.btn_photo));
        confirm("是否拨打客服电话:");
        assertEquals("tel:4008001234", call());
    }

    @Test
    public void arrivingCompletesTheRide() {
        TripOrderListDetailActivity detail = openOrder("已上车").get();
        // An order that is on board offers 我已到达目的地. Confirming it turns the status to 已完成 and
        // makes the button INVISIBLE, so it keeps its space in the layout.
        assertEquals("我已到达目的地", text(detail, R.id.btnTripStarts));
        detail.findViewById(R.id.btnTripStarts).performClick();
        confirm("是否已到达目的地:");
        waitForToast("到达目的地成功");
        waitFor("the completed order", () -> "已完成".equals(text(detail, R.id.tvOrderStatus)));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.btnTripStarts).getVisibility());
    }

    @Test
    public void theRidesDriverShowsOnTheMap() {
        TripOrderListDetailActivity detail = openOrder("已上车").get();
        detail.findViewById(R.id.btnTripGPS).performClick();
        AmapGpsAreaActivity map = startNext(AmapGpsAreaActivity.class);
        assertEquals("王师傅", text(map, R.id.tvName));
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // The driver's marker is waited for until exactly one marker is on the map.
        waitFor("the driver's marker", () -> aMap.getMapScreenMarkers().size() == 1);
        List<Marker> markers = aMap.getMapScreenMarkers();
        // The driver's marker uses icon_card_gps at 30.3012, 120.3175, and the camera centres on
        // the same point at zoom 18.
        assertEquals(new LatLng(30.3012, 120.3175), markers.get(0).getPosition());
        assertEquals(R.drawable.icon_card_gps, markers.get(0).getIcon().getResourceId());
        assertEquals(new LatLng(30.3012, 120.3175), aMap.getCameraPosition().target);
        assertEquals(18f, aMap.getCameraPosition().zoom, 0f);
    }
}

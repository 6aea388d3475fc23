/*
 * Tests the 便民 service merchant page, GoodDetailBMActivity, which openServiceMerchant opens from
 * the home list for city code 330100. Each test taps one control and checks what it produces:
 * toasts, the collect label, intents started for calling and mapping, or the popup or dialog it
 * opens. popup reads the most recent popup window, so it must follow the tap that opens the wanted
 * one. Collecting needs logIn before the page opens, and calling needs the CALL_PHONE grant first.
 */
package com.dw.bianmin;

import static com.dw.bianmin.BMOrderTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.bMinOrder.GoodDetailBMActivity;
import com.dw.bianmin.activity.my.LoginUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The service merchant page: what it shows, booking, collect, share, call and navigate. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailBMTest extends AppTestSupport {

    /** Opens the service merchant from the home page's 便民 list, as a user does, and waits for its services. */
    static GoodDetailBMActivity openServiceMerchant(String name) {
        MainActivity main = startMain("330100", "杭州");
        click(main.findViewById(R.id.btn_Bianmin));
        ListView home = list(main, R.id.lv_business);
        waitFor("the service merchants", () -> rowsText(home).contains(name));
        AppStartTest.clickItem(home, name);
        GoodDetailBMActivity detail = startNext(GoodDetailBMActivity.class);
        // The services grid is read as an AdapterView, so the page is returned only once its
        // services have loaded.
        waitFor("the services", () -> ((AdapterView<?>) detail.findViewById(R.id.gvBminservice)).getCount() > 0);
        return detail;
    }

    /**
     * Returns the content of whichever popup opened last, so it has to be called right after the
     * tap that opens the wanted one.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void thePageShowsTheMerchantAndItsServicesAndBookingAsksForLogin() {
        GoodDetailBMActivity detail = openServiceMerchant("安心家政");
        assertEquals("安心家政", GoodDetailTest.text(detail, R.id.tv_tile));
        assertEquals("安心家政", GoodDetailTest.text(detail, R.id.tvBMName));
        assertEquals("日常保洁、深度保洁、家电清洗，上门服务。", GoodDetailTest.text(detail, R.id.tvContent));
        assertEquals("0571-85100007", GoodDetailTest.text(detail, R.id.tvBMMobile));
        assertEquals("营业时间:08:00-20:00", GoodDetailTest.text(detail, R.id.tv_good_detail_stores_busine_time));
        assertEquals("杭州市下城区体育场路9号", GoodDetailTest.text(detail, R.id.tv_good_detail_store_area_name));
        assertEquals("1", GoodDetailTest.text(detail, R.id.tv_good_detail_imageNum));
        // The grid's text lists each service's name followed by its price, in order, for example
        // 擦玻璃 at ￥30.5元.
        assertEquals("日常保洁\n￥60元\n深度保洁\n￥120元\n擦玻璃\n￥30.5元\n", visibleText(detail.findViewById(R.id.gvBminservice)));

        // Booking while logged out shows a toast and opens the login screen instead.
        click(detail.findViewById(R.id.btn_yuyue));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        startNext(LoginUserActivity.class);
    }

    @Test
    public void collectingAndUncollectingFollowTheServer() {
        // Logged in before the page opens, so the collect button reaches the server instead of
        // asking for login.
        logIn();
        GoodDetailBMActivity detail = openServiceMerchant("快修家电");
        assertEquals("收藏", GoodDetailTest.text(detail, R.id.tv_good_detail_souchan));
        click(detail.findViewById(R.id.btn_is_shouchan));
        waitFor("the collect", () -> "已收藏".equals(GoodDetailTest.text(detail, R.id.tv_good_detail_souchan)));

        // Reopening the page reads the collected state back, which shows it was stored and not
        // only relabeled on the first page.
        GoodDetailBMActivity again = openServiceMerchant("快修家电");
        assertEquals("已收藏", GoodDetailTest.text(again, R.id.tv_good_detail_souchan));
        click(again.findViewById(R.id.btn_is_shouchan));
        waitFor("the uncollect", () -> "收藏".equals(GoodDetailTest.text(again, R.id.tv_good_detail_souchan)));
    }

    @Test
    public void sharingTellsThatNothingWasShared() {
        GoodDetailBMActivity detail = openServiceMerchant("安心家政");
        click(detail.findViewById(R.id.btn_fenxian));
        popup().findViewById(R.id.btn_share_pengyouquan).performClick();
        // The expected toast text includes its leading space exactly as shown.
        waitFor("the share's answer", () -> " 分享失败啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void callingDialsTheMerchantOrThePlatformHotline() {
        // Granted before any tap so that the call goes out as ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        GoodDetailBMActivity detail = openServiceMerchant("安心家政");
        click(detail.findViewById(R.id.im_good_detail_call));
        // btnCallSJKF dials the merchant's own number; btnCallPTKF below dials a fixed hotline
        // number.
        popup().findViewById(R.id.btnCallSJKF).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-85100007", call.getDataString());

        click(detail.findViewById(R.id.im_good_detail_call));
        popup().findViewById(R.id.btnCallPTKF).performClick();
        assertEquals("tel:4008001234", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void navigatingHandsTheMapAppTheMerchantAndTheDevice() {
        GoodDetailBMActivity detail = openServiceMerchant("安心家政");
        // The map link's origin is the device position, so the test waits for a position before
        // tapping.
        waitFor("the device's position", () -> MainActivity.getAMapLocation() != null);
        click(detail.findViewById(R.id.tv_good_detail_store_area_name));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_baidu_locate).performClick();
        Uri map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        // The origin gives the device position to two decimals and the destination gives the
        // merchant's to four, for example 30.2740,120.1680 for this merchant.
        assertEquals("latlng:30.27,120.16|name:我的位置", map.getQueryParameter("origin"));
        assertEquals("latlng:30.2740,120.1680|name:安心家政", map.getQueryParameter("destination"));
    }
}

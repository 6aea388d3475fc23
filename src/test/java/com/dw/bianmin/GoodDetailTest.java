/*
 * Tests the group-buy merchant page, GoodDetailActivity. openMerchant opens it from the 商家 tab and
 * waits until its goods list, coupon grid and comment list each have items; other test classes
 * reuse it, and text, as their way in and their text reader. The tests cover the header, tags,
 * coupons, goods and comments; collecting, through to the My collect list and back; the share and
 * call popups; the map link; and the photo viewer's page counter. Collecting needs a logged-in
 * user, so the first tap is expected to ask for login.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.goodsOrder.GoodDetailActivity;
import com.dw.bianmin.activity.goodsOrder.ImageGoodDetailActivity;
import com.dw.bianmin.activity.my.LoginUserActivity;
import com.dw.bianmin.activity.my.MyCollectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The group-buy merchant page: what it shows, collect, share, call, navigate and its photos. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailTest extends AppTestSupport {

    /** Opens the merchant from the 商家 tab, as a user does, and waits for its goods, coupons and comments. */
    static GoodDetailActivity openMerchant(String name) {
        MainActivity main = startMain("330100", "杭州");
        main.findViewById(R.id.tv_main_business).performClick();
        idle();
        ListView merchants = list(main, R.id.lv_class_business);
        waitFor("the merchants", () -> rowsText(merchants).contains(name));
        AppStartTest.clickItem(merchants, name);
        GoodDetailActivity detail = startNext(GoodDetailActivity.class);
        // One wait per view, so the page is returned only when all three have items and not as
        // soon as the first fills.
        for (int id : new int[]{R.id.lv_good_detail_more_deals, R.id.gv_good_detail_quan, R.id.lv_good_detail_more_deals_pinglun}) {
            waitFor("the goods, coupons and comments", () -> ((android.widget.AdapterView<?>) detail.findViewById(id)).getAdapter().getCount() > 0);
        }
        return detail;
    }

    /**
     * Shared TextView reader; it throws ClassCastException if the id belongs to a view that is not
     * a TextView.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theMerchantPageShowsHeaderTagsGoodsCouponsAndComments() {
        GoodDetailActivity detail = openMerchant("老街火锅");

        assertEquals("老街火锅", text(detail, R.id.tv_store_name));
        assertEquals("热度:980", text(detail, R.id.tv_good_detail_redu));
        assertEquals("营业时间:10:00-22:00", text(detail, R.id.tv_good_detail_stores_busine_time));
        assertEquals("杭州市下城区武林路88号", text(detail, R.id.tv_good_detail_store_area_name));
        // The count of 3 matches the 1/3 counter the photo viewer shows below.
        assertEquals("3", text(detail, R.id.tv_good_detail_imageNum));
        ViewGroup tags = (ViewGroup) detail.findViewById(R.id.custom_autochange_line);
        assertEquals("无烟房\n空调\n停车场\nWIFI\n官方认证\n", visibleText(tags));
        // A height above 1 shows the tags were laid out at a real size and not merely added.
        assertTrue("the tags show", tags.getChildAt(0).getHeight() > 1);

        // Counts the adapter's 6 coupons even if only some of them are drawn.
        assertEquals(6, ((android.widget.GridView) detail.findViewById(R.id.gv_good_detail_quan)).getAdapter().getCount());
        String coupons = visibleText(detail.findViewById(R.id.gv_good_detail_quan));
        assertTrue(coupons, coupons.contains("满100元，立减20元") && coupons.contains("8.5折") && coupons.contains("立即领取"));

        ListView goods = (ListView) detail.findViewById(R.id.lv_good_detail_more_deals);
        assertEquals(3, goods.getAdapter().getCount());
        // A goods row reads its name, price, market price and sold count, in that order.
        assertTrue(visibleText(goods).contains("双人套餐,建议2人使用\n￥128\n门市价￥198\n已售 215"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_more_preferential).getVisibility());

        assertEquals("12条评论", text(detail, R.id.tv_good_detail_pinglun));
        ListView comments = (ListView) detail.findViewById(R.id.lv_good_detail_more_deals_pinglun);
        assertEquals(3, comments.getAdapter().getCount());
        assertTrue(visibleText(comments).startsWith("小红\n锅底很香"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.incluse_good_detail_pinglun).getVisibility());
    }

    @Test
    public void collectingAsksForLoginThenListsTheMerchantInMyCollectWhereARowUncollects() {
        GoodDetailActivity detail = openMerchant("老街火锅");
        detail.findViewById(R.id.btn_is_shouchan).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        startNext(LoginUserActivity.class);

        // The next openMerchant starts a fresh main screen, so the page loads with the user logged
        // in.
        logIn();
        GoodDetailActivity again = openMerchant("老街火锅");
        assertEquals("收藏", text(again, R.id.tv_good_detail_souchan));
        again.findViewById(R.id.btn_is_shouchan).performClick();
        waitFor("the collect", () -> "已收藏".equals(text(again, R.id.tv_good_detail_souchan)));

        MainActivity main = startMain("330100", "杭州");
        main.findViewById(R.id.tv_main_my).performClick();
        idle();
        main.findViewById(R.id.btnMyCollect).performClick();
        MyCollectActivity collect = startNext(MyCollectActivity.class);
        ListView rows = (ListView) collect.findViewById(R.id.lv_my_collect);
        // Three rows: the merchant just collected plus two others.
        waitFor("the collections", () -> rows(rows) == 3);
        assertEquals("知味小笼,安心家政,老街火锅", names(rows));

        // Taps the uncollect control in row 0, 知味小笼, after which the list reloads to 2 rows.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.isCollection).performClick();
        waitFor("the reload", () -> rows(rows) == 2);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("安心家政,老街火锅", names(rows));

        AppStartTest.clickItem(rows, "老街火锅");
        // peek leaves the intent queued, so startNext below can still open it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("1", next.getStringExtra("merchantId"));
        // Opening a collected merchant finishes the collect screen.
        assertTrue(collect.isFinishing());
        GoodDetailActivity collected = startNext(GoodDetailActivity.class);
        waitFor("the collected state", () -> "已收藏".equals(text(collected, R.id.tv_good_detail_souchan)));
    }

    private static String names(ListView rows) {
        // Turns rowsText into comma-separated names. For example,
        // "安心家政\n取消收藏\n--\n老街火锅\n取消收藏\n--\n" loses each 取消收藏 line, its separators become commas
        // and the trailing comma is cut, giving "安心家政,老街火锅".
        return rowsText(rows).replace("\n取消收藏", "").replace("\n--\n", ",").replaceAll(",$", "");
    }

    @Test
    public void sharingTellsThatNothingWasShared() {
        GoodDetailActivity detail = openMerchant("老街火锅");
        detail.findViewById(R.id.btn_fenxian).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.btn_share_weixinhaoyou).performClick();
        waitFor("the share's answer", () -> " 分享失败啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void callingDialsTheMerchantsNumber() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        GoodDetailActivity detail = openMerchant("老街火锅");
        detail.findViewById(R.id.im_good_detail_call).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Unlike the service merchant page, this call popup hides the hotline button and offers
        // only the merchant's number.
        assertEquals(View.GONE, popup.findViewById(R.id.btnCallPTKF).getVisibility());
        popup.findViewById(R.id.btnCallSJKF).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-85100001", call.getDataString());
    }

    @Test
    public void navigatingHandsTheMapAppBothPositions() {
        GoodDetailActivity detail = openMerchant("老街火锅");
        // The map link's origin needs the device position, so the test waits for one before
        // tapping.
        waitFor("the device's position", () -> MainActivity.getAMapLocation() != null);
        detail.findViewById(R.id.tv_good_detail_store_area_name).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_baidu_locate).performClick();
        Uri map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        assertEquals("latlng:30.27,120.16|name:我的位置", map.getQueryParameter("origin"));
        // The destination gives the merchant's position to four decimals and the name shown on the
        // page.
        assertEquals("latlng:30.2760,120.1650|name:老街火锅", map.getQueryParameter("destination"));
    }

    @Test
    public void theMerchantsAndACommentsPhotosOpenFullScreenCounted() {
        GoodDetailActivity detail = openMerchant("老街火锅");
        detail.findViewById(R.id.im_goodDetail_all).performClick();
        ImageGoodDetailActivity photos = startNext(ImageGoodDetailActivity.class);
        assertEquals("1/3", text(photos, R.id.TVGoodDeatilPhotoItem));
        assertEquals("老街火锅", text(photos, R.id.TVGoodDeatilPhotoName));
        ((ViewPager) photos.findViewById(R.id.dtetailPhotoPager)).setCurrentItem(2);
        // setCurrentItem counts pages from zero, so item 2 is the third photo and the counter
        // reads 3/3.
        idle();
        assertEquals("3/3", text(photos, R.id.TVGoodDeatilPhotoItem));

        ListView comments = (ListView) detail.findViewById(R.id.lv_good_detail_more_deals_pinglun);
        // A comment's own photos open the same viewer with their own count, 4 here, and without a
        // merchant name.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.tv_show_allComment_image).performClick();
        ImageGoodDetailActivity commentPhotos = startNext(ImageGoodDetailActivity.class);
        assertEquals("1/4", text(commentPhotos, R.id.TVGoodDeatilPhotoItem));
        assertFalse(commentPhotos.findViewById(R.id.TVGoodDeatilPhotoName).getVisibility() == View.VISIBLE);
    }
}

/*
 * Drives a merchant's group-buy package screens under Robolectric. Each test opens the 老街火锅
 * merchant page through GoodDetailTest.openMerchant, then either taps a package row into
 * BusinessProductDetailActivity or opens one of the merchant's full lists. openFirstPackage and
 * twoPages hold the shared waits, so every assertion runs only after the adapters it reads have
 * been filled. twoPages proves paging by expecting a first page of 10 and then the last 2 after a
 * pull up, which needs the tall screen set in the class's Config.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RatingBar;

import com.dw.bianmin.activity.goodsOrder.BusinessProductDetailActivity;
import com.dw.bianmin.activity.goodsOrder.GoodDetailActivity;
import com.dw.bianmin.activity.goodsOrder.ImageGoodDetailActivity;
import com.dw.bianmin.activity.goodsOrder.MoreMerchantCommentActivity;
import com.dw.bianmin.activity.goodsOrder.MorePreferentialActivity;
import com.dw.bianmin.activity.goodsOrder.SubmitOrderActivity;
import com.dw.bianmin.utils.Gson.RequestMerchanGoodsListDatum;
import com.dw.bianmin.utils.IConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A merchant's goods packages and comments: the package page, and the full lists of both, paged. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp") // a whole page on screen, so a pull up reaches its end
public class BusinessProductDetailTest extends AppTestSupport {

    /**
     * Taps the 双人套餐 row and hands back the package page only once its comment list has rows, so
     * callers can read that list without waiting again.
     */
    private static BusinessProductDetailActivity openFirstPackage(GoodDetailActivity detail) {
        ListView goods = (ListView) detail.findViewById(R.id.lv_good_detail_more_deals);
        AppStartTest.clickItem(goods, "双人套餐");
        BusinessProductDetailActivity product = startNext(BusinessProductDetailActivity.class);
        waitFor("the package's comments", () -> ((ListView) product.findViewById(R.id.lv_business_pinglun)).getAdapter().getCount() > 0);
        return product;
    }

    /** A list of 12 that shows its first 10, then all after a pull up. */
    private static ListView twoPages(android.app.Activity activity, int id) {
        // The first wait needs exactly 10 rows and the second exactly 12, so the list must hold 12
        // items split 10 + 2; a shorter list leaves the second wait unmet.
        ListView rows = list(activity, id);
        waitFor("the first page", () -> rows(rows) == 10);
        pull(activity.findViewById(id), false);
        waitFor("the second page", () -> rows(rows) == 12);
        return rows;
    }

    @Test
    public void aPackageShowsItsPricesRulesRatingAndCommentsAndItsBuyButtonOrdersIt() {
        BusinessProductDetailActivity product = openFirstPackage(GoodDetailTest.openMerchant("老街火锅"));
        // The comments wait in openFirstPackage says nothing about the header counts, so this
        // waits for the 评价 count before the header views are read.
        waitFor("the rating", () -> "4人评价".equals(GoodDetailTest.text(product, R.id.tv_business_all_pingjia)));

        assertEquals("128", GoodDetailTest.text(product, R.id.tv_now_price));
        assertEquals("门市价：￥198", GoodDetailTest.text(product, R.id.tv_old_price));
        assertEquals("2025-01-01至2026-12-31", GoodDetailTest.text(product, R.id.tvEffectiveTime));
        assertTrue(GoodDetailTest.text(product, R.id.tvRules).startsWith("周末节假日通用"));
        assertEquals("老街火锅", GoodDetailTest.text(product, R.id.tv_business_store_name));
        // The merchant-wide 12条评价 matches the twelve rows of the merchant's full comment list,
        // while 4条评论 counts only this package's comments, of which the page's list shows 3.
        assertEquals("12条评价", GoodDetailTest.text(product, R.id.tv_business_totalComment));
        assertEquals(4.3f, ((RatingBar) product.findViewById(R.id.evaluationRatingBar)).getRating(), 0.01f);
        assertEquals("4条评论", GoodDetailTest.text(product, R.id.tv_business_pinglun_Num));
        assertEquals(3, ((ListView) product.findViewById(R.id.lv_business_pinglun)).getAdapter().getCount());

        product.findViewById(R.id.im_goodDetail_all).performClick();
        ImageGoodDetailActivity photos = startNext(ImageGoodDetailActivity.class);
        assertEquals("1/3", GoodDetailTest.text(photos, R.id.TVGoodDeatilPhotoItem));

        // The order's extra carries the price as "128.00" while the page shows "128", so each is
        // checked in its own format.
        product.findViewById(R.id.btnNowBay).performClick();
        idle(); // ButterKnife takes clicks again
        // Reads the started intent instead of opening the order screen, so the test checks only
        // which screen is started and which goods it is handed.
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        RequestMerchanGoodsListDatum goods = (RequestMerchanGoodsListDatum) order.getSerializableExtra(IConstant.merchanGoodsData);
        assertEquals("1", goods.getGoodsId());
        assertEquals("128.00", goods.getDiscountedPrice());
    }

    @Test
    public void allCommentsOfTheMerchantComePagedAndAPackagesOnlyItsOwn() {
        GoodDetailActivity detail = GoodDetailTest.openMerchant("老街火锅");
        detail.findViewById(R.id.incluse_good_detail_pinglun).performClick();
        MoreMerchantCommentActivity all = startNext(MoreMerchantCommentActivity.class);
        // The title's count of 12 matches the two pages that twoPages has just counted.
        ListView comments = twoPages(all, R.id.lv_more_comment);
        assertEquals("全部评价(12)", GoodDetailTest.text(all, R.id.tv_top_title));
        assertTrue(rowsText(comments).contains("包间宽敞，适合聚会。"));

        // Reopens a package from the same merchant page so its comment list can be compared with
        // the merchant's.
        BusinessProductDetailActivity product = openFirstPackage(detail);
        product.findViewById(R.id.layout_business_pinglun).performClick();
        MoreMerchantCommentActivity own = startNext(MoreMerchantCommentActivity.class);
        ListView ownComments = list(own, R.id.lv_more_comment);
        // The package's 4 comments fit inside one page of 10, so no pull up is needed here.
        waitFor("the package's comments", () -> rows(ownComments) == 4);
        assertEquals("全部评价(4)", GoodDetailTest.text(own, R.id.tv_top_title));
    }

    @Test
    public void allPackagesOfTheMerchantComePagedAndOpen() {
        GoodDetailActivity detail = GoodDetailTest.openMerchant("老街火锅");
        detail.findViewById(R.id.btn_more_preferential).performClick();
        // twoPages returns the list with both pages loaded, so the text search and the tap below
        // can reach rows from the second page as well.
        ListView goods = twoPages(startNext(MorePreferentialActivity.class), R.id.lv_more_preferential);
        assertTrue(rowsText(goods).contains("素食套餐,建议2人使用"));

        AppStartTest.clickItem(goods, "夜宵套餐");
        BusinessProductDetailActivity product = startNext(BusinessProductDetailActivity.class);
        // The price of 69 differs from the first package's 128, which shows the page displays the
        // tapped row's goods and not the first package.
        assertEquals("69", GoodDetailTest.text(product, R.id.tv_now_price));
        assertEquals("老街火锅", GoodDetailTest.text(product, R.id.tv_business_store_name));
    }
}

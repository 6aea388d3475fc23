/*
 * Checks what tapping a home carousel slide opens, by its ad's type: slide 1 opens a web page
 * inside the app, and slide 2 starts the merchant detail screen for merchant 7. tapSlide moves the
 * pager to the wanted slide without animation, then taps the carousel's centre.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.WebActivity;
import com.dw.bianmin.activity.bMinOrder.GoodDetailBMActivity;
import com.dw.bianmin.ui.flashview.FlashView;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home page's carousel: a tapped slide opens what its ad's type says. */
@RunWith(RobolectricTestRunner.class)
public class HomeCarouselTest extends AppTestSupport {

    /** Shows the slide (0 to 2: 杭州's three ads) and taps it. */
    private static void tapSlide(FlashView carousel, int slide) {
        ViewPager pager = (ViewPager) carousel.getChildAt(0);
        do { // again if the carousel's own turn came meanwhile
            // Keeps the current multiple of three and adds the slide, so the pager moves within
            // its present block; from item 7 and slide 2 that is 7 − 1 + 2 = 8, and 8 % 3 = 2.
            pager.setCurrentItem(pager.getCurrentItem() - pager.getCurrentItem() % 3 + slide, false);
            idle();
        } while (pager.getCurrentItem() % 3 != slide);
        long time = SystemClock.uptimeMillis();
        float x = carousel.getWidth() / 2f, y = carousel.getHeight() / 2f;
        // A down and an up at the same point, 50 ms apart, arrive as a tap rather than a swipe.
        carousel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        carousel.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void aLinkSlideOpensItsPageAndAMerchantSlideItsMerchantByType() {
        MainActivity main = startMain("330100", "杭州");
        FlashView carousel = (FlashView) main.findViewById(R.id.flash_view);
        waitFor("the carousel", () -> ((ViewPager) carousel.getChildAt(0)).getAdapter().getCount() > 0);

        tapSlide(carousel, 1);
        WebActivity page = startNext(WebActivity.class);
        assertEquals("网页", ((TextView) page.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals(RequestACT.HOST + "pages/news", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        tapSlide(carousel, 2);
        // The merchant screen is checked only through the intent that would start it: its class
        // and the merchantId extra.
        Intent merchant = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodDetailBMActivity.class.getName(), merchant.getComponent().getClassName());
        assertEquals("7", merchant.getStringExtra(IConstant.merchantId));
    }
}

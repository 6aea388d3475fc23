/*
 * Covers the 首页 tab of the main screen in three tests that share openHome, which starts region
 * 330100 and waits until the recommended list has rows. The first test checks the carousel, menu,
 * activity tiles and that only four recommended group-buy merchants appear. The second pulls to
 * refresh, accepts the update offer and waits for the page to come back. The third switches to 便民
 * and checks the list and the button colours.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.ui.flashview.FlashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The 首页 tab: carousel, menu grid, activity tiles and the recommended merchants. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTestSupport {

    private MainActivity main;
    private ListView home;

    private void openHome() {
        main = startMain("330100", "杭州");
        home = list(main, R.id.lv_business);
        waitFor("the recommended merchants", () -> rows(home) > 0);
    }

    @Test
    public void homeShowsTheCitysAdsMenuActivitiesAndRecommendedGroupBuyMerchants() {
        openHome();
        FlashView carousel = (FlashView) main.findViewById(R.id.flash_view);
        waitFor("the carousel", () -> ((ViewPager) carousel.getChildAt(0)).getAdapter().getCount() > 0);

        assertEquals("杭州", ((TextView) main.findViewById(R.id.tv_HomeDiqu)).getText().toString());
        String[] shown = {"出行", "政务", "美食", "生活服务", "周末美食节", "家政特惠", "观影季"};
        // The menu names and activity titles are searched in the list's visible text, which the
        // test then treats as the list's headers.
        waitFor("the menu and the activities", () -> Arrays.stream(shown).allMatch(visibleText(home)::contains));
        String headers = visibleText(home);
        assertFalse("a category not meant for the home page", headers.contains("购物"));
        String rows = rowsText(home);
        // The row text is the failure message, so a wrong count shows which merchants came back.
        assertEquals(rows, 4, rows(home));
        assertTrue(rows, rows.contains("老街火锅") && rows.contains("滨江影城"));
        assertFalse("only recommended merchants", rows.contains("星光KTV"));
    }

    @Test
    public void pullingDownReloadsThePageAndOffersTheNewerVersion() {
        openHome();

        pull(main.findViewById(R.id.lv_business), true);
        waitFor("the update offer", () -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(visibleText(offer.getWindow().getDecorView()).contains("修复已知问题"));
        // Tapping button1 dismisses the offer, and the page must still reload to its four rows
        // afterwards.
        offer.findViewById(R.id.button1).performClick();
        assertFalse(offer.isShowing());
        waitFor("the reloaded page", () -> rows(home) == 4);
    }

    @Test
    public void theBianminSwitchReplacesTheListWithServiceMerchants() {
        openHome();

        TextView bianmin = (TextView) main.findViewById(R.id.btn_Bianmin);
        bianmin.performClick();
        waitFor("the service merchants", () -> rowsText(home).contains("安心家政"));

        String rows = rowsText(home);
        assertEquals(rows, 3, rows(home));
        assertTrue(rows, rows.contains("快修家电"));
        assertFalse(rows, rows.contains("老街火锅"));
        // The selected switch turns tv_lvse, while the group-buy switch keeps tv_one.
        assertEquals(main.getResources().getColor(R.color.tv_lvse), bianmin.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.tv_one),
                ((TextView) main.findViewById(R.id.btn_tuangou)).getCurrentTextColor());
    }
}

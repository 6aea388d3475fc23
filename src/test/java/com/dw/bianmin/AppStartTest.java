/*
 * Drives a fresh install from the guide through the city screen into the home, merchant and My
 * tabs, dumping each screen's shown text through print and asserting on the returned string. A
 * second test checks that recreating the launcher keeps a single home fragment and the home tab's
 * colour. The other test classes share clickItem, which finds a data row by its shown text and
 * clicks it through the adapter view as a user's tap would report it.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.home.HomeAreaActivity;
import com.dw.bianmin.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Start: the launcher activity on a first open, the city choice, then the three tabs, each printed
 * as the screen shows it. `mvn -q test -Dtest=AppStartTest` is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class AppStartTest extends AppTestSupport {

    @Test
    public void startShowsTheThreeTabsFilledFromTheServer() {
        // Built without startMain, so this test stores no guide flag or city and the guide's enter
        // button shows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View enter = main.findViewById(R.id.btn_welcome_home);
        assertEquals("the first open shows the guide", View.VISIBLE, enter.getVisibility());
        enter.performClick();

        HomeAreaActivity area = startNext(HomeAreaActivity.class);
        GridView hot = (GridView) area.findViewById(R.id.gridViewRemen);
        waitFor("the hot cities", () -> hot.getAdapter().getCount() > 0);
        String areaText = print("选择城市", area.getWindow().getDecorView());
        assertTrue("the hot cities show in their grid", visibleText(hot).contains("北京"));
        // Each city follows its letter header, and the b section comes before the w section.
        assertTrue(areaText, areaText.indexOf("b\n北京") < areaText.indexOf("w\n温州"));
        clickItem(hot, "杭州");
        assertTrue(area.isFinishing());

        // The home list is a pull-to-refresh wrapper; rows needs its inner ListView to count
        // headers and footers.
        ListView home = ((com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView) main.findViewById(R.id.lv_business))
                .getRefreshableView();
        waitFor("the home page", () -> rows(home) > 0 && visibleText(main.findViewById(R.id.fl_main)).contains("周末美食节"));
        String homeText = print("首页", main.findViewById(R.id.fl_main));
        assertTrue(homeText, homeText.contains("杭州"));
        assertTrue(homeText, homeText.contains("周末美食节"));
        assertTrue(homeText, homeText.contains("老街火锅"));

        main.findViewById(R.id.tv_main_business).performClick();
        // Runs what the tab click queued on the main looper, so the merchant tab's views exist
        // before the lookup.
        idle();
        ListView business = ((com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView) main.findViewById(R.id.lv_class_business))
                .getRefreshableView();
        waitFor("the merchants", () -> rows(business) > 0);
        String businessText = print("商家", main.findViewById(R.id.fl_main));
        assertTrue(businessText, businessText.contains("星光KTV") || businessText.contains("老街火锅"));

        main.findViewById(R.id.tv_main_my).performClick();
        idle();
        print("我的", main.findViewById(R.id.fl_main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_MyHead_UnLogin_no).getVisibility());
    }

    @Test
    public void aRecreatedLauncherKeepsOneHomePageAndLightsItsTab() {
        startMain("330100", "杭州").finish();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        MainActivity main = controller.get();
        // Exactly one HomeFragment must be among the manager's fragments after the recreation.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        assertEquals(main.getResources().getColor(R.color.tv_lvse),
                ((TextView) main.findViewById(R.id.tv_main_home)).getCurrentTextColor());
    }

    /** Taps the data row of an adapter view that shows the given text. */
    static void clickItem(android.widget.AdapterView<?> list, String text) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // In a ListView adapter the headers come before the data rows, so the scan starts after
        // them and i stays an adapter position, which performItemClick expects; a GridView has no
        // headers.
        int first = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        // For a ListView, counting only data rows leaves the footers out; other adapter views scan
        // every item.
        int end = list instanceof ListView ? first + rows((ListView) list) : adapter.getCount();
        for (int i = first; i < end; i++) {
            // A null convertView makes the adapter build a new row, so rows scrolled off screen
            // are found as well.
            View row = adapter.getView(i, null, list);
            if (visibleText(row).contains(text)) {
                list.performItemClick(row, i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no item shows " + text);
    }

    /**
     * Idles first so pending replies and layout reach the screen, then prints the text under a
     * title line to standard output and returns it.
     */
    private static String print(String title, View root) {
        idle();
        String text = visibleText(root);
        System.out.println("===== " + title + " =====\n" + text);
        return text;
    }
}

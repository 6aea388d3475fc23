/*
 * Drives the app from the home grid's 政务 cell, through the gov-affairs list, to one entry's web
 * page. The test starts the main screen for region 330100 and taps the cell. It waits for the list
 * and compares its full text, then taps 公积金 and checks the page title and the URL the WebView last
 * loaded.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.bianmin.activity.GovAffairsActivity;
import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.WebActivity;
import com.dw.bianmin.utils.RequestACT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 政务 cell of the home grid: the stand-in's gov-affairs entries, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class GovAffairsTest extends AppTestSupport {

    @Test
    public void theGovCellListsTheEntriesAndARowOpensItsPage() {
        MainActivity main = startMain("330100", "杭州");
        AppStartTest.clickItem((GridView) main.findViewById(R.id.GVGuanggao), "政务");
        GovAffairsActivity gov = startNext(GovAffairsActivity.class);
        ListView entries = list(gov, R.id.lv_gov_affairs);
        // The list fills asynchronously, so the rows are awaited before the text is compared; an
        // earlier compare would see an empty list.
        waitFor("the entries", () -> rows(entries) > 0);
        assertEquals("社保查询\n社保缴费与个人账户查询\n--\n公积金\n公积金缴存、提取与贷款\n--\n出入境\n护照、港澳通行证办理指南\n--\n",
                rowsText(entries));

        AppStartTest.clickItem(entries, "公积金");
        WebActivity page = startNext(WebActivity.class);
        assertEquals("公积金", ((TextView) page.findViewById(R.id.tv_top_title)).getText().toString());
        // The expected URL is RequestACT.HOST plus the entry's path, so the check follows whatever
        // host the build uses.
        assertEquals(RequestACT.HOST + "pages/govFund",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}

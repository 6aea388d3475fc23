/*
 * Checks the message center's two entry points. For a logged-out user, the home bell shows a login
 * toast and opens the login screen. For a logged-in user, it lists that user's messages ten per
 * page, newest first, and a pull adds the remaining two. A broadcast of the push library's
 * notification-opened action opens the center only when its extra carries a type.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.home.HomeXiaoxiActivity;
import com.dw.bianmin.activity.my.LoginUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** The message center: from the home page's bell (for a logged-in user) and from a tapped push. */
@RunWith(RobolectricTestRunner.class)
public class HomeXiaoxiTest extends AppTestSupport {

    @Test
    public void theBellAsksALoggedOutUserToLogIn() {
        MainActivity main = startMain("330100", "杭州");
        main.findViewById(R.id.rlHomeXiaoxi).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        startNext(LoginUserActivity.class);
    }

    @Test
    public void theBellShowsTheUsersOwnMessagesNewestFirstAndAPullAddsTheNextPage() {
        MainActivity main = startMain("330100", "杭州");
        logIn();
        main.findViewById(R.id.rlHomeXiaoxi).performClick();
        HomeXiaoxiActivity messages = startNext(HomeXiaoxiActivity.class);
        ListView list = list(messages, R.id.refresh_listview_xiaoxi);
        waitFor("the first page", () -> rows(list) == 10);
        // Each row's text is its title, time and body on separate lines, and the newest message
        // leads.
        assertTrue(rowsText(list), rowsText(list).startsWith("周末美食节开始啦\n2024-03-12 08:00\n精选餐厅低至五折，快来看看吧。\n"));

        pull(messages.findViewById(R.id.refresh_listview_xiaoxi), true);
        // The pull appends the next page: 10 + 2 = 12 rows shows the second page was added to the
        // first, not swapped in.
        waitFor("the second page", () -> rows(list) == 12);
        String rows = rowsText(list);
        assertTrue(rows, rows.endsWith("欢迎使用便民\n2024-03-01 09:00\n欢迎加入便民，吃喝玩乐、生活服务一站搞定。\n--\n"));
        // 积分到账 belongs to a different user and must not appear in this list.
        assertTrue("another user's message: " + rows, !rows.contains("积分到账"));
    }

    @Test
    public void aTappedPushWithATypeOpensTheMessageCenter() {
        logIn();
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("com.dw.bianmin")
                .setPackage("com.dw.bianmin");
        // The same intent is reused; putExtra replaces the extra, so the second broadcast carries
        // only the typed payload.
        RuntimeEnvironment.getApplication().sendBroadcast(push.putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        idle();
        assertNull("no type, nothing opens", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        RuntimeEnvironment.getApplication().sendBroadcast(push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"1\"}"));
        idle();
        HomeXiaoxiActivity messages = startNext(HomeXiaoxiActivity.class);
        // The center is started from a broadcast receiver rather than an activity, which Android
        // allows only with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((messages.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ListView list = list(messages, R.id.refresh_listview_xiaoxi);
        waitFor("the messages", () -> rows(list) == 10);
    }
}

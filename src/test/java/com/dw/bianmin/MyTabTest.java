/*
 * Tests the My tab logged out and then logged in. The first test starts logged out and checks the
 * unlogged header and the hidden payment badge. It then logs in through LoginUserActivity and
 * waits for the profile name and the order badges. The second stores a session the stub server
 * does not know and expects the tab's request to toast 请先登录 and open the login screen.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.my.LoginUserActivity;
import com.dw.bianmin.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab: the logged-out header, and once logged in the profile and order badges. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends AppTestSupport {

    /**
     * Reads a TextView of the main screen as a String, so it can be compared with equals.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void loggingInFromTheTabFillsTheProfileAndOrderBadges() {
        MainActivity main = startMain("330100", "杭州");
        main.findViewById(R.id.tv_main_my).performClick();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_MyHead_UnLogin_no).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_MyHead_Login_ok).getVisibility());
        // While logged out, the unpaid badge is hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btnAwaitPaymentNum).getVisibility());

        main.findViewById(R.id.imUnLogin).performClick();
        LoginUserActivity login = startNext(LoginUserActivity.class);
        ((EditText) login.findViewById(R.id.et_logn_username)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_logn_password)).setText("123456");
        login.findViewById(R.id.btn_login_yes).performClick();
        // The app's login flag is set first, and the profile name fills in after it, so they are
        // waited for in turn.
        waitFor("the login", () -> MyApplication.getInstance().getIsLogin());
        waitFor("the profile", () -> "小明".equals(text(main, R.id.tv_login_userName)));

        assertTrue(login.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_MyHead_Login_ok).getVisibility());
        assertEquals("生活便民，从这里开始", text(main, R.id.tv_Login_teble));
        assertEquals("签到", text(main, R.id.btn_sign_in));
        // Only the 待使用 badge is waited for, and the remaining badges are asserted directly after
        // it shows 2.
        waitFor("the badges", () -> "2".equals(text(main, R.id.btnAwaitUseNum)));
        assertEquals("1", text(main, R.id.btnAwaitPaymentNum));
        assertEquals("1", text(main, R.id.btnAwaitAppraiseNum));
        assertEquals("1", text(main, R.id.icon_my_shouhou_Num));
        assertEquals(View.VISIBLE, main.findViewById(R.id.icon_my_shouhou_Num).getVisibility());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSendsTheUserToLogin() {
        // Marks the app as logged in with session values the stub server does not recognise.
        MyApplication.getInstance().setIsLogin(true, "expired", "0123456789abcdef");
        MainActivity main = startMain("330100", "杭州");
        main.findViewById(R.id.tv_main_my).performClick();
        waitFor("the server's answer", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The tab's response must open the login screen, taken here as the next started activity.
        startNext(LoginUserActivity.class);
    }
}

/*
 * Tests the login screen: password login, QQ and WeChat sign-in, and the automatic re-login after
 * a session expires. The social accounts and the session length come from system properties set at
 * the start of a test and cleared after each test by forgetAccounts. openMyTab and the static
 * openLogin take the main screen as needed. The instance openLogin also keeps that screen in a
 * field, because each success is read from the 我的 tab's user name.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.my.LoginUserActivity;
import com.dw.bianmin.activity.my.set.BindPhoneNumActivity;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.stub.StubServer;
import com.dw.bianmin.utils.IConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login screen: password, QQ and WeChat sign-in (a new account binds a mobile), and the silent re-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginUserTest extends AppTestSupport {

    private MainActivity main;

    @After
    public void forgetAccounts() {
        // Runs after every test, failed or not, so a uid or session length set by one test is gone
        // before the next starts.
        for (String key : new String[]{"umeng.uid.QQ", "umeng.uid.WEIXIN", "umeng.name.WEIXIN", "bianmin.sessionSeconds"}) {
            System.clearProperty(key);
        }
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The app started on its 我的 tab. */
    static MainActivity openMyTab() {
        MainActivity main = startMain("330100", "杭州");
        main.findViewById(R.id.tv_main_my).performClick();
        idle();
        return main;
    }

    /** The login screen that 点击登录 on the (logged-out) 我的 tab opens. */
    static LoginUserActivity openLogin(MainActivity main) {
        main.findViewById(R.id.imUnLogin).performClick();
        return startNext(LoginUserActivity.class);
    }

    private LoginUserActivity openLogin() {
        main = openMyTab();
        return openLogin(main);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneLogsIn() {
        LoginUserActivity login = openLogin();
        type(login, R.id.et_logn_username, "13800000000");
        type(login, R.id.et_logn_password, "654321");
        login.findViewById(R.id.btn_login_yes).performClick();
        // A wrong password keeps the login screen open and the app logged out.
        waitFor("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.getInstance().getIsLogin());
        assertFalse(login.isFinishing());

        type(login, R.id.et_logn_password, "123456");
        login.findViewById(R.id.btn_login_yes).performClick();
        // Success shows on the main screen's 我的 tab as the user's name, and the login screen
        // closes.
        waitFor("the profile", () -> "小明".equals(text(main, R.id.tv_login_userName)));
        assertTrue(login.isFinishing());
    }

    @Test
    public void anExpiredSessionLogsInAgainWithTheSavedPasswordUnseen() {
        // A session length of 0 is set only for logIn, so the token it saves is already expired;
        // the property is cleared right after.
        System.setProperty("bianmin.sessionSeconds", "0");
        logIn();
        System.clearProperty("bianmin.sessionSeconds");
        // The saved user preferences must not hold 123456 as a plain value.
        assertFalse("no plain password kept", RuntimeEnvironment.getApplication()
                .getSharedPreferences(IConstant.spUserUserName, IConstant.spUserLognMode).getAll().containsValue("123456"));
        String expired = MyApplication.getInstance().getToken();

        main = openMyTab();
        waitFor("the profile", () -> "小明".equals(text(main, R.id.tv_login_userName)));
        // A new token and no started login screen show that the re-login used the saved
        // credentials without asking.
        assertNotEquals(expired, MyApplication.getInstance().getToken());
        assertNull("no login screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aKnownQQAccountSignsIn() {
        // The QQ uid the sign-in will report, set before the screen opens.
        System.setProperty("umeng.uid.QQ", "QQ10001");
        LoginUserActivity login = openLogin();
        login.findViewById(R.id.btn_logn_qq).performClick();
        waitFor("the profile", () -> "小明".equals(text(main, R.id.tv_login_userName)));

        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The main screen is started again with isLogn set to true, and the login screen closes.
        assertTrue(home.getBooleanExtra("isLogn", false));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aNewWeChatAccountBindsAMobileAndSignsIn() {
        System.setProperty("umeng.uid.WEIXIN", "wx-2001");
        System.setProperty("umeng.name.WEIXIN", "阿微");
        LoginUserActivity login = openLogin();
        login.findViewById(R.id.btn_logn_weixing).performClick();
        // peekNextStartedActivity leaves the intent in place, so startNext can still take the bind
        // screen afterwards.
        waitFor("the bind screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneNumActivity bind = startNext(BindPhoneNumActivity.class);

        type(bind, R.id.edPhoneNum, "13900000001");
        bind.findViewById(R.id.btnGatCodes).performClick();
        waitFor("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Always types a code other than the one sent: 1111 if the sent code is 0000, otherwise
        // 0000.
        type(bind, R.id.edCodes, "0000".equals(code()) ? "1111" : "0000");
        type(bind, R.id.edPassword, "abc12345");
        bind.findViewById(R.id.btnNowRegister).performClick();
        waitFor("the wrong code", () -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.getInstance().getIsLogin());

        // The sent code is read back from the server so the correct one can be typed.
        type(bind, R.id.edCodes, code());
        bind.findViewById(R.id.btnNowRegister).performClick();
        waitFor("the profile", () -> "阿微".equals(text(main, R.id.tv_login_userName)));
        assertTrue(bind.isFinishing());

        // The account is now known: the next WeChat sign-in goes straight in.
        MyApplication.getInstance().setIsLogin(false, "null", "null");
        // A login screen built on its own is enough here, because success is read from
        // MyApplication's login flag, not from a profile screen.
        LoginUserActivity again = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        again.findViewById(R.id.btn_logn_weixing).performClick();
        waitFor("the sign-in", () -> MyApplication.getInstance().getIsLogin());
    }

    private static String code() {
        try {
            // The code is read from the server that sent it; an IOException from starting the
            // server becomes an unchecked failure, so the helper can be used inside expressions.
            return StubServer.start().sentCode("13900000001", "5");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Covers two account flows reached from the login screen of the 我的 tab: registering a new user and
 * setting a forgotten password anew. Both use askCode to ask for a verification code, first with a
 * number the server refuses and then with one it accepts. The code is then read from the stub
 * server's record of what it sent, so the test needs no real message. Registration also opens the
 * agreement page, picks a region in a popup picker, and tries an unknown invite code before a
 * valid one. The reset flow shows the old password refused and the new one logging in.
 */
package com.dw.bianmin;

import static com.dw.bianmin.LoginUserTest.text;
import static com.dw.bianmin.LoginUserTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.WebActivity;
import com.dw.bianmin.activity.my.LoginUserActivity;
import com.dw.bianmin.activity.my.RegisterActivity;
import com.dw.bianmin.activity.my.RevisePasswordActivity;
import com.dw.bianmin.activity.my.integral.IntegralActivity;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.stub.StubServer;
import com.dw.bianmin.utils.RequestACT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/** Registering from the login screen, its agreement, and a forgotten password set anew. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestSupport {

    /**
     * Set by openLogin and read later to see the profile name on the 我的 tab; it is null until
     * openLogin has run.
     */
    private MainActivity main;

    private LoginUserActivity openLogin() {
        main = LoginUserTest.openMyTab();
        return LoginUserTest.openLogin(main);
    }

    /** Taps 获取验证码 and waits for the toast that tells how it went. */
    private static void askCode(android.app.Activity screen, String mobile, int field, String toast) {
        // The phone field id is passed in, because the register and reset screens use different
        // ids for it.
        type(screen, field, mobile);
        screen.findViewById(R.id.btnGatCodes).performClick();
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // the button takes a new request once its minute has run out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    private static String sent(String mobile, String type) throws IOException {
        // Returns the code the stub server recorded as sent to this number for this type;
        // registration asks with type "1" and the reset with "2".
        return StubServer.start().sentCode(mobile, type);
    }

    @Test
    public void aNewUserRegistersWithCodeRegionAndInviteCodeAndIsLoggedIn() throws IOException {
        openLogin().findViewById(R.id.btnRegistered).performClick();
        RegisterActivity register = startNext(RegisterActivity.class);

        // The agreement button is tapped again on each poll, since it may start nothing until the
        // screen is ready.
        waitFor("the agreement link", () -> {
            register.findViewById(R.id.btnRegisterPact).performClick();
            return shadowOf(register).peekNextStartedActivity() != null;
        });
        WebActivity agreement = startNext(WebActivity.class);
        assertEquals("注册协议", text(agreement, R.id.tv_top_title));
        // The shadow WebView keeps the last URL loaded, which must be the register page under
        // RequestACT.HOST.
        assertEquals(RequestACT.HOST + "pages/register",
                shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());

        // 13800000000 is an existing account, so its request is refused; the unused 13900000002
        // then gets a code.
        askCode(register, "13800000000", R.id.edPhoneNum, "手机号已经注册");
        askCode(register, "13900000002", R.id.edPhoneNum, "验证码已发送");
        register.findViewById(R.id.tv_regist_id).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming without moving the picker keeps its starting choice, which the field then
        // shows as 北京市 北京市 东城区.
        picker.findViewById(R.id.tv_city_picker_ok).performClick();
        idle();
        assertEquals("北京市 北京市 东城区", text(register, R.id.tv_regist_id));
        type(register, R.id.edCodes, sent("13900000002", "1"));
        type(register, R.id.edPassword, "abc12345");
        type(register, R.id.tvInviteCode, "BM9999");
        register.findViewById(R.id.btnNowRegister).performClick();
        waitFor("the unknown invite code", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused invite code must leave the app logged out.
        assertFalse(MyApplication.getInstance().getIsLogin());

        type(register, R.id.tvInviteCode, "BM0001");
        register.findViewById(R.id.btnNowRegister).performClick();
        // The new user's name on the tab is the number with its middle four digits hidden:
        // 13900000002 shows as 139****0002.
        waitFor("the new user's profile", () -> "139****0002".equals(text(main, R.id.tv_login_userName)));
        assertTrue(register.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btnMyIntegral).performClick();
        IntegralActivity mall = startNext(IntegralActivity.class);
        IntegralTest.waitForReplies();
        // A new account has no points, so the mall header reads 0积分.
        assertEquals("0积分", text(mall, R.id.tvTotalScore));
    }

    @Test
    public void aForgottenPasswordIsSetAnewWithACodeAndThenLogsIn() throws IOException {
        LoginUserActivity login = openLogin();
        login.findViewById(R.id.btn_revise_password).performClick();
        RevisePasswordActivity revise = startNext(RevisePasswordActivity.class);

        // An unregistered number is refused first, then the existing 13800000000 gets a code.
        askCode(revise, "13911112222", R.id.edRevisePhoneNum, "该手机号未注册");
        askCode(revise, "13800000000", R.id.edRevisePhoneNum, "验证发送成功");
        type(revise, R.id.edReviseCodes, sent("13800000000", "2"));
        type(revise, R.id.edRevisePassword, "newpass1");
        type(revise, R.id.edReviseAgainPassword, "newpass1");
        revise.findViewById(R.id.btnNowRegister).performClick();
        waitFor("the change", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(revise.isFinishing());

        type(login, R.id.et_logn_username, "13800000000");
        // The password before the reset is tried first, to show the reset replaced it.
        type(login, R.id.et_logn_password, "123456");
        login.findViewById(R.id.btn_login_yes).performClick();
        waitFor("the old password refused", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_logn_password, "newpass1");
        login.findViewById(R.id.btn_login_yes).performClick();
        waitFor("the profile", () -> "小明".equals(text(main, R.id.tv_login_userName)));
    }
}

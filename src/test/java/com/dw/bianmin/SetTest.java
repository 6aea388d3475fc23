/*
 * Drives the settings screen of the logged-in demo user: the version check and update download,
 * cache size and clearing, binding and unbinding two accounts, the share popup, logout, about and
 * feedback. Every test goes through openSettings, which logs in, waits for the profile on the 我的
 * tab, and keeps that MainActivity in main for checks made on the tab afterwards. The binding test
 * sets a system property, which the @After method clears.
 */
package com.dw.bianmin;

import static com.dw.bianmin.LoginUserTest.text;
import static com.dw.bianmin.LoginUserTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.my.SetActivity;
import com.dw.bianmin.activity.my.set.AboutUsActivity;
import com.dw.bianmin.activity.my.set.FeedbackActivity;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.utils.IConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** 设置, opened from the 我的 tab of the logged-in demo user. */
@RunWith(RobolectricTestRunner.class)
public class SetTest extends AppTestSupport {

    /**
     * Set by openSettings; the logout test reads the tab's views through it.
     */
    private MainActivity main;

    @After
    public void forgetAccounts() {
        // System properties last for the whole JVM, so the property is removed after each test to
        // keep it out of the next one.
        System.clearProperty("umeng.uid.WEIXIN");
    }

    private SetActivity openSettings() {
        logIn();
        main = LoginUserTest.openMyTab();
        waitFor("the profile", () -> "小明".equals(text(main, R.id.tv_login_userName)));
        main.findViewById(R.id.im_My_Site).performClick();
        return startNext(SetActivity.class);
    }

    private static void confirm() {
        // Accepts the latest alert through its positive button, which is how the bind and unbind
        // prompts are confirmed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloadedAndInstalled() throws Exception {
        // Both permissions are granted before the screen opens, so the check and the download are
        // not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        SetActivity set = openSettings();
        // The wait label includes the text shown at the start, so a timeout reports what the
        // version line held.
        waitFor("the version check " + text(set, R.id.tv_VersionCode), () -> "最新版本号:1.1".equals(text(set, R.id.tv_VersionCode)));

        set.findViewById(R.id.rl_Version_Update).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // The offer dialog shows the newer version's release notes.
        assertTrue(visibleText(offer.getWindow().getDecorView()).contains("首页改版"));
        offer.findViewById(R.id.button2).performClick();
        waitFor("the installer", () -> shadowOf(set).peekNextStartedActivity() != null);
        Intent install = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installed file must match the served package byte for byte and lie at
        // IConstant.APATH_APK.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/bianmin-1.1.apk").toPath()),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        assertEquals(IConstant.APATH_APK, install.getData().getPath());
    }

    @Test
    public void theCacheSizeIsShownAndClearing() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        // 2048 bytes in the external cache should be shown as 2.00KB, that is 2048 / 1024 = 2 with
        // two decimals.
        Files.write(new File(cache, "page.html").toPath(), new byte[2048]);
        SetActivity set = openSettings();
        assertEquals("2.00KB", text(set, R.id.tv_cache_num));

        set.findViewById(R.id.rl_Site_CleenCaching).performClick();
        idle();
        // After clearing, the size reads 0B, with no decimals.
        assertEquals("0B", text(set, R.id.tv_cache_num));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatIsBoundAndQQUnbound() {
        // Set before the screen opens for the rl_Site_weixin binding below, and cleared again by
        // forgetAccounts.
        System.setProperty("umeng.uid.WEIXIN", "wx-3001");
        SetActivity set = openSettings();
        // The demo user starts with tv_qq bound and tv_weixin unbound.
        assertEquals("已绑定", text(set, R.id.tv_qq));
        assertEquals("未绑定", text(set, R.id.tv_weixin));

        set.findViewById(R.id.rl_Site_weixin).performClick();
        confirm();
        waitFor("the WeChat binding", () -> "已绑定".equals(text(set, R.id.tv_weixin)));

        // Lets queued work from the binding finish before the next row is tapped.
        idle();
        set.findViewById(R.id.rl_Site_qq).performClick();
        assertTrue(visibleText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("是否解绑QQ"));
        confirm();
        waitFor("the QQ unbinding", () -> "未绑定".equals(text(set, R.id.tv_qq)));
        assertTrue(ShadowToast.showedToast("解绑成功"));
        // Unbinding one account leaves the other one bound.
        assertEquals("已绑定", text(set, R.id.tv_weixin));
    }

    @Test
    public void theInvitationGoesToTheChosenAppWhichIsNotInstalledHere() {
        SetActivity set = openSettings();
        set.findViewById(R.id.rl_Site_invitation).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(visibleText(popup).contains("QQ空间"));
        popup.findViewById(R.id.btn_share_qq).performClick();
        // The chosen app is not installed, so the share ends in a failure toast; the expected text
        // begins with a space.
        waitFor("the share's end", () -> " 分享失败啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggingOutTurnsTheTabBackToLogin() {
        SetActivity set = openSettings();
        set.findViewById(R.id.btn_exit).performClick();
        idle();
        assertTrue(set.isFinishing());
        assertFalse(MyApplication.getInstance().getIsLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_MyHead_UnLogin_no).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_MyHead_Login_ok).getVisibility());
        // After logout the profile name is cleared to an empty string.
        assertEquals("", text(main, R.id.tv_login_userName));
    }

    @Test
    public void aboutUsShowsTheVersion() {
        openSettings().findViewById(R.id.rl_Site_AboutUs).performClick();
        assertEquals("易民 V1.0版本", text(startNext(AboutUsActivity.class), R.id.tv_AboutUs_version));
    }

    @Test
    public void feedbackNeedsATextAndIsSent() {
        openSettings().findViewById(R.id.rl_Site_feedback).performClick();
        FeedbackActivity feedback = startNext(FeedbackActivity.class);
        // Empty feedback is refused with a toast, and the screen stays open.
        feedback.findViewById(R.id.btn_feedback_yes).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.ed_feedback, "希望多些家政商家");
        feedback.findViewById(R.id.btn_feedback_yes).performClick();
        waitFor("the answer", () -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.isFinishing());
    }
}

/*
 * Each test logs in through LoginUserTest.openMyTab, keeps the resulting MainActivity in main, and
 * uses one My tab entry. Merchant sign-up fills NewBusinessActivity, picks a region in the city
 * picker popup, and reads the verification code from the stub server. It submits a wrong code
 * first and then the real one. The wallet test checks the URL its WebView loads. The
 * customer-service test grants the call permission, waits for the stored configuration, confirms
 * the dialog and checks the call intent's number.
 */
package com.dw.bianmin;

import static com.dw.bianmin.LoginUserTest.text;
import static com.dw.bianmin.LoginUserTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.WalletActivity;
import com.dw.bianmin.activity.my.NewBusinessActivity;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.stub.StubServer;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab's merchant sign-up, wallet page and call to customer service. */
@RunWith(RobolectricTestRunner.class)
public class MyTabServicesTest extends AppTestSupport {

    /**
     * Set by openTab at the start of each test; JUnit builds a new instance per test, so it never
     * carries over between tests.
     */
    private MainActivity main;

    private void openTab() {
        main = LoginUserTest.openMyTab();
    }

    @Test
    public void aMerchantSignsUpWithACodeSentToItsMobile() throws Exception {
        openTab();
        main.findViewById(R.id.rl_My_New_Business).performClick();
        NewBusinessActivity apply = startNext(NewBusinessActivity.class);
        apply.findViewById(R.id.radioBM).performClick();
        type(apply, R.id.et_merchant_name, "快帮家电维修");
        apply.findViewById(R.id.btn_region).performClick();
        // The popup appears only after the regions load.
        waitFor("the service regions", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Confirming without scrolling takes the picker's first entries, which gives "北京市 北京市
        // 东城区".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_city_picker_ok).performClick();
        assertEquals("北京市 北京市 东城区", text(apply, R.id.btn_region));
        type(apply, R.id.et_merchant_address, "文三路100号");
        type(apply, R.id.et_merchant_mobile, "13700000003");
        apply.findViewById(R.id.btnGetCode).performClick();
        waitFor("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code the stub server recorded as sent to this mobile number.
        String code = StubServer.start().sentCode("13700000003", "3");
        type(apply, R.id.et_merchant_password, "shop1234");
        type(apply, R.id.et_merchant_again_password, "shop1234");
        // Types a code that cannot match: "1111" when the real code is "0000", otherwise "0000".
        type(apply, R.id.et_merchant_code, "0000".equals(code) ? "1111" : "0000");
        apply.findViewById(R.id.btn_merchant_settle).performClick();
        waitFor("the wrong code", () -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));

        type(apply, R.id.et_merchant_code, code);
        apply.findViewById(R.id.btn_merchant_settle).performClick();
        waitFor("the application", () -> "入驻申请提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful application closes the sign-up screen.
        assertTrue(apply.isFinishing());
    }

    @Test
    public void theWalletShowsTheConfiguredReferralPage() {
        openTab();
        // The click is repeated inside the wait because the button starts nothing until the links
        // have loaded. peekNextStartedActivity leaves the intent in place, so startNext can still
        // take it.
        waitFor("the links", () -> {
            main.findViewById(R.id.btnRecommend).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        WalletActivity wallet = startNext(WalletActivity.class);
        WebView page = (WebView) wallet.findViewById(R.id.webview);
        // The page's URL is RequestACT.HOST with "pages/wallet" appended.
        waitFor("the page", () -> (RequestACT.HOST + "pages/wallet").equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals("易民钱包", text(wallet, R.id.tv_top_title));
    }

    @Test
    public void customerServiceIsCalledAtTheConfiguredNumber() {
        // Both are set before the tab opens: the call intent checked below needs CALL_PHONE, and
        // the telephony shadow is made to report a GSM phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
                .setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        openTab();
        // The first click only triggers loading of the configuration, whose stored values SPUtils
        // reads. The second click, once those values exist, shows the dialog with the number.
        main.findViewById(R.id.btnContact).performClick();
        waitFor("the configuration", () -> !SPUtils.getScoreAndRate(MyApplication.getInstance()).isEmpty());
        main.findViewById(R.id.btnContact).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否拨打平台客服4008001234", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Consumes the started intent, which must be a call to the configured number.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }
}

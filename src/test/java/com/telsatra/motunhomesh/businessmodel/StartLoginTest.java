/*
 * Runs the launch screen and the login screen against the stub server. It covers the agreement
 * dialog on first launch, the delayed route on a later launch, the agreement links, and a full SMS
 * login through the slider puzzle. setUp resets the server tables. The login test reads the puzzle
 * gap and the SMS code straight from the server's tables rather than from the UI.
 */
package com.telsatra.motunhomesh.businessmodel;

import static com.telsatra.motunhomesh.TestSupport.click;
import static com.telsatra.motunhomesh.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.businessmodel.login_register.LoginActivity;
import com.telsatra.motunhomesh.businessmodel.mine.ServiceAgreementActivity;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.popupwindow.WelcomeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.StubServer;

/** The launcher's agreement, the login screen's pages, and logging in with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /**
     * Returns null when no activity was started, so a test can assert that nothing has started
     * yet.
     */
    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksForTheAgreementThenLaterLaunchesWaitAndRoute() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // No login or agreement flag has been stored at this point in the test, and a
        // WelcomeDialog must be the dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WelcomeDialog);
        // Back must not dismiss the dialog. Only the agree button does, and it stores XIEYIFLAG
        // and starts login.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.welcome_agree_tv));
        assertFalse(dialog.isShowing());
        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false));
        assertEquals(LoginActivity.class.getName(), started(first));

        // With a login stored, a later launch starts nothing at once. Advancing the main looper's
        // clock by 1.5 s then runs the delayed start of MainActivity.
        TestSupport.login("token-1", "1");
        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(started(later));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), started(later));
    }

    @Test
    public void theAgreementAndThePrivacyPolicyOpenFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_agreement));
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(ServiceAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // Both links open the same agreement screen and differ only in the url extra.
        assertEquals(UrlAddress.FUWUXIEYI, agreement.getStringExtra("url"));
        click(login.findViewById(R.id.tv_privacy));
        assertEquals(UrlAddress.YINSIZHENGCE, shadowOf(login).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void logInWithTheSliderAndAnSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A code request needs a number and the ticked box. The tap then opens the slider puzzle
        // dialog.
        type(login, R.id.mobile_et, "13800000001");
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        click(login.findViewById(R.id.code_btn_tv));
        // Sets the slider to the x that the server stored for its latest captcha, then ends the
        // drag.
        TestSupport.passPuzzle(server);
        // Waits until the code button's text has changed before reading the code from the server.
        TestSupport.waitFor(() -> TestSupport.text(login, R.id.code_btn_tv).contains("秒"));
        // The code is taken from the server's smsCodes table, as the last one made for this
        // number.
        type(login, R.id.code_tv, TestSupport.smsCode(server, "13800000001"));
        click(login.findViewById(R.id.login_tv));
        // A successful login finishes the screen, starts MainActivity, and stores the flag,
        // merchant 1 and user 1's token.
        TestSupport.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login));
        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false));
        assertEquals("1", BaseApplication.mSharedPrefConfigUtil.getString("merchantId", null));
        assertEquals(server.state.byId("users", "1").get("token").getAsString(),
                BaseApplication.mSharedPrefConfigUtil.getString("token", null));
    }

    @Test
    public void loginRefusesAnEmptyMobileAnUntickedBoxAndACodeNeverRequested() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.code_btn_tv));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.mobile_et, "13800000001");
        click(login.findViewById(R.id.code_btn_tv));
        assertEquals("请先阅读并同意《用户服务协议》和《隐私保护政策》", ShadowToast.getTextOfLatestToast());
        // No captcha row on the server proves that the unticked box stopped the request before the
        // puzzle.
        assertEquals(0, server.state.table("captchas").size());
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        type(login, R.id.code_tv, "123456");
        click(login.findViewById(R.id.login_tv));
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}

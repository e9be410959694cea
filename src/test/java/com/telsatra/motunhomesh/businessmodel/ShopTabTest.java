/*
 * Checks MainActivity's shop tab against the stub server: entries that need a bound shop, binding
 * one, the figures shown, settings, the customer-service dial and logout. setUp only resets the
 * server tables. Each test then calls shopTab, which stores a login, builds the activity and
 * switches to the tab. The controller is kept so one test can pause and resume the activity after
 * the bind screen finishes. Expected figures are computed from the server's own tables rather than
 * written as fixed numbers, except for the service time and the last two rates.
 */
package com.telsatra.motunhomesh.businessmodel;

import static com.telsatra.motunhomesh.TestSupport.click;
import static com.telsatra.motunhomesh.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.businessmodel.login_register.LoginActivity;
import com.telsatra.motunhomesh.businessmodel.mine.HeiMingDanActivity;
import com.telsatra.motunhomesh.businessmodel.mine.ServiceAgreementActivity;
import com.telsatra.motunhomesh.businessmodel.mine.SettingActivity;
import com.telsatra.motunhomesh.businessmodel.mine.ShopBindActivity;
import com.telsatra.motunhomesh.net.UrlAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

/** The Shop tab, its gate, settings, customer service and logout. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {
    private StubServer server;
    /**
     * Kept so a test can pause and resume MainActivity, as happens when the user comes back from
     * another screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /**
     * The login must be stored before setup so the activity starts with it. The test that passes
     * an empty merchant id expects the gated entries to ask for a binding.
     */
    private void shopTab(String token, String merchantId) {
        TestSupport.login(token, merchantId);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main.findViewById(R.id.tab05_lv));
    }

    /**
     * Class name of the next activity started from main. It throws on a null intent, so call it
     * only where a start is expected.
     */
    private String started() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withNoShopTheGatedEntriesAskForABindingThenTheTabShowsTheShop() {
        // With token-2 and no merchant id, hmd_tv must show the binding toast and start nothing.
        shopTab("token-2", "");
        click(main.findViewById(R.id.hmd_tv));
        assertEquals("请在店铺设置中进行店铺绑定", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // next taps shop_set_tv, checks that ShopBindActivity was started, and builds it from that
        // intent. Saving the code must finish the bind screen.
        ShopBindActivity bind = TestSupport.next(main, R.id.shop_set_tv, ShopBindActivity.class);
        TestSupport.type(bind, R.id.et_code, "M10002");
        click(bind.findViewById(R.id.save_tv));
        TestSupport.waitFor(bind::isFinishing);
        // Pausing and resuming MainActivity mimics coming back from the bind screen. The tab must
        // then show merchant 2's name, which proves the binding reached the server.
        controller.pause().resume();
        TestSupport.waitFor(() -> text(main, R.id.shop_name_tv).equals(State.text(server.state.byId("merchants", "2"), "name")));
        // With a shop now bound, the same entry starts HeiMingDanActivity instead of showing the
        // toast.
        click(main.findViewById(R.id.hmd_tv));
        assertEquals(HeiMingDanActivity.class.getName(), started());
    }

    @Test
    public void theDashboardShowsWhatTheStandInComputes() {
        shopTab("token-1", "1");
        TestSupport.waitFor(() -> text(main, R.id.shop_name_tv).equals(State.text(server.state.byId("merchants", "1"), "name")));
        // These counts include deleted orders, unlike MainTabsTest's helper: all of merchant 1's
        // orders, those with status 3, and its technicians.
        int all = server.state.rows("orders", o -> "1".equals(State.text(o, "merchantId"))).size();
        int done = server.state.rows("orders", o -> "1".equals(State.text(o, "merchantId")) && o.get("status").getAsDouble() == 3).size();
        int technicians = server.state.rows("technicians", t -> "1".equals(State.text(t, "merchantId"))).size();
        assertEquals(String.valueOf(all), text(main, R.id.total_number_tv));
        assertEquals(String.valueOf(done), text(main, R.id.success_order_tv));
        assertEquals("技师：" + technicians + "人", text(main, R.id.jishi_num_tv));
        assertEquals("服务时间:09:00-21:00", text(main, R.id.service_time_tv));
        // The rates show up to two decimals and a literal percent sign. For example, 3 done of 8
        // gives 37.5%, and the other rate is 100 minus that, 62.5%.
        java.text.DecimalFormat percent = new java.text.DecimalFormat("0.##'%'");
        assertEquals(percent.format(done * 100.0 / all), text(main, R.id.jiedanlv_tv));
        assertEquals(percent.format(100 - done * 100.0 / all), text(main, R.id.tuidanlv_tv));
        // These two are fixed values. The test waits until both are shown.
        TestSupport.waitFor(() -> text(main, R.id.haoping_tv).equals("75%") && text(main, R.id.fugou_tv).equals("50%"));
    }

    @Test
    public void settingsOpenTheAgreementsShowTheVersionAndCloseTheAccount() {
        shopTab("token-1", "1");
        // Opens settings through adout_me, asserting that SettingActivity is the screen started.
        SettingActivity settings = TestSupport.next(main, R.id.adout_me, SettingActivity.class);
        click(settings.findViewById(R.id.tv_user_xieyi));
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        assertEquals(ServiceAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement screen gets its page through the url extra, which must be the service
        // agreement address.
        assertEquals(UrlAddress.FUWUXIEYI, agreement.getStringExtra("url"));
        click(settings.findViewById(R.id.tv_about));
        assertEquals("当前版本：1.0.8", ShadowToast.getTextOfLatestToast());
        // Closing the account goes through a confirm window. Afterwards user 1 is gone from the
        // server, login is started and the stored token is empty.
        click(settings.findViewById(R.id.tv_zhuxiao));
        click(TestSupport.lastWindowView(settings, R.id.sure_tv));
        TestSupport.waitFor(settings::isFinishing);
        assertNull(server.state.byId("users", "1"));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", BaseApplication.mSharedPrefConfigUtil.getString("token", ""));
        // MainActivity must finish as well, not only the settings screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void customerServiceDialsAfterTheConfirmBox() {
        shopTab("token-1", "1");
        click(main.findViewById(R.id.kefu_tv));
        // The dial intent starts only after the confirm window's sure_tv is tapped.
        click(TestSupport.lastWindowView(main, R.id.sure_tv));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        assertEquals("tel:15100000000", dial.getDataString());
    }

    @Test
    public void logoutKeepsOnlyTheAgreementFlagAndFinishesTheScreens() {
        shopTab("token-1", "1");
        // Logout also goes through a confirm window. Afterwards the agreement flag must stay true
        // while the token and merchant id are cleared.
        click(main.findViewById(R.id.quit_tv));
        click(TestSupport.lastWindowView(main, R.id.sure_tv));
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(main.isFinishing());
        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false));
        assertEquals("", BaseApplication.mSharedPrefConfigUtil.getString("merchantId", ""));
        assertEquals("", BaseApplication.mSharedPrefConfigUtil.getString("token", ""));
    }
}

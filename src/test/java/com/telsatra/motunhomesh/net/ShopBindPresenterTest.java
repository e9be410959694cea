/*
 * Drives ShopBindPresenter directly, with a recording view in place of an activity. User 2, who
 * has no merchant, is logged in before each test. onSuccess keeps the message it receives as the
 * merchant id and onFail sets a flag. Each test checks the outcome both in that view and in the
 * StubServer's users record.
 */
package com.telsatra.motunhomesh.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.businessmodel.contract.ShopBindContract;
import com.telsatra.motunhomesh.businessmodel.presenter.ShopBindPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

/** The network layer as a presenter uses it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopBindPresenterTest {
    private StubServer server;
    private final View view = new View();
    private ShopBindPresenter presenter;

    /**
     * Each field stays at its default (null, false) until the presenter calls back, which is what
     * the tests' waitFor checks on.
     */
    static class View implements ShopBindContract.shopBindView {
        String merchantId;
        boolean failed;

        @Override
        public void onSuccess(String message) {
            // For merchant number M10002 the message is the bound merchant id, "2".
            merchantId = message;
        }

        @Override
        public void onFail() {
            failed = true;
        }
    }

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login("token-2", "");
        // Built on the application instance and attached before any call, so its callbacks reach
        // the recording view.
        presenter = new ShopBindPresenter(BaseApplication.getInstance());
        presenter.attachView(view);
    }

    @Test
    public void bindsTheAccountToTheShopOfTheMerchantNumber() {
        presenter.onShopBind("M10002");
        TestSupport.waitFor(() -> view.merchantId != null);
        assertEquals("2", view.merchantId);
        assertEquals("2", State.text(server.state.byId("users", "2"), "merchantId"));
    }

    @Test
    public void aWrongMerchantNumberIsAFailureTheViewIsToldAbout() {
        // An unknown number fails without binding: the user's merchantId stays empty and the
        // server's message appears as a toast.
        presenter.onShopBind("M99999");
        TestSupport.waitFor(() -> view.failed);
        assertNull(view.merchantId);
        assertEquals("", State.text(server.state.byId("users", "2"), "merchantId"));
        assertEquals("商户号不存在", ShadowToast.getTextOfLatestToast());
    }
}

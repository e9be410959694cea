/*
 * Checks refusals and edge cases under the income screens, reusing IncomeJobsTest's static helpers
 * to reach the withdrawal form, the wallet and the SMS code. The screen tests judge the outcome by
 * toasts, by isFinishing and by the server's tables. The paging test skips the UI and calls
 * AccountFlowPresenter directly, with a view that records each page it receives.
 */
package com.telsatra.motunhomesh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.AccountFlowBean;
import com.telsatra.motunhomesh.businessmodel.contract.AccountFlowContract;
import com.telsatra.motunhomesh.businessmodel.mine.income.CashWithdrawalActivity;
import com.telsatra.motunhomesh.businessmodel.mine.income.SetAlipayAccountActivity;
import com.telsatra.motunhomesh.businessmodel.presenter.AccountFlowPresenter;
import com.telsatra.motunhomesh.config.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.State;
import stub.server.StubServer;

/** The rules under a withdrawal, the payout accounts and the flow: a withdrawal over the balance, a wrong SMS code, the flow's last page and a date range. */
@RunWith(RobolectricTestRunner.class)
public class IncomeRulesTest {
    /**
     * Set in setUp before each test; read here to check what was stored.
     */
    StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Login comes after the server exists and before any screen or presenter makes a request.
        TestSupport.login("token-1", "1");
    }

    @Test
    public void anAmountOverTheBalanceIsRefused() {
        CashWithdrawalActivity form = IncomeJobsTest.withdrawalForm();
        // 462.01 is one cent over the 462.0 balance, the smallest amount that should be refused.
        TestSupport.type(form, R.id.money_tv, "462.01");
        TestSupport.click(form.findViewById(R.id.add_tv));
        TestSupport.waitFor(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the form must still be open for a new amount.
        assertFalse(form.isFinishing());
        // After a click on withdrawal_tv, submitting brings the wallet to 0.0, so the whole 462.0
        // went out.
        TestSupport.click(form.findViewById(R.id.withdrawal_tv));
        TestSupport.click(form.findViewById(R.id.add_tv));
        TestSupport.waitFor(form::isFinishing);
        assertEquals("0.0", TestSupport.text(IncomeJobsTest.wallet(), R.id.money_no_tv));
    }

    @Test
    public void aWrongSmsCodeSavesNothing() {
        // Built on its own, without the accounts screen in front of it.
        SetAlipayAccountActivity alipay = Robolectric.buildActivity(SetAlipayAccountActivity.class).setup().get();
        TestSupport.waitFor(() -> TestSupport.text(alipay, R.id.account_et).equals("13800000001"));
        TestSupport.type(alipay, R.id.account_et, "pay@example.com");
        IncomeJobsTest.smsCode(server, alipay);
        EditText code = alipay.findViewById(R.id.code_et);
        // Appending a digit makes the typed code differ from the one just issued.
        code.setText(code.getText() + "1");
        TestSupport.click(alipay.findViewById(R.id.sub_tv));
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(alipay.isFinishing());
        // The stored account is still the first value, so the failed check left the row unchanged.
        assertEquals("13800000001", State.text(server.state.byId("accounts", "1"), "account"));
    }

    @Test
    public void theLastPageIsPartialAndPastItComesEmpty() {
        List<AccountFlowBean> pages = new ArrayList<>();
        // The view only collects pages; onFail does nothing, so a failed request leaves pages
        // short and the waits below unmet.
        AccountFlowPresenter presenter = new AccountFlowPresenter(BaseApplication.getInstance());
        presenter.attachView(new AccountFlowContract.accountFlowView() {
            public void onSuccess(AccountFlowBean bean) {
                pages.add(bean);
            }

            public void onFail() {
            }
        });
        // 7 seed entries, newest first: in pages of 5 the second is partial, the third empty
        presenter.onAccountFlow("", "", 5, 5);
        // Each call is awaited before the next, so pages holds the answers in call order.
        TestSupport.waitFor(() -> pages.size() == 1);
        presenter.onAccountFlow("", "", 5, 10);
        TestSupport.waitFor(() -> pages.size() == 2);
        // A date range from offset 0 returns the 3 entries inside it.
        presenter.onAccountFlow("2025-06-02", "2025-06-08", Constants.SIZE, 0);
        TestSupport.waitFor(() -> pages.size() == 3);
        assertEquals(2, pages.get(0).getList().size());
        // With offset 5 of 7, the second item is the last seed entry in newest-first order.
        assertEquals("订单收入 DD20250009", pages.get(0).getList().get(1).getName());
        assertEquals(0, pages.get(1).getList().size());
        assertEquals(3, pages.get(2).getList().size());
    }
}

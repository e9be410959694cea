/*
 * Drives the income screens under Robolectric against a stub server: each test logs in, builds or
 * clicks through to a screen, waits for its asynchronous load to reach the views, then checks the
 * views and the server's tables. The static helpers wallet, withdrawalForm, smsCode and flow are
 * also called from IncomeRulesTest, so their steps and the values they assert hold for both
 * classes. withdrawalForm builds on wallet having loaded. The flow test needs its withdrawal made
 * before the ledger is padded and the flow screen opened.
 */
package com.telsatra.motunhomesh.mine;

import static com.telsatra.motunhomesh.TestSupport.find;
import static com.telsatra.motunhomesh.TestSupport.loadMore;
import static com.telsatra.motunhomesh.TestSupport.next;
import static com.telsatra.motunhomesh.TestSupport.pick;
import static com.telsatra.motunhomesh.TestSupport.text;
import static com.telsatra.motunhomesh.TestSupport.type;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.businessmodel.mine.income.AccountFlowActivity;
import com.telsatra.motunhomesh.businessmodel.mine.income.ApplicationWithdrawalActivity;
import com.telsatra.motunhomesh.businessmodel.mine.income.CashWithdrawalActivity;
import com.telsatra.motunhomesh.businessmodel.mine.income.IncomeWithdrawlActivity;
import com.telsatra.motunhomesh.businessmodel.mine.income.SetAccountActivity;
import com.telsatra.motunhomesh.businessmodel.mine.income.SetAlipayAccountActivity;
import com.telsatra.motunhomesh.businessmodel.mine.income.SetBankAccountActivity;
import com.telsatra.motunhomesh.config.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

/** The shop wallet, a withdrawal, the payout accounts and the account flow. */
@RunWith(RobolectricTestRunner.class)
public class IncomeJobsTest {
    /**
     * Set in setUp before each test; its state tables are written to seed data and read to check
     * what the app sent.
     */
    StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Runs before any screen is built, so every screen a test opens starts out logged in with
        // this pair.
        TestSupport.login("token-1", "1");
    }

    static IncomeWithdrawlActivity wallet() {
        // setup() takes the activity through create, start and resume, which begins its load; it
        // is returned only once the balance text is non-empty, so callers can read or click it at
        // once.
        IncomeWithdrawlActivity activity = Robolectric.buildActivity(IncomeWithdrawlActivity.class).setup().get();
        TestSupport.waitFor(() -> text(activity, R.id.money_no_tv).length() > 0);
        return activity;
    }

    /** Wallet, withdrawal application, then the withdrawal form with the Alipay account picked. */
    static CashWithdrawalActivity withdrawalForm() {
        // next clicks the given view and returns the activity that click started; the application
        // screen must show the same 462.0 as the wallet.
        ApplicationWithdrawalActivity apply = next(wallet(), R.id.no_withdrawl_lv, ApplicationWithdrawalActivity.class);
        assertEquals("462.0", text(apply, R.id.money1_tv));
        CashWithdrawalActivity form = next(apply, R.id.withdrawal_tv, CashWithdrawalActivity.class);
        assertEquals("可提现余额462.0元", text(form, R.id.balance_tv));
        // Opening the account chooser and picking its first entry selects Alipay, and the label
        // then shows that account's name.
        TestSupport.click(form.findViewById(R.id.select_account));
        pick(0);
        assertEquals("支付宝", text(form, R.id.select_account));
        return form;
    }

    @Test
    public void walletShowsBothAmounts() {
        IncomeWithdrawlActivity activity = wallet();
        // settled entries, a past withdrawal among them, and the two unsettled incomes
        assertEquals("462.0", text(activity, R.id.money_no_tv));
        assertEquals("374.0", text(activity, R.id.use_money_tv));
    }

    @Test
    public void withdrawPartOfTheBalance() {
        CashWithdrawalActivity form = withdrawalForm();
        // The first submit has no amount, so it only toasts and the form stays open.
        TestSupport.click(form.findViewById(R.id.add_tv));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(form, R.id.money_tv, "100");
        TestSupport.click(form.findViewById(R.id.add_tv));
        // The form finishes only after the withdrawal is accepted, so waiting on that keeps the
        // toast check from racing the response.
        TestSupport.waitFor(form::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // A new wallet screen reloads from the server: 462.0 less the 100 withdrawn gives 362.0.
        assertEquals("362.0", text(wallet(), R.id.money_no_tv));
    }

    /** Asks for a code for the typed mobile, passing the slider with the stand-in's x, and types the code. */
    static void smsCode(StubServer server, Activity activity) {
        // The code button first brings up the slider puzzle, which passPuzzle answers on the
        // server's side; the countdown text containing 秒 shows the code request went through.
        TestSupport.click(activity.findViewById(R.id.code_tv));
        TestSupport.passPuzzle(server);
        TestSupport.waitFor(() -> text(activity, R.id.code_tv).contains("秒"));
        // The code comes from the last row of smsCodes, so it is the one just issued even when
        // older codes exist.
        JsonArray codes = server.state.table("smsCodes");
        type(activity, R.id.code_et, State.text(codes.get(codes.size() - 1).getAsJsonObject(), "code"));
    }

    @Test
    public void setTheAlipayAccountAndTheBankCard() {
        // The accounts screen stays open for the whole test; each sub-screen is launched from it
        // again to see what was saved.
        SetAccountActivity accounts = Robolectric.buildActivity(SetAccountActivity.class).setup().get();
        SetAlipayAccountActivity alipay = next(accounts, R.id.alipy_tv, SetAlipayAccountActivity.class);
        // Waits for the saved account to load before typing, so the late load can't overwrite the
        // new value.
        TestSupport.waitFor(() -> text(alipay, R.id.account_et).equals("13800000001"));
        type(alipay, R.id.account_et, "pay@example.com");
        smsCode(server, alipay);
        TestSupport.click(alipay.findViewById(R.id.sub_tv));
        TestSupport.waitFor(alipay::isFinishing);
        // A fresh Alipay screen loading the new value shows it was stored on the server, not only
        // held in the old view.
        SetAlipayAccountActivity again = next(accounts, R.id.alipy_tv, SetAlipayAccountActivity.class);
        TestSupport.waitFor(() -> text(again, R.id.account_et).equals("pay@example.com"));

        SetBankAccountActivity bank = next(accounts, R.id.bank_tv, SetBankAccountActivity.class);
        // fields and ids pair by index, so both arrays need the same order and length; the loops
        // run over ids.
        String[] fields = {"6222000011112222", "李老板", "天河支行", "广东省", "广州市", "13800000001"};
        int[] ids = {R.id.account_et, R.id.name_et, R.id.branch_et, R.id.province_et, R.id.city_et, R.id.mobile_et};
        for (int i = 0; i < ids.length; i++) {
            type(bank, ids[i], fields[i]);
        }
        // The bank list arrives asynchronously, so the bank button is clicked again on each poll
        // until the latest dialog's ListView has rows; one click could open an empty list.
        TestSupport.waitFor(() -> {
            TestSupport.click(bank.findViewById(R.id.bank_tv));
            return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).getCount() > 0;
        });
        // Picks the second bank, which the check below expects to read 中国建设银行 after reloading.
        pick(1);
        smsCode(server, bank);
        TestSupport.click(bank.findViewById(R.id.sub_tv));
        TestSupport.waitFor(bank::isFinishing);
        SetBankAccountActivity bankAgain = next(accounts, R.id.bank_tv, SetBankAccountActivity.class);
        TestSupport.waitFor(() -> text(bankAgain, R.id.account_et).equals("6222000011112222"));
        assertEquals("中国建设银行", text(bankAgain, R.id.bank_tv));
        for (int i = 0; i < ids.length; i++) {
            assertEquals(fields[i], text(bankAgain, ids[i]));
        }
    }

    /** Old ledger entries enough for a second page, then the flow screen's first page. */
    static AccountFlowActivity flow(StubServer server) {
        // Adds Constants.SIZE settled entries of 10 each for merchant 1, so the flow has more than
        // one page; entry 1 has the earliest date of these and ends up as the very last row.
        for (int i = 1; i <= Constants.SIZE; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("merchantId", "1");
            entry.addProperty("name", "订单收入 " + i);
            entry.addProperty("date", "2025-05-" + (10 + i));
            entry.addProperty("amount", 10);
            entry.addProperty("settled", true);
            server.state.insert("ledger", entry);
        }
        AccountFlowActivity activity = Robolectric.buildActivity(AccountFlowActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The first page holds exactly Constants.SIZE rows; with the 8 real entries plus the
        // padding there are more, so that page is full.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == Constants.SIZE);
        return activity;
    }

    @Test
    public void accountFlowPagedWithTheWithdrawalJustMade() {
        // The withdrawal is made before the flow opens, so it is the newest entry and heads the
        // first page.
        CashWithdrawalActivity form = withdrawalForm();
        type(form, R.id.money_tv, "50");
        TestSupport.click(form.findViewById(R.id.add_tv));
        TestSupport.waitFor(form::isFinishing);

        AccountFlowActivity activity = flow(server);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals("提现到支付宝", ((TextView) TestSupport.row(list, 0, R.id.name_tv)).getText().toString());
        // A withdrawal shows as a negative amount.
        assertEquals("-50.0", ((TextView) TestSupport.row(list, 0, R.id.money_tv)).getText().toString());
        // loadMore fires the refresh layout's load-more, which asks for the second page and
        // appends it to the adapter.
        loadMore(activity.findViewById(R.id.refresh));
        // 7 seed entries, the withdrawal and the added old ones
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 8 + Constants.SIZE);
        // Index 8 + Constants.SIZE - 1 is the last row after both pages.
        assertEquals("订单收入 1", ((TextView) TestSupport.row(list, 8 + Constants.SIZE - 1, R.id.name_tv)).getText().toString());
    }
}

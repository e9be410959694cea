/*
 * Robolectric tests for the review list and the phone-number change. Each test uses a fresh
 * StubServer from TestSupport and is logged in as user "1" before it runs. The review test walks
 * the four type filters and checks the row count each one gives. It then taps a tag whose result
 * is empty and checks which view shows. The SMS test gets codes for the old and new numbers
 * through ShopEntriesJobsTest.codeFor, spoils the new code, and reads the users record in
 * server.state to confirm the mobile kept its old value.
 */
package com.telsatra.motunhomesh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.businessmodel.mine.AccountSafeActivity;
import com.telsatra.motunhomesh.businessmodel.mine.EvaluateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

/** The rules under the reviews and the phone number: which review filter shows which rows, an empty result, a wrong SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ShopEntriesRulesTest {
    /**
     * Replaced in setUp before every test, so each test starts from the seeded server state it
     * later reads back.
     */
    StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login("token-1", "1");
    }

    @Test
    public void eachReviewTypeShowsItsRowsAndAnEmptyFilterShowsTheEmptyView() {
        EvaluateActivity activity = ShopEntriesJobsTest.open(EvaluateActivity.class);
        RecyclerView types = ShopEntriesJobsTest.listOf(activity, R.id.type_rlv, 4);
        RecyclerView content = ShopEntriesJobsTest.listOf(activity, R.id.content_rlv, 8);
        // all, with text, 4 stars or more, 2 stars or fewer
        String[] labels = {"全部(8)", "有内容(5)", "好评(6)", "差评(2)"};
        int[] rows = {8, 5, 6, 2};
        // Walking from the last filter back to the first makes each expected count differ from the
        // one before it (8 after loading, then 2, 6, 5, 8). Each waitFor can therefore pass only
        // once the list for that click has arrived.
        for (int i = 3; i >= 0; i--) {
            assertEquals(labels[i], ShopEntriesJobsTest.text(TestSupport.row(types, i, R.id.name_tv)));
            TestSupport.click(TestSupport.row(types, i, 0));
            int expected = rows[i];
            TestSupport.waitFor(() -> content.getAdapter().getItemCount() == expected);
        }
        // The loop ends on the "all" filter, so the low-rated filter is tapped again to bring back
        // its two rows.
        TestSupport.click(TestSupport.row(types, 3, 0));
        TestSupport.waitFor(() -> content.getAdapter().getItemCount() == 2);
        // In the order the server returns them, row 0 leads to order 8 and row 1 to order 7.
        assertEquals("8", orderIdShownAt(activity, content, 0));
        assertEquals("7", orderIdShownAt(activity, content, 1));

        RecyclerView tags = activity.findViewById(R.id.biaoqian_rlv);
        assertEquals("手法专业(1)", ShopEntriesJobsTest.text(TestSupport.row(tags, 0, R.id.name_tv)));
        TestSupport.click(TestSupport.row(tags, 0, 0));
        // The tag's label counts one review, yet after the tap the list is expected to hold no
        // rows at all.
        TestSupport.waitFor(() -> content.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata_lv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.refresh).getVisibility());
    }

    /**
     * Taps the row's select_order_tv and reads the "orderId" extra of the activity it starts.
     * getNextStartedActivity removes that intent from the queue, so each call sees only its own
     * tap.
     */
    static String orderIdShownAt(EvaluateActivity activity, RecyclerView content, int position) {
        TestSupport.click(TestSupport.row(content, position, R.id.select_order_tv));
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("orderId");
    }

    @Test
    public void aWrongSmsCodeLeavesTheMobileAsItWas() {
        AccountSafeActivity activity = ShopEntriesJobsTest.open(AccountSafeActivity.class);
        // Fills the old number with its issued code; the next line does the same for the new
        // number.
        ShopEntriesJobsTest.codeFor(server, activity, R.id.old_mobile_et, "13800000001", R.id.old_code_tv, R.id.old_code_et);
        ShopEntriesJobsTest.codeFor(server, activity, R.id.new_mobile_et, "13900009999", R.id.new_code_tv, R.id.new_code_et);
        EditText newCode = activity.findViewById(R.id.new_code_et);
        // Appending a digit makes the entered code differ from the issued one, whatever that was.
        newCode.setText(newCode.getText() + "1");
        TestSupport.click(activity.findViewById(R.id.sub_tv));
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("13800000001", State.text(server.state.byId("users", "1"), "mobile"));
    }
}

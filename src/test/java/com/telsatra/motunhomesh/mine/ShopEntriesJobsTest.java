/*
 * Exercises the Shop tab's smaller screens against the stub server: removing a blacklist entry,
 * deleting a coupon, filtering reviews, toggling a busy hour, changing the bound mobile and
 * showing the agreement pages. Most tests open a screen and wait for its list to reach a known row
 * count. They then act on a row and check the list again, together with the server table the
 * action should have changed. open, listOf, text and codeFor keep that pattern short; codeFor
 * reads the issued code straight from the server's smsCodes table.
 */
package com.telsatra.motunhomesh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.businessmodel.mine.AccountSafeActivity;
import com.telsatra.motunhomesh.businessmodel.mine.EvaluateActivity;
import com.telsatra.motunhomesh.businessmodel.mine.HeiMingDanActivity;
import com.telsatra.motunhomesh.businessmodel.mine.ServiceAgreementActivity;
import com.telsatra.motunhomesh.businessmodel.mine.SetBusyTineActivity;
import com.telsatra.motunhomesh.businessmodel.mine.YouhuijianListActivity;
import com.telsatra.motunhomesh.businessmodel.order.OrderDetailsActivity;
import com.telsatra.motunhomesh.net.UrlAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stub.server.State;
import stub.server.StubServer;

/** The Shop tab's blacklist, coupons, reviews, busy time, phone number and agreements. */
@RunWith(RobolectricTestRunner.class)
public class ShopEntriesJobsTest {
    StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login("token-1", "1");
    }

    /**
     * Takes the screen through create, start and resume, so its data load has begun by the time
     * the caller gets it.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The wait is on an exact count, so a list with more or fewer rows never satisfies it.
     */
    static RecyclerView listOf(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * Casts without checking, so the view passed in must be a TextView.
     */
    static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void removeOneFromTheBlacklist() {
        HeiMingDanActivity activity = open(HeiMingDanActivity.class);
        RecyclerView list = listOf(activity, R.id.recyclerview, 1);
        assertEquals("13700000005", text(TestSupport.row(list, 0, R.id.mobile_tv)));
        TestSupport.click(TestSupport.row(list, 0, R.id.cancel_lahei_tv));
        // The row goes away only after the request finishes; the table check below shows the
        // server removed it, not just the adapter.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.state.table("blacklist").size());
    }

    @Test
    public void deleteOneCoupon() {
        YouhuijianListActivity activity = open(YouhuijianListActivity.class);
        RecyclerView list = listOf(activity, R.id.recyclerview, 3);
        assertEquals("新客立减20", text(TestSupport.row(list, 0, R.id.name_tv)));
        assertEquals("满100减20", text(TestSupport.row(list, 0, R.id.money_tv)));
        TestSupport.click(TestSupport.row(list, 0, R.id.delete_tv));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The coupon row with id 1 is gone from the server, and the next coupon has moved up to
        // row 0.
        assertNull(server.state.byId("coupons", "1"));
        assertEquals("满200减50", text(TestSupport.row(list, 0, R.id.name_tv)));
    }

    @Test
    public void filterReviewsByTypeAndTagThenOpenTheOrder() {
        EvaluateActivity activity = open(EvaluateActivity.class);
        RecyclerView types = listOf(activity, R.id.type_rlv, 4);
        RecyclerView content = listOf(activity, R.id.content_rlv, 8);
        // Type row 2 narrows the reviews from 8 to 6.
        TestSupport.click(TestSupport.row(types, 2, 0));
        TestSupport.waitFor(() -> content.getAdapter().getItemCount() == 6);
        RecyclerView tags = activity.findViewById(R.id.biaoqian_rlv);
        // Finds the tag by its label's start rather than a fixed index; the loop has no upper
        // bound, so it relies on that tag being in the list.
        int warm = 0;
        while (!text(TestSupport.row(tags, warm, R.id.name_tv)).startsWith("服务热情")) {
            warm++;
        }
        TestSupport.click(TestSupport.row(tags, warm, 0));
        TestSupport.waitFor(() -> content.getAdapter().getItemCount() == 2);
        // The review's order button starts OrderDetailsActivity; Robolectric records the Intent
        // instead of launching it, and its orderId extra must be 13.
        TestSupport.click(TestSupport.row(content, 0, R.id.select_order_tv));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("13", started.getStringExtra("orderId"));
    }

    @Test
    public void markAnHourBusyThenFreeAgain() {
        SetBusyTineActivity activity = open(SetBusyTineActivity.class);
        // The day fragment is added after the activity starts and has a view only once created, so
        // both conditions are polled.
        TestSupport.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty()
                && activity.getSupportFragmentManager().getFragments().get(0).getView() != null);
        Fragment day = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView slots = day.getView().findViewById(R.id.recyclerview);
        assertEquals("09:00", text(TestSupport.row(slots, 0, R.id.time_tv)));
        // Tapping a free hour stores one busy slot whose startTime matches the row's label; the
        // status text changes only after the server answers.
        TestSupport.click(TestSupport.row(slots, 0, 0));
        TestSupport.waitFor(() -> server.state.table("busySlots").size() == 1);
        TestSupport.waitFor(() -> "忙碌".equals(text(TestSupport.row(slots, 0, R.id.status_tv))));
        assertEquals("09:00", State.text(server.state.table("busySlots").get(0).getAsJsonObject(), "startTime"));
        // A second tap on the same row removes that slot and frees the hour.
        TestSupport.click(TestSupport.row(slots, 0, 0));
        TestSupport.waitFor(() -> server.state.table("busySlots").size() == 0);
        TestSupport.waitFor(() -> "空闲".equals(text(TestSupport.row(slots, 0, R.id.status_tv))));
    }

    /** Types the mobile, asks for its code and types the code the stand-in made. */
    static void codeFor(StubServer server, Activity activity, int mobileEt, String mobile, int codeTv, int codeEt) {
        ((EditText) activity.findViewById(mobileEt)).setText(mobile);
        // The mobile is typed before the click because the code is requested for the number in the
        // field.
        TestSupport.click(activity.findViewById(codeTv));
        TestSupport.waitFor(() -> text(activity.findViewById(codeTv)).contains("秒"));
        // The code is looked up by mobile, so when two codes are issued in one test each field
        // gets its own.
        String code = State.text(server.state.find("smsCodes", "mobile", mobile), "code");
        ((EditText) activity.findViewById(codeEt)).setText(code);
    }

    @Test
    public void changeTheBoundMobile() {
        AccountSafeActivity activity = open(AccountSafeActivity.class);
        ((EditText) activity.findViewById(R.id.old_mobile_et)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.new_mobile_et)).setText("13900009999");
        // Both mobiles are typed but neither code, so submitting is stopped with a toast.
        TestSupport.click(activity.findViewById(R.id.sub_tv));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Old number first, then new; each code is taken from the server by its mobile.
        codeFor(server, activity, R.id.old_mobile_et, "13800000001", R.id.old_code_tv, R.id.old_code_et);
        codeFor(server, activity, R.id.new_mobile_et, "13900009999", R.id.new_code_tv, R.id.new_code_et);
        TestSupport.click(activity.findViewById(R.id.sub_tv));
        TestSupport.waitFor(activity::isFinishing);
        // User 1 now has the new mobile and no user has the old one, so the number was moved, not
        // added.
        assertEquals("1", State.text(server.state.find("users", "mobile", "13900009999"), "id"));
        assertNull(server.state.find("users", "mobile", "13800000001"));
    }

    @Test
    public void merchantAgreementAndSecurityPolicy() throws Exception {
        // Each pair is a title from the string resources and the URL the screen is handed.
        String[][] pages = {{RuntimeEnvironment.getApplication().getString(R.string.shop_text10), UrlAddress.SHANGHUXIEYI},
                {RuntimeEnvironment.getApplication().getString(R.string.shop_text11), UrlAddress.BAOZHANGTIZI}};
        for (String[] page : pages) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceAgreementActivity.class);
            intent.putExtra("title", page[0]);
            intent.putExtra("url", page[1]);
            // The Intent carries title and url; the screen shows the title and loads the URL into
            // its WebView, whose shadow records the URL without fetching it.
            Activity activity = Robolectric.buildActivity(ServiceAgreementActivity.class, intent).setup().get();
            assertEquals(page[0], text(activity.findViewById(R.id.title_text)));
            assertEquals(page[1], shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
            // The URL is fetched over the network here, and the page must contain the title; the
            // \A delimiter makes Scanner return the whole stream as one token.
            try (InputStream in = new URL(page[1]).openStream()) {
                assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains(page[0]));
            }
        }
    }
}

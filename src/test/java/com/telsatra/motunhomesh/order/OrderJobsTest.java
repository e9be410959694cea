/*
 * Robolectric tests for the actions on the order details screen: accept, cancel, delete,
 * reassigning the technician, calling, map navigation and blacklisting. A test picks shop 1's
 * first order with a given status from the StubServer state and opens the screen with open(),
 * which waits until the order number shows. After acting, it reads the same JsonObject back, so
 * changes the server makes to its stored order are visible on it. The instance subscribes to
 * EventBus, and confirm() expects exactly one OrderSucessEventBus per confirmed action. The static
 * order(), open() and lastLoggedStatus() are also used by OrderRulesTest.
 */
package com.telsatra.motunhomesh.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.bean.eventbus.OrderSucessEventBus;
import com.telsatra.motunhomesh.businessmodel.order.ChangeOrderTechnicianActivity;
import com.telsatra.motunhomesh.businessmodel.order.OrderDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stub.server.State;
import stub.server.StubServer;

/** The order details screen, opened as the order list opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    StubServer server;
    /**
     * JUnit makes a new instance per test, so this list only holds events posted during the
     * current test.
     */
    final List<OrderSucessEventBus> events = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login("token-1", "1");
        // Paired with the unregister in tearDown; without it the default bus would keep earlier
        // test instances subscribed and they would collect later events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * With EventBus's default thread mode this runs on the thread that posts the event.
     */
    @Subscribe
    public void onOrderChanged(OrderSucessEventBus event) {
        events.add(event);
    }

    /** The first of shop 1's orders in this status. */
    JsonObject order(double status) {
        return order(server, status);
    }

    /**
     * Status is compared as a double because numbers read through Gson's JsonObject come back that
     * way. get(0) throws when shop 1 has no order with that status.
     */
    static JsonObject order(StubServer server, double status) {
        return server.state.rows("orders", o -> "1".equals(State.text(o, "merchantId"))
                && o.get("status").getAsDouble() == status).get(0);
    }

    /**
     * Only the order id is passed, and the screen loads the rest; a non-empty order number marks
     * that load as done.
     */
    static OrderDetailsActivity open(JsonObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("orderId", State.text(order, "id"));
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        TextView number = activity.findViewById(R.id.order_number_tv);
        TestSupport.waitFor(() -> number.getText().length() > 0);
        return activity;
    }

    /** Taps the button, confirms in the popup and waits for the screen to close. */
    void confirm(OrderDetailsActivity activity, int button) {
        TestSupport.click(activity.findViewById(button));
        // The confirm button lives in the popup window, not in the activity's own layout, so it is
        // looked up through lastWindowView.
        TestSupport.click(TestSupport.lastWindowView(activity, R.id.sure_tv));
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(1, events.size());
    }

    /**
     * Reads the status of the last entry in orderLogList. An empty log makes the index -1 and
     * throws.
     */
    static double lastLoggedStatus(JsonObject order) {
        return order.getAsJsonArray("orderLogList").get(order.getAsJsonArray("orderLogList").size() - 1)
                .getAsJsonObject().get("status").getAsDouble();
    }

    @Test
    public void acceptPaidOrder() {
        JsonObject order = order(1);
        // A paid order (status 1) becomes status 2, and the log gains a matching entry.
        confirm(open(order), R.id.accept_order_tv);
        assertEquals(2, order.get("status").getAsDouble(), 0);
        assertEquals(2, lastLoggedStatus(order), 0);
    }

    @Test
    public void cancelOrder() {
        JsonObject order = order(1);
        confirm(open(order), R.id.cancel_order_tv);
        assertEquals(-2, order.get("status").getAsDouble(), 0);
        assertEquals(-2, lastLoggedStatus(order), 0);
    }

    @Test
    public void deleteTechnicianExceptionOrder() {
        JsonObject order = order(4);
        OrderDetailsActivity activity = open(order);
        // For status 4 the change-technician button reads "删除订单", so confirming it marks the order
        // deleted.
        assertEquals("删除订单", ((TextView) activity.findViewById(R.id.change_technician_tv)).getText().toString());
        confirm(activity, R.id.change_technician_tv);
        assertTrue(order.get("deleted").getAsBoolean());
    }

    @Test
    public void reassignInServiceOrder() {
        JsonObject order = order(2);
        OrderDetailsActivity details = open(order);
        TextView technicianName = details.findViewById(R.id.technician_name_tv);
        String before = technicianName.getText().toString();
        TestSupport.click(details.findViewById(R.id.change_technician_tv));
        ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(ChangeOrderTechnicianActivity.class.getName(), started.intent.getComponent().getClassName());

        ChangeOrderTechnicianActivity change = Robolectric.buildActivity(ChangeOrderTechnicianActivity.class, started.intent).setup().get();
        RecyclerView list = change.findViewById(R.id.recyclerview);
        // At least two rows are needed so there is a technician other than the current one.
        TestSupport.waitFor(() -> list.getChildCount() > 1);
        View row = list.getChildAt(0);
        // Skips the current technician's row so the reassignment is a real change.
        if (before.equals(((TextView) row.findViewById(R.id.nike_name)).getText().toString())) {
            row = list.getChildAt(1);
        }
        String chosen = ((TextView) row.findViewById(R.id.nike_name)).getText().toString();
        TestSupport.click(row.findViewById(R.id.change_tv));
        TestSupport.waitFor(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        // The two activities were built separately, so the test passes the OK result to the
        // details screen itself. The screen then reloads and shows the chosen name, while the last
        // logged status stays 2.
        shadowOf(details).receiveResult(started.intent, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> chosen.equals(technicianName.getText().toString()));
        assertEquals(2, lastLoggedStatus(order), 0);
    }

    @Test
    public void callCustomerAndTechnician() {
        JsonObject order = order(2);
        OrderDetailsActivity activity = open(order);
        TestSupport.click(activity.findViewById(R.id.lianxi_kehu_tv));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the customer's mobile, found by the order's userId.
        assertEquals("tel:" + State.text(server.state.byId("customers", State.text(order, "userId")), "mobile"), dial.getDataString());
        TestSupport.click(activity.findViewById(R.id.lianxi_jishi_tv));
        assertEquals("tel:" + State.text(server.state.byId("technicians", State.text(order, "technicianId")), "mobile"),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void navigateWithAmap() {
        // The screen takes a map app as installed when its data directory exists.
        File amap = new File("/data/data/com.autonavi.minimap");
        List<File> made = new ArrayList<>();
        // Records each missing directory from the target up to the first one that exists. The
        // finally block then deletes only those, deepest first, as File.delete cannot remove a
        // directory that still has entries.
        for (File dir = amap; !dir.exists(); dir = dir.getParentFile()) {
            made.add(dir);
        }
        assertTrue(amap.isDirectory() || amap.mkdirs());
        try {
            JsonObject order = order(1);
            OrderDetailsActivity activity = open(order);
            TestSupport.click(activity.findViewById(R.id.address_details_tv));
            ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            // The chooser dialog's content holds a ListView of the two map apps as its first
            // child.
            ListView items = (ListView) content.getChildAt(0);
            assertEquals(2, items.getCount());
            assertEquals("高德地图", items.getItemAtPosition(0));
            assertEquals("百度地图", items.getItemAtPosition(1));

            shadowOf(items).performItemClick(0);
            Intent map = shadowOf(activity).getNextStartedActivity();
            // userPosition is stored as "lng,lat", so index 1 goes into dlat and index 0 into
            // dlon.
            String[] lngLat = State.text(order, "userPosition").split(",");
            assertEquals("com.autonavi.minimap", map.getPackage());
            assertTrue(map.getDataString().contains("dlat=" + lngLat[1] + "&dlon=" + lngLat[0]));

            // No directory was made for the second map app, so choosing it only shows the
            // not-installed toast.
            shadowOf(items).performItemClick(1);
            assertEquals("您没有安装百度地图客户端", ShadowToast.getTextOfLatestToast());
        } finally {
            for (File dir : made) {
                dir.delete();
            }
        }
    }

    @Test
    public void blacklistCustomer() {
        JsonObject order = order(1);
        OrderDetailsActivity activity = open(order);
        View button = activity.findViewById(R.id.add_lahei_tv);
        assertEquals(View.VISIBLE, button.getVisibility());
        TestSupport.click(button);
        // The button hides itself once the server has accepted the request; the blacklist table
        // must then hold a row with the order's userId.
        TestSupport.waitFor(() -> button.getVisibility() == View.GONE);
        assertEquals("加入黑名单成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.state.find("blacklist", "userId", State.text(order, "userId")));
    }
}

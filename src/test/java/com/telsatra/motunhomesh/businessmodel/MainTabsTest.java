/*
 * Drives MainActivity under Robolectric against the stub server, logged in as merchant "1", and
 * checks tab switching, the order-count badge, the paged order lists and the accept action. setUp
 * resets the server tables and stores a login before the activity is built, so each test starts
 * from the seeded rows. The helpers count the expected rows straight from the server state, then
 * run the main looper until the lists reach those counts. Two tests swap a server route for a
 * refusing or gated one, and both restore the original in a finally block so a failed assertion
 * never leaves the route changed.
 */
package com.telsatra.motunhomesh.businessmodel;

import static com.telsatra.motunhomesh.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.adapter.CustomFragmentPagerAdapter;
import com.telsatra.motunhomesh.businessmodel.order.OrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import stub.server.State;
import stub.server.StubServer;

/** The four tabs, the new-order badge, and the order lists by status. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private StubServer server;
    private MainActivity main;
    /**
     * Its text is compared with the server's count of status 1 orders, and its visibility with the
     * number passed to setOrderMessageNum.
     */
    private TextView badge;

    @Before
    public void setUp() {
        // Resets the seeded tables, so rows accepted or deleted by an earlier test don't shift the
        // counts the helpers compute.
        server = TestSupport.server();
        // The login is written before the activity is built, so it is already stored when the
        // activity starts.
        TestSupport.login("token-1", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        badge = main.findViewById(R.id.order_message_num);
    }

    /**
     * Counts merchant 1's non-deleted orders with the given status, or of any status for null.
     * Status is compared as a double, so a stored 1 and a stored 1.0 both match "1".
     */
    private int orders(String status) {
        return server.state.rows("orders", o -> "1".equals(State.text(o, "merchantId"))
                && !o.get("deleted").getAsBoolean() && (status == null || o.get("status").getAsDouble() == Double.parseDouble(status))).size();
    }

    /**
     * A null fragment counts as not shown rather than throwing. A fragment that is added but
     * hidden also counts as not shown.
     */
    private static boolean shown(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    /**
     * Returns the root view of the fragment that the order tab's pager adapter gives for that page
     * index.
     */
    private View page(int page) {
        ViewPager pager = main.orderFragment.getView().findViewById(R.id.tran_vp);
        return ((CustomFragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    /**
     * Returns only once the adapter holds exactly rows items. A count that never matches fails
     * through waitFor's 10 s limit.
     */
    private RecyclerView list(int page, int rows) {
        RecyclerView list = page(page).findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Waits for the four pages' first loads; returns the list of all orders (its first 10). */
    private RecyclerView loaded() {
        // Pages 0 to 2 must hold all of merchant 1's orders with status 1, 2 and 4 in turn. Page 3
        // stops at its first page of 10 rows.
        list(0, orders("1"));
        list(1, orders("2"));
        list(2, orders("4"));
        return list(3, 10);
    }

    @Test
    public void oneTabAtATimeAndTheBadgeCountsTheNewOrders() {
        // The badge is filled from a network answer, so the test waits until its text equals the
        // server's count of status 1 orders.
        TestSupport.waitFor(() -> String.valueOf(orders("1")).equals(badge.getText().toString()));
        assertTrue(shown(main.orderFragment));
        // After each tab click, the new tab's fragment must be shown and the one before it hidden.
        click(main.findViewById(R.id.tab02_lv));
        assertTrue(shown(main.technicianFragment) && !shown(main.orderFragment));
        click(main.findViewById(R.id.tab03_lv));
        assertTrue(shown(main.centerFragment) && !shown(main.technicianFragment));
        click(main.findViewById(R.id.tab05_lv));
        assertTrue(shown(main.mineFragment) && !shown(main.centerFragment) && !shown(main.orderFragment));
    }

    @Test
    public void theBadgeHidesNothingShowsUpTo99AndDotsBeyond() {
        // Zero hides the badge and 99 is shown as is. 100 keeps the badge visible but shows the
        // dots, so 99 is the largest number displayed.
        main.setOrderMessageNum(0);
        assertEquals(View.GONE, badge.getVisibility());
        main.setOrderMessageNum(99);
        assertEquals("99", badge.getText().toString());
        main.setOrderMessageNum(100);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("···", badge.getText().toString());
    }

    @Test
    public void theListsByStatusPageAndOpenTheDetails() throws Exception {
        // loaded() leaves the all-orders list at 10 rows. Scrolling to row 9 puts the list at its
        // end, where the upward drag asks for the next page.
        RecyclerView all = loaded();
        all.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // While order/list is refused, the drag must show the refusal message as a toast. The
        // route is put back when the lambda ends, even if an assertion inside fails.
        TestSupport.refusing(server, "order/list", "网络不给力", () -> {
            TestSupport.loadMore(page(3).findViewById(R.id.refresh));
            TestSupport.waitFor(() -> "网络不给力".equals(ShadowToast.getTextOfLatestToast()));
        });
        // With the route restored, the same drag loads the rest, and the list must reach every
        // non-deleted order of merchant 1.
        TestSupport.loadMore(page(3).findViewById(R.id.refresh));
        TestSupport.waitFor(() -> all.getAdapter().getItemCount() == orders(null));
        // An id of 0 makes row() return the row itself, so this taps the whole first row, which
        // must start the details screen.
        click(TestSupport.row(all, 0, 0));
        assertEquals(OrderDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Holds the route's answers until the gate opens, counting those sent; returns the route to put back. */
    private StubServer.Route hold(String path, CountDownLatch gate, AtomicInteger answered) {
        // Keeps the current handler so the wrapper can delegate to it and the caller can put it
        // back.
        StubServer.Route route = server.route(path);
        server.route(path, request -> {
            // Blocks the server's request thread until the latch opens. The original route then
            // builds the answer, and only after that is it counted.
            gate.await();
            Object data = route.handle(request);
            answered.incrementAndGet();
            return data;
        });
        return route;
    }

    @Test
    public void reloadsAnsweredAfterTheTabsViewsAreGoneChangeNothing() {
        // Opens the services tab so its fragment has loaded its project list once before the
        // routes are gated.
        click(main.findViewById(R.id.tab03_lv));
        RecyclerView projects = main.centerFragment.getView().findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> projects.getAdapter().getItemCount() > 0);
        loaded();
        // One latch gates both routes, so a single countDown releases every held answer together.
        CountDownLatch gate = new CountDownLatch(1);
        AtomicInteger answered = new AtomicInteger();
        StubServer.Route orders = hold("order/list", gate, answered);
        StubServer.Route projectList = hold("project/list", gate, answered);
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava would pass to its global error handler are collected here, and the
        // list must stay empty.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Both reloads go out and stay blocked in the server. Idling runs any posted work
            // before the detach.
            main.refreshOrder();
            main.centerFragment.setOnData();
            shadowOf(Looper.getMainLooper()).idle();
            // commitNow detaches both tabs at once, which destroys their views while the answers
            // are still held.
            main.getSupportFragmentManager().beginTransaction().detach(main.orderFragment).detach(main.centerFragment).commitNow();
            gate.countDown();
            // answered is counted on the server side, so the app may not have handled the answers
            // yet. The extra second below lets them reach the main looper.
            TestSupport.waitFor(() -> answered.get() == 5);
            long settled = System.currentTimeMillis() + 1000;
            TestSupport.waitFor(() -> System.currentTimeMillis() > settled);
            assertEquals("[]", crashes.toString());
        } finally {
            // The RxJava handler is global, so it is cleared for later tests. Counting the latch
            // down again frees any thread still waiting if the test failed early.
            RxJavaPlugins.setErrorHandler(null);
            gate.countDown();
            server.route("order/list", orders);
            server.route("project/list", projectList);
        }
    }

    @Test
    public void acceptingAndDeletingFromTheListReloadTheTabs() {
        // The badge count before accepting. Accepting one order must lower it by exactly one.
        int pending = orders("1");
        // Accept on page 0's first row opens a confirm window, and sure_tv is looked up in the
        // window added last.
        click(TestSupport.row(list(0, pending), 0, R.id.accept_order_tv));
        click(TestSupport.lastWindowView(main, R.id.sure_tv));
        TestSupport.waitFor(() -> String.valueOf(pending - 1).equals(badge.getText().toString()));

        // The same accept button on page 2's first row must remove that row from the page and from
        // the server's status 4 count.
        int failed = orders("4");
        RecyclerView exceptions = list(2, failed);
        click(TestSupport.row(exceptions, 0, R.id.accept_order_tv));
        click(TestSupport.lastWindowView(main, R.id.sure_tv));
        TestSupport.waitFor(() -> exceptions.getAdapter().getItemCount() == failed - 1);
        assertEquals(failed - 1, orders("4"));
    }
}

/*
 * Checks the rules that the order jobs rely on. These are the buttons the details screen shows for
 * each status, the action label of a list row, how OrderPresenter pages and filters, and a refusal
 * when the order changed after loading. It reuses OrderJobsTest.order() and open() against a fresh
 * StubServer with user 1 logged in.
 */
package com.telsatra.motunhomesh.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.adapter.OrderListItemAdapter;
import com.telsatra.motunhomesh.bean.OrderListBean;
import com.telsatra.motunhomesh.businessmodel.contract.OrderContract;
import com.telsatra.motunhomesh.businessmodel.order.OrderDetailsActivity;
import com.telsatra.motunhomesh.businessmodel.presenter.OrderPresenter;
import com.telsatra.motunhomesh.config.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.State;
import stub.server.StubServer;

/** What the order jobs rest on: the actions each status offers, the list's paging, a refusal. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    StubServer server;
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login("token-1", "1");
    }

    @Test
    public void detailsOfferTheActionsOfTheStatus() {
        // Each case pairs a status with the names of the buttons it should show, listed in the
        // order of ids; status 0 shows none.
        String[][] cases = {{"0", ""}, {"1", "cancel accept jishi"}, {"2", "change jishi"}, {"4", "change"},
                {"3", "jishi"}, {"-2", "jishi"}};
        int[] ids = {R.id.cancel_order_tv, R.id.accept_order_tv, R.id.change_technician_tv, R.id.lianxi_jishi_tv};
        String[] names = {"cancel", "accept", "change", "jishi"};
        for (String[] c : cases) {
            OrderDetailsActivity activity = OrderJobsTest.open(OrderJobsTest.order(server, Double.parseDouble(c[0])));
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < ids.length; i++) {
                // isShown is true only when the view and all of its ancestors are visible, so a
                // button inside a hidden container counts as hidden.
                if (activity.findViewById(ids[i]).isShown()) {
                    shown.append(' ').append(names[i]);
                }
            }
            assertEquals("status " + c[0], c[1], shown.toString().trim());
        }
    }

    @Test
    public void listRowOffersTheActionOfTheStatus() {
        double[] statuses = {1, 2, 4, 3};
        // A null label means the row's action button must be gone, as for status 3.
        String[] labels = {"接单", "更换技师", "删除订单", null};
        List<OrderListBean> rows = new ArrayList<>();
        for (double status : statuses) {
            OrderListBean row = new OrderListBean();
            row.setStatus(status);
            rows.add(row);
        }
        OrderListItemAdapter adapter = new OrderListItemAdapter(rows, context);
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        for (int i = 0; i < rows.size(); i++) {
            // The adapter is driven by hand: a new holder is created and bound for each position,
            // with no layout pass needed.
            BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            TextView button = holder.getView(R.id.accept_order_tv);
            assertEquals(labels[i] == null ? View.GONE : View.VISIBLE, button.getVisibility());
            if (labels[i] != null) {
                assertEquals(labels[i], button.getText().toString());
            }
        }
    }

    @Test
    public void listPagesByOffsetThenFiltersByStatus() {
        List<List<OrderListBean>> pages = new ArrayList<>();
        OrderPresenter presenter = new OrderPresenter(context);
        presenter.attachView(new OrderContract.orderView() {
            public void onFail(int type) {
            }

            public void onGetOrderListSuccess(List<OrderListBean> list) {
                pages.add(list);
            }

            public void onReceiveOrderSuccess() {
            }

            public void onDelOrderSuccess() {
            }
        });
        // First call: offset 0, filtered to status "4". Second call: offset Constants.SIZE with no
        // status filter.
        presenter.onOrderListData(0, "4");
        TestSupport.waitFor(() -> pages.size() == 1);
        presenter.onOrderListData(Constants.SIZE, "");
        TestSupport.waitFor(() -> pages.size() == 2);

        List<JsonObject> all = server.state.rows("orders", o -> "1".equals(State.text(o, "merchantId")));
        // The first page must hold every status-4 order of shop 1, and every row in it must have
        // status 4.
        assertEquals(all.stream().filter(o -> o.get("status").getAsDouble() == 4).count(), pages.get(0).size());
        for (OrderListBean row : pages.get(0)) {
            assertEquals(4, row.getStatus(), 0);
        }
        // State.page with offset SIZE and size SIZE gives the rows expected on the second page;
        // its size and first id must match what the presenter received.
        List<JsonObject> second = State.page(all, "" + Constants.SIZE, "" + Constants.SIZE);
        assertEquals(second.size(), pages.get(1).size());
        assertEquals(State.text(second.get(0), "id"), pages.get(1).get(0).getId());
    }

    @Test
    public void refusedActionShowsTheReasonAndKeepsTheScreen() {
        JsonObject order = OrderJobsTest.order(server, 1);
        OrderDetailsActivity activity = OrderJobsTest.open(order);
        // The stored object is changed directly, so the server sees -2 while the screen still
        // offers the accept action.
        order.addProperty("status", -2); // cancelled elsewhere after the screen loaded
        TestSupport.click(activity.findViewById(R.id.accept_order_tv));
        TestSupport.click(TestSupport.lastWindowView(activity, R.id.sure_tv));
        // The server refuses the accept; the screen shows the reason and stays open, and the
        // status stays -2.
        TestSupport.waitFor(() -> "该订单不是待接单状态".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(-2, order.get("status").getAsDouble(), 0);
    }
}

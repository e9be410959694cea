/*
 * Hosts the technician list fragment in a bare AppCompatActivity and waits for its five rows from
 * the stub server. Helpers read a row's text and the latest popup window's content. Another helper
 * taps an option in a drop-down, choosing the first list or the city list. opens() taps a child of
 * row 1 and returns the intent it started, checked for its target. One test searches, toggles
 * popular, removes a technician, and checks the extras each row button passes. The other narrows
 * the list by the status and city filters and then resets them.
 */
package com.telsatra.motunhomesh.technician;

import static com.telsatra.motunhomesh.TestSupport.click;
import static com.telsatra.motunhomesh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.bean.TechnicianBean;
import com.telsatra.motunhomesh.businessmodel.main_fragment.TechnicianUpdateFragment;
import com.telsatra.motunhomesh.businessmodel.technician.EditTechnicianInfoActivity;
import com.telsatra.motunhomesh.businessmodel.technician.ServiceProjectActivity;
import com.telsatra.motunhomesh.businessmodel.technician.ServiceTimeActivity;
import com.telsatra.motunhomesh.businessmodel.technician.TechnicianInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/** The Technicians tab, hosted as MainActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class TechniciansTabTest {
    private StubServer server;
    private AppCompatActivity host;
    private View tab;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login("token-1", "1");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TechnicianUpdateFragment fragment = new TechnicianUpdateFragment();
        // commitNow runs the transaction right away, so the fragment's view exists on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        tab = fragment.getView();
        list = tab.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
    }

    private String text(int position, int id) {
        return ((TextView) Technicians.row(list, position).findViewById(id)).getText().toString();
    }

    private View popup() {
        // Drop-downs are popup windows, so they are found through the application shadow's latest
        // popup, not the activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps an option of the drop-down showing: list 0 its options (or provinces), list 1 the cities. */
    private void option(int list, int position) {
        // In the two-list drop-down, the city list is the second child of the popup's root view.
        View options = list == 0 ? popup() : ((ViewGroup) popup()).getChildAt(1);
        Technicians.tap(options.findViewById(R.id.recyclerview), position, 0);
    }

    private Intent opens(int childId, Class<?> screen) {
        // Always row 1, so every screen opened here belongs to the same technician.
        Technicians.tap(list, 1, childId);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void listsSearchesMarksPopularRemovesAndOpensATechniciansScreens() {
        // The row shows the nickname followed by a name in full-width parentheses.
        assertEquals("小丽（张丽）", text(0, R.id.nike_name_tv));
        ((EditText) tab.findViewById(R.id.search_et)).setText("娜");
        click(tab.findViewById(R.id.search_tv));
        // Searching "娜" narrows the five rows to one.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("娜娜（李娜）", text(0, R.id.nike_name_tv));

        Technicians.tap(list, 0, R.id.popular_tv);
        waitFor(() -> "取消热门".equals(text(0, R.id.popular_tv)));
        // The label flips and the server flag turns true after one tap.
        assertTrue(server.state.byId("technicians", "3").get("popular").getAsBoolean());
        Technicians.tap(list, 0, R.id.secede_tv);
        click(popup().findViewById(R.id.sure_tv));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Confirming the removal empties the technician's merchantId and drops the row from this
        // merchant's list.
        assertEquals("", Technicians.field(server, "3", "merchantId"));

        ((EditText) tab.findViewById(R.id.search_et)).setText("");
        click(tab.findViewById(R.id.search_tv));
        // Clearing the search brings back four rows, one fewer than at the start.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // With technician "3" gone, row 1 is technician "2", whose bean goes to both the details
        // and the edit screens.
        assertEquals("2", ((TechnicianBean) opens(0, TechnicianInfoActivity.class).getParcelableExtra("technicianBean")).getId());
        assertEquals("芳芳", ((TechnicianBean) opens(R.id.edit_tv, EditTechnicianInfoActivity.class).getParcelableExtra("technicianBean")).getNickname());
        assertEquals("2", opens(R.id.project_tv, ServiceProjectActivity.class).getStringExtra("uid"));
        Intent time = opens(R.id.time_tv, ServiceTimeActivity.class);
        // Joining the two extras with "|" lets one assertion check the merchant "1" and the
        // technician "2".
        assertEquals("1|2", time.getStringExtra("mechantId") + "|" + time.getStringExtra("uid"));
    }

    @Test
    public void filtersNarrowByStatusAndCityAndResetClearsThem() {
        click(tab.findViewById(R.id.filter_tv));
        option(0, 1);
        click(popup().findViewById(R.id.sure_tv));
        // Status option 1 keeps two of the five technicians.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("芳芳（王芳）", text(1, R.id.nike_name_tv));
        click(tab.findViewById(R.id.filter_city_tv));
        option(0, 0);
        option(1, 1);
        // The city and status filters combine: province 0 and city 1 together with status option 1
        // match nobody, so the empty view shows.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.nodata_lv).getVisibility());

        click(tab.findViewById(R.id.filter_tv));
        // Reset clears both filters, bringing back five rows and the default city label.
        click(popup().findViewById(R.id.chongzhi_tv));
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("城市", ((TextView) tab.findViewById(R.id.filter_city_tv)).getText().toString());
        click(tab.findViewById(R.id.filter_city_tv));
        option(0, 0);
        option(1, 1);
        // The same city without the status filter matches one technician, the one outside the two
        // that status option 1 kept.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("娜娜（李娜）", text(0, R.id.nike_name_tv));
    }
}

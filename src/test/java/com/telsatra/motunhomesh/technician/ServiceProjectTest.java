/*
 * Drives the technician project screens against the stub server. setUp logs in and opens the
 * project list for technician "1", then waits for its three rows. It taps the right-hand title
 * button and builds the select screen from the intent that tap started, then waits for that
 * screen's four choices. Each test toggles choices on the select screen and checks the toast,
 * whether the select screen finishes, and the projectIds stored on the stub server. The list's
 * controller is kept in a field so a test can pause and resume it and watch the list reload.
 */
package com.telsatra.motunhomesh.technician;

import static com.telsatra.motunhomesh.TestSupport.click;
import static com.telsatra.motunhomesh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.businessmodel.technician.ServiceProjectActivity;
import com.telsatra.motunhomesh.businessmodel.technician.ServiceSelectProjectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The projects a technician offers: at least one. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProjectTest {
    private StubServer server;
    private ActivityController<ServiceProjectActivity> projects;
    private ServiceSelectProjectActivity select;
    private RecyclerView choices;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login("token-1", "1");
        // The "uid" extra picks technician "1", the same stub record the tests read back through
        // server.state.
        projects = Robolectric.buildActivity(ServiceProjectActivity.class, new Intent().putExtra("uid", "1")).setup();
        RecyclerView offered = projects.get().findViewById(R.id.recyclerview);
        // The list fills only after the server replies, so the row count is waited on rather than
        // asserted at once.
        waitFor(() -> offered.getAdapter().getItemCount() == 3);
        click(projects.get().findViewById(R.id.right_text));
        Intent intent = shadowOf(projects.get()).getNextStartedActivity();
        // The started intent is checked for its target, then reused as is, so the select screen
        // gets exactly the extras the list screen put on it.
        assertEquals(ServiceSelectProjectActivity.class.getName(), intent.getComponent().getClassName());
        select = Robolectric.buildActivity(ServiceSelectProjectActivity.class, intent).setup().get();
        choices = select.findViewById(R.id.recyclerview);
        // Four choices against three offered rows, so the select screen shows more projects than
        // the technician currently offers.
        waitFor(() -> choices.getAdapter().getItemCount() == 4);
    }

    @Test
    public void choosesTheProjectsATechnicianOffersAndTheListReloads() {
        // The other test shows that rows 0 to 2 start checked and row 3 does not. These two taps
        // therefore leave rows 1, 2 and 3 chosen, which are saved as ids "2", "3" and "4".
        Technicians.tap(choices, 0, R.id.check_lv);
        Technicians.tap(choices, 3, R.id.check_lv);
        click(select.findViewById(R.id.right_text));
        // The screen finishes only after the save round trip, so the toast and the stored ids are
        // read after it.
        waitFor(select::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The stored array is compared as JSON text, so both the order and the quoting of the ids
        // must match.
        assertEquals("[\"2\",\"3\",\"4\"]", server.state.byId("technicians", "1").get("projectIds").toString());

        // Pausing and resuming the kept list activity is what makes it load its projects again.
        projects.pause().resume();
        RecyclerView offered = projects.get().findViewById(R.id.recyclerview);
        // The reload is asynchronous, so row 2's name is polled until it shows the project this
        // selection added.
        waitFor(() -> "艾灸调理(未上架)".equals(((TextView) Technicians.row(offered, 2).findViewById(R.id.name_tv)).getText().toString()));
    }

    @Test
    public void anEmptySelectionIsRefusedWithItsToast() {
        // Rows 0 to 2 are the three checked at the start, so unchecking them leaves nothing
        // chosen.
        for (int i = 0; i < 3; i++) {
            Technicians.tap(choices, i, R.id.check_lv);
        }
        click(select.findViewById(R.id.right_text));
        // The toast is asserted right after the click with no wait, so the refusal happens during
        // the click itself.
        assertEquals("当前服务项目个数为0，请至少选择一个服务项目！", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        // The screen stays open and the stored ids still contain "1", so nothing was saved.
        assertTrue(server.state.byId("technicians", "1").get("projectIds").toString().contains("\"1\""));
    }
}

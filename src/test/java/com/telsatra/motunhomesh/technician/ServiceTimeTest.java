/*
 * Exercises the service-time screen against the stub server. open() builds the screen with the
 * extras the Technicians tab sends and waits for the pager adapter. It then measures the pager so
 * its day pages get views, and checks that there are six pages. day() reaches a page's fragment
 * through the adapter, chosen() lists the start hours whose busy flag is set, and tapSlot()
 * switches the pager to the day before tapping a slot. One test saves a choice shared by every day
 * and reopens the screen to see it loaded. The other switches to per-day mode, edits and clears
 * single days, and checks what is saved.
 */
package com.telsatra.motunhomesh.technician;

import static com.telsatra.motunhomesh.TestSupport.click;
import static com.telsatra.motunhomesh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.bean.TimeBean;
import com.telsatra.motunhomesh.businessmodel.technician.ServiceTimeActivity;
import com.telsatra.motunhomesh.businessmodel.technician.ServiceTimeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/** A technician's service time: the same for every day, or per day. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTimeTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login("token-1", "1");
    }

    /** The screen as the Technicians tab opens it, loaded, with its six days' pages made. */
    private ServiceTimeActivity open() {
        // These are the same extras the Technicians tab puts on this screen's intent, which
        // TechniciansTabTest checks as "1|2".
        Intent intent = new Intent().putExtra("mechantId", "1").putExtra("uid", "2");
        ServiceTimeActivity activity = Robolectric.buildActivity(ServiceTimeActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.tran_vp);
        // The adapter is set only once the server reply arrives, so it is waited for before
        // anything reads it.
        waitFor(() -> pager.getAdapter() != null);
        // ViewPager creates its pages while measuring, so this exact 1080 by 1800 measure gives
        // the fragments views; without it, getView() in tapSlot would have nothing to search.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        assertEquals(6, pager.getAdapter().getCount());
        return activity;
    }

    private static ServiceTimeFragment day(ServiceTimeActivity activity, int day) {
        // getItem is called with the page index, so day 0 is the first page.
        return (ServiceTimeFragment) ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.tran_vp)).getAdapter()).getItem(day);
    }

    /** The chosen start hours of a day. */
    private static List<String> chosen(ServiceTimeActivity activity, int day) {
        List<String> hours = new ArrayList<>();
        for (TimeBean slot : day(activity, day).getPeizhiList()) {
            // Only slots with the busy flag count as chosen, and they are kept in the fragment's
            // list order.
            if (slot.isBusyFlag()) {
                hours.add(slot.getTime());
            }
        }
        return hours;
    }

    /** Shows the day's page and taps its slot. */
    private static void tapSlot(ServiceTimeActivity activity, int day, int slot) {
        ((ViewPager) activity.findViewById(R.id.tran_vp)).setCurrentItem(day);
        // Child id 0 makes Technicians.tap click the whole row rather than a child view.
        Technicians.tap((RecyclerView) day(activity, day).getView().findViewById(R.id.recyclerview), slot, 0);
    }

    @Test
    public void sameForEveryDayIsSavedAndShownWhenOpenedAgain() {
        ServiceTimeActivity activity = open();
        // The stub data starts day 0 with three hours.
        assertEquals("[10:00, 11:00, 14:00]", chosen(activity, 0).toString());
        tapSlot(activity, 0, 0);
        // In the default shared mode, tapping day 0's 09:00 also changes day 1: the hours [10:00,
        // 11:00, 14:00] become [09:00, 10:00, 11:00, 14:00].
        assertEquals("[09:00, 10:00, 11:00, 14:00]", chosen(activity, 1).toString());
        click(activity.findViewById(R.id.add_tv));
        waitFor(activity::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // One saved entry for each of the six days.
        assertEquals(6, server.state.byId("technicians", "2").getAsJsonArray("customList").size());

        // A fresh screen reads the saved times back from the server, and every day shows the same
        // four hours.
        ServiceTimeActivity again = open();
        for (int day = 0; day < 6; day++) {
            assertEquals("[09:00, 10:00, 11:00, 14:00]", chosen(again, day).toString());
        }
    }

    @Test
    public void perDayModeChangesAndSavesOnlyTheShownDay() {
        ServiceTimeActivity activity = open();
        // This tap is made while still in shared mode, so every day holds four hours before the
        // switch.
        tapSlot(activity, 0, 0);
        // After this click, taps change only the page being shown.
        click(activity.findViewById(R.id.peizhi_lv));
        // Slot 3 adds 12:00 on day 1 alone, while day 0 keeps its four hours.
        tapSlot(activity, 1, 3);
        ((ViewPager) activity.findViewById(R.id.tran_vp)).setCurrentItem(3);
        // Clear empties only the page just shown, which is day 3.
        click(activity.findViewById(R.id.clear_lv));
        assertEquals("[09:00, 10:00, 11:00, 14:00]", chosen(activity, 0).toString());
        assertEquals("[09:00, 10:00, 11:00, 12:00, 14:00]", chosen(activity, 1).toString());
        assertEquals("[]", chosen(activity, 3).toString());
        click(activity.findViewById(R.id.add_tv));
        waitFor(activity::isFinishing);
        String saved = server.state.byId("technicians", "2").get("customList").toString();
        // Five entries for six days: the day that was cleared is left out of the saved list.
        assertEquals(5, server.state.byId("technicians", "2").getAsJsonArray("customList").size());
        assertTrue(saved.contains("{\"weekLabel\":\"周二\",\"startHour\":[\"09:00\",\"10:00\",\"11:00\",\"12:00\",\"14:00\"]}"));
        // No entry carries the cleared day's label; day 1's entry above is labelled "周二", two days
        // before it.
        assertFalse(saved.contains("周四"));
    }
}

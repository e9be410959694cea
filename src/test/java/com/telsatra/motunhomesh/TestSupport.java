package com.telsatra.motunhomesh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.telsatra.motunhomesh.base.BaseApplication;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stub.server.StubServer;

/** What the tests share: the running stand-in, a logged-in user, clicks and waiting. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The stand-in, started once, its state back at the seed. */
    public static StubServer server() {
        StubServer server = StubServer.start();
        server.state.reset();
        return server;
    }

    /** Stores what login stores for a seeded user, as the app would after logging in. */
    public static void login(String token, String merchantId) {
        BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
        BaseApplication.mSharedPrefConfigUtil.putBoolean("LOGINFLAG", true);
        BaseApplication.mSharedPrefConfigUtil.putString("token", token);
        BaseApplication.mSharedPrefConfigUtil.putString("merchantId", merchantId);
        BaseApplication.mSharedPrefConfigUtil.commit();
        BaseApplication.getInstance().initThirdConfig();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap, then the looper run so ButterKnife's debouncer lets the next tap through. */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view, by id, of the window opened last over the activity (a PopupWindow such as DialogPopwindow). */
    public static View lastWindowView(Activity activity, int id) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        List<View> views = windows.getViews();
        return views.get(views.size() - 1).findViewById(id);
    }

    /** The view with this id in a list's row, after laying the list out so the row exists. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }
}

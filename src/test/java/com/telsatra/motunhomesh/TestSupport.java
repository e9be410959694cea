package com.telsatra.motunhomesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telsatra.motunhomesh.base.BaseApplication;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stub.server.State;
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

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The first view of this type in the tree. */
    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen a tap on this view starts, started as the app starts it. */
    public static <T extends Activity> T next(Activity from, int id, Class<T> screen) {
        click(from.findViewById(id));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Chooses the row of the open options picker and confirms. */
    public static void pick(int row) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        list.performItemClick(null, row, row);
        click(find(picker.getWindow().getDecorView(), Button.class));
    }

    /** Passes the open slider puzzle by moving the slider to the gap the stand-in keeps. */
    public static void passPuzzle(StubServer server) {
        SeekBar slider = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SeekBar.class);
        waitFor(slider::isEnabled);
        JsonArray captchas = server.state.table("captchas");
        slider.setProgress(captchas.get(captchas.size() - 1).getAsJsonObject().get("x").getAsInt());
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
    }

    /** The code the stand-in made last for this mobile (it logs it instead of texting it). */
    public static String smsCode(StubServer server, String mobile) {
        List<JsonObject> codes = server.state.rows("smsCodes", row -> mobile.equals(State.text(row, "mobile")));
        return State.text(codes.get(codes.size() - 1), "code");
    }

    /** Test steps, which may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps while the stand-in refuses this route with message, then puts the route back. */
    public static void refusing(StubServer server, String path, String message, Steps steps) throws Exception {
        StubServer.Route route = server.route(path);
        server.route(path, request -> {
            throw new StubServer.Fail(message);
        });
        try {
            steps.run();
        } finally {
            server.route(path, route);
        }
    }

    /** An upward drag at the end of the list: the next page. */
    public static void loadMore(View refresh) {
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            refresh.onTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, step[1], 0));
        }
    }
}

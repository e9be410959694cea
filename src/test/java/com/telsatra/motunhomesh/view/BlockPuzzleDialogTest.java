/*
 * Checks BlockPuzzleDialog against the stub server in two steps. First, releasing the slider 20
 * off the gap must keep the dialog open, report nothing and load a new puzzle. Then, releasing on
 * the new puzzle's x must pass that puzzle's verification text to the listener and close the
 * dialog. Each puzzle is taken as the last row of the server's captchas table.
 */
package com.telsatra.motunhomesh.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.SeekBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.view.yanzhengma.BlockPuzzleDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.State;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BlockPuzzleDialogTest {

    @Test
    public void missLoadsANewPuzzleAndTheGapPasses() {
        StubServer server = TestSupport.server();
        TestSupport.login("token-1", "1");
        // A one-slot array lets the lambda store the result; null means no result yet.
        String[] verification = new String[1];
        BlockPuzzleDialog dialog = new BlockPuzzleDialog(Robolectric.setupActivity(Activity.class));
        dialog.setOnResultsListener(result -> verification[0] = result);
        dialog.show();
        SeekBar seekBar = dialog.findViewById(R.id.puzzle_seek_bar);

        JsonObject first = nextPuzzle(server, seekBar, null);
        int x = first.get("x").getAsInt();
        // Goes 20 left of the gap when x is above 50, else 20 right: x 70 and x 30 both give 50.
        release(seekBar, x > 50 ? x - 20 : x + 20);
        JsonObject second = nextPuzzle(server, seekBar, first);
        assertNull(verification[0]);
        assertTrue(dialog.isShowing());

        release(seekBar, second.get("x").getAsInt());
        TestSupport.waitFor(() -> verification[0] != null);
        assertEquals(State.text(second, "verification"), verification[0]);
        assertFalse(dialog.isShowing());
    }

    /** Waits until the dialog shows a puzzle other than the previous one; returns its server row. */
    private static JsonObject nextPuzzle(StubServer server, SeekBar seekBar, JsonObject previous) {
        // A reference check on the stored row; with previous null this waits until any row exists.
        TestSupport.waitFor(() -> seekBar.isEnabled() && newest(server) != previous);
        return newest(server);
    }

    private static JsonObject newest(StubServer server) {
        synchronized (server.state) {
            JsonArray rows = server.state.table("captchas");
            return rows.size() == 0 ? null : rows.get(rows.size() - 1).getAsJsonObject();
        }
    }

    private static void release(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        // Calls the registered listener's stop-tracking callback through Robolectric's shadow,
        // since setProgress alone does not end a drag.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }
}

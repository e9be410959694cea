/*
 * Tests the services tab and AddProjectActivity against the stub server, logged in as merchant 1.
 * Instead of MainActivity, setUp hosts a CenterFragment in a plain AppCompatActivity and registers
 * Main on the default EventBus, so a saved project reloads the tab. tearDown unregisters it so no
 * stale subscriber stays on the shared bus. The open helper taps a row or the add button and
 * builds the editor it starts, fill enters a complete project, and pick walks through the
 * permission dialog and the image picker. Saved data is checked in the server's projects table and
 * its stored files.
 */
package com.telsatra.motunhomesh.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.bean.eventbus.AddProjectSucessEventBus;
import com.telsatra.motunhomesh.businessmodel.center.AddProjectActivity;
import com.telsatra.motunhomesh.businessmodel.main_fragment.CenterFragment;
import com.telsatra.motunhomesh.img_browse.ImagePagerActivity;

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
import java.io.FileOutputStream;
import java.util.List;

import stub.server.State;
import stub.server.StubServer;

/** The services tab, adding and editing a project with photos, the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    private StubServer server;
    /**
     * A plain activity that hosts only the tab under test.
     */
    private AppCompatActivity host;
    /**
     * The tab's project list, looked up once the fragment is added.
     */
    private RecyclerView list;

    /** What MainActivity does on a saved project: reload the services tab. */
    public static class Main {
        /**
         * Set in setUp before registration. An event arriving before that would hit a null tab.
         */
        CenterFragment tab;

        @Subscribe
        public void onEvent(AddProjectSucessEventBus event) {
            // Only a successful event reloads the tab. A failed one leaves the list as it is.
            if (event.isSucess()) tab.setOnData();
        }
    }

    /**
     * JUnit makes a new test instance, and so a new subscriber, for each test. tearDown must
     * therefore unregister it from the shared default bus.
     */
    private final Main main = new Main();

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login("token-1", "1");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        main.tab = new CenterFragment();
        // commitNow adds the fragment at once, so its view and list exist for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main.tab).commitNow();
        EventBus.getDefault().register(main);
        list = host.findViewById(R.id.recyclerview);
        // Waits for the first answer to lay out rows before any test reads them.
        TestSupport.waitFor(() -> list.getChildCount() > 0);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(main);
    }

    /**
     * The number of merchant 1's projects on the server. Tests use it to show that nothing was
     * added or removed.
     */
    private int projects() {
        return server.state.rows("projects", p -> "1".equals(State.text(p, "merchantId"))).size();
    }

    /**
     * Scrolls first and waits for the holder, since a row that isn't laid out has no holder. The
     * name text carries the shelf state in brackets.
     */
    private String rowName(int position) {
        list.scrollToPosition(position);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name_tv)).getText().toString();
    }

    /**
     * The last PopupWindow the application shadow recorded. The delete confirm and the category
     * picker are both read through it.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a row of the tab or the add button and opens the screen it starts. */
    private AddProjectActivity open(View tapped) {
        // The editor is built from the intent the tap started. It counts as ready once its
        // body-part grid has six cells and its categories have loaded, so fill can open the
        // category popup.
        TestSupport.click(tapped);
        AddProjectActivity screen = Robolectric.buildActivity(AddProjectActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView parts = screen.findViewById(R.id.default_rlv);
        TestSupport.waitFor(() -> parts.getChildCount() == 6 && !categories(screen).isEmpty());
        return screen;
    }

    /** The categories the screen has loaded for its popup (shown as they stand when it opens). */
    private static List<?> categories(AddProjectActivity screen) {
        try {
            // Reads the private dictTypeList field by reflection. A missing field fails the test
            // with an AssertionError.
            java.lang.reflect.Field field = AddProjectActivity.class.getDeclaredField("dictTypeList");
            field.setAccessible(true);
            return (List<?>) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Every field of a new project; category 全身按摩, body part 肩颈. */
    private static void fill(AddProjectActivity a, String name, String price) {
        // The name goes in first. fill("", ...) is how one test leaves the name empty.
        type(a, R.id.name_et, name);
        TestSupport.click(a.findViewById(R.id.project_lv));
        // The category popup's second_rv holds two entries once loaded, and the first is tapped.
        RecyclerView entries = popup().getContentView().findViewById(R.id.second_rv);
        TestSupport.waitFor(() -> entries.getChildCount() == 2);
        TestSupport.click(entries.getChildAt(0));
        type(a, R.id.desc_et, "放松全身");
        // Taps the first cell of the body-part grid.
        TestSupport.click(((RecyclerView) a.findViewById(R.id.default_rlv)).getChildAt(0));
        type(a, R.id.price_et, price);
        // The time field is typed directly, and its value is saved as the project's length.
        type(a, R.id.select_time_tv, "50");
    }

    /** Taps the add tile, lets the permission dialog ask, grants, and answers the picker with image files; the grid keeps at most 5. */
    private static File[] pick(AddProjectActivity a, int count) throws Exception {
        RecyclerView album = a.findViewById(R.id.rv_album);
        int before = album.getAdapter().getItemCount();
        // The last album cell is the add tile.
        TestSupport.click(album.getChildAt(album.getChildCount() - 1));
        // Tapping it must show the permission dialog before any picker starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        Application app = RuntimeEnvironment.getApplication();
        // Grants exactly the permissions asked for. The result array is all zeros, which equals
        // PERMISSION_GRANTED, and it is delivered by hand.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // A condition that is already true makes waitFor idle the main looper once and return.
        TestSupport.waitFor(() -> true);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        File[] files = new File[count];
        ClipData clip = null;
        // Each file is a real 40x30 PNG in the cache directory. All of them go into one ClipData,
        // as a multi-select answer does.
        for (int i = 0; i < count; i++) {
            files[i] = new File(app.getCacheDir(), "picked" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(files[i]));
            if (clip == null) clip = new ClipData("picked", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        // The picker must be an ACTION_GET_CONTENT request started for a result, and the answer
        // goes back to it with RESULT_OK.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, answer);
        // The grid grows by count but stops at 5. For example, with 1 item before and 6 picked, it
        // waits for 5.
        TestSupport.waitFor(() -> album.getAdapter().getItemCount() == Math.min(before + count, 5));
        return files;
    }

    @Test
    public void listsTheShopsProjectsAndDeletesOneAfterTheConfirmBox() {
        // The seed holds four projects for merchant 1.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("肩颈推拿(已上架)", rowName(0));
        assertEquals("艾灸调理(未上架)", rowName(3));
        // A long press on the last row opens a confirm popup. Confirming must remove the row and
        // project 4 on the server.
        assertTrue(list.findViewHolderForAdapterPosition(3).itemView.performLongClick());
        TestSupport.click(popup().getContentView().findViewById(R.id.sure_tv));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertNull(server.state.byId("projects", "4"));
    }

    @Test
    public void addsAProjectWithPhotosAndTheTabShowsIt() throws Exception {
        AddProjectActivity a = open(host.findViewById(R.id.add_tv));
        assertEquals("新增项目", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
        fill(a, "精油开背", "99");
        ((Switch) a.findViewById(R.id.tool_switch)).setChecked(true);
        // Six photos are picked, and the grid keeps five.
        pick(a, 6);
        TestSupport.click(a.findViewById(R.id.add_tv));
        TestSupport.waitFor(a::isFinishing);
        // The tab reloads through Main's EventBus subscriber and shows a fifth row.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("精油开背(已上架)", rowName(4));
        JsonObject saved = server.state.find("projects", "name", "精油开背");
        // Category, category id, price, length and body parts must be stored exactly as fill
        // entered them.
        assertEquals("全身按摩 11 99 50 [\"肩颈\"]", State.text(saved, "category") + " " + State.text(saved, "categoryId")
                + " " + State.text(saved, "price") + " " + State.text(saved, "length") + " " + saved.get("partList"));
        String[] photos = State.text(saved, "photo").split(",");
        // Only five photo paths are saved, and the second must exist in the server's file store.
        assertEquals(5, photos.length);
        assertTrue(server.state.files.containsKey(photos[1]));
    }

    @Test
    public void editsAProjectAndTakesItOffTheShelf() {
        AddProjectActivity a = open(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("编辑项目", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
        assertEquals("肩颈推拿", ((EditText) a.findViewById(R.id.name_et)).getText().toString());
        type(a, R.id.price_et, "138");
        ((Switch) a.findViewById(R.id.tool_switch)).setChecked(false);
        TestSupport.click(a.findViewById(R.id.add_tv));
        TestSupport.waitFor(a::isFinishing);
        TestSupport.waitFor(() -> rowName(0).equals("肩颈推拿(未上架)"));
        JsonObject saved = server.state.byId("projects", "1");
        assertEquals(4, projects());
        // The price changes, while the stored photo and both body parts stay as seeded.
        assertEquals("138 seed/proj1.jpg [\"肩颈\",\"背部\"]", State.text(saved, "price") + " "
                + State.text(saved, "photo") + " " + saved.get("partList"));
    }

    @Test
    public void opensAPhotoFullScreenAndSwipes() {
        // Project 3's album shows three cells, and the viewer's indicator gives two images.
        AddProjectActivity a = open(list.findViewHolderForAdapterPosition(2).itemView);
        RecyclerView album = a.findViewById(R.id.rv_album);
        TestSupport.waitFor(() -> album.getChildCount() == 3);
        // Tapping the second cell must open the viewer on index 1 with the full photo URLs.
        TestSupport.click(album.getChildAt(1));
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), started.getComponent().getClassName());
        Activity viewer = Robolectric.buildActivity(ImagePagerActivity.class, started).setup().get();
        ViewPager pager = viewer.findViewById(R.id.image_vp);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("http://127.0.0.1:8089/seed/proj3b.jpg", started.getStringArrayListExtra("image_urls").get(1));
        // Moving to page 0 updates the indicator to the first of two.
        pager.setCurrentItem(0);
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.indicator_tv)).getText().toString());
    }

    @Test
    public void anEmptyNameOrPriceIsRefusedAndNothingIsSent() {
        AddProjectActivity a = open(host.findViewById(R.id.add_tv));
        // Every field is filled except the name.
        fill(a, "", "99");
        TestSupport.click(a.findViewById(R.id.add_tv));
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        type(a, R.id.name_et, "精油开背");
        type(a, R.id.price_et, "");
        TestSupport.click(a.findViewById(R.id.add_tv));
        assertEquals("请输入项目价格", ShadowToast.getTextOfLatestToast());
        // No dialog was ever shown, so saving stopped before any request, and the project count
        // stays at four.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(a.isFinishing());
        assertEquals(4, projects());
    }

    @Test
    public void anEditWithANewPhotoUploadsItAndKeepsTheStoredOnesFirst() throws Exception {
        AddProjectActivity a = open(list.findViewHolderForAdapterPosition(2).itemView);
        // Adds one new photo to project 3, which already has two stored photos.
        pick(a, 1);
        TestSupport.click(a.findViewById(R.id.add_tv));
        TestSupport.waitFor(a::isFinishing);
        String photo = State.text(server.state.byId("projects", "3"), "photo");
        // The stored photos keep their order first, and the upload is appended with a name made by
        // the server.
        assertTrue(photo, photo.matches("seed/proj3\\.jpg,seed/proj3b\\.jpg,upload/\\w+\\.jpg"));
        assertEquals(4, projects());
    }

    @Test
    public void aRefusedUploadClosesTheLoadingDialogAndSavesNothing() throws Exception {
        AddProjectActivity a = open(host.findViewById(R.id.add_tv));
        fill(a, "精油开背", "99");
        pick(a, 1);
        // With file/upload refused, saving must show one more dialog, which must close again when
        // the refusal arrives.
        TestSupport.refusing(server, "file/upload", "上传失败", () -> {
            int dialogs = ShadowDialog.getShownDialogs().size();
            TestSupport.click(a.findViewById(R.id.add_tv));
            assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
            TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        // The toast carries the refusal message. The editor stays open and no project is saved.
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(4, projects());
    }
}

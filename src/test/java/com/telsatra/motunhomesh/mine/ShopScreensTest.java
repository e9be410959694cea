/*
 * Robolectric tests for the screens reached from the Shop tab: binding an account by merchant
 * number, editing the shop's name, photos and hours, the four-tab preview, the technician invite
 * code and the share link. Every test starts with a fresh StubServer and user "1" logged in. Each
 * test checks the "merchants" and "users" records in server.state to see what the screens sent.
 * settings() builds the settings screen from merchant 1's stored JSON. row() flushes the main
 * looper before reaching into a list. qr() decodes a shown code image with ZXing. merchant() reads
 * one field of merchant 1.
 */
package com.telsatra.motunhomesh.mine;

import static com.telsatra.motunhomesh.TestSupport.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.ShopDetailsBean;
import com.telsatra.motunhomesh.businessmodel.mine.BusinessHoursActivity;
import com.telsatra.motunhomesh.businessmodel.mine.InvitingTechnicianActivity;
import com.telsatra.motunhomesh.businessmodel.mine.QRCodeActivity;
import com.telsatra.motunhomesh.businessmodel.mine.ShopBindActivity;
import com.telsatra.motunhomesh.businessmodel.mine.ShopSettingActivity;
import com.telsatra.motunhomesh.businessmodel.mine.shop_details.ShopDetailsActivity;
import com.telsatra.motunhomesh.businessmodel.mine.shop_details.ShopDetailsAllProjectFragment;
import com.telsatra.motunhomesh.businessmodel.mine.shop_details.ShopDetailsHomeFragment;
import com.telsatra.motunhomesh.businessmodel.mine.shop_details.ShopDetailsTechnicianFragment;
import com.telsatra.motunhomesh.net.UrlAddress;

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
import java.time.Duration;

import stub.server.State;
import stub.server.StubServer;

/** The shop screens the Shop tab opens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login("token-1", "1");
    }

    /** ShopSettingActivity as the Shop tab opens it, with the details the tab loaded. */
    private ShopSettingActivity settings() {
        // Gson maps the stored merchant 1 JSON straight onto the bean, so the screen starts from
        // the seed, for example a logo of "seed/shop1.jpg,seed/shop2.jpg".
        ShopDetailsBean bean = new Gson().fromJson(server.state.byId("merchants", "1"), ShopDetailsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSettingActivity.class).putExtra("shopDetailsBean", bean);
        return Robolectric.buildActivity(ShopSettingActivity.class, intent).setup().get();
    }

    /**
     * Idling the main looper first lets pending adapter updates bind.
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, and the
     * .itemView call would then throw.
     */
    private static View row(Activity activity, int recycler, int position) {
        RecyclerView rv = activity.findViewById(recycler);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text the QR image in the view encodes. */
    private static String qr(ImageView view) throws Exception {
        // The cast expects the ImageView to hold a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies every pixel as an ARGB int, row by row, with the bitmap width as the stride.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white, and MultiFormatReader tries
        // the formats it knows. decode throws when it finds no code, which fails the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private String merchant(String key) {
        return State.text(server.state.byId("merchants", "1"), key);
    }

    @Test
    public void bindsTheAccountToAShopByMerchantNumber() {
        // User 2 is logged in with an empty merchant id, an account not yet bound to any shop.
        TestSupport.login("token-2", "");
        ShopBindActivity activity = Robolectric.buildActivity(ShopBindActivity.class).setup().get();
        // With the field empty, saving only shows a toast and the screen stays open.
        TestSupport.click(activity.findViewById(R.id.save_tv));
        assertEquals("请输入店铺商户号", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_code)).setText(" M10002 ");
        // The padded input must still bind to merchant 2, so surrounding spaces are expected not
        // to matter.
        TestSupport.click(activity.findViewById(R.id.save_tv));
        TestSupport.waitFor(activity::isFinishing);
        // The new id has to land both in local preferences and in the server's user record.
        assertEquals("2", BaseApplication.mSharedPrefConfigUtil.getString("merchantId", ""));
        assertEquals("2", State.text(server.state.byId("users", "2"), "merchantId"));
    }

    @Test
    public void editsAndSavesTheShopWithANewPhoto() throws Exception {
        ShopSettingActivity activity = settings();
        ((EditText) activity.findViewById(R.id.name_et)).setText("悦享养生会所");
        // Granting these up front lets the tap below start the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Positions 0 and 1 hold the two seeded photos; tapping position 2 starts an activity for
        // a result.
        TestSupport.click(row(activity, R.id.rv_album, 2));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Three bytes are enough here: the test checks only that an upload is stored.
            out.write(new byte[]{1, 2, 3});
        }
        // Hands the picked file's Uri back to the screen as if the picker had returned it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        TestSupport.click(activity.findViewById(R.id.right_text));
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("悦享养生会所", merchant("name"));
        // The saved logo becomes three comma-separated keys. The first is the untouched seed photo
        // and the third is the upload, which server.state.files must contain.
        String[] logo = merchant("logo").split(",");
        assertEquals(3, logo.length);
        assertEquals("seed/shop1.jpg", logo[0]);
        assertTrue(server.state.files.containsKey(logo[2]));
    }

    @Test
    public void setsBusinessHoursAndWeekdaysShownByTheSettings() {
        ShopSettingActivity settings = settings();
        View hoursRow = settings.findViewById(R.id.business_hours_rl);
        // The row opens the hours screen once the weekday dictionary has arrived.
        TestSupport.waitFor(() -> {
            TestSupport.click(hoursRow);
            // peekNextStartedActivity leaves the intent queued, so the next line can still take
            // it.
            return shadowOf(settings).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(BusinessHoursActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent the settings screen started, so the hours screen receives the same
        // extras; its start time reads "09:00" from the seed.
        BusinessHoursActivity hours = Robolectric.buildActivity(BusinessHoursActivity.class, intent).setup().get();
        assertEquals("09:00", ((TextView) hours.findViewById(R.id.start_time_tv)).getText().toString());

        TestSupport.click(hours.findViewById(R.id.start_time_tv));
        // The picks at 20 and 44 are what produce 10:00 and 22:00 in the assertions below.
        pick(20);
        TestSupport.click(hours.findViewById(R.id.end_time_tv));
        pick(44);
        // Tapping rows 0 and 6 toggles those two days. The expected result is the six days from 周二
        // through 周日.
        TestSupport.click(row(hours, R.id.recyclerview, 0));
        TestSupport.click(row(hours, R.id.recyclerview, 6));
        TestSupport.click(hours.findViewById(R.id.right_text));
        TestSupport.waitFor(hours::isFinishing);

        assertEquals("10:00-22:00", ((TextView) settings.findViewById(R.id.time_tv)).getText().toString());
        // Each day name is followed by a space, including the last one.
        assertEquals("周二 周三 周四 周五 周六 周日 ", ((TextView) settings.findViewById(R.id.week_tv)).getText().toString());
        assertEquals("10:00", merchant("startTime"));
        assertEquals("22:00", merchant("endTime"));
        assertEquals(6, server.state.byId("merchants", "1").getAsJsonArray("weekdayList").size());
    }

    @Test
    public void previewsTheShopInFourTabs() {
        ShopDetailsActivity activity;
        // Routes run under the state's lock: the answer waits until the pages are laid out, as on a device.
        synchronized (server.state) {
            activity = Robolectric.buildActivity(ShopDetailsActivity.class).setup().get();
            // One second of looper time lets the ViewPager create all four fragments, and the
            // count is checked while the lock still holds the server's answers back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
        }
        TextView name = activity.findViewById(R.id.shop_name_tv);
        TestSupport.waitFor(() -> "悦享养生馆".equals(name.getText().toString()));
        assertEquals("(09:00-21:00)", ((TextView) activity.findViewById(R.id.shop_time_tv)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.tran_vp);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("关于店铺", pager.getAdapter().getPageTitle(3));

        View home = null;
        RecyclerView technicians = null;
        RecyclerView projects = null;
        // Picks out each page's view by fragment type. A type that is missing leaves its variable
        // null, and the waits below would then throw.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopDetailsHomeFragment) {
                home = f.getView();
            } else if (f instanceof ShopDetailsTechnicianFragment) {
                technicians = f.getView().findViewById(R.id.recyclerview);
            } else if (f instanceof ShopDetailsAllProjectFragment) {
                projects = f.getView().findViewById(R.id.project_rlv);
            }
        }
        // Copied into locals that are never reassigned, because the lambda below cannot capture
        // the reassigned loop variables.
        RecyclerView techniciansShown = technicians;
        RecyclerView projectsShown = projects;
        // Waits on the technician and project tabs. The home page is then expected to show the
        // same 5 technicians and 4 projects.
        TestSupport.waitFor(() -> techniciansShown.getAdapter().getItemCount() == 5 && projectsShown.getAdapter().getItemCount() == 4);
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.project_rlv)).getAdapter().getItemCount());
        assertEquals("020-88886666", ((TextView) activity.findViewById(R.id.phone_tv)).getText().toString());

        // The home page's select_all_tv moves the pager to page index 1.
        TestSupport.click(home.findViewById(R.id.select_all_tv));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void invitesATechnicianByCodeAndQrImage() throws Exception {
        InvitingTechnicianActivity activity = Robolectric.buildActivity(InvitingTechnicianActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.code_tv);
        TestSupport.waitFor(() -> code.getText().length() > 0);
        assertEquals("INV10001", code.getText().toString());
        // The code image must decode to the same text the screen shows.
        assertEquals("INV10001", qr(activity.findViewById(R.id.iv_scanner)));

        TestSupport.click(activity.findViewById(R.id.copy_tv));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INV10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TestSupport.click(activity.findViewById(R.id.save_album_tv));
        // The save first shows a dialog and asks for permissions.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The test grants the permissions that were asked for and calls the callback itself. 0 is
        // PackageManager.PERMISSION_GRANTED for each of the two entries.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheShopLinkAsAQrCode() throws Exception {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        TextView link = activity.findViewById(R.id.link_tv);
        TestSupport.waitFor(() -> link.getText().length() > 0);
        // The link is UrlAddress.HOST plus "share?merchantNo=" and merchant 1's number, M10001.
        assertEquals(UrlAddress.HOST + "share?merchantNo=M10001", link.getText().toString());
        assertEquals(link.getText().toString(), qr(activity.findViewById(R.id.iv_scanner)));
    }

    @Test
    public void aShopWithoutPhotosIsNotSaved() {
        ShopSettingActivity activity = settings();
        TestSupport.click(row(activity, R.id.rv_album, 0).findViewById(R.id.delete_img));
        // After the first delete, the second seeded photo moves up to position 0, so deleting at 0
        // twice removes both; row() idles between the taps.
        TestSupport.click(row(activity, R.id.rv_album, 0).findViewById(R.id.delete_img));
        TestSupport.click(activity.findViewById(R.id.right_text));
        // The refusal is expected after one idle, with no server answer to wait for, and the
        // stored logo keeps both seeded photos.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请上传店铺图片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("seed/shop1.jpg,seed/shop2.jpg", merchant("logo"));
    }

    @Test
    public void aFailedSaveShowsWhyAndKeepsTheScreenOpen() {
        ShopSettingActivity activity = settings();
        // With merchant 1 removed from the server, the save is refused with "店铺不存在"; the screen
        // shows that text and stays open.
        server.state.remove("merchants", server.state.byId("merchants", "1"));
        TestSupport.click(activity.findViewById(R.id.right_text));
        TestSupport.waitFor(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}

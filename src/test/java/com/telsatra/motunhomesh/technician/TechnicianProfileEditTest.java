/*
 * Covers the rows of EditTechnicianInfoActivity against the stub server. Each test opens the
 * profile with technician "1" as a bean, taps a row and checks which screen it started, then
 * builds that screen from the same intent. The test edits on the child screen and waits for it to
 * finish. It then reads the stored field from the stub server and waits for the profile's own text
 * to change, without passing the child's result back to it. Some tests change the stub record
 * before opening, to reach the under-review, missing-certificate, refused-upload and unverified
 * cases.
 */
package com.telsatra.motunhomesh.technician;

import static com.telsatra.motunhomesh.TestSupport.click;
import static com.telsatra.motunhomesh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.businessmodel.technician.EditTechnicianInfoActivity;
import com.telsatra.motunhomesh.businessmodel.technician.JianKangRenzhengActivity;
import com.telsatra.motunhomesh.businessmodel.technician.MyAlbumActivity;
import com.telsatra.motunhomesh.businessmodel.technician.MyBiaoQianActivity;
import com.telsatra.motunhomesh.businessmodel.technician.RealNameAvatarActivity;
import com.telsatra.motunhomesh.businessmodel.technician.SelfInfoActivity;
import com.telsatra.motunhomesh.businessmodel.technician.SetNikeActivity;
import com.telsatra.motunhomesh.businessmodel.technician.ZiZhiRenzhengActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** A technician's profile rows, each opened from EditTechnicianInfoActivity, which reloads after. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianProfileEditTest {
    private StubServer server;
    private EditTechnicianInfoActivity profile;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login("token-1", "1");
    }

    private void openProfile() {
        // The bean is built from the stub record with Gson, matching the shape the app receives.
        Intent intent = new Intent().putExtra("technicianBean", Technicians.bean(server, "1"));
        profile = Robolectric.buildActivity(EditTechnicianInfoActivity.class, intent).setup().get();
    }

    /** Taps the profile row and starts the screen it opens. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        click(profile.findViewById(row));
        Intent intent = shadowOf(profile).getNextStartedActivity();
        // The row's started intent is checked for its target before being reused to build that
        // screen, so the screen sees the row's extras.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void profileShows(int id, String text) {
        // The profile updates after a server round trip, so its text is polled until it matches.
        waitFor(() -> text.equals(text(profile, id)));
    }

    @Test
    public void changesTheNicknameButNotToAnEmptyOne() {
        openProfile();
        SetNikeActivity nike = open(R.id.nike_lv, SetNikeActivity.class);
        EditText name = nike.findViewById(R.id.nike_et);
        // The field starts filled with the stored nickname.
        assertEquals("小丽", name.getText().toString());
        name.setText("");
        click(nike.findViewById(R.id.sure_btn));
        // The empty name is refused with a toast and no wait, and the same screen then accepts a
        // non-empty name.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        name.setText("丽丽");
        click(nike.findViewById(R.id.sure_btn));
        waitFor(nike::isFinishing);
        assertEquals("丽丽", Technicians.field(server, "1", "nickname"));
        profileShows(R.id.nike_name_tv, "丽丽");
    }

    @Test
    public void editsTheIntroductionUpToFiftyCharacters() {
        openProfile();
        SelfInfoActivity info = open(R.id.info_lv, SelfInfoActivity.class);
        EditText content = info.findViewById(R.id.content_et);
        // new char[50] holds fifty '\0' characters, and replace turns each one into '好', giving a
        // string exactly at the limit.
        content.setText(new String(new char[50]).replace('\0', '好'));
        content.setSelection(50);
        // With the cursor at the end, inserting a 51st character is rejected by the field, which
        // shows the limit toast and keeps the length at 50.
        content.getText().insert(50, "多");
        assertEquals("最多可输入50个汉字", ShadowToast.getTextOfLatestToast());
        assertEquals(50, content.length());
        click(info.findViewById(R.id.sub_btn));
        waitFor(info::isFinishing);
        // The result intent's "content" extra carries the same text the field shows.
        assertEquals(content.getText().toString(), shadowOf(info).getResultIntent().getStringExtra("content"));
        assertEquals(50, Technicians.field(server, "1", "introduction").length());
        profileShows(R.id.info_tv, content.getText().toString());
    }

    @Test
    public void editsTheAlbumWhichThenWaitsForReview() throws Exception {
        openProfile();
        MyAlbumActivity album = open(R.id.album_lv, MyAlbumActivity.class);
        RecyclerView photos = album.findViewById(R.id.recyclerview);
        assertEquals(3, photos.getAdapter().getItemCount());
        // Deleting row 0 and then tapping row 1 asks for permissions and opens the picker. The
        // picked photo brings the count back to 3.
        Technicians.tap(photos, 0, R.id.delete_img);
        Technicians.tap(photos, 1, 0);
        Technicians.allow(album);
        Technicians.pick(album, Technicians.photo());
        assertEquals(3, photos.getAdapter().getItemCount());
        click(album.findViewById(R.id.sub_btn));
        waitFor(album::isFinishing);
        String saved = server.state.byId("technicians", "1").get("albumList").toString();
        // The upload name has a varying run of digits before "_file1.jpg", so a regex is used. The
        // list must hold the remaining seed photo first and the upload second.
        assertTrue(saved.matches("\\[\"seed/album1_2.jpg\",\"upload/\\d+_file1.jpg\"]"));
        profileShows(R.id.album_tv, "正在审核中");
    }

    @Test
    public void anAlbumUnderReviewCantBeChanged() {
        // An albumStatus of 0 puts the album under review before the profile opens.
        server.state.byId("technicians", "1").addProperty("albumStatus", 0);
        openProfile();
        MyAlbumActivity album = open(R.id.album_lv, MyAlbumActivity.class);
        RecyclerView photos = album.findViewById(R.id.recyclerview);
        Technicians.tap(photos, 0, R.id.delete_img);
        assertEquals("正在审核中", ShadowToast.getTextOfLatestToast());
        // Resetting the toast between steps ensures each assertion sees the toast of its own tap,
        // not an earlier one.
        ShadowToast.reset();
        Technicians.tap(photos, 2, 0);
        assertEquals("正在审核中", ShadowToast.getTextOfLatestToast());
        assertEquals(3, photos.getAdapter().getItemCount());
        // Neither tap changed the list or started the picker.
        assertNull(shadowOf(album).getNextStartedActivity());
        ShadowToast.reset();
        click(album.findViewById(R.id.sub_btn));
        // The submit refusal is waited for rather than asserted at once, and the screen must still
        // be open afterwards.
        waitFor(() -> "正在审核中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(album.isFinishing());
    }

    @Test
    public void setsUpToThreeTags() {
        openProfile();
        MyBiaoQianActivity tags = open(R.id.my_biaoqian_lv, MyBiaoQianActivity.class);
        RecyclerView list = tags.findViewById(R.id.recyclerview);
        // The six tags arrive from the server, so the count is waited on.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // Tapping row 3 while three tags are already chosen is refused with the limit toast.
        Technicians.tap(list, 3, 0);
        assertEquals("最多只能选择3个标签", ShadowToast.getTextOfLatestToast());
        // Unchecking row 0 frees a place, so the second tap on row 3 is accepted.
        Technicians.tap(list, 0, 0);
        Technicians.tap(list, 3, 0);
        click(tags.findViewById(R.id.sub_btn));
        waitFor(tags::isFinishing);
        // The chosen tags are joined with commas, and the same string is stored on the server.
        assertEquals("准时守约,服务热情,力度适中", shadowOf(tags).getResultIntent().getStringExtra("bianqian"));
        assertEquals("准时守约,服务热情,力度适中", Technicians.field(server, "1", "tag"));
        // The profile's third tag label shows the last tag in that string.
        profileShows(R.id.bianqian_con_tv3, "力度适中");
    }

    @Test
    public void uploadsAHealthCertificate() throws Exception {
        // An empty healthCard starts this test with no health certificate.
        server.state.byId("technicians", "1").addProperty("healthCard", "");
        openProfile();
        JianKangRenzhengActivity health = open(R.id.jiankang_renzheng_lv, JianKangRenzhengActivity.class);
        // Tapping the image brings up the permission dialog that Technicians.allow expects to be
        // showing.
        click(health.findViewById(R.id.upload_img));
        Technicians.allow(health);
        Technicians.pick(health, Technicians.photo());
        click(health.findViewById(R.id.upload_tv));
        waitFor(health::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Only the prefix is checked, because the stored path of an upload varies by run.
        assertTrue(Technicians.field(server, "1", "healthCard").startsWith("upload/"));
        profileShows(R.id.jiankang_renzheng_tv, "审核中");
    }

    @Test
    public void uploadsAQualificationCertificateInPlaceOfTheOldOne() throws Exception {
        openProfile();
        ZiZhiRenzhengActivity qualification = open(R.id.zizhi_renzheng_lv, ZiZhiRenzhengActivity.class);
        assertEquals("资质认证", text(qualification, R.id.title_text));
        // With a certificate already stored, the button offers a re-upload.
        assertEquals("重新上传", text(qualification, R.id.upload_tv));
        click(qualification.findViewById(R.id.upload_tv));
        Technicians.allow(qualification);
        Technicians.pick(qualification, Technicians.photo());
        // Unlike the health screen, picking the photo alone finishes this screen, with no separate
        // submit click.
        waitFor(qualification::isFinishing);
        assertTrue(Technicians.field(server, "1", "workingCard").startsWith("upload/"));
        profileShows(R.id.zizhi_renzheng_tv, "审核中");
    }

    @Test
    public void aRefusedUploadKeepsTheScreenAndTheOldCertificate() throws Exception {
        openProfile();
        JianKangRenzhengActivity health = open(R.id.jiankang_renzheng_lv, JianKangRenzhengActivity.class);
        click(health.findViewById(R.id.upload_tv));
        Technicians.allow(health);
        // The pick and the wait for the failure toast run inside the block given to refusing, so
        // the upload is made while "file/upload" is refused.
        TestSupport.refusing(server, "file/upload", "上传失败", () -> {
            Technicians.pick(health, Technicians.photo());
            waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        });
        // After the failure the latest dialog is no longer showing and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(health.isFinishing());
        // The stored certificate is still the seed path.
        assertEquals("seed/health1.jpg", Technicians.field(server, "1", "healthCard"));
    }

    @Test
    public void showsTheAvatarAndIdCardImages() {
        // A workingCardStatus of 0 is what makes the qualification row show "未认证" below.
        server.state.byId("technicians", "1").addProperty("workingCardStatus", 0);
        openProfile();
        assertEquals("已认证", text(profile, R.id.shiming_renzheng_tv));
        assertEquals("未认证", text(profile, R.id.zizhi_renzheng_tv));
        // The avatar row and the real-name row open the same activity, told apart by title and by
        // the image paths in the extras.
        RealNameAvatarActivity avatar = open(R.id.rl_touxiang_renzheng, RealNameAvatarActivity.class);
        assertEquals("头像认证", text(avatar, R.id.title_text));
        assertEquals("seed/photo1.jpg", avatar.getIntent().getStringExtra("touxiangPath"));
        RealNameAvatarActivity idCard = open(R.id.rl_shiming_renzheng, RealNameAvatarActivity.class);
        assertEquals("实名认证", text(idCard, R.id.title_text));
        assertEquals("seed/idcard1_2.jpg", idCard.getIntent().getStringExtra("idcardPath2"));
    }
}

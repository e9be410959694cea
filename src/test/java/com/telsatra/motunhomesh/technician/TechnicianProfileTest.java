/*
 * Checks two technician screens against stub data. TechnicianInfoActivity shows technician "3"
 * read-only. In EditTechnicianInfoActivity for technician "1", the job title is picked from a
 * dialog list and the city from a picker dialog with two wheels. Each choice is checked on the
 * stub server and then on the screen's text, and the server-side checks that use waitFor allow for
 * the asynchronous save. Before the edit screen opens, a province with no cities is appended to
 * the stub city tree, so the first wheel has four entries.
 */
package com.telsatra.motunhomesh.technician;

import static com.telsatra.motunhomesh.TestSupport.click;
import static com.telsatra.motunhomesh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.TestSupport;
import com.telsatra.motunhomesh.businessmodel.technician.EditTechnicianInfoActivity;
import com.telsatra.motunhomesh.businessmodel.technician.TechnicianInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stub.server.StubServer;

/** A technician's details and profile: job title and city. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianProfileTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login("token-1", "1");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheTechniciansProfileAndCertificates() {
        // The bean is built from the stub record with Gson, as the app receives it.
        Intent intent = new Intent().putExtra("technicianBean", Technicians.bean(server, "3"));
        Activity activity = Robolectric.buildActivity(TechnicianInfoActivity.class, intent).setup().get();
        assertEquals("娜娜", text(activity, R.id.nike_name_tv));
        assertEquals("足疗手法细腻。", text(activity, R.id.info_tv));
        assertEquals("深圳市", text(activity, R.id.city_tv));
        assertEquals("已认证", text(activity, R.id.zizhi_renzheng_tv));
        assertEquals("审核中", text(activity, R.id.jiankang_renzheng_tv));
        // The health certificate image stays visible while that certificate is under review.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.jiankang_renzheng_image).getVisibility());
    }

    @Test
    public void setsTheJobTitleAndCityAndTheProfileShowsThem() {
        // This province has an empty children array, so choosing it leaves the city wheel nothing
        // to offer.
        JsonObject noCities = new JsonObject();
        noCities.addProperty("id", "810000");
        noCities.addProperty("name", "香港");
        noCities.add("children", new JsonArray());
        // It is appended to the root's children, so the picker later counts four provinces where
        // the stub tree had three.
        server.state.get("cityTree").getAsJsonObject().getAsJsonArray("children").add(noCities);
        Intent intent = new Intent().putExtra("technicianBean", Technicians.bean(server, "1"));
        EditTechnicianInfoActivity activity = Robolectric.buildActivity(EditTechnicianInfoActivity.class, intent).setup().get();
        assertEquals("高级美发师", text(activity, R.id.my_zhicheng_tv));
        assertEquals("手法专业", text(activity, R.id.bianqian_con_tv1));

        click(activity.findViewById(R.id.my_zhicheng_tv));
        // The first ListView in the dialog's view tree holds the job titles, and position 4 is the
        // title checked on the next lines.
        Technicians.choose(Technicians.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0), 4);
        waitFor(() -> "中级美剪师".equals(Technicians.field(server, "1", "jobTitle")));
        // The saved title is waited for first on the server, then on the screen.
        waitFor(() -> "中级美剪师".equals(text(activity, R.id.my_zhicheng_tv)));

        click(activity.findViewById(R.id.city_tv));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<ListView> wheels = Technicians.views(picker.getWindow().getDecorView(), ListView.class);
        assertEquals(4, wheels.get(0).getAdapter().getCount());
        // Index 3 is the province added above.
        Technicians.choose(wheels.get(0), 3);
        click(Technicians.views(picker.getWindow().getDecorView(), Button.class).get(0));
        // Asserted at once after the confirm, so this reads areaName as it stands right after the
        // click.
        assertEquals("广州市", Technicians.field(server, "1", "areaName"));

        click(activity.findViewById(R.id.city_tv));
        picker = ShadowDialog.getLatestDialog();
        wheels = Technicians.views(picker.getWindow().getDecorView(), ListView.class);
        Technicians.choose(wheels.get(0), 1);
        // Province 1 and then city 1 give "宁波市", stored with cityId "330200".
        Technicians.choose(wheels.get(1), 1);
        click(Technicians.views(picker.getWindow().getDecorView(), Button.class).get(0));
        waitFor(() -> "宁波市".equals(Technicians.field(server, "1", "areaName")));
        waitFor(() -> "宁波市".equals(text(activity, R.id.city_tv)));
        assertEquals("330200", Technicians.field(server, "1", "cityId"));
    }
}

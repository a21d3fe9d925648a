/*
 * Seeds a coach certification, fifteen venues and three coach-to-venue links, two of them
 * belonging to the logged-in user. The tests then drive the coach's profile, its edit screen and
 * the add-venue screen against the test server. The first test walks from the coach page to the
 * profile, checks the certification fields and the user's two venues, resends the profile and
 * applies to a venue. The second resends a profile built by hand and checks the codes sent. The
 * third points the app at a closed server. The server and its logged records are shared by all
 * three tests.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.http.entity.CoachAuthenticationInfo;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The coach's own profile, from its page's 认证资料, with the venues it coaches at, handed on to its edit screen; a venue added to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoachInfoActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        server.seed("{\"identify\":[{\"id\":\"7\",\"name\":\"Li Na\",\"idCard\":\"110101199001011234\","
                + "\"education\":2,\"speciality\":1,\"qualifications\":\"ITF level 2\","
                + "\"photo\":\"http://127.0.0.1/p.png\",\"coachImg\":\"http://127.0.0.1/c.png\",\"enabled\":1}]}");
        // Each venue is seeded in its own call, with ids running from v1 to v15; the last
        // assertion expects the first search row to be v1.
        for (int i = 1; i <= 15; i++) {
            server.seed("{\"venues\":[{\"id\":\"v" + i + "\",\"name\":\"Lake Court " + i + "\",\"address\":\"" + i + " Lake Road\"}]}");
        }
        // I coach at Lake Courts 3 and 5.
        String me = server.records("user").get(0).get("id").getAsString();
        // The third link belongs to another user, so the profile must list only two venues.
        server.seed("{\"venues-coach\":[{\"id\":\"c3\",\"userId\":\"" + me + "\",\"venuesId\":\"v3\"},"
                + "{\"id\":\"c5\",\"userId\":\"" + me + "\",\"venuesId\":\"v5\"},{\"id\":\"c6\",\"userId\":\"u8\",\"venuesId\":\"v6\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheCoachCertificationAndHandsItToTheEditScreen() {
        logIn();
        // The coach's own page, as the workbench's photo opens it.
        CoachUserHostActivity page = launch(CoachUserHostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoachUserHostActivity.class).putExtra("type", "mine"));
        JobSupport.fingerTap(page.findViewById(R.id.tvSubTitle));
        CoachInfoActivity screen = follow(page, CoachInfoActivity.class);
        TextView name = screen.findViewById(R.id.tvRelName);
        // The profile loads asynchronously; the name field filling in shows that the certification
        // has arrived.
        await("coach certification", () -> "Li Na".contentEquals(name.getText()));
        RecyclerView mine = screen.findViewById(R.id.rv_coachList);
        await("my venues", () -> mine.getAdapter().getItemCount() == 2);
        // Each row reads address before name, and only the user's own links (v3 and v5) appear.
        assertEquals("[[3 Lake Road, Lake Court 3], [5 Lake Road, Lake Court 5]]", MainTabs.rows(mine).toString());
        assertEquals("110101199001011234", ((TextView) screen.findViewById(R.id.tvCardId)).getText().toString());
        // The seeded education code 2 is shown as 本科 and speciality code 1 as 网球专业; the second
        // test checks that these labels go back to the server as the same codes.
        assertEquals("本科", ((TextView) screen.findViewById(R.id.tvEducation)).getText().toString());
        assertEquals("ITF level 2", ((TextView) screen.findViewById(R.id.tvQualifications)).getText().toString());
        assertEquals("网球专业", ((TextView) screen.findViewById(R.id.tvLeans)).getText().toString());

        screen.findViewById(R.id.tvSubTitle).performClick();
        CoachInfoEditActivity edit = follow(screen, CoachInfoEditActivity.class);
        CoachAuthenticationInfo handed = (CoachAuthenticationInfo) edit.getIntent().getExtras().getSerializable("data");
        assertEquals("Li Na", handed.getName());

        // The unchanged profile is sent again for review; the screen closes on the server's yes.
        edit.findViewById(R.id.btCommit).performClick();
        await("certification sent", edit::isFinishing);
        // The resent profile is logged under identify-log with its qualifications unchanged.
        assertEquals("ITF level 2", server.records("identify-log").get(0).get("qualifications").getAsString());

        // A venue to teach at, picked from the 15 a search finds; on a small phone 确认添加 stays under the list.
        JobSupport.fingerTap(screen.findViewById(R.id.tv_add));
        CoachAddVenueActivity add = follow(screen, CoachAddVenueActivity.class);
        ((EditText) add.findViewById(R.id.etSearch)).setText("Lake Court");
        JobSupport.fingerTap(add.findViewById(R.id.tvCancle));
        RecyclerView found = add.findViewById(R.id.rcList);
        // Waiting for a child view as well as the count makes sure getChildAt(0) below returns a
        // real row; all fifteen venues match the search text.
        await("15 venues", () -> found.getAdapter().getItemCount() == 15 && found.getChildCount() > 0);
        JobSupport.fingerTap(found.getChildAt(0));
        JobSupport.fingerTap(add.findViewById(R.id.btAdd));
        await("applied", add::isFinishing);
        assertEquals("v1", server.records("user-apply").get(0).getAsJsonObject("venues").get("id").getAsString());
    }

    /** An unchanged education and speciality are sent again as the server's codes (2, 1), not as their labels. */
    @Test
    public void resendsEducationAndSpecialityAsCodes() {
        logIn();
        CoachAuthenticationInfo info = new CoachAuthenticationInfo();
        info.setName("Li Na");
        info.setIdCard("110101199001011234");
        info.setEducation(2);
        info.setSpeciality(1);
        info.setQualifications("ITF level 2");
        info.setPhoto("http://127.0.0.1/p.png");
        info.setCoachImg("http://127.0.0.1/c.png");
        CoachInfoEditActivity edit = launch(CoachInfoEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoachInfoEditActivity.class).putExtra("data", info));
        edit.findViewById(R.id.btCommit).performClick();
        await("certification sent", edit::isFinishing);
        // The last logged entry is read because the first test may also have written to
        // identify-log on the shared server.
        java.util.List<com.google.gson.JsonObject> sent = server.records("identify-log");
        assertEquals("2", sent.get(sent.size() - 1).get("education").getAsString());
        assertEquals("1", sent.get(sent.size() - 1).get("speciality").getAsString());
    }

    /** With no network, a venue search leaves the add screen up, its list cleared and 申请入驻 offered. */
    @Test
    public void aFailedVenueSearchOffersToApply() {
        // A server started on a free port and closed at once leaves a base URL where no connection
        // can succeed.
        StandInServer gone = StandInServer.start(0);
        gone.close();
        TennisApplication.SERVER_BASEURL = gone.baseUrl();
        // The network component is rebuilt after the base URL is replaced, so that the screen
        // below uses the closed server.
        TennisApplication.getInstance().setNetComponent();
        CoachAddVenueActivity add = launch(CoachAddVenueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoachAddVenueActivity.class));
        ((EditText) add.findViewById(R.id.etSearch)).setText("Lake Court");
        JobSupport.fingerTap(add.findViewById(R.id.tvCancle));
        // The failed search hides the list panel llList, and the apply panel rlShenQing is shown
        // in its place.
        await("the apply panel", () -> add.findViewById(R.id.llList).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, add.findViewById(R.id.rlShenQing).getVisibility());
    }
}

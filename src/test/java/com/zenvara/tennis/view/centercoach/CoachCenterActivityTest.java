package com.zenvara.tennis.view.centercoach;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * VG7: the coach centre (nothing in the app starts it, so the test does) shows the coach's
 * counts; its venues list the venues the coach teaches at, and signing in at one reaches the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachCenterActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // The venues I teach at (kept by the server once my applications are taken) and my tasks to confirm.
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"},{\"id\":\"v2\",\"name\":\"Hill Tennis Club\"}],"
                + "\"venues-coach\":[{\"id\":\"vc1\",\"userId\":\"" + me + "\",\"venuesId\":\"v1\",\"img\":\"\"},"
                + "{\"id\":\"vc2\",\"userId\":\"" + me + "\",\"venuesId\":\"v2\",\"img\":\"\"}],\"course-coach\":["
                + "{\"userId\":\"" + me + "\",\"type\":1},{\"userId\":\"" + me + "\",\"type\":1},{\"userId\":\"" + me + "\",\"type\":1}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsCountsVenuesAndSignsIn() {
        JobSupport.logIn();
        CoachCenterActivity centre = launch(CoachCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoachCenterActivity.class));
        TextView tasks = centre.findViewById(R.id.taskDot);
        await("centre counts", () -> "3".equals(tasks.getText().toString()));
        assertEquals("2", ((TextView) centre.findViewById(R.id.venuesDot)).getText().toString());

        centre.findViewById(R.id.venues).performClick();
        JobSupport.idleFor(10);
        TeachingVenuesActivity venues = follow(centre, TeachingVenuesActivity.class);
        ListView list = venues.findViewById(R.id.list);
        await("my venues", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        assertTrue(shown.toString(), shown.contains("Riverside Courts") && shown.contains("Hill Tennis Club"));

        android.view.View second = list.getAdapter().getView(1, null, list);
        JobSupport.idleFor(10); // a row's Rx click listener is set through the main looper
        second.findViewById(R.id.sign).performClick();
        JobSupport.idleFor(10);
        await("signed in", () -> "签到成功".equals(toast()));
        assertEquals("v2", server.records("sign-in").get(0).get("venuesId").getAsString());

        // The partnership entry opens the venue partnership form; it asks for a name first.
        venues.findViewById(R.id.pattern).performClick();
        JobSupport.idleFor(10);
        PartnershipActivity partnership = follow(venues, PartnershipActivity.class);
        partnership.findViewById(R.id.tvSubMit).performClick();
        assertEquals("请输入姓名", toast());
    }
}

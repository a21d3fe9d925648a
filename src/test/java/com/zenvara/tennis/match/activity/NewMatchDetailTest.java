/*
 * Drives the NewMatchDetail screen against a server seeded once for the class with two matches:
 * match 82, which the logged-in test user organises (status 1, teamNum 2), and match 83. The
 * single test logs in and launches the screen on match 82. It waits for the match to load and
 * checks the fields shown. It then confirms the finish dialog and waits until the server has
 * counted one finish call and a second view call.
 */
package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The old copy of the match page (nothing starts it; started with the "MatchId" it
 * reads) shows a running match I organise, and "结束比赛" ends it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMatchDetailTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The userId is read from the server's first user record, so match 82 belongs to the user
        // JobSupport.logIn signs in as; the city, ball and venues ids inside each match point at
        // records seeded in the same call.
        server.seed("{\"competition\":[{\"id\":\"82\",\"name\":\"Club Doubles\",\"status\":1,\"teamNum\":2,"
                + "\"isChild\":0,\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\",\"max\":16,\"price\":30,\"organizer\":\"Club\",\"address\":\"Court 2\","
                + "\"startTime\":\"2026-05-01 09:00\",\"endTime\":\"2026-04-30 18:00:00\",\"city\":{\"id\":\"c1\"},\"ball\":{\"id\":\"1\"},\"venues\":{\"id\":\"5\"}},"
                + "{\"id\":\"83\",\"name\":\"Other Cup\",\"status\":0,\"city\":{\"id\":\"c2\"},\"ball\":{\"id\":\"1\"}}],"
                + "\"city\":[{\"id\":\"c1\",\"shortName\":\"SZ\"},{\"id\":\"c2\",\"shortName\":\"GZ\"}],\"ball\":[{\"id\":\"1\",\"name\":\"网球\"}],\"venues\":[{\"id\":\"5\"}]}");
    }

    @AfterClass
    public static void stop() {
        // Runs once after every test in the class, so the seeded records and call counts are
        // shared by all of them.
        server.close();
    }

    @Test
    public void organiserEndsTheRunningMatch() {
        JobSupport.logIn();
        NewMatchDetail detail = launch(NewMatchDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMatchDetail.class).putExtra("MatchId", "82"));
        TextView finish = detail.findViewById(R.id.tv_finish);
        // Both conditions are polled because the assertions below need the loaded match, not just
        // a visible button.
        await("the match", () -> finish.getVisibility() == View.VISIBLE && finish.getText().length() > 0);
        assertEquals("结束比赛", finish.getText().toString());
        // Checked against the seeded match, whose teamNum is 2.
        assertEquals("双打", ((TextView) detail.findViewById(R.id.tv_matchItems)).getText().toString());
        assertEquals("Court 2", ((TextView) detail.findViewById(R.id.tv_matchLocation)).getText().toString());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Club Doubles"));

        finish.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.dialog_commit).performClick();
        // A view count of 2 means the match was fetched once on opening and once more after the
        // finish call.
        await("ended", () -> server.calls("competition!finish") == 1 && server.calls("competition!view") == 2);
    }
}

/*
 * Launches the coach teaching centre for venue 9 and waits for its two seeded videos and two
 * seeded plans. It then binds the plan rows by hand and checks that tapping the first plan opens a
 * web page carrying the caller's token, that plan's id and the venue id.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coach teaching centre's videos and plans (not reached: started by Intent). */
@RunWith(RobolectricTestRunner.class)
public class TeachingPlanCenterActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // Plans 31 and 32 and videos 41 and 42 feed the two pages. Plan 31 is the one tapped
        // later.
        server.seed("{\"pony-teach-center\":[{\"id\":\"31\",\"name\":\"Forehand basics\",\"openState\":1},"
                + "{\"id\":\"32\",\"name\":\"Serve drills\",\"openState\":2}],"
                + "\"pony-teach-video\":[{\"id\":\"41\",\"img\":\"http://127.0.0.1/v1.png\",\"title\":\"Footwork\"},"
                + "{\"id\":\"42\",\"img\":\"http://127.0.0.1/v2.png\",\"title\":\"Volleys\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsVideosAndPlansAndOpensAnOpenPlan() {
        logIn();
        TeachingPlanCenterActivity screen = launch(TeachingPlanCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeachingPlanCenterActivity.class)
                        .putExtra("venuesId", "9"));
        // Fragment 0 holds the videos and fragment 1 the plans, each in its own rvList.
        RecyclerView videos = screen.getFragments().get(0).getView().findViewById(R.id.rvList);
        RecyclerView plans = screen.getFragments().get(1).getView().findViewById(R.id.rvList);
        await("videos and plans", () -> videos.getAdapter().getItemCount() == 2 && plans.getAdapter().getItemCount() == 2);
        // The plan page is bound the way the grid binds it (it lies off screen behind the video page).
        RecyclerView.ViewHolder first = plans.getAdapter().createViewHolder(plans, 0);
        plans.getAdapter().bindViewHolder(first, 0);
        RecyclerView.ViewHolder second = plans.getAdapter().createViewHolder(plans, 0);
        plans.getAdapter().bindViewHolder(second, 1);
        assertTrue(texts(first.itemView).toString(), texts(first.itemView).contains("Forehand basics"));
        assertTrue(texts(second.itemView).toString(), texts(second.itemView).contains("Serve drills"));

        // Tapping plan 31's row background starts the web screen.
        first.itemView.findViewById(R.id.rlBg).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebBrownTitleActivity.class.getName(), opened.getComponent().getClassName());
        // The URL must end with the stored token and id=31. On failure, the message shows the URL
        // that was actually used.
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").endsWith("html/teach/view.jsp?accessToken="
                + com.zenvara.tennis.coach.weight.UserUtils.getToken(screen) + "&id=31"));
        // The venue id given to the centre is passed on unchanged.
        assertEquals("9", opened.getStringExtra("venuesId"));
    }
}

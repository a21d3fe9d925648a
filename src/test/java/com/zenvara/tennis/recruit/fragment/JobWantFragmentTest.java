/*
 * Covers the job seeker's side of recruiting. It checks the position list filtered by the seeker's
 * single job intent, the position preview, and keeping a position and then listing kept positions.
 * It also checks a tap on the venue's other-jobs row made before the position has loaded. The seed
 * gives one intent (tag t1, city c1) and two positions in that city, one per tag, plus collection
 * rows owned by the seeker and by another user. The second test synchronizes on the server object
 * to hold back its answers during one step.
 */
package com.zenvara.tennis.recruit.fragment;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.recruit.RecruitEntry;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.recruit.activitys.JobCollectionActivity;
import com.zenvara.tennis.recruit.activitys.JobOtherActivity;
import com.zenvara.tennis.recruit.activitys.JobPreviewActivity;
import com.zenvara.tennis.recruit.activitys.RecruitMainActivity;
import com.syvolio.man.widget.TitleView;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A job seeker sees the positions matching their intention, opens one and keeps it among their kept positions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class JobWantFragmentTest {
    /**
     * Shared by both tests, created in start and closed in stop.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The first user record's id owns the job intent p1 and collection k1.
        String me = server.records("user").get(0).get("id").getAsString();
        // My job intent and two positions, each saved naming its tag, city or venue (and the venue its city) by id.
        server.seed("{\"job-purpose\":[{\"id\":\"p1\",\"userId\":\"" + me + "\",\"salaryLow\":3000,\"salaryHigh\":6000,\"city\":{\"id\":\"c1\"},\"tag\":{\"id\":\"t1\"}}],"
                + "\"job-position\":["
                + "{\"id\":\"j1\",\"name\":\"Junior coach\",\"type\":1,\"salaryLow\":4000,\"salaryHigh\":8000,\"venues\":{\"id\":\"v1\"},\"tag\":{\"id\":\"t1\"},\"userId\":\"r1\"},"
                + "{\"id\":\"j2\",\"name\":\"Ball boy\",\"type\":2,\"salaryLow\":30,\"salaryHigh\":50,\"venues\":{\"id\":\"v2\"},\"tag\":{\"id\":\"t2\"},\"userId\":\"r2\"}],"
                + "\"city\":[{\"id\":\"c1\",\"shortName\":\"Hangzhou\"}],\"tag\":[{\"id\":\"t1\",\"title\":\"Coach\"},{\"id\":\"t2\",\"title\":\"Helper\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Court One\",\"cityId\":\"c1\",\"districtId\":\"d1\"},{\"id\":\"v2\",\"name\":\"Court Two\",\"cityId\":\"c1\",\"districtId\":\"d1\"}],"
                + "\"district\":[{\"id\":\"d1\",\"shortName\":\"Xihu\"}],"
                + "\"user\":[{\"id\":\"r1\",\"realname\":\"Ms Li\"},{\"id\":\"r2\",\"realname\":\"Mr Wu\"}],"
                // I already keep the ball boy post; another user keeps the coach post.
                + "\"job-collection\":[{\"id\":\"k1\",\"type\":2,\"userId\":\"" + me + "\",\"jobPosition\":{\"id\":\"j2\"}},"
                + "{\"id\":\"k2\",\"type\":2,\"userId\":\"r2\",\"jobPosition\":{\"id\":\"j1\"}}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void seekerSeesPositionsForTheirIntention() {
        logIn();
        RecruitMainActivity main = RecruitEntry.enter(R.id.tv_jobWanted);
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Only the position of my intent's tag (Coach) in its city shows.
        await("positions", () -> { JobSupport.idleFor(20); return texts(list).contains("Junior coach"); });
        // Ball boy carries tag t2, which the intent's tag excludes.
        assertFalse(texts(list).contains("Ball boy"));
        // The tab label puts the intent city's short name in brackets before the tag title.
        assertTrue(texts(main.findViewById(R.id.magic_indicator)).contains("[Hangzhou]Coach"));

        list.getChildAt(0).performClick();
        JobPreviewActivity preview = follow(main, JobPreviewActivity.class);
        await("the position", () -> texts(preview.findViewById(android.R.id.content)).contains("Ms Li"));
        // No unset field may be rendered as the literal text "null".
        assertFalse(texts(preview.findViewById(android.R.id.content)).toString().contains("null"));

        // Its star keeps it: my kept positions then list it beside the one I kept before, each with its place and poster.
        ((TitleView) preview.findViewById(R.id.title_view)).getRightIcon().performClick();
        await("collected", () -> "收藏成功".equals(RecruitToasts.latest()));
        // Switches to the me tab, then waits before the fragment list is searched.
        main.findViewById(R.id.rb_five).performClick();
        JobSupport.idleFor(50);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecruitMeFragment) {
                f.requireView().findViewById(R.id.job_collection).performClick();
            }
        }
        JobCollectionActivity kept = follow(main, JobCollectionActivity.class);
        RecyclerView rows = kept.findViewById(R.id.rv_list);
        await("my kept positions", () -> { JobSupport.idleFor(20); return texts(rows).contains("Junior coach"); });
        List<String> shown = texts(rows);
        // Exactly two rows: the earlier k1 and the position just kept. k2, owned by r2, is not
        // counted.
        assertEquals(2, rows.getAdapter().getItemCount());
        // Each row joins the venue's city short name and venue name with a middle dot and shows
        // the poster's real name, resolved through the city, venue and user records by id.
        assertTrue(shown.toString(), shown.contains("Ball boy") && shown.contains("Hangzhou·Court One")
                && shown.contains("Hangzhou·Court Two") && shown.contains("Ms Li") && shown.contains("Mr Wu"));
    }

    @Test
    public void venuesOtherJobsWaitForThePosition() {
        logIn();
        RecruitMainActivity main = RecruitEntry.enter(R.id.tv_jobWanted);
        RecyclerView list = main.findViewById(R.id.rv_list);
        await("positions", () -> { JobSupport.idleFor(20); return texts(list).contains("Junior coach"); });
        list.getChildAt(0).performClick();
        JobPreviewActivity preview;
        // The stand-in answers once let go, so the other-jobs row is tapped before the position is in.
        synchronized (server) {
            preview = follow(main, JobPreviewActivity.class);
            preview.findViewById(R.id.rl_otherJob).performClick();
        }
        // No activity starts: the other-jobs row does nothing until the position is loaded.
        assertNull(shadowOf(preview).getNextStartedActivity());
        await("the position", () -> texts(preview.findViewById(android.R.id.content)).contains("Ms Li"));
        // Once the position is in, the same tap opens the venue's other jobs.
        preview.findViewById(R.id.rl_otherJob).performClick();
        JobOtherActivity other = follow(preview, JobOtherActivity.class);
        // The other-jobs page names the position's venue.
        assertTrue(texts(other.findViewById(android.R.id.content)).contains("Court One"));
    }
}

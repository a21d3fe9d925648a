package com.zenvara.tennis.recruit.fragment;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.recruit.activitys.JobPreviewActivity;
import com.zenvara.tennis.recruit.activitys.RecruitMainActivity;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** VF4: a job seeker sees the positions matching their intention and opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class JobWantFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // My job intent and two positions, each saved naming its tag, city or venue (and the venue its city) by id.
        server.seed("{\"job-purpose\":[{\"id\":\"p1\",\"userId\":\"" + me + "\",\"salaryLow\":3000,\"salaryHigh\":6000,\"city\":{\"id\":\"c1\"},\"tag\":{\"id\":\"t1\"}}],"
                + "\"job-position\":["
                + "{\"id\":\"j1\",\"name\":\"Junior coach\",\"type\":1,\"salaryLow\":4000,\"salaryHigh\":8000,\"venues\":{\"id\":\"v1\"},\"tag\":{\"id\":\"t1\"},\"userId\":\"r1\"},"
                + "{\"id\":\"j2\",\"name\":\"Ball boy\",\"type\":2,\"salaryLow\":30,\"salaryHigh\":50,\"venues\":{\"id\":\"v2\"},\"tag\":{\"id\":\"t2\"},\"userId\":\"r2\"}],"
                + "\"city\":[{\"id\":\"c1\",\"shortName\":\"Hangzhou\"}],\"tag\":[{\"id\":\"t1\",\"title\":\"Coach\"},{\"id\":\"t2\",\"title\":\"Helper\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Court One\",\"cityId\":\"c1\"},{\"id\":\"v2\",\"name\":\"Court Two\",\"cityId\":\"c1\"}],"
                + "\"user\":[{\"id\":\"r1\",\"realname\":\"Ms Li\"},{\"id\":\"r2\",\"realname\":\"Mr Wu\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void seekerSeesPositionsForTheirIntention() {
        logIn();
        MMKV.defaultMMKV().putString("ROLE", "2");
        RecruitMainActivity main = launch(RecruitMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecruitMainActivity.class));
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Only the position of my intent's tag (Coach) in its city shows.
        await("positions", () -> { JobSupport.idleFor(20); return texts(list).contains("Junior coach"); });
        assertFalse(texts(list).contains("Ball boy"));
        assertTrue(texts(main.findViewById(R.id.magic_indicator)).contains("[Hangzhou]Coach"));

        list.getChildAt(0).performClick();
        follow(main, JobPreviewActivity.class);
    }
}

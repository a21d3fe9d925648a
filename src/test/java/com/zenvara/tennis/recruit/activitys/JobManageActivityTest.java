/*
 * Runs a recruiter's position management for venue v1 against a server seeded with two positions,
 * Junior coach and Ball boy. One ordered test takes Ball boy down and expects status "0" on its
 * server record. It then edits Junior coach's name, expects the record to change, and finally
 * opens an empty add form and checks that saving it is refused with a toast while the form stays
 * open.
 */
package com.zenvara.tennis.recruit.activitys;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.recruit.RecruitToasts.latest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.recruit.customview.CustomEditItemView;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A recruiter manages the venue's positions: takes one down, edits another; an empty form is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class JobManageActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"job-position\":["
                + "{\"id\":\"j1\",\"name\":\"Junior coach\",\"type\":1,\"venuesId\":\"v1\",\"salaryLow\":4000,\"salaryHigh\":8000,"
                + "\"content\":\"Teach kids\",\"experience\":2,\"qualifications\":2,\"tag\":{\"id\":\"t1\"}},"
                + "{\"id\":\"j2\",\"name\":\"Ball boy\",\"type\":1,\"venuesId\":\"v1\",\"salaryLow\":3000,\"salaryHigh\":4000,"
                + "\"content\":\"Collect balls\",\"experience\":1,\"qualifications\":1,\"tag\":{\"id\":\"t2\"}}],"
                + "\"tag\":[{\"id\":\"t1\",\"title\":\"Coach\"},{\"id\":\"t2\",\"title\":\"Helper\"}],\"venues\":[{\"id\":\"v1\",\"name\":\"Court One\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void takeDownEditAndRefuseEmptyForm() {
        logIn();
        // VenuesName and VenuesId tell the manage screen which venue's positions to list; v1
        // matches both seeded positions.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobManageActivity.class)
                .putExtra("VenuesName", "Court One").putExtra("VenuesId", "v1");
        JobManageActivity manage = launch(JobManageActivity.class, intent);
        RecyclerView list = manage.findViewById(R.id.rv_list);
        // Each check idles for 20 milliseconds first, so server replies can reach the list.
        await("positions", () -> { JobSupport.idleFor(20); return texts(list).contains("Ball boy") && texts(list).contains("Junior coach"); });

        // Row 1 is Ball boy. Its up/down button takes it off the list, and the second seeded
        // record (j2) then has status "0".
        list.getChildAt(1).findViewById(R.id.tv_upDown).performClick();
        await("taken down", () -> { JobSupport.idleFor(20); return !texts(list).contains("Ball boy"); });
        assertEquals("0", server.records("job-position").get(1).get("status").getAsString());

        // With Ball boy gone, row 0 is Junior coach, and its edit button opens RecruitAddActivity
        // filled with that position.
        list.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        RecruitAddActivity edit = follow(manage, RecruitAddActivity.class);
        CustomEditItemView name = edit.findViewById(R.id.edit_jobName);
        await("position loaded", () -> { JobSupport.idleFor(20); return "Junior coach".equals(name.getTxt()); });
        name.setTxt("Senior coach");
        edit.findViewById(R.id.tv_save).performClick();
        await("saved", () -> { JobSupport.idleFor(20); return "编辑成功".equals(latest()); });
        // The first seeded record (j1) holds the new name once the 编辑成功 toast has shown.
        assertEquals("Senior coach", server.records("job-position").get(0).get("name").getAsString());

        // jobType "1" opens the form without any position; nothing is filled in before save.
        RecruitAddActivity add = launch(RecruitAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecruitAddActivity.class).putExtra("jobType", "1"));
        add.findViewById(R.id.tv_save).performClick();
        // The first empty field checked is the position name, so this toast is shown and the form
        // is not closed.
        assertEquals("请选择职位名称", latest());
        assertFalse(add.isFinishing());
    }
}

/*
 * Opens the kids profile for the test user and follows its manage link to the student list. The
 * class seed gives the test user a little-horse-value record with flowerNum 12, two tags that
 * appear among the video types, and three accounts, only one of which names the test user as
 * coach. The single test reads the profile, lays out the type list by hand to read its rows, and
 * then counts the rows on MyStudentActivity.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvolio.man.newui.activitys.MyStudentActivity;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The kids (青苗) profile with its video categories, and the way on to my students. */
@RunWith(RobolectricTestRunner.class)
public class MineJuvenileActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // flowerNum "12" is what the profile shows as "NO.12". Of the three accounts, only "Kid
        // one" has the test user as coachUserId.
        server.seed("{\"little-horse-value\":[{\"userId\":\"" + me + "\",\"childrenInfoId\":\"k1\",\"cityId\":\"21\",\"flowerNum\":\"12\"}],"
                + "\"tag\":[{\"id\":\"t1\",\"title\":\"Footwork\",\"img\":\"\",\"position\":2},{\"id\":\"t2\",\"title\":\"Serve\",\"img\":\"\",\"position\":2}],"
                + "\"accounts\":[{\"username\":\"13800000002\",\"nickname\":\"Kid one\",\"coachUserId\":\"" + me + "\"},"
                + "{\"username\":\"13800000003\",\"nickname\":\"Kid two\",\"coachUserId\":\"another-coach\"},"
                + "{\"username\":\"13800000004\",\"nickname\":\"No coach\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheKidsProfileAndItsStudents() {
        logIn();
        MineJuvenileActivity profile = launch(MineJuvenileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineJuvenileActivity.class));
        TextView number = profile.findViewById(R.id.tv_age);
        await("profile", () -> "NO.12".equals(number.getText().toString()));
        assertEquals("青苗信息库", ((TextView) profile.findViewById(R.id.tv_tag)).getText().toString());
        RecyclerView types = profile.findViewById(R.id.video_type);
        // An exact 1080x1920 measure and layout make the list create its rows so that texts can
        // read them.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 1920);
        assertTrue(texts(types).toString(), texts(types).contains("Footwork") && texts(types).contains("Serve"));

        TextView manage = profile.findViewById(R.id.tv_title_right);
        // The link text is awaited because it is set only after the profile loads.
        await("students", () -> "管理学员".equals(manage.getText().toString()));
        manage.performClick();
        // My students are the kids whose coach I am: not me, nor another coach's, nor a kid with none.
        MyStudentActivity students = follow(profile, MyStudentActivity.class);
        RecyclerView rows = students.findViewById(R.id.rv_list);
        // Waits for the search call and some rows, so the count is taken on the loaded list and
        // not on an empty one.
        await("my students", () -> server.calls("user!search") > 0 && rows.getAdapter().getItemCount() > 0);
        // Exactly one row: the account whose coach is the test user.
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}

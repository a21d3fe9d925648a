/*
 * Walks through the coach screens against a test server seeded once with places, a venue v1
 * managed by the first user, three coaches (only two of them under v1) and one course with its
 * coach and student. The first test opens the hub, follows 教练列表, checks that only v1's coaches are
 * listed, opens a coach's 授课记录 and a lesson's 到课学员, searches by name and adds a coach. The second
 * test stores an unknown token and checks that the course's student list does not show the seeded
 * student.
 */
package com.zenvara.tennis.coachtob;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.NewVenuesDetailsActivityTest;
import com.zenvara.tennis.coach.bean.AccessTokenBean;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.util.tool.ObjectUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A venue's coaches (from its store hub's 教练列表), searched by name, and a coach added. */
@RunWith(RobolectricTestRunner.class)
public class CoachListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // The place records are seeded in a separate call, ahead of the venue built by venue().
        server.seed(NewVenuesDetailsActivityTest.PLACES);
        // The user id is read from the server's first user record, so the venues-center row ties
        // v1 to that user. The coach under v2 is there to show the list keeps only 2 of the 3
        // coaches.
        server.seed("{\"venues\":[" + NewVenuesDetailsActivityTest.venue("v1", "Riverside Tennis", "1") + "],"
                // The test player manages v1.
                + "\"venues-center\":[{\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\",\"venuesId\":\"v1\"}],"
                + "\"jiaowu-coach\":[{\"id\":\"51\",\"venuesTopId\":\"v1\",\"name\":\"Li Na\",\"mobile\":\"13900000051\",\"gender\":2,\"addTime\":\"2026-10-01\"},"
                + "{\"id\":\"52\",\"venuesTopId\":\"v1\",\"name\":\"Zhang Wei\",\"mobile\":\"13900000052\",\"gender\":1,\"addTime\":\"2026-10-02\"},"
                + "{\"id\":\"53\",\"venuesTopId\":\"v2\",\"name\":\"Chen Jie\",\"mobile\":\"13900000054\",\"gender\":1,\"addTime\":\"2026-10-03\"}],"
                // Li Na teaches a course (jiaowu-course-coach!save) that a student attends (jiaowu-course-student!save).
                + "\"jiaowu-course\":[{\"id\":\"61\",\"venuesTopId\":\"v1\",\"name\":\"Juniors Monday\",\"num\":\"3\",\"startTime\":\"2026-10-08 09:00\"}],"
                + "\"jiaowu-course-coach\":[{\"venuesTopId\":\"v1\",\"jiaowuCourse\":{\"id\":\"61\"},\"jiaowuCourseId\":\"61\","
                + "\"jiaowuCoach\":{\"id\":\"51\"},\"jiaowuCoachId\":\"51\",\"fee\":\"200\"}],"
                + "\"jiaowu-student\":[{\"id\":\"91\",\"venuesTopId\":\"v1\",\"name\":\"Li Lei\",\"mobile\":\"13900000021\"}],"
                + "\"jiaowu-course-student\":[{\"venuesTopId\":\"v1\",\"jiaowuCourse\":{\"id\":\"61\"},\"jiaowuCourseId\":\"61\","
                + "\"jiaowuStudent\":{\"id\":\"91\"},\"jiaowuStudentId\":\"91\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsSearchesAndAddsCoaches() {
        logIn();
        NewCenterActivity hub = launch(NewCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewCenterActivity.class));
        // Waits for the hub to show v1's name, meaning its data has loaded before any of its rows
        // are clicked.
        await("the hub", () -> "Riverside Tennis".equals(((TextView) hub.findViewById(R.id.tv_venuesName)).getText().toString()));
        MainTabs.clickRow(hub.findViewById(R.id.rv_list2), "教练列表");
        CoachListActivity screen = follow(hub, CoachListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Two rows out of the three seeded coaches, because the third belongs to v2.
        await("coaches", () -> { MainTabs.layOut(list); return list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2; });
        assertTrue(texts(list).toString(), texts(list).contains("Li Na") && texts(list).contains("Zhang Wei"));

        // 授课记录: her lessons, each with its course's start; a lesson's 到课学员 its students.
        MainTabs.row(list, "Li Na").findViewById(R.id.tv_look).performClick();
        MainTabs.clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_popu), "授课记录");
        ShouKeJiluActivity taught = follow(screen, ShouKeJiluActivity.class);
        RecyclerView lessons = taught.findViewById(R.id.rv_list);
        // Shows a single lesson, because only the first coach has a course link.
        await("lessons", () -> { MainTabs.layOut(lessons); return lessons.getChildCount() == 1; });
        // The seeded course's num of 3 appears as 第3节课 after its start time.
        assertTrue(texts(lessons).toString(), texts(lessons).contains("开始时间: 2026-10-08 09:00    第3节课"));
        lessons.getChildAt(0).findViewById(R.id.tv_look).performClick();
        MainTabs.clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_popu), "到课学员");
        RecyclerView students = follow(taught, CourseStudentActivity.class).findViewById(R.id.rv_list);
        await("students", () -> { MainTabs.layOut(students); return texts(students).contains("Li Lei"); });

        EditText search = screen.findViewById(R.id.et_search);
        search.setText("Zhang Wei");
        // The search runs on the keyboard's search action, so onEditorAction is needed after
        // setText.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A single match remains, and the other v1 coach is gone.
        await("search", () -> { MainTabs.layOut(list); return list.getAdapter().getItemCount() == 1 && !texts(list).contains("Li Na"); });

        screen.findViewById(R.id.tv_title_right).performClick();
        AddCoachActivity add = follow(screen, AddCoachActivity.class);
        // The name and phone come back from the text input screen into these rows.
        ((TextView) add.findViewById(R.id.tv_userName)).setText("Wang Qiang");
        ((TextView) add.findViewById(R.id.tv_phone)).setText("13900000053");
        // Saving sends the name and phone set above. The wait needs 4 coach records (3 seeded plus
        // this one) and a next screen started.
        add.findViewById(R.id.tv_save).performClick();
        await("coach saved", () -> server.records("jiaowu-coach").size() == 4
                && org.robolectric.Shadows.shadowOf(add).peekNextStartedActivity() != null);
        follow(add, AddSuccessActivity.class);
        // Index 3 is the record added after the three seeded ones; it carries the hub's venue, v1.
        assertEquals("Wang Qiang", server.records("jiaowu-coach").get(3).get("name").getAsString());
        assertEquals("v1", server.records("jiaowu-coach").get(3).get("venuesTopId").getAsString());
    }

    /** A course's students asked with a login the server no longer knows: it answers no data, and the list stays empty. */
    @Test
    public void courseStudentsWithAnExpiredLogin() throws InterruptedException {
        logIn();
        AccessTokenBean expired = new AccessTokenBean();
        expired.setAccessToken("expired");
        // Stored through the application context so that the screen launched next reads the
        // expired token.
        ObjectUtils.saveObject(RuntimeEnvironment.getApplication(), "accessTokenBean", expired);
        // Takes the count before launch, so the wait below sees this screen's own request.
        int before = server.calls("jiaowu-course-student!search");
        CourseStudentActivity screen = launch(CourseStudentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseStudentActivity.class)
                        .putExtra("VenuesId", "v1").putExtra("id", "61").putExtra("name", "Juniors Monday"));
        await("the answer", () -> server.calls("jiaowu-course-student!search") > before);
        // The request reaching the server comes before its handling; the pause and idle give the
        // reply time to land in the list.
        Thread.sleep(300);
        JobSupport.idleFor(100);
        RecyclerView students = screen.findViewById(R.id.rv_list);
        // The seeded student is linked to course 61, so his absence shows that the expired login
        // got no data.
        assertTrue(texts(students).toString(), !texts(students).contains("Li Lei"));
    }
}

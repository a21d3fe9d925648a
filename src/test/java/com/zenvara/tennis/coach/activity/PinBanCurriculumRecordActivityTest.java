/*
 * A single Robolectric test checks that the course-record list pages to its end. start() seeds 13
 * finished lessons for the first user, all on invite order io1, together with the venue and
 * product that order refers to. The test goes from main tab 4 through llPinban and llBottom to
 * PinBanCurriculumRecordActivity. It waits for a first page of 10, then drags up until a third
 * course-record search arrives. Finally it expects all 13 lessons, each with its numbered label.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.me.MyLearnTennisActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The course records (我的 → 拼班 → 上课记录, a TwinklingRefreshLayout list) show 13 lessons: pulled up, the second page. */
@RunWith(RobolectricTestRunner.class)
public class PinBanCurriculumRecordActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        StringBuilder lessons = new StringBuilder();
        // Builds the array by hand: a comma goes before every element except the first, and days
        // below 10 get a leading zero so every date has two-digit days.
        for (int day = 1; day <= 13; day++) {
            // Booked by me for my order (course-record!save, as 预约上课 saves it), each over.
            lessons.append(day == 1 ? "" : ",").append("{\"userId\":\"").append(me).append("\",\"inviteOrderId\":\"io1\",\"dateTime\":\"2025-06-")
                    .append(day < 10 ? "0" : "").append(day).append("\",\"startTime\":\"08:00:00\",\"endTime\":\"10:00:00\"}");
        }
        // io1 ties the lessons to product pv1 and venue v1, and both exist so the records can show
        // them.
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"East Park\"}],"
                + "\"product-venues\":[{\"id\":\"pv1\",\"productType\":1,\"venuesTopId\":\"v1\",\"name\":\"Group class\",\"minutes\":120,\"persons\":4}],"
                + "\"invite-order\":[{\"id\":\"io1\",\"userId\":\"" + me + "\",\"productVenuesId\":\"pv1\",\"venuesId\":\"v1\"}],"
                + "\"course-record\":[" + lessons + "]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void pullingUpShowsEveryLesson() throws InterruptedException {
        JobSupport.logIn();
        MainActivity main = MainTabs.open(4);
        MainTabs.shown(main).requireView().findViewById(R.id.llPinban).performClick();
        MyLearnTennisActivity learn = follow(main, MyLearnTennisActivity.class);
        // Idling here lets MyLearnTennisActivity settle before llBottom is tapped.
        idleFor(1100);
        learn.findViewById(R.id.llBottom).performClick();
        PinBanCurriculumRecordActivity records = follow(learn, PinBanCurriculumRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.lv_list);
        // 10 is the first page; 13 records leave 3 for the second page.
        await("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        // Dragged up to the list's end and on (each of its two tabs has asked its first page): the next page.
        assertTrue(server.awaitCalls("course-record!search", 2, 5000));
        // Up to 30 drags, each followed by 600 ms of idling, stopping as soon as a third search
        // call arrives within a 300 ms wait. That third call is the next-page request, after each
        // tab's first one.
        for (int i = 0; i < 30 && !server.awaitCalls("course-record!search", 3, 300); i++) {
            JobSupport.dragUp(records.getWindow().getDecorView());
            idleFor(600);
        }
        // 10 from the first page plus 3 from the second.
        await("all 13 lessons", () -> list.getAdapter().getItemCount() == 13);
        // A short idle lets the new rows lay out before their text is read.
        idleFor(100);
        List<String> shown = texts(list);
        // Each lesson label built from n, for n from 1 to 13, must be shown.
        for (int n = 1; n <= 13; n++) {
            assertTrue(shown.toString(), shown.contains("第" + n + "节"));
        }
    }
}

/*
 * Opens the notice list directly with category, type and targetType extras and checks three
 * things: the first search request carries the kind the extras name, the rows show the content of
 * the seeded notices, and each pull down sends a new search. Finally the back bar closes the
 * activity. One server is started per class and shared through the static field, so the search
 * counts the test reads include every request made since the class began.
 */
package com.zenvara.tennis.view.centernotification;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notice list, which nothing in the app starts (started by its Intent), shows the notices
 * of the kind its extras name, asks again on each pull down; its back bar closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        // Seeding needs the server running first, because the logged-in user's id is read from its
        // user records and written into the notice rows.
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // Both user-notify rows carry category 2, type 1 and targetType 4, the same kind as the
        // test's extras. Each points through messageNotifyId at a message-notify record, and that
        // record's content is what a row shows.
        server.seed("{\"message-notify\":[{\"id\":\"n1\",\"content\":\"Round one is drawn\"},{\"id\":\"n2\",\"content\":\"Final on Sunday\"}],"
                + "\"message-user-notify\":["
                + "{\"userId\":\"" + me + "\",\"id\":\"1\",\"category\":2,\"type\":1,\"targetType\":4,\"messageNotifyId\":\"n1\",\"addTime\":\"2026-12-01 10:00:00\"},"
                + "{\"userId\":\"" + me + "\",\"id\":\"2\",\"category\":2,\"type\":1,\"targetType\":4,\"messageNotifyId\":\"n2\",\"addTime\":\"2026-12-02 11:00:00\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void asksForTheNamedKindAndCloses() {
        JobSupport.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeListActivity.class)
                .putExtra("category", 2).putExtra("type", 1).putExtra("targetType", 4);
        NoticeListActivity notices = launch(NoticeListActivity.class, intent);
        // Exactly one search is expected after launch, so an activity that searched twice on
        // opening would fail here.
        await("the notices", () -> server.calls("message-user-notify!search") == 1);
        // The server's log line for the first search holds its query string. The check requires
        // category and targetType from the extras, plus begin=1, the first page. The type extra is
        // not checked.
        String sent = server.log().stream().filter(l -> l.contains("message-user-notify!search")).findFirst().get();
        assertTrue(sent, sent.contains("query.category=2") && sent.contains("query.targetType=4") && sent.contains("query.begin=1"));
        ListView list = notices.findViewById(R.id.list);
        await("the rows", () -> list.getAdapter().getCount() == 2);
        // The list is measured and laid out by hand at a fixed size so that its child rows exist
        // before their texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        List<String> rows = JobSupport.texts(list);
        // The regex accepts any text that starts with a four-digit year, month and day followed by
        // a space, so the exact time format after the date is left open.
        assertTrue(rows.toString(), rows.contains("Round one is drawn") && rows.contains("Final on Sunday")
                && rows.stream().anyMatch(t -> t.matches("\\d{4}-\\d\\d-\\d\\d .*")));

        // Each pull down asks again: the query's end stops the pull before the next (a pull made
        // while the last one still spins is ignored, so it is made again until it asks).
        XRefreshView refresh = notices.findViewById(R.id.refresh);
        // Two rounds of pulling. Each round records the search count first, then repeats a pull
        // followed by a 1100 ms idle until the count rises past that value.
        for (int pulls = 1; pulls <= 2; pulls++) {
            int before = server.calls("message-user-notify!search");
            await("reload " + pulls, () -> {
                refresh.startRefresh();
                JobSupport.idleFor(1100);
                return server.calls("message-user-notify!search") > before;
            });
        }

        // The idle lets any posted work run before isFinishing confirms that the back bar called
        // finish.
        notices.findViewById(R.id.llBack).performClick();
        JobSupport.idleFor(1000);
        assertTrue(notices.isFinishing());
    }
}

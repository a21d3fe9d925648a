/*
 * Seeds four notices for the logged-in user: two with targetType 5, one with targetType 4, and one
 * of type 3 with targetType 7. It then reaches the notification centre from the "me" tab's message
 * row. The test finds the notice page and the messages page among the centre's fragments and
 * checks each kind's count, latest content and time. Tapping the system item must then open a list
 * showing only the targetType 5 notices.
 */
package com.zenvara.tennis.view.centernotification;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.NotifyListActivity;
import com.zenvara.tennis.coach.fragment.MessageFragment;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The "me" tab's message row opens the notification centre; its notice page counts the
 * notices of each kind the server holds and opens the system notices, which list those of that kind.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        // The first user record's id is needed before seeding, so every user-notify row belongs to
        // the user who logs in.
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"message-notify\":[{\"id\":\"n1\",\"title\":\"Welcome\",\"content\":\"Your account is ready\"},"
                + "{\"id\":\"n2\",\"title\":\"Maintenance\",\"content\":\"The app pauses at midnight\"},"
                + "{\"id\":\"n3\",\"title\":\"Draw out\",\"content\":\"Round one is drawn\"},{\"id\":\"n4\",\"content\":\"@you: see you at 8\"}],"
                + "\"message-user-notify\":["
                + "{\"userId\":\"" + me + "\",\"id\":\"1\",\"category\":1,\"type\":1,\"targetType\":5,\"messageNotifyId\":\"n1\",\"addTime\":\"2026-12-01 10:00:00\"},"
                + "{\"userId\":\"" + me + "\",\"id\":\"2\",\"category\":1,\"type\":1,\"targetType\":5,\"messageNotifyId\":\"n2\",\"addTime\":\"2026-12-02 11:00:00\"},"
                + "{\"userId\":\"" + me + "\",\"id\":\"3\",\"category\":1,\"type\":1,\"targetType\":4,\"messageNotifyId\":\"n3\",\"addTime\":\"2026-12-03 09:00:00\"},"
                + "{\"userId\":\"" + me + "\",\"id\":\"4\",\"category\":1,\"type\":3,\"targetType\":7,\"messageNotifyId\":\"n4\",\"addTime\":\"2026-12-04 08:00:00\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void opensTheSystemNotices() {
        JobSupport.logIn();
        // The centre is reached through the "me" tab's message row, not by launching the activity
        // directly.
        NotificationCenterActivity centre = MineTab.tap(MineTab.open(server), R.id.rlMsgPoint, NotificationCenterActivity.class);
        NoticeFragment notices = null;
        View messages = null;
        // The centre's fragments are told apart by class. The notice page and the messages page
        // are each kept for their own checks below.
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticeFragment) {
                notices = (NoticeFragment) f;
            } else if (f instanceof MessageFragment) {
                messages = f.getView();
            }
        }
        // Each kind of notice shows how many there are, with the newest one's content and time.
        View page = notices.getView();
        TextView system = page.findViewById(R.id.tvStstemCount);
        // The counts load asynchronously, so the test waits for the system count to read 2, from
        // n1 and n2.
        await("the counts", () -> "2".equals(system.getText().toString()));
        assertEquals(View.VISIBLE, system.getVisibility());
        // The latest system notice is n2, whose addTime is later than n1's. Its time is shown
        // trimmed from the full addTime to month-day and hour:minute, dropping the year and
        // seconds.
        assertEquals("The app pauses at midnight", ((TextView) page.findViewById(R.id.systemLatest)).getText().toString());
        assertEquals("12-02 11:00", ((TextView) page.findViewById(R.id.tvSystemTime)).getText().toString());
        // The match count is 1, coming from n3, the only targetType 4 row.
        assertEquals("1", ((TextView) page.findViewById(R.id.tvMatchCount)).getText().toString());
        // No booking notices are seeded, so the booking count is hidden and the latest line shows
        // placeholder text.
        assertEquals(View.GONE, page.findViewById(R.id.tvBookingCount).getVisibility());
        assertEquals("暂无最新通知", ((TextView) page.findViewById(R.id.bookingLatest)).getText().toString());
        // The messages tab counts only the match messages naming me (those its list shows).
        TextView atMe = messages.findViewById(R.id.tvLeanCount);
        // Only n4 has type 3, so the messages page counts 1. The three type 1 rows are not counted
        // there.
        await("the messages count", () -> "1".equals(atMe.getText().toString()));

        notices.getView().findViewById(R.id.itemSystem).performClick();
        JobSupport.idleFor(10);
        NotifyListActivity list = follow(centre, NotifyListActivity.class);
        ListView rows = list.findViewById(R.id.list);
        // Only n1 and n2 have targetType 5, so exactly two rows are expected. n3's content must be
        // absent from them.
        await("system notices", () -> rows.getAdapter().getCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.addAll(texts(rows.getAdapter().getView(i, null, rows)));
        }
        assertTrue(shown.toString(), shown.contains("Your account is ready") && shown.contains("The app pauses at midnight")
                && !shown.contains("Round one is drawn"));
        // The opened list's intent carries targetType 5, the kind of the system item tapped.
        assertEquals(5, list.getIntent().getIntExtra("targetType", 0));
    }
}

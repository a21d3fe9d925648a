/*
 * Robolectric tests drive the notification list and the mention-to-comment path against one server
 * that start() seeds once for the class and stop() closes. The first test opens NotifyListActivity
 * with a targetType extra and checks which seeded notices become rows. The second opens
 * MessageActivity, taps its single row into MessageDetailsActivity, and posts a comment through
 * the comment dialog. It then drags the details screen until the new 15th comment row is wholly on
 * screen and reads it. Each test calls logIn() before launching, and both read the same seeded
 * records.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.dragUp;
import static com.zenvara.tennis.JobSupport.fingerTap;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.whole;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The notification centre's list of match notifications, and a match message I am @-ed in,
 * where my comment then shows below 14 others, dragged into sight (not reached: started by Intent).
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyListActivityTest {
    /**
     * Shared by both tests. The second test adds a comment to it, which the first test never
     * reads.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // The first user record's id is written into every notice, so the notices belong to that
        // user; the tests expect logIn() to act as that user.
        String me = server.records("user").get(0).get("id").getAsString();
        // Records 1 and 2 (targetType 4) feed the first test, record 3 (targetType 1) must stay
        // out of it, and record 4 (type 3, targetType 7, targetId mm1) is the mention the second
        // test opens.
        server.seed("{\"message-notify\":[{\"id\":\"n1\",\"title\":\"Draw out\",\"content\":\"Round one is drawn\"},"
                + "{\"id\":\"n2\",\"title\":\"Score in\",\"content\":\"Your score was entered\"},"
                + "{\"id\":\"n3\",\"title\":\"Court booked\",\"content\":\"Court 2 at 9\"},{\"id\":\"n4\",\"content\":\"Court 3 at 10?\"}],"
                + "\"message-user-notify\":["
                + "{\"userId\":\"" + me + "\",\"id\":\"1\",\"category\":1,\"type\":1,\"targetType\":4,\"messageNotifyId\":\"n1\",\"addTime\":\"2026-12-01 10:00:00\"},"
                + "{\"userId\":\"" + me + "\",\"id\":\"2\",\"category\":1,\"type\":1,\"targetType\":4,\"messageNotifyId\":\"n2\",\"addTime\":\"2026-12-02 11:00:00\"},"
                + "{\"userId\":\"" + me + "\",\"id\":\"3\",\"category\":1,\"type\":1,\"targetType\":1,\"messageNotifyId\":\"n3\",\"addTime\":\"2026-12-03 09:00:00\"},"
                // An opponent's message to me (match-message!save) and its @-notice.
                + "{\"userId\":\"" + me + "\",\"id\":\"4\",\"category\":1,\"type\":3,\"targetType\":7,\"targetId\":\"mm1\","
                + "\"messageNotifyId\":\"n4\",\"addTime\":\"2026-12-04 10:00:00\"}],"
                + "\"match-message\":[{\"id\":\"mm1\",\"matchVs\":{\"id\":\"701\"},\"content\":\"Court 3 at 10?\",\"userId\":\"u9\"}],"
                + "\"user\":[{\"id\":\"u9\",\"nickname\":\"Ann Lee\"}]}");
        // Ann's 14 comments on it, as match-message-comment!save stores them.
        for (int i = 1; i <= 14; i++) {
            // One seed call per comment, mc1 to mc14. The minute field is 10 + i, which runs from
            // 11 to 24 and so always has two digits. These 14 put the posted comment at position
            // 15, index 14.
            server.seed("{\"match-message-comment\":[{\"id\":\"mc" + i + "\",\"matchMessage\":{\"id\":\"mm1\"},\"content\":\"Note " + i
                    + "\",\"userId\":\"u9\",\"addTime\":\"2026-12-04 10:" + (10 + i) + ":00\"}]}");
        }
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheMatchNotificationsOfTheLoggedInUser() {
        logIn();
        // The targetType extra picks which notices are listed; 4 matches records 1 and 2 only.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyListActivity.class)
                .putExtra("targetType", 4);
        NotifyListActivity screen = launch(NotifyListActivity.class, intent);
        assertEquals("比赛通知", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        ListView list = screen.findViewById(R.id.list);
        // The list loads asynchronously, so reading the count before this wait could give 0.
        await("notifications", () -> list.getAdapter().getCount() > 0);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row for every position,
            // so the text is read even from rows that are not attached to the ListView.
            shown.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        // Two rows: records 1 and 2. Record 3 has targetType 1 and record 4 has targetType 7, so
        // neither is listed.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(shown.toString(), shown.contains("Round one is drawn"));
        assertTrue(shown.toString(), shown.contains("Your score was entered"));
        // The content of n3, belonging to the targetType 1 record, must not appear.
        assertTrue(shown.toString(), !shown.contains("Court 2 at 9"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCommentOnAMatchMessageShows() {
        logIn();
        MessageActivity mentions = launch(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        ListView list = mentions.findViewById(R.id.list);
        // Exactly one row is expected: the seeded mention, record 4.
        await("the message", () -> list.getAdapter().getCount() == 1);
        fingerTap(list.getChildAt(0));
        // Idling after the tap lets the click start the next activity before follow() looks for
        // it.
        idleFor(1000);
        MessageDetailsActivity message = follow(mentions, MessageDetailsActivity.class);
        TextView text = message.findViewById(R.id.tvMsg);
        await("its text", () -> "Court 3 at 10?".contentEquals(text.getText()));

        fingerTap(message.findViewById(R.id.ivSendMsg));
        // The most recently shown dialog is the comment dialog that the ivSendMsg tap opened.
        android.app.Dialog comment = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) comment.findViewById(R.id.etComment)).setText("Fine by me");
        fingerTap(comment.findViewById(R.id.tvSend));
        ListView comments = message.findViewById(R.id.lvList);
        // 14 seeded comments plus the one just sent.
        await("the comment", () -> comments.getAdapter().getCount() == 15);
        // Mine, the 15th, is dragged up into sight, whole.
        idleFor(0);
        // At most 30 drags, each followed by 500 ms of idling, stopping as soon as child 14 is
        // whole.
        for (int i = 0; i < 30 && !whole(comments.getChildAt(14)); i++) {
            dragUp(message.getWindow().getDecorView());
            idleFor(500);
        }
        assertTrue("the 15th comment is not whole on screen", whole(comments.getChildAt(14)));
        List<String> row = texts(comments.getChildAt(14));
        // The row must show the name expected for the logged-in player together with the typed
        // text.
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("Test player", "Fine by me")));
    }
}

package com.zenvara.tennis.view.centernotification;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * VG8: the notice list, which nothing in the app starts (started by its Intent), asks the server
 * for the notices of the kind its extras name; its back bar closes it. (Its presenter hands the
 * answer on to no row: the list cannot show them.)
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"message-user-notify\":["
                + "{\"id\":\"1\",\"category\":2,\"type\":1,\"targetType\":4,\"messageNotifyContent\":\"Round one is drawn\"},"
                + "{\"id\":\"2\",\"category\":2,\"type\":1,\"targetType\":4,\"messageNotifyContent\":\"Final on Sunday\"}]}");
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
        await("the notices", () -> server.calls("message-user-notify!search") == 1);
        String sent = server.log().stream().filter(l -> l.contains("message-user-notify!search")).findFirst().get();
        assertTrue(sent, sent.contains("query.category=2") && sent.contains("query.targetType=4") && sent.contains("query.begin=1"));

        notices.findViewById(R.id.llBack).performClick();
        JobSupport.idleFor(1000);
        assertTrue(notices.isFinishing());
    }
}

/*
 * Seeds three notices and three links from users to notices: two for the first stored user and one
 * for another user. The test then logs in and opens InfoActivity. It waits for two rows and lays
 * the list out at a fixed size so its rows are bound. It checks that a title and a content from
 * the caller's notices show and the other user's notice does not.
 */
package com.syvolio.man.newui.activitys;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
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

/** The bell on the home tab opens my messages (InfoActivity, behind login). */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Id of the first stored user; the links below name it as the receiver of n1 and n3.
        String me = server.records("user").get(0).get("id").getAsString();
        // The server's notices (message-notify) and, for each user it sends one to, a message-user-notify naming it.
        server.seed("{\"message-notify\":[{\"id\":\"n1\",\"title\":\"Court booked\",\"content\":\"Court 3 at 18:00\"},"
                + "{\"id\":\"n2\",\"title\":\"Not mine\",\"content\":\"Elsewhere\"},{\"id\":\"n3\",\"title\":\"Class moved\",\"content\":\"Sunday 10:00\"}],"
                + "\"message-user-notify\":[{\"userId\":\"" + me + "\",\"addTime\":\"2026-12-01\",\"messageNotifyId\":\"n1\"},"
                + "{\"userId\":\"someone\",\"addTime\":\"2026-12-03\",\"messageNotifyId\":\"n2\"},"
                + "{\"userId\":\"" + me + "\",\"addTime\":\"2026-12-02\",\"messageNotifyId\":\"n3\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsMyMessages() {
        logIn();
        InfoActivity info = launch(InfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class));
        RecyclerView list = info.findViewById(R.id.rv_list);
        await("messages", () -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates its rows only once measured and laid out. An exact 1080x1920
        // gives room for both rows before texts() reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> shown = texts(list);
        // Passing the shown texts as the message prints them if the assertion fails.
        assertTrue(shown.toString(), shown.contains("Court booked") && shown.contains("Sunday 10:00")
                && !shown.contains("Not mine"));
    }
}

package com.zenvara.tennis.view.me;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.free.FreeTennisDetailActivity;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * VD5: "my appointments" (its one tab, the free-tennis games I joined) lists what the server
 * holds for me; a row opens that game's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAppointmentActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        server.seed("{\"downwind-order\":["
                + "{\"id\":\"do1\",\"downwindId\":\"dw1\",\"sn\":\"SN-PAY-1\",\"state\":1,\"name\":\"Evening doubles\","
                + "\"venuesName\":\"Riverside Courts\",\"dateTime\":\"2026-12-20 19:00\",\"amount\":\"30\"},"
                + "{\"id\":\"do2\",\"downwindId\":\"dw2\",\"sn\":\"SN-PAID-2\",\"state\":2,\"name\":\"Morning singles\","
                + "\"venuesName\":\"Hill Tennis Club\",\"dateTime\":\"2026-12-21 08:00\",\"amount\":\"45\"}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void listsMyJoinedGamesAndOpensOne() {
        JobSupport.logIn();
        // ContractBallPaySuccessActivity's "look at the order" builds this Intent.
        MyAppointmentActivity screen = JobSupport.launch(MyAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAppointmentActivity.class)
                        .putExtra("ShowPageIndex", 0));
        await("my joined games", () -> {
            RecyclerView l = screen.findViewById(R.id.recyclerView);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("SN-PAY-1") && shown.contains("待付款")
                && shown.contains("Riverside Courts") && shown.contains("¥30"));
        assertTrue(shown.toString(), shown.contains("Morning singles") && shown.contains("已付款"));

        list.getChildAt(1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(FreeTennisDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("do2", detail.getStringExtra("FreeTennisDetailActivity.id"));
    }
}

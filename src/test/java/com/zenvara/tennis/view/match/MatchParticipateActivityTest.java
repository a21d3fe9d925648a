package com.zenvara.tennis.view.match;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.util.tool.SerializableMap;

import java.util.Map;

import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * VG13 (part): the old entry form of a legacy singles match (nothing starts it, so the test does,
 * with the match, project type and price it reads) fills my player card from the server, takes
 * my name and photo for the entry, and goes on to the order with them.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchParticipateActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // My entry details as I saved them (my entry name, photo, sex, birthday and city).
        server.seed("{\"city\":[{\"id\":\"c1\",\"name\":\"杭州\"}],\"match-user-info\":[{\"id\":\"mu1\",\"userId\":\""
                + server.records("user").get(0).get("id").getAsString() + "\",\"name\":\"Li Lei\",\"photo\":\"p/li.png\","
                + "\"birthday\":\"1996-01-01\",\"city\":{\"id\":\"c1\"},\"male\":1}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void entersWithMyPlayerCard() {
        JobSupport.logIn();
        MatchParticipateActivity form = launch(MatchParticipateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchParticipateActivity.class)
                        .putExtra("matchId", "m1").putExtra("projectType", 1).putExtra("price", "100"));
        RecyclerView rows = form.findViewById(R.id.list);
        await("my player card", () -> rows.getAdapter().getItemCount() == 2);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // The entry name reaches the form after its typing pause.
        await("the entry name", () -> ((SimpleRecyclerModelAdapter) rows.getAdapter()).getList().stream()
                .anyMatch(row -> row.getAttr("teamName") != null));

        form.findViewById(R.id.done).performClick();
        await("the order", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent order = shadowOf(form).getNextStartedActivity();
        assertEquals(MatchParticipateSubmitActivity.class.getName(), order.getComponent().getClassName());
        Map<Object, Object> entry = ((SerializableMap<Object, Object>) order.getSerializableExtra("map")).getMap();
        assertEquals("Li Lei", entry.get("teamName").toString());
        assertEquals("mu1", entry.get("ids"));
        assertEquals("p/li.png", entry.get("teamPhoto"));
        assertEquals("100", entry.get("matchOrder.price"));
    }
}

package com.zenvara.tennis.view.mymatch.manager;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * VC5 (part): the manager screen of a match I run (started with the extras BanSaiFragment gives
 * it) opens on its roster tab and shows the teams entered, with the count.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchManagerDetailActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"match-team\":[{\"id\":\"r1\",\"matchId\":\"m1\",\"nowNum\":2,\"maxNum\":16,\"personType\":1,"
                + "\"matchTeamVos\":[{\"id\":\"t1\",\"name\":\"Riverside Aces\",\"photo\":\"\"},"
                + "{\"id\":\"t2\",\"name\":\"Hill Smashers\",\"photo\":\"\"}]}],"
                + "\"replyKeys\":{\"match-team!list\":\"matchteamsearchvo\"}}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheRosterOfMyMatch() {
        JobSupport.logIn();
        MineMatchSearchVosBean match = new MineMatchSearchVosBean();
        match.setId("m1");
        match.setMatchState(1);
        MatchManagerDetailActivity manager = launch(MatchManagerDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchManagerDetailActivity.class)
                        .putExtra("IsRelease", true).putExtra("MatchDataInfo", match).putExtra("index", 1));
        await("the roster", () -> server.calls("match-team!list") >= 1);
        RecyclerView rows = manager.findViewById(R.id.list);
        await("the teams", () -> rows != null && rows.getAdapter().getItemCount() == 2);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        assertTrue(JobSupport.texts(rows).contains("Riverside Aces"));
        assertTrue(JobSupport.texts(rows).contains("Hill Smashers"));
        assertEquals(View.VISIBLE, manager.findViewById(R.id.llBtn).getVisibility());
    }
}

package com.zenvara.tennis.view.mymatch.manager;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.tennis.JobSupport;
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

/**
 * VG13 (part): the match host's old roster detail of one team (nothing starts it; started with the
 * team id it reads) shows the team and its players.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchManagerRosterInfoActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"match-team\":[{\"id\":\"t1\",\"name\":\"Riverside Aces\",\"photo\":\"\",\"matchUserVos\":["
                + "{\"id\":\"p1\",\"nickname\":\"Ace Li\",\"palyName\":\"Li Lei\",\"photo\":\"\",\"cityName\":\"杭州\",\"male\":1},"
                + "{\"id\":\"p2\",\"nickname\":\"Bo Wang\",\"palyName\":\"Wang Bo\",\"photo\":\"\",\"cityName\":\"宁波\",\"male\":2}]},"
                + "{\"id\":\"t2\",\"name\":\"Hill Smashers\",\"photo\":\"\",\"matchUserVos\":[]}],"
                + "\"replyKeys\":{\"match-team!view\":\"matchteamviewvo\"}}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheTeamsPlayers() {
        JobSupport.logIn();
        MatchManagerRosterInfoActivity roster = launch(MatchManagerRosterInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchManagerRosterInfoActivity.class).putExtra("teamId", "t1"));
        TextView team = roster.findViewById(R.id.tv_name);
        await("the team", () -> "Riverside Aces".equals(team.getText().toString()));
        ListView players = roster.findViewById(R.id.list);
        await("its players", () -> players.getAdapter().getCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.addAll(texts(players.getAdapter().getView(i, null, players)));
        }
        assertTrue(shown.toString(), shown.contains("Ace Li") && shown.contains("Wang Bo") && shown.contains("宁波"));
    }
}

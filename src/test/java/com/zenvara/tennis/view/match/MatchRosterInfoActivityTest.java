package com.zenvara.tennis.view.match;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The old entry roster of a legacy match team, and the match host's copy of it
 * (nothing starts them, so the test does, with the team id they read), show the team and its
 * players from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchRosterInfoActivityTest {
    private static StandInServer server;
    /** The team the first paid entry made. */
    private static String teamId;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Two players' entry details, and their paid sign-ups, which make their teams (the players by their ids).
        server.seed("{\"city\":[{\"id\":\"c1\",\"name\":\"杭州\"},{\"id\":\"c2\",\"name\":\"宁波\"}],"
                + "\"user\":[{\"id\":\"u1\",\"nickname\":\"Ace Li\"},{\"id\":\"u2\",\"nickname\":\"Bo Wang\"}],\"match-user-info\":["
                + "{\"id\":\"p1\",\"userId\":\"u1\",\"name\":\"Li Lei\",\"photo\":\"\",\"city\":{\"id\":\"c1\"},\"male\":1},"
                + "{\"id\":\"p2\",\"userId\":\"u2\",\"name\":\"Wang Bo\",\"photo\":\"\",\"city\":{\"id\":\"c2\"},\"male\":2}],"
                + "\"match-order\":[{\"sn\":\"MO1\",\"userId\":\"u1\",\"teamName\":\"Riverside Aces\",\"teamPhoto\":\"\",\"ids\":\"p1,p2\"},"
                + "{\"sn\":\"MO2\",\"userId\":\"u2\",\"teamName\":\"Hill Smashers\",\"teamPhoto\":\"\"}]}");
        teamId = JobSupport.paidEntries(server)[0];
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheTeamsPlayers() {
        showsTeamT1(MatchRosterInfoActivity.class);
    }

    /** The match host's copy of the screen, with its own presenter. */
    @Test
    public void managersCopyShowsTheTeamsPlayers() {
        showsTeamT1(MatchManagerRosterInfoActivity.class);
    }

    private static void showsTeamT1(Class<? extends Activity> screen) {
        JobSupport.logIn();
        Activity roster = launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("teamId", teamId));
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

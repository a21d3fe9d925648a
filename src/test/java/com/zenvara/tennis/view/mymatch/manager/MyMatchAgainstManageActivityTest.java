/*
 * Seeds two rounds for match m1, one round for another match and four m1 entries, then pairs the
 * entries in round s1. One of those pairings carries a 6 to 3 score. The test opens the screen for
 * m1 and reads the round headers and the first pairing row straight from the list's adapter.
 * Requiring exactly two groups also checks that the other match's round is left out.
 */
package com.zenvara.tennis.view.mymatch.manager;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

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
 * The old pairings screen of a match I host (nothing starts it now; the manager's
 * pairings tab started it with the match id) lists the match's rounds and their pairings.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMatchAgainstManageActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        // The server is started once for the class and shared by its test; stop closes it.
        server = JobSupport.startServer();
        server.seed("{\"match-schedule\":["
                + "{\"id\":\"s1\",\"matchId\":\"m1\",\"name\":\"16进8\"},{\"id\":\"s2\",\"matchId\":\"m1\",\"name\":\"8进4\"},"
                + "{\"id\":\"s3\",\"matchId\":\"m2\",\"name\":\"Other match\"}],"
                + "\"match-order\":[{\"sn\":\"MO1\",\"matchId\":\"m1\",\"userId\":\"u1\",\"teamName\":\"Ace Li\"},{\"sn\":\"MO2\",\"matchId\":\"m1\",\"userId\":\"u2\",\"teamName\":\"Bo Wang\"},"
                + "{\"sn\":\"MO3\",\"matchId\":\"m1\",\"userId\":\"u3\",\"teamName\":\"Cy Zhou\"},{\"sn\":\"MO4\",\"matchId\":\"m1\",\"userId\":\"u4\",\"teamName\":\"Dan Xu\"}]}");
        // The pairings can only be seeded after the entries, because their aId and bId use the ids
        // JobSupport.paidEntries hands back. The assertion at the end expects t[0] and t[1] to be
        // Ace Li and Bo Wang.
        String[] t = JobSupport.paidEntries(server);
        server.seed("{\"match-vs\":[{\"id\":\"v1\",\"matchScheduleId\":\"s1\",\"aId\":\"" + t[0] + "\",\"bId\":\"" + t[1] + "\",\"aScore\":\"6\",\"bScore\":\"3\"},"
                + "{\"id\":\"v2\",\"matchScheduleId\":\"s1\",\"aId\":\"" + t[2] + "\",\"bId\":\"" + t[3] + "\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsTheRoundsAndPairings() {
        JobSupport.logIn();
        MyMatchAgainstManageActivity screen = launch(MyMatchAgainstManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMatchAgainstManageActivity.class).putExtra("matchId", "m1"));
        ExpandableListView list = screen.findViewById(R.id.list);
        // The adapter may be set before the rounds arrive, so the wait needs both a non-null
        // adapter and exactly two groups.
        await("the rounds", () -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        ExpandableListAdapter rounds = list.getExpandableListAdapter();
        List<String> shown = new ArrayList<>();
        for (int g = 0; g < 2; g++) {
            // Each header is built from the adapter with no recycled view, so the check does not
            // depend on the list having laid out its rows.
            shown.addAll(texts(rounds.getGroupView(g, true, null, list)));
        }
        assertEquals("[16进8, 8进4]", shown.toString());
        // Round s1 holds both pairings, v1 and v2; round s2 is seeded with none.
        assertEquals(2, rounds.getChildrenCount(0));
        List<String> first = texts(rounds.getChildView(0, 0, false, null, list));
        // The score reaches the row as aScore and bScore joined by a colon, here "6:3". The
        // failure message prints every text found in the row.
        assertTrue(first.toString(), first.contains("Ace Li") && first.contains("Bo Wang") && first.contains("6:3"));
    }
}

/*
 * Hosts MatchAgainstFragment on a bare FragmentActivity and checks the expandable list of rounds
 * it builds from the server. The fragment is given a data argument: a SimpleItemEntity whose
 * content is the match id m1. Setup seeds schedules for m1 and m2 and four orders for m1, turns
 * the orders into paid entries, and then seeds two pairings under schedule s1 using the ids that
 * came back. Only m1's two schedules should appear, and the first of them holds both pairings.
 */
package com.zenvara.tennis.view.match.detail;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import androidx.fragment.app.FragmentActivity;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The old pairings tab of a legacy match. No screen holds it any more (the match page
 * holds the coach NewMatchAgainstFragment instead), so the test puts it on a plain activity with
 * the argument the match page gives its tabs (the match id); it lists the match's rounds.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchAgainstFragmentTest {
    /**
     * Started once in start and closed in stop.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // s3 belongs to m2, so the list for m1 must leave it out, which gives two groups.
        server.seed("{\"match-schedule\":["
                + "{\"id\":\"s1\",\"matchId\":\"m1\",\"name\":\"半决赛\"},{\"id\":\"s2\",\"matchId\":\"m1\",\"name\":\"决赛\"},"
                + "{\"id\":\"s3\",\"matchId\":\"m2\",\"name\":\"Other match\"}],"
                + "\"match-order\":[{\"sn\":\"MO1\",\"matchId\":\"m1\",\"userId\":\"u1\",\"teamName\":\"Ace Li\"},{\"sn\":\"MO2\",\"matchId\":\"m1\",\"userId\":\"u2\",\"teamName\":\"Bo Wang\"},"
                + "{\"sn\":\"MO3\",\"matchId\":\"m1\",\"userId\":\"u3\",\"teamName\":\"Cy Zhou\"},{\"sn\":\"MO4\",\"matchId\":\"m1\",\"userId\":\"u4\",\"teamName\":\"Dan Xu\"}]}");
        // The returned ids are used as the sides of each pairing; t[0] is the entry shown as Ace
        // Li, as the last assertion relies on.
        String[] t = JobSupport.paidEntries(server);
        // v1 carries a 6 to 4 score and v2 carries none; both belong to s1.
        server.seed("{\"match-vs\":[{\"id\":\"v1\",\"matchScheduleId\":\"s1\",\"aId\":\"" + t[0] + "\",\"bId\":\"" + t[1] + "\",\"aScore\":\"6\",\"bScore\":\"4\"},"
                + "{\"id\":\"v2\",\"matchScheduleId\":\"s1\",\"aId\":\"" + t[2] + "\",\"bId\":\"" + t[3] + "\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsTheMatchRounds() {
        Bundle args = new Bundle();
        // The fragment reads its match id, m1, from the content of this entity.
        args.putSerializable("data", new SimpleItemEntity().setTitle("对阵").setContent("m1"));
        MatchAgainstFragment tab = new MatchAgainstFragment();
        tab.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView is ready on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        ExpandableListView list = tab.getView().findViewById(R.id.list);
        // Waits for an adapter with two groups, one for each schedule of m1.
        await("the rounds", () -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.rlBtn).getVisibility()); // no 管理对阵 on the old tab
        ExpandableListAdapter rounds = list.getExpandableListAdapter();
        // Group 1 is the second schedule, so its only text is 决赛.
        assertEquals("[决赛]", texts(rounds.getGroupView(1, false, null, list)).toString());
        // Both pairings sit under group 0, which is s1.
        assertEquals(2, rounds.getChildrenCount(0));
        List<String> first = texts(rounds.getChildView(0, 0, false, null, list));
        // The score is shown as aScore:bScore, so v1 reads 6:4.
        assertTrue(first.toString(), first.contains("Ace Li") && first.contains("6:4"));
    }
}

/*
 * Checks the ranking screen of a started draw. Two entrants of one turn are seeded with one
 * finished match between them, and the draw page is opened. Its title-bar action leads to
 * MatchTFResultActivity, whose rows are read back as place, name and wins for each entrant.
 */
package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.match.activity.DrawSupport.layOut;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A started 同分 draw's ranking lists its entrants with their place and wins. */
@RunWith(RobolectricTestRunner.class)
public class MatchTFResultActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Creates three paid teams for match 81; the returned ids are wired into the turn entries
        // below.
        String[] team = DrawSupport.paidTeams(server, "81", "Ann Lee", "Bo Chen", "Cy Wu");
        // Only the first two teams are entered in turn 7, and the third sits under turn 3, so this
        // draw's ranking has two rows. The single vs in round 71 is finished with a score of 6 to
        // 3.
        server.seed("{" + DrawSupport.match("u9") + ","
                + "\"competition-turn\":[{\"id\":\"7\",\"competitionId\":\"81\",\"name\":\"Group Day\",\"rule\":1,\"state\":5,\"roundNum\":1}],"
                + "\"competition-group\":[{\"id\":\"70\",\"competitionTurnId\":\"7\",\"group\":1}],"
                + "\"competition-round\":[{\"id\":\"71\",\"competitionGroupId\":\"70\",\"round\":1,\"state\":5}],"
                + "\"competition-turn-team\":[{\"id\":\"t11\",\"competitionTurnId\":\"7\",\"competitionGroupId\":\"70\","
                + "\"competitionTeamId\":\"" + team[0] + "\"},"
                + "{\"id\":\"t12\",\"competitionTurnId\":\"7\",\"competitionGroupId\":\"70\","
                + "\"competitionTeamId\":\"" + team[1] + "\"},"
                + "{\"id\":\"t13\",\"competitionTurnId\":\"3\",\"competitionGroupId\":\"30\","
                + "\"competitionTeamId\":\"" + team[2] + "\"}],"
                + "\"competition-vs\":[{\"id\":\"90\",\"competitionRoundId\":\"71\",\"orderNum\":1,\"state\":2,\"aScore\":6,\"bScore\":3,\"win\":\"1\","
                + DrawSupport.sides("11", "12") + "}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void rankingListsTheDrawsEntrants() {
        JobSupport.logIn();
        RaceScheduleDetailTFActivity draw = DrawSupport.openDraw(1, 0, RaceScheduleDetailTFActivity.class);
        RecyclerView rounds = draw.findViewById(R.id.rv_list);
        // Waiting for the rounds list to fill ensures the draw's data has loaded before the
        // title-bar action is used.
        await("rounds", () -> rounds.getAdapter().getItemCount() == 2);
        draw.findViewById(R.id.tv_title_right).performClick();
        MatchTFResultActivity result = JobSupport.follow(draw, MatchTFResultActivity.class);
        RecyclerView ranks = result.findViewById(R.id.rv_list);
        await("ranking", () -> ranks.getAdapter().getItemCount() == 2);
        // The list is laid out so that each row's views are bound and their texts can be read.
        layOut(ranks);
        // Texts are read row by row. The first entrant ranks 1 with one win from the finished vs,
        // and the second ranks 2 with none.
        assertEquals(Arrays.asList("1", "Ann Lee", "1", "2", "Bo Chen", "0"), texts(ranks));
    }
}

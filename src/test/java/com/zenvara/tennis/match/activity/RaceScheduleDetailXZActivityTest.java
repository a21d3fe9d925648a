/*
 * Checks a started group draw, whose groups expand into tables. Two paid teams, Ann and Bo, are
 * seeded into match 81, which is owned by the first user record. The draw has two groups; group 60
 * holds both teams, one round and one unscored pairing 90. The single test expands a group, opens
 * the pairing from a table cell with its sides swapped, and types a set. It then checks that the
 * server stores the scores back in the pairing's own order.
 */
package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.match.activity.DrawSupport.layOut;
import static com.zenvara.tennis.match.activity.DrawSupport.sides;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A started group draw lists its groups; a group opens as a table whose pairing the organizer
 * scores from the side of the entrant he picked it by.
 */
@RunWith(RobolectricTestRunner.class)
public class RaceScheduleDetailXZActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The returned team ids tie turn-team records t11 and t12 to group 60.
        String[] team = DrawSupport.paidTeams(server, "81", "Ann", "Bo");
        server.seed("{" + DrawSupport.match(server.records("user").get(0).get("id").getAsString()) + ","
                + "\"competition-turn\":[{\"id\":\"9\",\"competitionId\":\"81\",\"name\":\"Groups\",\"rule\":3,\"state\":5}],"
                + "\"competition-group\":[{\"id\":\"60\",\"competitionTurnId\":\"9\",\"group\":1},"
                + "{\"id\":\"61\",\"competitionTurnId\":\"9\",\"group\":2}],"
                + "\"competition-turn-team\":[{\"id\":\"t11\",\"competitionTurnId\":\"9\",\"competitionGroupId\":\"60\","
                + "\"competitionTeamId\":\"" + team[0] + "\"},"
                + "{\"id\":\"t12\",\"competitionTurnId\":\"9\",\"competitionGroupId\":\"60\","
                + "\"competitionTeamId\":\"" + team[1] + "\"}],"
                + "\"competition-round\":[{\"id\":\"65\",\"competitionGroupId\":\"60\",\"round\":1,\"state\":5}],"
                + "\"competition-vs\":[{\"id\":\"90\",\"competitionRoundId\":\"65\",\"orderNum\":1,\"state\":1,\"comment\":\"\",\"win\":\"\","
                + sides("11", "12") + "}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void groupOpensAsTableAndOrganizerOpensPairingFromEitherSide() {
        JobSupport.logIn();
        RaceScheduleDetailXZActivity draw = DrawSupport.openDraw(1, 0, RaceScheduleDetailXZActivity.class);
        RecyclerView groups = draw.findViewById(R.id.rv_list);
        // The list holds three items for the two seeded groups.
        await("groups", () -> groups.getAdapter().getItemCount() == 3);
        layOut(groups);
        assertTrue(texts(groups).contains("A组"));
        assertTrue(texts(groups).contains("B组"));

        // The item at position 1 is expanded by its top view. Its table is built inside the row
        // after the click, so the wait below lays the list out again on every poll until Bo's name
        // appears.
        groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_itemTopView).performClick();
        await("table", () -> {
            layOut(groups);
            return texts(groups).contains("Bo");
        });
        RecyclerView table = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_itemXZList);
        // The test expects nine cells in the table of a group holding two entrants.
        assertEquals(9, table.getAdapter().getItemCount());
        // Row "Ann", column "Bo": the pairing opens with Bo, the column's entrant, on the left.
        table.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.ll_itemEdit).performClick();
        RaceSchDetailEditActivity edit = JobSupport.follow(draw, RaceSchDetailEditActivity.class);
        assertEquals("Bo", ((TextView) edit.findViewById(R.id.tv_nameA)).getText().toString());
        assertEquals("Ann", ((TextView) edit.findViewById(R.id.tv_nameB)).getText().toString());
        // A set entered as Bo 6 : Ann 3 reaches the server in the pairing's own order, Ann first.
        RecyclerView sets = edit.findViewById(R.id.rv_list);
        // The wait ensures the set rows exist before laying them out; the layout pass is what
        // gives row 0 and row 1 a view holder.
        await("sets", () -> sets.getAdapter().getItemCount() == 5);
        layOut(sets);
        ((EditText) sets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_aScore)).setText("6");
        ((EditText) sets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_bScore)).setText("3");
        // Moving focus to the second row's field is the only action taken after typing. The wait
        // below shows that this focus change is what sends the first set to the server.
        sets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_aScore).requestFocus();
        await("set saved", () -> server.records("competition-vs-score").size() == 1);
        JsonObject set = server.records("competition-vs-score").get(0);
        // Typed as 6 on the left (Bo) and 3 on the right (Ann), the set is stored as aScore 3 and
        // bScore 6, Ann's side first.
        assertEquals("3", set.get("aScore").getAsString());
        assertEquals("6", set.get("bScore").getAsString());
    }
}

/*
 * Checks what a started draw's bracket lets each user open. A test server is seeded once with four
 * entrants, match 81 and a draw of two rounds. In the first round, pairing 95 is decided (6:2,
 * with one stored set) and pairing 96 is not. Each test first sets the match's owner, then opens
 * the draw, waits for and lays out the bracket, clicks a pairing and follows the started
 * RaceSchDetailEditActivity. Every draw opened is kept so the @After hook can unregister it from
 * the default EventBus before the next test runs.
 */
package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.match.activity.DrawSupport.layOut;
import static com.zenvara.tennis.match.activity.DrawSupport.sides;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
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
 * A started knockout draw shows its bracket; the organizer opens an undecided pairing to score
 * it, anyone else only a decided one, to view its result.
 */
@RunWith(RobolectricTestRunner.class)
public class RaceScheduleDetailTTActivityTest {
    /**
     * Shared by both tests: started once in start and closed in stop, so records written by one
     * test are still there for the next.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Pairing 95 carries win "1", scores 6:2 and set record 951; pairing 96 has empty win and
        // no scores. The bracket's "6" and the viewed result's 6 and 2 come from 95, and the
        // single set row comes from 951.
        server.seed("{" + DrawSupport.entrants(server, "11", "Ann Lee", "12", "Bo Chen", "13", "Cy Wu", "14", "Di Ma") + "," + DrawSupport.match("u9") + ","
                + "\"competition-turn\":[{\"id\":\"8\",\"competitionId\":\"81\",\"name\":\"Finals\",\"rule\":2,\"state\":5}],"
                + "\"competition-group\":[{\"id\":\"80\",\"competitionTurnId\":\"8\",\"group\":1}],"
                + "\"competition-round\":[{\"id\":\"85\",\"competitionGroupId\":\"80\",\"round\":1,\"state\":5},"
                + "{\"id\":\"86\",\"competitionGroupId\":\"80\",\"round\":2,\"state\":1}],"
                + "\"competition-vs\":[{\"id\":\"95\",\"competitionRoundId\":\"85\",\"orderNum\":1,\"state\":2,\"aScore\":6,\"bScore\":2,\"comment\":\"\",\"win\":\"1\","
                + sides("11", "12") + "},"
                + "{\"id\":\"96\",\"competitionRoundId\":\"85\",\"orderNum\":2,\"state\":1,\"comment\":\"\",\"win\":\"\","
                + sides("13", "14") + "}],"
                + "\"competition-vs-score\":[{\"id\":\"951\",\"competitionVsId\":\"95\",\"aScore\":6,\"bScore\":2}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /** The draws opened, which then hear no later test's refresh events (their server is gone). */
    private static final java.util.List<RaceScheduleDetailTTActivity> opened = new java.util.ArrayList<>();

    @org.junit.After
    public void forgetDraws() {
        // Runs after every test, so a draw left open by one test is no longer subscribed when the
        // next test posts its events.
        opened.forEach(org.greenrobot.eventbus.EventBus.getDefault()::unregister);
        opened.clear();
    }

    /**
     * The draw is recorded in opened before the wait, so it is still unregistered if the wait
     * fails. The layout pass is needed because findViewHolderForAdapterPosition returns null for
     * rows that have not been laid out.
     */
    private static RecyclerView bracket(RaceScheduleDetailTTActivity draw) {
        opened.add(draw);
        RecyclerView bracket = draw.findViewById(R.id.rv_list);
        await("bracket", () -> bracket.getAdapter() != null && bracket.getAdapter().getItemCount() == 3);
        layOut(bracket);
        return bracket;
    }

    /** Logs in as the match's organiser (its owner) or as anyone else. */
    private static void organizer(int organizer) {
        JsonObject owner = new JsonObject();
        // Only 1 makes the first seeded user record the owner; any other value hands match 81 to
        // "u9". The owner is rewritten before logIn in every test, so test order does not change
        // who owns the match.
        owner.addProperty("userId", organizer == 1 ? server.records("user").get(0).get("id").getAsString() : "u9");
        server.update("competition", "81", owner);
        JobSupport.logIn();
    }

    @Test
    public void bracketShowsPairingsAndOpensUndecidedOneForScoring() {
        organizer(1);
        RaceScheduleDetailTTActivity draw = DrawSupport.openDraw(1, 0, RaceScheduleDetailTTActivity.class);
        RecyclerView bracket = bracket(draw);
        assertTrue(texts(bracket).contains("Bo Chen"));
        assertTrue(texts(bracket).contains("Di Ma"));
        // The 6 is pairing 95's aScore, so the decided result is drawn on the bracket.
        assertTrue(texts(bracket).contains("6"));

        // Position 1 is pairing 96, the undecided Cy Wu against Di Ma, as the names checked on the
        // edit screen confirm.
        bracket.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_edit).performClick();
        // peek leaves the intent in place, so JobSupport.follow can still take it on the next
        // line.
        await("pairing", () -> shadowOf(draw).peekNextStartedActivity() != null);
        RaceSchDetailEditActivity edit = JobSupport.follow(draw, RaceSchDetailEditActivity.class);
        assertEquals("Cy Wu", ((TextView) edit.findViewById(R.id.tv_nameA)).getText().toString());
        assertEquals("Di Ma", ((TextView) edit.findViewById(R.id.tv_nameB)).getText().toString());
        // Pairing 96 has no stored set, yet the organizer's edit screen still lists five set rows
        // to fill in.
        await("its sets", () -> ((RecyclerView) edit.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 5);
    }

    @Test
    public void othersOpenOnlyDecidedPairingsAndOnlyToView() {
        organizer(0);
        RaceScheduleDetailTTActivity draw = DrawSupport.openDraw(1, 0, RaceScheduleDetailTTActivity.class);
        RecyclerView bracket = bracket(draw);
        // The call count is snapshotted here, so only fetches made by the two clicks below are
        // counted, not those from the bracket load or the earlier test.
        int fetched = server.calls("competition-vs!view");
        // The undecided pairing is clicked first; had it opened, the count below would rise by two
        // and its screen would be the one started.
        bracket.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_edit).performClick();
        bracket.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_edit).performClick();
        await("result", () -> shadowOf(draw).peekNextStartedActivity() != null);
        // Only the decided pairing was fetched: the undecided one stays closed to them.
        assertEquals(fetched + 1, server.calls("competition-vs!view"));
        RaceSchDetailEditActivity result = JobSupport.follow(draw, RaceSchDetailEditActivity.class);
        assertEquals("6", ((TextView) result.findViewById(R.id.tv_aViewScore)).getText().toString());
        assertEquals("2", ((TextView) result.findViewById(R.id.tv_bViewScore)).getText().toString());
        // The hidden bottom bar and commit button mark the screen as view-only for a non-owner.
        assertEquals(View.GONE, result.findViewById(R.id.ll_bottom).getVisibility());
        assertFalse(result.findViewById(R.id.tv_commit).isShown());
        // One row, matching the single stored set 951.
        await("its set", () -> ((RecyclerView) result.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);
    }
}

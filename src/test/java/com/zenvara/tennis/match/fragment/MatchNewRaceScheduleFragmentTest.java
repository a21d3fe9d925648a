/*
 * Checks a match's schedule tab and the draw screens it opens. Four paid orders for match 81
 * become teams, which are bound to turn-teams 1 to 4 for draw 7's two pairings. Matches 81 and 82
 * each get two draws, and one test adds match 83 with a ladder draw. The draws helper logs in,
 * opens the match page by its "MatchId" extra, moves to page 1 and waits for two draws. One test
 * deletes both of match 82's draws and ends the match, one reopens a draw after new rounds are
 * seeded, one recreates the screen, and one lists and opens a started draw. All tests share one
 * server and pick their match by id.
 */
package com.zenvara.tennis.match.fragment;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.activity.NewMatchDetailActivity;
import com.zenvara.tennis.match.activity.RaceScheduleDetailTFActivity;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A match's schedule tab lists its draws; a started 同分 draw opens with its rounds and pairings; the organizer deletes a draw not yet started. */
@RunWith(RobolectricTestRunner.class)
public class MatchNewRaceScheduleFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Match 81's entrants: the teams its paid entries made.
        String orders = "";
        // Each order gets sn "E-" plus the name, the name as consignee and amount "30", all for
        // match 81.
        for (String name : new String[]{"Ann Lee", "Bo Chen", "Cy Wu", "Di Ma"}) {
            orders += (orders.isEmpty() ? "" : ",") + "{\"sn\":\"E-" + name + "\",\"competition\":{\"id\":\"81\"},\"consignee\":\"" + name + "\",\"amount\":\"30\"}";
        }
        server.seed("{\"competition-order\":[" + orders + "]}");
        // The team ids returned are bound to turn-teams 1 to 4. Pairing 90 joins turn-teams 1 and
        // 2, and pairing 91 joins 3 and 4.
        String[] t = JobSupport.paidEntries(server);
        // Match 81 holds draws 7 and 8, with draw 7 the only one given a group, rounds and
        // pairings. Match 82 holds draws 17 and 18.
        server.seed("{\"ball\":[{\"id\":\"1\",\"name\":\"网球\",\"competitionType\":1}],\"city\":[{\"id\":\"2\",\"shortName\":\"SZ\"}],\"venues\":[{\"id\":\"5\"}],\"competition\":[" + match("81") + "," + match("82") + "],"
                + "\"competition-turn\":[{\"id\":\"7\",\"competitionId\":\"81\",\"name\":\"Group Day\",\"rule\":1,\"state\":5,\"roundNum\":2},"
                + "{\"id\":\"8\",\"competitionId\":\"81\",\"name\":\"Finals\",\"rule\":2,\"state\":1},"
                + "{\"id\":\"17\",\"competitionId\":\"82\",\"name\":\"Seniors\",\"rule\":1,\"state\":1},"
                + "{\"id\":\"18\",\"competitionId\":\"82\",\"name\":\"Juniors\",\"rule\":3,\"state\":2}],"
                + "\"competition-group\":[{\"id\":\"70\",\"competitionTurnId\":\"7\",\"group\":1}],"
                + "\"competition-round\":[{\"id\":\"71\",\"competitionGroupId\":\"70\",\"round\":1,\"state\":5},"
                + "{\"id\":\"72\",\"competitionGroupId\":\"70\",\"round\":2,\"state\":1}],"
                + "\"competition-vs\":[{\"id\":\"90\",\"competitionRoundId\":\"71\",\"orderNum\":1,\"aScore\":6,\"bScore\":3,\"state\":1,\"comment\":\"\",\"win\":\"\","
                + "\"aCompetitionTurnTeamId\":\"1\",\"bCompetitionTurnTeamId\":\"2\"},"
                + "{\"id\":\"91\",\"competitionRoundId\":\"71\",\"orderNum\":2,\"aScore\":2,\"bScore\":6,\"state\":1,\"comment\":\"\",\"win\":\"\","
                + "\"aCompetitionTurnTeamId\":\"3\",\"bCompetitionTurnTeamId\":\"4\"}],"
                + "\"competition-turn-team\":[{\"id\":\"1\",\"competitionTeamId\":\"" + t[0] + "\"},{\"id\":\"2\",\"competitionTeamId\":\"" + t[1] + "\"},"
                + "{\"id\":\"3\",\"competitionTeamId\":\"" + t[2] + "\"},{\"id\":\"4\",\"competitionTeamId\":\"" + t[3] + "\"}]}");
    }

    /**
     * Every match built here shares the name "Club Singles" and the first user record as owner, so
     * tests tell them apart only by id.
     */
    private static String match(String id) {
        return "{\"id\":\"" + id + "\",\"name\":\"Club Singles\",\"status\":1,\"teamNum\":1,"
                + "\"isChild\":0,\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\",\"max\":16,\"price\":30,\"organizer\":\"Club\",\"address\":\"Court 1\","
                + "\"startTime\":\"2026-05-01 09:00\",\"endTime\":\"2026-04-30 18:00:00\",\"city\":{\"id\":\"2\"},\"ball\":{\"id\":\"1\"},\"venues\":{\"id\":\"5\"}}";
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * The 4000 px height lets every row of these short lists be laid out and get a view holder.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * The pager can only be switched once its adapter exists, hence the first wait. The 500 ms
     * idle lets the schedule page be created and loaded before its list is looked up.
     */
    private static NewMatchDetailActivity draws(String matchId) {
        JobSupport.logIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewMatchDetailActivity.class);
        open.putExtra("MatchId", matchId);
        NewMatchDetailActivity detail = launch(NewMatchDetailActivity.class, open);
        await("match", () -> detail.findViewById(R.id.view_pager2) != null
                && ((ViewPager2) detail.findViewById(R.id.view_pager2)).getAdapter() != null);
        ((ViewPager2) detail.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        JobSupport.idleFor(500);
        RecyclerView races = detail.findViewById(R.id.rv_raceList);
        await("draws", () -> races.getAdapter().getItemCount() == 2);
        return detail;
    }

    @Test
    public void organizerDeletesDrawNotStarted() {
        // Match 82 has two draws, Seniors (17) and Juniors (18).
        NewMatchDetailActivity detail = draws("82");
        RecyclerView races = detail.findViewById(R.id.rv_raceList);
        layOut(races);
        // Position 0 is Seniors: after its deletion only Juniors is listed and record 17 is gone
        // from the server.
        View row = races.findViewHolderForAdapterPosition(0).itemView;
        // The more button is clicked first, then the delete button of the same row, then the
        // confirm dialog.
        row.findViewById(R.id.rl_moreLesson).performClick();
        row.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        await("deleted", () -> races.getAdapter().getItemCount() == 1);
        layOut(races);
        assertTrue(texts(races).contains("Juniors"));
        assertFalse(server.records("competition-turn").stream().anyMatch(r -> r.get("id").getAsString().equals("17")));
        // The last draw deleted, the schedule tab says it has none.
        View last = races.findViewHolderForAdapterPosition(0).itemView;
        last.findViewById(R.id.rl_moreLesson).performClick();
        last.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        // The list is laid out again on each poll, since the empty-state text only appears after
        // the last delete is answered.
        await("empty schedule", () -> { layOut(races); return texts(races).contains("暂无赛程"); });

        // Under way (its start has passed), its organiser ends it (结束比赛): ended (4), the button goes.
        TextView finish = detail.findViewById(R.id.tv_finish);
        assertEquals(View.VISIBLE, finish.getVisibility());
        finish.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        // Both conditions are required: exactly one finish call reached the server, and the button
        // is hidden afterwards.
        await("ended", () -> server.calls("competition!finish") == 1 && finish.getVisibility() == View.GONE);
        assertEquals(4, server.records("competition").stream().filter(r -> r.get("id").getAsString().equals("82")).findFirst().get().get("state").getAsInt());
    }

    /** A started draw shown again lists every round the server added meanwhile, not only the last. */
    @Test
    public void drawShownAgainListsEveryNewRound() {
        // Match 83 has draw 27 with one round (76) and draw 28; later rounds are seeded after the
        // draw is open.
        server.seed("{\"competition\":[" + match("83") + "],"
                + "\"competition-turn\":[{\"id\":\"27\",\"competitionId\":\"83\",\"name\":\"Ladder\",\"rule\":1,\"state\":5,\"roundNum\":3},"
                + "{\"id\":\"28\",\"competitionId\":\"83\",\"name\":\"Cup\",\"rule\":2,\"state\":1}],"
                + "\"competition-group\":[{\"id\":\"75\",\"competitionTurnId\":\"27\",\"group\":1}],"
                + "\"competition-round\":[{\"id\":\"76\",\"competitionGroupId\":\"75\",\"round\":1,\"state\":5}]}");
        NewMatchDetailActivity detail = draws("83");
        RecyclerView races = detail.findViewById(R.id.rv_raceList);
        layOut(races);
        races.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_root_view).performClick();
        // Built through Robolectric.buildActivity from the started intent, so the test holds a
        // controller that can drive the draw's lifecycle.
        ActivityController<RaceScheduleDetailTFActivity> draw = Robolectric.buildActivity(RaceScheduleDetailTFActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        RecyclerView rounds = draw.get().findViewById(R.id.rv_list);
        // Two items while the draw has one round.
        await("the first round", () -> rounds.getAdapter().getItemCount() == 2);
        // Rounds 77 and 78 are added while the draw screen is already showing.
        server.seed("{\"competition-round\":[{\"id\":\"77\",\"competitionGroupId\":\"75\",\"round\":2,\"state\":1},"
                + "{\"id\":\"78\",\"competitionGroupId\":\"75\",\"round\":3,\"state\":1}]}");
        // Back on the draw from another screen, it asks for its rounds again.
        draw.pause().stop().restart().start().resume();
        // With three rounds the count reaches 4. A count of 3 would mean only one of the two new
        // rounds was added.
        await("the new rounds", () -> rounds.getAdapter().getItemCount() == 4);
    }

    /** The phone turned, the match's page comes back with its schedule, still the organizer's. */
    @Test
    public void scheduleComesBackWhenTheScreenIsRecreated() {
        JobSupport.logIn();
        // A controller is needed here so recreate can be called on the activity.
        ActivityController<NewMatchDetailActivity> turned = Robolectric.buildActivity(NewMatchDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMatchDetailActivity.class).putExtra("MatchId", "81")).setup();
        await("match", () -> ((ViewPager2) turned.get().findViewById(R.id.view_pager2)).getAdapter() != null);
        ((ViewPager2) turned.get().findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        JobSupport.idleFor(500);
        // recreate replaces the activity and its views, so the old list can't be reused and is
        // looked up again.
        turned.recreate();
        // A one-element array lets the lambda store the list it finds for use after the wait.
        RecyclerView[] races = new RecyclerView[1];
        await("draws again", () -> (races[0] = turned.get().findViewById(R.id.rv_raceList)) != null
                && races[0].getAdapter().getItemCount() == 2);
        layOut(races[0]);
        assertTrue(texts(races[0]).contains("Group Day"));
        // The row at position 1 still shows its more button after recreation, the control the
        // delete test uses as the organiser.
        assertEquals(View.VISIBLE, races[0].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_moreLesson).getVisibility());
    }

    @Test
    public void scheduleListsDrawsAndStartedDrawShowsPairings() {
        NewMatchDetailActivity detail = draws("81");
        RecyclerView races = detail.findViewById(R.id.rv_raceList);
        layOut(races);
        assertTrue(texts(races).contains("Group Day"));
        assertTrue(texts(races).contains("Finals"));

        // Position 0 is Group Day (draw 7), the draw seeded with a group, two rounds and two
        // pairings.
        races.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_root_view).performClick();
        RaceScheduleDetailTFActivity draw = JobSupport.follow(detail, RaceScheduleDetailTFActivity.class);
        RecyclerView rounds = draw.findViewById(R.id.rv_list);
        // Three items for the draw's two rounds.
        await("rounds", () -> rounds.getAdapter().getItemCount() == 3);
        layOut(rounds);
        // Clicking the row at position 1 loads its pairings into the list; the wait then polls for
        // Bo Chen's name, and the list is laid out again before the names are read.
        rounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        await("pairings", () -> texts(rounds).contains("Bo Chen"));
        layOut(rounds);
        assertTrue(texts(rounds).contains("Ann Lee"));
        assertTrue(texts(rounds).contains("Di Ma"));
    }
}

/*
 * Drives RaceScheduleActivity, a wizard of five pages found through PAGES by fragment class. Page
 * 0 is name, rule and count, page 1 the roster, page 2 the knockout bracket, page 3 the groups and
 * page 4 the same-score pairings. The class seeds match 81, organised by the test user, with turn
 * 7 holding three of its four paid teams. Some tests seed further matches (83, 82) and reach them
 * through lastMatch. New draws come from the match page's add button through newDraw; existing
 * draws come through the schedule tab through openDraw. Each page's tv_nextStep changes role with
 * its state, and tip dialogs are answered through confirm, which checks the button text first.
 */
package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.activitys.InputTxtActivity;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog;
import com.zenvara.tennis.match.dialog.SingleChooseLoadMoreDialog;
import com.zenvara.tennis.match.fragment.RaceScheduleAdd1Fragment;
import com.zenvara.tennis.match.fragment.RaceScheduleAdd1TTFragment;
import com.zenvara.tennis.match.fragment.RaceScheduleAddRosterFragment;
import com.zenvara.tennis.match.fragment.RaceScheduleAddTFFragment;
import com.zenvara.tennis.match.fragment.RaceScheduleAddXZFragment;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The organiser of a match in state 2 (its sign-up over, its start to come) builds its draws: name, rule and count, players, pre-generated pairings or groups, swaps, start. */
@RunWith(RobolectricTestRunner.class)
public class RaceScheduleActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Four paid teams are made for match 81, but only the first three join turn 7, so Di Ma
        // stays free to be added to that draw later.
        String[] team = DrawSupport.paidTeams(server, "81", "Ann Lee", "Bo Chen", "Cy Wu", "Di Ma");
        // Turn 7 is rule 1 in state 2, with one group; its entrants get ids 1 to 3.
        server.seed("{\"ball\":[{\"id\":\"1\",\"name\":\"网球\",\"competitionType\":1}],\"city\":[{\"id\":\"2\",\"shortName\":\"SZ\"}],\"venues\":[{\"id\":\"5\"}],\"competition\":[" + competition("81", "Club Singles", 1) + "],"
                + "\"competition-turn\":[{\"id\":\"7\",\"competitionId\":\"81\",\"name\":\"Spring Ladder\",\"rule\":1,\"state\":2,\"roundNum\":2,\"groupNum\":1}],"
                + "\"competition-turn-team\":[" + entrant(1, team[0]) + "," + entrant(2, team[1]) + "," + entrant(3, team[2]) + "]}");
    }

    @AfterClass
    public static void stop() {
        MatchTab.forgetToken();
        server.close();
    }

    @Test
    public void organiserBuildsAKnockoutDrawSwapsAndStartsIt() {
        // newDraw opens a new wizard with no turn yet.
        RaceScheduleActivity race = newDraw();
        // The draw formats page is the app's own server's.
        page(race, 0).findViewById(R.id.iv_matchDesc).performClick();
        shadowOf(race).getNextStartedActivityForResult();
        assertEquals(server.baseUrl() + "html/sportWeb/index.html#/turn-h5", shadowOf(race).getNextStartedActivity().getStringExtra("url"));
        // Next step is refused with a toast while the name is empty, and again further down while
        // no rule is picked.
        race.findViewById(R.id.tv_nextStep).performClick();
        assertEquals("请输入赛程名称", RecruitToasts.latest());

        race.findViewById(R.id.tv_raceName).performClick();
        ShadowActivity.IntentForResult input = shadowOf(race).getNextStartedActivityForResult();
        assertEquals(InputTxtActivity.class.getName(), input.intent.getComponent().getClassName());
        // The name comes back as the "inputText" extra of InputTxtActivity's result.
        shadowOf(race).receiveResult(input.intent, Activity.RESULT_OK, new Intent().putExtra("inputText", "Main Draw"));
        race.findViewById(R.id.tv_nextStep).performClick();
        assertEquals("请选择对阵形式", RecruitToasts.latest());

        race.findViewById(R.id.rb_ttMatch).performClick();
        race.findViewById(R.id.tv_nextStep).performClick();
        ViewPager2 pager = race.findViewById(R.id.view_pager);
        // Leaving the first page saves the turn; the roster page then searches the turn's teams,
        // so both are awaited.
        await("roster step", () -> pager.getCurrentItem() == 1 && server.calls("competition-turn-team!search") > 0);
        List<JsonObject> turns = server.records("competition-turn");
        // The new turn is the last record, after turn 7 and any turn seeded earlier.
        JsonObject turn = turns.get(turns.size() - 1);
        assertEquals("Main Draw", turn.get("name").getAsString());
        // The knockout radio button is stored as rule "2".
        assertEquals("2", turn.get("rule").getAsString());
        assertEquals("81", turn.get("competition").getAsJsonObject().get("id").getAsString());

        addPlayers(race, 4);
        RecyclerView roster = page(race, 1).findViewById(R.id.rv_listItem);
        layOut(roster);
        // Position 3 is the fourth player added; marking it sets isSeeded to "1" on the last
        // entrant record.
        TextView seed = roster.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_seed);
        assertEquals("标记种子", seed.getText().toString());
        seed.performClick();
        await("seeded", () -> "标记成功".equals(RecruitToasts.latest()));
        List<JsonObject> entrants = server.records("competition-turn-team");
        assertEquals("1", entrants.get(entrants.size() - 1).get("isSeeded").getAsString());
        page(race, 1).findViewById(R.id.tv_nextStep).performClick();
        await("knockout step", () -> pager.getCurrentItem() == 2);
        page(race, 2).findViewById(R.id.tv_nextStep).performClick();
        // Generating from the bracket page asks first; confirm presses 确定生成.
        confirm("确定生成");
        RecyclerView bracket = page(race, 2).findViewById(R.id.rv_list);
        await("bracket", () -> firstOfBracket(bracket).equals("Di Ma")); // the seed comes first
        // Tapping A of the first pairing and B of the second marks the two players to swap, and
        // the next-step button then confirms the swap.
        bracket.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_itemChangeA).performClick();
        bracket.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_itemChangeB).performClick();
        page(race, 2).findViewById(R.id.tv_nextStep).performClick(); // 确认互换
        await("swapped", () -> firstOfBracket(bracket).equals("Bo Chen"));
        assertEquals("位置调换成功", RecruitToasts.latest());

        page(race, 2).findViewById(R.id.tv_nextStep).performClick(); // 确认对阵，开始比赛
        confirm("确定提交");
        // Starting the draw closes the wizard and opens the knockout detail screen.
        await("started", race::isFinishing);
        assertEquals(RaceScheduleDetailTTActivity.class.getName(), shadowOf(race).getNextStartedActivity().getComponent().getClassName());
    }

    /** The phone turned on the first step: the five pages come back and the draw is still saved for its match. */
    @Test
    public void pagesComeBackWhenTheScreenIsRecreated() {
        // The intent of a wizard from newDraw is reused for a second one built through a
        // controller so that it can be recreated; the turn saved afterwards must still point at
        // match 81.
        ActivityController<RaceScheduleActivity> turned = Robolectric.buildActivity(RaceScheduleActivity.class, newDraw().getIntent()).setup();
        turned.recreate();
        RaceScheduleActivity race = turned.get();
        race.findViewById(R.id.tv_raceName).performClick();
        shadowOf(race).receiveResult(shadowOf(race).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("inputText", "Turned Draw"));
        race.findViewById(R.id.rb_ttMatch).performClick();
        page(race, 0).findViewById(R.id.tv_nextStep).performClick();
        // A roster with only the add footer shows that the turn saved after recreation is a new,
        // empty one.
        await("roster step", () -> rows(race, 1) == 1); // the add footer
        List<JsonObject> turns = server.records("competition-turn");
        assertEquals("81", turns.get(turns.size() - 1).get("competition").getAsJsonObject().get("id").getAsString());
    }

    /** The organiser resumes a 同分 draw at its roster from the schedule tab, adds the fourth player, pre-generates, swaps two players and starts it. */
    @Test
    public void organiserFillsASameScoreDrawSwapsAndStartsIt() {
        // Row 0 of the match tab is match 81, whose first draw is turn 7, still in state 2, so the
        // wizard resumes at its roster.
        RaceScheduleActivity race = openDraw(0);

        ViewPager2 pager = race.findViewById(R.id.view_pager);
        // Four rows are the three seeded entrants and the add footer.
        await("roster", () -> pager.getCurrentItem() == 1 && rows(race, 1) == 4); // three players and the add footer
        click(race, 1, "添加参赛选手");
        await("players to add", () -> dialog(SingleChooseLoadMoreDialog.class) != null);
        Dialog choose = dialog(SingleChooseLoadMoreDialog.class);
        RecyclerView players = choose.findViewById(R.id.rv_dialogList);
        layOut(players);
        // The three already in the draw are not offered again.
        assertEquals(1, players.getAdapter().getItemCount());
        assertEquals("Di Ma", texts(players.getChildAt(0)).get(0));
        players.findViewHolderForAdapterPosition(0).itemView.performClick();
        choose.findViewById(R.id.tv_commit).performClick();
        // Five rows are four players and the footer.
        await("added", () -> "添加成功".equals(RecruitToasts.latest()) && rows(race, 1) == 5);

        RecyclerView pairs = generate(race, "Di Ma");
        // Read as A and B of each row: Ann Lee v Di Ma, then Bo Chen v Cy Wu.
        assertEquals(List.of("Ann Lee", "Di Ma", "Bo Chen", "Cy Wu"), names(race));

        // Swapping A of the first row (Ann Lee) with B of the second (Cy Wu) gives Cy Wu v Di Ma
        // and Bo Chen v Ann Lee, as asserted below.
        pairs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_itemChangeA).performClick();
        pairs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_itemChangeB).performClick();
        page(race, 4).findViewById(R.id.tv_nextStep).performClick(); // 确认互换
        await("swapped", () -> "位置调换成功".equals(RecruitToasts.latest()) && names(race).get(0).equals("Cy Wu"));
        assertEquals(List.of("Cy Wu", "Di Ma", "Bo Chen", "Ann Lee"), names(race));

        page(race, 4).findViewById(R.id.tv_nextStep).performClick(); // 确认对阵，开始比赛
        confirm("确定提交");
        await("started", race::isFinishing);
        // A same-score draw opens the TF detail screen once started.
        assertEquals(RaceScheduleDetailTFActivity.class.getName(), shadowOf(race).getNextStartedActivity().getComponent().getClassName());
        // Turn 7 is the first turn record; starting moves it from state 2 to 5, the state the edit
        // test seeds for a started draw.
        assertEquals(5, server.records("competition-turn").get(0).get("state").getAsInt());
    }

    /** Three players in a same-score draw: the pre-generated pairings leave the middle one a bye. */
    @Test
    public void anOddRosterLeavesABye() {
        // Builds the entrants of turn 10 for match 83; each entrant id is "6" followed by its team
        // id.
        String entrants = "";
        for (String t : DrawSupport.paidTeams(server, "83", "Eve Xu", "Fay Gu", "Gil Ho")) {
            // A comma is added only before the second and later entries, so the JSON array stays
            // valid.
            entrants += (entrants.isEmpty() ? "" : ",") + "{\"id\":\"6" + t + "\",\"competitionTurnId\":\"10\",\"isSeeded\":0,\"competitionTeamId\":\"" + t + "\"}";
        }
        server.seed("{\"ball\":[{\"id\":\"1\",\"name\":\"网球\",\"competitionType\":1}],\"city\":[{\"id\":\"2\",\"shortName\":\"SZ\"}],\"venues\":[{\"id\":\"5\"}],\"competition\":[" + competition("83", "Club Open", 1) + "],"
                + "\"competition-turn\":[{\"id\":\"10\",\"competitionId\":\"83\",\"name\":\"Open Ladder\",\"rule\":1,\"state\":2,\"roundNum\":2,\"groupNum\":1}],"
                + "\"competition-turn-team\":[" + entrants + "]}");
        // Match 83 was seeded last, so lastMatch picks its row.
        RaceScheduleActivity race = openDraw(lastMatch());

        ViewPager2 pager = race.findViewById(R.id.view_pager);
        // Four rows are three players and the footer.
        await("roster", () -> pager.getCurrentItem() == 1 && rows(race, 1) == 4);
        generate(race, "Fay Gu");
        // Three players fill two pairing rows, four name slots; the fourth, B of the second row,
        // is empty.
        assertEquals(List.of("Eve Xu", "Gil Ho", "Fay Gu", ""), names(race));
    }

    /** In a team match, a team's remove button on the roster takes it out of the draw once confirmed. */
    @Test
    public void organiserRemovesATeamFromTheRoster() {
        // Match 82 has teamNum 2, so its roster lists teams; the only entrant is record 41.
        String team = DrawSupport.paidTeams(server, "82", "Net Rushers")[0];
        server.seed("{\"ball\":[{\"id\":\"1\",\"name\":\"网球\",\"competitionType\":1}],\"city\":[{\"id\":\"2\",\"shortName\":\"SZ\"}],\"venues\":[{\"id\":\"5\"}],\"competition\":[" + competition("82", "Club Doubles", 2) + "],"
                + "\"competition-turn\":[{\"id\":\"9\",\"competitionId\":\"82\",\"name\":\"Doubles Ladder\",\"rule\":1,\"state\":2,\"roundNum\":2,\"groupNum\":1}],"
                + "\"competition-turn-team\":[{\"id\":\"41\",\"competitionTurnId\":\"9\",\"isSeeded\":0,\"competitionTeamId\":\"" + team + "\"}]}");
        RaceScheduleActivity race = openDraw(lastMatch());

        // Two rows are the one team and the add footer.
        await("roster", () -> rows(race, 1) == 2); // the team and the add footer
        RecyclerView roster = page(race, 1).findViewById(R.id.rv_listItem);
        layOut(roster);
        // iv_itemSub is the team's remove button; it asks first, and confirm presses 立即删除.
        roster.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_itemSub).performClick();
        confirm("立即删除");
        await("removed", () -> server.records("competition-turn-team").stream().noneMatch(r -> "41".equals(r.get("id").getAsString())));
    }

    /** The organiser builds a 小组 draw of two groups, adds two players, moves them between the groups and starts it. */
    @Test
    public void organiserBuildsAGroupDrawSwapsGroupsAndStartsIt() {
        RaceScheduleActivity race = newDraw();
        race.findViewById(R.id.tv_raceName).performClick();
        shadowOf(race).receiveResult(shadowOf(race).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("inputText", "Pools"));
        race.findViewById(R.id.rb_xzMatch).performClick();
        race.findViewById(R.id.tv_raceNum).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheel value 1, confirmed with tv_ok, sets a group count of 2, as the field shows here
        // and the turn's groupNum stores later.
        wheel(picker.getWindow().getDecorView()).setValue(1);
        picker.findViewById(R.id.tv_ok).performClick();
        assertEquals("2", ((TextView) race.findViewById(R.id.tv_raceNum)).getText().toString());
        page(race, 0).findViewById(R.id.tv_nextStep).performClick();

        ViewPager2 pager = race.findViewById(R.id.view_pager);
        await("roster", () -> pager.getCurrentItem() == 1);
        addPlayers(race, 2);
        // With a group rule, generating from the roster leads to page 3.
        page(race, 1).findViewById(R.id.tv_nextStep).performClick();
        confirm("确定生成");
        RecyclerView groups = page(race, 3).findViewById(R.id.rv_list);
        // Group 0 opens on its own once generated; group 1 opens when its header is tapped.
        await("groups", () -> pager.getCurrentItem() == 3 && groups.getAdapter().getItemCount() == 2 && open(groups, 0));
        groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_itemTopView).performClick();
        await("group B open", () -> open(groups, 1));
        // Closed, then both tapped open before either's teams come: each opens on its own teams.
        for (int g = 0; g < 4; g++) {
            layOut(groups);
            groups.findViewHolderForAdapterPosition(g % 2).itemView.findViewById(R.id.rl_itemTopView).performClick();
        }
        await("both open", () -> open(groups, 0) && open(groups, 1));
        page(race, 3).findViewById(R.id.tv_nextStep).performClick(); // shows the players in their groups
        // Idles so that both groups' grids are filled before their cells are tapped.
        JobSupport.idleFor(1000);
        for (int g = 0; g < 2; g++) {
            layOut(groups);
            RecyclerView grid = groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.rv_itemXZList);
            // Taps the change icon of grid cell 3 in each group, one player from each, which turns
            // the button into 确认互换.
            grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_itemChange).performClick();
        }
        assertEquals("确认互换", ((TextView) page(race, 3).findViewById(R.id.tv_nextStep)).getText().toString());
        List<JsonObject> entrants = server.records("competition-turn-team");
        // Remembers the group of the second-to-last entrant before the exchange; afterwards the
        // last entrant must be in that group.
        String groupOfFirst = entrants.get(entrants.size() - 2).get("competitionGroupId").getAsString();
        page(race, 3).findViewById(R.id.tv_nextStep).performClick();
        await("moved", () -> server.calls("competition-turn-team!exchangeGroup") == 1);
        // Once the move is saved, the button returns to its pre-generate text.
        await("swapped", () -> "已选用小组赛，预生成对阵".equals(((TextView) page(race, 3).findViewById(R.id.tv_nextStep)).getText().toString()));
        entrants = server.records("competition-turn-team");
        assertEquals(groupOfFirst, entrants.get(entrants.size() - 1).get("competitionGroupId").getAsString());

        page(race, 3).findViewById(R.id.tv_nextStep).performClick();
        confirm("确定提交");
        await("started", race::isFinishing);
        assertEquals(RaceScheduleDetailXZActivity.class.getName(), shadowOf(race).getNextStartedActivity().getComponent().getClassName());
        List<JsonObject> turns = server.records("competition-turn");
        JsonObject pools = turns.get(turns.size() - 1);
        assertEquals("Pools", pools.get("name").getAsString());
        // The two groups picked on the first page are stored as groupNum 2, and starting sets
        // state 5.
        assertEquals(2, pools.get("groupNum").getAsInt());
        assertEquals(5, pools.get("state").getAsInt());
    }

    /** The first player of the knockout bracket's first match, once it shows. */
    private static String firstOfBracket(RecyclerView bracket) {
        layOut(bracket);
        RecyclerView.ViewHolder first = bracket.findViewHolderForAdapterPosition(0);
        // Returns "" while the row is not there yet, so the await keeps polling instead of failing
        // on null.
        return first == null ? "" : ((TextView) first.itemView.findViewById(R.id.tv_itemNameA)).getText().toString();
    }

    /** Adds the first players the add dialog offers, one at a time, to an empty roster. */
    private static void addPlayers(RaceScheduleActivity race, int count) {
        // Each pass waits for one more row: after the i-th add (from 0) there are i + 1 players
        // plus the footer, so adding 4 gives 2, 3, 4 and 5 rows.
        await("empty roster", () -> rows(race, 1) == 1); // the add footer
        for (int i = 0; i < count; i++) {
            // The loop index is copied into a final local so that the await lambda can use it.
            int added = i;
            click(race, 1, "添加参赛选手");
            await("players to add", () -> dialog(SingleChooseLoadMoreDialog.class) != null);
            Dialog choose = dialog(SingleChooseLoadMoreDialog.class);
            RecyclerView players = choose.findViewById(R.id.rv_dialogList);
            layOut(players);
            players.findViewHolderForAdapterPosition(0).itemView.performClick(); // those added are offered no more
            choose.findViewById(R.id.tv_commit).performClick();
            await("added", () -> rows(race, 1) == added + 2);
        }
    }

    /** Whether the group row at the position is open on its players' grid. */
    private static boolean open(RecyclerView groups, int position) {
        layOut(groups);
        RecyclerView.ViewHolder row = groups.findViewHolderForAdapterPosition(position);
        // A row that is not laid out counts as closed, and so does a grid with no adapter or one
        // that is not visible.
        return row != null && ((RecyclerView) row.itemView.findViewById(R.id.rv_itemXZList)).getAdapter() != null
                && row.itemView.findViewById(R.id.rv_itemXZList).getVisibility() == View.VISIBLE;
    }

    /**
     * Searches the view tree depth first and returns the first NumberPicker found, or null if
     * there is none.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // For a view that is not a ViewGroup the loop condition fails at once and the method
        // returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String entrant(int id, String team) {
        // Builds an unseeded entrant of turn 7 for the given team.
        return "{\"id\":\"" + id + "\",\"competitionTurnId\":\"7\",\"competitionTeamId\":\"" + team + "\",\"isSeeded\":0}";
    }

    /** From the roster to the same-score step, whose pairings are generated; waits for a player among them. */
    private static RecyclerView generate(RaceScheduleActivity race, String player) {
        ViewPager2 pager = race.findViewById(R.id.view_pager);
        page(race, 1).findViewById(R.id.tv_nextStep).performClick();
        // A same-score turn's roster leads to page 4.
        await("same-score step", () -> pager.getCurrentItem() == 4);
        page(race, 4).findViewById(R.id.tv_nextStep).performClick();
        confirm("确定生成");
        RecyclerView pairs = page(race, 4).findViewById(R.id.rv_listItem);
        // The list is laid out on every poll because the pairing rows arrive after generation is
        // confirmed.
        await("pairings", () -> {
            layOut(pairs);
            return texts(pairs).contains(player);
        });
        return pairs;
    }

    private static View page(RaceScheduleActivity race, int index) {
        // Matches the exact fragment class; get() throws if that page has not been created, and
        // requireView throws if it has no view.
        return race.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == PAGES[index]).findFirst().get().requireView();
    }

    /**
     * The order of this array gives the page indexes used throughout: 0 name, 1 roster, 2
     * knockout, 3 groups, 4 same-score.
     */
    private static final Class<?>[] PAGES = {RaceScheduleAdd1Fragment.class, RaceScheduleAddRosterFragment.class,
            RaceScheduleAdd1TTFragment.class, RaceScheduleAddXZFragment.class, RaceScheduleAddTFFragment.class};

    private static int rows(RaceScheduleActivity race, int index) {
        RecyclerView list = page(race, index).findViewById(R.id.rv_listItem);
        // Counts 0 while the list has no adapter yet, so waits on a row count keep polling.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Clicks the text on a page's list where it takes clicks (the footer's add row). */
    private static void click(RaceScheduleActivity race, int index, String text) {
        RecyclerView list = page(race, index).findViewById(R.id.rv_listItem);
        layOut(list);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The text may sit on a child of the clickable row, so the walk goes up from the first
        // match toward the list and clicks the nearest view with a click listener; found.get(0)
        // throws if the text is not on the list.
        for (View v = found.get(0); v != list; v = (View) v.getParent()) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError(text + " takes no click");
    }

    /** The players of the pre-generated pairings, A and B of each in turn. */
    private static List<String> names(RaceScheduleActivity race) {
        RecyclerView list = page(race, 4).findViewById(R.id.rv_listItem);
        layOut(list);
        List<String> out = new ArrayList<>();
        // Reads laid-out children in screen order; the 4000-pixel height from layOut is meant to
        // hold every pairing row.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_itemNameA)).getText().toString());
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_itemNameB)).getText().toString());
        }
        return out;
    }

    /** Opens match 81's page (logged in) and its add-draw button's screen. */
    private static RaceScheduleActivity newDraw() {
        JobSupport.logIn();
        // Row 0 of the match tab is match 81.
        NewMatchDetailActivity match = MatchTab.openMatch(MatchTab.open(server), 0);
        await("match page", () -> texts(match.getWindow().getDecorView()).contains("Club Singles"));
        match.findViewById(R.id.ll_addRaceSchedule).performClick();
        RaceScheduleActivity race = follow(match, RaceScheduleActivity.class);
        // Idles so that the new wizard's first page is ready before it is used.
        JobSupport.idleFor(300);
        return race;
    }

    /** A match in state 2 (its endTime past, its startTime to come) that the test user organises, for one player a side or teams of teamNum. */
    private static String competition(String id, String name, int teamNum) {
        // The startTime lies after the endTime, and the helper's comment reads that as state 2;
        // the organiser is the server's first user.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"type\":2,\"status\":1,\"teamNum\":" + teamNum
                + ",\"isChild\":0,\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\",\"max\":16,\"price\":30,\"startTime\":\"2099-05-01 09:00\",\"endTime\":\"2026-04-30 18:00:00\","
                + "\"city\":{\"id\":\"2\"},\"ball\":{\"id\":\"1\"},\"venues\":{\"id\":\"5\"}}";
    }

    /** Logs in, opens the match at this row of the match tab, its schedule tab and its first draw. */
    private static RaceScheduleActivity openDraw(int matchRow) {
        JobSupport.logIn();
        NewMatchDetailActivity match = MatchTab.openMatch(MatchTab.open(server), matchRow);
        ViewPager2 tabs = match.findViewById(R.id.view_pager2);
        await("match page", () -> tabs.getAdapter() != null);
        // Tab 1 is the schedule tab; it is switched without animation, then idled so that its list
        // loads.
        tabs.setCurrentItem(1, false);
        JobSupport.idleFor(500);
        RecyclerView draws = match.findViewById(R.id.rv_raceList);
        await("draws", () -> draws.getAdapter().getItemCount() > 0);
        layOut(draws);
        // Opens the first draw listed for the match.
        draws.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_root_view).performClick();
        return follow(match, RaceScheduleActivity.class);
    }

    /** The match list's row of the match seeded last. */
    private static int lastMatch() {
        return server.records("competition").size() - 1;
    }

    /** The showing dialog of this type, or null. */
    private static Dialog dialog(Class<? extends Dialog> type) {
        // Dialogs shown earlier may since have closed, so only one of this type that is still
        // showing is returned.
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).findFirst().orElse(null);
    }

    /** Confirms the open tip dialog with its button of this text. */
    private static void confirm(String button) {
        Dialog tip = dialog(MatchCommitTipDialog.class);
        TextView commit = tip.findViewById(R.id.dialog_commit);
        // Checks the button text first, so a test fails here if a different tip is open.
        assertEquals(button, commit.getText().toString());
        commit.performClick();
    }

    private static void layOut(View list) {
        // Measures at 1080 by 4000 pixels, exactly, so the list lays out enough rows for the
        // holder lookups and child counts above.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}

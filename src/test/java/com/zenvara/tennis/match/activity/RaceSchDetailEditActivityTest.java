/*
 * Drives RaceSchDetailEditActivity, the editor a started draw opens for one pairing. The server is
 * seeded with four entrants and a turn in state 5 with one group and one round. That round holds
 * two pairings: 90, with two saved sets and a court in its comment, and 91, with none. Score rows
 * are saved when another field takes the focus, so each batch of typing ends with a requestFocus.
 * One test checks that two new sets typed before one save each get a single record that a later
 * correction updates. The other enters, corrects and clears sets, sets the time and court, cancels
 * and then confirms finishing, and reopens the draw to see the result.
 */
package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.match.activity.DrawSupport.layOut;
import static com.zenvara.tennis.match.activity.DrawSupport.sides;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The organizer opens a pairing of a started draw, enters its set scores, time and court, and finishes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a screen tall enough for the score rows and the court field below them
public class RaceSchDetailEditActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // A pairing's comment holds its time and court joined by "##"; pairing 90 starts with an
        // empty time part and Court 3. Sets 301 (6:3) and 302 (4:6) both belong to pairing 90.
        server.seed("{" + DrawSupport.entrants(server, "11", "Ann Lee", "12", "Bo Chen", "13", "Cy Wu", "14", "Di Ma") + "," + DrawSupport.match(server.records("user").get(0).get("id").getAsString()) + ","
                + "\"competition-turn\":[{\"id\":\"7\",\"competitionId\":\"81\",\"name\":\"Group Day\",\"rule\":1,\"state\":5,\"roundNum\":1}],"
                + "\"competition-group\":[{\"id\":\"70\",\"competitionTurnId\":\"7\",\"group\":1}],"
                + "\"competition-round\":[{\"id\":\"71\",\"competitionGroupId\":\"70\",\"round\":1,\"state\":5}],"
                + "\"competition-vs\":[{\"id\":\"90\",\"competitionRoundId\":\"71\",\"orderNum\":1,\"state\":1,\"comment\":\"##Court 3\",\"win\":\"\","
                + sides("11", "12") + "},"
                + "{\"id\":\"91\",\"competitionRoundId\":\"71\",\"orderNum\":2,\"state\":1,\"comment\":\"\",\"win\":\"\","
                + sides("13", "14") + "}],"
                + "\"competition-vs-score\":[{\"id\":\"301\",\"competitionVsId\":\"90\",\"aScore\":6,\"bScore\":3},"
                + "{\"id\":\"302\",\"competitionVsId\":\"90\",\"aScore\":4,\"bScore\":6}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * The list is laid out first because findViewHolderForAdapterPosition only finds rows that are
     * laid out; row is the set's position and field picks the A or B score box.
     */
    private static EditText score(RecyclerView rows, int row, int field) {
        layOut(rows);
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(field);
    }

    private static JsonObject record(String resource, String id) {
        // Returns null once the record is gone, which the deletion wait below relies on.
        return server.records(resource).stream().filter(r -> r.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    /** The edit screen that the edit button of the first round's second pairing (Cy Wu v Di Ma) opens. */
    private static Intent secondPairing() {
        JobSupport.logIn();
        RaceScheduleDetailTFActivity draw = DrawSupport.openDraw(1, 0, RaceScheduleDetailTFActivity.class);
        RecyclerView rounds = draw.findViewById(R.id.rv_list);
        // Position 1 of the round list is the round row; clicking it shows that round's pairings,
        // so the list is laid out again before the nested pairing list is read.
        await("rounds", () -> rounds.getAdapter().getItemCount() == 2);
        layOut(rounds);
        rounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        await("pairings", () -> texts(rounds).contains("Di Ma"));
        layOut(rounds);
        RecyclerView pairings = rounds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_itemList);
        pairings.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_itemEdit).performClick();
        // Returns the intent the edit button started rather than following the activity, so the
        // caller launches the editor itself.
        return shadowOf(draw).getNextStartedActivity();
    }

    /** Two new sets typed before one save: each is saved once and keeps its record, so a correction updates it. */
    @Test
    public void eachNewSetKeepsItsOwnRecord() {
        RaceSchDetailEditActivity edit = JobSupport.launch(RaceSchDetailEditActivity.class, secondPairing());
        RecyclerView sets = edit.findViewById(R.id.rv_list);
        // Pairing 91 has no saved sets, so all five rows start empty and rows 3 and 4 are new
        // sets.
        await("sets", () -> sets.getAdapter().getItemCount() == 5);
        List<Object> answers = new ArrayList<>();
        // Each answer of the set save lands in answers, so a size of 2 means both new sets were
        // saved.
        edit.getViewModel().getCompetitionVSScoreSave().observeForever(answers::add);
        int before = server.records("competition-vs-score").size();
        score(sets, 3, R.id.et_aScore).setText("5");
        score(sets, 3, R.id.et_bScore).setText("7");
        score(sets, 4, R.id.et_aScore).setText("6");
        score(sets, 4, R.id.et_bScore).setText("0");
        // Moving the focus to another row triggers saving the typed rows.
        score(sets, 1, R.id.et_aScore).requestFocus();
        await("both saved", () -> answers.size() == 2);
        // Row 3 goes from 5:7 to 4:7; if the first save had not kept the record's id on the row,
        // this save would add a third record and the count check below would fail.
        score(sets, 3, R.id.et_aScore).setText("4");
        score(sets, 2, R.id.et_aScore).requestFocus();
        await("corrected", () -> server.records("competition-vs-score").stream()
                .anyMatch(r -> r.get("aScore").getAsInt() == 4 && r.get("bScore").getAsInt() == 7));
        // Exactly two records were added, one per new set, and the correction updated one of them.
        assertEquals(before + 2, server.records("competition-vs-score").size());
    }

    @Test
    public void organizerEntersScoresTimeAndCourtThenFinishes() {
        JobSupport.logIn();
        RaceScheduleDetailTFActivity draw = DrawSupport.openDraw(1, 0, RaceScheduleDetailTFActivity.class);
        RecyclerView rounds = draw.findViewById(R.id.rv_list);
        await("rounds", () -> rounds.getAdapter().getItemCount() == 2);
        layOut(rounds);
        rounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        await("pairings", () -> texts(rounds).contains("Bo Chen"));
        layOut(rounds);
        RecyclerView pairings = rounds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_itemList);
        pairings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_itemEdit).performClick();
        RaceSchDetailEditActivity edit = JobSupport.follow(draw, RaceSchDetailEditActivity.class);

        RecyclerView sets = edit.findViewById(R.id.rv_list);
        // Rows 0 and 1 hold sets 301 (6:3) and 302 (4:6); rows 2 to 4 start empty.
        await("sets", () -> sets.getAdapter().getItemCount() == 5);
        assertEquals("Ann Lee", ((TextView) edit.findViewById(R.id.tv_nameA)).getText().toString());
        assertEquals("Court 3", ((TextView) edit.findViewById(R.id.tv_raceLocation)).getText().toString());
        assertEquals("6", score(sets, 0, R.id.et_aScore).getText().toString());
        assertEquals("6", score(sets, 1, R.id.et_bScore).getText().toString());

        // A third set typed in, saved when another field takes the focus.
        score(sets, 2, R.id.et_aScore).setText("7");
        score(sets, 2, R.id.et_bScore).setText("5");
        score(sets, 3, R.id.et_aScore).requestFocus();
        // The two seeded sets plus the new 7:5 make 3 records.
        await("set saved", () -> server.records("competition-vs-score").size() == 3);
        // The first set corrected, the second cleared.
        score(sets, 0, R.id.et_bScore).setText("4");
        score(sets, 1, R.id.et_aScore).setText("");
        score(sets, 1, R.id.et_bScore).setText("");
        score(sets, 4, R.id.et_aScore).requestFocus();
        // Set 301 becomes 6:4.
        await("set updated", () -> record("competition-vs-score", "301").get("bScore").getAsString().equals("4"));
        // Clearing both fields of row 1 deletes set 302 rather than saving it as empty.
        await("set deleted", () -> record("competition-vs-score", "302") == null && "删除成功".equals(DrawSupport.toast()));
        // After the reload the remaining sets, 6:4 and 7:5, fill rows 0 and 1, so the 7 typed into
        // row 2 now shows in row 1.
        await("sets reloaded", () -> "7".equals(score(sets, 1, R.id.et_aScore).getText().toString()));

        // The time picked in the date dialog, then the court changed.
        edit.findViewById(R.id.tv_raceTime).performClick();
        // The dialog is saved without changing the wheels, so the test reads back the time that is
        // shown instead of assuming a value.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        String time = ((TextView) edit.findViewById(R.id.tv_raceTime)).getText().toString();
        // The picked time replaces the empty time part before "##Court 3".
        await("time", () -> record("competition-vs", "90").get("comment").getAsString().equals(time + "##Court 3"));
        await("saved", () -> "保存成功".equals(DrawSupport.toast()));
        // Clears the toasts so the court wait below sees a new 保存成功, not the one just shown.
        ShadowToast.reset();
        EditText court = edit.findViewById(R.id.tv_raceLocation);
        // The court field must hold the focus first, because its change is saved when the focus
        // moves away.
        assertTrue(court.requestFocus());
        court.setText("Court 5");
        score(sets, 3, R.id.et_bScore).requestFocus();
        await("court", () -> record("competition-vs", "90").get("comment").getAsString().equals(time + "##Court 5")
                && "保存成功".equals(DrawSupport.toast()));

        // Finishing asks first: "我再想想" leaves the pairing open.
        edit.findViewById(R.id.tv_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_cancel).performClick();
        // Idles long enough that a finish call, had cancelling sent one, would be counted before
        // the check.
        JobSupport.idleFor(500);
        assertEquals(0, server.calls("competition-vs!finish"));
        edit.findViewById(R.id.tv_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        await("finished", edit::isFinishing);
        assertEquals("提交成功", DrawSupport.toast());
        assertTrue(server.calls("competition-vs!finish") > 0);

        // The draw opened again shows the pairing finished: its score, no longer its edit button.
        RaceScheduleDetailTFActivity after = DrawSupport.openDraw(1, 0, RaceScheduleDetailTFActivity.class);
        RecyclerView again = after.findViewById(R.id.rv_list);
        await("rounds again", () -> again.getAdapter().getItemCount() == 2);
        layOut(again);
        again.findViewHolderForAdapterPosition(1).itemView.performClick();
        await("pairings again", () -> texts(again).contains("Bo Chen"));
        layOut(again);
        View first = ((RecyclerView) again.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_itemList))
                .findViewHolderForAdapterPosition(0).itemView;
        // A finished pairing hides its edit button and shows its points row instead.
        assertEquals(View.GONE, first.findViewById(R.id.tv_itemEdit).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_points).getVisibility());
        // Its score: the sets each side took (6:4 and 7:5 to Ann Lee).
        assertEquals("2:0", ((TextView) first.findViewById(R.id.tv_aScore)).getText() + ":" + ((TextView) first.findViewById(R.id.tv_bScore)).getText());
    }
}

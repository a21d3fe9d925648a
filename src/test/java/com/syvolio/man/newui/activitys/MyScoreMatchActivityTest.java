/*
 * Seeds a province and city, two match profiles with their values, and three matches with paid
 * entries for the caller, another player and the caller's child. It also seeds the scores given to
 * the caller and the child's value, then adds one scored pairing per match between the entries
 * paidEntries returns. Each test logs in and opens MyScoreMatchActivity, either through the
 * my-matches screen or directly. The tests check the match value, the records, the given scores
 * and the child's record, that the screen survives recreation, and how the list of matches the
 * user runs pages. The helpers at the end find that list and pull it up.
 */
package com.syvolio.man.newui.activitys;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.dragUp;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.paidEntries;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.newui.fragments.BanSaiFragment;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.JuvenlineRecordActivity;
import com.zenvara.tennis.coach.activity.MineRakingActivity;
import com.zenvara.tennis.coach.activity.MineRecordActivity;
import com.zenvara.tennis.match.activity.MyNewMatchActivity;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My match value, my match records, the scores I was given and my child's record, from the match tab's "my matches" screen. */
@RunWith(RobolectricTestRunner.class)
public class MyScoreMatchActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // Id of the first stored user, used as the caller's userId throughout the seed.
        String me = server.records("user").get(0).get("id").getAsString();
        // My entry profile and another player's (both in 杭州, 浙江) and the values the server keeps for us.
        server.seed("{\"province\":[{\"id\":\"p1\",\"name\":\"浙江\"}],\"city\":[{\"id\":\"c1\",\"name\":\"杭州\",\"provinceId\":\"p1\"}],"
                + "\"match-user-info\":[{\"id\":\"mu1\",\"userId\":\"" + me + "\",\"name\":\"Test player\",\"male\":\"1\",\"city\":{\"id\":\"c1\"}},"
                + "{\"id\":\"mu8\",\"userId\":\"u8\",\"name\":\"Wang\",\"male\":\"1\",\"city\":{\"id\":\"c1\"}}],"
                + "\"match-value\":[{\"id\":\"5\",\"userId\":\"" + me + "\",\"matchUserInfoId\":\"mu1\",\"scores\":\"1350\"},"
                + "{\"id\":\"6\",\"userId\":\"u8\",\"matchUserInfoId\":\"mu8\",\"scores\":\"1400\"}],"
                // The caller's paid entries in two matches (its child's in a third), whose teams' scored pairings follow.
                + "\"match\":[{\"id\":\"m1\",\"title\":\"City open\",\"projectType\":\"1\",\"dateTime\":\"2026-11-02\"},"
                + "{\"id\":\"m2\",\"title\":\"Winter cup\",\"projectType\":\"1\",\"dateTime\":\"2026-12-01\"},"
                + "{\"id\":\"m3\",\"title\":\"Pony cup\",\"projectType\":\"1\",\"dateTime\":\"2026-12-05\"}],"
                + "\"match-order\":[{\"sn\":\"MO1\",\"matchId\":\"m1\",\"userId\":\"" + me + "\",\"teamName\":\"Test player\"},"
                + "{\"sn\":\"MO2\",\"matchId\":\"m1\",\"userId\":\"u8\",\"teamName\":\"Wang\"},"
                + "{\"sn\":\"MO3\",\"matchId\":\"m2\",\"userId\":\"" + me + "\",\"teamName\":\"Test player\"},"
                + "{\"sn\":\"MO4\",\"matchId\":\"m2\",\"userId\":\"u9\",\"teamName\":\"Zhao\"},"
                + "{\"sn\":\"MO5\",\"matchId\":\"m3\",\"userId\":\"" + me + "\",\"teamName\":\"Xiao Ming\",\"ids\":\"k1\"},"
                + "{\"sn\":\"MO6\",\"matchId\":\"m3\",\"userId\":\"u9\",\"teamName\":\"Xiao Hu\",\"ids\":\"k9\"}],"
                // The scores the server gave me for two matches; my child, its value and its entry in a children's match.
                + "\"match-user-score\":[{\"userId\":\"" + me + "\",\"matchId\":\"m1\",\"score\":30},"
                + "{\"userId\":\"" + me + "\",\"matchId\":\"m2\",\"score\":10}],"
                + "\"children-info\":[{\"id\":\"k1\",\"userId\":\"" + me + "\",\"name\":\"Xiao Ming\",\"male\":1,\"birthday\":\"2017-03-01\",\"city\":{\"id\":\"c1\"}},"
                + "{\"id\":\"k9\",\"userId\":\"u9\",\"name\":\"Xiao Hu\",\"male\":1,\"city\":{\"id\":\"c1\"}}],"
                + "\"little-horse-value\":[{\"id\":\"41\",\"userId\":\"" + me + "\",\"childrenInfoId\":\"k1\",\"scores\":\"300\"}]}");
        // The entry ids are taken in pairs, 0 against 1, 2 against 3 and 4 against 5, giving one
        // pairing per seeded match. The a side wins 6:3 and 6:2 and loses 4:6.
        String[] t = paidEntries(server);
        server.seed("{\"match-vs\":[{\"id\":\"61\",\"aId\":\"" + t[0] + "\",\"bId\":\"" + t[1] + "\",\"aScore\":6,\"bScore\":3},"
                + "{\"id\":\"62\",\"aId\":\"" + t[2] + "\",\"bId\":\"" + t[3] + "\",\"aScore\":4,\"bScore\":6},"
                + "{\"id\":\"63\",\"aId\":\"" + t[4] + "\",\"bId\":\"" + t[5] + "\",\"aScore\":6,\"bScore\":2}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsMyMatchValueAndMyRecords() {
        // With the seeded values of 1350 against the other player's 1400 in the same city, the
        // caller is expected to rank second.
        MyScoreMatchActivity score = myMatchValue();
        assertEquals("浙江.杭州", ((TextView) score.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("2", ((TextView) score.findViewById(R.id.tv_Ranking)).getText().toString());
        assertEquals("1", ((TextView) score.findViewById(R.id.tv_amount)).getText().toString());

        // The login screen's own start of MainActivity is not this job's.
        while (shadowOf(score).getNextStartedActivity() != null) {
        }
        // The empty loop above drains every activity start recorded so far, so follow finds the
        // one this click starts.
        score.findViewById(R.id.ll_shengchang).performClick();
        MineRecordActivity records = follow(score, MineRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rvList);
        await("match records", () -> list.getAdapter().getItemCount() == 2);
        // Row 1 is built and bound by hand instead of laid out, so its texts can be read without
        // scrolling. It is expected to be the Winter cup pairing against Zhao.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        List<String> shown = texts(row.itemView);
        assertTrue(shown.toString(), shown.contains("Winter cup") && shown.contains("Zhao"));
        // The header name comes from the caller's match profile.
        assertEquals("Test player", ((TextView) records.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void showsMyScoresAndMyChildsRecord() {
        MyScoreMatchActivity score = myMatchValue();
        TextView name = score.findViewById(R.id.tv_name);
        // Drains the recorded starts so follow below sees the screen opened by ll_jifen.
        while (shadowOf(score).getNextStartedActivity() != null) {
        }
        score.findViewById(R.id.ll_jifen).performClick();
        MineRakingActivity ranking = follow(score, MineRakingActivity.class);
        RecyclerView given = ranking.findViewById(R.id.rvList);
        await("the scores given", () -> given.getAdapter().getItemCount() == 2);
        // The ranking screen is expected to show the same rank of 2 that tv_Ranking showed for the
        // caller.
        assertEquals("2", ((TextView) ranking.findViewById(R.id.tv_children_country_ranking_value)).getText().toString());

        // tv_change switches the screen from the caller to the child; the name field then shows
        // the child's name.
        score.findViewById(R.id.tv_change).performClick();
        await("my child's value", () -> "Xiao Ming".contentEquals(name.getText()));
        score.findViewById(R.id.ll_shengchang).performClick();
        JuvenlineRecordActivity record = follow(score, JuvenlineRecordActivity.class);
        TextView won = record.findViewById(R.id.tvWind);
        // The child's entry has one seeded pairing, won 6:2, so tvWind, tvDuiZhen and tvFaild are
        // expected to read 1, 1 and 0.
        await("my child's record", () -> "1".contentEquals(won.getText()));
        assertEquals("1 0", ((TextView) record.findViewById(R.id.tvDuiZhen)).getText() + " " + ((TextView) record.findViewById(R.id.tvFaild)).getText());
        RecyclerView rows = record.findViewById(R.id.rvList);
        await("its pairings", () -> rows.getAdapter().getItemCount() == 1);
    }

    /** Turned on the matches I run before they come, my matches comes back with my match value, and the matches I run open again. */
    @Test
    public void comesBackWhenTurnedOnTheMatchesIRun() {
        logIn();
        // setup() takes the activity through create, start and resume before the clicks below.
        ActivityController<MyScoreMatchActivity> score = Robolectric.buildActivity(MyScoreMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyScoreMatchActivity.class)).setup();
        // The stand-in answers once let go, so the list's answer comes after the screen has turned.
        synchronized (server) {
            // Inside the lock, the click, the fragment switch and the recreate all happen before
            // the server can answer the list request, so the answer reaches a recreated activity.
            score.get().findViewById(R.id.cl_bansai).performClick();
            await("the matches I run", () -> score.get().getSupportFragmentManager().findFragmentById(R.id.fl_view) instanceof BanSaiFragment);
            // recreate() destroys and rebuilds the activity, so score.get() returns the new
            // instance afterwards.
            score.recreate();
        }
        await("my match value again", () -> "Test player".contentEquals(((TextView) score.get().findViewById(R.id.tv_name)).getText()));
        // Counts the list requests made so far, so the next tap must be seen to send a new one.
        int listed = server.calls("match!mainMatch");
        score.get().findViewById(R.id.cl_bansai).performClick();
        await("the matches I run again", () -> server.calls("match!mainMatch") > listed);
    }

    /** A second page of the matches I run that fails to come is asked for again by the next pull up, none skipped. */
    @Test
    @Config(qualifiers = "w360dp-h1000dp") // the list sits below the match value's rows
    public void aFailedPageOfTheMatchesIRunComesWithTheNextPullUp() {
        // A fresh organiser owns eleven matches, one more than the ten the first page is expected
        // to hold.
        String organiser = server.register("13800000091", "secret91", null).get("id").getAsString();
        for (int i = 1; i <= 11; i++) {
            server.save("match", "{\"userId\":\"" + organiser + "\",\"sn\":\"R" + i + "\",\"title\":\"Run cup " + i
                    + "\",\"projectType\":\"1\",\"issueState\":2,\"dateTime\":\"2026-12-20 09:00\",\"city\":{\"id\":\"c1\"}}");
        }
        // Logs in as the organiser so the list of matches run holds its eleven matches.
        logIn("13800000091", "secret91");
        MyScoreMatchActivity score = launch(MyScoreMatchActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyScoreMatchActivity.class));
        score.findViewById(R.id.cl_bansai).performClick();
        await("the first page", () -> run(score) != null && run(score).getAdapter().getItemCount() == 10);
        // The live base URL is kept so it can be restored after the failing pull.
        String live = TennisApplication.SERVER_BASEURL;
        // Port 0 lets the system pick a free port. Closing that server at once leaves its address
        // unanswered, so requests sent there fail to connect.
        StandInServer gone = StandInServer.start(0);
        gone.close();
        TennisApplication.SERVER_BASEURL = gone.baseUrl();
        // The dialog count taken before the pull lets the first pullUp stop once a new dialog
        // appears.
        int shown = ShadowDialog.getShownDialogs().size();
        pullUp(score, () -> ShadowDialog.getShownDialogs().size() > shown);
        // The latest dialog closing marks the failed page request as finished.
        await("the page failed", () -> !ShadowDialog.getLatestDialog().isShowing());
        TennisApplication.SERVER_BASEURL = live;
        // With the URL restored, the next pull must bring the eleventh match, showing the failed
        // page was asked for again and not skipped.
        pullUp(score, () -> run(score).getAdapter().getItemCount() == 11);
    }

    private static RecyclerView run(MyScoreMatchActivity score) {
        BanSaiFragment run = (BanSaiFragment) score.getSupportFragmentManager().findFragmentById(R.id.fl_view);
        // Returns null until fl_view holds the fragment and the fragment has a view, so callers
        // check before reading the adapter.
        return run == null || run.getView() == null ? null : run.requireView().findViewById(R.id.rvList);
    }

    private static void pullUp(MyScoreMatchActivity screen, BooleanSupplier until) {
        // Drags and idles up to 30 times, 600 ms each, stopping early once the condition holds.
        // The await afterwards reports the failure if it never held.
        for (int i = 0; i < 30 && !until.getAsBoolean(); i++) {
            dragUp(screen.getWindow().getDecorView());
            idleFor(600);
        }
        await("the pull up", until);
    }

    /** Logs in and opens my match value as the match tab's "my matches" does (MyNewMatchActivity, tv_MyMatch). */
    private static MyScoreMatchActivity myMatchValue() {
        logIn();
        MyNewMatchActivity mine = launch(MyNewMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyNewMatchActivity.class));
        // Tapping tv_title_right starts MyScoreMatchActivity, which follow picks up.
        mine.findViewById(R.id.tv_title_right).performClick();
        MyScoreMatchActivity score = follow(mine, MyScoreMatchActivity.class);
        TextView name = score.findViewById(R.id.tv_name);
        // The profile name appearing marks the match value as loaded.
        await("match value", () -> "Test player".contentEquals(name.getText()));
        return score;
    }
}

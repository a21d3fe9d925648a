package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.newui.activitys.MyScoreMatchActivity;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.activity.MyNewMatchActivity;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.match.MatchDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My match, its sign-up closed, started from the matches I run: under way, its draw page offers a side's player @, a message to the opponent. */
@RunWith(RobolectricTestRunner.class)
public class SendMsgToOpponentActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // The first stored user becomes both the organiser and one entrant of the seeded match.
        String me = server.records("user").get(0).get("id").getAsString();
        // I run the match (its sign-up closed) and play in it.
        server.seed("{\"match\":[{\"id\":\"m1\",\"userId\":\"" + me + "\",\"sn\":\"M101\",\"title\":\"Spring Open\",\"projectType\":\"1\",\"issueState\":2,\"dateTime\":\"2026-04-01\",\"signupEndTime\":\"2026-03-25\","
                + "\"address\":\"Bay courts\",\"name\":\"SZ Tennis\",\"personType\":7,\"city\":{\"id\":\"c1\"}}],\"city\":[{\"id\":\"c1\",\"name\":\"深圳\"}],"
                + "\"match-schedule\":[{\"id\":\"s1\",\"matchId\":\"m1\",\"name\":\"Round 1\"}],"
                + "\"match-order\":[{\"sn\":\"MO1\",\"matchId\":\"m1\",\"userId\":\"" + me
                + "\",\"teamName\":\"Ann Lee\"},{\"sn\":\"MO2\",\"matchId\":\"m1\",\"userId\":\"u2\",\"teamName\":\"Bo Chen\"}]}");
        // The two ids returned here become the a and b sides of the single pairing in Round 1.
        String[] t = JobSupport.paidEntries(server);
        server.seed("{\"match-vs\":[{\"id\":\"701\",\"matchScheduleId\":\"s1\",\"aId\":\"" + t[0] + "\",\"bId\":\"" + t[1] + "\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void sendsAMessageButNotAnEmptyOne() {
        logIn();
        // 筹备中 until I start it: my matches (MatchHomeFragment's tv_MyMatch), the ones I run, 开始比赛.
        MyNewMatchActivity mine = launch(MyNewMatchActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyNewMatchActivity.class));
        // The title bar's right button opens the score page.
        mine.findViewById(R.id.tv_title_right).performClick();
        MyScoreMatchActivity score = JobSupport.follow(mine, MyScoreMatchActivity.class);
        RecyclerView entries = score.findViewById(R.id.rvList);
        // One entry is listed: my own match-order.
        await("my entries", () -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 1);
        score.findViewById(R.id.cl_bansai).performClick();
        await("the matches I run", () -> score.findViewById(R.id.rvList) != entries
                && ((RecyclerView) score.findViewById(R.id.rvList)).getAdapter() != null && ((RecyclerView) score.findViewById(R.id.rvList)).getAdapter().getItemCount() == 1);
        View organised = MainTabs.row(score.findViewById(R.id.rvList), "M101");
        assertTrue(JobSupport.texts(organised).toString(), JobSupport.texts(organised).contains("筹备中") && JobSupport.texts(organised).contains("开始比赛"));
        // The row's btnPay carries "开始比赛"; the dialog's commit sends startMatch once.
        organised.findViewById(R.id.btnPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        await("started", () -> server.calls("match!startMatch") == 1);

        // The match page's draw tab, the match under way: the caller's pairing offers @ to message the opponent.
        MatchDetailActivity match = launch(MatchDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity.class).putExtra("matchId", "m1"));
        // Page 3 of the pager is the draw tab.
        match.viewPager.setCurrentItem(3);
        ExpandableListView rounds = match.findViewById(R.id.listview);
        await("the pairings", () -> rounds.getExpandableListAdapter() != null && rounds.getExpandableListAdapter().getGroupCount() == 1);
        // Row views are built straight from the adapter, group first, without laying out the list,
        // so the pairing row can be inspected and clicked.
        rounds.getExpandableListAdapter().getGroupView(0, true, null, rounds);
        View row = rounds.getExpandableListAdapter().getChildView(0, 0, true, null, rounds);
        assertTrue(JobSupport.texts(row).contains("Bo Chen"));
        // Walks up from the @ button to the row and checks each view is visible, since a hidden
        // parent would hide the button too.
        for (View v = row.findViewById(R.id.at_against); v != row; v = (View) v.getParent()) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        // Drains the Intents already started, so the follow below takes the one the @ click
        // starts.
        while (shadowOf(match).getNextStartedActivity() != null) {
        }
        row.findViewById(R.id.at_against).performClick();
        SendMsgToOpponentActivity screen = JobSupport.follow(match, SendMsgToOpponentActivity.class);

        // With the message empty, sending is refused by a toast, and no match-message is saved.
        screen.findViewById(R.id.tvSubTitle).performClick();
        assertEquals("您还没有写下想说的话", toast());
        assertEquals(0, server.calls("match-message!save"));

        ((EditText) screen.findViewById(R.id.etMsg)).setText("Court 3 at 10, see you there");
        screen.findViewById(R.id.tvSubTitle).performClick();
        // The screen finishes once the save succeeds.
        await("message sent", screen::isFinishing);
        assertEquals("消息已发送", toast());
        assertEquals("Court 3 at 10, see you there", server.records("match-message").get(0).get("content").getAsString());
    }
}

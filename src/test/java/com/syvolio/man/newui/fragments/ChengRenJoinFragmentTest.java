package com.syvolio.man.newui.fragments;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.newui.activitys.MyScoreMatchActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.activity.MyNewMatchActivity;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The match I joined (my matches, first page) cancelled and its record deleted; one I run, its sign-up closed (筹备中), started. */
@RunWith(RobolectricTestRunner.class)
public class ChengRenJoinFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // Sign-up closed on mine and another's (筹备中); open on the one I entered.
        server.seed("{\"match\":["
                + "{\"id\":\"m1\",\"userId\":\"" + me + "\",\"sn\":\"M101\",\"title\":\"Spring open\",\"address\":\"Lake court\","
                + "\"dateTime\":\"2026-12-22\",\"projectType\":\"1\",\"signupEndTime\":\"2026-03-25 18:00:00\",\"issueState\":2},"
                + "{\"id\":\"m2\",\"userId\":\"someone\",\"sn\":\"M102\",\"title\":\"Their open\",\"address\":\"Hill court\","
                + "\"dateTime\":\"2026-12-23\",\"projectType\":\"1\",\"signupEndTime\":\"2026-03-25 18:00:00\",\"issueState\":2}]}");
        server.seed("{\"match\":["
                + "{\"id\":\"m3\",\"userId\":\"someone\",\"title\":\"City open\",\"address\":\"Lake court\",\"dateTime\":\"2099-12-20\","
                + "\"projectType\":\"1\",\"signupEndTime\":\"2099-12-01 18:00:00\",\"issueState\":2}],\"match-order\":["
                + "{\"id\":\"o1\",\"matchId\":\"m3\",\"userId\":\"" + me + "\",\"sn\":\"M001\",\"price\":80,\"amount\":\"80\"}]}");
        // The entry paid for.
        server.markPaid("M001");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void cancelsAnEntryDeletesItsRecordAndStartsAMatch() {
        logIn();
        // The match tab's "my matches" opens MyNewMatchActivity (MatchHomeFragment, tv_MyMatch).
        MyNewMatchActivity mine = launch(MyNewMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyNewMatchActivity.class));
        mine.findViewById(R.id.tv_title_right).performClick();
        MyScoreMatchActivity score = follow(mine, MyScoreMatchActivity.class);
        RecyclerView list = score.findViewById(R.id.rvList);
        await("my entries", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        MainTabs.layOut(list);
        assertTrue(texts(list).toString(), texts(list).contains("M001") && texts(list).contains("已报名"));

        row(list, "M001").findViewById(R.id.btnCancel).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        assertTrue(texts(cancel.getWindow().getDecorView()).contains("确定取消报名？"));
        int before = server.calls("match-order!search");
        cancel.findViewById(R.id.btCommit).performClick();
        // The cancel's answer reloads the list: that reload is awaited, so the next one is the delete's.
        await("cancel sent", () -> server.calls("match-order!cancel") == 1 && server.calls("match-order!search") > before);

        // Cancelled, the entry's record is there to delete.
        await("its record to delete", () -> texts(row(list, "M001")).contains("删除记录"));
        int searches = server.calls("match-order!search");
        row(list, "M001").findViewById(R.id.btnCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        // The delete's answer reloads the list: that is awaited before the tab changes.
        await("record deleted", () -> server.calls("match-order!search") > searches && list.getAdapter().getItemCount() == 0);
        assertEquals(0, server.records("match-order").size());

        // The matches I organise (another organiser's not among them): starting one moves it on.
        score.findViewById(R.id.cl_bansai).performClick();
        await("my matches", () -> {
            RecyclerView mine2 = score.findViewById(R.id.rvList);
            return mine2 != list && mine2.getAdapter() != null && mine2.getAdapter().getItemCount() > 0;
        });
        RecyclerView organised = score.findViewById(R.id.rvList);
        assertEquals(1, organised.getAdapter().getItemCount());
        assertTrue(texts(row(organised, "M101")).contains("筹备中"));
        row(organised, "M101").findViewById(R.id.btnPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        await("started", () -> server.calls("match!startMatch") == 1 && texts(row(organised, "M101")).contains("进行中"));
    }

    @Test
    public void leavingBeforeTheListAnswersDoesNotCrash() throws InterruptedException {
        logIn();
        MyNewMatchActivity mine = launch(MyNewMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyNewMatchActivity.class));
        mine.findViewById(R.id.tv_title_right).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        int before = server.calls("match-order!search");
        // The stand-in answers once let go, so the list arrives after the screen has closed.
        synchronized (server) {
            Robolectric.buildActivity(MyScoreMatchActivity.class, next).setup().pause().stop().destroy();
        }
        await("list answered", () -> server.calls("match-order!search") > before);
        // The answer reaches the main thread shortly after the stand-in sends it.
        Thread.sleep(500);
        idleFor(0);
    }

    private static View row(RecyclerView list, String text) {
        MainTabs.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }
}

/*
 * Drives the entry form through Robolectric against one server started for the whole class. The
 * first test fills the player card, names the team, finds a teammate by phone, uploads a team
 * photo, submits, and checks the saved match-order. The second test adds a teammate, deletes them,
 * and checks that the add row is back. Both tests share the seeded users, player cards and
 * matches, so records made in one test stay visible in the other. Each test logs in before
 * launching the form, and waits poll the adapter or the server's call counts through await.
 */
package com.zenvara.tennis.view.match;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.MatchNoticeVo;
import com.zenvara.tennis.http.entity.MatchUserVo;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;
import com.zenvara.tennis.view.match.modeview.MatchParticipateAddMemberModelView;
import com.zenvara.tennis.view.me.ProfileForm;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The old entry form of a legacy doubles match (nothing starts it, so the test does,
 * with the match, project type, price and notice it reads) fills my player card from the server;
 * I name the team, upload its photo, add a teammate by phone (添加队员) and 确认报名 goes on to
 * the order, which saves the entry, on a 360x640dp phone.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchParticipateActivityTest {
    /**
     * Shared by both tests: it is started in start and closed in stop, so seeded and saved records
     * persist between test methods.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // My entry details and my teammate's, as each saved them; the match.
        server.seed("{\"city\":[{\"id\":\"c1\",\"name\":\"杭州\"}],\"accounts\":[{\"username\":\"13800000002\",\"password\":\"secret77\",\"nickname\":\"Han Mei\"}]}");
        // The ids are read back rather than written in, so the player cards below can point at
        // whatever ids the server gave. Index 0 is used as my id and index 1 as the teammate's, so
        // the order of user records matters here.
        String me = server.records("user").get(0).get("id").getAsString();
        String mate = server.records("user").get(1).get("id").getAsString();
        // mu1 is my card and mu2 the teammate's, and both use city c1 seeded above. The test later
        // expects ids "mu1,mu2" in that order. The match's project type 3 and price 100 repeat the
        // intent extras.
        server.seed("{\"match-user-info\":[{\"id\":\"mu1\",\"userId\":\"" + me + "\",\"name\":\"Li Lei\",\"photo\":\"p/li.png\","
                + "\"birthday\":\"1996-01-01\",\"city\":{\"id\":\"c1\"},\"male\":1},"
                + "{\"id\":\"mu2\",\"userId\":\"" + mate + "\",\"name\":\"Han Mei\",\"city\":{\"id\":\"c1\"},\"male\":1}],"
                + "\"match\":[{\"id\":\"m1\",\"title\":\"Spring Doubles\",\"name\":\"Spring Doubles\",\"projectType\":3,\"price\":\"100\","
                + "\"address\":\"Riverside Courts\",\"signupEndTime\":\"2099-03-25\",\"city\":{\"id\":\"c1\"}}]}");
    }

    @AfterClass
    public static void stop() {
        // Closed only after both tests; nothing clears the records between them.
        server.close();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void entersWithATeammateFoundByPhone() throws Exception {
        // Logs in before launch, so the card seeded for index 0 belongs to the current account.
        JobSupport.logIn();
        // The notice passed as the vo extra carries the same name and project type 3 as the seeded
        // match m1.
        MatchNoticeVo notice = new MatchNoticeVo();
        notice.setName("Spring Doubles");
        notice.setProjectType(3);
        MatchParticipateActivity form = launch(MatchParticipateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchParticipateActivity.class)
                        .putExtra("matchId", "m1").putExtra("projectType", 3).putExtra("price", "100").putExtra("vo", notice));
        RecyclerView rows = form.findViewById(R.id.list);
        // Three rows are expected once the card loads. Row 0 holds the team name field, and row 2
        // is the add-member row tapped below.
        await("my player card", () -> rows.getAdapter().getItemCount() == 3);
        JobSupport.idleFor(100);
        ((EditText) rows.getChildAt(0).findViewById(R.id.name)).setText("Aces");

        // 添加队员 (below the list's fold, dragged up): my teammate's phone finds its player card (match-team!check).
        JobSupport.dragUp(rows);
        // Gives the drag time to settle so that position 2 has a view holder;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        JobSupport.idleFor(1000);
        JobSupport.fingerTap(rows.findViewHolderForAdapterPosition(2).itemView);
        // The tap on row 2 opens a dialog, and the latest dialog shown is taken as the phone
        // prompt.
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.text)).setText("13800000002");
        JobSupport.idleFor(100);
        // Confirming sends the typed phone number to match-team!check, which the next await
        // counts.
        JobSupport.fingerTap(phone.findViewById(R.id.positive));
        // Waits for exactly one check call and for row 2 to hold a MatchUserVo. That row is the
        // teammate's card, now ahead of the add row.
        await("my teammate", () -> server.calls("match-team!check") == 1
                && ((SimpleRecyclerModelAdapter) rows.getAdapter()).getList().get(2).getContent() instanceof MatchUserVo);
        JobSupport.idleFor(100);
        assertTrue(JobSupport.texts(rows).contains("Han Mei"));
        // The photo upload needs the form's token first; an empty qiniuToken means it has not
        // arrived yet.
        await("the upload token", () -> !form.qiniuToken.isEmpty());
        ProfileForm.pickAvatar(form, R.id.img);
        // The toast text is the only sign awaited that the upload has finished.
        await("the team photo", () -> "头像上传完毕！".equals(JobSupport.toast()));
        JobSupport.idleFor(100);

        // The done button submits the form and opens the order screen that follow picks up.
        JobSupport.fingerTap(form.findViewById(R.id.done));
        MatchParticipateSubmitActivity submit = follow(form, MatchParticipateSubmitActivity.class);
        JobSupport.idleFor(400);
        submit.findViewById(R.id.done).performClick(); // as the order's own test taps it
        await("the entry order", submit::isFinishing);
        // No other test in this class creates an order, so the first match-order record is this
        // entry.
        JsonObject order = server.records("match-order").get(0);
        assertEquals("Aces", order.get("teamName").getAsString());
        // Both players' card ids, mine first, joined by a comma.
        assertEquals("mu1,mu2", order.get("ids").getAsString());
        // The team photo path ends in the first upload key; this is the only upload made in this
        // class.
        assertTrue(order.get("teamPhoto").getAsString().endsWith(server.uploadKeys().get(0)));
    }

    /** In a team match, removing a teammate (删除, 确认删除) keeps 添加队员 to add another. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void removesATeammateAndCanAddAnother() {
        JobSupport.logIn();
        // A second match, m2, with project type 5, is added to the shared server for this test; m1
        // is left as it was.
        server.seed("{\"match\":[{\"id\":\"m2\",\"title\":\"Club Teams\",\"name\":\"Club Teams\",\"projectType\":5,\"price\":\"100\","
                + "\"address\":\"Riverside Courts\",\"signupEndTime\":\"2099-03-25\",\"city\":{\"id\":\"c1\"}}]}");
        MatchNoticeVo notice = new MatchNoticeVo();
        notice.setName("Club Teams");
        notice.setProjectType(5);
        MatchParticipateActivity form = launch(MatchParticipateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchParticipateActivity.class)
                        .putExtra("matchId", "m2").putExtra("projectType", 5).putExtra("price", "100").putExtra("vo", notice));
        RecyclerView rows = form.findViewById(R.id.list);
        await("my player card", () -> rows.getAdapter().getItemCount() == 3);
        JobSupport.idleFor(100);
        JobSupport.dragUp(rows);
        JobSupport.idleFor(1000);
        JobSupport.fingerTap(rows.findViewHolderForAdapterPosition(2).itemView);
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.text)).setText("13800000002");
        JobSupport.idleFor(100);
        JobSupport.fingerTap(phone.findViewById(R.id.positive));
        // Once the teammate is found, the list grows from 3 to 4 rows: the teammate takes position
        // 2 and the add row moves below it.
        await("my teammate", () -> rows.getAdapter().getItemCount() == 4);
        // Dragged again because the list grew, and the teammate's delete button at position 2 must
        // be laid out before it is tapped.
        JobSupport.dragUp(rows);
        JobSupport.idleFor(1000);

        JobSupport.tapShown(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.delete));
        JobSupport.idleFor(100);
        // The confirmation is a DialogFragment found by the messageDialog tag, and its positive
        // button confirms the removal.
        JobSupport.fingerTap(((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("messageDialog"))
                .getDialog().findViewById(R.id.positive));
        JobSupport.idleFor(100);
        // The row count returns to the 3 seen right after launch.
        List<SimpleItemEntity> left = ((SimpleRecyclerModelAdapter) rows.getAdapter()).getList();
        assertEquals(3, left.size());
        assertEquals(MatchParticipateAddMemberModelView.class, left.get(2).getModelView());
        assertFalse(JobSupport.texts(rows).contains("Han Mei"));
    }
}

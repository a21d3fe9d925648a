/*
 * Follows one match through its detail page, first from the organiser's side and then from a
 * second user's. The seed gives a draft match with two paid entries and one unpaid entry, plus a
 * registered account. The organiser checks the roster, publishes, and adds that account by phone.
 * An unknown phone leads to the share prompt, and withdrawing an entrant leaves that order
 * cancelled. The test then logs in as the added account, which must see the sign-up bar without
 * organiser controls and its free entry listed as entered. Each step relies on the server state
 * left by the step before.
 */
package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvara.tennis.JobSupport;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.bean.TeamItemRow;
import com.zenvara.tennis.coach.activity.SinginPwActivity;
import com.zenvara.tennis.match.adapters.MatchRosterAdapter;
import com.zenvara.tennis.match.fragment.MyNewMatchJoinFragment;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A match's page with its roster; the organiser publishes the draft and adds a player by phone; another user sees no organiser controls. */
@RunWith(RobolectricTestRunner.class)
public class NewMatchDetailActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // There are three orders for match 81. Orders o1 (the logged-in user's) and o2 are marked
        // paid below, while o3 stays unpaid and must stay off the roster. The accounts entry is
        // the player added by phone later, who also logs in at the end.
        server.seed("{\"ball\":[{\"id\":\"1\",\"name\":\"网球\",\"competitionType\":1}],\"city\":[{\"id\":\"2\",\"shortName\":\"SZ\"}],\"venues\":[{\"id\":\"5\"}],\"competition\":[{\"id\":\"81\",\"name\":\"Club Singles\",\"status\":0,\"teamNum\":1,"
                + "\"isChild\":0,\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\",\"max\":16,\"price\":30,\"organizer\":\"Club\",\"address\":\"Court 1\","
                + "\"startTime\":\"2099-05-01 09:00\",\"endTime\":\"2099-04-30 18:00:00\",\"city\":{\"id\":\"2\"},\"ball\":{\"id\":\"1\"},\"venues\":{\"id\":\"5\"}}],"
                + "\"competition-order\":[{\"id\":\"o1\",\"userId\":\"" + me + "\",\"sn\":\"SN501\",\"price\":30,\"amount\":30,"
                + "\"channel\":\"A_NATIVE\",\"consignee\":\"Ann Lee\",\"phone\":\"13800000001\",\"competition\":{\"id\":\"81\"}},"
                + "{\"id\":\"o2\",\"userId\":\"u5\",\"sn\":\"SN502\",\"price\":30,\"amount\":30,\"channel\":\"A_NATIVE\","
                + "\"consignee\":\"Bo Chen\",\"competition\":{\"id\":\"81\"}},"
                + "{\"id\":\"o3\",\"userId\":\"u6\",\"sn\":\"SN503\",\"price\":30,\"amount\":30,\"channel\":\"A_NATIVE\","
                + "\"consignee\":\"Unpaid\",\"competition\":{\"id\":\"81\"}}],"
                + "\"accounts\":[{\"username\":\"13800000002\",\"password\":\"secret77\",\"nickname\":\"Cy Wu\"}]}");
        server.markPaid("SN501");
        server.markPaid("SN502");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * Reads the roster straight from the adapter's data. Before the list view exists it yields an
     * empty list, so the awaits can poll from launch.
     */
    private static List<TeamItemRow> roster(NewMatchDetailActivity detail) {
        RecyclerView list = detail.findViewById(R.id.rv_matchList);
        return list == null ? java.util.Collections.emptyList() : ((MatchRosterAdapter) list.getAdapter()).getData();
    }

    @Test
    public void organiserSeesMatchAndRosterThenPublishes() throws InterruptedException {
        JobSupport.logIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewMatchDetailActivity.class);
        open.putExtra("MatchId", "81");
        NewMatchDetailActivity detail = launch(NewMatchDetailActivity.class, open);
        View root = detail.getWindow().getDecorView();
        // Only paid orders count, so the roster settles at 2, in seed order.
        await("match and roster", () -> roster(detail).size() == 2);
        assertEquals("Ann Lee", roster(detail).get(0).getName());
        assertEquals("Bo Chen", roster(detail).get(1).getName());
        assertTrue(texts(root).contains("Club Singles"));
        assertEquals("14", ((TextView) detail.findViewById(R.id.tv_endTimeDesc)).getText().toString());

        // A draft: its organiser's bar (添加名单/赛程/公告/照片) shows once it is published.
        assertFalse(detail.findViewById(R.id.ll_addRoster).isShown());
        // Publishing goes through a confirm dialog and ends by starting MatchSuccessActivity.
        detail.findViewById(R.id.tv_matchDetailRelease).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.dialog_commit).performClick();
        await("published", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(MatchSuccessActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", server.records("competition").get(0).get("status").getAsString());
        // The bar is polled for because it appears on this same page only after the publish call
        // returns.
        await("the organiser's bar", () -> detail.findViewById(R.id.ll_addRoster).isShown());
        assertTrue(detail.findViewById(R.id.tv_addPhoto).isShown());

        // The organiser adds a registered player by phone, free of charge.
        detail.findViewById(R.id.ll_addRoster).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) add.findViewById(R.id.et_text)).setText("13800000002");
        add.findViewById(R.id.dialog_commit).performClick();
        // The add dialog takes a phone number; a known one creates an order for that user,
        // confirmed by a toast.
        await("the player added", () -> "添加成功".equals(DrawSupport.toast()));
        // Index 3 follows the three seeded orders, and that order carries the user looked up by
        // phone.
        assertEquals("13800000002", server.records("competition-order").get(3).getAsJsonObject("user").get("username").getAsString());
        // The new entrant is listed third, under the account's nickname.
        await("the player listed", () -> roster(detail).size() == 3 && "Cy Wu".equals(roster(detail).get(2).getName()));

        // A phone no user holds: no entry, the share prompt opens instead (to send the match to that player).
        detail.findViewById(R.id.ll_addRoster).performClick();
        Dialog unknown = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) unknown.findViewById(R.id.et_text)).setText("13800000077");
        unknown.findViewById(R.id.dialog_commit).performClick();
        await("the share prompt", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("点击右上角的分享，把赛事发给好友一起报名"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        // There are still 4 orders: the unknown phone created none.
        assertEquals(4, server.records("competition-order").size());

        // The organiser withdraws an entrant with a refund: the entry's order then reads cancelled.
        RecyclerView list = detail.findViewById(R.id.rv_matchList);
        // The list is laid out so that row 0, the logged-in user's own entry, has a bound holder
        // whose delete icon can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        // The cancel is checked in two ways. The test waits up to 5000 ms for one call to the
        // order cancel endpoint, then reads order o1's state on its detail page.
        assertTrue(server.awaitCalls("competition-order!cancel", 1, 5000));
        MatchOrderDetailActivity order = launch(MatchOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchOrderDetailActivity.class).putExtra("OrderId", "o1"));
        TextView state = order.findViewById(R.id.tvState);
        await("the order cancelled", () -> "已取消".contentEquals(state.getText()));

        // Another user sees the published match with its sign-up bar, none of the organiser's controls.
        SinginPwActivity login = launch(SinginPwActivity.class, new Intent(RuntimeEnvironment.getApplication(), SinginPwActivity.class));
        ((android.widget.EditText) login.findViewById(R.id.etPhone)).setText("13800000002");
        ((android.widget.EditText) login.findViewById(R.id.etCode)).setText("secret77");
        // iv_checked is clicked before btLog, and the test then waits for the login screen to
        // finish.
        login.findViewById(R.id.iv_checked).performClick();
        login.findViewById(R.id.btLog).performClick();
        await("login", login::isFinishing);
        // The same intent reopens match 81, now viewed by the player who was added by phone.
        NewMatchDetailActivity other = launch(NewMatchDetailActivity.class, open);
        TextView buy = other.findViewById(R.id.tv_buy);
        await("the sign-up bar", () -> buy.isShown() && buy.getText().toString().contains("报名"));
        // Each of the organiser's controls must be hidden; the resource name labels any assertion
        // that fails.
        for (int id : new int[]{R.id.ll_addRoster, R.id.ll_addRaceSchedule, R.id.tv_addNotice, R.id.tv_addPhoto, R.id.tv_matchEdit}) {
            assertFalse(other.getResources().getResourceEntryName(id), other.findViewById(id).isShown());
        }

        // The player added by phone has that entry as their own, settled: nothing was owed.
        MyNewMatchActivity mine = launch(MyNewMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyNewMatchActivity.class).putExtra("index", 1));
        // The page opened with index 1 holds the entries fragment, and its list is found through
        // the fragment manager.
        RecyclerView entries = mine.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyNewMatchJoinFragment)
                .findFirst().get().requireView().findViewById(R.id.rv_matchOrderList);
        // The list is laid out on each poll, since its rows bind only after the load returns and a
        // layout pass runs.
        await("my entry", () -> {
            DrawSupport.layOut(entries);
            return texts(entries).contains("已报名");
        });
        assertTrue(texts(entries).contains("Club Singles"));
    }
}

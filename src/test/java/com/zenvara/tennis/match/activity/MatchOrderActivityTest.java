/*
 * Covers paying for a match entry from end to end. The player taps sign-up on the match page, and
 * the captured intent is built into the order screen by hand. Tapping pay makes the server store
 * an order and the app start an Alipay link for that order's serial number. JobSupport.payByAlipay
 * then completes the payment and expects MatchSuccessActivity, after which the match page must
 * report the player as entered. The second test adds a doubles teammate by phone, pays the same
 * way, and reads the saved team back.
 */
package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Entering a singles match: the order is placed, Alipay is handed the payment, and only a paid order succeeds. */
@RunWith(RobolectricTestRunner.class)
public class MatchOrderActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Both matches belong to u9, not the logged-in player, so the page offers sign-up rather
        // than organiser controls. Match 85 has one player per team and 86 has two, which sends
        // sign-up to the teammate screen instead of straight to the order.
        server.seed("{\"user\":[{\"id\":\"u9\",\"mobile\":\"13900000000\"}],\"ball\":[{\"id\":\"1\",\"name\":\"网球\",\"competitionType\":1}],\"city\":[{\"id\":\"2\",\"shortName\":\"SZ\"}],\"venues\":[{\"id\":\"5\"}],\"competition\":[{\"id\":\"85\",\"name\":\"Open Singles\",\"type\":2,\"status\":1,\"teamNum\":1,"
                + "\"isChild\":0,\"max\":16,\"price\":30,\"startTime\":\"2026-05-01 09:00\",\"endTime\":\"2099-04-30 18:00:00\","
                + "\"city\":{\"id\":\"2\"},\"ball\":{\"id\":\"1\"},\"userId\":\"u9\"},"
                + "{\"id\":\"86\",\"name\":\"Open Doubles\",\"type\":2,\"status\":1,\"teamNum\":2,"
                + "\"isChild\":0,\"max\":16,\"price\":50,\"startTime\":\"2026-05-02 09:00\",\"endTime\":\"2099-04-30 18:00:00\","
                + "\"city\":{\"id\":\"2\"},\"ball\":{\"id\":\"1\"},\"userId\":\"u9\"}]}");
    }

    @AfterClass
    public static void stop() {
        MatchTab.forgetToken();
        server.close();
    }

    @Test
    public void entryIsPaidThroughAlipayBeforeItSucceeds() {
        JobSupport.logIn();
        NewMatchDetailActivity match = MatchTab.openMatch(MatchTab.open(server), 0);
        await("match page", () -> texts(match.getWindow().getDecorView()).contains("Open Singles"));
        match.findViewById(R.id.tv_buy).performClick();
        // Robolectric records the started intent but does not launch it, so the order screen is
        // built from that intent and set up here.
        Intent next = shadowOf(match).getNextStartedActivity();
        assertEquals(MatchOrderActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MatchOrderActivity> controller = Robolectric.buildActivity(MatchOrderActivity.class, next).setup();
        MatchOrderActivity order = controller.get();
        // The order screen is prefilled with the logged-in player's name.
        assertEquals("Test player", ((TextView) order.findViewById(R.id.tv_userName)).getText().toString());

        order.findViewById(R.id.tv_to_pay).performClick();
        // Placing the order is asynchronous, so the test waits until the app starts the next
        // activity, the Alipay hand-off. It only peeks, which leaves the intent queued for the
        // check below.
        await("order placed", () -> shadowOf(order).peekNextStartedActivity() != null);
        List<JsonObject> orders = server.records("competition-order");
        // The newest order record is the one this tap created.
        JsonObject placed = orders.get(orders.size() - 1);
        assertEquals("A_NATIVE", placed.get("channel").getAsString());
        String sn = placed.get("sn").getAsString();
        String alipay = shadowOf(order).peekNextStartedActivity().getDataString();
        // The Alipay link must use the alipays scheme and end with this order's serial, tying the
        // payment to it; the link itself serves as the assertion message.
        assertTrue(alipay, alipay.startsWith("alipays://") && alipay.endsWith(sn));
        // Drives payment of that serial through JobSupport and expects the order screen to move on
        // to MatchSuccessActivity.
        JobSupport.payByAlipay(server, controller, sn, MatchSuccessActivity.class);

        // Paid, the entry is on the match's roster: its page no longer offers to enter.
        NewMatchDetailActivity again = MatchTab.openMatch(MatchTab.open(server), 0);
        TextView buy = again.findViewById(R.id.tv_buy);
        await("entered", () -> "已报名".contentEquals(buy.getText()));
    }

    /** A doubles entry: the teammate is added by the phone of a registered player (looked up without a login); paid, the team lists both. */
    @Test
    public void teammateIsAddedByPhone() {
        JsonObject mate = new JsonObject();
        mate.addProperty("nickname", "Bo Chen");
        // Registers the teammate's phone with a nickname so the later lookup finds a user; that
        // nickname is what the team page must list at the end.
        server.register("13800000009", "", mate);
        JobSupport.logIn();
        // Index 1 is the doubles match, so sign-up opens the teammate screen rather than the order
        // screen.
        NewMatchDetailActivity match = MatchTab.openMatch(MatchTab.open(server), 1);
        await("match page", () -> texts(match.getWindow().getDecorView()).contains("Open Doubles"));
        match.findViewById(R.id.tv_buy).performClick();
        MatchGroupAddActivity team = JobSupport.follow(match, MatchGroupAddActivity.class);
        RecyclerView mates = team.findViewById(R.id.rv_listItem);
        // The list is laid out first so that its rows, including the trailing add footer, exist as
        // children.
        MainTabs.layOut(mates);
        View footer = ((ViewGroup) mates.getChildAt(mates.getChildCount() - 1)).getChildAt(0); // the add footer
        // A phone no user holds: the share prompt opens instead of adding it.
        footer.performClick();
        Dialog unknown = ShadowDialog.getLatestDialog();
        ((EditText) unknown.findViewById(R.id.et_text)).setText("13800000077");
        unknown.findViewById(R.id.dialog_commit).performClick();
        // The unknown phone yields the share prompt, and confirming it must leave the list without
        // that number.
        await("the share prompt", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享赛事"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        assertFalse(texts(mates).contains("13800000077"));

        footer.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_text)).setText("13800000009");
        add.findViewById(R.id.dialog_commit).performClick();
        // The list is laid out again on each poll, because the added row appears only after the
        // lookup returns and a layout pass binds it.
        await("teammate added", () -> {
            MainTabs.layOut(mates);
            return texts(mates).contains("13800000009");
        });

        team.findViewById(R.id.tv_next).performClick();
        // Next hands over to the order screen through an intent, which is built by hand as in the
        // singles test.
        ActivityController<MatchOrderActivity> paying = Robolectric.buildActivity(MatchOrderActivity.class, shadowOf(team).getNextStartedActivity()).setup();
        paying.get().findViewById(R.id.tv_to_pay).performClick();
        await("order placed", () -> shadowOf(paying.get()).peekNextStartedActivity() != null);
        List<JsonObject> orders = server.records("competition-order");
        JobSupport.payByAlipay(server, paying, orders.get(orders.size() - 1).get("sn").getAsString(), MatchSuccessActivity.class);
        // The team's page, as its roster row opens it: the leader and the teammate.
        List<JsonObject> teams = server.records("competition-team");
        // The team screen is reopened from the sign-up intent with isViewType 2 and the id of the
        // newest team record.
        MatchGroupAddActivity page = JobSupport.launch(MatchGroupAddActivity.class, new Intent(team.getIntent())
                .putExtra("isViewType", 2).putExtra("mMatchTeamId", teams.get(teams.size() - 1).get("id").getAsString()));
        RecyclerView members = page.findViewById(R.id.rv_listItem);
        await("its members", () -> {
            MainTabs.layOut(members);
            // Both the logged-in leader and the registered teammate's nickname must be listed.
            return texts(members).contains("Test player") && texts(members).contains("Bo Chen");
        });
    }
}

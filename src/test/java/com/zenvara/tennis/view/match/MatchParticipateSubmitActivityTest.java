/*
 * Walks from the match tab through sign-up and entry confirmation to the cashier, against a server
 * seeded once with two matches, a player record, a child record and sixteen coupons for the
 * account. signUpFor opens the match tab and lays out its older-match list at a fixed size so that
 * a row can be clicked. It then opens the detail page and taps its sign-up button, and each test
 * follows whichever screen opens next. The adult test checks the coupon chooser and the saved
 * order. The child test pays its order and finds it in the children's entry list. The guest test
 * checks that sign-up first leads to login. Orders are read from the end of the match-order list
 * because records persist across tests on the shared server.
 */
package com.zenvara.tennis.view.match;

import static com.zenvara.tennis.JobSupport.MOBILE;
import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.MatchJuvenileSignUpActivity;
import com.zenvara.tennis.coach.activity.MineJuvenileMatchActivity;
import com.zenvara.tennis.coach.activity.MatchSignUpActivity;
import com.zenvara.tennis.coach.activity.SinginPwActivity;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.match.fragment.MatchHomeFragment;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.util.tool.SerializableMap;
import com.zenvara.tennis.view.pay.PayActivity;
import com.zenvara.tennis.view.pay.PaySuccessActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * From a legacy match's page the user signs up (adult form), confirms the entry with a
 * coupon, and the saved entry order goes on to the cashier; a children's match takes the child form, and paid, its
 * order is listed among my children's entries; a guest logs in first.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchParticipateSubmitActivityTest {
    /**
     * Started in startServer and closed in stopServer; all three tests read and add records on it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // The first user record owns every player, child and coupon seeded below.
        String me = server.records("user").get(0).get("id").getAsString();
        StringBuilder more = new StringBuilder();
        // Adds thirteen coupons, cp3 to cp15, each worth 5. Together with cp1, cp2 and cp16 the
        // account holds 16, which is the count the confirmation screen shows as 有16张优惠券.
        for (int i = 3; i <= 15; i++) {
            // Each entry starts with a comma because the entries are appended after cp16 inside
            // the user-coupon array.
            more.append(",{\"id\":\"cp").append(i).append("\",\"userId\":\"").append(me).append("\",\"title\":\"Five off ").append(i).append("\",\"price\":5,\"soule\":1}");
        }
        // m1, priced 120, leads to the adult form, and m2, priced 80, to the child form; the two
        // differ in personType, 7 against 3. signUpFor picks them by list positions 0 and 1.
        server.seed("{\"match\":["
                + "{\"id\":\"m1\",\"title\":\"Spring Open\",\"name\":\"Spring Open\",\"dateTime\":\"2026-04-01\",\"projectType\":1,"
                + "\"personType\":7,\"price\":\"120\",\"teamPersonNum\":\"1\","
                + "\"address\":\"Riverside Courts\",\"signupEndTime\":\"2099-03-25\",\"city\":{\"id\":\"h1\"}},"
                + "{\"id\":\"m2\",\"title\":\"Junior Cup\",\"name\":\"Junior Cup\",\"dateTime\":\"2026-05-01\",\"projectType\":1,"
                + "\"personType\":3,\"price\":\"80\",\"teamPersonNum\":\"1\","
                + "\"address\":\"Lake Courts\",\"signupEndTime\":\"2099-04-25\",\"city\":{\"id\":\"h1\"}}],"
                + "\"city\":[{\"id\":\"h1\",\"name\":\"Hangzhou\"}],"
                + "\"match-user-info\":[{\"id\":\"u1\",\"userId\":\"" + me + "\",\"name\":\"Test player\",\"photo\":\"http://127.0.0.1/me.png\"}],"
                + "\"children-info\":[{\"id\":\"c1\",\"userId\":\"" + me + "\",\"name\":\"Little player\",\"photo\":\"http://127.0.0.1/kid.png\"}],"
                + "\"user-coupon\":[{\"id\":\"cp1\",\"userId\":\"" + me + "\",\"title\":\"Ten off\",\"price\":10,\"soule\":1},"
                + "{\"id\":\"cp2\",\"userId\":\"" + me + "\",\"title\":\"Twenty off\",\"price\":20,\"soule\":1},"
                + "{\"id\":\"cp16\",\"userId\":\"" + me + "\",\"title\":\"Ninety off\",\"price\":90,\"soule\":1}" + more + "]}");
    }

    @AfterClass
    public static void stopServer() {
        // Clears the token MatchTab holds, together with closing the server.
        MatchTab.forgetToken();
        server.close();
    }

    /** Opens the match tab's older list and taps "sign up" on the match at the position. */
    private static MatchDetailActivity signUpFor(int position) {
        // MatchTab.open shows the match home fragment backed by this server.
        MatchHomeFragment tab = MatchTab.open(server);
        RecyclerView old = tab.requireView().findViewById(R.id.rv_oldMatchHome);
        // Both seeded matches must be listed before a row position can be chosen.
        await("older matches", () -> old.getAdapter() != null && old.getAdapter().getItemCount() == 2);
        // A fixed 1080 by 4000 pixel measure and layout gives both rows view holders, because
        // findViewHolderForAdapterPosition finds only rows that are laid out.
        old.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        old.layout(0, 0, 1080, 4000);
        old.findViewHolderForAdapterPosition(position).itemView.performClick();
        MatchDetailActivity detail = follow(tab.requireActivity(), MatchDetailActivity.class);
        // The cost button shows 立即报名 once the notice has loaded, and the test taps it only after
        // that.
        await("notice", () -> detail.binding.tvCost.getText().toString().contains("立即报名"));
        // Which activity this tap starts depends on the match and on whether someone is logged in,
        // so each caller follows it to the screen it expects.
        detail.binding.tvCost.performClick();
        return detail;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void signsUpWithACouponAndGoesOnToPay() {
        JobSupport.logIn();
        // Position 0 is Spring Open, the match priced 120.
        MatchDetailActivity detail = signUpFor(0);
        MatchSignUpActivity signUp = follow(detail, MatchSignUpActivity.class);
        TextView team = signUp.findViewById(R.id.etTeamName);
        // The form's team name field fills with the name from my seeded player record.
        await("my player record", () -> "Test player".contentEquals(team.getText()));
        signUp.findViewById(R.id.tvCommit).performClick();
        MatchParticipateSubmitActivity submit = follow(signUp, MatchParticipateSubmitActivity.class);

        TextView coupons = submit.findViewById(R.id.tvTicket);
        TextView pay = submit.findViewById(R.id.payPrice);
        // Waits for both the coupon count and the match name, so the assertions after it read
        // loaded values.
        await("entry and coupons", () -> "有16张优惠券".contentEquals(coupons.getText())
                && "Spring Open".contentEquals(((TextView) submit.findViewById(R.id.tvValue)).getText()));
        assertEquals("Riverside Courts", ((TextView) submit.findViewById(R.id.title)).getText().toString());
        // Before any coupon is picked, the price is the full 120.
        assertEquals("¥ 120", pay.getText().toString());

        // Of 16 coupons (and 不使用优惠券), the second is picked; 确定 stays on the 640dp screen under the list.
        submit.findViewById(R.id.rlTicket).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        idleFor(0);
        ListView rows = chooser.findViewById(R.id.list_view);
        // The list has 17 rows: the 不使用优惠券 row plus the 16 coupons.
        assertEquals(17, rows.getCount());
        // Row 1 turns out to be cp2, worth 20, as the saved order later records.
        JobSupport.fingerTap(rows.getChildAt(1));
        View ok = chooser.findViewById(R.id.dialog_btn_ok);
        JobSupport.fingerTap(ok);
        // The ok button closes the chooser and applies the coupon: 120 minus 20 gives ¥ 100.
        assertFalse(chooser.isShowing());
        assertEquals("¥ 100", pay.getText().toString());

        idleFor(400);
        submit.findViewById(R.id.done).performClick();
        await("the entry order", submit::isFinishing);
        // The last order is taken, since other tests may already have saved orders on the shared
        // server.
        JsonObject order = server.records("match-order").get(server.records("match-order").size() - 1);
        assertEquals("cp2", order.get("couponIds").getAsString());
        // The amount is stored as a decimal string, 100.0, after the coupon.
        assertEquals("100.0", order.get("amount").getAsString());
        // ids holds only my player record, u1.
        assertEquals("u1", order.get("ids").getAsString());

        // The started intent is peeked, not consumed, so follow can still open the cashier from
        // it.
        Intent next = shadowOf(submit).peekNextStartedActivity();
        assertEquals(order.get("id").getAsString(), next.getStringExtra("OrderId"));
        PayActivity cashier = follow(submit, PayActivity.class);
        TextView sn = cashier.findViewById(R.id.tvOrderId);
        // The cashier shows the order's sn, which the server assigned when the order was saved.
        await("the order at the cashier", () -> order.get("sn").getAsString().contentEquals(sn.getText()));
        // The cashier writes ¥100 with no space, unlike the ¥ 100 on the confirmation screen.
        assertEquals("¥100", ((TextView) cashier.findViewById(R.id.tvPayPrice)).getText().toString());
        assertEquals("Spring Open", ((TextView) cashier.findViewById(R.id.tvOrderName)).getText().toString());
        // The sign-up form has finished by the time the cashier is open.
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void aChildrensMatchTakesTheChildForm() {
        JobSupport.logIn();
        // Position 1 is Junior Cup, the match priced 80.
        MatchDetailActivity detail = signUpFor(1);
        MatchJuvenileSignUpActivity child = follow(detail, MatchJuvenileSignUpActivity.class);
        TextView name = child.findViewById(R.id.etTeamName);
        await("my child's player record", () -> "Little player".contentEquals(name.getText()));
        child.findViewById(R.id.tvCommit).performClick();
        MatchParticipateSubmitActivity submit = follow(child, MatchParticipateSubmitActivity.class);
        // The child form passes basetag 少儿比赛 to the confirmation screen, along with a map whose
        // ids entry is the child record c1.
        assertEquals("少儿比赛", submit.getIntent().getStringExtra("basetag"));
        assertEquals("c1", ((SerializableMap<?, ?>) submit.getIntent().getSerializableExtra("map")).getMap().get("ids"));
        // Before any coupon, the full entry fee of 80 is shown.
        assertEquals("¥ 80", ((TextView) submit.findViewById(R.id.payPrice)).getText().toString());
        assertTrue(child.isFinishing());
        // A coupon worth more than the entry (90 off 80) leaves 1 to pay, as shown and as ordered.
        await("coupons", () -> "有16张优惠券".contentEquals(((TextView) submit.findViewById(R.id.tvTicket)).getText()));
        submit.findViewById(R.id.rlTicket).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        idleFor(0);
        ((ListView) chooser.findViewById(R.id.list_view)).getChildAt(2).performClick();
        chooser.findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals("¥ 1", ((TextView) submit.findViewById(R.id.payPrice)).getText().toString());

        // Paid, "查看订单" lists my children's entries: the child's, not an adult entry of mine (still to pay).
        String me = server.records("user").get(0).get("id").getAsString();
        // This order has the sn MO-ADULT and is never marked paid, so the children's list must
        // leave it out.
        server.seed("{\"match-order\":[{\"matchId\":\"m1\",\"userId\":\"" + me + "\",\"sn\":\"MO-ADULT\",\"ids\":\"u1\",\"amount\":\"120\"}]}");
        idleFor(400);
        submit.findViewById(R.id.done).performClick();
        await("the child's entry order", submit::isFinishing);
        // Again the newest order is taken, which is the child's entry and not the adult order
        // seeded just before.
        JsonObject order = server.records("match-order").get(server.records("match-order").size() - 1);
        // The stored amount matches the ¥ 1 shown after the coupon.
        assertEquals("1.0", order.get("amount").getAsString());
        PayActivity cashier = follow(submit, PayActivity.class);
        await("the order at the cashier", () -> order.get("sn").getAsString().contentEquals(((TextView) cashier.findViewById(R.id.tvOrderId)).getText()));
        // The order is marked paid on the server before the pay button is pressed.
        server.markPaid(order.get("sn").getAsString());
        cashier.findViewById(R.id.rlMember).performClick();
        cashier.findViewById(R.id.btnPay).performClick();
        // Payment counts as done once the cashier starts its next activity.
        await("the payment", () -> shadowOf(cashier).peekNextStartedActivity() != null);
        PaySuccessActivity paid = follow(cashier, PaySuccessActivity.class);
        paid.findViewById(R.id.btnLook).performClick();
        MineJuvenileMatchActivity entries = follow(paid, MineJuvenileMatchActivity.class);
        RecyclerView list = entries.findViewById(R.id.rvList);
        // Waits for at least one littleHorseSearch call and exactly one listed order, the child's.
        await("my children's entries", () -> server.calls("match-order!littleHorseSearch") > 0 && list.getAdapter().getItemCount() == 1);
        // Lays out the list so that its rows exist for texts to read.
        MainTabs.layOut(list);
        assertTrue(JobSupport.texts(list).toString(), JobSupport.texts(list).contains(order.get("sn").getAsString()));
    }

    @Test
    public void aGuestLogsInBeforeSigningUp() {
        // There is no logIn here, so the sign-up tap leads to the login screen.
        MatchDetailActivity detail = signUpFor(0);
        SinginPwActivity login = follow(detail, SinginPwActivity.class);
        ((EditText) login.findViewById(R.id.etPhone)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.etCode)).setText(JobSupport.PASSWORD);
        login.findViewById(R.id.iv_checked).performClick();
        login.findViewById(R.id.btLog).performClick();
        await("login", login::isFinishing);
        // getNextStartedActivity consumes the intent; null means login only finished and opened
        // nothing else.
        assertNull(shadowOf(login).getNextStartedActivity());

        // Tapping the same detail page again, now logged in, opens the adult form.
        detail.binding.tvCost.performClick();
        follow(detail, MatchSignUpActivity.class);
    }
}

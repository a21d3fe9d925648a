/*
 * One test walks from the match tab through "my matches" to the entry list and checks two seeded
 * orders. The unpaid order's details page shows its state and amounts, and its pay button opens
 * the cashier on the same order. The paid order is cancelled from the list, and its reloaded row
 * and details page show it as cancelled. It is then deleted there, which leaves one order on the
 * server and exactly one delete call.
 */
package com.zenvara.tennis.view.mymatch;

import static com.zenvara.tennis.JobSupport.MOBILE;
import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.newui.activitys.MyScoreMatchActivity;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.match.activity.MyNewMatchActivity;
import com.zenvara.tennis.match.fragment.MatchHomeFragment;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.pay.PayActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * From my match entries (match tab, my matches, entries) an unpaid entry order shows its
 * details and goes on to the cashier; a paid one cancelled from the list is deleted from its details page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMatchOrderInfoActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // Both orders are seeded for this user, and the list later expects to show both.
        String me = server.records("user").get(0).get("id").getAsString();
        // o1 traces to the amounts checked below: price 120 shows as ¥ 120, a coupon of "20.0"
        // shows as ¥ 20 with its decimal dropped, and amount 100 is the ¥ 100 to pay.
        server.seed("{\"match\":[{\"id\":\"m1\",\"title\":\"Spring Open\",\"address\":\"Riverside Courts\",\"dateTime\":\"2026-12-20\","
                + "\"projectType\":\"1\",\"signupEndTime\":\"2099-11-01\",\"issueState\":2},{\"id\":\"m2\",\"title\":\"Winter Cup\",\"address\":\"Hill Courts\","
                + "\"dateTime\":\"2026-11-20\",\"projectType\":\"1\",\"signupEndTime\":\"2099-11-01\",\"issueState\":2}],\"match-order\":["
                + "{\"id\":\"o1\",\"matchId\":\"m1\",\"userId\":\"" + me + "\",\"sn\":\"SN701\",\"price\":120,\"amount\":\"100\","
                + "\"couponDiscountFee\":\"20.0\",\"consignee\":\"Test player\",\"phone\":\"" + MOBILE + "\"},"
                + "{\"id\":\"o2\",\"matchId\":\"m2\",\"userId\":\"" + me + "\",\"sn\":\"SN702\",\"price\":80,\"amount\":\"80\","
                + "\"couponDiscountFee\":\"0\",\"consignee\":\"Test player\",\"phone\":\"" + MOBILE + "\"}]}");
        // Only SN702 is marked paid, so SN701 remains the unpaid order.
        server.markPaid("SN702");
    }

    @AfterClass
    public static void stopServer() {
        MatchTab.forgetToken();
        server.close();
    }

    @Test
    public void showsAnUnpaidOrderToPayAndDeletesACancelledOne() {
        JobSupport.logIn();
        MatchHomeFragment tab = MatchTab.open(server);
        tab.requireView().findViewById(R.id.tv_MyMatch).performClick();
        MyNewMatchActivity mine = follow(tab.requireActivity(), MyNewMatchActivity.class);
        mine.findViewById(R.id.tv_title_right).performClick();
        MyScoreMatchActivity score = follow(mine, MyScoreMatchActivity.class);
        RecyclerView list = score.findViewById(R.id.rvList);
        // The adapter is null until the list's first load, hence the null check.
        await("my entries", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // The row is found by its order number rather than its position; its bottom area opens the
        // details.
        MainTabs.row(list, "SN701").findViewById(R.id.rlBottom).performClick();
        MyMatchOrderInfoActivity unpaid = follow(score, MyMatchOrderInfoActivity.class);
        TextView sn = unpaid.findViewById(R.id.tv_order_id);
        await("the unpaid order", () -> "SN701".contentEquals(sn.getText()));
        assertEquals("待付款", text(unpaid, R.id.tv_state));
        assertEquals("¥ 120", text(unpaid, R.id.tv_total_price));
        assertEquals("¥ 20", text(unpaid, R.id.tv_discounts_price));
        assertEquals("¥ 100", text(unpaid, R.id.tv_pay_price));
        assertEquals("Spring Open", text(unpaid, R.id.tv_type));
        // An unpaid order offers only payment, not cancelling.
        assertEquals(View.GONE, unpaid.findViewById(R.id.btn_cancel).getVisibility());
        unpaid.findViewById(R.id.btn_pay).performClick();
        PayActivity cashier = follow(unpaid, PayActivity.class);
        TextView paySn = cashier.findViewById(R.id.tvOrderId);
        await("the order at the cashier", () -> "SN701".contentEquals(paySn.getText()));
        // The cashier writes the price with no space after ¥, unlike the details page.
        assertEquals("¥100", text(cashier, R.id.tvPayPrice));

        MainTabs.row(list, "SN702").findViewById(R.id.btnCancel).performClick();
        // Confirms the cancel in the dialog the list opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        // The reloaded row reads its order cancelled (state 3): the match's 报名中 with a button that deletes the record.
        await("cancelled", () -> JobSupport.texts(MainTabs.row(list, "SN702")).containsAll(java.util.Arrays.asList("报名中", "删除记录")));
        MainTabs.row(list, "SN702").findViewById(R.id.rlBottom).performClick();
        MyMatchOrderInfoActivity cancelled = follow(score, MyMatchOrderInfoActivity.class);
        // On the details page the same cancelled order reads 已取消.
        await("the cancelled order", () -> "已取消".contentEquals(((TextView) cancelled.findViewById(R.id.tv_state)).getText()));
        assertEquals(View.GONE, cancelled.findViewById(R.id.btn_pay).getVisibility());
        cancelled.findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        // A successful delete closes the details screen.
        await("deleted", () -> cancelled.isFinishing());
        assertEquals(1, server.records("match-order").size());
        assertEquals("o1", server.records("match-order").get(0).get("id").getAsString());
        // Only the cancelled order's screen closes; the earlier details screen stays open.
        assertFalse(unpaid.isFinishing());
        // Exactly one delete request was made, so the delete was not repeated.
        await("the delete call", () -> server.calls("match-order!delete") == 1);
    }

    /**
     * Reads a TextView's text as a String for the equality checks.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

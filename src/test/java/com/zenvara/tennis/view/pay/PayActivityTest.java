package com.zenvara.tennis.view.pay;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cashier for a match entry (started with the extras MatchParticipateSubmitActivity
 * gives it once the entry order is saved) shows the order, asks for a method, is refused a
 * balance payment of an unpaid order and, once the order is paid, goes on to the success page.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"match\":[{\"id\":\"m1\",\"title\":\"Spring Open singles\"},{\"id\":\"m2\",\"title\":\"Winter Cup doubles\"}],"
                + "\"match-order\":[{\"id\":\"mo1\",\"sn\":\"SN501\",\"amount\":\"80\",\"matchId\":\"m1\"},"
                + "{\"id\":\"mo2\",\"sn\":\"SN502\",\"amount\":\"60\",\"matchId\":\"m2\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void paysAMatchOrderFromTheBalance() {
        JobSupport.logIn();
        PayActivity pay = launch(PayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                        .putExtra("shareId", "m1").putExtra("OrderId", "mo1")
                        .putExtra("OrderType", "matchOrder").putExtra("TurnLookTag", "MyHalvedMatch"));
        TextView sn = pay.findViewById(R.id.tvOrderId);
        await("the order", () -> "SN501".equals(sn.getText().toString()));
        assertEquals("Spring Open singles", ((TextView) pay.findViewById(R.id.tvOrderName)).getText().toString());
        assertEquals("¥80", ((TextView) pay.findViewById(R.id.tvPayPrice)).getText().toString());
        // The unpaid order's payment window (15 minutes from its placing) counts down.
        idleFor(1000);
        String window = ((TextView) pay.findViewById(R.id.tvTime)).getText().toString();
        assertTrue(window, window.matches("请在14:\\d\\d内完成支付，超时将取消订单"));
        // A match entry is paid by the usual ways; the venue's point card (次卡) is not offered.
        assertFalse(pay.findViewById(R.id.cbPoint).isShown());

        pay.findViewById(R.id.btnPay).performClick();
        assertEquals("请选择支付方式！", toast());

        pay.findViewById(R.id.rlMember).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        await("balance payment refused", () -> server.calls("match-order!payOrder") == 1);
        idleFor(200);
        assertNull(shadowOf(pay).getNextStartedActivity());

        server.markPaid("SN501");
        pay.findViewById(R.id.btnPay).performClick();
        await("the payment", () -> shadowOf(pay).peekNextStartedActivity() != null);
        PaySuccessActivity done = follow(pay, PaySuccessActivity.class);
        assertEquals("MyHalvedMatch", done.getIntent().getStringExtra("turnLookTag"));
        assertEquals("mo1", done.getIntent().getStringExtra("orderId"));
        assertEquals("报名成功", ((TextView) done.findViewById(R.id.tvNotifyTitle)).getText().toString());
        assertEquals("查看订单", ((TextView) done.findViewById(R.id.btnLook)).getText().toString());
    }
}

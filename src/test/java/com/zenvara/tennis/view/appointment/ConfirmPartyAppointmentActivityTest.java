/*
 * Walks the join-a-game flow. The game page loads an appointment whose organiser's court booking
 * is paid. The confirmation lists courts, price and coupons, validates the phone, then places an
 * appointment-order, and the cashier shows that order and hands payment to the Ping++ payment
 * activity. The first payment attempt returns a cancel result and leaves the order unpaid. Once
 * the server marks the order paid and the result is set to success, the success page builds a
 * share item from the game. A second test checks that a game id with no record leaves the sign-up
 * button inert.
 */
package com.zenvara.tennis.view.appointment;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.ContractBallPaySuccessActivity;
import com.zenvara.tennis.coach.activity.JoinContractBallActivity;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Joining someone's game: the confirmation shows its courts, price and my coupons, places the
 * join order on the server, and the cashier shows that order; paying through Ping++ comes back unpaid,
 * and once paid the success page offers the game to share.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPartyAppointmentActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // Game ap1 costs 80 and needs 4 players, with 1 already in.
        server.seed("{\"appointment\":[{\"id\":\"ap1\",\"venuesId\":\"v1\",\"price\":80,"
                + "\"needNum\":4,\"startNum\":1,\"remark\":\"Friendly doubles\",\"userId\":\"u9\"}]}");
        // The seed gives no sn, so the server assigns it. It is read back to link the organiser's
        // booking through outSn.
        String game = server.records("appointment").get(0).get("sn").getAsString();
        // The booking's skus field is a JSON array held as a string, hence the doubled escapes.
        // Its two hours, on courts c3 and c4, supply the game's start time and the court rows.
        server.seed("{\"user\":[{\"id\":\"u9\",\"nickname\":\"Wang Fang\",\"photo\":\"\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\",\"address\":\"1 River Road\"}],"
                + "\"court\":[{\"id\":\"c3\",\"venuesId\":\"v1\",\"name\":\"A3\",\"typeName\":\"Hard\"},"
                + "{\"id\":\"c4\",\"venuesId\":\"v1\",\"name\":\"A4\",\"typeName\":\"Hard\"}],"
                // The organiser's booking for the game (TVBBOrderCommitForTwoActivity: its sn as outSn, the hours chosen), paid below.
                + "\"sku-order\":[{\"userId\":\"u9\",\"outSn\":\"" + game + "\",\"venues\":{\"id\":\"v1\"},\"skus\":"
                + "\"[{\\\"skuDate\\\":\\\"2026-12-20\\\",\\\"startTime\\\":\\\"19:00\\\",\\\"endTime\\\":\\\"20:00\\\",\\\"courtId\\\":\\\"c3\\\"},"
                + "{\\\"skuDate\\\":\\\"2026-12-20\\\",\\\"startTime\\\":\\\"20:00\\\",\\\"endTime\\\":\\\"21:00\\\",\\\"courtId\\\":\\\"c4\\\"}]\"}],"
                + "\"user-coupon\":[{\"id\":\"cp1\",\"userId\":\"" + me + "\",\"venuesId\":\"v1\",\"title\":\"Ten off\",\"price\":10,\"soule\":1},"
                + "{\"id\":\"cp2\",\"userId\":\"" + me + "\",\"venuesId\":\"v1\",\"title\":\"Twenty off\",\"price\":20,\"soule\":1}]}");
        // The booking's own sn is also server-assigned, so it is read back before the booking is
        // marked paid.
        server.markPaid(server.records("sku-order").get(0).get("sn").getAsString());
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void joinsAGameAndReachesTheCashier() {
        JobSupport.logIn();
        // A game in the "find a game" list (coach FindBallAdapter) opens its sign-up page this way.
        JoinContractBallActivity game = JobSupport.launch(JoinContractBallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinContractBallActivity.class).putExtra("AppointmentId", "ap1"));
        // The venue name appears once the appointment answer has been bound.
        await("the game", () -> "Riverside Courts".contentEquals(((TextView) game.findViewById(R.id.tvVenueName)).getText()));
        // The time shown is the first sku's date and start hour.
        assertEquals("1 River Road|Hard|2026-12-20 19:00", ((TextView) game.findViewById(R.id.tvVenueAddress)).getText() + "|"
                + ((TextView) game.findViewById(R.id.tvVenueType)).getText() + "|" + ((TextView) game.findViewById(R.id.tvTime)).getText());
        // Its courts paid for, the game is recruiting: the sign-up bar shows.
        assertEquals(View.VISIBLE, game.findViewById(R.id.rlBottonCommit).getVisibility());
        game.findViewById(R.id.btCommmit).performClick();
        ConfirmPartyAppointmentActivity confirm = JobSupport.follow(game, ConfirmPartyAppointmentActivity.class);

        TextView coupons = confirm.findViewById(R.id.tvTicket);
        // Two coupons for venue v1 owned by the logged-in user give 有2张优惠券. Each court row joins
        // venue, court name and type with two spaces.
        await("courts and coupons", () -> "有2张优惠券".contentEquals(coupons.getText())
                && texts(confirm.findViewById(R.id.lvList)).contains("Riverside Courts  A4  Hard"));
        // The price shown is the appointment's 80, with no coupon applied.
        assertEquals("¥ 80", ((TextView) confirm.findViewById(R.id.tvPrice)).getText().toString());

        // A wrong phone number is the form's own message.
        TextView phone = confirm.findViewById(R.id.etPhone);
        phone.setText("12345");
        confirm.findViewById(R.id.btnPay).performClick();
        // Asserted without waiting, so the phone check must run before any server call.
        assertEquals("请输入正确的手机号码！", JobSupport.toast());

        phone.setText(JobSupport.MOBILE);
        confirm.findViewById(R.id.btnPay).performClick();
        // The confirmation finishing marks the order as placed, and the game page finishes with
        // it.
        await("the join order", () -> confirm.isFinishing());
        JsonObject order = server.records("appointment-order").get(0);
        assertEquals("ap1", order.getAsJsonObject("appointment").get("id").getAsString());
        assertEquals("Test player", order.get("consignee").getAsString());
        assertTrue(game.isFinishing());

        PayJoinAppointmentActivity cashier = JobSupport.follow(confirm, PayJoinAppointmentActivity.class);
        TextView sn = cashier.findViewById(R.id.tv_order_id);
        // The cashier's order number must equal the sn the server gave the placed order.
        await("the order at the cashier", () -> order.get("sn").getAsString().contentEquals(sn.getText()));
        assertEquals("约球报名", ((TextView) cashier.findViewById(R.id.tv_order_name)).getText().toString());
        assertEquals("¥ 80", ((TextView) cashier.findViewById(R.id.tv_pay_price)).getText().toString());

        cashier.findViewById(R.id.btnPay).performClick();
        // The cashier refuses to pay until a payment method is chosen.
        assertEquals("请选择支付方式！", JobSupport.toast());
        // With WeChat chosen, the next press starts the payment activity for a result.
        cashier.findViewById(R.id.rl_wechat).performClick();
        cashier.findViewById(R.id.btnPay).performClick();
        pingpp(cashier);
        await("the Ping++ answer", () -> "取消支付！".equals(JobSupport.toast()));
        // The cancel result leaves the order unpaid on the server.
        assertFalse(server.isPaid(order.get("sn").getAsString()));

        // Paid: the success page offers the game to share.
        server.markPaid(order.get("sn").getAsString());
        // Success is set only around this payment. The finally block restores the cancel result
        // even if the steps fail.
        Pingpp.setPayResult("success", "");
        try {
            cashier.findViewById(R.id.btnPay).performClick();
            pingpp(cashier);
        } finally {
            Pingpp.setPayResult("cancel", "user_cancelled");
        }
        ContractBallPaySuccessActivity done = JobSupport.follow(cashier, ContractBallPaySuccessActivity.class);
        await("the game to share", () -> done.getShareBean() != null);
        // The share title joins the venue name with the game's start date and hour, and the
        // summary is the game's remark.
        assertEquals("Riverside Courts 2026-12-20 19:00", done.getShareBean().title);
        assertEquals("Friendly doubles", done.getShareBean().getSUMMARY());
    }

    @Test
    public void signingUpForAGameThatDidNotLoadStaysOnThePage() {
        JobSupport.logIn();
        // The sign-up bar shows from the start; a game that is gone never fills the page.
        JoinContractBallActivity game = JobSupport.launch(JoinContractBallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinContractBallActivity.class).putExtra("AppointmentId", "gone"));
        // A non-null info object means the server's answer for the missing game has come back.
        await("the answer", () -> game.getInfo() != null);
        game.findViewById(R.id.btCommmit).performClick();
        // No screen starts, so the sign-up press stays on the page.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    /** Hands the cashier's charge to Ping++ and its answer back. */
    private static void pingpp(PayJoinAppointmentActivity cashier) {
        // Waits for the cashier to start the payment activity for a result. It then runs that
        // activity from the same intent and returns its result code and intent to the cashier
        // under Pingpp.REQUEST_CODE_PAYMENT.
        await("the charge", () -> shadowOf(cashier).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(cashier).getNextStartedActivityForResult().intent;
        // setup takes the payment activity through create, start and resume, so its result is set
        // before it is read.
        PaymentActivity ping = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        shadowOf(cashier).callOnActivityResult(Pingpp.REQUEST_CODE_PAYMENT, shadowOf(ping).getResultCode(),
                shadowOf(ping).getResultIntent());
    }
}

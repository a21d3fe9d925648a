/*
 * Checks "my appointments" and the screens it leads to against one seeded server. startServer
 * seeds two free-tennis sign-ups on their court bookings, one of them paid, and a game (约球) by
 * another user with my paid order and another player's unpaid one. It also saves that game's paid
 * court booking of 15 hours, tied to it through outSn. The first test launches the list with a
 * page-index extra, checks both rows, and follows one into its detail. It then opens the joined
 * game's detail and its rating screen, drags the detail until the last court and the order sn are
 * whole on screen, and cancels my sign-up. The second test opens the cashier of an old unpaid
 * sign-up and expects it cancelled, with paying turned off.
 */
package com.zenvara.tennis.view.me;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.free.FreeTennisDetailActivity;
import com.zenvara.tennis.coach.activity.free.ReleaseFreeTennisActivityTest;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.appointment.AppointmentAppraiseActivity;
import com.zenvara.tennis.view.appointment.PayJoinAppointmentActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "my appointments" (its one tab, the free-tennis games I joined) lists what the server
 * holds for me; a row opens that game's detail. A game (约球) I joined opens its detail with its 15 courts, dragged into sight; cancelled, it reads 已取消.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAppointmentActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"},{\"id\":\"v2\",\"name\":\"Hill Tennis Club\"}],"
                + "\"court\":[{\"id\":\"ct3\",\"venuesId\":\"v1\",\"name\":\"3\",\"typeName\":\"室内\"},{\"id\":\"ct9\",\"venuesId\":\"v2\",\"name\":\"9\"}],"
                + "\"downwind\":[{\"id\":\"dw1\",\"skuOrderId\":\"so1\",\"maxNum\":\"4\",\"price\":\"30\",\"name\":\"Evening doubles\"},"
                + "{\"id\":\"dw2\",\"skuOrderId\":\"so2\",\"maxNum\":\"2\",\"price\":\"45\",\"name\":\"Morning singles\"}],"
                + "\"downwind-order\":[{\"id\":\"do1\",\"downwind\":{\"id\":\"dw1\"},\"channel\":\"wx\",\"price\":\"30\",\"amount\":\"30\",\"couponDiscountFee\":\"0\"},"
                + "{\"id\":\"do2\",\"downwind\":{\"id\":\"dw2\"},\"channel\":\"wx\",\"price\":\"45\",\"amount\":\"50\",\"couponDiscountFee\":\"5\"}]}");
        // The bookings so1 and so2 carry the venues, courts and hours behind the two sign-ups,
        // matched through their skuOrderId.
        server.save("sku-order", ReleaseFreeTennisActivityTest.booking("so1", "v1", "ct3", "19:00:00", "20:00:00"));
        server.save("sku-order", ReleaseFreeTennisActivityTest.booking("so2", "v2", "ct9", "08:00:00", "09:00:00"));
        // The second sign-up (do2) is paid, by the sn the server gave it; do1 stays unpaid and so
        // reads 待付款.
        server.markPaid(server.records("downwind-order").get(1).get("sn").getAsString());
        // A game (约球) I joined: my sign-up names it, its organiser's court booking names its sn as outSn.
        String me = server.records("user").get(0).get("id").getAsString();
        // The game is organised by u9, and u9 gets a user record so that its name can show on the
        // rating screen.
        server.seed("{\"appointment\":[{\"id\":\"ap1\",\"venuesId\":\"v1\",\"price\":60,\"needNum\":4,\"userId\":\"u9\"}],"
                + "\"user\":[{\"id\":\"u9\",\"nickname\":\"Li Organiser\",\"photo\":\"\"}],"
                + "\"appointment-order\":[{\"id\":\"ao1\",\"appointment\":{\"id\":\"ap1\"},\"userId\":\"" + me + "\",\"consignee\":\"Test player\",\"sn\":\"AO-1\"},"
                + "{\"id\":\"ao2\",\"appointment\":{\"id\":\"ap1\"},\"userId\":\"u8\",\"sn\":\"AO-2\"}]}");
        // Only my order AO-1 is paid; u8's AO-2 stays unpaid.
        server.markPaid("AO-1");
        JsonObject booking = ReleaseFreeTennisActivityTest.booking("so3", "v1", "ct3", "18:00:00", "19:00:00");
        // It booked court 3 for 15 hours, 07:00 to 22:00.
        StringBuilder hours = new StringBuilder();
        // h runs from 7 to 21, giving 15 one-hour slots on court ct3. The first slot opens the
        // JSON array with "[" and every later one adds ",".
        for (int h = 7; h < 22; h++) {
            hours.append(h == 7 ? "[" : ",").append(String.format("{\"skuDate\":\"%s\",\"startTime\":\"%02d:00:00\",\"endTime\":\"%02d:00:00\",\"courtId\":\"ct3\"}",
                    ReleaseFreeTennisActivityTest.DAY, h, h + 1));
        }
        // The hours are stored under skus as a single JSON text, with the array closed here.
        booking.addProperty("skus", hours + "]");
        // outSn takes the sn the server gave the appointment, tying this booking to the game.
        booking.add("outSn", server.records("appointment").get(0).get("sn"));
        // save returns the stored booking, and its id is the value passed to markPaid.
        server.markPaid(server.save("sku-order", booking).get("id").getAsString());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsMyJoinedGamesAndOpensOne() {
        JobSupport.logIn();
        // ContractBallPaySuccessActivity's "look at the order" builds this Intent.
        MyAppointmentActivity screen = JobSupport.launch(MyAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAppointmentActivity.class)
                        .putExtra("ShowPageIndex", 0));
        // The recycler view and its adapter are looked up again on each poll, since either may
        // still be missing while the page loads.
        await("my joined games", () -> {
            RecyclerView l = screen.findViewById(R.id.recyclerView);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A tall exact measure of 8000 px lays out both rows, so texts can read them without
        // scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> shown = texts(list);
        // The first sign-up's sn is assigned by the server, so it is read back from the records.
        String sn = server.records("downwind-order").get(0).get("sn").getAsString();
        assertTrue(shown.toString(), shown.contains(sn) && shown.contains("待付款")
                && shown.contains("Riverside Courts") && shown.contains("¥30"));
        assertTrue(shown.toString(), shown.contains("Morning singles") && shown.contains("已付款"));

        // The second row is the paid sign-up, and the started intent must carry its id, do2.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(FreeTennisDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("do2", detail.getStringExtra("FreeTennisDetailActivity.id"));
        FreeTennisDetailActivity paid = JobSupport.launch(FreeTennisDetailActivity.class, detail);
        TextView discount = paid.findViewById(R.id.tvDiscount);
        // do2's couponDiscountFee of 5 is shown as the discount; its amount of 50 less 5 matches
        // its price of 45.
        await("the paid sign-up", () -> "优惠：¥5".contentEquals(discount.getText()));
        assertEquals("已付款", ((TextView) paid.findViewById(R.id.tvStatus)).getText().toString());
        // The unpaid one opens too, still to pay.
        FreeTennisDetailActivity unpaid = JobSupport.launch(FreeTennisDetailActivity.class, new Intent(detail).putExtra("FreeTennisDetailActivity.id", "do1"));
        TextView state = unpaid.findViewById(R.id.tvStatus);
        await("the unpaid sign-up", () -> "待付款".contentEquals(state.getText()));
        assertFalse("an unpaid sign-up has no pay type", unpaid.findViewById(R.id.tvPayType).isShown());

        // My joined game's detail, as MyParticipationAppointmentListAdapter opens it: its courts listed.
        MyJoinAppointmentInfoActivity joined = JobSupport.launch(MyJoinAppointmentInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyJoinAppointmentInfoActivity.class).putExtra("OrderId", "ao1"));
        ListView courts = joined.findViewById(R.id.lvList);
        // One row for each of the booking's 15 hours.
        await("the joined game's courts", () -> courts.getAdapter() != null && courts.getAdapter().getCount() == 15);
        List<String> court = texts(courts.getAdapter().getView(0, null, courts));
        assertTrue(court.toString(), court.contains("Riverside Courts") && court.contains("室内  3  室内"));

        // Rating the game's players (my joined games' 评价 opens it by the game's id): its organiser alone;
        // not me, a paid joiner (none rates itself), and an unpaid sign-up is left out.
        AppointmentAppraiseActivity rate = JobSupport.launch(AppointmentAppraiseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AppointmentAppraiseActivity.class).putExtra("orderId", "ap1").putExtra("appointmentOrderId", "ao1").putExtra("IsRelease", false));
        android.widget.GridView players = rate.findViewById(R.id.gvStudent);
        await("the game's players", () -> server.calls("appointment!getUsers") == 1 && players.getAdapter().getCount() == 1);
        assertTrue(texts(players.getAdapter().getView(0, null, players)).contains("Li Organiser"));

        // Its court paid, the game recruits (2): my paid sign-up is cancelled from its detail.
        TextView leave = joined.findViewById(R.id.btnLook);
        await("取消报名", () -> leave.isShown() && "取消报名".contentEquals(leave.getText()));
        // Its 15 courts, then the order's sn below them, are dragged into sight, whole.
        View orderSn = joined.findViewById(R.id.tvOrderId);
        // Each view in turn is dragged up to 30 times, with half a second of idle after each drag,
        // until it is whole on screen. Row 14 is the last of the 15 courts, and the order sn sits
        // below the list.
        for (View below : new View[]{courts.getChildAt(14), orderSn}) {
            for (int i = 0; i < 30 && !JobSupport.whole(below); i++) {
                JobSupport.dragUp(joined.getWindow().getDecorView());
                JobSupport.idleFor(500);
            }
            assertTrue("not whole on screen: " + texts(below), JobSupport.whole(below));
        }
        // The last row is the 21:00 to 22:00 slot, the one made at h = 21.
        assertTrue(texts(courts.getChildAt(14)).contains(ReleaseFreeTennisActivityTest.DAY + " 21:00至22:00"));
        JobSupport.fingerTap(leave);
        // Cancelling asks for confirmation, and its OK button is on the latest dialog.
        JobSupport.fingerTap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok));
        await("my sign-up cancelled", joined::isFinishing);
        // Opened again, it reads 已取消 and offers to delete its record.
        MyJoinAppointmentInfoActivity left = JobSupport.launch(MyJoinAppointmentInfoActivity.class, joined.getIntent());
        await("已取消", () -> "已取消".contentEquals(((TextView) left.findViewById(R.id.tvState)).getText()));
        TextView delete = left.findViewById(R.id.btnCancel);
        assertTrue(delete.isShown() && "删除记录".contentEquals(delete.getText()));
    }

    @Test
    public void anExpiredSignUpCannotBePaid() {
        JobSupport.logIn();
        String me = server.records("user").get(0).get("id").getAsString();
        // My sign-up of long ago, never paid: its payment window has run out.
        server.seed("{\"appointment-order\":[{\"id\":\"ao3\",\"userId\":\"" + me + "\",\"sn\":\"AO-3\",\"amount\":60,\"addTime\":\"2026-01-01 10:00:00\"}]}");
        // MyJoinAppointmentInfoActivity opens the cashier of an unpaid sign-up this way.
        PayJoinAppointmentActivity cashier = JobSupport.launch(PayJoinAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayJoinAppointmentActivity.class).putExtra("OrderId", "ao3")
                        .putExtra("OrderSn", "AO-3").putExtra("CreateTime", "2026-01-01 10:00:00").putExtra("Amount", "60"));
        // The wait lasts until the cashier shows the order's sn from the intent.
        await("the order", () -> "AO-3".contentEquals(((TextView) cashier.findViewById(R.id.tv_order_id)).getText()));
        // Three seconds of idle let what the page schedules after loading run before its time
        // label and pay button are read.
        JobSupport.idleFor(3000);
        assertEquals("支付未完成,订单已取消", ((TextView) cashier.findViewById(R.id.tv_time)).getText().toString());
        // The expired sign-up's pay button must be disabled.
        assertFalse(cashier.findViewById(R.id.btnPay).isEnabled());
    }
}

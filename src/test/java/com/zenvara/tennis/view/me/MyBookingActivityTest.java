package com.zenvara.tennis.view.me;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.coach.activity.free.ReleaseFreeTennisActivity;
import com.zenvara.tennis.coach.activity.free.ReleaseFreeTennisActivityTest;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.venues.LookVenuesActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * My court bookings list what the server holds; deleting a finished one removes it; one opens its detail,
 * and once its venue confirms it, is released as free tennis from the list, lists its hour in its court help, and
 * booked, cancelled from its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBookingActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\",\"logo\":\"\"},{\"id\":\"v2\",\"name\":\"Hill Tennis Club\",\"logo\":\"\"}],"
                + "\"court\":[{\"id\":\"ct3\",\"venuesId\":\"v1\",\"name\":\"Court 3\",\"type\":1,\"typeName\":\"Indoor court\"},"
                + "{\"id\":\"ct9\",\"venuesId\":\"v2\",\"name\":\"Court 9\",\"type\":2,\"typeName\":\"Clay court\"}]}");
        JsonObject unpaid = ReleaseFreeTennisActivityTest.booking("so1", "v1", "ct3", "09:00:00", "10:00:00");
        // The other booked yesterday's hour and was paid (the test stands in for the payment's notice): it has ended.
        JsonObject ended = ReleaseFreeTennisActivityTest.booking("so2", "v2", "ct9", "10:00:00", "11:00:00");
        ended.addProperty("skus", ended.get("skus").getAsString().replace(ReleaseFreeTennisActivityTest.DAY,
                java.time.LocalDate.now().minusDays(1).toString()));
        String me = server.records("user").get(0).get("id").getAsString();
        // The player also runs Riverside Courts: its venue centre names the player.
        server.seed("{\"venues-center\":[{\"id\":\"vc1\",\"userId\":\"" + me + "\",\"venuesId\":\"v1\"}]}");
        // The player has opened a payee account (Huifu), which free tennis needs.
        server.update("user", me, com.google.gson.JsonParser.parseString("{\"huifuid\":\"HF001\"}").getAsJsonObject());
        for (String[] f : new String[][]{{"price", "90", "120"}, {"userId", me, me}}) {
            unpaid.addProperty(f[0], f[1]);
            ended.addProperty(f[0], f[2]);
        }
        // The unpaid one was saved by the legacy form, which sends no pay channel; the ended one was paid by Alipay.
        ended.addProperty("channel", "alipay");
        server.save("sku-order", unpaid);
        server.markPaid(server.save("sku-order", ended).get("sn").getAsString());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    private static List<String> rows(ListView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return texts(list);
    }

    @Test
    public void listsBookingsAndDeletesAFinishedOne() {
        JobSupport.logIn();
        // DCPaySuccessActivity's "my bookings" builds this plain Intent.
        MyBookingActivity screen = JobSupport.launch(MyBookingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBookingActivity.class));
        ListView list = screen.findViewById(R.id.lv_list);
        await("my bookings", () -> list.getAdapter().getCount() == 2);
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.contains("Riverside Courts") && shown.contains("待付款"));
        assertTrue(shown.toString(), shown.contains("Hill Tennis Club") && shown.contains("已结束") && shown.contains("(支付宝)"));

        // The unpaid one is paid from its row: the ways to pay, with the player's cards at the venue (none).
        assertTrue(click(list, "立即支付"));
        await("ways to pay", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(click(list, "删除订单"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        await("the order deleted", () -> server.records("sku-order").size() == 1
                && list.getAdapter().getCount() == 1);
        shown = rows(list);
        assertFalse(shown.toString(), shown.contains("Hill Tennis Club"));

        // Once paid (the test stands in for the payment's notice), a booking's bottom bar opens
        // its detail with the court it holds, read as paid.
        server.markPaid(server.records("sku-order").get(0).get("sn").getAsString());
        list.getChildAt(0).findViewById(R.id.rl_ph).performClick();
        MyBookingInfoActivity detail = JobSupport.follow(screen, MyBookingInfoActivity.class);
        TextView court = detail.findViewById(R.id.tvInfo);
        await("the booking's court", () -> "Court 3".contentEquals(court.getText()));
        assertEquals("Indoor court", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        assertEquals("确认中", ((TextView) detail.findViewById(R.id.tvState)).getText().toString());
        assertEquals(server.records("sku-order").get(0).get("paymentTime").getAsString(),
                ((TextView) detail.findViewById(R.id.tvPayTime)).getText().toString());
        // Not cancelled: its cancel time and reason rows stay hidden.
        assertFalse(detail.findViewById(R.id.tvCancelRes).isShown());

        // The venue confirms it from its centre's orders to confirm (TVCenterActivity's tab 1).
        com.zenvara.tennis.view.centervenues.TVOrdersActivity orders = JobSupport.launch(com.zenvara.tennis.view.centervenues.TVOrdersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.zenvara.tennis.view.centervenues.TVOrdersActivity.class).putExtra("tab", 1));
        ListView[] waiting = new ListView[1];
        await("the order to confirm", () -> orders.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && f.getView().findViewById(R.id.list) != null && (waiting[0] = f.getView().findViewById(R.id.list)).getAdapter().getCount() == 1));
        View row = waiting[0].getAdapter().getView(0, null, waiting[0]);
        JobSupport.idleFor(10); // a row's Rx click listener is set through the main looper
        row.findViewById(R.id.positive).performClick();
        await("confirmed", () -> waiting[0].getAdapter().getCount() == 0);
        // Booked with its hour ahead, its row offers free tennis: 发布顺风球 opens the release screen, which releases a game on it.
        MyBookingActivity mine = JobSupport.launch(MyBookingActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyBookingActivity.class));
        ListView mineList = mine.findViewById(R.id.lv_list);
        await("free tennis offered", () -> rows(mineList).contains("发布顺风球"));
        assertTrue(click(mineList, "发布顺风球"));
        await("the release screen", () -> shadowOf(mine).peekNextStartedActivity() != null);
        ReleaseFreeTennisActivity release = JobSupport.follow(mine, ReleaseFreeTennisActivity.class);
        await("its court", () -> "Riverside Courts".contentEquals(((TextView) release.findViewById(R.id.tv_venuesName)).getText()));
        for (int field : new int[]{R.id.tv_persons, R.id.tv_price}) {
            release.findViewById(field).performClick();
            shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().putExtra("text", field == R.id.tv_price ? "30" : "3"));
        }
        release.findViewById(R.id.tvRelease).performClick();
        await("released", release::isFinishing);
        MyBookingActivity again = JobSupport.launch(MyBookingActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyBookingActivity.class));
        await("free tennis released", () -> rows(again.findViewById(R.id.lv_list)).contains("已发顺风球"));
        // Booked, its court help (LookVenuesActivity, as the detail's 查看场地 opens it with the booking's id) lists its hour.
        LookVenuesActivity help = JobSupport.launch(LookVenuesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LookVenuesActivity.class).putExtra("OrderId", detail.getIntent().getStringExtra("OrderId")));
        ListView hours = help.findViewById(R.id.lvList);
        await("its hours", () -> hours.getAdapter().getCount() == 1);
        assertEquals(java.util.Arrays.asList("Riverside Courts", "Court 3  Indoor court", ReleaseFreeTennisActivityTest.DAY + " 09:00至10:00"), rows(hours));
        // Booked, the player's detail offers its cancel: the venue's refund rules, then 取消 cancels it.
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), MyBookingInfoActivity.class).putExtra("OrderId", detail.getIntent().getStringExtra("OrderId"));
        MyBookingInfoActivity booked = JobSupport.launch(MyBookingInfoActivity.class, new Intent(opened));
        TextView cancel = booked.findViewById(R.id.btnCancel);
        await("booked", () -> "已预订".contentEquals(((TextView) booked.findViewById(R.id.tvState)).getText()));
        assertTrue(cancel.isShown() && "取消订单".contentEquals(cancel.getText()));
        cancel.performClick();
        await("the refund rules", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btCancle) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btCancle).performClick();
        await("cancelled", booked::isFinishing);
        MyBookingInfoActivity cancelled = JobSupport.launch(MyBookingInfoActivity.class, opened);
        TextView reason = cancelled.findViewById(R.id.tvCancelRes);
        await("its cancel reason", () -> "用户退订取消".contentEquals(reason.getText()));
        assertEquals("已取消", ((TextView) cancelled.findViewById(R.id.tvState)).getText().toString());
        assertTrue(((TextView) cancelled.findViewById(R.id.tvCancelTime)).getText().length() > 0);
    }

    private static boolean click(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

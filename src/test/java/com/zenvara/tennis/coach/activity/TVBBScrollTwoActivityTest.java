package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syvolio.man.newui.paysuccess.DCPaySuccessActivity;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** S14: booking a court from a venue's page: the week, the courts' free hours, a chosen hour priced, ordered and paid. */
@RunWith(RobolectricTestRunner.class)
public class TVBBScrollTwoActivityTest {
    private static StandInServer server;

    static String hour(String id, String court, String start, String end) {
        return "{\"id\":\"" + id + "\",\"courtId\":\"" + court + "\",\"skuInfoId\":\"" + court + start + "\",\"startTime\":\""
                + start + "\",\"endTime\":\"" + end + "\",\"skuDate\":\"" + java.time.LocalDate.now().plusDays(1) + "\",\"price\":100,\"lightPrice\":0,\"amount\":100}";
    }

    static String court(String id, String name, String firstHourId) {
        return "{\"courtId\":\"" + id + "\",\"courtName\":\"" + name + "\",\"courtTypeName\":\"室内\","
                + "\"times\":[\"08:00:00\",\"09:00:00\",\"10:00:00\"],\"skuVos\":[" + hour(firstHourId, id, "08:00:00", "09:00:00") + ","
                + hour("", id, "09:00:00", "10:00:00") + "]}";
    }

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"venues\":[" + NewVenuesDetailsActivityTest.venue("v1", "Riverside Tennis", "1") + ","
                + NewVenuesDetailsActivityTest.venue("v2", "Card Club", "-2") + "],"
                + "\"children-class\":[{\"venuesId\":\"v1\"},{\"venuesId\":\"v2\"}],"
                + "\"sku\":[{\"id\":\"v1\",\"skulistvos\":[" + court("ct1", "1", "") + "," + court("ct2", "2", "taken") + "]}],"
                + "\"replyKeys\":{\"children-class!list\":\"childrenclassvo\",\"sku!getSkuByDate\":\"*\"}}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheCourtsFreeHoursAndPricesTheChosenOne() {
        logIn();
        NewVenuesDetailsActivity venue = NewVenuesDetailsActivityTest.open("v1");
        RecyclerView tabs = venue.findViewById(R.id.rv_tab);
        NewVenuesDetailsActivityTest.layout(tabs);
        while (shadowOf(venue).getNextStartedActivity() != null) {
        }
        tabs.getChildAt(0).performClick();
        TVBBScrollTwoActivity booking = follow(venue, TVBBScrollTwoActivity.class);

        RecyclerView week = booking.findViewById(R.id.rlWeekList);
        await("the week", () -> week.getAdapter().getItemCount() == 7);
        RecyclerView courts = booking.findViewById(R.id.listSku);
        await("courts", () -> courts.getAdapter().getItemCount() == 2);
        // Tomorrow: every hour is still to come.
        NewVenuesDetailsActivityTest.layout(week);
        week.getChildAt(1).findViewById(R.id.llDataBg).performClick();
        JobSupport.idleFor(300);
        await("tomorrow's courts", () -> courts.getAdapter().getItemCount() == 2);

        NewVenuesDetailsActivityTest.layout(courts);
        RecyclerView firstCourt = courts.getChildAt(0).findViewById(R.id.lvSn);
        NewVenuesDetailsActivityTest.layout(firstCourt);
        firstCourt.getChildAt(0).findViewById(R.id.tvPrice).performClick();
        TextView buy = booking.findViewById(R.id.tv_Buy);
        assertEquals("¥ 100 立即预定", buy.getText().toString());

        // The server prices the chosen hour; the order page shows it.
        buy.performClick();
        await("priced", () -> shadowOf(booking).peekNextStartedActivity() != null);
        ActivityController<TVBBOrderCommitForTwoActivity> ordering = Robolectric.buildActivity(
                TVBBOrderCommitForTwoActivity.class, shadowOf(booking).getNextStartedActivity()).setup();
        TVBBOrderCommitForTwoActivity order = ordering.get();
        assertEquals("¥ 100", ((TextView) order.findViewById(R.id.tv_top_price)).getText().toString());

        // Paid through Alipay: the booking is placed, and counts as paid only once the order is.
        order.findViewById(R.id.btnPay).performClick();
        await("booking", () -> !server.records("sku-order").isEmpty());
        JsonObject placed = server.records("sku-order").get(0);
        assertTrue(placed.toString(), placed.toString().contains("\"v1\""));
        await("Alipay", () -> {
            Intent next = shadowOf(order).peekNextStartedActivity();
            return next != null && next.getDataString() != null && next.getDataString().startsWith("alipays://");
        });
        shadowOf(order).getNextStartedActivity();
        ordering.pause().resume();
        JobSupport.idleFor(2000);
        assertNull(shadowOf(order).getNextStartedActivity());
        server.markPaid(placed.get("sn").getAsString());
        await("paid", () -> {
            JobSupport.idleFor(2000);
            Intent next = shadowOf(order).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && DCPaySuccessActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** A venue that only books for its card holders offers its card instead of the booking page. */
    @Test
    public void aCardHoldersOnlyVenueOffersItsCardInstead() {
        logIn();
        NewVenuesDetailsActivity venue = NewVenuesDetailsActivityTest.open("v2");
        RecyclerView tabs = venue.findViewById(R.id.rv_tab);
        NewVenuesDetailsActivityTest.layout(tabs);
        while (shadowOf(venue).getNextStartedActivity() != null) {
        }
        tabs.getChildAt(0).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("限本场馆充值卡用户", ((TextView) notice.findViewById(R.id.tv_hint_content)).getText().toString());
        assertNull(shadowOf(venue).getNextStartedActivity());
        notice.findViewById(R.id.tv_sure).performClick();
        assertEquals(PayCardActivity.class.getName(), shadowOf(venue).getNextStartedActivity().getComponent().getClassName());
    }
}

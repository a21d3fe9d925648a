/*
 * Checks quick-booking membership on FastDCActivity under a tall h1200dp screen. The server is
 * seeded once with a tag record, a ball, and a venue whose ballId matches that ball. Without a
 * membership, the check-order tap is refused with a toast. The test then buys a membership: it
 * goes through the VIP dialog and the payment dialog, waits for a single charge, marks the order
 * paid, and seeds a member booking. Reopening the screen must then show a renewal card with a
 * one-month expiry and a booking count of 1.
 */
package com.zenvara.tennis.activitys;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.recruit.RecruitToasts.latest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.dialog.BadmintonVIPDialog;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Quick-booking membership: without one its orders are refused; once one is bought and paid, its card shows with the bookings made as a member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FastDCActivityTest {
    /**
     * Shared by the class; started and closed by the static hooks.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Venue v1 is the one the member booking seeded later points at.
        server.seed("{\"tag\":[{\"id\":\"af3c3d0a5de4423b84b1f2b022173ee0\",\"content\":\"30/39/1,80/99/0.9,300/399/0.8\"}],"
                + "\"ball\":[{\"id\":\"2\",\"name\":\"羽毛球\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Shuttle Hall\",\"ballId\":\"2\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    private static FastDCActivity open() {
        FastDCActivity screen = launch(FastDCActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FastDCActivity.class));
        // The screen must have asked for the membership list and still be open, since a finishing
        // screen would have no card to check.
        await("memberships", () -> server.calls("sku-member!list") > 0 && !screen.isFinishing());
        JobSupport.idleFor(50);
        return screen;
    }

    @Test
    public void ordersOnlyForMembers() {
        logIn();
        FastDCActivity none = open();
        RecyclerView list = none.findViewById(R.id.rv_list);
        // Each poll also advances the main looper's clock by 20 ms, so delayed posts can run;
        // exactly one card is expected.
        await("card", () -> { JobSupport.idleFor(20); return list.getChildCount() == 1; });
        list.getChildAt(0).findViewById(R.id.tv_checkOrder).performClick();
        assertEquals("请开通抢先订场", latest());

        // "去开通" offers the periods at the stored prices; a month is bought by Alipay through Ping++.
        list.getChildAt(0).findViewById(R.id.tv_itemOpen).performClick();
        await("the prices", () -> ShadowDialog.getLatestDialog() instanceof BadmintonVIPDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_buyVip).performClick();
        Dialog payment = ShadowDialog.getLatestDialog();
        payment.findViewById(R.id.ll_pay_by_ali).performClick();
        payment.findViewById(R.id.tv_sure).performClick();
        // Exactly one charge request: a second one would mean the purchase was sent twice.
        await("the charge", () -> server.calls("pay!pay") == 1);
        // Index 0 works because the class seeds no membership orders, so the only one is the order
        // this purchase created.
        server.markPaid(server.records("sku-member-order").get(0).get("sn").getAsString());
        // A court then booked ahead as a member (TVBBOrderCommitForTwoActivity's save).
        server.seed("{\"sku-order\":[{\"userId\":\"" + server.records("user").get(0).get("id").getAsString()
                + "\",\"venues\":{\"id\":\"v1\"},\"isSkuMember\":\"1\",\"type\":\"1\",\"price\":\"60\",\"amount\":\"60\",\"num\":\"1\"}]}");

        // A fresh screen, so the memberships are loaded again after the payment.
        FastDCActivity member = open();
        RecyclerView cards = member.findViewById(R.id.rv_list);
        await("member card", () -> { JobSupport.idleFor(20); return texts(cards).contains("去续费"); });
        // The expected expiry comes from LocalDate.plusMonths(1) on today's date, which falls back
        // to the last valid day when the next month is shorter.
        assertTrue(texts(cards).toString(), texts(cards).contains("有效期至: " + java.time.LocalDate.now().plusMonths(1)));
        // The count of 1 is the single booking seeded above.
        assertTrue(texts(cards).toString(), texts(cards).contains("已为您抢先订场1次"));
    }
}

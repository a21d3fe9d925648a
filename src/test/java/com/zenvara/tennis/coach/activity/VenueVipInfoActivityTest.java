package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.toast;
import static com.zenvara.tennis.JobSupport.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.free.ReleaseFreeTennisActivityTest;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * An approved member's way from the venue page (not reached: started by Intent) to its cards, and the agreement the purchase
 * waits for; the page's 订场, 约球 and 顺风球 tabs, and the old venue page's coach.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueVipInfoActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // The player's application at venue 9 for its Gold card, approved by the venue.
        // East Park's manager has bought the service VIP (venues-service-order!saveOrder, then paid).
        server.seed("{\"venues-center\":[{\"userId\":\"u5\",\"venuesId\":\"9\"}],\"venues-service-order\":[{\"userId\":\"u5\",\"sn\":\"VS1\",\"type\":1,\"num\":1}]}");
        server.markPaid("VS1");
        server.seed("{\"venues\":[{\"id\":\"9\",\"name\":\"East Park\",\"openSa\":\"1\",\"tools\":\"wifi\",\"imgs\":\"\"}],\"member-venues-member-apply\":[{\"userId\":\"" + me
                + "\",\"venues\":{\"id\":\"9\"},\"memberProductVenues\":{\"id\":\"91\"},\"realname\":\"Li Lei\",\"type\":2}]}");
        server.seed("{\"member-product-venues-fee\":[{\"id\":\"91\",\"venuesId\":\"9\",\"name\":\"Gold card\",\"price\":\"1200\",\"cardType\":1,\"months\":\"12\","
                + "\"maxDayBuyNum\":\"2\",\"maxTotalBuyNum\":\"\",\"remark\":\"Weekdays only\"},"
                + "{\"id\":\"92\",\"venuesId\":\"9\",\"name\":\"Silver card\",\"price\":\"600\",\"maxDayBuyNum\":\"\","
                + "\"maxTotalBuyNum\":\"\",\"remark\":\"\"}]}");
        // Its court hours and card, its coach (a user), a game (约球) and a free-tennis game, each on a court booking there.
        server.seed("{\"sku\":[{\"venuesId\":\"9\",\"price\":120},{\"venuesId\":\"9\",\"price\":80}],"
                + "\"venues-card\":[{\"id\":\"c9\",\"venuesId\":\"9\",\"name\":\"Court card\",\"discountA\":\"9\",\"discountB\":\"8.5\"}],"
                + "\"venues-coach\":[{\"id\":\"k9\",\"venuesId\":\"9\",\"userId\":\"u8\"}],\"user\":[{\"id\":\"u8\",\"nickname\":\"Coach Li\"}],"
                + "\"appointment\":[{\"id\":\"ap9\",\"venues\":{\"id\":\"9\"},\"userId\":\"u8\",\"maxNum\":4,\"needNum\":3,\"price\":50}],"
                + "\"downwind\":[{\"id\":\"dw9\",\"skuOrderId\":\"so9\",\"userId\":\"u8\",\"maxNum\":4,\"price\":\"40\"}]}");
        JsonObject booking = ReleaseFreeTennisActivityTest.booking("so8", "9", "ct9", "19:00:00", "20:00:00");
        booking.add("outSn", server.records("appointment").get(0).get("sn"));
        server.save("sku-order", booking);
        server.save("sku-order", ReleaseFreeTennisActivityTest.booking("so9", "9", "ct9", "18:00:00", "19:00:00"));
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheVenueCardsAndAsksForTheAgreementFirst() {
        logIn();
        // The venue page's 申请会员: the approved member goes on to the venue's cards.
        VenuesDetailsActivity venue = launch(VenuesDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenuesDetailsActivity.class).putExtra("venueId", "9"));
        venue.findViewById(R.id.tvApplyForMember).performClick();
        await("the member's cards", () -> shadowOf(venue).peekNextStartedActivity() != null);
        VenueVipInfoActivity screen = follow(venue, VenueVipInfoActivity.class);
        assertEquals("91", screen.getIntent().getStringExtra("memberProductVenuesId"));
        TextView price = screen.findViewById(R.id.tvPrice);
        await("first card", () -> price.getText().toString().endsWith("1200"));
        // Only the card it was approved for is offered.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("Weekdays only", ((TextView) screen.findViewById(R.id.tvRemarks)).getText().toString());

        screen.findViewById(R.id.btDone).performClick();
        assertEquals("请先同意会员卡协议", toast());

        // Agreed, the card is ordered and paid by Alipay: the payment goes to Ping++ and stays unpaid.
        screen.findViewById(R.id.rlBox).performClick();
        screen.findViewById(R.id.btDone).performClick();
        await("order form", () -> shadowOf(screen).peekNextStartedActivity() != null);
        UserOpenVipCommitActivity order = follow(screen, UserOpenVipCommitActivity.class);
        order.findViewById(R.id.done).performClick();
        await("order placed", order::isFinishing);
        UserOpenVipPayActivity cashier = follow(order, UserOpenVipPayActivity.class);
        TextView shown = cashier.findViewById(R.id.tvOrderId);
        await("the order", () -> shown.length() > 0);
        cashier.findViewById(R.id.rlZhifubao).performClick();
        cashier.findViewById(R.id.btnPay).performClick();
        await("the charge", () -> {
            ShadowActivity.IntentForResult started = shadowOf(cashier).getNextStartedActivityForResult();
            return started != null && PaymentActivity.class.getName().equals(started.intent.getComponent().getClassName());
        });
        // The check before the order form kept no order: only the one placed.
        List<JsonObject> orders = server.records("member-user-order");
        assertEquals(1, orders.size());
        String sn = orders.get(0).get("sn").getAsString();
        // The charge is named after the card it buys.
        assertTrue(server.log().stream().anyMatch(l -> l.contains("pay!pay") && l.contains("orderNo=" + sn) && l.contains("subject=Gold card")));
        assertFalse(server.isPaid(sn));

        // Paid (the test stands in for the payment's notice), the card is the player's: 查看会员卡 lists it.
        server.markPaid(sn);
        Pingpp.setPayResult("success", "");
        try {
            PaymentActivity ping = Robolectric.buildActivity(PaymentActivity.class).setup().get();
            shadowOf(cashier).callOnActivityResult(Pingpp.REQUEST_CODE_PAYMENT, shadowOf(ping).getResultCode(), shadowOf(ping).getResultIntent());
        } finally {
            Pingpp.setPayResult("cancel", "user_cancelled");
        }
        VipPaySuccessActivity done = follow(cashier, VipPaySuccessActivity.class);
        done.findViewById(R.id.btnLook).performClick();
        MyVipActivity cards = follow(done, MyVipActivity.class);
        RecyclerView held = cards.findViewById(R.id.rvVip);
        await("my card", () -> held.getAdapter().getItemCount() == 1);
        MainTabs.layOut(held);
        assertTrue(texts(held).toString(), texts(held).containsAll(java.util.Arrays.asList("East Park", "Gold card", JobSupport.MOBILE)));

        // A venue with no cards says so, and its "知道了" closes the screen.
        VenueVipInfoActivity none = launch(VenueVipInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenueVipInfoActivity.class).putExtra("id", "8").putExtra("memberProductVenuesId", ""));
        await("no cards", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("很抱歉，本场馆暂无产品"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        assertTrue(none.isFinishing());

        // The venue page's tabs: 订场 its hours' lowest price and its card's lowest discount, 约球 its game
        // (its row's button opens it), 顺风球 its free-tennis game (a row opens its sign-up).
        await("the booking tab", () -> texts(venue.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("订场最低80元起", "8.5")));
        RecyclerView games = venue.findViewById(R.id.rvBall);
        await("its game", () -> games.getAdapter().getItemCount() == 1);
        // Its start (its court booking's first hour), places (4) and places left (3).
        assertTrue(MainTabs.rows(games).toString(), MainTabs.rows(games).get(0).containsAll(java.util.Arrays.asList(ReleaseFreeTennisActivityTest.DAY + " 19:00", "4", "3")));
        MainTabs.row(games, "4").findViewById(R.id.btJoin).performClick();
        assertEquals("ap9", shadowOf(venue).getNextStartedActivity().getStringExtra("AppointmentId"));
        java.util.ArrayList<android.view.View> tab = new java.util.ArrayList<>();
        venue.findViewById(R.id.magicIndicator).findViewsWithText(tab, "顺风球", android.view.View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        RecyclerView free = venue.findViewById(R.id.rlFreeList);
        await("its free-tennis game", () -> free.getAdapter().getItemCount() == 1);
        MainTabs.row(free, "¥ 40").performClick();
        assertEquals("dw9", shadowOf(venue).getNextStartedActivity().getStringExtra("free.id"));

        // The old venue page (FirstPageFragment's venue rows open it) names its coach from the coach's user.
        com.zenvara.tennis.http.entity.VenuesResultList.VenuesVosBean nine = new com.zenvara.tennis.http.entity.VenuesResultList.VenuesVosBean();
        nine.setId("9");
        VenueDetailsActvity old = launch(VenueDetailsActvity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenueDetailsActvity.class).putExtra("info", nine));
        RecyclerView coaches = old.findViewById(R.id.rvCoach);
        await("its coach", () -> coaches.getAdapter().getItemCount() == 1);
        assertTrue(MainTabs.rows(coaches).toString(), MainTabs.rows(coaches).get(0).contains("Coach Li"));
        // Once its venue is in, its rows take taps: 学球 opens to a finger's tap, 订场 and 约球 are on too.
        assertTrue(old.findViewById(R.id.rlBooking).isEnabled() && old.findViewById(R.id.rlYue).isEnabled());
        JobSupport.tapShown(old.findViewById(R.id.rlLearn));
        assertEquals(LearnActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsAVenueWithMoreTagsThanItsFiveSlots() {
        server.seed("{\"venues\":[{\"id\":\"6\",\"name\":\"West Lake\",\"openSa\":\"1\",\"tools\":\"wifi\",\"imgs\":\"\","
                + "\"tags\":[\"会员卡\",\"自助订\",\"灯光\",\"淋浴\",\"停车\",\"球童\"]}]}");
        VenuesDetailsActivity venue = launch(VenuesDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenuesDetailsActivity.class).putExtra("venueId", "6"));
        // Its page opens, with the first five tags in the five slots.
        await("the venue's page", () -> venue.findViewById(R.id.llBg).getVisibility() == android.view.View.VISIBLE);
        assertEquals("停车", ((TextView) venue.findViewById(R.id.tvParking)).getText().toString());
    }
}

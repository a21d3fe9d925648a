package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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

/**
 * Booking a court from a venue's page: the week, the courts' free hours, a chosen hour priced, ordered with a
 * coupon and paid; the player's venue card is offered.
 */
@RunWith(RobolectricTestRunner.class)
public class TVBBScrollTwoActivityTest {
    /**
     * Started once for the class and closed after all its tests, so records and call counts carry
     * over from one test to the next.
     */
    private static StandInServer server;

    /**
     * Builds one bookable hour for venue v1, dated tomorrow, priced 100 with light price 0. For
     * example, hour("h11", "ct1", "08:00:00", "09:00:00") is court ct1's first hour. Dating every
     * hour tomorrow is what leaves today's board empty.
     */
    static String hour(String id, String court, String start, String end) {
        return "{\"id\":\"" + id + "\",\"courtId\":\"" + court + "\",\"venuesId\":\"v1\",\"startTime\":\"" + start + "\",\"endTime\":\""
                + end + "\",\"skuDate\":\"" + java.time.LocalDate.now().plusDays(1) + "\",\"price\":100,\"lightPrice\":0}";
    }

    /**
     * Builds a court of venue v1. The first court is named "1", which matches the "1场 " prefix the
     * order screen's hour text is checked for.
     */
    static String court(String id, String name) {
        return "{\"id\":\"" + id + "\",\"venuesId\":\"v1\",\"name\":\"" + name + "\",\"type\":1,\"typeName\":\"室内\"}";
    }

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The player's id is read from the first user record the server starts with, so the
        // coupons and card order below belong to that user.
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed(NewVenuesDetailsActivityTest.PLACES);
        // Venue v1 is the bookable one, and v2 is the venue the last test opens. Coupon uc1 is
        // worth 20 and uc2 is worth 0, which is where the later price of 80 comes from: 100 - 20.
        server.seed("{\"venues\":[" + NewVenuesDetailsActivityTest.venue("v1", "Riverside Tennis", "1") + ","
                + NewVenuesDetailsActivityTest.venue("v2", "Card Club", "-2") + "],"
                + "\"children-class\":[{\"venuesId\":\"v1\"},{\"venuesId\":\"v2\"}],"
                + "\"court\":[" + court("ct1", "1") + "," + court("ct2", "2") + "],"
                + "\"sku\":[" + hour("h11", "ct1", "08:00:00", "09:00:00") + "," + hour("h12", "ct1", "09:00:00", "10:00:00") + ","
                + hour("h21", "ct2", "08:00:00", "09:00:00") + "," + hour("h22", "ct2", "09:00:00", "10:00:00") + "],"
                // Court 2's first hour is another player's booking.
                + "\"sku-order\":[{\"id\":\"so0\",\"userId\":\"u9\",\"venuesId\":\"v1\",\"skus\":\"[{\\\"skuInfoId\\\":\\\"h21\\\"}]\"}],"
                // The player's coupons and paid card at v1.
                + "\"user-coupon\":[{\"id\":\"uc1\",\"userId\":\"" + me + "\",\"title\":\"Court coupon\",\"price\":20,\"soule\":1},"
                + "{\"id\":\"uc2\",\"userId\":\"" + me + "\",\"title\":\"Ball gift\",\"price\":0,\"soule\":3}],"
                + "\"venues-card\":[" + PayCardActivityTest.card("c1", "Gold card", 1000, "8.0") + ","
                + "{\"id\":\"c2\",\"venuesId\":\"v2\",\"name\":\"Members card\",\"price\":500,\"img\":\"\",\"discountA\":\"9.0\"}],"
                + "\"venues-card-order\":[{\"sn\":\"CSN1\",\"venuesCard\":{\"id\":\"c1\"},\"venuesCardId\":\"c1\"}]}");
        // The other player's booking and the player's card order were paid.
        server.markPaid("so0");
        server.markPaid("CSN1");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheCourtsFreeHoursAndBooksTheChosenOneWithACoupon() throws InterruptedException {
        logIn();
        NewVenuesDetailsActivity venue = NewVenuesDetailsActivityTest.open("v1");
        RecyclerView tabs = venue.findViewById(R.id.rv_tab);
        NewVenuesDetailsActivityTest.layout(tabs);
        // Drains every intent the venue page started while opening, so the follow below finds the
        // booking screen rather than an earlier screen.
        while (shadowOf(venue).getNextStartedActivity() != null) {
        }
        // Tab 0 is the booking entry. For v1 it starts the booking screen; for v2 the last test
        // sees a notice instead.
        tabs.getChildAt(0).performClick();
        TVBBScrollTwoActivity booking = follow(venue, TVBBScrollTwoActivity.class);

        RecyclerView week = booking.findViewById(R.id.rlWeekList);
        // Seven items make the week strip. Child 1 is the day after today, the only day the seeded
        // hours are dated.
        await("the week", () -> week.getAdapter().getItemCount() == 7);
        RecyclerView courts = booking.findViewById(R.id.listSku);
        // Today the courts have no hours; tomorrow every hour is still to come.
        assertTrue(server.awaitCalls("sku!getSkuByDate", 1, 5000));
        // Today's answer reaches the screen before tomorrow is chosen; a late one would clear tomorrow's courts.
        Thread.sleep(500);
        JobSupport.idleFor(300);
        // A RecyclerView makes child views only on layout, so without this getChildAt(1) would be
        // null.
        NewVenuesDetailsActivityTest.layout(week);
        week.getChildAt(1).findViewById(R.id.llDataBg).performClick();
        JobSupport.idleFor(300);
        // Two adapter items are the two courts, ct1 and ct2. The call-count condition makes sure
        // the list being read is tomorrow's answer, not today's empty one.
        await("tomorrow's courts", () -> server.calls("sku!getSkuByDate") >= 2 && courts.getAdapter().getItemCount() == 2);

        NewVenuesDetailsActivityTest.layout(courts);
        // Each court row holds its own list of hours, and that list needs its own layout before
        // any of its children can be clicked.
        RecyclerView firstCourt = courts.getChildAt(0).findViewById(R.id.lvSn);
        NewVenuesDetailsActivityTest.layout(firstCourt);
        // First court, first hour: h11, 08:00-09:00, priced 100.
        firstCourt.getChildAt(0).findViewById(R.id.tvPrice).performClick();
        TextView buy = booking.findViewById(R.id.tv_Buy);
        assertEquals("¥ 100 立即预定", buy.getText().toString());

        // The server prices the chosen hour; the order page shows it.
        buy.performClick();
        // peek leaves the intent queued, so the next statement can still take it.
        await("priced", () -> shadowOf(booking).peekNextStartedActivity() != null);
        // The order screen is built from the started intent and its controller is kept, because
        // the Alipay helper at the end of the test needs the controller.
        ActivityController<TVBBOrderCommitForTwoActivity> ordering = Robolectric.buildActivity(
                TVBBOrderCommitForTwoActivity.class, shadowOf(booking).getNextStartedActivity()).setup();
        TVBBOrderCommitForTwoActivity order = ordering.get();
        TextView topPrice = order.findViewById(R.id.tv_top_price);
        await("the price", () -> "¥ 100".equals(topPrice.getText().toString()));
        TextView hours = order.findViewById(R.id.tv_dingchang_info);
        await("the chosen hour", () -> hours.getText().toString().endsWith("08:00-09:00"));
        assertTrue(hours.getText().toString().startsWith("1场 "));
        TextView coupons = order.findViewById(R.id.tvTicket);
        // Both seeded coupons, uc1 and uc2, belong to the player, so two are counted.
        await("coupons", () -> "有2张优惠券".equals(coupons.getText().toString()));

        // The venue card pays here at its own price, but the server settles no card payment.
        order.findViewById(R.id.rlPayType).performClick();
        // The pay-way picker is a plain Dialog, so it is found as the most recent dialog shown.
        Dialog channels = ShadowDialog.getLatestDialog();
        RecyclerView cards = channels.findViewById(R.id.rv_listPay);
        NewVenuesDetailsActivityTest.layout(cards);
        // Gold card is card c1, which the player holds through card order CSN1, marked paid in
        // setup.
        assertEquals("Gold card", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        cards.getChildAt(0).performClick();
        channels.findViewById(R.id.tv_sure).performClick();
        TextView price = order.findViewById(R.id.tvPrice);
        // With the card chosen, the ¥100 hour is shown as ¥80.0. This is a different format from
        // the "¥ 80" shown once the coupon is applied.
        assertEquals("¥80.0", price.getText().toString());
        order.findViewById(R.id.btnPay).performClick();
        // Paying by card ends in a message dialog fragment tagged messageDialog, so the wait polls
        // until that fragment is added.
        await("refusal", () -> order.getSupportFragmentManager().findFragmentByTag("messageDialog") != null);
        DialogFragment refusal = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag("messageDialog");
        assertTrue(JobSupport.texts(refusal.getDialog().getWindow().getDecorView()).contains("余额不足，支付未完成"));
        // Dismissed so that later getLatestDialog calls find the pickers opened next.
        refusal.dismiss();

        // Alipay with the 20 yuan coupon: the booking is placed at 80, paid only once the order is.
        order.findViewById(R.id.rlPayType).performClick();
        channels = ShadowDialog.getLatestDialog();
        channels.findViewById(R.id.ll_pay_by_ali).performClick();
        channels.findViewById(R.id.tv_sure).performClick();
        order.findViewById(R.id.rlTicket).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView list = choose.findViewById(R.id.lvList);
        // The coupon list is a ListView, so row 0 is built straight from its adapter and clicked
        // without layout. Row 0 is the 20-yuan coupon, as the next check shows.
        list.getAdapter().getView(0, null, list).performClick();
        choose.findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals("20元抵用券", coupons.getText().toString());
        // 100 less uc1's 20 gives 80.
        assertEquals("¥ 80", price.getText().toString());
        order.findViewById(R.id.btnPay).performClick();
        // The seeded so0 plus the new booking makes two records. No other test in this class
        // places a booking.
        await("booking", () -> server.records("sku-order").size() == 2);
        JsonObject placed = server.records("sku-order").get(1);
        // The record text serves as the failure message; it must name venue v1 and coupon uc1.
        assertTrue(placed.toString(), placed.toString().contains("\"v1\"") && placed.toString().contains("\"uc1\""));
        // Amount 80.0 is price 100 minus coupon 20, the same figure the screen showed.
        assertEquals("80.0", placed.get("amount").getAsString());
        // Pays the new order's sn through the shared Alipay helper, using the order screen's
        // controller and expecting DCPaySuccessActivity afterwards.
        JobSupport.payByAlipay(server, ordering, placed.get("sn").getAsString(), DCPaySuccessActivity.class);
    }

    /** A day with no courts shows an empty board and takes the waiting dialog down with it. */
    @Test
    public void aDayWithNoCourtsLeavesNoWaitingDialog() throws InterruptedException {
        // Today the courts have no hours.
        openTodaysBoard();
        // openTodaysBoard has already waited for today's answer, so the latest dialog is checked
        // as hidden rather than waited on.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the first venue's booking page, logged in, once today's board has arrived. */
    private static TVBBScrollTwoActivity openTodaysBoard() throws InterruptedException {
        logIn();
        NewVenuesDetailsActivity venue = NewVenuesDetailsActivityTest.open("v1");
        RecyclerView tabs = venue.findViewById(R.id.rv_tab);
        NewVenuesDetailsActivityTest.layout(tabs);
        while (shadowOf(venue).getNextStartedActivity() != null) {
        }
        // Counted before the tap because the server's call count keeps growing across tests; the
        // wait below needs one call more than this.
        int asked = server.calls("sku!getSkuByDate");
        tabs.getChildAt(0).performClick();
        TVBBScrollTwoActivity booking = follow(venue, TVBBScrollTwoActivity.class);
        await("the week", () -> ((RecyclerView) booking.findViewById(R.id.rlWeekList)).getAdapter().getItemCount() == 7);
        assertTrue(server.awaitCalls("sku!getSkuByDate", asked + 1, 5000));
        // The pause and the idle let today's answer reach the screen before a caller picks another
        // day.
        Thread.sleep(500);
        JobSupport.idleFor(300);
        return booking;
    }

    /** A coupon chosen before the pay way keeps its discount in the price the booking is placed at. */
    @Test
    public void aCouponChosenBeforeThePayWayKeepsItsDiscount() throws InterruptedException {
        TVBBScrollTwoActivity booking = openTodaysBoard();
        // Counted again, so the wait for tomorrow's courts needs a request made after this point.
        int asked = server.calls("sku!getSkuByDate");
        RecyclerView week = booking.findViewById(R.id.rlWeekList);
        NewVenuesDetailsActivityTest.layout(week);
        week.getChildAt(1).findViewById(R.id.llDataBg).performClick();
        JobSupport.idleFor(300);
        RecyclerView courts = booking.findViewById(R.id.listSku);
        await("tomorrow's courts", () -> server.calls("sku!getSkuByDate") >= asked + 1 && courts.getAdapter().getItemCount() == 2);
        NewVenuesDetailsActivityTest.layout(courts);
        RecyclerView firstCourt = courts.getChildAt(0).findViewById(R.id.lvSn);
        NewVenuesDetailsActivityTest.layout(firstCourt);
        // Child 1 of the first court is its second hour, h12, 09:00-10:00, also priced 100.
        firstCourt.getChildAt(1).findViewById(R.id.tvPrice).performClick();
        booking.findViewById(R.id.tv_Buy).performClick();
        await("priced", () -> shadowOf(booking).peekNextStartedActivity() != null);
        TVBBOrderCommitForTwoActivity order = follow(booking, TVBBOrderCommitForTwoActivity.class);
        TextView coupons = order.findViewById(R.id.tvTicket);
        await("coupons", () -> "有2张优惠券".equals(coupons.getText().toString()));

        // The 20 yuan coupon first, then Alipay: the price stays at 80.
        order.findViewById(R.id.rlTicket).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView list = choose.findViewById(R.id.lvList);
        list.getAdapter().getView(0, null, list).performClick();
        choose.findViewById(R.id.dialog_btn_ok).performClick();
        order.findViewById(R.id.rlPayType).performClick();
        Dialog channels = ShadowDialog.getLatestDialog();
        channels.findViewById(R.id.ll_pay_by_ali).performClick();
        channels.findViewById(R.id.tv_sure).performClick();
        // Here the coupon comes first and Alipay second; the price must still be 100 - 20 = 80.
        assertEquals("¥ 80", ((TextView) order.findViewById(R.id.tvPrice)).getText().toString());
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
        // Nothing has been started while the notice is showing.
        assertNull(shadowOf(venue).getNextStartedActivity());
        notice.findViewById(R.id.tv_sure).performClick();
        // Confirming the notice is what starts the card purchase screen.
        assertEquals(PayCardActivity.class.getName(), shadowOf(venue).getNextStartedActivity().getComponent().getClassName());
    }
}

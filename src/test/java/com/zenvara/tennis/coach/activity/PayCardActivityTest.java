/*
 * Robolectric tests cover buying a venue's stored-value card and the pages that follow the
 * purchase. start() seeds venue v1 with two cards and one paid earlier order CSN0 for the first
 * user. payScreen() walks from the venue page through its card tab to PayCardActivity, checks the
 * listing, taps buy and builds PayCardMoneyActivity from the intent that was started. One test
 * pays by Alipay and checks the new order, the player's cards and the order list. Another opens
 * the page for a venue with no cards, and the third expects a balance payment to be refused. All
 * three share one server, so orders added by one test stay visible to the others.
 */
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
import com.syvolio.man.ui.activity.MyPayCardActivity;
import com.syvolio.man.ui.activity.PayCardMoneyActivity;
import com.syvolio.man.ui.activity.PaySuccessActivity;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A venue's stored-value cards, one bought through Alipay (paid only once the order is), then the player's cards. */
@RunWith(RobolectricTestRunner.class)
public class PayCardActivityTest {
    private static StandInServer server;

    /**
     * Builds one card's JSON. point is price * 11 / 10 in integer math: 1000 gives 1100 and 500
     * gives 550, which are the values the player's card list is later expected to show. Only
     * discountA varies per card; discountB, discountC and discountD are fixed.
     */
    static String card(String id, String name, int price, String discount) {
        return "{\"id\":\"" + id + "\",\"venuesId\":\"v1\",\"name\":\"" + name + "\",\"price\":" + price + ",\"point\":" + price * 11 / 10 + ","
                + "\"type\":1,\"img\":\"\",\"discountA\":\"" + discount
                + "\",\"discountB\":\"9.0\",\"discountC\":\"10.0\",\"discountD\":\"10.0\",\"desc\":\"Every court, every day\"}";
    }

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // The places data from the venue-details test is seeded before the venue that is built
        // with that test's helper.
        server.seed(NewVenuesDetailsActivityTest.PLACES);
        // v1 gets Gold (c1, 1000, discountA 8.0) and Silver (c2, 500, discountA 9.0). The player's
        // earlier order is for c2 with amount 500.
        server.seed("{\"venues\":[" + NewVenuesDetailsActivityTest.venue("v1", "Riverside Tennis", "1") + "],"
                + "\"venues-card\":[" + card("c1", "Gold card", 1000, "8.0") + "," + card("c2", "Silver card", 500, "9.0") + "],"
                + "\"children-class\":[{\"venuesId\":\"v1\"}],"
                // A card the player bought before.
                + "\"venues-card-order\":[{\"userId\":\"" + me + "\",\"sn\":\"CSN0\",\"amount\":500,\"venuesCard\":{\"id\":\"c2\"}}]}");
        // CSN0 is marked paid, so the player's card and order lists start with one entry and reach
        // two after the new purchase.
        server.markPaid("CSN0");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /** From the venue's card tab to the payment page of its first card. */
    private static ActivityController<PayCardMoneyActivity> payScreen() {
        NewVenuesDetailsActivity venue = NewVenuesDetailsActivityTest.open("v1");
        RecyclerView venueCards = venue.findViewById(R.id.rv_card);
        // Forces a measure and layout so the RecyclerView has child views whose text can be read.
        NewVenuesDetailsActivityTest.layout(venueCards);
        assertTrue(JobSupport.texts(venueCards).contains("享订场8折"));
        RecyclerView tabs = venue.findViewById(R.id.rv_tab);
        NewVenuesDetailsActivityTest.layout(tabs);
        // The empty loop drains every intent started so far. Without it, follow() could pick up an
        // earlier intent instead of the one the tab click starts.
        while (shadowOf(venue).getNextStartedActivity() != null) {
        }
        // Index 2 is taken to be the card tab, which leads to PayCardActivity.
        tabs.getChildAt(2).performClick();
        PayCardActivity cards = follow(venue, PayCardActivity.class);

        TextView buy = cards.findViewById(R.id.tv_commit);
        // The button text changes only once the cards have loaded, so this wait also covers the
        // data list checked next.
        await("cards", () -> buy.getText().toString().contains("立即开卡"));
        assertEquals(2, cards.getDataList().size());
        // The button shows the first card's price, Gold at 1000.
        assertEquals("¥1000 立即开卡", buy.getText().toString());
        TextView terms = cards.findViewById(R.id.tv_desc1);
        await("card terms", () -> terms.getText().toString().startsWith("价格系数"));
        assertTrue(terms.getText().toString(), terms.getText().toString().contains("室内0.8"));

        buy.performClick();
        // The purchase page is built from the intent the buy tap started. setup() runs the
        // activity through create, start and resume, and the controller is returned so that a
        // payment helper can drive it later.
        Intent toPay = shadowOf(cards).getNextStartedActivity();
        return Robolectric.buildActivity(PayCardMoneyActivity.class, toPay).setup();
    }

    @Test
    public void showsTheVenuesCardsAndBuysOneThroughAlipay() {
        logIn();
        ActivityController<PayCardMoneyActivity> paying = payScreen();
        PayCardMoneyActivity pay = paying.get();
        assertEquals("Gold card", ((TextView) pay.findViewById(R.id.tv_product_title)).getText().toString());
        assertEquals("¥1000", ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());

        // Alipay (the default channel): the order goes to the server and the Alipay app is opened.
        pay.findViewById(R.id.tv_to_pay).performClick();
        // Two orders: CSN0 plus the one just placed, which is at index 1.
        await("order", () -> server.records("venues-card-order").size() == 2);
        JsonObject order = server.records("venues-card-order").get(1);
        // c1 is the Gold card's id.
        assertTrue(order.toString(), order.toString().contains("\"c1\""));
        // Completes the Alipay payment for this order's sn and expects PaySuccessActivity to open.
        JobSupport.payByAlipay(server, paying, order.get("sn").getAsString(), PaySuccessActivity.class);

        // The player's cards, the new one beside the earlier one, and then their orders.
        PaySuccessActivity done = follow(pay, PaySuccessActivity.class);
        done.findViewById(R.id.tv_check_my_order).performClick();
        MyPayCardActivity mine = follow(done, MyPayCardActivity.class);
        RecyclerView held = mine.findViewById(R.id.rv_list);
        // The earlier Silver card plus the new Gold card.
        await("my cards", () -> held.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Silver card", "Gold card"), column(held, R.id.tv_card));
        // The card points from card(): 500 * 11 / 10 = 550 and 1000 * 11 / 10 = 1100.
        assertEquals(Arrays.asList("550", "1100"), column(held, R.id.tv_price));
        mine.findViewById(R.id.tv_title_right).performClick();
        MyVipRecordActivity orders = follow(mine, MyVipRecordActivity.class);
        RecyclerView rows = orders.findViewById(R.id.rvList);
        await("card orders", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Silver card", "Gold card"), column(rows, R.id.tvTime));
        // The orders are listed oldest first, CSN0 and then the new sn, matching the card order
        // above.
        assertEquals(Arrays.asList("CSN0", order.get("sn").getAsString()), column(rows, R.id.tvOrderId));
        assertEquals(Arrays.asList("Riverside Tennis", "Riverside Tennis"), column(rows, R.id.tvType));
        // The order amounts: 500 seeded and 1000 for the Gold card's price.
        assertEquals(Arrays.asList("¥ 500", "¥ 1000"), column(rows, R.id.tvPrice));
    }

    /** A venue that sells no card: its card page opens with none instead of crashing. */
    @Test
    public void aVenueWithoutCardsShowsNone() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCardActivity.class);
        intent.putExtra("venuesName", "Hilltop Courts");
        // v2 has no seeded cards.
        intent.putExtra("id", "v2");
        intent.putExtra("index", 0);
        PayCardActivity cards = JobSupport.launch(PayCardActivity.class, intent);
        // Waits until the server has received a card search and the latest dialog has closed, so
        // the response has been handled before the list size is checked.
        await("the card search", () -> server.calls("venues-card!search") > 0 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, cards.getDataList().size());
    }

    /**
     * Lays out the list, then reads the given view's text from each attached child in display
     * order; only rows that are laid out are counted.
     */
    private static List<String> column(RecyclerView list, int id) {
        NewVenuesDetailsActivityTest.layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The balance can't pay for a card here: the server refuses the order and the page says why. */
    @Test
    public void aBalancePaymentIsRefusedWithTheServersMessage() {
        logIn();
        PayCardMoneyActivity pay = payScreen().get();
        // The count is taken here, not assumed, because the Alipay test may already have added an
        // order.
        int orders = server.records("venues-card-order").size();
        // Opens the channel dialog, chooses balance and confirms, then taps pay.
        pay.findViewById(R.id.rl_pay_type).performClick();
        Dialog channels = ShadowDialog.getLatestDialog();
        channels.findViewById(R.id.ll_pay_by_balance).performClick();
        channels.findViewById(R.id.tv_sure).performClick();
        pay.findViewById(R.id.tv_to_pay).performClick();
        // Polls until the latest toast equals the server's refusal message.
        await("refusal", () -> "余额不足，支付未完成".equals(RecruitToasts.latest()));
        assertEquals(orders, server.records("venues-card-order").size());
        // No order is stored and no next page is started.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}

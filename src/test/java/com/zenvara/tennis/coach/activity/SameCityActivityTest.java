/*
 * Tests the same-city activity screens against one local server, which start() seeds once for all
 * four tests. The first test lists the city's activities, opens one and signs up, which places an
 * activity-order. It then pays through OrderPayActivity: first refused from the balance, then
 * through Ping++, whose result is fed back by hand. It checks the order in the 同城 tab of
 * ActivityAndHarnessActivity before and after the server marks it paid, and ends by charging the
 * star-fire membership fee. The other tests check that joining star-fire or buying an offer asks
 * for sign-in, that a paid order can be cancelled from its page, and that the order screen can be
 * destroyed before its three list replies arrive. Server call counts keep growing for the server's
 * whole life, so tests compare against them carefully.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.harness.ActivityAndHarnessActivity;
import com.zenvara.tennis.coach.activity.harness.fragments.ActivityOrderFragment;
import com.zenvara.tennis.coach.activity.harness.fragments.CityOrderFragment;
import com.zenvara.tennis.coach.activity.harness.fragments.HarnessOrderFragment;
import com.zenvara.tennis.coach.fragment.select.details.ExclusiveDetailActivity;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Same-city activities (nothing starts the list: started by its Intent), one signed up for, its order (named
 * after the activity) listed among my orders to pay until paid; the star-fire membership charged at its fee, named after it.
 */
@RunWith(RobolectricTestRunner.class)
public class SameCityActivityTest {
    /**
     * Shared by every test in the class; the records one test saves stay for the others.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // 15 entries to choose from, as a busy activity offers.
        StringBuilder entries = new StringBuilder();
        // i from 2 to 15 adds 14 entries, ai2 to ai15, after ai1, so activity a1 offers 15 entries
        // and its detail page scrolls on a small screen.
        for (int i = 2; i <= 15; i++) {
            entries.append(",{\"id\":\"ai").append(i).append("\",\"activityId\":\"a1\",\"title\":\"Entry ").append(i).append("\",\"price\":60,\"state\":1}");
        }
        // Two activities in city "1" with different states, so the list shows both "已结束" and
        // "报名中". a1 names venue v1, whose name the order page shows. The fee price "199" later
        // appears as amount=19900 in the charge. The two matches differ in personType, and only
        // one of them is shown on the star-fire page.
        server.seed("{\"activity\":["
                + "{\"id\":\"a1\",\"cityId\":\"1\",\"title\":\"Night doubles\",\"cycle\":\"Fridays\",\"address\":\"Lake court\",\"state\":2,\"venuesId\":\"v1\"},"
                + "{\"id\":\"a2\",\"cityId\":\"1\",\"title\":\"Beach tennis day\",\"cycle\":\"June 1\",\"address\":\"Sea side\",\"state\":3}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Lake Tennis Centre\"}],"
                + "\"activity-item\":[{\"id\":\"ai1\",\"activityId\":\"a1\",\"title\":\"Single entry\",\"price\":50,\"state\":1}" + entries + "],"
                + "\"platform-member-fee\":[{\"id\":\"f1\",\"name\":\"星火会员\",\"price\":\"199\"}],"
                + "\"city-tennis-product\":[{\"id\":\"g1\",\"name\":\"Ball machine\",\"price\":\"999\",\"memberPrice\":\"899\"}],"
                + "\"city-tennis-study\":[{\"id\":\"s1\",\"title\":\"Club nights\"},{\"id\":\"s2\",\"title\":\"Court pricing\"}],"
                + "\"city\":[{\"id\":\"1\",\"name\":\"杭州市\",\"shortName\":\"杭州\"}],"
                + "\"match\":[{\"id\":\"x1\",\"title\":\"City open\",\"projectType\":\"1\",\"personType\":7,\"city\":{\"id\":\"1\"},\"dateTime\":\"2026-12-20\"},"
                + "{\"id\":\"x2\",\"title\":\"Junior cup\",\"projectType\":\"1\",\"personType\":3,\"city\":{\"id\":\"1\"},\"dateTime\":\"2026-12-21\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * A small phone and native graphics give the detail page real sizes, so the tap on 立即报名 lands
     * within a measured layout.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signsUpForAnActivityAndCannotPayFromAnEmptyBalance() {
        logIn();
        SameCityActivity list = launch(SameCityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SameCityActivity.class).putExtra("city.id", "1"));
        RecyclerView rows = list.findViewById(R.id.rlSameCity);
        // Waits for both seeded activities of city "1", the only city the Intent names.
        await("activities", () -> rows.getAdapter().getItemCount() == 2);
        String shown = MainTabs.rows(rows).toString();
        assertTrue(shown, shown.contains("Beach tennis day") && shown.contains("已结束") && shown.contains("报名中"));
        MainTabs.clickRow(rows, "Night doubles");

        SameCityDetailActivity detail = follow(list, SameCityDetailActivity.class);
        TextView title = detail.findViewById(R.id.tvSameTitle);
        await("activity detail", () -> "Night doubles".contentEquals(title.getText()));
        // Its entries are listed to choose from.
        RecyclerView entries = detail.findViewById(R.id.rlSameSelectActivity);
        assertTrue(MainTabs.rows(entries).toString(), MainTabs.rows(entries).toString().contains("Single entry"));
        // On a small phone 立即报名 stays whole under the 15 entries.
        JobSupport.fingerTap(detail.findViewById(R.id.llSameSignUpNow));
        // The order is saved on the server before the pay screen starts, so the newest
        // activity-order record is this one.
        await("order placed", () -> shadowOf(detail).peekNextStartedActivity() != null);
        List<JsonObject> placed = server.records("activity-order");
        JsonObject order = placed.get(placed.size() - 1);
        // The amount equals ai1's price of 50, so the first entry is the one signed up for.
        assertEquals("50.0", order.get("amount").getAsString());
        assertEquals("ai1", order.getAsJsonObject("activityItem").get("id").getAsString());

        OrderPayActivity pay = follow(detail, OrderPayActivity.class);
        assertEquals(order.get("sn").getAsString(), ((TextView) pay.findViewById(R.id.tvOrderNo)).getText().toString());
        // The order is named after the activity it buys, on the pay page and in the Ping++ charge below.
        assertEquals("Night doubles", ((TextView) pay.findViewById(R.id.tvOrderName)).getText().toString());
        pay.findViewById(R.id.btnPay).performClick();
        // Pressing pay with no method chosen is refused by a toast.
        assertEquals("请选择支付方式", toast());
        pay.findViewById(R.id.llBalancePay).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        // The balance payment reaches the server once and is refused; idleFor(200) lets any late
        // reply run before the test checks that nothing started and the order is still unpaid.
        await("balance payment refused", () -> server.calls("activity-order!payOrder") == 1);
        idleFor(200);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(server.isPaid(order.get("sn").getAsString()));
        pay.findViewById(R.id.llAliPay).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        // The Alipay choice asks the server for a charge, which is the first pay!pay call in this
        // test.
        await("the activity's charge", () -> server.calls("pay!pay") == 1);
        assertTrue(server.log().stream().anyMatch(l -> l.contains("pay!pay") && l.contains("subject=Night doubles")));
        // Back from Ping++ before the server hears of the payment, 查看 on the success page lists my same-city
        // orders: the activity's title and address, still to pay; paid, the list shown anew (the phone turned) shows it paid.
        await("Ping++", () -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        // The PaymentActivity built next returns the result set here. It is set back to a cancel
        // in finally, so a success cannot leak past this block.
        Pingpp.setPayResult("success", "");
        try {
            PaymentActivity ping = Robolectric.buildActivity(PaymentActivity.class).setup().get();
            // Hands the pay page the result code and Intent PaymentActivity produced, as if coming
            // back from Ping++ with its request code.
            shadowOf(pay).callOnActivityResult(Pingpp.REQUEST_CODE_PAYMENT, shadowOf(ping).getResultCode(), shadowOf(ping).getResultIntent());
        } finally {
            Pingpp.setPayResult("cancel", "user_cancelled");
        }
        BuyActivitySuccessActivity bought = follow(pay, BuyActivitySuccessActivity.class);
        JobSupport.fingerTap(bought.findViewById(R.id.btnChecked));
        // Built from the Intent that 查看 started, so the screen gets the extras the app sent; the
        // controller is kept so it can be recreated later.
        ActivityController<ActivityAndHarnessActivity> listing = Robolectric.buildActivity(ActivityAndHarnessActivity.class, shadowOf(bought).getNextStartedActivity()).setup();
        ActivityAndHarnessActivity orders = listing.get();
        RecyclerView mine = MainTabs.tab(orders, CityOrderFragment.class).findViewById(R.id.recyclerView);
        // Exactly one same-city order exists for this login: the one just placed, still unpaid.
        await("my same-city order", () -> mine.getAdapter().getItemCount() == 1);
        assertTrue(MainTabs.rows(mine).toString(), MainTabs.rows(mine).get(0).containsAll(java.util.Arrays.asList("Night doubles", "Lake court", "待付款", "立即支付")));
        // Marked paid on the server only after the list has shown it unpaid, so only a fresh load
        // can show "已付款".
        server.markPaid(order.get("sn").getAsString());
        // The phone is turned once the 活动 and 装具 tabs have their (empty) answers too.
        MainTabs.answeredEmpty(orders, ActivityOrderFragment.class, HarnessOrderFragment.class);
        // recreate() rebuilds the activity as a rotation would, so its tabs load again from the
        // server.
        listing.recreate();
        RecyclerView again = MainTabs.tab(listing.get(), CityOrderFragment.class).findViewById(R.id.recyclerView);
        await("paid", () -> again.getAdapter().getItemCount() == 1 && MainTabs.rows(again).get(0).contains("已付款"));
        // Tapped there, the order's page names the activity's venue.
        JobSupport.fingerTap(MainTabs.row(again, "Night doubles"));
        // Follows from the recreated activity, because the tap came from a row in its list.
        SameCityOrderPayActivity opened = follow(listing.get(), SameCityOrderPayActivity.class);
        await("the order's venue", () -> "Lake Tennis Centre".contentEquals(((TextView) opened.findViewById(R.id.tvOrderName)).getText()));

        // Joining star-fire charges the platform's membership fee.
        AboutStarFireActivity about = launch(AboutStarFireActivity.class,
                new Intent(pay, AboutStarFireActivity.class).putExtra(AboutStarFireActivity.STAR_FIRE_STATE, 1));
        // What star-fire offers: its studies, and the adults' matches first.
        RecyclerView teach = about.findViewById(R.id.rlStarFireTeach);
        // Two studies were seeded, so a count of 2 means the page has loaded.
        await("star-fire studies", () -> teach.getAdapter().getItemCount() == 2);
        RecyclerView matches = about.findViewById(R.id.rlStarFireMatch);
        // Both seeded matches are in city "1", but only "City open" (personType 7) is listed.
        assertEquals(1, matches.getAdapter().getItemCount());
        assertTrue(MainTabs.rows(matches).toString(), MainTabs.rows(matches).toString().contains("City open"));
        about.findViewById(R.id.tvJoinStarFireMember).performClick();
        // Joining opens a dialog to pick how to pay.
        Dialog ways = ShadowDialog.getLatestDialog();
        MainTabs.row(ways.findViewById(R.id.rvList), "支付宝支付").performClick();
        ways.findViewById(R.id.btCommit).performClick();
        // The second pay!pay call on this server in this test, after the activity's charge; 199
        // becomes amount=19900, which is 199 times 100.
        await("the charge", () -> server.calls("pay!pay") == 2);
        assertTrue(server.log().stream().anyMatch(l -> l.contains("pay!pay") && l.contains("amount=19900") && l.contains("subject=星火会员")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void joiningStarFireSignsInFirst() {
        // Not signed in, the star-fire page's join image opens the sign-in screen, which comes back to it.
        AboutStarFireActivity about = launch(AboutStarFireActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutStarFireActivity.class).putExtra(AboutStarFireActivity.STAR_FIRE_STATE, 1));
        // Waits for the page to load before the tap, so the tap reaches a page that has its data.
        await("star-fire studies", () -> ((RecyclerView) about.findViewById(R.id.rlStarFireTeach)).getAdapter().getItemCount() == 2);
        JobSupport.fingerTap(about.findViewById(R.id.tvJoinStarFireMember));
        // needBack true asks the sign-in screen to come back to the page that opened it.
        assertTrue(follow(about, SinginPwActivity.class).getIntent().getBooleanExtra("needBack", false));

        // So does a member offer's 立即购买, on its page as the star-fire page's 会员专享 row opens it.
        ExclusiveDetailActivity offer = launch(ExclusiveDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExclusiveDetailActivity.class)
                .putExtra(ExclusiveDetailActivity.EXCLUSIVE_DETAIL_ID, "g1"));
        // Waits for the offer's view request; idleFor(0) then runs the reply already posted to the
        // main thread before the buy button is tapped.
        await("the offer", () -> server.calls("city-tennis-product!view") > 0);
        idleFor(0);
        JobSupport.fingerTap(offer.findViewById(R.id.tvBuyNow));
        assertTrue(follow(offer, SinginPwActivity.class).getIntent().getBooleanExtra("needBack", false));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void cancelsAPaidSameCityOrderFromItsPage() {
        // Another player's 15 same-city orders, as the app's save keeps them; the first one paid.
        String li = server.register("13800000059", "secret59", null).get("id").getAsString();
        server.seed("{\"activity\":[{\"id\":\"da1\",\"cityId\":\"1\",\"title\":\"Sunday mixer\",\"address\":\"West court\",\"state\":2,\"venuesId\":\"dv1\"}],"
                + "\"venues\":[{\"id\":\"dv1\",\"name\":\"West Lake Club\"}],"
                + "\"activity-item\":[{\"id\":\"dai1\",\"activityId\":\"da1\",\"title\":\"Mixer entry\",\"price\":80,\"state\":1}]}");
        for (int i = 1; i <= 15; i++) {
            // Saves DC1 to DC15, each priced 80 and tied to entry dai1 of the mixer.
            server.save("activity-order", "{\"sn\":\"DC" + i + "\",\"userId\":\"" + li + "\",\"activityItem\":{\"id\":\"dai1\"},\"price\":80,\"amount\":80}");
        }
        server.markPaid("DC1");
        logIn("13800000059", "secret59");
        // In the 同城 tab (as 查看 after buying opens it) the paid order opens its page, where 取消活动 and 确认 cancel it.
        ActivityAndHarnessActivity orders = launch(ActivityAndHarnessActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityAndHarnessActivity.class).putExtra(ActivityAndHarnessActivity.DEFAULT_CHECKED, 1));
        RecyclerView mine = MainTabs.tab(orders, CityOrderFragment.class).findViewById(R.id.recyclerView);
        // Only 10 of the 15 saved orders are listed at first.
        await("my same-city orders", () -> mine.getAdapter().getItemCount() == 10);
        idleFor(100);
        // Row 0 must be the paid DC1, because the page awaited next shows "取消活动" only for a paid
        // order.
        JobSupport.fingerTap(mine.findViewHolderForAdapterPosition(0).itemView);
        SameCityOrderPayActivity page = follow(orders, SameCityOrderPayActivity.class);
        TextView cancel = page.findViewById(R.id.tvPay);
        await("the paid order", () -> "取消活动".contentEquals(cancel.getText()));
        // On a paid order's page btnPay is hidden, leaving 取消活动 as the only action.
        assertFalse("a dead 确定 under 取消活动", page.findViewById(R.id.btnPay).isShown());
        JobSupport.fingerTap(cancel);
        // 取消活动 asks for confirmation in a dialog; its commit button sends the cancel.
        JobSupport.fingerTap(ShadowDialog.getLatestDialog().findViewById(R.id.btCommit));
        await("cancelled", () -> "取消成功".equals(toast()));
        // The 同城 tab shown anew lists it as cancelled.
        RecyclerView anew = MainTabs.tab(follow(page, ActivityAndHarnessActivity.class), CityOrderFragment.class).findViewById(R.id.recyclerView);
        // Still 10 rows, and the first row now reads "已取消".
        await("listed as cancelled", () -> anew.getAdapter().getItemCount() == 10 && JobSupport.texts(anew.getChildAt(0)).contains("已取消"));
    }

    @Test
    public void leavingMyOrdersBeforeTheyArriveDoesNotCrash() throws InterruptedException {
        logIn();
        // The three list searches the order screen sends for its tabs.
        String[] lists = {"city-tennis-activity-order!search", "activity-order!search", "city-tennis-product-order!search"};
        // Counts from before, since the shared server has already answered these searches in other
        // tests.
        int[] asked = new int[lists.length];
        for (int i = 0; i < lists.length; i++) {
            asked[i] = server.calls(lists[i]);
        }
        ActivityController<ActivityAndHarnessActivity> orders;
        // The stand-in answers while nobody holds it, so the three lists' replies come after the screen is gone.
        synchronized (server) {
            orders = Robolectric.buildActivity(ActivityAndHarnessActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ActivityAndHarnessActivity.class)).setup();
            orders.pause().stop().destroy();
        }
        for (int i = 0; i < lists.length; i++) {
            // Each search must arrive once more within 10 seconds; otherwise the assert fails,
            // naming the list.
            assertTrue(lists[i], server.awaitCalls(lists[i], asked[i] + 1, 10_000));
        }
        // Real time lets the replies reach the app, and idleFor then runs their callbacks on the
        // main thread; the test passes if none of them throws.
        Thread.sleep(500);
        idleFor(100);
    }
}

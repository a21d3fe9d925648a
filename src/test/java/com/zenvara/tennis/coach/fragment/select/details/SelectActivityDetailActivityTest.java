/*
 * Robolectric tests, run at 360x640dp with native graphics, drive the star-fire activity detail
 * screen against a StandInServer seeded once with two activities and 30 entries. Each test reaches
 * the screen through the open helper, which logs in and taps a court's row in
 * AboutStarFireActivity's list. One test picks an entry and pays by Alipay, then injects Ping++'s
 * success answer and follows the success screen to the orders list. There it expects 待付款, and
 * after markPaid and a recreate, 已付款. The other test checks that the video activity's sign-up bar
 * opens the pay-way ChoiceDialog.
 */
package com.zenvara.tennis.coach.fragment.select.details;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.fingerTap;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.tapShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.AboutStarFireActivity;
import com.zenvara.tennis.coach.activity.BuyActivitySuccessActivity;
import com.zenvara.tennis.coach.activity.harness.ActivityAndHarnessActivity;
import com.zenvara.tennis.coach.activity.harness.fragments.ActivityOrderFragment;
import com.zenvara.tennis.coach.activity.harness.fragments.CityOrderFragment;
import com.zenvara.tennis.coach.activity.harness.fragments.HarnessOrderFragment;
import com.zenvara.tennis.coach.dialog.ChoiceDialog;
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

/**
 * My orders' 活动 tab: an activity bought from its detail (city-tennis-activity-order) is listed to pay until the
 * server hears it paid (the tab offers no pay button: ActivityOrderFragment gives its list none; 同城's does). The
 * detail's entries are picked by finger, and its body (a video activity's too) is dragged up to the sign-up bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectActivityDetailActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            // Entries 1 to 15 belong to ct1 and 16 to 30 to ct2. Each costs 75 + 5 × i, so Camp
            // day 2 costs 85.
            items.append(i > 1 ? "," : "").append("{\"id\":\"cti").append(i).append("\",\"cityTennisActivityId\":\"ct").append(i <= 15 ? 1 : 2)
                    .append("\",\"title\":\"Camp day ").append(i).append("\",\"price\":").append(75 + 5 * i).append(",\"state\":1}");
        }
        // ct1 has imgType 1, and ct2 has imgType 2 with a video file; the video test expects
        // rlActivityPicture to be GONE for ct2.
        server.seed("{\"city-tennis-activity\":[{\"id\":\"ct1\",\"title\":\"Spring camp\",\"address\":\"Hill court\",\"cycle\":\"May 3\",\"price\":\"80\",\"memberPrice\":\"80\",\"state\":1,\"imgType\":1,\"shareImg\":\"\"},"
                + "{\"id\":\"ct2\",\"title\":\"Rally film\",\"address\":\"River court\",\"cycle\":\"May 9\",\"price\":\"60\",\"memberPrice\":\"60\",\"state\":1,\"imgType\":2,\"img\":\"rally.mp4\",\"shareImg\":\"\"}],"
                + "\"city-tennis-activity-item\":[" + items + "]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void anActivityOrderIsListedToPayUntilPaid() {
        // The second of its 15 entries, picked by finger, is the one ordered, at its price.
        SelectActivityDetailActivity detail = open("Hill court");
        RecyclerView entries = detail.findViewById(R.id.rlSelectActivity);
        // Only ct1's 15 entries are listed, not all 30.
        await("the activity's entries", () -> entries.getAdapter().getItemCount() == 15);
        tapShown(MainTabs.row(entries, "Camp day 2"));
        tapShown(detail.findViewById(R.id.llSignUp));
        // The latest dialog is the pay-way choice that the sign-up bar opened.
        Dialog ways = ShadowDialog.getLatestDialog();
        fingerTap(MainTabs.row(ways.findViewById(R.id.rvList), "支付宝支付"));
        fingerTap(ways.findViewById(R.id.btCommit));
        // One pay!pay call means the charge was requested, so the order is saved and can be read
        // back as the first record.
        await("the charge", () -> server.calls("pay!pay") == 1);
        JsonObject order = server.records("city-tennis-activity-order").get(0);
        assertEquals("cti2", order.getAsJsonObject("cityTennisActivityItem").get("id").getAsString());
        // Worked from the seed: 75 + 5 × 2 = 85, compared with no tolerance.
        assertEquals(85, order.get("price").getAsDouble(), 0);

        // Back from Ping++ before the server hears of the payment, 查看 then 活动 list the order still to pay.
        await("Ping++", () -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        // The success answer is set before PaymentActivity is built, so the activity finishes with
        // that result.
        Pingpp.setPayResult("success", "");
        try {
            PaymentActivity ping = Robolectric.buildActivity(PaymentActivity.class).setup().get();
            // PaymentActivity's result code and intent are fed back into the detail as if
            // returning from Ping++.
            shadowOf(detail).callOnActivityResult(Pingpp.REQUEST_CODE_PAYMENT, shadowOf(ping).getResultCode(), shadowOf(ping).getResultIntent());
        } finally {
            // In a finally block, the cancel answer is restored even if the hand-off throws, so
            // success does not carry over to later payments.
            Pingpp.setPayResult("cancel", "user_cancelled");
        }
        BuyActivitySuccessActivity bought = follow(detail, BuyActivitySuccessActivity.class);
        fingerTap(bought.findViewById(R.id.btnChecked));
        // The controller is kept so the orders screen can be recreated later.
        ActivityController<ActivityAndHarnessActivity> listing = Robolectric.buildActivity(ActivityAndHarnessActivity.class, shadowOf(bought).getNextStartedActivity()).setup();
        ActivityAndHarnessActivity orders = listing.get();
        // rbSelect switches the orders screen to its 活动 tab.
        fingerTap(orders.findViewById(R.id.rbSelect));
        RecyclerView mine = MainTabs.tab(orders, ActivityOrderFragment.class).findViewById(R.id.recyclerView);
        await("my activity order", () -> mine.getAdapter().getItemCount() == 1);
        // The row still says 待付款 because the server has not yet been told the order is paid.
        assertTrue(MainTabs.rows(mine).toString(), MainTabs.rows(mine).get(0).containsAll(java.util.Arrays.asList("Spring camp", "Hill court", "待付款")));

        // Paid, the list shown anew (the phone turned) shows it paid.
        server.markPaid(order.get("sn").getAsString());
        MainTabs.answeredEmpty(orders, CityOrderFragment.class, HarnessOrderFragment.class);
        // Recreating the activity, as when the phone turns, makes the tab ask the server again.
        listing.recreate();
        // The tab is looked up on listing.get() because recreate builds a new activity; the old
        // list belongs to the one that was destroyed.
        RecyclerView again = MainTabs.tab(listing.get(), ActivityOrderFragment.class).findViewById(R.id.recyclerView);
        await("paid", () -> again.getAdapter().getItemCount() == 1 && MainTabs.rows(again).get(0).contains("已付款"));
    }

    @Test
    public void aVideoActivitysSignUpBarIsDraggedIntoSight() {
        SelectActivityDetailActivity detail = open("River court");
        // The hidden picture shows that the video activity's detail has loaded before the bar is
        // tapped.
        await("the video activity", () -> detail.findViewById(R.id.rlActivityPicture).getVisibility() == View.GONE);
        tapShown(detail.findViewById(R.id.llSignUp));
        Dialog ways = ShadowDialog.getLatestDialog();
        // The pay ways must open in a ChoiceDialog that is showing.
        assertTrue("no pay ways", ways instanceof ChoiceDialog && ways.isShowing());
    }

    /** Signed in, opens the star-fire activity held at the court from AboutStarFireActivity's list, by finger. */
    private static SelectActivityDetailActivity open(String court) {
        logIn();
        AboutStarFireActivity about = launch(AboutStarFireActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutStarFireActivity.class).putExtra(AboutStarFireActivity.STAR_FIRE_STATE, 1));
        RecyclerView activities = about.findViewById(R.id.rlStarFireSelectActivity);
        // Both seeded activities are listed, one per court.
        await("star-fire activities", () -> activities.getAdapter().getItemCount() == 2);
        tapShown(MainTabs.row(activities, court));
        // The court's row started the detail, which is then launched from that intent.
        return follow(about, SelectActivityDetailActivity.class);
    }
}

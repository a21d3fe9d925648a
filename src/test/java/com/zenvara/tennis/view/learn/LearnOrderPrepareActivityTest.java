/*
 * Buys more lessons for my first class card from the Mine tab's class list. It checks the order
 * priced at the product's minimum of 2 lessons at 80, which is ¥ 160. It confirms the count, then
 * checks the saved "splicing-order" record and the unpaid payment screen started with its id. The
 * second card's order then opens the week dialog, whose day columns must sit under their header
 * cells. The test next checks the venue's card shop and joins one lesson from the lesson table. A
 * second test points the base URL at a closed port and expects a network message with no uncaught
 * exception.
 */
package com.zenvara.tennis.view.learn;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.PinBanOrderCommitActivity;
import com.zenvara.tennis.coach.activity.PinBanOrderPayActivity;
import com.zenvara.tennis.coach.fragment.MyPinBanFragment;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;
import com.zenvara.tennis.view.me.MyLearnTennisActivity;
import com.zenvara.tennis.view.model.LearnPreviewCourseScheduleModelView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Buying more lessons for a class card: "buy" on my card opens the course order with the
 * product's price, the count starts at the product's minimum, and confirming saves the order on
 * the server and opens its payment, which stays unpaid. On a small phone 立即购买 stays whole under
 * the order's rows, and the order's 课次安排 row
 * opens the class's week, its header above the hour column and the days side by side, and a
 * finger's tap on 关闭 closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearnOrderPrepareActivityTest {
    /**
     * One server for the class, seeded in start() and closed in stop().
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The first user record is the logged-in user; both seeded cards belong to it, sc1 for
        // product pv1 and sc2 for pv2.
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"splicing-card\":[{\"id\":\"sc1\",\"userId\":\"" + me + "\",\"productVenuesId\":\"pv1\"},"
                + "{\"id\":\"sc2\",\"userId\":\"" + me + "\",\"productVenuesId\":\"pv2\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"},{\"id\":\"v2\",\"name\":\"Hill Tennis Club\"}],"
                + "\"product-venues\":[{\"id\":\"pv1\",\"name\":\"Basic group class\",\"venuesTopId\":\"v1\","
                + "\"productType\":1,\"playType\":1,\"isRss\":1,\"courtTypeName\":\"室外\",\"price\":80,\"minutes\":60,\"min\":2,\"max\":10,\"persons\":4},"
                + "{\"id\":\"pv2\",\"name\":\"Evening basics\",\"venuesTopId\":\"v2\","
                + "\"productType\":1,\"playType\":1,\"price\":60,\"minutes\":60,\"min\":1,\"max\":5}],"
                // The first class's lessons this week (the operator's "course" records): today at 9, tomorrow at 10.
                + "\"course\":[{\"id\":\"co1\",\"productVenuesId\":\"pv1\",\"dateTime\":\"" + java.time.LocalDate.now()
                + "\",\"startTime\":\"09:00:00\",\"endTime\":\"10:00:00\"},{\"id\":\"co2\",\"productVenuesId\":\"pv1\",\"dateTime\":\""
                + java.time.LocalDate.now().plusDays(1) + "\",\"startTime\":\"10:00:00\",\"endTime\":\"11:00:00\"},"
                // The second class's: today at 8 and tomorrow at 22, so its week runs 15 hours.
                + "{\"id\":\"co3\",\"productVenuesId\":\"pv2\",\"dateTime\":\"" + java.time.LocalDate.now()
                + "\",\"startTime\":\"08:00:00\",\"endTime\":\"09:00:00\"},{\"id\":\"co4\",\"productVenuesId\":\"pv2\",\"dateTime\":\""
                + java.time.LocalDate.now().plusDays(1) + "\",\"startTime\":\"22:00:00\",\"endTime\":\"23:00:00\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * Lays a list out at exactly 1080 by 4000 px so its child views exist for getChildAt.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void buysLessonsForMyCard() {
        JobSupport.logIn();
        MyLearnTennisActivity mine = MineTab.tap(MineTab.open(server), R.id.llPinban, MyLearnTennisActivity.class);
        MyPinBanFragment page = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyPinBanFragment && page == null) {
                page = (MyPinBanFragment) f;
            }
        }
        RecyclerView cards = page.getView().findViewById(R.id.lvList);
        JobSupport.idleFor(1100);
        // Two items match the two seeded cards.
        await("my class cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        layOut(cards);
        // The first card row is the one for "Basic group class", as the later price and name
        // checks show.
        cards.getChildAt(0).findViewById(R.id.btBuy).performClick();
        JobSupport.idleFor(10);

        LearnOrderPrepareActivity order = follow(mine, LearnOrderPrepareActivity.class);
        ListView rows = order.findViewById(R.id.listview);
        // More than three rows means the product's details have filled the order list.
        await("the product", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 3);
        TextView pay = order.findViewById(R.id.payPrice);
        JobSupport.idleFor(200);
        // The count starts at pv1's min of 2, and 2 × 80 gives "¥ 160".
        await("the minimum count priced", () -> "¥ 160".equals(pay.getText().toString()));
        assertTrue(JobSupport.texts(rows).containsAll(java.util.Arrays.asList("基础课/Basic group class", "室外")));

        JobSupport.fingerTap(order.findViewById(R.id.done)); // 立即购买, whole under the order's rows
        PinBanOrderCommitActivity commit = follow(order, PinBanOrderCommitActivity.class);
        // The commit screen carries the same starting count, 2.
        assertEquals("2节课", ((TextView) commit.findViewById(R.id.tv_num)).getText().toString());
        commit.findViewById(R.id.done).performClick();
        JobSupport.idleFor(10);
        // The order is saved asynchronously before the payment screen is started.
        await("the order", () -> shadowOf(commit).peekNextStartedActivity() != null);
        Intent payment = shadowOf(commit).getNextStartedActivity();
        assertEquals(PinBanOrderPayActivity.class.getName(), payment.getComponent().getClassName());
        // The first "splicing-order" record is this purchase; its id must be the payment Intent's
        // "id" extra and its num the count of 2.
        JsonObject saved = server.records("splicing-order").get(0);
        assertEquals(saved.get("id").getAsString(), payment.getStringExtra("id"));
        assertEquals("2", saved.get("num").getAsString());
        PinBanOrderPayActivity paying = JobSupport.launch(PinBanOrderPayActivity.class, payment);
        // The payment screen names the product followed by "/拼班卡".
        await("the order to pay", () -> "Basic group class/拼班卡".contentEquals(((TextView) paying.findViewById(R.id.tvOrderName)).getText()));

        // The other card's order: its 课次安排 row opens the class's week.
        cards.getChildAt(1).findViewById(R.id.btBuy).performClick();
        JobSupport.idleFor(10);
        LearnOrderPrepareActivity other = follow(mine, LearnOrderPrepareActivity.class);
        ListView otherRows = other.findViewById(R.id.listview);
        await("the product", () -> otherRows.getAdapter() != null && otherRows.getAdapter().getCount() > 3);
        JobSupport.idleFor(200);
        View preview = null;
        // The visible rows are scanned for the schedule row, taking its first child; the loop
        // stops at the first match, and a missing row leaves preview null.
        for (int i = 0; i < otherRows.getChildCount() && preview == null; i++) {
            View row = otherRows.getChildAt(i);
            preview = row instanceof LearnPreviewCourseScheduleModelView ? ((ViewGroup) row).getChildAt(0) : null;
        }
        assertEquals("[课次安排]", JobSupport.texts(preview).toString());
        JobSupport.fingerTap(preview);
        // The row's message reaches every open order (the first one too); this order's own dialog shows its class.
        await("the week", () -> other.hoursDialog != null && other.hoursDialog.isShowing());
        Dialog week = other.hoursDialog;
        RecyclerView hours = week.findViewById(R.id.listtime);
        // The expected 16 items are one more than the 15 hours pv2's lessons span, from 8:00 to
        // 23:00.
        await("15 hours", () -> hours.getAdapter().getItemCount() == 16);
        JobSupport.idleFor(100);
        RecyclerView header = week.findViewById(R.id.listheader);
        int[] at = new int[2];
        int[] cellAt = new int[2];
        // Index 0 is the hour column and 1 to 7 the day columns, each paired with the header cell
        // at the same adapter position.
        int[] columns = {R.id.listtime, R.id.listWeek1, R.id.listWeek2, R.id.listWeek3, R.id.listWeek4, R.id.listWeek5,
                R.id.listWeek6, R.id.listWeek7};
        for (int i = 0; i < 8; i++) {
            View column = week.findViewById(columns[i]);
            View above = header.getLayoutManager().findViewByPosition(i);
            column.getLocationInWindow(at);
            above.getLocationInWindow(cellAt);
            // A column passes when its horizontal centre is within 3 px of its header cell's
            // centre and its top is at or below that cell's bottom.
            assertTrue("column at " + at[0] + "," + at[1] + ", its cell at " + cellAt[0] + "," + cellAt[1],
                    Math.abs(at[0] + column.getWidth() / 2 - cellAt[0] - above.getWidth() / 2) <= 3
                    && at[1] >= cellAt[1] + above.getHeight());
        }
        // Tapping llBg must dismiss the week dialog.
        JobSupport.fingerTap(week.findViewById(R.id.llBg));
        assertTrue("closed", !week.isShowing());

        // The venue's card shop offers its products to buy.
        LearnIntroActivity shop = JobSupport.launch(LearnIntroActivity.class,
                new Intent(order, LearnIntroActivity.class).putExtra("VenuesId", "v1"));
        await("the card shop", () -> JobSupport.texts(shop.getWindow().getDecorView()).contains("基础课Basic group class"));
        // The product's price of 80 is shown as "80.0", together with its court type and the join
        // button text.
        assertTrue(JobSupport.texts(shop.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("80.0", "场地: 室外", "去拼班")));

        // The class's lesson table (a paid class order's row opens it so): the week's lessons by hour; one picked is joined.
        LearnJoinChooseCourseActivity table = JobSupport.launch(LearnJoinChooseCourseActivity.class, new Intent(order, LearnJoinChooseCourseActivity.class)
                .putExtra("venuesId", "v1").putExtra("venuesProductId", "pv1").putExtra("playType", 1).putExtra("name", "Basic group class"));
        RecyclerView cells = table.findViewById(R.id.listcourse);
        // The lesson table is expected to hold 14 cells for pv1's week.
        await("the week's lessons", () -> cells.getAdapter().getItemCount() == 14);
        layOut(cells);
        JobSupport.idleFor(10);
        // Clicking the first cell's image picks a lesson; done enables only after a pick.
        cells.getChildAt(0).findViewById(R.id.img).performClick();
        await("a lesson picked", () -> table.findViewById(R.id.done).isEnabled());
        table.findViewById(R.id.done).performClick();
        await("joined", () -> server.calls("splicing!save") == 1);
        // The joined lesson is saved as course id co1 in the first "splicing" record.
        assertEquals("co1", server.records("splicing").get(0).get("courses").getAsString());
    }

    /** With no network, my card's course order says so and stays open: the app does not stop. */
    @Test
    public void aFailedProductQueryShowsTheFailure() {
        // Port 0 takes any free port, and closing the server straight away leaves a base URL on
        // which connections fail.
        StandInServer gone = StandInServer.start(0);
        gone.close();
        TennisApplication.SERVER_BASEURL = gone.baseUrl();
        // setNetComponent is called after the base URL changes and before any screen starts.
        TennisApplication.getInstance().setNetComponent();
        // An exception nothing handles stops the app; here the main thread's handler keeps it.
        java.util.List<Throwable> stops = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions that reach the main thread's handler are collected in stops; the previous
        // handler is restored in finally so later tests keep it.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> stops.add(e));
        try {
            // My card's 购买 (MyPinBanFragment) builds this Intent.
            LearnOrderPrepareActivity order = JobSupport.launch(LearnOrderPrepareActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LearnOrderPrepareActivity.class).putExtra("venuesId", "v1")
                            .putExtra("venuesProductId", "pv1").putExtra("playType", 1).putExtra("cardType", 2).putExtra("hour", "0"));
            // The failed query must surface as the network toast.
            await("the failure", () -> "网络不给力！".equals(JobSupport.toast()));
            JobSupport.idleFor(100);
            // Any collected exception is printed in the failure message.
            assertTrue(stops.toString(), stops.isEmpty());
            assertFalse(order.isFinishing());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }
}

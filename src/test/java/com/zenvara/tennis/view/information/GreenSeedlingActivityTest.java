package com.zenvara.tennis.view.information;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.VenueManagementCenterActivity;
import com.zenvara.tennis.coachtob.CardActivity;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A venue's youth-class orders, from the store hub's 少儿 entry (the hub, which nothing
 * reaches, is started by its Intent), list that venue's orders, and "去记卡" opens the card screen
 * for the order's user.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenSeedlingActivityTest {
    /**
     * Seeded once for all three tests; each test logs in again and reads the same orders.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // The single venue-center record links the logged-in player to v1. v2 exists so that an
        // order from another venue can be shown to be left out.
        server.seed("{\"venues-center\":[{\"userId\":\"" + me + "\",\"id\":\"vc1\",\"venuesId\":\"v1\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\",\"logo\":\"\"},{\"id\":\"v2\",\"name\":\"Hill Tennis Club\",\"logo\":\"\"}]}");
        // The buyers, and their orders as the server holds them (C-1 and C-3 paid; handled 4, 3 neither).
        server.seed("{\"user\":[{\"id\":\"u11\",\"nickname\":\"Xiao Ming\",\"mobile\":\"13900000011\"},"
                + "{\"id\":\"u12\",\"nickname\":\"Xiao Hong\",\"mobile\":\"13900000012\"},"
                + "{\"id\":\"u13\",\"nickname\":\"Da Wei\",\"mobile\":\"13900000013\"},"
                + "{\"id\":\"u14\",\"nickname\":\"Xiao Li\",\"mobile\":\"13900000014\"}],"
                + "\"children-class-venues-order\":["
                + "{\"id\":\"o1\",\"name\":\"Six lessons\",\"desc\":\"Saturday 9:00\",\"address\":\"\",\"amount\":600,\"price\":100,\"sn\":\"C-1\","
                + "\"type\":6,\"num\":6,\"venuesId\":\"v1\",\"userId\":\"u11\"},"
                + "{\"id\":\"o2\",\"name\":\"Six lessons\",\"desc\":\"Sunday 10:00\",\"address\":\"\",\"amount\":600,\"price\":100,\"sn\":\"C-2\","
                + "\"state\":4,\"type\":6,\"num\":6,\"venuesId\":\"v1\",\"userId\":\"u12\"},"
                + "{\"id\":\"o4\",\"name\":\"Six lessons\",\"desc\":\"Monday 9:00\",\"address\":\"\",\"amount\":600,\"price\":100,\"sn\":\"C-4\","
                + "\"state\":3,\"type\":6,\"num\":6,\"venuesId\":\"v1\",\"userId\":\"u14\"},"
                + "{\"id\":\"o3\",\"name\":\"Six lessons\",\"desc\":\"Friday 18:00\",\"address\":\"\",\"amount\":600,\"price\":100,\"sn\":\"C-3\","
                + "\"type\":6,\"num\":6,\"venuesId\":\"v2\",\"userId\":\"u13\"}]}");
        // Orders are matched by their sn here. Among the v1 orders, C-1 is made paid, C-2 was
        // seeded with state 4 and C-4 with state 3.
        server.markPaid("C-1");
        server.markPaid("C-3");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsTheVenuesOrdersAndOpensTheCard() {
        JobSupport.logIn();
        VenueManagementCenterActivity hub = juvenileTapped();
        GreenSeedlingActivity screen = JobSupport.follow(hub, GreenSeedlingActivity.class);
        RecyclerView list = orders(screen);
        List<String> shown = texts(list);
        // Xiao Ming's paid order carries the "去记卡" button, and Xiao Hong's state 4 order shows
        // "已处理". Da Wei is left out because his order is at v2.
        assertTrue(shown.toString(), shown.contains("Xiao Ming") && shown.contains("Xiao Hong")
                && shown.contains("去记卡") && shown.contains("已处理") && !shown.contains("Da Wei")
                && !shown.contains("Xiao Li")); // state 3 is neither of the states asked for ("2,4")

        // Row 0 is Xiao Ming's order o1; its tvDelete view is the button that opens the card
        // screen.
        list.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        // Reads the Intent the screen started, without launching the card screen itself.
        Intent card = shadowOf(screen).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("Xiao Ming", card.getStringExtra("name"));
        assertEquals("o1", card.getStringExtra("id"));
    }

    /** Turned, the screen brings its order page back with the same venue's orders. */
    @Test
    public void ordersComeBackWhenTheScreenIsRecreated() {
        JobSupport.logIn();
        VenueManagementCenterActivity hub = juvenileTapped();
        // Builds the order screen from the Intent the hub started, so it gets the same extras a
        // real tap would pass.
        ActivityController<GreenSeedlingActivity> turned = Robolectric.buildActivity(GreenSeedlingActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup();
        // `recreate` destroys and rebuilds the activity as a configuration change would, so the
        // order page must be restored and reload v1's orders.
        turned.recreate();
        List<String> shown = texts(orders(turned.get()));
        assertTrue(shown.toString(), shown.contains("Xiao Ming") && shown.contains("Xiao Hong") && !shown.contains("Da Wei"));
    }

    /** The orders' answer that comes after the screen has closed lands without a crash. */
    @Test
    public void ordersAnsweredAfterTheScreenClosedLandQuietly() throws Exception {
        JobSupport.logIn();
        VenueManagementCenterActivity hub = juvenileTapped();
        Intent open = shadowOf(hub).getNextStartedActivity();
        // Search count before the screen opens, so the wait below detects this screen's own
        // request.
        int asked = server.calls("children-class-venues-order!search");
        // The stand-in answers once let go, so the answer arrives after the screen has closed.
        synchronized (server) {
            Robolectric.buildActivity(GreenSeedlingActivity.class, open).setup().pause().stop().destroy();
        }
        // Returns once the server has counted the search, which happens only after the lock is
        // released.
        await("the orders answered", () -> server.calls("children-class-venues-order!search") > asked);
        // The answer reaches the main thread shortly after the stand-in sends it.
        Thread.sleep(500);
        // Runs the queued main-thread work, including the late reply. The test passes as long as
        // no exception is thrown here.
        idleFor(0);
    }

    /** The store hub, once its 少儿 entry is tapped. */
    private static VenueManagementCenterActivity juvenileTapped() {
        // The hub is launched by its own Intent, since the test starts it directly.
        VenueManagementCenterActivity hub = launch(VenueManagementCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenueManagementCenterActivity.class));
        // The venue name appearing shows the hub has loaded v1 from the player's venue center, so
        // the tap below carries that venue.
        await("the hub's venue", () -> texts(hub.getWindow().getDecorView()).contains("Riverside Courts"));
        hub.findViewById(R.id.llJuvenile).performClick();
        return hub;
    }

    /** The order page's list once it holds the venue's two orders, laid out. */
    static RecyclerView orders(GreenSeedlingActivity screen) {
        // A one-element array lets the lambda store the fragment it finds, since a lambda may only
        // capture effectively final locals.
        GreenSeedlingFragment[] page = new GreenSeedlingFragment[1];
        await("the order page", () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Keeps the last order fragment whose view exists. A fragment without a view yet
                // is skipped, so the wait retries until one is created.
                page[0] = f instanceof GreenSeedlingFragment && f.getView() != null ? (GreenSeedlingFragment) f : page[0];
            }
            return page[0] != null;
        });
        RecyclerView list = page[0].getView().findViewById(R.id.rv_list);
        // Two rows are Xiao Ming's and Xiao Hong's orders; the wait also covers an adapter that is
        // not yet set.
        await("the venue's orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The exact 1080 by 4000 specs lay out every row, so callers can read texts and click
        // children at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}

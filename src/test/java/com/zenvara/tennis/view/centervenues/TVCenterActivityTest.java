/*
 * Two tests share one server seeded once: a manager tied to venue v1, courts at two venues,
 * coaches, a sign-in, two hour slots today at v1, and four paid bookings by another user. The
 * first test goes from the "me" tab into the venue centre. It checks the venue's details and order
 * count, the list of today's coaches with their sign-in state, and the orders waiting for
 * confirmation. Confirming one must send a confirm request and a fresh search, and leave one row.
 * The second test launches the booking board for v1, ticks one hour and checks that the order
 * sheet lists it.
 */
package com.zenvara.tennis.view.centervenues;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.TVBBNewActivity;
import com.zenvara.tennis.coach.activity.TVBBSubmitOrderNewActivity;
import com.zenvara.tennis.coach.activity.free.ReleaseFreeTennisActivityTest;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A venue manager's "me" tab shows the venue centre row; the centre shows the venue and its
 * counts, its "to confirm" orders list the orders waiting for the venue, and one confirmed
 * leaves that list; the other board's sheet lists the hour ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class TVCenterActivityTest {
    /**
     * TODAY is computed once when the class loads. Both the seeded slot dates and the sheet's
     * expected text use it, so the two agree.
     */
    private static final String TODAY = java.time.LocalDate.now().toString();
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The manager's nickname is set on the profile before seeding.
        MineTab.profile(server, "{\"nickname\":\"Manager Wu\"}");
        String me = server.records("user").get(0).get("id").getAsString();
        // The venues-center row with the logged-in user's id links this manager to v1, the venue
        // the centre shows. Coaches k1 (venuesId v1) and k2 (venuesTopId v1) belong to v1, and k3
        // to v2. The sign-in row marks k1's user as signed in at v1.
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"},{\"id\":\"v2\",\"name\":\"Hill Courts\"}],"
                + "\"court\":[{\"id\":\"ct1\",\"venuesId\":\"v1\",\"name\":\"Court 1\",\"type\":1,\"typeName\":\"Indoor\"},"
                + "{\"id\":\"ct3\",\"venuesId\":\"v1\",\"name\":\"Court 3\",\"type\":1,\"typeName\":\"Indoor\"},"
                + "{\"id\":\"ct9\",\"venuesId\":\"v2\",\"name\":\"Court 9\",\"type\":1,\"typeName\":\"Clay\"}],"
                + "\"venues-center\":[{\"userId\":\"" + me + "\",\"id\":\"vc1\",\"venuesId\":\"v1\",\"mobile\":\"057100000001\"}],"
                // The venue's coaches, one signed in there today (sign-in!save); one at the other venue.
                + "\"venues-coach\":[{\"id\":\"k1\",\"venuesId\":\"v1\",\"userId\":\"u21\",\"realname\":\"Coach Li\"},"
                + "{\"id\":\"k2\",\"venuesTopId\":\"v1\",\"nickname\":\"Coach Wang\"},{\"id\":\"k3\",\"venuesId\":\"v2\",\"realname\":\"Coach Zhao\"}],"
                + "\"sign-in\":[{\"userId\":\"u21\",\"venuesId\":\"v1\"}],"
                + "\"sku\":[{\"id\":\"h1\",\"courtId\":\"ct1\",\"venuesId\":\"v1\",\"skuDate\":\"" + TODAY
                + "\",\"startTime\":\"22:00:00\",\"endTime\":\"23:00:00\",\"price\":\"80\"},{\"id\":\"h3\",\"courtId\":\"ct3\",\"venuesId\":\"v1\",\"skuDate\":\""
                + TODAY + "\",\"startTime\":\"22:00:00\",\"endTime\":\"23:00:00\",\"price\":\"80\"}]}");
        // A player's paid bookings: two of chosen courts, one of the legacy form's court type and count; one at another venue.
        JsonObject legacy = ReleaseFreeTennisActivityTest.booking("so3", "v1", null, null, null);
        // This legacy booking names a court type and count in bookDate, bookTime, type and num
        // fields instead of a court id.
        legacy.addProperty("skus", "[{\"bookDate\":\"" + ReleaseFreeTennisActivityTest.DAY + "\",\"bookTime\":\"12:00-13:00\",\"type\":\"1\",\"num\":\"1\"}]");
        // Each order gets type 1 and user u7, a different user from the manager. Three are at v1
        // and one is at v2.
        for (JsonObject order : new JsonObject[]{ReleaseFreeTennisActivityTest.booking("so1", "v1", "ct1", "19:00:00", "20:00:00"),
                ReleaseFreeTennisActivityTest.booking("so2", "v1", "ct3", "08:00:00", "09:00:00"), legacy,
                ReleaseFreeTennisActivityTest.booking("so4", "v2", "ct9", "10:00:00", "11:00:00")}) {
            order.addProperty("type", 1);
            order.addProperty("userId", "u7");
            // save returns the stored record, including the sn the server assigned. That sn is
            // what markPaid takes to mark the order paid.
            server.markPaid(server.save("sku-order", order).get("sn").getAsString());
        }
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheCentreAndConfirmsAnOrder() throws InterruptedException {
        JobSupport.logIn();
        com.zenvara.tennis.view.host.MinePageFragment mine = MineTab.open(server);
        await("venue centre row", () -> mine.getView().findViewById(R.id.rlChangguan).getVisibility() == View.VISIBLE);
        TVCenterActivity centre = MineTab.tap(mine, R.id.rlChangguan, TVCenterActivity.class);
        TextView name = centre.findViewById(R.id.venues_name);
        await("venue centre", () -> "Riverside Courts".equals(name.getText().toString()));
        assertEquals("057100000001", ((TextView) centre.findViewById(R.id.phone)).getText().toString());
        // The count of 2 matches the two rows the to-confirm list is expected to show below.
        assertEquals("2", ((TextView) centre.findViewById(R.id.ic2_count)).getText().toString());

        // 今日场地: the venue's coaches and who signed in today.
        centre.findViewById(R.id.ic4).performClick();
        JobSupport.idleFor(10);
        ListView coaches = follow(centre, TVTodayActivity.class).findViewById(R.id.coach_list);
        // Two rows are expected, k1 and k2, the coaches tied to v1. k3 belongs to v2 and is left
        // out.
        await("today's coaches", () -> coaches.getAdapter().getCount() == 2);
        // Coach Li is shown by realname and as signed in, from the seeded sign-in row for u21 at
        // v1.
        assertEquals(java.util.Arrays.asList("Coach Li", "已签到"), texts(coaches.getAdapter().getView(0, null, coaches)));
        // Coach Wang has only a nickname and no sign-in row, so the name comes from the nickname
        // and the row shows as not signed in.
        assertEquals(java.util.Arrays.asList("Coach Wang", "未签到"), texts(coaches.getAdapter().getView(1, null, coaches)));

        centre.findViewById(R.id.ic2).performClick();
        JobSupport.idleFor(10);
        TVOrdersActivity orders = follow(centre, TVOrdersActivity.class);
        // A one-element array lets the lambda pass the found list out, since a local variable
        // captured by a lambda must be effectively final.
        ListView[] found = new ListView[1];
        await("orders to confirm", () -> {
            // Every TVOrderFragment whose view exists is checked. The one whose list holds two
            // rows is taken as the to-confirm list.
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof TVOrderFragment && f.getView() != null) {
                    ListView l = f.getView().findViewById(R.id.list);
                    if (l.getAdapter().getCount() == 2) {
                        found[0] = l;
                        return true;
                    }
                }
            }
            return false;
        });
        ListView list = found[0];
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        // Each row joins the court type and court name, for example "Indoor" and "Court 1". Only
        // so1 and so2 are expected here: so3 names no court and so4 is at v2.
        assertTrue(shown.toString(), shown.contains("Indoor Court 1") && shown.contains("Indoor Court 3")
                && shown.contains("通知场馆确认"));

        // Recording the search count before confirming lets the reload that follows the confirm be
        // detected.
        int searches = server.calls("sku-order!searchVenuesCenter");
        View second = list.getAdapter().getView(1, null, list);
        JobSupport.idleFor(10); // a row's Rx click listener is set through the main looper
        second.findViewById(R.id.positive).performClick();
        JobSupport.idleFor(10);
        // awaitCalls waits up to 5000 ms for at least one confirm request to reach the server.
        assertTrue(server.awaitCalls("sku-order!confirm", 1, 5000));
        await("list asked again", () -> server.calls("sku-order!searchVenuesCenter") > searches);
        // Confirmed, the order no longer waits for the venue.
        await("one left to confirm", () -> list.getAdapter().getCount() == 1);
        // Records are kept in save order, so index 1 is so2, the order confirmed from the second
        // row. The confirm sets its venuesState to 3.
        assertEquals("3", server.records("sku-order").get(1).get("venuesState").getAsString());
    }

    /** The booking board of the ticked cells' ids (TVBBNewActivity, which no screen opens: started with the venue's id): its sheet lists the hour ticked. */
    @Test
    public void theSheetListsTheHourTicked() {
        JobSupport.logIn();
        // The board is started with v1's id in the "id" extra.
        TVBBNewActivity board = JobSupport.launch(TVBBNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), TVBBNewActivity.class).putExtra("id", "v1"));
        RecyclerView courts = board.findViewById(R.id.listSku);
        // layOut is called on every poll so that child views exist. Two children are expected,
        // Court 1 and Court 3, the v1 courts with slots today. Court 9 at v2 is left out.
        await("the board", () -> { MainTabs.layOut(courts); return courts.getChildCount() == 2; });
        // The first court's nested list holds its hours. It needs its own layout pass before its
        // first cell can be reached.
        RecyclerView hours = courts.getChildAt(0).findViewById(R.id.lvSn);
        MainTabs.layOut(hours);
        // Tapping the first hour's price cell ticks that hour, h1 on Court 1.
        hours.getChildAt(0).findViewById(R.id.tvPrice).performClick();
        board.findViewById(R.id.done).performClick();
        RecyclerView sheet = follow(board, TVBBSubmitOrderNewActivity.class).findViewById(R.id.rv_venues);
        // The sheet shows the venue name, then the court name followed by its type, then today's
        // date with h1's hours as hour:minute. The seeded hour:minute:seconds times lose their
        // seconds.
        await("the hour ticked", () -> { MainTabs.layOut(sheet); return texts(sheet).equals(java.util.Arrays.asList("Riverside Courts",
                "Court 1 Indoor", TODAY + " 22:00至23:00")); });
    }
}

/*
 * Runs the booked-hour detail screen under Robolectric against a server seeded once for both
 * tests. The seed has one venue owned by the first user record, one court, and one hour today at
 * 80. It also has a second account whose paid booking holds that hour. The first test opens the
 * detail as that booker, where confirm and cancel are both refused. It then opens the detail as
 * the owner through the centre's court board and confirms it, and reaches the same order from the
 * occupancy board. The second test opens the board for a venue id with no courts and expects an
 * empty list.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The venue's court board (经营中心's 订场管理; not reached: started by Intent) opens a booked hour's detail, the
 * player's booking holding it, which the venue's manager confirms; the booker opens it too, but its 确认 and its cancel are refused.
 * The centre's occupancy board (订场看板) opens it from its booked cell too. On a small phone its 确定 stays on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone
public class VenueManagerCenterOrderDetailActivityTest {
    /**
     * Shared by both tests and closed once after them, so records saved or changed in one test are
     * still there in the other.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // The user record present before any seeding; the venue-centre link makes it the owner of
        // venue v1.
        String me = server.records("user").get(0).get("id").getAsString();
        // ISO date of today; neither test picks a day on a board, so the seeded hour must fall on
        // the day the boards open on.
        String today = java.time.LocalDate.now().toString();
        server.seed("{\"accounts\":[{\"username\":\"13900000031\",\"password\":\"secret77\",\"nickname\":\"Player Zhou\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"}],\"venues-center\":[{\"userId\":\"" + me + "\",\"venuesId\":\"v1\"}],"
                + "\"court\":[{\"id\":\"ct1\",\"venuesId\":\"v1\",\"name\":\"Court 1\",\"type\":1,\"typeName\":\"Indoor\"}],"
                + "\"sku\":[{\"id\":\"h1\",\"courtId\":\"ct1\",\"venuesId\":\"v1\",\"skuDate\":\"" + today + "\",\"startTime\":\"20:00:00\",\"endTime\":\"21:00:00\",\"price\":80}]}");
        // The player's booking of that hour, as the booking screen saves it (sku-order!saveOrder), then paid.
        JsonObject booking = com.google.gson.JsonParser.parseString("{\"venues\":{\"id\":\"v1\"},\"price\":\"80\",\"amount\":\"80\",\"channel\":\"A_NATIVE\","
                + "\"skus\":\"[{\\\"skuDate\\\":\\\"" + today + "\\\",\\\"startTime\\\":\\\"20:00:00\\\",\\\"endTime\\\":\\\"21:00:00\\\",\\\"price\\\":80,"
                + "\\\"courtId\\\":\\\"ct1\\\",\\\"skuInfoId\\\":\\\"h1\\\"}]\"}").getAsJsonObject();
        // Index 1 is the account seeded just above, appended after the existing user, so the
        // booker is the account the test logs in with first.
        booking.add("userId", server.records("user").get(1).get("id"));
        // save returns the stored record with its generated order number, which markPaid takes.
        server.markPaid(server.save("sku-order", booking).get("sn").getAsString());
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void confirmsABookedHourFromTheBoard() {
        // The booker opens its hour's detail; confirming is the venue's, not the booker's.
        logIn("13900000031", "secret77");
        // Opened straight by Intent; the extra named VENUE_ID carries the hour's id h1, not the
        // venue's.
        VenueManagerCenterOrderDetailActivity mine = launch(VenueManagerCenterOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VenueManagerCenterOrderDetailActivity.class).putExtra(VenueManagerCenterOrderDetailActivity.VENUE_ID, "h1"));
        // The detail fills in after its request returns, so the state text is polled rather than
        // read once.
        await("the booking's detail", () -> "待确认".contentEquals(((TextView) mine.findViewById(R.id.tvState)).getText()));
        mine.findViewById(R.id.btnGotIt).performClick();
        await("refused", () -> "无权操作".equals(JobSupport.toast()));
        // The cancel's refusal has the same text as the confirm's, so the toast count taken here
        // lets the next wait tell a new toast from the old one.
        int toasts = ShadowToast.shownToastCount();
        mine.findViewById(R.id.btnCancel).performClick();
        // The cancel first asks in a dialog; tapping its dialog_btn_cancel goes on with the
        // request, which the server then refuses.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_cancel).performClick();
        await("its cancel refused too", () -> ShadowToast.shownToastCount() > toasts && "无权操作".equals(JobSupport.toast()));
        // Neither refused action changed the order: its venuesState is still "2".
        assertEquals("2", server.records("sku-order").get(0).get("venuesState").getAsString());

        // Back on the default account, whose centre shows the seeded venue.
        logIn();
        VenueManagementCenterActivity hub = launch(VenueManagementCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenueManagementCenterActivity.class));
        await("the venue centre", () -> "Riverside Courts".contentEquals(((TextView) hub.findViewById(R.id.tvName)).getText()));
        hub.findViewById(R.id.llBookingOrder).performClick();
        VenueMangerBookingOrderActivity board = follow(hub, VenueMangerBookingOrderActivity.class);
        RecyclerView courts = board.findViewById(R.id.rlListSku);
        // One-slot array because the lambda cannot assign a local; it carries the inner hour list
        // out of the wait.
        RecyclerView[] hours = new RecyclerView[1];
        await("the booked hour", () -> {
            // Until the court row is bound, hours[0] points at courts itself, and the check below
            // rejects that case.
            hours[0] = courts.getChildCount() == 0 ? courts : courts.getChildAt(0).findViewById(R.id.lvSn);
            for (RecyclerView list : new RecyclerView[]{courts, hours[0]}) {
                // Lays out both lists at a fixed 1080 by 2000 pixels on every poll, outer first,
                // so each binds its rows and the court row's inner hour list exists before it is
                // searched.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 2000);
            }
            return hours[0] != courts && hours[0].getChildCount() == 1;
        });
        // The hour cell's tvPrice is the view that takes the tap and opens the order.
        hours[0].getChildAt(0).findViewById(R.id.tvPrice).performClick();
        VenueManagerCenterOrderDetailActivity detail = follow(board, VenueManagerCenterOrderDetailActivity.class);
        TextView state = detail.findViewById(R.id.tvState);
        await("the booking's detail", () -> "待确认".contentEquals(state.getText()));
        assertEquals("Riverside Courts", ((TextView) detail.findViewById(R.id.tv_venuesName)).getText().toString());
        assertEquals(server.records("sku-order").get(0).get("sn").getAsString(), ((TextView) detail.findViewById(R.id.tvOrderNumber)).getText().toString());
        // fingerTap is used here instead of performClick.
        JobSupport.fingerTap(detail.findViewById(R.id.btnGotIt));
        await("confirmed", detail::isFinishing);
        // Confirming as the owner moves venuesState from "2" to "3", and the detail closes itself.
        assertEquals("3", server.records("sku-order").get(0).get("venuesState").getAsString());

        // The centre's 订场看板 (the occupancy board, 占用看板) opens the same booking from its booked hour.
        hub.findViewById(R.id.cl_view).performClick();
        VenueViewActivity kanban = follow(hub, VenueViewActivity.class);
        RecyclerView cells = kanban.findViewById(R.id.rv_Content);
        // The occupancy board has a single court and hour, so exactly one cell is expected once
        // laid out.
        await("the booked cell", () -> {
            cells.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            cells.layout(0, 0, 1080, 2000);
            return cells.getChildCount() == 1;
        });
        cells.getChildAt(0).performClick();
        // The cell first fetches its order, so the next screen starts only after that answer;
        // follow would find nothing before it.
        await("the booking's order (sku!getSkuOrder)", () -> shadowOf(kanban).peekNextStartedActivity() != null);
        TextView number = follow(kanban, VenueManagerCenterOrderDetailActivity.class).findViewById(R.id.tvOrderNumber);
        // The order number fills in after the detail loads, and must match the only sku-order
        // record.
        await("the booking's detail", () -> server.records("sku-order").get(0).get("sn").getAsString().contentEquals(number.getText()));
    }

    @Test
    public void theBoardOfAVenueWithoutCourtsOpensEmpty() {
        logIn();
        // Counted before launch so the wait below is met only by this board's own day request, not
        // by any made earlier on the shared server.
        int asked = server.calls("sku!getSkuByDate");
        VenueMangerBookingOrderActivity board = launch(VenueMangerBookingOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenueMangerBookingOrderActivity.class).putExtra("id", "v2"));
        await("the day's courts", () -> server.calls("sku!getSkuByDate") > asked);
        // The list is empty both before and after the answer arrives, so the half-second wait
        // after the request is what gives the empty assertion meaning.
        long settled = System.currentTimeMillis() + 500;
        await("shown", () -> System.currentTimeMillis() >= settled);
        assertEquals(0, ((RecyclerView) board.findViewById(R.id.rlListSku)).getAdapter().getItemCount());
    }
}

package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.free.ReleaseFreeTennisActivityTest;
import com.zenvara.tennis.coachtob.NewCenterActivity;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.centervenues.TVBBSubmitSuccessActivity;
import com.zenvara.tennis.view.centervenues.TVCenterActivity;
import com.zenvara.tennis.view.host.MinePageFragment;
import com.zenvara.tennis.view.host.MineTab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A venue manager books an hour for the venue's own use (a lesson, at the fee it takes) on the centre's board
 * (the sheet lists the hour ticked);
 * from the success screen's 返回经营中心, the store hub's 用场记录 lists that booking (内订) and the venue's
 * court orders (订场); the booking's record names its kind and costs what it took; the venue cancels its own booking
 * (场馆已取消); it books a player's order waiting for courts (立即预订) on the hour it picks, which the board then shows
 * taken, and cancels another (恶劣天气取消), which no longer waits; its 在线订场 row lists the court orders.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueOrderViewActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"}],"
                + "\"court\":[{\"id\":\"ct1\",\"venuesId\":\"v1\",\"name\":\"Court 1\",\"type\":1,\"typeName\":\"Indoor\"}],"
                + "\"venues-center\":[{\"userId\":\"" + me + "\",\"id\":\"vc1\",\"venuesId\":\"v1\"}],"
                + "\"venues-coach\":[{\"id\":\"k1\",\"venuesId\":\"v1\",\"realname\":\"Coach Li\"}],"
                + "\"sku\":[{\"id\":\"h1\",\"courtId\":\"ct1\",\"venuesId\":\"v1\",\"skuDate\":\"" + ReleaseFreeTennisActivityTest.DAY
                + "\",\"startTime\":\"20:00:00\",\"endTime\":\"21:00:00\",\"price\":\"80\"}]}");
        // Two players' paid orders from the legacy form (a court type and count): each waits for the venue to book its courts.
        for (String player : new String[]{"7", "8"}) {
            JsonObject order = ReleaseFreeTennisActivityTest.booking("so" + player, "v1", null, null, null);
            order.addProperty("skus", "[{\"bookDate\":\"" + ReleaseFreeTennisActivityTest.DAY + "\",\"bookTime\":\"20:00-21:00\",\"type\":\"1\",\"num\":\"1\"}]");
            order.addProperty("type", 1);
            order.addProperty("userId", "u" + player);
            server.markPaid(server.save("sku-order", order).get("sn").getAsString());
        }
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsTheVenuesOwnBookingAndItsCourtOrders() {
        JobSupport.logIn();
        MinePageFragment mine = MineTab.open(server);
        await("venue centre row", () -> mine.getView().findViewById(R.id.rlChangguan).getVisibility() == View.VISIBLE);
        TVCenterActivity centre = MineTab.tap(mine, R.id.rlChangguan, TVCenterActivity.class);
        await("venue centre", () -> "Riverside Courts".equals(((TextView) centre.findViewById(R.id.venues_name)).getText().toString()));
        centre.findViewById(R.id.ic6).performClick();
        JobSupport.idleFor(10);

        // The board: tomorrow's 20:00 hour, booked for the venue's own use (培训: a coach, and the fee the venue takes).
        int asked = server.calls("sku!getSkuByDate");
        VenueTVBBScrollActivity board = follow(centre, VenueTVBBScrollActivity.class);
        hourTomorrow(board, asked).performClick();
        board.findViewById(R.id.done).performClick();
        VenueReservationCommitActivity form = follow(board, VenueReservationCommitActivity.class);
        // The sheet lists the hour ticked: its venue, its court and type, its day and time.
        RecyclerView hours = form.findViewById(R.id.rvSku);
        await("the hour ticked", () -> { MainTabs.layOut(hours); return texts(hours).equals(Arrays.asList("Riverside Courts",
                "Court 1 Indoor", ReleaseFreeTennisActivityTest.DAY + " 20:00至21:00")); });
        form.findViewById(R.id.tvChooseCoach).performClick();
        await("the coaches", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvList) != null);
        RecyclerView coaches = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        await("a coach", () -> { MainTabs.layOut(coaches); return coaches.getChildCount() == 1; });
        coaches.getChildAt(0).findViewById(R.id.rlBg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        ((TextView) form.findViewById(R.id.etAmount)).setText("150");
        ((TextView) form.findViewById(R.id.etName)).setText("Li Lei");
        ((TextView) form.findViewById(R.id.etPhone)).setText("13900000021");
        form.findViewById(R.id.btCommit).performClick();
        await("booked", () -> shadowOf(form).peekNextStartedActivity() != null);
        TVBBSubmitSuccessActivity booked = follow(form, TVBBSubmitSuccessActivity.class);
        booked.findViewById(R.id.preview).performClick();
        JobSupport.idleFor(10);

        // The hub's 用场记录: the venue's own booking, then on 订场 the player's order.
        NewCenterActivity hub = follow(booked, NewCenterActivity.class);
        await("the hub", () -> "Riverside Courts".equals(((TextView) hub.findViewById(R.id.tv_venuesName)).getText().toString()));
        MainTabs.row(hub.findViewById(R.id.rv_list1), "用场记录").performClick();
        VenueOrderViewActivity records = follow(hub, VenueOrderViewActivity.class);
        List<String> own = shown(records.findViewById(R.id.rvList_other), 1);
        assertTrue(own.toString(), own.contains("已预订") && own.contains("取消预订"));
        // Its record names its kind, and its total is what it took.
        records.findViewById(R.id.rvList_other).findViewById(R.id.llBg).performClick();
        VenueMangerInternalRecordViewActivity record = follow(records, VenueMangerInternalRecordViewActivity.class);
        TextView kind = record.findViewById(R.id.tvRecordType);
        await("its kind", () -> "培训".contentEquals(kind.getText()));
        assertEquals(((TextView) record.findViewById(R.id.tvAmout)).getText().toString().replace("实付款", "合计"),
                ((TextView) record.findViewById(R.id.tvAllPrice)).getText().toString());
        assertTrue(((TextView) record.findViewById(R.id.tvAllPrice)).getText().toString().endsWith("150"));
        // 取消预订: the venue cancels its own booking.
        MainTabs.row(records.findViewById(R.id.rvList_other), "取消预订").findViewById(R.id.tvRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();

        // 订场: the players' orders wait for their courts; 立即预订 opens the board for the first.
        RecyclerView orders = records.findViewById(R.id.rvList);
        tab(records, "订场");
        assertEquals(2, Collections.frequency(shown(orders, 2), "等待预订场地"));
        orders.getChildAt(0).findViewById(R.id.tvRight).performClick();
        asked = server.calls("sku!getSkuByDate");
        VenueTVBBScrollActivity manage = follow(records, VenueTVBBScrollActivity.class);
        View hour = hourTomorrow(manage, asked);
        // 确认场地 with no hour picked is refused; with the hour its own booking let go, the order is booked on it.
        manage.findViewById(R.id.navigate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        await("refused", () -> "请选择场地".equals(JobSupport.toast()));
        hour.performClick();
        manage.findViewById(R.id.navigate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        await("booked", () -> shadowOf(manage).peekNextStartedActivity() != null);
        follow(manage, TVBBConfirmSuccessActivity.class).findViewById(R.id.positive).performClick();

        // The other, cancelled by the venue while it waits (恶劣天气取消 on its detail), no longer waits.
        tab(records, "内订");
        RecyclerView own2 = records.findViewById(R.id.rvList_other);
        await("cancelled by the venue", () -> { MainTabs.layOut(own2); return texts(own2).contains("场馆已取消"); });
        tab(records, "订场");
        await("booked", () -> { MainTabs.layOut(orders); return texts(orders).contains("已预订"); });
        MainTabs.row(orders, "等待预订场地").findViewById(R.id.llBg).performClick();
        VenueMangerBookingOrderViewActivity detail = follow(records, VenueMangerBookingOrderViewActivity.class);
        TextView state = detail.findViewById(R.id.tvState);
        await("waiting", () -> "待预订".contentEquals(state.getText()));
        detail.findViewById(R.id.tvDo2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        await("cancelled by the venue", () -> "场馆已取消".contentEquals(state.getText()));
        assertEquals(View.GONE, detail.findViewById(R.id.tvDo1).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tvDo2).getVisibility());
        tab(records, "内订");
        tab(records, "订场");
        await("booked and cancelled", () -> { MainTabs.layOut(orders); return texts(orders).containsAll(Arrays.asList("已预订", "场馆已取消")); });

        // The board shows the booked hour taken.
        centre.findViewById(R.id.ic6).performClick();
        JobSupport.idleFor(10);
        asked = server.calls("sku!getSkuByDate");
        assertFalse(hourTomorrow(follow(centre, VenueTVBBScrollActivity.class), asked).isEnabled());

        // The hub's 在线订场 row lists the court orders.
        MainTabs.row(hub.findViewById(R.id.rv_list), "在线订场").findViewById(R.id.tv_order).performClick();
        assertTrue(shown(follow(hub, VenueOrderViewActivity.class).findViewById(R.id.rvList), 2).contains("已预订"));
    }

    /**
     * The board's first hour tomorrow (the second day of its week), asked once today's board (asked when it opened,
     * after {@code asked} day boards) is in: an answer for today that came in last would replace tomorrow's.
     */
    private static View hourTomorrow(VenueTVBBScrollActivity board, int asked) {
        RecyclerView days = board.findViewById(R.id.rlWeekList);
        await("the days", () -> { MainTabs.layOut(days); return days.getChildCount() == 7; });
        await("today's board", () -> server.calls("sku!getSkuByDate") > asked);
        long settled = System.currentTimeMillis() + 500;
        await("today's board shown", () -> System.currentTimeMillis() >= settled);
        days.getChildAt(1).findViewById(R.id.llDataBg).performClick();
        RecyclerView courts = board.findViewById(R.id.listSku);
        await("the board", () -> { MainTabs.layOut(courts); return courts.getChildCount() == 1; });
        RecyclerView hours = courts.getChildAt(0).findViewById(R.id.lvSn);
        MainTabs.layOut(hours);
        return hours.getChildAt(0).findViewById(R.id.tvPrice);
    }

    /** Taps a tab of the records' page. */
    private static void tab(VenueOrderViewActivity records, String name) {
        ArrayList<View> tab = new ArrayList<>();
        records.findViewById(R.id.magic_indicator).findViewsWithText(tab, name, View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
    }

    /** The texts of a list once it holds its rows. */
    private static List<String> shown(RecyclerView list, int rows) {
        await("the rows", () -> { MainTabs.layOut(list); return list.getChildCount() == rows; });
        return texts(list);
    }
}

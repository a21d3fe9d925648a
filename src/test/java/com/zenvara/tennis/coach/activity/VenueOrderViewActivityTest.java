package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.texts;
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
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * S49, S50: a venue manager books an hour for the venue's own use on the centre's board; from the
 * success screen's 返回经营中心, the store hub's 用场记录 lists that booking (内订) and the venue's
 * court orders (订场); the booking's record names its kind; the venue cancels its own booking (场馆已取消), and its
 * 在线订场 row lists the court orders.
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
                + "\"sku\":[{\"id\":\"h1\",\"courtId\":\"ct1\",\"venuesId\":\"v1\",\"skuDate\":\"" + ReleaseFreeTennisActivityTest.DAY
                + "\",\"startTime\":\"20:00:00\",\"endTime\":\"21:00:00\",\"price\":\"80\"}]}");
        // A player's paid booking at the venue, waiting for it to confirm.
        JsonObject order = ReleaseFreeTennisActivityTest.booking("so1", "v1", "ct1", "19:00:00", "20:00:00");
        order.addProperty("type", 1);
        order.addProperty("userId", "u7");
        server.markPaid(server.save("sku-order", order).get("sn").getAsString());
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

        // The board: tomorrow's 20:00 hour, booked for the venue's own use (天气).
        VenueTVBBScrollActivity board = follow(centre, VenueTVBBScrollActivity.class);
        RecyclerView days = board.findViewById(R.id.rlWeekList);
        await("the days", () -> { MainTabs.layOut(days); return days.getChildCount() == 7; });
        days.getChildAt(1).findViewById(R.id.llDataBg).performClick();
        RecyclerView courts = board.findViewById(R.id.listSku);
        await("the board", () -> { MainTabs.layOut(courts); return courts.getChildCount() == 1; });
        RecyclerView hours = courts.getChildAt(0).findViewById(R.id.lvSn);
        MainTabs.layOut(hours);
        hours.getChildAt(0).findViewById(R.id.tvPrice).performClick();
        board.findViewById(R.id.done).performClick();
        VenueReservationCommitActivity form = follow(board, VenueReservationCommitActivity.class);
        MainTabs.row(form.findViewById(R.id.rvType), "天气").findViewById(R.id.tvType).performClick();
        ((TextView) form.findViewById(R.id.etName)).setText("Coach Li");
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
        List<String> own = shown(records.findViewById(R.id.rvList_other));
        assertTrue(own.toString(), own.contains("已预订") && own.contains("取消预订"));
        // Its record names its kind.
        records.findViewById(R.id.rvList_other).findViewById(R.id.llBg).performClick();
        TextView kind = follow(records, VenueMangerInternalRecordViewActivity.class).findViewById(R.id.tvRecordType);
        await("its kind", () -> "恶劣天气占用".contentEquals(kind.getText()));
        // 取消预订: the venue cancels its own booking.
        MainTabs.row(records.findViewById(R.id.rvList_other), "取消预订").findViewById(R.id.tvRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        ArrayList<View> tab = new ArrayList<>();
        records.findViewById(R.id.magic_indicator).findViewsWithText(tab, "订场", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        List<String> orders = shown(records.findViewById(R.id.rvList));
        assertTrue(orders.toString(), orders.contains("待关注"));
        ArrayList<View> ownTab = new ArrayList<>();
        records.findViewById(R.id.magic_indicator).findViewsWithText(ownTab, "内订", View.FIND_VIEWS_WITH_TEXT);
        ownTab.get(0).performClick();
        RecyclerView own2 = records.findViewById(R.id.rvList_other);
        await("cancelled by the venue", () -> { MainTabs.layOut(own2); return texts(own2).contains("场馆已取消"); });

        // The hub's 在线订场 row lists the court orders.
        MainTabs.row(hub.findViewById(R.id.rv_list), "在线订场").findViewById(R.id.tv_order).performClick();
        assertTrue(shown(follow(hub, VenueOrderViewActivity.class).findViewById(R.id.rvList)).contains("待关注"));
    }

    /** The texts of a list once it holds one row. */
    private static List<String> shown(RecyclerView list) {
        await("a row", () -> { MainTabs.layOut(list); return list.getChildCount() == 1; });
        return texts(list);
    }
}

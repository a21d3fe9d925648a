package com.zenvara.tennis.view.venues;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.dialog.BookingBootPageDialog;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.appointment.ReleaseAppointActivity;
import com.zenvara.tennis.util.tool.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The old venue page (nothing starts it, so the test does, with the venue it reads) shows
 * the venue, its facilities and coaches from the server, and booking opens the court booking for
 * that venue, which a first booking opens on its guide.
 */
@RunWith(RobolectricTestRunner.class)
public class VenuesInfoActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\",\"address\":\"1 River Road\",\"phone\":\"057100000001\","
                + "\"court\":\"6片室外场\",\"imgs\":\"\",\"tools\":\"carpark,wifi\"},"
                + "{\"id\":\"v2\",\"name\":\"Hill Tennis Club\",\"address\":\"9 Hill Street\",\"phone\":\"057100000002\","
                + "\"court\":\"2片室内场\",\"imgs\":\"\",\"tools\":\"shop\"}],"
                + "\"venues-coach\":[{\"id\":\"c1\",\"venuesId\":\"v1\",\"nickname\":\"Coach Zhao\",\"img\":\"\"},"
                + "{\"id\":\"c2\",\"venuesId\":\"v1\",\"nickname\":\"Coach Qian\",\"img\":\"\"}],"
                + "\"coupon\":[{\"id\":\"cp1\",\"venuesId\":\"v1\",\"name\":\"订场券\",\"title\":\"满100可用\",\"price\":20,\"rule\":\"满100可用;仅限周末\","
                + "\"startTime\":\"2026-12-01 00:00:00\",\"endTime\":\"2026-12-31 23:59:59\"},"
                + "{\"id\":\"cp2\",\"venuesId\":\"v1\",\"name\":\"课程券\",\"title\":\"无门槛\",\"price\":10,\"rule\":\"无门槛\","
                + "\"startTime\":\"2026-12-01 00:00:00\",\"endTime\":\"2026-12-31 23:59:59\"}],"
                + "\"appointment\":[{\"id\":\"a1\",\"venuesId\":\"v1\",\"nickname\":\"Wang Hao\",\"remark\":\"Doubles tonight\",\"address\":\"Riverside Courts\","
                + "\"court\":\"2号场\",\"startTime\":\"2026-12-20 19:00\",\"price\":30,\"needNum\":2,\"maxNum\":4},"
                + "{\"id\":\"a2\",\"venuesId\":\"v2\",\"nickname\":\"Other venue\",\"price\":10,\"needNum\":1,\"maxNum\":2}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheVenueAndOpensBooking() {
        JobSupport.logIn();
        VenuesResultList.VenuesVosBean venue = new VenuesResultList.VenuesVosBean();
        venue.setId("v1");
        venue.setName("Riverside Courts");
        venue.setSystemType(1);
        VenuesInfoActivity page = launch(VenuesInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenuesInfoActivity.class).putExtra("info", venue));
        TextView name = page.findViewById(R.id.tvName);
        await("the venue", () -> "Riverside Courts".equals(name.getText().toString()));
        assertEquals("1 River Road", ((TextView) page.findViewById(R.id.tvAddress)).getText().toString());
        assertEquals("6片室外场", ((TextView) page.findViewById(R.id.tvCourt)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.llWifi).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llShop).getVisibility());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rvCoach)).getAdapter().getItemCount());

        page.findViewById(R.id.btnDingChang).performClick();
        Intent booking = shadowOf(page).getNextStartedActivity();
        assertEquals(BookVenuesActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("v1", booking.getStringExtra("VenuesId"));

        // The first self-booking (BookType "1", the default) opens on its guide; "知道了" closes it for good.
        BookVenuesActivity book = launch(BookVenuesActivity.class, booking);
        Dialog guide = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            guide = d instanceof BookingBootPageDialog ? d : guide;
        }
        assertTrue(String.valueOf(ShadowDialog.getShownDialogs()), guide != null && guide.isShowing());
        guide.findViewById(R.id.ivNormalBookingKonw).performClick();
        assertFalse(guide.isShowing());
        assertFalse(SharedPrefUtil.getFrstBooking(book));
    }

    /**
     * The venue's coupons (the page's coupon entry is hidden, so the test starts the coupon screen
     * by the Intent that entry builds): the list shows them (coupon!search names no caller, so none
     * shows as claimed), and claiming one reaches
     * the server, asks the list again and puts it among the player's coupons.
     */
    @Test
    public void claimsAVenueCoupon() throws InterruptedException {
        JobSupport.logIn();
        GetCouponActivity coupons = launch(GetCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GetCouponActivity.class).putExtra("id", "v1"));
        ListView list = coupons.findViewById(R.id.list_view);
        await("the venue's coupons", () -> list.getAdapter().getCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.addAll(JobSupport.texts(list.getAdapter().getView(i, null, list)));
        }
        assertTrue(shown.toString(), shown.contains("订场券") && shown.contains("立即领取") && shown.contains("课程券"));

        int asked = server.calls("coupon!search");
        list.getAdapter().getView(0, null, list).findViewById(R.id.tvGetCoupon).performClick();
        assertTrue(server.awaitCalls("coupon!receive", 1, 5000));
        await("list asked again", () -> server.calls("coupon!search") > asked);
        // Claimed again, the server refuses: the player holds it already.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tvGetCoupon).performClick();
        await("refused", () -> ShadowDialog.getLatestDialog() != null
                && JobSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您已领取过该优惠券"));

        // The claimed coupon is among the player's own, unused.
        com.zenvara.tennis.coach.activity.MyCardActivity mine = launch(com.zenvara.tennis.coach.activity.MyCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.zenvara.tennis.coach.activity.MyCardActivity.class));
        ListView held = mine.findViewById(R.id.lv_list);
        await("my coupons", () -> held.getAdapter() != null && held.getAdapter().getCount() == 1);
        assertTrue(JobSupport.texts(held.getAdapter().getView(0, null, held)).contains("满100可用"));
    }

    /**
     * The venue's games to join (nothing starts this screen, so the test does, with the venue it
     * reads): the list holds the venue's games only, and the week strip opens under its arrow.
     */
    @Test
    public void listsTheVenuesGames() {
        JobSupport.logIn();
        VenuesResultList.VenuesVosBean venue = new VenuesResultList.VenuesVosBean();
        venue.setId("v1");
        venue.setName("Riverside Courts");
        VenuesAppointActivity games = launch(VenuesAppointActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenuesAppointActivity.class).putExtra("info", venue));
        ListView list = games.findViewById(R.id.lvList);
        await("the venue's games", () -> list.getAdapter().getCount() == 1);
        List<String> shown = JobSupport.texts(list.getAdapter().getView(0, null, list));
        assertTrue(shown.toString(), shown.contains("Wang Hao") && shown.contains("Doubles tonight") && shown.contains("还需 2 人"));

        games.findViewById(R.id.rlWeek).performClick();
        assertEquals(View.VISIBLE, games.findViewById(R.id.llWeekDate).getVisibility());

        // Publishing a game there opens the court booking with the saved game's number.
        games.findViewById(R.id.tvSubTitle).performClick();
        ReleaseAppointActivity release = JobSupport.follow(games, ReleaseAppointActivity.class);
        ((EditText) release.findViewById(R.id.etPrice)).setText("30");
        release.findViewById(R.id.btnDingChang).performClick();
        await("the game saved", release::isFinishing);
        List<JsonObject> saved = server.records("appointment");
        String sn = saved.get(saved.size() - 1).get("sn").getAsString();
        assertEquals(sn, shadowOf(release).getNextStartedActivity().getStringExtra("OutSn"));
    }
}

/*
 * Seeds a city, a venue, fifteen kids classes, fifteen time slots of the first class and a default
 * user address. The first test opens the venue's product from the home list and checks the class
 * and the price. It then checks that the sheet refuses to go on without a slot, picks the second
 * slot and pays for its order through Alipay. The second test seeds a class with no slots, opens
 * it by intent extras, and checks the same refusal with an empty slot list.
 */
package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syvolio.man.newui.paysuccess.VenuesOrderSuccessActivity;
import com.syvolio.man.ui.fragment.TennisHomeFragmentTest;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.recruit.RecruitToasts;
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
 * A venue's kids product from the home list: its classes, a time slot (required; 15 of each on a small phone, 确定
 * still under them), then paid through Alipay.
 */
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone
@RunWith(RobolectricTestRunner.class)
public class IncubationActivityTest {
    private static StandInServer server;

    /**
     * Builds one time slot's JSON; time fills both desc and time. Arguments are put in without
     * escaping, so they must not contain quotes.
     */
    static String slot(String id, String kidsClass, String time, String price) {
        return "{\"id\":\"" + id + "\",\"childrenClass\":{\"id\":\"" + kidsClass + "\"},\"address\":\"Court 2\",\"max\":\"8\",\"content\":\"\",\"desc\":\"" + time
                + "\",\"price\":\"" + price + "\",\"time\":\"" + time + "\"}";
    }

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"city\":[{\"id\":\"21\",\"name\":\"上海市\",\"shortName\":\"上海\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Tennis\",\"address\":\"1 River Road\",\"cityId\":\"21\",\"openPony\":\"1\","
                + "\"tags\":[]}],"
                + "\"children-class\":[{\"id\":\"k1\",\"venuesId\":\"v1\",\"type\":1,\"name\":\"Little stars\",\"img\":\"\",\"shareImg\":\"\",\"content\":\"\"},"
                + "{\"id\":\"k2\",\"venuesId\":\"v1\",\"type\":1,\"name\":\"Rising stars\",\"img\":\"\",\"shareImg\":\"\",\"content\":\"\"}" + classes() + "],"
                + "\"children-class-venues\":[" + slot("s1", "k1", "Sat 9:00", "800") + "," + slot("s2", "k1", "Sun 9:00", "850") + more() + "],"
                + "\"user-address\":[{\"id\":\"ad1\",\"contactName\":\"Li Lei\",\"contactPhone\":\"13900000001\","
                + "\"cityId\":\"21\",\"address\":\"1 River Road\",\"defaultState\":1}]}");
    }

    /** Thirteen more kids classes of the venue, fifteen in all. */
    static String classes() {
        StringBuilder more = new StringBuilder();
        // i runs from 3 to 15, giving ids k3 to k15, names "Class 3" to "Class 15".
        for (int i = 3; i <= 15; i++) {
            more.append(",{\"id\":\"k").append(i).append("\",\"venuesId\":\"v1\",\"type\":1,\"name\":\"Class ").append(i)
                    .append("\",\"img\":\"\",\"shareImg\":\"\",\"content\":\"\"}");
        }
        return more.toString();
    }

    /** Thirteen more time slots of the first class, fifteen in all. */
    static String more() {
        StringBuilder more = new StringBuilder();
        // Slot times are i + 7 o'clock, so s3 is "Sat 10:00" and s15 is "Sat 22:00", all priced
        // 800 and all for k1.
        for (int i = 3; i <= 15; i++) more.append(",").append(slot("s" + i, "k1", "Sat " + (i + 7) + ":00", "800"));
        return more.toString();
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheClassAndNeedsATimeSlotBeforePayment() {
        logIn();
        // openVenueProduct(0) taps the first product on the home list, which must lead to
        // IncubationActivity.
        IncubationActivity detail = follow(TennisHomeFragmentTest.openVenueProduct(0), IncubationActivity.class);
        TextView course = detail.findViewById(R.id.tv_Course);
        await("class", () -> course.getText().length() > 0);
        assertEquals("Little stars", course.getText().toString());
        TextView join = detail.findViewById(R.id.tv_commit);
        // ¥800 is the price of s1, the first seeded slot of the first class.
        assertEquals("¥800 立即报名", join.getText().toString());

        join.performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView classes = choose.findViewById(R.id.rv_dialog_lesson);
        // Fifteen is k1 and k2 plus the thirteen from classes().
        assertEquals(15, classes.getAdapter().getItemCount());
        assertFalse(detail.findViewById(R.id.ll_yueci).isShown() || choose.findViewById(R.id.ll_yueci).isShown()); // no month/session card
        choose.findViewById(R.id.bt_commit).performClick();
        // This screen's toast is read through RecruitToasts.latest rather than JobSupport.toast.
        assertEquals("请选择时段", RecruitToasts.latest());

        RecyclerView slots = choose.findViewById(R.id.rv_day);
        // The slot list is laid out first, since getChildAt returns only views that have been laid
        // out.
        TennisHomeFragmentTest.layout(slots);
        assertEquals(15, slots.getAdapter().getItemCount());
        // Slots keep their seeded order, so child 1 is s2 ("Sun 9:00", 850), which the intent must
        // carry below.
        slots.getChildAt(1).performClick();
        // A touch instead of performClick: the button must still take a finger under fifteen rows
        // on the small screen.
        JobSupport.fingerTap(choose.findViewById(R.id.bt_commit));
        Intent toPay = shadowOf(detail).getNextStartedActivity();
        assertEquals("s2", toPay.getStringExtra("id"));
        assertEquals("850", toPay.getStringExtra("price"));

        // Paid through Alipay to my default address: enrolled only once the order is paid.
        ActivityController<PayMoneyActivity> paying = Robolectric.buildActivity(PayMoneyActivity.class, toPay).setup();
        PayMoneyActivity pay = paying.get();
        TextView address = pay.findViewById(R.id.tv_address);
        await("address", () -> "1 River Road".equals(address.getText().toString()));
        pay.findViewById(R.id.tv_to_pay).performClick();
        // The order exists on the server only after tv_to_pay is tapped; its sn ties the Alipay
        // payment to it.
        await("order", () -> !server.records("children-class-venues-order").isEmpty());
        JsonObject order = server.records("children-class-venues-order").get(0);
        JobSupport.payByAlipay(server, paying, order.get("sn").getAsString(), VenuesOrderSuccessActivity.class);
    }

    /** A venue whose only kids class has no time slot yet: 立即报名 opens its sheet with no slot to pick. */
    @Test
    public void opensTheSheetOfAClassWithoutTimeSlots() {
        // Venue v9 is not among the seeded venues; only its class k20 is added, and no slot refers
        // to it.
        server.seed("{\"children-class\":[{\"id\":\"k20\",\"venuesId\":\"v9\",\"type\":1,\"name\":\"New stars\",\"img\":\"\",\"shareImg\":\"\",\"content\":\"\"}]}");
        logIn();
        IncubationActivity detail = JobSupport.launch(IncubationActivity.class, new Intent(RuntimeEnvironment.getApplication(), IncubationActivity.class)
                .putExtra("venueId", "v9").putExtra("OpenPony", "1").putExtra("type", "1"));
        // The sheet dialog is built once the classes load, so a non-null dialog marks them as
        // loaded.
        await("classes", () -> detail.getDialog() != null);
        detail.findViewById(R.id.tv_commit).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        assertEquals(1, ((RecyclerView) choose.findViewById(R.id.rv_dialog_lesson)).getAdapter().getItemCount());
        // No slot names k20, so the slot list is empty and the toast is the only outcome.
        assertEquals(0, ((RecyclerView) choose.findViewById(R.id.rv_day)).getAdapter().getItemCount());
        choose.findViewById(R.id.bt_commit).performClick();
        assertEquals("请选择时段", RecruitToasts.latest());
    }
}

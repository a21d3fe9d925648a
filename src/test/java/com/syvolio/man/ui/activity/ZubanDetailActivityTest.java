package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syvolio.man.newui.activitys.MyInviteClassActivity;
import com.syvolio.man.ui.fragment.TennisHomeFragmentTest;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A venue's group class (租班) from the home list, its classes, and the chosen one paid through Alipay. */
@RunWith(RobolectricTestRunner.class)
public class ZubanDetailActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"city\":[{\"id\":\"21\",\"name\":\"上海市\",\"shortName\":\"上海\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Tennis\",\"address\":\"1 River Road\",\"cityId\":\"21\",\"openPony\":\"1\","
                + "\"tags\":[]}],"
                + "\"product-venues\":[{\"id\":\"pv1\",\"venuesTopId\":\"v1\",\"name\":\"Weekend group\",\"min\":8,\"persons\":4,\"price\":300,\"introduction\":\"\",\"description\":\"Saturday\",\"minutes\":90},"
                + "{\"id\":\"pv2\",\"venuesTopId\":\"v1\",\"name\":\"Evening group\",\"min\":10,\"persons\":6,\"price\":450,\"introduction\":\"\",\"description\":\"Weekdays\",\"minutes\":60}],"
                // A group of the class, opened by one player and joined by another (their saved orders, paid below).
                + "\"invite-class\":[{\"id\":\"ic1\",\"venuesId\":\"v1\",\"productVenuesId\":\"pv1\"}],"
                + "\"user\":[{\"id\":\"u1\",\"nickname\":\"Ann\",\"photo\":\"\"},{\"id\":\"u2\",\"nickname\":\"Bo\",\"photo\":\"\"}],"
                + "\"invite-order\":[" + order("io1", "u1", 1) + "," + order("io2", "u2", 0) + "]}");
        server.markPaid("io1");
        server.markPaid("io2");
    }

    /** A player's order in group ic1 as PayZubanMoneyActivity saves it. */
    static String order(String id, String user, int opened) {
        return "{\"id\":\"" + id + "\",\"userId\":\"" + user + "\",\"productVenues\":{\"id\":\"pv1\"},\"venues\":{\"id\":\"v1\"},"
                + "\"inviteClass\":{\"id\":\"ic1\"},\"isInitiated\":" + opened + ",\"amount\":\"300.0\",\"channel\":\"A_NATIVE\"}";
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheClassAndTakesTheChoiceToPayment() {
        logIn();
        ZubanDetailActivity detail = follow(TennisHomeFragmentTest.openVenueProduct(0), ZubanDetailActivity.class);
        TextView course = detail.findViewById(R.id.tv_Course);
        await("class", () -> course.getText().length() > 0);
        assertEquals("Weekend group | 8节课", course.getText().toString());
        assertEquals("Riverside Tennis", ((TextView) detail.findViewById(R.id.tv_venuesTitle)).getText().toString());
        // The class's open group comes up in its sheet: the first player's head large, the other in the row's list.
        Dialog groups = detail.getMZubanListDialog();
        await("open groups", groups::isShowing);
        RecyclerView rows = groups.findViewById(R.id.rv_list);
        MainTabs.layOut(rows);
        assertEquals(1, ((RecyclerView) rows.getChildAt(0).findViewById(R.id.recy)).getAdapter().getItemCount());
        // The group's join page shows its class.
        rows.getChildAt(0).performClick();
        TextView joinCourse = follow(detail, com.syvolio.man.newui.activitys.ZubanJoinDetailActivity.class).findViewById(R.id.tv_Course);
        await("the group's class", () -> "Weekend group | 8节课".equals(joinCourse.getText().toString()));
        groups.dismiss();
        // The video / picture switch over the class's media is one choice: picking the picture drops the video.
        RadioButton video = detail.findViewById(R.id.rb_Movie);
        video.performClick();
        detail.findViewById(R.id.rb_Img).performClick();
        assertFalse(video.isChecked());
        TextView join = detail.findViewById(R.id.tv_commit);
        assertEquals("¥300 立即报名", join.getText().toString());

        join.performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView classes = choose.findViewById(R.id.rv_dialog_lesson);
        assertEquals(2, classes.getAdapter().getItemCount());
        choose.findViewById(R.id.bt_commit).performClick();
        Intent toPay = shadowOf(detail).getNextStartedActivity();
        assertEquals("pv1", toPay.getStringExtra("id"));

        // Paid through Alipay: the class is joined only once the order is paid.
        ActivityController<PayZubanMoneyActivity> paying = Robolectric.buildActivity(PayZubanMoneyActivity.class, toPay).setup();
        PayZubanMoneyActivity pay = paying.get();
        pay.findViewById(R.id.tv_to_pay).performClick();
        await("order", () -> server.records("invite-order").size() > 2);
        JsonObject order = server.records("invite-order").get(2);
        JobSupport.payByAlipay(server, paying, order.get("sn").getAsString(), PaySuccessActivity.class);
        // A second player joins the class it opened and pays.
        String opened = server.records("invite-class").get(1).get("id").getAsString();
        server.markPaid(server.save("invite-order", order("io4", "u2", 0).replace("ic1", opened)).get("id").getAsString());

        // The class the order opened is among my classes, with its course and venue, forming (paid, seats left).
        PaySuccessActivity done = follow(pay, PaySuccessActivity.class);
        done.findViewById(R.id.tv_check_my_order).performClick();
        MyInviteClassActivity myClasses = follow(done, MyInviteClassActivity.class);
        androidx.recyclerview.widget.RecyclerView mine = myClasses.findViewById(R.id.rv_list);
        await("my classes", () -> {
            mine.measure(1080 | android.view.View.MeasureSpec.EXACTLY, 4000 | android.view.View.MeasureSpec.EXACTLY);
            mine.layout(0, 0, 1080, 4000);
            return JobSupport.texts(mine).contains("Weekend group");
        });
        assertTrue(JobSupport.texts(mine).toString(), JobSupport.texts(mine).containsAll(java.util.Arrays.asList("Riverside Tennis", "4人班", "组班中",
                "最多招募4人\n已经报名2人")));
        // The order's page shows its group's class.
        MainTabs.row(mine, "Weekend group").performClick();
        TextView ordered = follow(myClasses, com.zenvara.tennis.coach.activity.ZunBanOrderInfoActivity.class).findViewById(R.id.tv_name);
        await("the order's class", () -> "Weekend group".equals(ordered.getText().toString()));
    }
}

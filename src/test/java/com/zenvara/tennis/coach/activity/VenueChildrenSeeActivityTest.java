package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.fingerTap;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.pingplusplus.android.PaymentActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A kids training camp (nothing starts its page: started by its Intent): its venues, a period chosen, on to the enrolment form. */
@RunWith(RobolectricTestRunner.class)
public class VenueChildrenSeeActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        server.seed("{\"venues\":[{\"id\":\"9\",\"name\":\"East Park\",\"address\":\"1 Park Road\"},{\"id\":\"10\",\"name\":\"West Park\",\"address\":\"8 Hill Road\"}],"
                + "\"pony-product-venues\":[{\"id\":\"pp1\",\"name\":\"Summer camp\"}],"
                + "\"pony-product-venues-binding\":[{\"ponyProductVenuesId\":\"pp1\",\"venuesId\":\"9\",\"amount\":60},"
                + "{\"ponyProductVenuesId\":\"pp1\",\"venuesId\":\"10\",\"amount\":50}],"
                + "\"pony-product-venues-month\":[{\"id\":\"m1\",\"ponyProductVenuesId\":\"pp1\",\"num\":20,\"amount\":800,\"discountPrice\":900},"
                + "{\"id\":\"m2\",\"ponyProductVenuesId\":\"pp1\",\"num\":60,\"amount\":2000,\"discountPrice\":2400}],"
                + "\"pony-product-venues-curriculum\":[{\"id\":\"c1\",\"ponyProductVenuesId\":\"pp1\",\"type\":1},"
                + "{\"id\":\"c2\",\"ponyProductVenuesId\":\"pp2\",\"type\":2}]}");
        // The caller's camp check-ins: two of basic lessons, one of an advanced one.
        String mine = "{\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\",\"ponyUserOnceId\":\"o1\",\"ponyProductVenuesCurriculumIds\":";
        server.seed("{\"pony-user-course-record\":[" + mine + "\"c1\"}," + mine + "\"c1\"}," + mine + "\"c2\"}]}");
        // The caller's child, as the child form (children-info!save) keeps it.
        server.seed("{\"children-info\":[{\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\",\"name\":\"Xiao Ming\","
                + "\"male\":1,\"birthday\":\"" + java.time.LocalDate.now().minusYears(8).minusDays(1) + "\",\"parentName\":\"Wang\",\"idCard\":\"\"}]}");
        // My referral income lines (the server's: whose, how much), and another player's.
        server.seed("{\"pony-user-income-detail\":[{\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\",\"amount\":10},"
                + "{\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\",\"amount\":2.5},{\"userId\":\"u9\",\"amount\":99}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void choosesAPeriodAndGoesOnToEnrol() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VenueChildrenSeeActivity.class)
                .putExtra("type", "1").putExtra("productName", "Summer camp").putExtra("venueid", "9")
                .putExtra("ponyProductVenuesId", "pp1").putExtra("ponyProductPlatformTypeName", "基础营").putExtra("lastnum", 3);
        VenueChildrenSeeActivity camp = launch(VenueChildrenSeeActivity.class, intent);
        // The training periods come last (after the venues); the page keeps them for its period picker.
        await("venues and periods", () -> camp.getMouthList().size() == 2);
        await("venues shown", () -> MainTabs.rows(camp.findViewById(R.id.rvList)).toString().contains("West Park"));
        String shown = MainTabs.rows(camp.findViewById(R.id.rvList)).toString();
        assertTrue(shown, shown.contains("Summer camp") && shown.contains("East Park") && shown.contains("余3个名额"));

        // Without a chosen period, joining goes nowhere.
        camp.findViewById(R.id.tvJoin).performClick();
        assertNull(shadowOf(camp).getNextStartedActivity());

        MainTabs.row(camp.findViewById(R.id.rvList), "Summer camp").findViewById(R.id.ivCountSee).performClick();
        idleFor(0);
        Dialog periods = ShadowDialog.getLatestDialog();
        assertTrue(periods.toString(), periods instanceof com.zenvara.tennis.coach.dialog.VenueChildrenCardCountDialog);
        RecyclerView options = periods.findViewById(R.id.rvList);
        MainTabs.row(options, "60天").findViewById(R.id.rlBg).performClick();
        periods.findViewById(R.id.btCommit).performClick();
        Intent enrol = shadowOf(camp).getNextStartedActivity();
        assertEquals(VenueChildrenCommitActivity.class.getName(), enrol.getComponent().getClassName());
        assertEquals("m2", enrol.getStringExtra("id"));
        assertEquals(2000.0, enrol.getDoubleExtra("amount", 0), 0.001);
        assertEquals(60, enrol.getIntExtra("num", 0));

        // The enrolment form offers the ways to pay; the one tapped is marked.
        VenueChildrenCommitActivity form = launch(VenueChildrenCommitActivity.class, enrol);
        RecyclerView pays = form.findViewById(R.id.rvPay);
        MainTabs.row(pays, "微信支付").findViewById(R.id.rlBg).performClick();
        assertTrue(MainTabs.row(pays, "微信支付").findViewById(R.id.ivChuck).isSelected());
        assertFalse(MainTabs.row(pays, "支付宝支付").findViewById(R.id.ivChuck).isSelected());
        // It shows my child; placing the order (named after the camp) pays it through Ping++, and once paid my camp holds the period.
        await("my child", () -> "8岁".contentEquals(((TextView) form.findViewById(R.id.tv_province)).getText()));
        await("the order's bar", () -> form.findViewById(R.id.tvCommit).isShown());
        fingerTap(form.findViewById(R.id.tvCommit));
        await("paid through Ping++", () -> {
            // Its screen is started (and taken, so that no later step reads it as a screen of its own).
            Intent started = shadowOf(form).getNextStartedActivity();
            return started != null && PaymentActivity.class.getName().equals(started.getComponent().getClassName());
        });
        assertTrue(server.log().stream().anyMatch(l -> l.contains("pay!pay") && l.contains("subject=Summer camp")));
        server.markPaid(server.records("pony-user-order").get(0).get("sn").getAsString());

        // Once paid, "查看我的训练营" opens my camp, its lessons counted by level.
        VenueChildrenPaySuccessActivity paid = launch(VenueChildrenPaySuccessActivity.class,
                new Intent(form, VenueChildrenPaySuccessActivity.class).putExtra("type", 1).putExtra("id", "m2")
                        .putExtra("ponyProductVenuesId", "pp1").putExtra("venuesId", "9"));
        paid.findViewById(R.id.tvSee).performClick();
        ActivityController<TrainingCampActivity> campShown = Robolectric.buildActivity(TrainingCampActivity.class,
                shadowOf(paid).getNextStartedActivity()).setup();
        TrainingCampActivity camps = campShown.get();
        TextView basic = camps.findViewById(R.id.tvJiChuCount);
        await("my lessons counted", () -> "2".contentEquals(basic.getText()));
        assertEquals("1", ((TextView) camps.findViewById(R.id.tvJinJieCount)).getText().toString());
        await("my camp period", () -> texts(camps.findViewById(R.id.rvList)).contains("East Park"));
        assertTrue(texts(camps.findViewById(R.id.rvList)).contains("60"));

        // Its 去领取 opens the referral page, whose 查看训练金 shows my income: the sum of my lines, and the lines.
        MainTabs.row(camps.findViewById(R.id.rvList), "East Park").findViewById(R.id.tvGoGet).performClick();
        EarnTeainningMoneyActivity earn = follow(camps, EarnTeainningMoneyActivity.class);
        earn.findViewById(R.id.tvSee).performClick();
        MyTranningMoneyActivity income = follow(earn, MyTranningMoneyActivity.class);
        RecyclerView lines = income.findViewById(R.id.rvList);
        await("my income lines", () -> lines.getAdapter().getItemCount() == 2);
        assertEquals("余额 ¥12.5", ((TextView) income.findViewById(R.id.tvAmount)).getText().toString());

        // Lessons of the camp tonight and tomorrow (the operator's, tomorrow's stored out of time order): the camp row's
        // 去完成 opens the enrolment form, whose first two days (today, tomorrow) hold them by start time and the rest
        // none; two picked and sent (提交, 确认), my child is checked in to each in the month I bought.
        java.time.LocalDate tomorrow = java.time.LocalDate.now().plusDays(1);
        server.seed("{\"pony-product-venues-curriculum\":[{\"id\":\"c3\",\"ponyProductVenuesId\":\"pp1\",\"type\":1,\"dateTime\":\""
                + java.time.LocalDate.now() + "\",\"startTime\":\"23:58:00\",\"endTime\":\"23:59:00\"},{\"id\":\"c5\",\"ponyProductVenuesId\":\"pp1\",\"type\":1,"
                + "\"dateTime\":\"" + tomorrow + "\",\"startTime\":\"16:00:00\",\"endTime\":\"17:00:00\"},{\"id\":\"c4\",\"ponyProductVenuesId\":\"pp1\","
                + "\"type\":1,\"dateTime\":\"" + tomorrow + "\",\"startTime\":\"09:00:00\",\"endTime\":\"10:30:00\"}]}");
        MainTabs.row(camps.findViewById(R.id.rvList), "East Park").findViewById(R.id.tvGoPlay).performClick();
        TrainningCampEnrolmentActivity enrolment = follow(camps, TrainningCampEnrolmentActivity.class);
        RecyclerView days = enrolment.findViewById(R.id.rvData);
        await("the camp's days", () -> days.getAdapter().getItemCount() == 7);
        List<List<String>> columns = MainTabs.rows(days);
        assertTrue(columns.toString(), columns.get(0).containsAll(java.util.Arrays.asList("23:58", "23:59"))
                && columns.get(1).containsAll(java.util.Arrays.asList("09:00", "10:30"))
                && columns.get(1).indexOf("09:00") < columns.get(1).indexOf("16:00") && columns.get(2).isEmpty());
        MainTabs.row(MainTabs.row(days, "23:58").findViewById(R.id.rvList), "23:58").findViewById(R.id.rlData).performClick();
        MainTabs.row(MainTabs.row(days, "09:00").findViewById(R.id.rvList), "09:00").findViewById(R.id.rlData).performClick();
        TextView commit = enrolment.findViewById(R.id.tvCommit);
        assertEquals("2次训练  立即报名", commit.getText().toString());
        commit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        await("checked in", () -> shadowOf(enrolment).peekNextStartedActivity() != null);
        follow(enrolment, VenueChildrenPaySuccessActivity.class);
        camps.findViewById(R.id.tvTrainningRecord).performClick();
        TrainingCampRecordActivity records = follow(camps, TrainingCampRecordActivity.class);
        RecyclerView trained = records.findViewById(R.id.rvList);
        await("my training", () -> trained.getAdapter().getItemCount() == 1);
        List<String> row = MainTabs.rows(trained).get(0);
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("East Park", "基础营", "23:58-23:59",
                java.time.LocalDate.now().toString(), "待训练", "取消训练")));
        // Tomorrow, picked on the calendar, lists its own; back on my camp, both count and the month has two days fewer.
        ((CalendarView) records.findViewById(R.id.calendarView)).scrollToCalendar(tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
        await("tomorrow's training", () -> MainTabs.rows(trained).toString().contains(tomorrow.toString()));
        assertTrue(MainTabs.rows(trained).toString(), trained.getAdapter().getItemCount() == 1 && MainTabs.rows(trained).get(0).contains("09:00-10:30"));
        campShown.pause().resume();
        await("my lessons counted again", () -> "4".contentEquals(basic.getText()));
        await("my camp's days left", () -> texts(camps.findViewById(R.id.rvList)).contains("58"));
    }

    @Test
    public void backFromMyChildsDetailsMyIncomeComesOffOnce() {
        logIn();
        VenueChildrenCommitActivity form = launch(VenueChildrenCommitActivity.class, new Intent(RuntimeEnvironment.getApplication(), VenueChildrenCommitActivity.class)
                .putExtra("id", "m1").putExtra("ponyProductVenuesId", "pp1").putExtra("venueid", "9").putExtra("name", "基础营")
                .putExtra("amount", 800.0).putExtra("num", 20).putExtra("type", 1).putExtra("from", 1));
        TextView toPay = form.findViewById(R.id.tvAmount);
        // My income (12.5) comes off the 800; back from completing my child's details (完善) the form reloads, and it still does once.
        await("my income taken off", () -> "¥ 787.5".contentEquals(toPay.getText()));
        form.findViewById(R.id.tvPerfect).performClick();
        int asked = server.calls("pony-user-income!view");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent());
        await("reloaded", () -> server.calls("pony-user-income!view") > asked);
        long settled = System.currentTimeMillis() + 500;
        await("shown", () -> System.currentTimeMillis() >= settled);
        assertEquals("¥ 787.5", toPay.getText().toString());
    }
}

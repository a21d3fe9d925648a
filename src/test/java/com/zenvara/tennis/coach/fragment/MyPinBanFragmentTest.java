package com.zenvara.tennis.coach.fragment;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.FindLearnActivity;
import com.zenvara.tennis.coach.activity.LearnActivity;
import com.zenvara.tennis.coach.activity.LearnCardSuccessActivity;
import com.zenvara.tennis.view.learn.LearnOrderPrepareActivity;
import com.zenvara.tennis.coach.activity.LearnPaySuccessActivity;
import com.zenvara.tennis.coach.activity.LearnBallJoinActivity;
import com.zenvara.tennis.coach.activity.LearnPlayTennisActivity;
import com.zenvara.tennis.coach.activity.MyCurriclumRecordInfoActivity;
import com.zenvara.tennis.coach.activity.MyGroupWorkActivity;
import com.zenvara.tennis.coach.activity.PinBanCommentActivity;
import com.zenvara.tennis.coach.activity.PinBanCurriculumRecordActivity;
import com.zenvara.tennis.coach.activity.PinBanKnaBanOneHourActivity;
import com.zenvara.tennis.coach.activity.PinBanOrderPayActivity;
import com.zenvara.tennis.coach.activity.PinBanSendFllowersActivity;
import com.zenvara.tennis.coach.activity.PinBanTableNewActivity;
import com.zenvara.tennis.coach.activity.VenuesDetailsActivity;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.me.MyLearnTennisActivity;

import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * My group-class cards from the "me" tab's 拼班 entry; an empty card books nothing, one with
 * lessons left opens the booking table (two-hour or one-hour): on a small phone its header stands
 * above the hour column and the seven days side by side, and a lesson tapped and 确定 books it;
 * a venue's classes link their Q&A;
 * the venue's 找班 lists the open groups of its city by kind;
 * a card's pay success screen closes by its back bar; joining another player's group gives the
 * joiner an order of their own; a lesson booked for that order, once over, is listed in the course
 * records, where the joiner reviews its coach and sends a flower to a classmate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone
public class MyPinBanFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // My cards (the server's: whose, which class) and the lessons I bought for them (paid orders, as
        // PinBanOrderCommitActivity saves them): 4 of the two-hour class, 2 of the one-hour one, none of the other.
        server.seed("{\"splicing-card\":[{\"id\":\"k1\",\"userId\":\"" + me + "\",\"productVenuesId\":\"pv1\"},"
                + "{\"id\":\"k2\",\"userId\":\"" + me + "\",\"productVenuesId\":\"pv2\"},{\"id\":\"k3\",\"userId\":\"" + me + "\",\"productVenuesId\":\"pv3\"}],"
                + "\"splicing-order\":[{\"userId\":\"" + me + "\",\"productVenues\":{\"id\":\"pv1\"},\"num\":\"4\",\"sn\":\"SP-1\"},"
                + "{\"userId\":\"" + me + "\",\"productVenues\":{\"id\":\"pv3\"},\"num\":\"2\",\"sn\":\"SP-3\"}],"
                + "\"venues\":[{\"id\":\"9\",\"name\":\"East Park\",\"imgs\":\"\",\"openInvite\":\"1\",\"cityId\":\"c1\",\"address\":\"1 Lake Road\",\"logo\":\"\"},"
                + "{\"id\":\"8\",\"name\":\"West Park\",\"cityId\":\"c2\"}],\"city\":[{\"id\":\"c1\",\"name\":\"杭州\"},{\"id\":\"c2\",\"name\":\"上海\"}],"
                // Another player's group of class pv1, opened by its order io7; and a class the venue
                // sells (ManageZuBanAddActivity's save, venuesTopId: the venue).
                + "\"product-venues\":[{\"id\":\"pv1\",\"productType\":1,\"venuesTopId\":\"9\",\"name\":\"Group class 10\",\"courtTypeName\":\"室外\",\"minutes\":120,\"price\":300,\"min\":1,\"max\":4,\"persons\":4},"
                + "{\"id\":\"pv9\",\"venuesTopId\":\"9\",\"name\":\"Weekend group\",\"min\":8,\"minutes\":120,\"persons\":6,\"price\":300},"
                + "{\"id\":\"pv2\",\"productType\":1,\"venuesTopId\":\"8\",\"name\":\"Group class 5\",\"minutes\":120,\"persons\":4},"
                + "{\"id\":\"pv3\",\"productType\":1,\"venuesTopId\":\"8\",\"name\":\"One-hour class\",\"minutes\":60,\"persons\":4}],"
                // Lessons of the two-hour class today, tomorrow and in six days, and of the one-hour one today
                // and in three days (the operator's "course" records): each week table runs 08:00 to 22:00.
                + "\"course\":[{\"id\":\"co1\",\"productVenuesId\":\"pv1\",\"dateTime\":\"" + java.time.LocalDate.now()
                + "\",\"startTime\":\"10:00:00\",\"endTime\":\"12:00:00\"},{\"id\":\"co2\",\"productVenuesId\":\"pv1\",\"dateTime\":\""
                + java.time.LocalDate.now().plusDays(1) + "\",\"startTime\":\"08:00:00\",\"endTime\":\"10:00:00\"},{\"id\":\"co3\",\"productVenuesId\":\"pv1\",\"dateTime\":\""
                + java.time.LocalDate.now().plusDays(6) + "\",\"startTime\":\"20:00:00\",\"endTime\":\"22:00:00\"},{\"id\":\"co4\",\"productVenuesId\":\"pv3\",\"dateTime\":\""
                + java.time.LocalDate.now() + "\",\"startTime\":\"21:00:00\",\"endTime\":\"22:00:00\"},{\"id\":\"co5\",\"productVenuesId\":\"pv3\",\"dateTime\":\""
                + java.time.LocalDate.now().plusDays(3) + "\",\"startTime\":\"08:00:00\",\"endTime\":\"09:00:00\"}],"
                + "\"venues-coach\":[{\"id\":\"c1\",\"venuesId\":\"9\",\"nickname\":\"Coach Wang\",\"mobile\":\"13900000001\"}],"
                + "\"user\":[{\"id\":\"u7\",\"nickname\":\"Li Organiser\",\"mobile\":\"13900000007\",\"photo\":\"\"}],"
                + "\"invite-class\":[{\"id\":\"ic1\",\"userId\":\"u7\",\"venuesId\":\"9\",\"productVenuesId\":\"pv1\"},"
                // A group of the same kind in another city (the West Park's).
                + "{\"id\":\"ic2\",\"userId\":\"u7\",\"venuesId\":\"8\",\"productVenuesId\":\"pv2\"}],"
                + "\"invite-order\":[{\"id\":\"io7\",\"userId\":\"u7\",\"sn\":\"SN7\",\"isInitiated\":1,\"consignee\":\"Organiser\","
                + "\"inviteClass\":{\"id\":\"ic1\"},\"inviteClassId\":\"ic1\",\"venuesId\":\"9\",\"productVenuesId\":\"pv1\"}]}");
        server.markPaid("SP-1");
        server.markPaid("SP-3");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * A booking table at 360x640dp: the header's eight cells stand above the hour column and the day
     * columns side by side, each under its cell; a finger's tap on the lesson at {@code lesson} and on
     * 确定 (both whole in the window) books it and opens the success screen.
     */
    private static void book(Activity table, RecyclerView lessons, int lesson, int... columns) {
        RecyclerView header = table.findViewById(R.id.listheader);
        await("the hours and days", () -> header.getAdapter().getItemCount() == 8
                && ((RecyclerView) table.findViewById(R.id.listtime)).getAdapter().getItemCount() == 15);
        idleFor(100);
        int span = 0;
        int[] at = new int[2];
        int[] cellAt = new int[2];
        for (int id : columns) {
            View column = table.findViewById(id);
            View above = header.getLayoutManager().findViewByPosition(span);
            column.getLocationInWindow(at);
            above.getLocationInWindow(cellAt);
            assertTrue("column at " + at[0] + "," + at[1] + ", its cell at " + cellAt[0] + "," + cellAt[1],
                    at[0] == cellAt[0] && at[1] >= cellAt[1] + above.getHeight());
            span += column.getWidth() / above.getWidth();
        }
        assertEquals(8, span);
        int booked = server.records("splicing").size();
        JobSupport.fingerTap(lessons.getLayoutManager().findViewByPosition(lesson).findViewById(R.id.img));
        JobSupport.fingerTap(table.findViewById(R.id.done));
        await("the lesson booked", () -> server.records("splicing").size() == booked + 1);
        await("the success screen", () -> shadowOf(table).peekNextStartedActivity() != null);
        follow(table, LearnCardSuccessActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVenuesTeamClassIsOrderedOnAPhone() {
        // The West Park sells a team class (组班) too: 学球's lower pager shows it under the group classes.
        server.seed("{\"product-venues\":[{\"id\":\"pv4\",\"productType\":2,\"playType\":2,\"isRss\":1,\"venuesTopId\":\"8\","
                + "\"venuesId\":\"8\",\"name\":\"Team class\",\"minutes\":90,\"price\":500}]}");
        logIn();
        LearnActivity classes = launch(LearnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LearnActivity.class).putExtra("VenuesId", "8"));
        await("the team class", () -> texts(classes.findViewById(R.id.vpRight)).contains("去组班"));
        ArrayList<View> order = new ArrayList<>();
        classes.findViewById(R.id.vpRight).findViewsWithText(order, "去组班", View.FIND_VIEWS_WITH_TEXT);
        JobSupport.fingerTap(order.get(0));
        Intent next = shadowOf(classes).getNextStartedActivity();
        assertEquals(LearnOrderPrepareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pv4", next.getStringExtra("venuesProductId"));
    }

    @Test
    public void listsMyCardsAndBooksFromOneWithLessonsLeft() {
        logIn();
        MainActivity main = MainTabs.open(4);
        MainTabs.shown(main).requireView().findViewById(R.id.llPinban).performClick();
        MyLearnTennisActivity learn = follow(main, MyLearnTennisActivity.class);
        idleFor(1100);
        RecyclerView cards = learn.findViewById(R.id.lvList);
        await("my cards", () -> cards.getAdapter().getItemCount() == 3);
        String shown = MainTabs.rows(cards).toString();
        assertTrue(shown, shown.contains("Group class 10") && shown.contains("Group class 5"));

        MainTabs.row(cards, "Group class 5").findViewById(R.id.btPinBan).performClick();
        assertNull(shadowOf(learn).getNextStartedActivity());
        MainTabs.row(cards, "Group class 10").findViewById(R.id.btPinBan).performClick();
        Intent booking = shadowOf(learn).getNextStartedActivity();
        assertEquals(PinBanTableNewActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("pv1", booking.getStringExtra("venuesProductId"));
        PinBanTableNewActivity table = launch(PinBanTableNewActivity.class, booking);
        RecyclerView today = table.findViewById(R.id.listWeek1);
        // Today's column: 08:00 and 09:00 free, the lesson from 10:00 to 12:00, then an hour each to 22:00.
        await("today's lesson in the table", () -> today.getAdapter() != null && today.getAdapter().getItemCount() == 13);
        book(table, today, 2, R.id.listtime, R.id.listWeek1, R.id.listWeek2,
                R.id.listWeek3, R.id.listWeek4, R.id.listWeek5, R.id.listWeek6, R.id.listWeek7);
        assertEquals("co1", server.records("splicing").get(0).get("courses").getAsString());

        // A one-hour card opens the one-hour booking table, which offers buying a course card.
        MainTabs.row(cards, "One-hour class").findViewById(R.id.btPinBan).performClick();
        PinBanKnaBanOneHourActivity oneHour = follow(learn, PinBanKnaBanOneHourActivity.class);
        assertEquals("购买课程卡", ((TextView) oneHour.findViewById(R.id.tvSubTitle)).getText().toString());
        // Its grid holds the seven days hour by hour: today's 21:00 lesson is the last row's first cell.
        RecyclerView grid = oneHour.findViewById(R.id.listWeek7);
        await("the week's hours", () -> grid.getAdapter().getItemCount() == 14 * 7);
        book(oneHour, grid, 13 * 7, R.id.listtime, R.id.listWeek7);
        assertEquals("co4", server.records("splicing").get(1).get("courses").getAsString());

        // A venue's "学球" (VenuesInfoActivity) opens its classes; the corner link opens the Q&A page.
        LearnActivity classes = launch(LearnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LearnActivity.class).putExtra("VenuesId", "9"));
        classes.findViewById(R.id.tvSubTitle).performClick();
        Intent answers = shadowOf(classes).getNextStartedActivity();
        assertEquals(WebWhiteTitleActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals("学球问答", answers.getStringExtra("title"));

        // The venue page (no route from the app's start reaches it: started by Intent), its 学球 tab's
        // "more" (VenueLearnFragment) opens the classes it sells.
        VenuesDetailsActivity venue = launch(VenuesDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenuesDetailsActivity.class).putExtra("venueId", "9"));
        ArrayList<View> tab = new ArrayList<>();
        await("the venue's tabs", () -> {
            venue.findViewById(R.id.magicIndicator).findViewsWithText(tab, "学球", View.FIND_VIEWS_WITH_TEXT);
            return !tab.isEmpty();
        });
        tab.get(0).performClick();
        VenueLearnFragment learnTab = null;
        for (Fragment f : venue.getSupportFragmentManager().getFragments()) {
            learnTab = f instanceof VenueLearnFragment ? (VenueLearnFragment) f : learnTab;
        }
        // Its 找班 (FindLearnActivity, the venue's city): each tab lists that kind's open groups, here only
        // the basic one of this venue (another city's is not listed).
        learnTab.requireView().findViewById(R.id.rlLearnMore).performClick();
        FindLearnActivity finder = follow(venue, FindLearnActivity.class);
        RecyclerView found = finder.findViewById(R.id.rvLearn);
        await("no trial groups", () -> server.calls("invite-class!searchForFind") == 1
                && "暂无组班信息".contentEquals(((TextView) finder.findViewById(R.id.tvNote)).getText()));
        finder.findViewById(R.id.tvJiChu).performClick();
        await("the basic groups, the note hidden", () -> found.getAdapter().getItemCount() == 1
                && !finder.findViewById(R.id.tvNote).isShown());
        List<String> basic = MainTabs.rows(found).get(0);
        assertTrue(basic.toString(), basic.containsAll(java.util.Arrays.asList("基础课 | Group class 10", "*1节", "3", "300", "1 Lake Road")));
        finder.findViewById(R.id.tvTiGao).performClick();
        await("no advanced groups", () -> server.calls("invite-class!searchForFind") == 3 && found.getAdapter().getItemCount() == 0);

        learnTab.requireView().findViewById(R.id.tvMore).performClick();
        LearnPlayTennisActivity sold = follow(venue, LearnPlayTennisActivity.class);
        RecyclerView offered = sold.findViewById(R.id.rlChooseCourse);
        await("the venue's classes", () -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 2);
        assertTrue(MainTabs.rows(offered).toString(), MainTabs.rows(offered).toString().contains("Weekend group")
                && MainTabs.rows(offered).toString().contains("120 分钟/节 · 室外"));

        // A class card's pay success screen: its back bar closes it.
        LearnPaySuccessActivity paid = launch(LearnPaySuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LearnPaySuccessActivity.class).putExtra("type", "拼班"));
        paid.findViewById(R.id.llBack).performClick();
        assertTrue(paid.isFinishing());

        // Joining that group (the venue's 学球 tab lists it among its open groups): the joiner gets an order of their own in it.
        RecyclerView open = learnTab.requireView().findViewById(R.id.rvCoach);
        await("the venue's open groups", () -> open.getAdapter() != null && open.getAdapter().getItemCount() == 1);
        MainTabs.row(open, "基础课 · Group class 10").findViewById(R.id.llBg).performClick();
        LearnBallJoinActivity join = follow(venue, LearnBallJoinActivity.class);
        await("the class", () -> server.calls("product-venues!view") > 0);
        idleFor(300);
        // The group's page shows its members and the seats left.
        await("the group", () -> "3".equals(((TextView) join.findViewById(R.id.tvNeedNum)).getText().toString()));
        assertTrue(MainTabs.rows(join.findViewById(R.id.rvUser)).toString().contains("Li Organiser"));
        join.findViewById(R.id.tvCommit).performClick();
        await("my order", () -> server.records("invite-order").size() == 2);
        assertEquals("ic1", server.records("invite-order").get(1).get("inviteClassId").getAsString());
        assertEquals("Organiser", server.records("invite-order").get(0).get("consignee").getAsString());
        // Its pay page shows the order and pays it by Alipay through Ping++ (pay!pay).
        await("its pay page", () -> shadowOf(join).peekNextStartedActivity() != null);
        PinBanOrderPayActivity pay = follow(join, PinBanOrderPayActivity.class);
        await("the order to pay", () -> "Group class 10".contentEquals(((TextView) pay.findViewById(R.id.tvOrderName)).getText()));
        pay.findViewById(R.id.rlZhifubao).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        await("paid through Ping++", () -> server.calls("pay!pay") == 1);
        // Once my order is paid, Ping++ answers success: the success screen.
        server.markPaid(server.records("invite-order").get(1).get("sn").getAsString());
        Pingpp.setPayResult("success", "");
        PaymentActivity ping = launch(PaymentActivity.class, new Intent(pay, PaymentActivity.class));
        Pingpp.setPayResult("cancel", "user_cancelled");
        shadowOf(pay).callOnActivityResult(Pingpp.REQUEST_CODE_PAYMENT, shadowOf(ping).getResultCode(), shadowOf(ping).getResultIntent());
        Intent[] success = new Intent[1];
        await("the success screen", () -> (success[0] = shadowOf(pay).getNextStartedActivity()) != null
                && LearnPaySuccessActivity.class.getName().equals(success[0].getComponent().getClassName()));
        LearnPaySuccessActivity joined = launch(LearnPaySuccessActivity.class, success[0]);

        // A lesson booked for my order (course-record!save, as 预约上课 saves it), now over: the cards' 课程记录.
        String mine = server.records("invite-order").get(1).get("id").getAsString();
        String lesson = server.save("course-record", "{\"userId\":\"" + server.records("invite-order").get(1).get("userId").getAsString()
                + "\",\"dateTime\":\"2025-06-01\",\"startTime\":\"08:00\",\"endTime\":\"10:00\",\"coachId\":\"c1\",\"inviteOrderId\":\"" + mine + "\"}").get("id").getAsString();
        // The success screen's 查看我的组班: my lessons counted, and my group among my basic classes, its four seats
        // its two members and two to fill.
        joined.findViewById(R.id.btn_back).performClick();
        MyGroupWorkActivity groups = follow(joined, MyGroupWorkActivity.class);
        await("my lessons counted", () -> "1".contentEquals(((TextView) groups.findViewById(R.id.tvCount)).getText()));
        MyGroupWorkFragment basics = null;
        for (Fragment f : groups.getSupportFragmentManager().getFragments()) {
            basics = f instanceof MyGroupWorkFragment ? (MyGroupWorkFragment) f : basics;
        }
        RecyclerView mineShown = basics.requireView().findViewById(R.id.rvList);
        await("my group", () -> mineShown.getAdapter().getItemCount() == 1);
        List<String> group = MainTabs.rows(mineShown).get(0);
        assertTrue(group.toString(), group.containsAll(java.util.Arrays.asList("East Park", "Li Organiser", "Test player"))
                && group.stream().filter("待加入"::equals).count() == 2);
        learn.findViewById(R.id.llBottom).performClick();
        PinBanCurriculumRecordActivity records = follow(learn, PinBanCurriculumRecordActivity.class);
        RecyclerView lessons = records.findViewById(R.id.lv_list);
        await("my lesson", () -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() == 1);
        String row = MainTabs.rows(lessons).toString();
        assertTrue(row, row.contains("Group class 10 120分/节") && row.contains("互评中") && row.contains("Li Organiser"));
        MainTabs.row(lessons, "East Park").findViewById(R.id.llBg).performClick();
        MyCurriclumRecordInfoActivity detail = follow(records, MyCurriclumRecordInfoActivity.class);
        await("the lesson", () -> texts(detail.getWindow().getDecorView()).contains("Coach Wang"));
        // Its own 评论 and 送红花 open the lesson's review (with its coach) and its flowers.
        detail.findViewById(R.id.btLeft).performClick();
        RecyclerView reviewed = follow(detail, PinBanCommentActivity.class).findViewById(R.id.rvCoach);
        await("its coach", () -> reviewed.getAdapter().getItemCount() == 1);
        detail.findViewById(R.id.btSend).performClick();
        assertEquals(lesson, follow(detail, PinBanSendFllowersActivity.class).getIntent().getStringExtra("id"));
        MainTabs.row(lessons, "East Park").findViewById(R.id.btRocordRight).performClick();
        PinBanCommentActivity review = follow(records, PinBanCommentActivity.class);
        RecyclerView coaches = review.findViewById(R.id.rvCoach);
        await("the lesson's coach", () -> coaches.getAdapter().getItemCount() == 1);
        assertTrue(MainTabs.rows(coaches).toString().contains("Coach Wang"));
        MainTabs.row(review.findViewById(R.id.rvList), "尊重信任学员").findViewById(R.id.rlBg).performClick();
        JobSupport.fingerTap(review.findViewById(R.id.btCommit));
        await("my review", () -> server.records("appraise").size() == 1);
        assertEquals(lesson, server.records("appraise").get(0).get("courseRecordId").getAsString());
        assertEquals("1", server.records("appraise").get(0).get("comment2").getAsString());
        MainTabs.row(lessons, "East Park").findViewById(R.id.btRocordLeft).performClick();
        PinBanSendFllowersActivity flowers = follow(records, PinBanSendFllowersActivity.class);
        android.widget.GridView students = flowers.findViewById(R.id.gvStudent);
        await("my classmates", () -> students.getAdapter().getCount() == 1);
        students.getAdapter().getView(0, null, students).findViewById(R.id.llChoose).performClick();
        JobSupport.fingerTap(flowers.findViewById(R.id.btnSure));
        await("my flower", () -> server.records("flower").size() == 1);
        assertEquals("u7", server.records("flower").get(0).get("ids").getAsString());
    }
}

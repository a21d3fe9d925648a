package com.zenvara.tennis.view.me;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.MyPinBanJiluNewActivity;
import com.zenvara.tennis.coach.activity.MyPinBanRecordNewActivity;
import com.zenvara.tennis.coach.activity.YuYueShangKeActivity;
import com.zenvara.tennis.coach.fragment.MyPinBanFragment;
import com.zenvara.tennis.coach.fragment.MyZuBanFragment;
import com.zenvara.tennis.view.learn.LearnAppointmentActivity;
import com.zenvara.tennis.view.learn.LearnCourseSubmitSuccessActivity;
import com.zenvara.tennis.view.learn.LearnCourseHistoryActivity;
import com.zenvara.tennis.view.learn.LearnEvaluateActivity;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The "me" tab's "my classes" lists my class cards of the first tab's course type (basic
 * classes), with the lessons left, and a card opens its lesson records.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLearnTennisActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // My class cards (kept by the server: whose, which class), the classes, their venues, and
        // the lessons I bought (paid orders as PinBanOrderCommitActivity saves them).
        server.seed("{\"splicing-card\":[{\"id\":\"sc1\",\"userId\":\"" + me + "\",\"productVenuesId\":\"pv1\"},"
                + "{\"id\":\"sc2\",\"userId\":\"" + me + "\",\"productVenuesId\":\"pv2\"},{\"id\":\"sc3\",\"userId\":\"" + me + "\",\"productVenuesId\":\"pv3\"}],"
                + "\"product-venues\":[{\"id\":\"pv1\",\"name\":\"Basic group class\",\"venuesTopId\":\"v1\",\"productType\":1,\"playType\":1,\"courtTypeName\":\"室外\",\"minutes\":120,\"min\":8,\"persons\":2},"
                + "{\"id\":\"pv2\",\"name\":\"Evening basics\",\"venuesTopId\":\"v2\",\"productType\":1,\"minutes\":60},"
                + "{\"id\":\"pv3\",\"name\":\"Cardio tennis\",\"venuesTopId\":\"v1\",\"productType\":2,\"minutes\":60}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"},{\"id\":\"v2\",\"name\":\"Hill Tennis Club\"}],"
                + "\"splicing-order\":[{\"id\":\"so1\",\"userId\":\"" + me + "\",\"productVenues\":{\"id\":\"pv1\"},\"num\":\"4\",\"sn\":\"SP-1\",\"channel\":\"alipay\"},"
                + "{\"userId\":\"" + me + "\",\"productVenues\":{\"id\":\"pv3\"},\"num\":\"6\",\"sn\":\"SP-3\"}],"
                // One of them used: a lesson of the class (the operator's "course" record) joined on the booking table
                // (splicing!save: the class, its courses, its number), as Li did too.
                + "\"course\":[{\"id\":\"co1\",\"productVenuesId\":\"pv1\",\"dateTime\":\"" + java.time.LocalDate.now()
                + "\",\"startTime\":\"10:00:00\",\"endTime\":\"12:00:00\"}],"
                + "\"user\":[{\"id\":\"u7\",\"nickname\":\"Li Player\",\"photo\":\"\"},{\"id\":\"u8\",\"nickname\":\"Coach Li\"}],"
                + "\"splicing\":[{\"userId\":\"" + me + "\",\"productVenuesId\":\"pv1\",\"courses\":\"co1\",\"sn\":\"SN-J1\"},"
                + "{\"userId\":\"u7\",\"productVenuesId\":\"pv1\",\"courses\":\"co1\",\"sn\":\"SN-J2\"}],"
                // A class I opened (its group, as my order made it; PayZubanMoneyActivity's save, paid below), Li's order joining it,
                // and the court hours of its venue and another's today.
                + "\"invite-class\":[{\"id\":\"ic1\",\"productVenuesId\":\"pv1\",\"venuesId\":\"v1\",\"userId\":\"" + me + "\"}],"
                + "\"invite-order\":[{\"id\":\"io1\",\"userId\":\"" + me + "\",\"isInitiated\":1,\"productVenues\":{\"id\":\"pv1\"},"
                + "\"inviteClass\":{\"id\":\"ic1\"},\"venues\":{\"id\":\"v1\"},\"amount\":\"300.0\",\"channel\":\"A_NATIVE\"},"
                + "{\"id\":\"io2\",\"userId\":\"u7\",\"productVenues\":{\"id\":\"pv1\"},\"inviteClass\":{\"id\":\"ic1\"}}],"
                + "\"sku\":[" + hour("v1", "09:00:00", "10:00:00") + "," + hour("v1", "08:00:00", "09:00:00") + ","
                + hour("v2", "18:00:00", "19:00:00") + moreHours() + "],"
                // The coaches of the two venues (Coach Li a user).
                + "\"venues-coach\":[{\"id\":\"k1\",\"venuesId\":\"v1\",\"nickname\":\"Coach Wang\",\"img\":\"\"},{\"id\":\"k3\",\"venuesId\":\"v1\",\"userId\":\"u8\"},"
                + "{\"id\":\"k2\",\"venuesId\":\"v2\",\"nickname\":\"Coach Zhao\",\"img\":\"\"}],"
                // Coach Wang's lessons booked last year and today at 09:00 (YuYueShangKeActivity's save).
                + "\"course-record\":[{\"coachId\":\"k1\",\"inviteOrderId\":\"io1\",\"dateTime\":\"2025-06-01\",\"startTime\":\"09:00:00\",\"endTime\":\"11:00:00\"},"
                + "{\"coachId\":\"k1\",\"inviteOrderId\":\"io1\",\"dateTime\":\"" + java.time.LocalDate.now()
                + "\",\"startTime\":\"09:00:00\",\"endTime\":\"10:00:00\"}]}");
        server.markPaid("SP-1");
        server.markPaid("SP-3");
        server.markPaid("io1");
    }

    /** The first venue's later hours today, on the half hour from 10:30 to 23:30, so that its classes offer fifteen. */
    static String moreHours() {
        StringBuilder more = new StringBuilder();
        for (int h = 10; h < 23; h++) {
            more.append(",").append(hour("v1", h + ":30:00", (h + 1) + ":30:00"));
        }
        return more.toString();
    }

    static String hour(String venue, String start, String end) {
        return "{\"venuesId\":\"" + venue + "\",\"skuDate\":\"" + java.time.LocalDate.now() + "\",\"startTime\":\"" + start
                + "\",\"endTime\":\"" + end + "\"}";
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /** The class-card page of the given course type (1 basic, 2 cardio). */
    static MyPinBanFragment page(MyLearnTennisActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyPinBanFragment && f.isResumed()) {
                return (MyPinBanFragment) f;
            }
        }
        throw new AssertionError("no class-card page");
    }

    static RecyclerView cards(MyLearnTennisActivity screen) {
        RecyclerView list = page(screen).getView().findViewById(R.id.lvList);
        JobSupport.idleFor(1100);
        await("my class cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void listsMyBasicClassCards() {
        JobSupport.logIn();
        MyLearnTennisActivity screen = MineTab.tap(MineTab.open(server), R.id.llPinban, MyLearnTennisActivity.class);
        RecyclerView list = cards(screen);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Basic group class") && shown.contains("Riverside Courts")
                && shown.contains("Evening basics"));
        assertEquals("3", ((TextView) MainTabs.row(list, "Basic group class").findViewById(R.id.tvCardSize)).getText().toString());
        assertTrue(shown.toString(), !shown.contains("Cardio tennis"));

        list.getChildAt(0).findViewById(R.id.rlBottom).performClick();
        Intent records = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyPinBanJiluNewActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("sc1", records.getStringExtra("splicingCardId"));
        MyPinBanJiluNewActivity joined = JobSupport.launch(MyPinBanJiluNewActivity.class, records);
        await("the class I joined", () -> texts(joined.getWindow().getDecorView()).contains("Basic group class 室外 120分/节"));
        // Its lesson shows who joined it: the two seats are taken.
        await("its lesson's players", () -> texts(joined.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("10:00:00", "Test player", "Li Player", "已成班")));
        assertTrue(texts(joined.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("拼班编号：SN-J1", "Riverside Courts", "拼班中")));

        // My lessons' history (its tab of basic classes), the one over to review: its coach and his reviews.
        LearnCourseHistoryActivity history = JobSupport.launch(LearnCourseHistoryActivity.class,
                new Intent(screen, LearnCourseHistoryActivity.class).putExtra("productType", 1));
        await("my lessons", () -> texts(history.getWindow().getDecorView()).contains("第1节"));
        List<String> lessons = texts(history.getWindow().getDecorView());
        assertTrue(lessons.toString(), lessons.contains("Riverside Courts") && lessons.contains("评价"));
        ArrayList<View> review = new ArrayList<>();
        history.getWindow().getDecorView().findViewsWithText(review, "评价", View.FIND_VIEWS_WITH_TEXT);
        review.get(0).performClick();
        await("the review page", () -> shadowOf(history).peekNextStartedActivity() != null);
        LearnEvaluateActivity evaluate = JobSupport.follow(history, LearnEvaluateActivity.class);
        await("the coach", () -> texts(evaluate.getWindow().getDecorView()).contains("Coach Wang"));

        // A class order's detail names the channel it was paid by.
        com.zenvara.tennis.view.learn.LearnDetailActivity order = JobSupport.launch(com.zenvara.tennis.view.learn.LearnDetailActivity.class,
                new Intent(screen, com.zenvara.tennis.view.learn.LearnDetailActivity.class).putExtra("id", "so1").putExtra("playType", 1));
        View rows = order.findViewById(R.id.list);
        await("the pay channel", () -> {
            layout(rows);
            return texts(rows).contains("支付方式：支付宝支付");
        });
    }

    /**
     * Booking a lesson of a class I opened offers its venue's court hours, and a chosen hour its venue's coaches;
     * on a phone, with the venue's fifteen hours listed, a finger's tap on 预约 books the chosen day, hour and coach.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void booksALessonInTheVenuesHours() {
        JobSupport.logIn();
        MyLearnTennisActivity screen = MineTab.tap(MineTab.open(server), R.id.llXueqiu, MyLearnTennisActivity.class);
        MyZuBanFragment page = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            page = page == null && f instanceof MyZuBanFragment && f.isResumed() ? (MyZuBanFragment) f : page;
        }
        RecyclerView orders = page.getView().findViewById(R.id.lv_datalist);
        await("my classes", () -> orders.getAdapter().getItemCount() == 1);
        layout(orders);
        orders.getChildAt(0).findViewById(R.id.btDo).performClick();
        YuYueShangKeActivity book = JobSupport.follow(screen, YuYueShangKeActivity.class);
        RecyclerView hours = book.findViewById(R.id.rvData);
        await("hours", () -> hours.getAdapter().getItemCount() > 0);
        // The date strip shows its days, from today.
        assertTrue(texts(book.findViewById(R.id.vpData)).contains(java.time.LocalDate.now().toString().substring(5)));
        layout(hours);
        List<String> shown = texts(hours);
        assertTrue(shown.toString(), shown.contains("08:00~09:00") && shown.contains("09:00~10:00") && !shown.contains("18:00~19:00"));
        hours.getChildAt(0).performClick();
        // The chosen hour offers the class's venue's coaches.
        RecyclerView coaches = book.findViewById(R.id.rvCoach);
        await("coaches", () -> coaches.getAdapter().getItemCount() == 2);
        layout(coaches);
        assertTrue(texts(coaches).toString(), texts(coaches).containsAll(java.util.Arrays.asList("Coach Wang", "Coach Li")));
        // At 09:00 Coach Wang has a lesson already; the second page holds next week's days.
        int asked = server.calls("invite-order!getCoach");
        layout(hours);
        hours.getChildAt(1).performClick();
        await("Coach Li alone free", () -> server.calls("invite-order!getCoach") > asked && coaches.getAdapter().getItemCount() == 1);
        int timesAsked = server.calls("invite-order!getTimes");
        ((ViewPager) book.findViewById(R.id.vpData)).setCurrentItem(1);
        await("next week's hours", () -> server.calls("invite-order!getTimes") > timesAsked);

        // The class's appointment page (its row in my classes opens it by the order's id): the hours
        // as start and end, the first one's coaches those of the venue.
        LearnAppointmentActivity appoint = JobSupport.launch(LearnAppointmentActivity.class,
                new Intent(book, LearnAppointmentActivity.class).putExtra("id", "io1").putExtra("playType", 2));
        RecyclerView periods = appoint.findViewById(R.id.period_list);
        RecyclerView coachList = appoint.findViewById(R.id.coach_list);
        RecyclerView days = appoint.findViewById(R.id.date_list);
        await("the class's coaches", () -> coachList.getAdapter().getItemCount() == 2 && periods.getAdapter().getItemCount() == 15
                && days.getAdapter().getItemCount() == 7);
        JobSupport.idleFor(10);
        assertTrue(texts(periods).toString(), texts(periods).contains("08:00~09:00"));
        JobSupport.fingerTap(days.getLayoutManager().findViewByPosition(0));
        JobSupport.fingerTap(periods.getLayoutManager().findViewByPosition(0));
        await("the hour's coaches", () -> coachList.getAdapter().getItemCount() == 2);
        JobSupport.fingerTap(coachList.getLayoutManager().findViewByPosition(0));
        int booked = server.records("course-record").size();
        JobSupport.fingerTap(appoint.findViewById(R.id.button));
        await("the lesson booked", () -> server.records("course-record").size() == booked + 1
                && shadowOf(appoint).peekNextStartedActivity() != null);
        JobSupport.follow(appoint, LearnCourseSubmitSuccessActivity.class);
    }

    /** The hour picked on one week's page is dropped, with its coaches, when the other week's page is shown. */
    @Test
    public void anotherWeekDropsTheHourPicked() {
        JobSupport.logIn();
        YuYueShangKeActivity book = JobSupport.launch(YuYueShangKeActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), YuYueShangKeActivity.class).putExtra("id", "io1"));
        RecyclerView hours = book.findViewById(R.id.rvData);
        await("hours", () -> hours.getAdapter().getItemCount() > 0);
        layout(hours);
        hours.getChildAt(0).performClick();
        RecyclerView coaches = book.findViewById(R.id.rvCoach);
        await("coaches", () -> coaches.getAdapter().getItemCount() > 0);
        int timesAsked = server.calls("invite-order!getTimes");
        ((ViewPager) book.findViewById(R.id.vpData)).setCurrentItem(1);
        await("next week's hours", () -> server.calls("invite-order!getTimes") > timesAsked);
        JobSupport.idleFor(500);
        assertEquals(0, coaches.getAdapter().getItemCount());
        book.findViewById(R.id.btCommit).performClick();
        assertEquals("请选择时间段", JobSupport.toast());
    }

    /** A card's records (the record list on its presenter) show its next page on a pull up, and its first again on a pull down. */
    @Test
    public void pagesACardsRecords() {
        JobSupport.logIn();
        // Li's card of the evening basics, and the twelve classes Li joined of it.
        StringBuilder joined = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            joined.append(i == 1 ? "" : ",").append("{\"userId\":\"u7\",\"productVenuesId\":\"pv2\",\"sn\":\"SN-L").append(i).append("\"}");
        }
        server.seed("{\"splicing-card\":[{\"id\":\"sc7\",\"userId\":\"u7\",\"productVenuesId\":\"pv2\"}],\"splicing\":[" + joined + "]}");
        MyPinBanRecordNewActivity records = JobSupport.launch(MyPinBanRecordNewActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyPinBanRecordNewActivity.class).putExtra("splicingCardId", "sc7"));
        RecyclerView list = records.findViewById(R.id.lvList);
        await("the first page", () -> list.getAdapter().getItemCount() == 10);
        await("the next page", () -> {
            JobSupport.dragUp(records.getWindow().getDecorView());
            JobSupport.idleFor(1000);
            return list.getAdapter().getItemCount() == 12;
        });
        records.tl.startRefresh();
        JobSupport.idleFor(1000);
        await("the first page again", () -> list.getAdapter().getItemCount() == 10);
        await("the next page again", () -> {
            JobSupport.dragUp(records.getWindow().getDecorView());
            JobSupport.idleFor(1000);
            return list.getAdapter().getItemCount() == 12;
        });
    }

    /** A class order bought with a coupon (one lesson at 200, 180 paid) shows its total, its discount and what was paid. */
    @Test
    public void anOrderShowsItsDiscount() {
        JobSupport.logIn();
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"splicing-order\":[{\"id\":\"so2\",\"userId\":\"" + me + "\",\"productVenues\":{\"id\":\"pv2\"},\"price\":\"200\",\"num\":\"1\",\"amount\":\"180.0\",\"sn\":\"SP-2\"}]}");
        com.zenvara.tennis.view.learn.LearnDetailActivity order = JobSupport.launch(com.zenvara.tennis.view.learn.LearnDetailActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenvara.tennis.view.learn.LearnDetailActivity.class)
                        .putExtra("id", "so2").putExtra("playType", 1));
        View rows = order.findViewById(R.id.list);
        await("the order's total", () -> {
            layout(rows);
            return texts(rows).contains("总价：¥200");
        });
        assertTrue(texts(rows).toString(), texts(rows).containsAll(java.util.Arrays.asList("优惠：¥20", "合计：¥180")));
    }

    static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}

/*
 * Seeds two cities, three trips, two sessions of one trip, a plan, a pack and a default address,
 * then drives the trip screens. The first test goes from the home tile through the list, the trip
 * detail and its session's plan, into the order confirmation, where the order is saved on the
 * server and handed to Alipay. That screen moves on only after the server marks the order paid and
 * the activity is paused and resumed; my trip orders then list it. The other tests open the list
 * in teaching plan mode, which lists only the channel 4 trip, and share a trip that has no
 * sessions.
 */
package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.syvolio.man.ui.fragment.MyTrainingOrderFragment;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Study trips from the home tile "研学/活动": the list, one trip (its session lists the plan and pack it names, the
 * plan's detail offers the trip again), its order sent to the server and paid; then my trip orders.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // Trips t1 and t2 use sale channel 5 and t3 channel 4, which splits them between the plain
        // list and teaching plan mode. Trip t1's ended session i0, state 2, is stored before i1,
        // state 1; only i1 names plan m1 and pack f1, and the order is expected for i1. t2 has no
        // session, which the share test uses.
        server.seed("{\"city\":[{\"id\":\"2\",\"name\":\"杭州市\",\"shortName\":\"杭州\"},{\"id\":\"3\",\"name\":\"京都市\",\"shortName\":\"京都\"}],\"city-tennis-activity\":["
                + "{\"id\":\"t1\",\"title\":\"Summer camp\",\"shareImg\":\"\",\"cycle\":\"7 days\",\"address\":\"Lake court\",\"cityId\":\"2\",\"price\":\"1200\",\"memberPrice\":\"1000\",\"saleChannel\":\"5\",\"imgType\":1},"
                + "{\"id\":\"t2\",\"title\":\"Kyoto trip\",\"cycle\":\"5 days\",\"address\":\"Kyoto\",\"cityId\":\"3\",\"price\":\"900\",\"memberPrice\":\"800\",\"saleChannel\":\"5\",\"imgType\":1},"
                + "{\"id\":\"t3\",\"title\":\"Members camp\",\"cycle\":\"3 days\",\"address\":\"Hill court\",\"price\":\"500\",\"saleChannel\":\"4\",\"imgType\":1}],"
                + "\"city-tennis-activity-item\":[{\"id\":\"i0\",\"cityTennisActivityId\":\"t1\",\"title\":\"Week zero\",\"state\":2,\"price\":\"1200\",\"memberPrice\":\"1000\"},{\"id\":\"i1\",\"cityTennisActivityId\":\"t1\",\"studyMenuIds\":\"m1\",\"studyFootagePackIds\":\"f1\",\"title\":\"Week one\",\"state\":1,\"price\":\"1200\",\"memberPrice\":\"1000\"}],"
                + "\"study-menu\":[{\"id\":\"m1\",\"name\":\"Serve plan\",\"tollType\":0,\"price\":\"99\",\"memberPrice\":\"49\",\"content\":\"Serves\"}],"
                + "\"study-footage-pack\":[{\"id\":\"f1\",\"name\":\"Footwork pack\"}],"
                + "\"user-address\":[{\"id\":\"a1\",\"contactName\":\"Li\",\"contactPhone\":\"13900000009\",\"cityId\":\"2\",\"address\":\"2 West Lake Road\",\"defaultState\":1}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsTripsAndOrdersOne() throws Exception {
        logIn();
        MainActivity main = MainTabs.open(0);
        MainTabs.clickRow(MainTabs.shown(main).requireView().findViewById(R.id.rv_top_category), "研学/活动");
        TrainingListActivity trips = follow(main, TrainingListActivity.class);
        RecyclerView list = trips.findViewById(R.id.rv_training);
        // Two trips: t1 and t2.
        await("trips", () -> list.getAdapter().getItemCount() == 2);
        // The members' own trips (sale channel 4) are not listed here.
        assertTrue(MainTabs.rows(list).toString(), MainTabs.rows(list).toString().contains("Kyoto trip")
                && !MainTabs.rows(list).toString().contains("Members camp"));
        MainTabs.clickRow(list, "Summer camp");

        TrainingDetailActivity detail = follow(trips, TrainingDetailActivity.class);
        TextView buy = detail.findViewById(R.id.tv_buy_training);
        // The buy button shows price 1200 rather than memberPrice 1000.
        await("trip detail", () -> buy.getText().toString().equals("¥1200 提交订单"));
        assertEquals("Summer camp", ((TextView) detail.findViewById(R.id.tv_training_title)).getText().toString());
        assertFalse("a plain trip shows no member price bar", detail.findViewById(R.id.tv_original_price).isShown());
        // More trips are recommended below (RecommendActivityAdapter, with its price block).
        RecyclerView more = detail.findViewById(R.id.rv_activity);
        // idleFor(20) runs each time the condition is checked, before the adapter and its rows are
        // read.
        await("recommended trips", () -> { idleFor(20); return more.getAdapter() != null && MainTabs.rows(more).toString().contains("Kyoto trip"); });

        // The session lists the plan and the pack its item names (neither saved with an upright cover); the plan's detail
        // offers the trip (查看活动) by that session, though an ended one is stored before it.
        View session = MainTabs.row(detail.findViewById(R.id.rv_training_activity_item), "Week one");
        RecyclerView plans = session.findViewById(R.id.rv_fujian);
        // Two entries: plan m1 and pack f1.
        assertEquals(2, plans.getAdapter().getItemCount());
        MainTabs.layOut(plans);
        // Child 0 opens TeachingPlanDetailActivity, so it must be plan m1.
        plans.getChildAt(0).performClick();
        TeachingPlanDetailActivity plan = follow(detail, TeachingPlanDetailActivity.class);
        await("the plan's trip", () -> plan.findViewById(R.id.cl_activity).isShown());
        // One entry, the trip t1 that session i1 links to.
        assertEquals(1, ((RecyclerView) plan.findViewById(R.id.rv_fujianActivity)).getAdapter().getItemCount());
        plan.findViewById(R.id.tv_activity).performClick();
        // The trip opened again from the plan is t1, passed as the trainingID extra.
        assertEquals("t1", follow(plan, TrainingDetailActivity.class).getIntent().getStringExtra("trainingID"));
        // buy belongs to the first trip detail, still held from before the plan was opened.
        buy.performClick();

        ConfirmTrainingOrderActivity confirm = follow(detail, ConfirmTrainingOrderActivity.class);
        TextView address = confirm.findViewById(R.id.tv_address);
        await("my address", () -> address.getText().toString().equals("2 West Lake Road"));
        // 1200 is item i1's price.
        assertEquals("¥1200", ((TextView) confirm.findViewById(R.id.tv_pay_price)).getText().toString());
        confirm.findViewById(R.id.tv_to_pay).performClick();
        // The order record is read only after server.awaitCalls reports one saveOrder call within
        // the 10_000 limit.
        assertTrue(server.awaitCalls("city-tennis-activity-order!saveOrder", 1, 10_000));
        // Index 0 works because this class seeds no orders, so the new order is the first.
        JsonObject order = server.records("city-tennis-activity-order").get(0);
        assertEquals("Week one", order.get("name").getAsString());
        assertEquals("1200", order.get("amount").getAsString());
        assertEquals("a1", order.get("userAddressId").getAsString());

        // Alipay is handed the order; only the server (here the test) can mark it paid.
        await("handed to Alipay", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        // The started activity's data uses the alipays scheme, the hand-off to the Alipay app.
        assertEquals("alipays", shadowOf(confirm).getNextStartedActivity().getData().getScheme());
        String sn = order.get("sn").getAsString();
        // The order is still unpaid after the hand-off; only markPaid changes that here.
        assertFalse(server.isPaid(sn));
        server.markPaid(sn);
        // The confirm screen is paused and resumed after markPaid, and the wait below shows that
        // resuming is what leads it to start the success screen.
        Instrumentation back = InstrumentationRegistry.getInstrumentation();
        back.callActivityOnPause(confirm);
        back.callActivityOnResume(confirm);
        await("paid", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        SubmitOrderSuccessActivity success = follow(confirm, SubmitOrderSuccessActivity.class);

        // My orders open on the trips bought, each with its trip's title and place.
        success.findViewById(R.id.tv_check_my_order).performClick();
        MyOrderActivity orders = follow(success, MyOrderActivity.class);
        // The trip orders list is inside a MyTrainingOrderFragment, found by type among
        // MyOrderActivity's fragments.
        RecyclerView bought = orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyTrainingOrderFragment).findFirst().get().requireView().findViewById(R.id.rv_self_course);
        await("my trip orders", () -> bought.getAdapter().getItemCount() == 1);
        // The one row holds trip t1's title and address, not the session name stored on the order.
        assertTrue(MainTabs.rows(bought).toString(), MainTabs.rows(bought).get(0).containsAll(java.util.Arrays.asList("Summer camp", "Lake court")));
    }

    @Test
    public void listsMembersTripsInTeachingPlanMode() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainingListActivity.class);
        // isQMTeachingPlan switches the list to channel 4 trips, so only t3 is listed.
        intent.putExtra("isQMTeachingPlan", true);
        TrainingListActivity trips = launch(TrainingListActivity.class, intent);
        RecyclerView list = trips.findViewById(R.id.rv_training);
        await("members' trips", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(MainTabs.rows(list).toString(), MainTabs.rows(list).toString().contains("Members camp"));
    }

    @Test
    public void sharesTripWithoutSessions() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainingDetailActivity.class);
        intent.putExtra("trainingID", "t2");
        // Opened straight with trainingID t2, which has no session items.
        TrainingDetailActivity detail = launch(TrainingDetailActivity.class, intent);
        TextView title = detail.findViewById(R.id.tv_training_title);
        await("trip detail", () -> title.getText().toString().equals("Kyoto trip"));
        // No session is selected, so tapping share must not crash the screen.
        detail.findViewById(R.id.ll_share).performClick();
        // isFinishing staying false shows the share tap did not end the screen.
        assertFalse(detail.isFinishing());
    }
}

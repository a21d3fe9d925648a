/*
 * Seeds a members-only plan m1 and a plan for sale m2, each with two lessons, and opens each
 * plan's detail from the study tab's plan carousel. The first test checks the title, lesson count,
 * lesson rows, the video tab and the membership button that leads to VIPIntroductionActivity. The
 * second buys m2 at full price by Alipay, where the screen changes only once the server marks the
 * order paid, then checks that lessons and videos open. Both tests get their intent from
 * planIntent, which reuses TeachResActivityTest.layout.
 */
package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.eshow.view.sliding.ESBottomTabView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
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
import org.robolectric.shadows.ShadowDialog;

/** A teaching plan from the study tab, its lessons, its members-only gate, and buying one at its full price. */
@RunWith(RobolectricTestRunner.class)
public class TeachingPlanDetailActivityTest {
    private static StandInServer server;

    /**
     * Builds one study-menu JSON object; every plan gets price 99 and member price 49, so m1 and
     * m2 differ only in tollType.
     */
    static String plan(String id, String name, int tollType) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"tollType\":"
                + tollType + ",\"price\":\"99\",\"memberPrice\":\"49\",\"content\":\"Ten weeks\"}";
    }

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // A members' plan and one for sale (tollType 2, 0), two lessons each, as the plan editor saves them;
        // the first lesson's step shows two videos, the second one looked up before it plays.
        server.seed("{\"study-menu\":[" + plan("m1", "Members serve plan", 2) + "," + plan("m2", "Volley plan", 0) + "],"
                + "\"study-process\":[{\"id\":\"c1\",\"name\":\"Grip and stance\"},{\"id\":\"c2\",\"name\":\"Toss and swing\"}],"
                + "\"study-menu-process\":[{\"studyMenuId\":\"m1\",\"studyProcessIds\":\"c1\"},{\"studyMenuId\":\"m1\",\"studyProcessIds\":\"c2\"},"
                + "{\"studyMenuId\":\"m2\",\"studyProcessIds\":\"c1,c2\"}],"
                + "\"study-process-detail\":[{\"studyProcessId\":\"c1\",\"orderNum\":\"1\",\"name\":\"Hold\",\"studyMaterials\":\"v1,v2\"}],"
                + "\"study-material\":[{\"id\":\"v1\",\"name\":\"Grip video\",\"type\":\"2\"},{\"id\":\"v2\",\"name\":\"Stance video\",\"type\":\"1\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /** The plan detail that a tap on the plan at {@code position} of the study tab's carousel starts. */
    static Intent planIntent(int position) {
        // Takes the same path as TeachResActivityTest.studyTile but reads the carousel and returns
        // the started intent instead of following it, so a test can launch it or build it in an
        // ActivityController.
        MainActivity main = launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        tabs.getTabItemList().get(2).performClick();
        RecyclerView plans = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(2).getView()
                .findViewById(R.id.rv_teacher_plan);
        // The two entries are m1 and m2; position 0 opens the members plan and 1 the plan for
        // sale, as the two tests expect.
        await("plans", () -> plans.getAdapter().getItemCount() == 2);
        TeachResActivityTest.layout(plans);
        // Drains earlier started activities so the intent read after the click is the plan
        // detail's.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        plans.getChildAt(position).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TeachingPlanDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void showsThePlanAndItsLessonsBehindTheMembersGate() {
        logIn();
        TeachingPlanDetailActivity detail = launch(TeachingPlanDetailActivity.class, planIntent(0));
        TextView title = detail.findViewById(R.id.tv_training_title);
        await("plan", () -> title.getText().length() > 0);
        assertEquals("Members serve plan", title.getText().toString());
        // Two units from m1's two linked lessons.
        assertEquals("教案·共2单元", ((TextView) detail.findViewById(R.id.tv_course_count)).getText().toString());
        RecyclerView lessons = detail.findViewById(R.id.recyclerView);
        assertEquals(2, lessons.getAdapter().getItemCount());
        // The row is created and bound by hand from the adapter, so no layout pass is needed
        // before its texts are read.
        RecyclerView.ViewHolder row = lessons.getAdapter().createViewHolder(lessons, lessons.getAdapter().getItemViewType(1));
        lessons.getAdapter().bindViewHolder(row, 1);
        assertTrue(texts(row.itemView).toString(), texts(row.itemView).contains("Toss and swing"));

        // Its videos: the materials of its lessons' steps.
        detail.findViewById(R.id.ll_tab2).performClick();
        await("videos", () -> lessons.getAdapter().getItemCount() == 2);
        // Two resources: v1 and v2.
        assertEquals("·2个资源", ((TextView) detail.findViewById(R.id.tv_source_count)).getText().toString());

        // Members only: the button offers membership.
        TextView button = detail.findViewById(R.id.tv_vip_price);
        // A members-only plan, tollType 2, offers membership on the button instead of a price.
        assertEquals("加入会员 立即学习", button.getText().toString());
        button.performClick();
        follow(detail, VIPIntroductionActivity.class);
    }

    @Test
    public void buysAPlanThroughAlipayPaidOnlyOnceTheOrderIs() {
        logIn();
        // The controller itself is later passed to JobSupport.payByAlipay, and detail.get() is
        // read again after each step.
        ActivityController<TeachingPlanDetailActivity> detail =
                Robolectric.buildActivity(TeachingPlanDetailActivity.class, planIntent(1)).setup();
        TextView button = detail.get().findViewById(R.id.tv_vip_price);
        TextView original = detail.get().findViewById(R.id.tv_original_price);
        // Not a member: the full price beside the member price.
        await("plan", () -> original.isShown() && original.length() > 0);
        assertEquals("¥99\n原价", original.getText().toString());
        assertEquals("¥49\n会员价", button.getText().toString());
        // Tapping the full price opens a payment dialog, where Alipay is chosen and then
        // confirmed.
        original.performClick();
        Dialog payment = ShadowDialog.getLatestDialog();
        payment.findViewById(R.id.ll_pay_by_ali).performClick();
        payment.findViewById(R.id.tv_sure).performClick();
        // The order exists on the server once the dialog is confirmed; its amount 99 is the full
        // price, not 49.
        await("order", () -> !server.records("study-menu-order").isEmpty());
        JsonObject order = server.records("study-menu-order").get(0);
        assertEquals("99", order.get("amount").getAsString());
        String paid = detail.get().getString(R.string.payment_success);
        // The order's sn is handed to payByAlipay together with the condition that the latest
        // toast equals the payment_success string.
        JobSupport.payByAlipay(server, detail, order.get("sn").getAsString(), () -> paid.equals(RecruitToasts.latest()));
        // Bought, the plan opens its lessons whole: a lesson takes the plan's lesson list along.
        RecyclerView lessons = detail.get().findViewById(R.id.recyclerView);
        // getAllowStatus 1 marks the plan as bought, after which the button offers membership for
        // more resources instead of a price.
        await("the plan reloaded, bought", () -> detail.get().getAllowStatus() == 1);
        assertEquals("加入会员 享更多资源", button.getText().toString());
        RecyclerView.ViewHolder row = lessons.getAdapter().createViewHolder(lessons, lessons.getAdapter().getItemViewType(1));
        lessons.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        // The lesson intent carries the plan's lesson list as the string extra courseList, which
        // includes the second lesson's name.
        Intent lesson = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(MyCourseDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertTrue(lesson.getStringExtra("courseList"), lesson.getStringExtra("courseList").contains("Toss and swing"));
        // Its videos open too: the plan bought opens the materials of its lessons.
        detail.get().findViewById(R.id.ll_tab2).performClick();
        await("videos", () -> lessons.getAdapter().getItemCount() == 2);
        // Row 1 is Stance video, v2; the wait on peekNextStartedActivity lets the lookup named in
        // the seed comment finish before VideoDetailActivity is started.
        RecyclerView.ViewHolder video = lessons.getAdapter().createViewHolder(lessons, lessons.getAdapter().getItemViewType(1));
        lessons.getAdapter().bindViewHolder(video, 1);
        assertTrue(texts(video.itemView).toString(), texts(video.itemView).contains("Stance video"));
        video.itemView.performClick();
        await("the video", () -> shadowOf(detail.get()).peekNextStartedActivity() != null);
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(detail.get()).getNextStartedActivity().getComponent().getClassName());
    }
}

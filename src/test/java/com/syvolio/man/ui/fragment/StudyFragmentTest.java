/*
 * Drives the study tab of the main screen against seeded records. The first test waits for the
 * plan, material and trip lists and the age, stage and material tag boxes to fill, then opens a
 * plan and a stage and checks the message shown for a stage the server lacks. The second test
 * closes the screen while the server holds back its answers, then lets the late answers reach the
 * main thread, where any crash would fail the test. Both tests share one server, started before
 * the class and closed after it.
 */
package com.syvolio.man.ui.fragment;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.ui.activity.TeachResActivity;
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity;
import com.zenvara.eshow.view.sliding.ESBottomTabView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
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

/** The study tab shows the server's plans, materials, tags and study trips, and opens them. */
@RunWith(RobolectricTestRunner.class)
public class StudyFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The two tags at position 9 (g1, g2) become the age tags; g3, at position 4, is the only
        // server tag in the material box after its 全部 entry; c1 is a child of g1.
        server.seed("{\"study-menu\":[{\"id\":\"m1\",\"title\":\"Serve basics\",\"iverticalImg\":\"\"},"
                + "{\"id\":\"m2\",\"title\":\"Volley drills\",\"iverticalImg\":\"\"}],"
                + "\"study-footage-pack\":[{\"id\":\"p1\",\"iverticalImg\":\"\"},"
                + "{\"id\":\"p2\",\"iverticalImg\":\"\"}],"
                + "\"city-tennis-activity\":[{\"id\":\"t1\",\"title\":\"Summer camp\",\"discription\":\"Five days\",\"price\":\"800\",\"saleChannel\":\"4\"},"
                + "{\"id\":\"t2\",\"title\":\"Coach trip\",\"discription\":\"Two days\",\"price\":\"300\",\"saleChannel\":\"4\"}],"
                + "\"tag\":[{\"id\":\"g1\",\"position\":\"9\",\"title\":\"少儿\"},{\"id\":\"c1\",\"title\":\"入门阶段\",\"parentId\":\"g1\"},"
                + "{\"id\":\"g2\",\"position\":\"9\",\"title\":\"成人\"},"
                + "{\"id\":\"g3\",\"position\":\"4\",\"title\":\"Footwork\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * An exact 1080x1920 measure and layout makes a RecyclerView create its child rows, which
     * getChildAt and texts() need.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void showsTheHubAndOpensAPlanAndATag() {
        logIn();
        MainActivity main = launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        tabs.getTabItemList().get(2).performClick();
        // getItem(2) returns the fragment behind the third tab; its view exists because the tab
        // click above showed it.
        View study = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(2).getView();

        RecyclerView plans = study.findViewById(R.id.rv_teacher_plan);
        RecyclerView materials = study.findViewById(R.id.rv_suCaiPlan);
        RecyclerView trips = study.findViewById(R.id.rv_duihuan);
        await("plans", () -> plans.getAdapter().getItemCount() == 2);
        await("materials", () -> materials.getAdapter().getItemCount() == 2);
        await("trips", () -> trips.getAdapter().getItemCount() == 2);
        layout(trips);
        assertTrue(texts(trips).toString(), texts(trips).containsAll(java.util.Arrays.asList("Summer camp", "Coach trip")));

        ViewGroup ages = study.findViewById(R.id.box_type);
        await("age tags", () -> ages.getChildCount() == 2);
        assertEquals("[少儿, 成人]", texts(ages).toString());
        ViewGroup stages = study.findViewById(R.id.box_ChildrenType);
        // Eight stage entries are expected although the server holds only c1 under g1, so some
        // entries do not come from the server; index 2 below is one of those.
        await("stage tags", () -> stages.getChildCount() == 8);
        assertEquals("[全部, Footwork]", texts(study.findViewById(R.id.box_suCaiType)).toString());

        // Drains intents started during loading so the next read returns only the plan tap's
        // intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        layout(plans);
        // Child 1 is the second plan, m2.
        plans.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TeachingPlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m2", detail.getStringExtra("teachingPlanID"));

        // The stage the server has opens the library at it; one it lacks gives the code's message.
        stages.getChildAt(1).performClick();
        Intent library = shadowOf(main).getNextStartedActivity();
        assertEquals(TeachResActivity.class.getName(), library.getComponent().getClassName());
        // The default -1 would make this fail if the position extra were missing; 1 is the tapped
        // stage's index.
        assertEquals(1, library.getIntExtra("childTagIDPosition", -1));
        stages.getChildAt(2).performClick();
        // No activity starts for this stage; the latest toast text shows the code's message
        // instead.
        assertEquals("暂无该类目", com.zenvara.tennis.recruit.RecruitToasts.latest());
    }

    /** The tab's answers that come after the app's screen has closed land without a crash. */
    @Test
    public void answersAfterTheScreenClosedLandQuietly() throws Exception {
        logIn();
        // Counts taken before the screen exists, so the await below measures only calls made by
        // this screen.
        int tags = server.calls("tag!list");
        int trips = server.calls("city-tennis-activity!search");
        // The stand-in answers once let go, so the tab's answers arrive after the screen has closed.
        synchronized (server) {
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
            ESBottomTabView tabs = screen.get().findViewById(R.id.tabView);
            tabs.getTabItemList().get(2).performClick();
            // Lifecycle calls in order; destroy before the lock is released is what makes the
            // answers arrive late.
            screen.pause().stop().destroy();
        }
        // At least two new tag calls and one new trip search show the tab sent all of its
        // requests.
        await("tags and trips answered", () -> server.calls("tag!list") >= tags + 2
                && server.calls("city-tennis-activity!search") > trips);
        // The answers reach the main thread shortly after the stand-in sends them.
        Thread.sleep(500);
        idleFor(0);
    }
}

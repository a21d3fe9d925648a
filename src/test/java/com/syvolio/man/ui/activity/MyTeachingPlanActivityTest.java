/*
 * Robolectric tests for the man app's teaching-plan, favourites and bought-pack screens, run
 * against one local server started once for the class and shared by every test. The class setup
 * seeds plans, lessons, favourites and orders for the server's first user, and marks some orders
 * paid. The tests then log in, launch or follow activities, wait for lists to fill, and read row
 * text. Two tests point the app's base URL at a closed port so that requests fail.
 */
package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.ManMainActivity;
import com.syvolio.man.ui.fragment.MyPlatformTeachingPlanFragment;
import com.syvolio.man.ui.fragment.MySelfTeachingPlanFragment;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The man app's own teaching plans (not reached: started by Intent), one opened on its first lesson; a member's from the user tab. */
@RunWith(RobolectricTestRunner.class)
public class MyTeachingPlanActivityTest {
    /**
     * Shared by every test in the class, so records seeded or saved by one test stay visible to
     * the tests that run after it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        // Started before the user lookup below, because every seeded record takes the first user's
        // id as its owner.
        server = startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // Plan 12 links to process p1, which has one ordered detail; that single lesson is what
        // the row later shows as "1节课".
        server.seed("{\"study-menu\":[{\"id\":\"11\",\"userId\":\"" + me + "\",\"name\":\"Beginners week 1\",\"discription\":\"Grip and stance\"},"
                + "{\"id\":\"12\",\"userId\":\"" + me + "\",\"name\":\"Serve clinic\",\"discription\":\"Toss and swing\"}],"
                + "\"study-process\":[{\"id\":\"p1\",\"name\":\"Toss drill\",\"discription\":\"Toss above the head\"}],"
                + "\"study-menu-process\":[{\"studyMenuId\":\"12\",\"studyProcessIds\":\"p1\"}],"
                + "\"study-process-detail\":[{\"studyProcessId\":\"p1\",\"orderNum\":\"1\",\"name\":\"Ball toss\",\"discription\":\"Ten tosses\"}]}");
        // Two videos kept as favourites, and two packs ordered, one of them paid.
        server.seed("{\"study-material\":[{\"id\":\"v1\",\"name\":\"Split step\"},{\"id\":\"v2\",\"name\":\"Kick serve\"}],"
                + "\"study-user-collect\":[{\"userId\":\"" + me + "\",\"studyMaterial\":{\"id\":\"v1\"}},{\"userId\":\"" + me + "\",\"studyMaterial\":{\"id\":\"v2\"}}],"
                + "\"study-footage-pack\":[{\"id\":\"k1\",\"name\":\"Footwork pack\"},{\"id\":\"k2\",\"name\":\"Serve pack\"}],"
                + "\"study-footage-pack-order\":[{\"id\":\"o1\",\"userId\":\"" + me + "\",\"studyFootagePack\":{\"id\":\"k1\"}},"
                + "{\"id\":\"o2\",\"userId\":\"" + me + "\",\"studyFootagePack\":{\"id\":\"k2\"}}]}");
        // Only o1 is paid, so the bought-pack screen is expected to list just the Footwork pack
        // and not k2.
        server.markPaid("o1");
        // The operator's plan I bought (the unlocked tab lists it alone).
        server.seed("{\"study-menu\":[{\"id\":\"13\",\"userId\":\"op\",\"name\":\"Club curriculum\"}],"
                + "\"study-menu-order\":[{\"id\":\"mo1\",\"userId\":\"" + me + "\",\"studyMenu\":{\"id\":\"13\"}}]}");
        // Paying mo1 makes plan 13 the one bought plan, and the platform tab counts exactly one
        // row.
        server.markPaid("mo1");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsMyOwnTeachingPlans() {
        logIn();
        MyTeachingPlanActivity screen = launch(MyTeachingPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTeachingPlanActivity.class));
        MySelfTeachingPlanFragment mine = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MySelfTeachingPlanFragment) {
                mine = (MySelfTeachingPlanFragment) f;
            }
        }
        RecyclerView plans = mine.requireView().findViewById(R.id.rv_self_course);
        await("my plans", () -> plans.getAdapter().getItemCount() == 2);
        // A holder is built and bound straight from the adapter, so the row's text can be read
        // whether or not the RecyclerView has laid that row out.
        RecyclerView.ViewHolder row = plans.getAdapter().createViewHolder(plans, plans.getAdapter().getItemViewType(1));
        plans.getAdapter().bindViewHolder(row, 1);
        assertTrue(texts(row.itemView).toString(), texts(row.itemView).containsAll(
                java.util.Arrays.asList("Serve clinic", "Toss and swing", "1节课")));

        // A plan opens on its first lesson: the lesson's name and introduction head its steps.
        row.itemView.performClick();
        MyTeachingPlanDetailActivity detail = follow(screen, MyTeachingPlanDetailActivity.class);
        RecyclerView steps = detail.findViewById(R.id.rv_course_step);
        // Two items: the lesson's heading with its introduction, plus its one step (orderNum 1,
        // "Ball toss").
        await("the first lesson", () -> steps.getAdapter().getItemCount() == 2);
        String shown = MainTabs.rows(steps).toString();
        assertTrue(shown, shown.contains("第1课 Toss drill") && shown.contains("Toss above the head") && shown.contains("1  Ball toss"));
        assertTrue(texts(detail.findViewById(R.id.cl_parent)).containsAll(java.util.Arrays.asList("Serve clinic", "Toss and swing")));
    }

    /** A later page of my plans that fails to come is asked for again by the next pull up, none skipped. */
    @Test
    public void aFailedPageComesWithTheNextPullUp() {
        // A freshly registered coach owns only the eleven plans saved below, which keeps the page
        // counts exact.
        String coach = server.register("13800000071", "secret71", null).get("id").getAsString();
        // Eleven plans means a first page of ten and a second page holding one.
        for (int i = 1; i <= 11; i++) {
            server.save("study-menu", "{\"userId\":\"" + coach + "\",\"name\":\"Plan " + i + "\"}");
        }
        logIn("13800000071", "secret71");
        MyTeachingPlanActivity screen = launch(MyTeachingPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTeachingPlanActivity.class));
        View mine = MainTabs.tab(screen, MySelfTeachingPlanFragment.class);
        RecyclerView plans = mine.findViewById(R.id.rv_self_course);
        await("the first page", () -> plans.getAdapter().getItemCount() == 10);
        // Kept so the live address can be restored after the failing pull up.
        String live = TennisApplication.SERVER_BASEURL;
        // Starting on port 0 and closing at once yields a base URL with nothing listening, so
        // every request fails.
        StandInServer gone = StandInServer.start(0);
        gone.close();
        TennisApplication.SERVER_BASEURL = gone.baseUrl();
        // The failed second page shows network_view instead of adding rows.
        pullUp(screen, () -> mine.findViewById(R.id.network_view).getVisibility() == View.VISIBLE);
        TennisApplication.SERVER_BASEURL = live;
        // Back on the live server, the next pull up must bring the list to 11, which proves the
        // failed page was asked for again rather than skipped.
        pullUp(screen, () -> plans.getAdapter().getItemCount() == 11);
    }

    /** With the network gone, my plans' first load fails and leaves no loading dialog over the screen. */
    @Test
    public void aFailedFirstLoadLeavesNoDialogUp() {
        StandInServer gone = StandInServer.start(0);
        gone.close();
        TennisApplication.SERVER_BASEURL = gone.baseUrl();
        launch(MyTeachingPlanActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyTeachingPlanActivity.class));
        // Passes only once no dialog that has been shown is still showing.
        await("the loading closed", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /**
     * Drags up at most eight times, idling 600 after each drag, and stops early once until holds;
     * the await afterwards still fails the test if it never does.
     */
    private static void pullUp(Activity screen, java.util.function.BooleanSupplier until) {
        for (int i = 0; i < 8 && !until.getAsBoolean(); i++) {
            JobSupport.dragUp(screen.getWindow().getDecorView());
            JobSupport.idleFor(600);
        }
        await("the pull up", until);
    }

    /**
     * The phone-size qualifiers and native graphics give real measured layout, which the finger
     * tap on tv_view_course relies on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPayingMemberReachesCreatingAPlan() {
        logIn();
        String me = server.records("user").get(0).get("id").getAsString();
        // A paid member order (timeType 1) turns the user into a member, so the user card shows 会员
        // and an expiry date.
        server.seed("{\"platform-member-order\":[{\"id\":\"pm1\",\"userId\":\"" + me + "\",\"timeType\":1}]}");
        server.markPaid("pm1");
        ManMainActivity main = launch(ManMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), ManMainActivity.class));
        main.findViewById(R.id.ll_tab_user).performClick();
        await("the member card", () -> texts(main.findViewById(R.id.user_info_view)).contains("会员"));
        java.util.List<String> card = texts(main.findViewById(R.id.user_info_view));
        // The pattern requires a yyyy-MM-dd date followed by 到期.
        assertTrue(card.toString(), card.stream().anyMatch(s -> s.matches("\\d{4}-\\d\\d-\\d\\d.* 到期")));
        MainTabs.clickRow(main.findViewById(R.id.rv_action), "我的教案");
        MyTeachingPlanActivity plans = follow(main, MyTeachingPlanActivity.class);
        RecyclerView unlocked = null;
        // Keeps the list from the last MyPlatformTeachingPlanFragment found; it stays null if
        // there is none.
        for (Fragment f : plans.getSupportFragmentManager().getFragments()) {
            unlocked = f instanceof MyPlatformTeachingPlanFragment ? f.requireView().findViewById(R.id.rv_self_course) : unlocked;
        }
        RecyclerView bought = unlocked;
        // Only plan 13 carries a paid menu order for this user.
        await("my bought plans", () -> bought.getAdapter().getItemCount() == 1);
        assertTrue(MainTabs.rows(bought).toString(), MainTabs.rows(bought).toString().contains("Club curriculum"));
        // 查看课程 stands under the plans on a phone: the member's courses open.
        JobSupport.fingerTap(plans.findViewById(R.id.tv_view_course));
        assertEquals(MyCourseActivity.class.getName(), shadowOf(plans).getNextStartedActivity().getComponent().getClassName());
        // The title bar's right button leads on to creating a plan.
        plans.findViewById(R.id.title_view).findViewById(R.id.tv_title_right).performClick();
        follow(plans, CreateNewTeachingPlanActivity.class);
    }

    @Test
    public void showsMyFavouritesAndThePacksIBought() {
        logIn();
        MyFavoriteVideosActivity favourites = launch(MyFavoriteVideosActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFavoriteVideosActivity.class));
        RecyclerView videos = favourites.findViewById(R.id.rv_videos);
        // Both seeded collect records belong to this user.
        await("my favourites", () -> videos.getAdapter().getItemCount() == 2);
        assertTrue(MainTabs.rows(videos).toString(), MainTabs.rows(videos).toString().contains("Kick serve"));

        MyMaterialListActivity packs = launch(MyMaterialListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMaterialListActivity.class));
        RecyclerView bought = packs.findViewById(R.id.rv_material);
        // Only the paid pack order o1 counts; the unpaid o2 is left out.
        await("my packs", () -> bought.getAdapter().getItemCount() == 1);
        assertTrue(MainTabs.rows(bought).toString(), MainTabs.rows(bought).toString().contains("Footwork pack"));
    }
}

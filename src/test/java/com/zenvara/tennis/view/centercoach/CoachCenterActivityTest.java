package com.zenvara.tennis.view.centercoach;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.AcademicOffice;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The coach centre (nothing in the app starts it, so the test does) shows the coach's
 * counts; its venues list the venues the coach teaches at, and signing in at one reaches the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CoachCenterActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        String today = java.time.LocalDate.now().toString();
        // The venues I teach at (kept by the server once my applications are taken) and today's lessons at
        // Riverside, on a court booking there (sku-order!saveOrder's skus).
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"},{\"id\":\"v2\",\"name\":\"Hill Tennis Club\"}],"
                + "\"venues-coach\":[{\"id\":\"vc1\",\"userId\":\"" + me + "\",\"venuesId\":\"v1\",\"img\":\"\"},"
                + "{\"id\":\"vc2\",\"userId\":\"" + me + "\",\"venuesId\":\"v2\",\"img\":\"\"}],"
                + "\"academic-course\":[{\"id\":\"c1\",\"venuesTopId\":\"v1\",\"name\":\"Kids class\",\"sn\":\"T1\",\"skuOrderId\":\"so1\",\"state\":1,\"type\":1,\"dateTime\":\"" + today + " 10:00\"},"
                + "{\"id\":\"c2\",\"venuesTopId\":\"v1\",\"name\":\"Adult class\",\"sn\":\"T2\",\"skuOrderId\":\"so1\",\"state\":1,\"type\":1,\"dateTime\":\"" + today + " 10:00\"}],"
                + "\"sku-order\":[{\"id\":\"so1\",\"venuesId\":\"v1\",\"skus\":\"[{\\\"courtId\\\":\\\"ct3\\\",\\\"skuDate\\\":\\\"" + today + "\\\","
                + "\\\"startTime\\\":\\\"10:00\\\",\\\"endTime\\\":\\\"11:00\\\"}]\"}],"
                + "\"court\":[{\"id\":\"ct3\",\"venuesId\":\"v1\",\"name\":\"3号场\",\"typeName\":\"室外\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsCountsVenuesAndSignsIn() {
        // Riverside's manager makes me the coach of both lessons; my tasks come from that.
        AcademicOffice.assign(server, "v1", "Test player", "Kids class", "Adult class");
        JobSupport.logIn();
        CoachCenterActivity centre = launch(CoachCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoachCenterActivity.class));
        TextView tasks = centre.findViewById(R.id.taskDot);
        await("centre counts", () -> "2".equals(tasks.getText().toString()));
        assertEquals("2", ((TextView) centre.findViewById(R.id.venuesDot)).getText().toString());

        // 教学管理: my tasks to confirm, each on its court and hour; confirming one moves it on.
        centre.findViewById(R.id.task).performClick();
        JobSupport.idleFor(10);
        RecyclerView toConfirm = follow(centre, TeachingTaskActivity.class).findViewById(R.id.lv_list);
        await("my tasks to confirm", () -> toConfirm.getAdapter().getItemCount() == 2);
        assertTrue(MainTabs.rows(toConfirm).toString(), MainTabs.rows(toConfirm).get(0).containsAll(java.util.Arrays.asList("Kids class", "3号场 室外", java.time.LocalDate.now() + " 10:00至11:00")));
        MainTabs.row(toConfirm, "Kids class").findViewById(R.id.done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        await("confirmed", () -> server.calls("course-coach!search") >= 2 && toConfirm.getAdapter().getItemCount() == 1);
        assertEquals("2", server.records("academic-course-coach").get(0).get("state").getAsString());

        centre.findViewById(R.id.venues).performClick();
        JobSupport.idleFor(10);
        TeachingVenuesActivity venues = follow(centre, TeachingVenuesActivity.class);
        ListView list = venues.findViewById(R.id.list);
        await("my venues", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        assertTrue(shown.toString(), shown.contains("Riverside Courts") && shown.contains("Hill Tennis Club"));

        android.view.View second = list.getAdapter().getView(1, null, list);
        JobSupport.idleFor(10); // a row's Rx click listener is set through the main looper
        second.findViewById(R.id.sign).performClick();
        JobSupport.idleFor(10);
        await("signed in", () -> "签到成功".equals(toast()));
        assertEquals("v2", server.records("sign-in").get(0).get("venuesId").getAsString());

        // The partnership entry opens the venue partnership form; it asks for a name first.
        venues.findViewById(R.id.pattern).performClick();
        JobSupport.idleFor(10);
        PartnershipActivity partnership = follow(venues, PartnershipActivity.class);
        partnership.findViewById(R.id.tvSubMit).performClick();
        assertEquals("请输入姓名", toast());
    }

    /**
     * The task list page (TeachingTaskHistoryFragment, on a plain activity: no screen holds it) asks again
     * for the task left to confirm (Adult class, after the case above) when a confirm failed for want of network.
     */
    @Test
    public void taskLeftByAFailedConfirmAsksAgain() throws Exception {
        ListView list = myTasks().requireView().findViewById(R.id.list);
        await("my task to confirm", () -> list.getAdapter().getCount() == 1);
        android.view.View row = list.getAdapter().getView(0, null, list);
        JobSupport.idleFor(10);
        row.findViewById(R.id.done).performClick();
        JobSupport.idleFor(10);
        Dialog ask = ShadowDialog.getLatestDialog();
        offline(true);
        ask.findViewById(R.id.dialog_btn_ok).performClick();
        await("the failure", () -> "网络不给力！".equals(toast()));
        Thread.sleep(310); // a tap within 300 ms of the last is dropped
        row.findViewById(R.id.done).performClick();
        JobSupport.idleFor(10);
        assertTrue(ask.isShowing());
    }

    /** A pull on that page made with the network gone ends, so the next pull asks again. */
    @Test
    public void taskListPullThatFailedEnds() {
        android.view.View page = myTasks().requireView();
        ListView list = page.findViewById(R.id.list);
        await("my task to confirm", () -> list.getAdapter().getCount() == 1);
        com.andview.refreshview.XRefreshView pull = page.findViewById(R.id.refresh);
        int asked = server.calls("course-coach!search");
        offline(true);
        pull.startRefresh();
        JobSupport.idleFor(1100); // the page asks a second after the pull
        offline(false);
        await("the next pull asks", () -> {
            pull.startRefresh();
            JobSupport.idleFor(1100);
            return server.calls("course-coach!search") > asked;
        });
    }

    private static TeachingTaskHistoryFragment myTasks() {
        JobSupport.logIn();
        Bundle args = new Bundle();
        args.putSerializable("data", new SimpleItemEntity().setStatus(1));
        TeachingTaskHistoryFragment tasks = new TeachingTaskHistoryFragment();
        tasks.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
        return tasks;
    }

    /** Points the app at a closed port (no network), or back at the stand-in. */
    private static void offline(boolean gone) {
        StandInServer closed = StandInServer.start(0);
        closed.close();
        TennisApplication.SERVER_BASEURL = gone ? closed.baseUrl() : server.baseUrl();
        TennisApplication.getInstance().setNetComponent();
    }
}

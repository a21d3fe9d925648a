/*
 * Robolectric tests drive the my sign-ups screen (MyAppointmentActivity, reached from the mine
 * tab's llYueqiu entry) against a StandInServer that is seeded once for the class with 13 games
 * and 13 sign-ups. One test drags the list up until the server sees a further
 * downwind-order!search, then expects every game listed. The other loads all 13, stops and
 * restarts the activity, then checks that the refreshed list shows no game twice and is back to
 * one page of 10. Both tests share the one server, which is started before the class and closed
 * after it.
 */
package com.zenvara.tennis.coach.fragment;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MinePageFragment;
import com.zenvara.tennis.view.host.MineTab;
import com.zenvara.tennis.view.me.MyAppointmentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My free-tennis sign-ups (我的 → 我的约球, a SwipeRefreshLayout list), 13 of them: scrolled to the end, the second page. */
@RunWith(RobolectricTestRunner.class)
public class SignUpFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The sign-ups belong to the server's first user record, so the list shows them only for
        // that account.
        String me = server.records("user").get(0).get("id").getAsString();
        StringBuilder games = new StringBuilder();
        StringBuilder signUps = new StringBuilder();
        for (int n = 1; n <= 13; n++) {
            // The separator is empty only for the first element, so the joined JSON arrays carry
            // no leading comma.
            String sep = n == 1 ? "" : ",";
            // Game N has the id dwN, which sign-up N names as its downwind, pairing the 13 games
            // and sign-ups one to one.
            games.append(sep).append("{\"id\":\"dw").append(n).append("\",\"maxNum\":4,\"price\":\"30\",\"name\":\"Game ").append(n).append("\"}");
            // As downwind-order!saveOrder keeps my sign-up.
            signUps.append(sep).append("{\"userId\":\"").append(me).append("\",\"downwind\":{\"id\":\"dw").append(n)
                    .append("\"},\"price\":\"30\",\"amount\":\"30\"}");
        }
        // Seeded once in @BeforeClass, so both tests read the same 13 sign-ups.
        server.seed("{\"downwind\":[" + games + "],\"downwind-order\":[" + signUps + "]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void scrollingToTheEndShowsEverySignUp() {
        JobSupport.logIn();
        MyAppointmentActivity screen = MineTab.tap(MineTab.open(server), R.id.llYueqiu, MyAppointmentActivity.class);
        await("the first page", () -> {
            RecyclerView l = screen.findViewById(R.id.recyclerView);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 10;
        });
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The search count before dragging: the loop below ends as soon as it grows, which means a
        // second page was asked for.
        int asked = server.calls("downwind-order!search");
        // At most 10 drags, so a list that never pages stops here and the 13-row await fails.
        for (int i = 0; i < 10 && server.calls("downwind-order!search") == asked; i++) {
            JobSupport.dragUp(screen.getWindow().getDecorView());
            idleFor(100);
        }
        // 10 rows on the first page plus the last 3 on the second.
        await("all 13 sign-ups", () -> list.getAdapter().getItemCount() == 13);
        java.util.List<java.util.List<String>> rows = MainTabs.rows(list);
        for (int n = 1; n <= 13; n++) {
            String game = "Game " + n;
            assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.contains(game)));
        }
    }

    @Test
    public void comingBackAfterTheSecondPageShowsEachSignUpOnce() {
        JobSupport.logIn();
        MinePageFragment mine = MineTab.open(server);
        mine.getView().findViewById(R.id.llYueqiu).performClick();
        // The controller is kept so the activity's lifecycle can be driven later.
        ActivityController<MyAppointmentActivity> opened = Robolectric.buildActivity(MyAppointmentActivity.class,
                shadowOf(mine.getActivity()).getNextStartedActivity()).setup();
        MyAppointmentActivity screen = opened.get();
        await("the first page", () -> {
            RecyclerView l = screen.findViewById(R.id.recyclerView);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 10;
        });
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // This loop stops once the list holds 13 rows, rather than on the server's search count.
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() < 13; i++) {
            JobSupport.dragUp(screen.getWindow().getDecorView());
            idleFor(100);
        }
        await("all 13 sign-ups", () -> list.getAdapter().getItemCount() == 13);

        // Away (e.g. a game's detail) and back: the list is asked again.
        int asked = server.calls("downwind-order!search");
        // Pausing, stopping, restarting and resuming stands in for leaving the screen and coming
        // back.
        opened.pause().stop().restart().resume();
        await("the list asked again", () -> server.calls("downwind-order!search") > asked);
        // The count moving off 13 marks the refreshed answer replacing the old rows.
        await("the answer shown", () -> list.getAdapter().getItemCount() != 13);
        java.util.List<java.util.List<String>> rows = MainTabs.rows(list);
        for (int n = 1; n <= 13; n++) {
            String game = "Game " + n;
            // A game shown twice would mean the fresh first page was added on top of the old rows.
            assertTrue(rows.toString(), rows.stream().filter(row -> row.contains(game)).count() <= 1);
        }
        // After a refresh, only the first page of 10 is shown.
        assertEquals(rows.toString(), 10, list.getAdapter().getItemCount());
    }
}

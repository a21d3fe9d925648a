/*
 * Checks that a legacy match opened from the match tab's older list shows its page and its notice.
 * The server is started once and seeded with two matches, one notice for m1 and two cities. The
 * first test follows the row click to MatchDetailActivity and waits for the cost button. The
 * second builds the same activity with an ActivityController from the intent the click started, so
 * it can stop and destroy the screen while an announcement request is pending.
 */
package com.zenvara.tennis.view.match;

import static com.zenvara.tennis.JobSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.match.fragment.MatchHomeFragment;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The match tab's older list opens a legacy match's page, which shows its notice. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // Only m1 has a notice and a price of 120; the cost text "¥120  立即报名" in the first test
        // comes from m1.
        server.seed("{\"match\":["
                + "{\"id\":\"m1\",\"title\":\"Spring Open\",\"dateTime\":\"2026-04-01\",\"projectType\":\"1\","
                + "\"city\":{\"id\":\"c1\"},\"signupEndTime\":\"2099-03-25\",\"address\":\"Bay courts\",\"name\":\"SZ Tennis\","
                + "\"personType\":7,\"price\":\"120\",\"mobile\":\"13900000000\"},"
                + "{\"id\":\"m2\",\"title\":\"Junior Cup\",\"dateTime\":\"2026-05-01\",\"projectType\":\"1\","
                + "\"city\":{\"id\":\"c2\"},\"signupEndTime\":\"2026-04-25\",\"address\":\"River courts\",\"name\":\"GZ Tennis\","
                + "\"personType\":3,\"price\":\"80\"}],"
                + "\"match-notice\":[{\"id\":\"n1\",\"matchId\":\"m1\",\"title\":\"Court change\",\"content\":\"Play on court 3\"}],"
                + "\"city\":[{\"id\":\"c1\",\"name\":\"深圳\",\"shortName\":\"深圳\"},{\"id\":\"c2\",\"name\":\"广州\",\"shortName\":\"广州\"}]}");
    }

    @AfterClass
    public static void stopServer() {
        MatchTab.forgetToken();
        server.close();
    }

    @Test
    public void olderMatchOpensItsNotice() {
        JobSupport.logIn();
        MatchHomeFragment tab = MatchTab.open(server);
        RecyclerView old = olderMatches(tab);
        assertTrue(JobSupport.texts(old).toString(), JobSupport.texts(old).contains("Junior Cup"));
        // Row 0 opens m1: the page shows its price 120, and the second test finds its single
        // notice.
        old.findViewHolderForAdapterPosition(0).itemView.performClick();

        MatchDetailActivity detail = JobSupport.follow(tab.requireActivity(), MatchDetailActivity.class);
        TextView cost = detail.binding.tvCost;
        // The cost text changes after the detail loads, so the poll waits for the button label
        // before the exact text is compared.
        await("notice", () -> cost.getText().toString().contains("立即报名"));
        assertEquals("¥120  立即报名", cost.getText().toString());
        assertTrue(cost.isEnabled());
    }

    /** An announcement tapped on the page, which is covered, then closed, before its text comes: nothing shows, nothing crashes. */
    @Test
    public void anAnnouncementLeftBeforeItsTextComesShowsNothing() throws InterruptedException {
        JobSupport.logIn();
        MatchHomeFragment tab = MatchTab.open(server);
        RecyclerView old = olderMatches(tab);
        old.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The test takes the started intent itself, so it holds the controller and can drive
        // pause, stop, restart and destroy by hand.
        Intent opened = shadowOf(tab.requireActivity()).getNextStartedActivity();
        ActivityController<MatchDetailActivity> screen = Robolectric.buildActivity(MatchDetailActivity.class, opened).setup();
        // Pager item 2 holds the announcement page; the loop below keeps the list of the
        // MatchAnnouncementFragment found there.
        screen.get().viewPager.setCurrentItem(2);
        ListView list = null;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MatchAnnouncementFragment) {
                list = f.requireView().findViewById(R.id.list);
            }
        }
        // A final copy of list, so the lambdas below can capture it.
        ListView announcements = list;
        // One notice, n1, is seeded for m1, so the list should reach a count of 1.
        await("announcements", () -> announcements.getAdapter() != null && announcements.getAdapter().getCount() == 1);
        JobSupport.askAndLeave(server, "match-notice!view", announcements, () -> screen.pause().stop());
        // No dialog with this tag may be added while the screen is stopped.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("AnnouncementDialog"));
        screen.restart().resume();
        Thread.sleep(350); // the list's click throttle
        // The second round ends in destroy, so the reply reaches a screen that no longer exists.
        JobSupport.askAndLeave(server, "match-notice!view", announcements, () -> screen.pause().stop().destroy());
    }

    /** The match tab's older list once it holds both matches, laid out. */
    private static RecyclerView olderMatches(MatchHomeFragment tab) {
        RecyclerView old = tab.requireView().findViewById(R.id.rv_oldMatchHome);
        // The adapter fills after the request, so the size is polled until it holds both seeded
        // matches.
        await("older matches", () -> old.getAdapter() != null && old.getAdapter().getItemCount() == 2);
        // Exact 1080 by 4000 measure and layout bind the rows, so findViewHolderForAdapterPosition
        // can return a holder to click.
        old.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        old.layout(0, 0, 1080, 4000);
        return old;
    }
}

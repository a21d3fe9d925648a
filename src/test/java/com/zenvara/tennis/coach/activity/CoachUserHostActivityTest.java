/*
 * Seeds coach links at three venues, two of them belonging to the logged-in user. The test goes
 * from the me tab's coach row to the workbench, then to the coach page and its 教学场馆 tab, and
 * checks that only the user's two venues are named there. Before tapping, it brings the coach row
 * into view and waits for the tab to be laid out. The titled helper finds a tab by its visible
 * text anywhere in the tab strip's view tree.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.fingerTap;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MinePageFragment;
import com.zenvara.tennis.view.host.MineTab;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A coach's page, from the "me" tab's 教练 row and the workbench's photo; its 教学场馆 tab names the venues it teaches at. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoachUserHostActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // The first user record is the account the test logs in as, so only its two links should
        // show.
        String me = server.records("user").get(0).get("id").getAsString();
        // I coach at East Park and River Club; another coach at Hill Club.
        server.seed("{\"venues-coach\":[{\"id\":\"21\",\"userId\":\"" + me + "\",\"venuesId\":\"9\"},"
                + "{\"id\":\"22\",\"userId\":\"" + me + "\",\"venuesId\":\"10\"},{\"id\":\"23\",\"userId\":\"u8\",\"venuesId\":\"11\"}],"
                + "\"venues\":[{\"id\":\"9\",\"name\":\"East Park Courts\"},{\"id\":\"10\",\"name\":\"River Club\"},{\"id\":\"11\",\"name\":\"Hill Club\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void teachingVenuesTabNamesTheCoachsVenues() {
        logIn();
        MinePageFragment mine = MineTab.open(server);
        View coach = mine.getView().findViewById(R.id.rlJiaolian);
        // The row is tapped only after the me page has loaded and shown it.
        await("the coach row", coach::isShown);
        // The page scrolled to the row, as a finger would.
        coach.requestRectangleOnScreen(new android.graphics.Rect(0, 0, coach.getWidth(), coach.getHeight()), true);
        fingerTap(coach);
        CoachManagerActivity bench = follow(mine.getActivity(), CoachManagerActivity.class);
        fingerTap(bench.findViewById(R.id.ivPhoto));
        CoachUserHostActivity page = follow(bench, CoachUserHostActivity.class);
        ViewGroup tabs = page.findViewById(R.id.coachIndicator);
        // The tab strip is built after the page loads, so the tab is searched for on each poll
        // until it exists and has a width, which shows it has been laid out.
        await("the tabs", () -> { JobSupport.idleFor(20); return titled(tabs, "教学场馆") != null && titled(tabs, "教学场馆").getWidth() > 0; });
        fingerTap(titled(tabs, "教学场馆"));
        ViewPager pager = page.findViewById(R.id.coachPager);
        // The 教学场馆 tab is page 1 of the pager.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView venues = page.findViewById(R.id.rvCoachInfo);
        await("the venues", () -> venues.getAdapter().getItemCount() == 2);
        // Hill Club belongs to another coach, so there are two rows, each holding just the name of
        // one of the user's venues.
        assertEquals(Arrays.asList(Arrays.asList("East Park Courts"), Arrays.asList("River Club")), MainTabs.rows(venues));
    }

    /**
     * Searches depth-first, in child order, for the first TextView whose text equals title,
     * descending into nested groups; returns null when nothing matches.
     */
    private static View titled(ViewGroup root, String title) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            View found = child instanceof TextView && title.contentEquals(((TextView) child).getText()) ? child
                    : child instanceof ViewGroup ? titled((ViewGroup) child, title) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

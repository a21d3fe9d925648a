package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.tapShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.fragment.select.SelectFragment;
import com.zenvara.tennis.coach.fragment.select.details.SelectActivityDetailActivity;
import com.zenvara.tennis.coach.fragment.select.details.TeachVideoDetailsActivity;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The star-fire page (nothing starts it: started by its Intent): its body below the top bar is dragged by finger
 * past the matches and the activities to the studies, where 查看更多 opens the 精选 tab's studies and a study opens its video page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutStarFireActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // 15 of each, as a busy season offers: the page lists the first 10.
        StringBuilder activities = new StringBuilder();
        StringBuilder studies = new StringBuilder();
        StringBuilder matches = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            String comma = i > 1 ? "," : "";
            activities.append(comma).append("{\"id\":\"sa").append(i).append("\",\"title\":\"Camp ").append(i)
                    .append("\",\"address\":\"Hill court\",\"cycle\":\"May ").append(i).append("\",\"price\":\"80\",\"memberPrice\":\"60\",\"state\":1}");
            studies.append(comma).append("{\"id\":\"ss").append(i).append("\",\"title\":\"Serve lesson ").append(i)
                    .append("\",\"type\":1,\"tollType\":1,\"iverticalImg\":\"\"}");
            matches.append(comma).append("{\"id\":\"sm").append(i).append("\",\"title\":\"City open ").append(i)
                    .append("\",\"projectType\":\"1\",\"personType\":7,\"dateTime\":\"2026-12-20\"}");
        }
        server.seed("{\"city-tennis-activity\":[" + activities + "],\"city-tennis-study\":[" + studies + "],\"match\":[" + matches + "],"
                + "\"ball\":[{\"id\":-1,\"name\":\"全部\"},{\"id\":1,\"name\":\"网球\"}]}");
    }

    @AfterClass
    public static void stop() {
        MatchTab.forgetToken();
        server.close();
    }

    @Test
    public void theStudiesAreDraggedIntoSightAndOpened() {
        logIn();
        AboutStarFireActivity about = launch(AboutStarFireActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutStarFireActivity.class).putExtra(AboutStarFireActivity.STAR_FIRE_STATE, 1));
        RecyclerView activities = about.findViewById(R.id.rlStarFireSelectActivity);
        RecyclerView studies = about.findViewById(R.id.rlStarFireTeach);
        await("star-fire rights", () -> activities.getAdapter().getItemCount() == 10 && studies.getAdapter().getItemCount() == 10);
        // Dragged by finger, the page brings its last activity (shown by its title), 查看更多 over the studies and the
        // last study whole into sight, and each opens its page.
        tapShown(MainTabs.row(activities, "Camp 10"));
        assertEquals("sa10", follow(about, SelectActivityDetailActivity.class).getIntent().getStringExtra("activity.id"));

        // 查看更多 opens the 精选 tab on its studies.
        tapShown(about.findViewById(R.id.tvMoreVideo));
        MainActivity main = follow(about, MainActivity.class);
        assertTrue(MainTabs.shown(main).toString(), MainTabs.shown(main) instanceof SelectFragment);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vpSelectTab)).getCurrentItem());
        RecyclerView listed = MainTabs.shown(main).requireView().findViewById(R.id.rlTeachVideo);
        await("the studies", () -> listed.getAdapter() != null && listed.getAdapter().getItemCount() == 10);

        tapShown(MainTabs.row(studies, "Serve lesson 10"));
        assertEquals("ss10", follow(about, TeachVideoDetailsActivity.class).getIntent().getStringExtra(TeachVideoDetailsActivity.VIDEO_ID));
    }

    @Test
    public void theMemberPageFinishingWithoutASizeTitleKeepsThePageOpen() {
        logIn();
        AboutStarFireActivity about = launch(AboutStarFireActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutStarFireActivity.class).putExtra(AboutStarFireActivity.STAR_FIRE_STATE, 1));
        WebView member = about.findViewById(R.id.webView);
        // The member page finishes loading with a title that is not "width:height".
        shadowOf(member).performSuccessfulPageLoadClientCallbacks();
        member.loadUrl(shadowOf(member).getLastLoadedUrl());
        idleFor(100);
        assertFalse(about.isFinishing());
    }
}

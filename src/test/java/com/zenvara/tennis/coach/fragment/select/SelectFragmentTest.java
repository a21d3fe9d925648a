package com.zenvara.tennis.coach.fragment.select;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.dragUp;
import static com.zenvara.tennis.JobSupport.fingerTap;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.whole;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.AboutStarFireActivity;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** S59: the star-fire page's 查看更多 opens MainActivity on the 精选 tab (SelectFragment) at the sub-tab it names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SelectFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        StringBuilder activities = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            activities.append(i > 1 ? "," : "").append("{\"id\":\"sa").append(i).append("\",\"title\":\"Camp ").append(i)
                    .append("\",\"address\":\"Court ").append(i).append("\",\"cycle\":\"May 3\",\"price\":\"80\",\"memberPrice\":\"70\",\"state\":1}");
        }
        server.seed("{\"city-tennis-activity\":[" + activities + "],"
                + "\"city-tennis-study\":[{\"id\":\"ss1\",\"title\":\"Club nights\"},{\"id\":\"ss2\",\"title\":\"Court pricing\"}],"
                + "\"city-tennis-product\":[{\"id\":\"sp1\",\"name\":\"Pro racket\",\"price\":\"599\"}],"
                + "\"ball\":[{\"id\":-1,\"name\":\"全部\"},{\"id\":1,\"name\":\"网球\"}],"
                + "\"match\":[{\"id\":\"sm1\",\"title\":\"City open\",\"projectType\":\"1\",\"personType\":7,\"dateTime\":\"2026-12-20\"}]}");
    }

    @AfterClass
    public static void stop() {
        MatchTab.forgetToken();
        server.close();
    }

    @Test
    public void moreActivitiesOpensTheActivitiesSubTabWithTheActivities() {
        logIn();
        AboutStarFireActivity about = launch(AboutStarFireActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutStarFireActivity.class).putExtra(AboutStarFireActivity.STAR_FIRE_STATE, 1));
        RecyclerView offered = about.findViewById(R.id.rlStarFireSelectActivity);
        await("star-fire activities", () -> offered.getAdapter().getItemCount() == 10);
        View more = about.findViewById(R.id.tvMoreActivity);
        for (int i = 0; i < 10 && !whole(more); i++) {
            dragUp(more.getRootView());
            idleFor(1000);
        }
        fingerTap(more);

        MainActivity main = follow(about, MainActivity.class);
        assertTrue(MainTabs.shown(main).getClass().getName(), MainTabs.shown(main) instanceof SelectFragment);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vpSelectTab)).getCurrentItem());
        RecyclerView list = MainTabs.shown(main).requireView().findViewById(R.id.rlActivities);
        await("the activities", () -> list.getAdapter().getItemCount() == 10);
        assertTrue(MainTabs.rows(list).toString(), MainTabs.rows(list).get(0).contains("Court 1"));
    }
}

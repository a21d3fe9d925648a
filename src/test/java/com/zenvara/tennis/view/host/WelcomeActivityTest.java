/*
 * Starts the app from WelcomeActivity, accepts the consent dialog, and builds MainActivity from
 * the intent the splash started. It then checks that each of the five tabs holds the expected
 * fragment type once selected. The seeded venues, ball kinds and two Android app-update records
 * give the tabs data and give the update check a newer version to offer. Each tab's texts are
 * printed to standard output. A final pause and resume checks which tab the app comes back to.
 */
package com.zenvara.tennis.view.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syvolio.man.ui.fragment.StudyFragment;
import com.syvolio.man.ui.fragment.TennisHomeFragment;
import com.zenvara.eshow.view.sliding.ESBottomTabView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.dialog.ChuckVersionDialog;
import com.zenvara.tennis.match.fragment.MatchHomeFragment;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.information.InformationMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: the launcher splash, the privacy consent, MainActivity and its five tabs. Also
 * the README's start command, which prints what each tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // Both app-update records have state "1". The dialog check later expects the 3.4.0 entry's
        // description, the newer of the two.
        server.seed("{\"venues\":[{\"name\":\"Riverside Tennis Club\",\"address\":\"1 River Road\"},"
                + "{\"name\":\"Hilltop Courts\",\"address\":\"9 Hill Street\"}],"
                + "\"ball\":[{\"id\":1,\"name\":\"网球\"},{\"id\":2,\"name\":\"匹克球\"}],"
                + "\"app-update\":[{\"driveType\":\"android\",\"version\":\"3.4.0\",\"state\":\"1\",\"discription\":\"Faster booking\"},"
                + "{\"driveType\":\"android\",\"version\":\"3.3.9\",\"state\":\"1\",\"discription\":\"This one\"}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void splashOpensMainActivityWithFiveTabs() {
        WelcomeActivity welcome = JobSupport.launch(WelcomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        // The latest dialog is the privacy consent. Tapping tv_yes accepts it, and the splash then
        // starts MainActivity.
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_yes).performClick();
        // getNextStartedActivity only returns the intent; the activity is built by hand below from
        // that same intent.
        Intent next = org.robolectric.Shadows.shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // setup carries the activity through create, start and resume, so the tab view exists and
        // can be used.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        assertEquals(5, tabs.getTabItemList().size());
        Class<?>[] screens = {TennisHomeFragment.class, MatchHomeFragment.class, StudyFragment.class,
                InformationMainActivity.class, MinePageFragment.class};
        // For each index, the tab is selected and the looper idles 500 ms so its fragment
        // attaches. The adapter's item is then checked for type and isAdded.
        for (int i = 0; i < screens.length; i++) {
            tabs.setCurrentItem(i);
            JobSupport.idleFor(500);
            Fragment shown = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(i);
            assertTrue(screens[i].isInstance(shown));
            assertTrue(shown.isAdded());
            System.out.println("Tab " + i + " (" + screens[i].getSimpleName() + "): "
                    + JobSupport.texts(shown.getView()));
        }
        // The update check offers the newest version stored.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ChuckVersionDialog
                && JobSupport.texts(d.getWindow().getDecorView()).toString().contains("Faster booking")));
        // Without a login, coming back to the app on the "me" tab moves to the match tab.
        controller.pause().resume();
        // The loop ends on index 4, the "me" tab. Index 1 is MatchHomeFragment in the screens
        // array.
        assertEquals(1, tabs.getViewPager().getCurrentItem());
    }
}

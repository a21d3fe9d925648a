/*
 * Seeds one city, three venues and a match owned by the server's first user. The test logs in and
 * waits for the home tab to settle on 上海. It then opens the venue chooser for that match and
 * expects only the two venues of city 21. After a further idle it checks that no dialog is showing
 * over the chooser and that the first row names the first seeded venue.
 */
package com.zenvara.tennis.view.mymatch.manager;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The old screen where the host of a match chooses its venue finds the match and lists the city's venues by name. */
@RunWith(RobolectricTestRunner.class)
public class MatchManageSelectVenuesActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // v3 belongs to city 99, so only v1 and v2 should be listed.
        server.seed("{\"city\":[{\"id\":\"21\",\"name\":\"上海市\",\"shortName\":\"上海\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Tennis\",\"address\":\"1 Park Road\",\"logo\":\"\",\"cityId\":\"21\"},"
                + "{\"id\":\"v2\",\"name\":\"Hill Courts\",\"address\":\"9 Hill Street\",\"logo\":\"\",\"cityId\":\"21\"},"
                + "{\"id\":\"v3\",\"name\":\"Far Away Courts\",\"address\":\"7 North Road\",\"logo\":\"\",\"cityId\":\"99\"}],"
                + "\"match\":[{\"id\":\"m1\",\"title\":\"Winter cup\",\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsTheVenuesToChooseFrom() {
        JobSupport.logIn();
        // The home tab finds the user's city (with no location, the first the server knows).
        TextView home = MainTabs.shown(MainTabs.open(0)).requireView().findViewById(R.id.tv_city);
        // The venues listed are those of the city the home tab settles on.
        await("the home tab's city", () -> "上海".contentEquals(home.getText()));
        MatchManageSelectVenuesActivity screen = launch(MatchManageSelectVenuesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchManageSelectVenuesActivity.class).putExtra("matchId", "m1"));
        ListView list = screen.findViewById(R.id.list);
        // Two rows: the venues of city 21 only.
        await("the venues", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Gives late responses time to arrive, so any error dialog they raise shows up before the
        // check.
        JobSupport.idleFor(1000);
        // No dialog over the chooser (the home tab behind it may ask to turn on location).
        assertTrue("no error", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == screen));
        // The first row shows v1, the first venue seeded for city 21.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("Riverside Tennis"));
    }
}

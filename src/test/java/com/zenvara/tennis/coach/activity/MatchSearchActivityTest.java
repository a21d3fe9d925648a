/*
 * Searches the match list by keyword and opens one result, against three seeded matches. Two
 * titles contain "cup", so the result list is awaited at two rows and then checked in order. The
 * row click is checked through the next started intent, without running MatchDetailActivity.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.match.MatchDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old match search (its MatchFragment is built but never shown, so the host starts the search screen). */
@RunWith(RobolectricTestRunner.class)
public class MatchSearchActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // "City open" is the one title without "cup", so it is the match the search leaves out.
        server.seed("{\"match\":[{\"id\":\"301\",\"title\":\"Winter cup\"},{\"id\":\"302\",\"title\":\"Spring cup\"},"
                + "{\"id\":\"303\",\"title\":\"City open\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void findsMatchesByKeywordAndOpensOne() {
        logIn();
        MatchSearchActivity search = launch(MatchSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchSearchActivity.class));
        ((EditText) search.findViewById(R.id.etSearch)).setText("cup");
        // The keyword is set first, because the search runs on the icon tap.
        search.findViewById(R.id.ivSearch).performClick();
        RecyclerView results = search.findViewById(R.id.rlSearchResult);
        await("matches found", () -> results.getAdapter().getItemCount() == 2);
        // Lays the rows out so that texts has views to read.
        MainTabs.layOut(results);
        // The results keep the seed order.
        assertEquals("[Winter cup, Spring cup]", texts(results).toString());

        MainTabs.clickRow(results, "Spring cup");
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the clicked match's id under "matchId".
        assertEquals("302", detail.getStringExtra("matchId"));
    }
}

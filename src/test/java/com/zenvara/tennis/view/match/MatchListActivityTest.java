/*
 * Checks the venue list: it loads every venue the server holds, and its tabs narrow the list
 * through a new search request. The server is started once and seeded with two venues. Rows are
 * read after an explicit tall layout, so every row is bound before its texts are collected. The
 * six-tag test changes v1 on the shared server, so that change stays for any test that runs after
 * it.
 */
package com.zenvara.tennis.view.match;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home grid's "订场/培训" opens the venue list; its tabs filter what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class MatchListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // v1 and v2 have opposite openSa and openPony flags; after the 在线订场 tab only v1 is
        // expected to remain.
        server.seed("{\"venues\":["
                + "{\"id\":\"v1\",\"name\":\"Riverside Courts\",\"address\":\"1 River Rd\",\"openSa\":\"1\",\"openPony\":\"0\",\"tags\":[\"Night lights\"]},"
                + "{\"id\":\"v2\",\"name\":\"Hill Tennis Club\",\"address\":\"9 Hill St\",\"openSa\":\"0\",\"openPony\":\"1\",\"tags\":[]}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** The texts of the list's rows, laid out on a tall screen. */
    private static List<String> rows(RecyclerView list) {
        // An exact 1080 by 8000 measure and layout leave room for every row, so texts sees all of
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return texts(list);
    }

    /** Taps the view under root that shows the given text (a tab title). */
    private static void tap(View root, String text) {
        // contentEquals compares the characters of any CharSequence, styled text included; the
        // walk goes on through every child, so every view that matches is clicked.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tap(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void listsVenuesAndFiltersByTab() {
        // TennisHomeFragment's grid entry builds this plain Intent.
        MatchListActivity screen = JobSupport.launch(MatchListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchListActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await("both venues", () -> list.getAdapter().getItemCount() == 2);
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.contains("Riverside Courts") && shown.contains("Hill Tennis Club"));

        // Counting searchBySql calls before the tap makes the await below wait for a request sent
        // after it, not the first load, before the row count is checked.
        int before = server.calls("venues!searchBySql");
        tap(screen.findViewById(R.id.magic_indicator), "在线订场");
        await("online-booking tab", () -> server.calls("venues!searchBySql") > before
                && list.getAdapter().getItemCount() == 1);
        shown = rows(list);
        assertTrue(shown.toString(), shown.contains("Riverside Courts"));
        assertFalse(shown.toString(), shown.contains("Hill Tennis Club"));
    }

    /** A venue with six tags is listed; its row has five tag labels, so the first five show. */
    @Test
    public void listsAVenueWithSixTags() {
        // Gives v1 six tags on the shared server before the screen loads.
        server.update("venues", "v1", com.google.gson.JsonParser.parseString("{\"tags\":[\"Night lights\","
                + "\"Showers\",\"Parking\",\"Shop\",\"Cafe\",\"Coaching\"]}").getAsJsonObject());
        MatchListActivity screen = JobSupport.launch(MatchListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchListActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await("both venues", () -> list.getAdapter().getItemCount() == 2);
        List<String> shown = rows(list);
        // Cafe is the fifth tag and shows, while Coaching, the sixth, has no label left.
        assertTrue(shown.toString(), shown.contains("Riverside Courts") && shown.contains("Cafe"));
        assertFalse(shown.toString(), shown.contains("Coaching"));
    }
}

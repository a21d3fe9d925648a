/*
 * Robolectric tests of keyword search on the match list and of the match tab's draw-formats link,
 * run against a StandInServer seeded once with one ball and four competitions. Two of the names
 * contain "Spring", so searching that word should list exactly those two; "Winter Open" is the
 * only one whose end time is a bare date. The search tests launch the search screen directly, type
 * a keyword, fire the search editor action, wait for the MatchHomeAdapter's data, and only then
 * lay out the list to read its row texts. The last test opens the match tab through MatchTab.open,
 * which seeds the ball list again.
 */
package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.WebActivity;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.match.adapters.MatchHomeAdapter;
import com.zenvara.tennis.match.fragment.MatchHomeFragment;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching the match list by keyword (the match tab's search box, MatchHomeFragment:121); its draw formats page. */
@RunWith(RobolectricTestRunner.class)
public class MatchHomeSearchActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Matches 71 and 72 carry "Spring" in their names and 73 does not. Match 74's end time
        // "2099-12-01" has no clock part.
        server.seed("{\"ball\":[{\"id\":\"1\",\"name\":\"网球\"}],\"competition\":["
                + "{\"id\":\"71\",\"name\":\"Spring Open\",\"type\":2,\"status\":1,\"teamNum\":1,\"isChild\":0,"
                + "\"startTime\":\"2099-04-01 09:00\",\"endTime\":\"2026-04-02 18:00:00\",\"address\":\"Court A\",\"ball\":{\"id\":\"1\"}},"
                + "{\"id\":\"72\",\"name\":\"Spring Doubles\",\"type\":2,\"status\":1,\"teamNum\":2,\"isChild\":1,"
                + "\"startTime\":\"2099-04-03 09:00\",\"endTime\":\"2026-04-04 18:00:00\",\"address\":\"Court B\",\"ball\":{\"id\":\"1\"}},"
                + "{\"id\":\"73\",\"name\":\"Autumn Cup\",\"type\":2,\"status\":1,\"teamNum\":1,\"isChild\":0,"
                + "\"startTime\":\"2099-10-01 09:00\",\"endTime\":\"2026-10-02 18:00:00\",\"address\":\"Court C\",\"ball\":{\"id\":\"1\"}},"
                + "{\"id\":\"74\",\"name\":\"Winter Open\",\"type\":2,\"status\":1,\"teamNum\":1,\"isChild\":0,"
                + "\"startTime\":\"2099-12-20 09:00\",\"endTime\":\"2099-12-01\",\"address\":\"Court D\",\"ball\":{\"id\":\"1\"}}]}");
    }

    @AfterClass
    public static void stop() {
        // Clears the token MainActivity stored when the last test opened the match tab.
        MatchTab.forgetToken();
        server.close();
    }

    @Test
    public void keywordSearchShowsTheMatchingMatchesAndOpensOne() {
        MatchHomeSearchActivity search = launch(MatchHomeSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchHomeSearchActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        // Searching with an empty box shows a prompt and sends no request, so the server has
        // counted zero "competition!search" calls.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(texts(search.getWindow().getDecorView()).contains("请输入关键字搜索"));
        assertEquals(0, server.calls("competition!search"));

        box.setText("Spring");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_list);
        // Waits on the adapter's data rather than its child views, because row views appear only
        // after the layout below.
        await("search results", () -> ((MatchHomeAdapter) list.getAdapter()).getData().size() == 2);
        // Measuring with 0, 0 means UNSPECIFIED specs in both directions, so the list sizes itself
        // to its rows before the fixed 1080 by 1920 layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        java.util.List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Spring Open") && shown.contains("Spring Doubles"));
        assertFalse(shown.contains("Autumn Cup"));

        // The MatchId asserted below shows that position 1 holds Spring Doubles, match 72.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(NewMatchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("72", next.getStringExtra("MatchId"));
    }

    /** A match in sign-up whose end time is a bare date lists that date (MatchHomeAdapter:78). */
    @Test
    public void aMatchInSignUpShowsItsEndDate() {
        MatchHomeSearchActivity search = launch(MatchHomeSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchHomeSearchActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("Winter");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_list);
        // The keyword "Winter" matches only match 74.
        await("search result", () -> ((MatchHomeAdapter) list.getAdapter()).getData().size() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The row lists the end date as the bare date stored on the server.
        assertTrue(texts(list).toString(), texts(list).contains("2099-12-01"));
    }

    /** The match tab's "对阵查询" opens the draw formats page of the app's own server. */
    @Test
    public void drawFormatsComeFromTheServer() {
        MatchHomeFragment tab = MatchTab.open(server);
        // Empties the queue of started activities, including any that opening MainActivity
        // started, so the next recorded start is the one from this tap.
        while (shadowOf(tab.requireActivity()).getNextStartedActivity() != null) {
        }
        tab.requireView().findViewById(R.id.tv_duizheng).performClick();
        Intent web = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The page URL is the server's own base URL followed by a fixed path, so it follows
        // whatever address the server was started on.
        assertEquals(server.baseUrl() + "html/sportWeb/index.html#/turn-h5", web.getStringExtra("url"));
    }
}

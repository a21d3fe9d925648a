/*
 * Checks that choosing a sport after paging replaces the match list with that sport's matches
 * instead of adding to it. Fourteen published matches are seeded. The test opens the match tab,
 * waits for ten rows, then drags up until twelve are shown. It then picks the second option of the
 * sport dialog and checks that exactly the two pickleball matches and the chosen sport's label
 * remain.
 */
package com.zenvara.tennis.match.fragment;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.match.adapters.MatchHomeAdapter;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The match tab's sport filter, chosen after the list was pulled up to its second page. */
@RunWith(RobolectricTestRunner.class)
public class MatchHomeFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Twelve published tennis matches (two pages) and two pickleball ones, as the app's save makes them.
        StringBuilder matches = new StringBuilder();
        // Ids 61 to 74: "Tennis Open 1" to "Tennis Open 12" with ball "1", then "Pickle Cup 13"
        // and "Pickle Cup 14" with ball "2".
        for (int i = 1; i <= 14; i++) {
            String ball = i <= 12 ? "1" : "2";
            // A comma goes before every element except the first, keeping the JSON array valid.
            matches.append(i > 1 ? "," : "").append("{\"id\":\"").append(60 + i).append("\",\"name\":\"")
                    .append(i <= 12 ? "Tennis Open " + i : "Pickle Cup " + i).append("\",\"type\":2,\"status\":1,\"teamNum\":1,"
                    + "\"isChild\":0,\"endTime\":\"2099-04-30 18:00:00\",\"ball\":{\"id\":\"").append(ball)
                    .append("\"},\"ballId\":\"").append(ball).append("\"}");
        }
        server.seed("{\"competition\":[" + matches + "]}");
    }

    @AfterClass
    public static void stop() {
        MatchTab.forgetToken();
        server.close();
    }

    @Test
    public void aSportChosenAfterPagingListsItsFirstPage() {
        MatchHomeFragment tab = MatchTab.open(server);
        RecyclerView list = tab.requireView().findViewById(R.id.rv_matchHome);
        MatchHomeAdapter rows = (MatchHomeAdapter) list.getAdapter();
        // Twelve tennis matches arrive as ten and then twelve, so the first page holds ten rows.
        await("the first page", () -> rows.getData().size() == 10);
        // At most 30 drags, stopping as soon as the row count leaves 10. The 300 ms idle after
        // each drag gives the next page time to arrive before the count is checked again.
        for (int i = 0; i < 30 && rows.getData().size() == 10; i++) {
            JobSupport.dragUp(tab.requireActivity().getWindow().getDecorView());
            JobSupport.idleFor(300);
        }
        await("the second page", () -> rows.getData().size() == 12);

        // The sport list must have been fetched before the chooser is opened; the 200 ms idle
        // gives its answer time to be shown.
        await("the sports", () -> server.calls("ball!list") > 0);
        JobSupport.idleFor(200);
        tab.requireView().findViewById(R.id.tv_ballChoose).performClick();
        Dialog sports = ShadowDialog.getLatestDialog();
        RecyclerView options = sports.findViewById(R.id.rv_dialogList);
        await("the sport choices", () -> options.getChildCount() == 2);
        // The second of the two options is chosen; the assertions below expect it to select
        // pickleball.
        options.getChildAt(1).performClick();
        sports.findViewById(R.id.tv_commit).performClick();
        // Two rows, not twelve plus two, shows the filter replaced the paged list rather than
        // appending to it.
        await("the pickleball matches", () -> rows.getData().size() == 2);
        MainTabs.layOut(list);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Pickle Cup 13") && shown.contains("Pickle Cup 14"));
        assertFalse(shown.toString(), shown.contains("Tennis Open 1"));
        assertEquals("匹克球", ((TextView) tab.requireView().findViewById(R.id.tv_ballChoose)).getText().toString());
    }
}

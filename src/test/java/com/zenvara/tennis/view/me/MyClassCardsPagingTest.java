package com.zenvara.tennis.view.me;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My class cards, more than a page of them, all shown once the list is pulled up past its end (XRefreshView), on a phone's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MyClassCardsPagingTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The first user record's id becomes each card's userId.
        String me = server.records("user").get(0).get("id").getAsString();
        // Thirteen classes of a venue, and my card of each (the server's: whose, which class).
        StringBuilder classes = new StringBuilder("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"}],\"product-venues\":[");
        // The leading "]" closes the product-venues array, so appending cards onto classes yields
        // one seed object.
        StringBuilder cards = new StringBuilder("],\"splicing-card\":[");
        for (int i = 1; i <= 13; i++) {
            // Zero-padded ids, so i = 7 gives pv07 and sc07, and the names sort and read as Class
            // 01 to Class 13.
            String n = String.format("%02d", i);
            classes.append(i > 1 ? "," : "").append("{\"id\":\"pv").append(n).append("\",\"name\":\"Class ").append(n)
                    .append("\",\"venuesTopId\":\"v1\",\"productType\":1,\"minutes\":60}");
            cards.append(i > 1 ? "," : "").append("{\"id\":\"sc").append(n).append("\",\"userId\":\"").append(me)
                    .append("\",\"productVenuesId\":\"pv").append(n).append("\"}");
        }
        server.seed(classes.append(cards).append("]}").toString());
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void pullingUpShowsAllMyCards() {
        JobSupport.logIn();
        MyLearnTennisActivity screen = MineTab.tap(MineTab.open(server), R.id.llPinban, MyLearnTennisActivity.class);
        RecyclerView list = MyLearnTennisActivityTest.page(screen).getView().findViewById(R.id.lvList);
        JobSupport.idleFor(1100);
        await("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        // Pulled up past the tenth card, the list asks for the next page.
        View window = screen.getWindow().getDecorView();
        // The count is taken before any drag, so the loop stops on the first drag that sends a
        // next-page request, or after fifteen tries.
        int asked = server.calls("splicing-card!search");
        for (int i = 0; i < 15 && server.calls("splicing-card!search") == asked; i++) {
            JobSupport.dragUp(window);
            JobSupport.idleFor(1100);
        }
        await("the second page", () -> list.getAdapter().getItemCount() == 13);
        // Drags until the list cannot scroll further down, at most five times, so the last card is
        // laid out at the bottom.
        for (int i = 0; i < 5 && list.canScrollVertically(1); i++) {
            JobSupport.dragUp(window);
            JobSupport.idleFor(1100);
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        // A bottom no greater than the list's height means the thirteenth card is not cut off.
        assertTrue(texts(last).toString(), texts(last).contains("Class 13") && last.getBottom() <= list.getHeight());
    }
}

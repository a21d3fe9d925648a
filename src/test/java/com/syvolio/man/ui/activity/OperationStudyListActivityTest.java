/*
 * Robolectric tests for the operation-study list and its detail screen against a local server
 * seeded once for the class. One test opens the list, checks a row and the intent it starts, then
 * launches the detail screen to check video order, the locked state, the view count and a study
 * with no videos. The other checks that opening the list sends no daily-report save.
 */
package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.ui.adapter.OperationDetailVideoAdapter;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The operation-study videos, one opened (started as the VIP introduction's list starts it). */
@RunWith(RobolectricTestRunner.class)
public class OperationStudyListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        // The seed below lists study 62's items in reverse, i2 (orderNum 2) before i1 (orderNum
        // 1), so the detail screen's ordering can be checked.
        server = startServer();
        // Two video studies, the paid one with two videos (its items), the free one with none yet.
        server.seed("{\"city-tennis-study\":[{\"id\":\"61\",\"title\":\"Running a club night\",\"tollType\":1,\"type\":1,\"iverticalImg\":\"\"},"
                + "{\"id\":\"62\",\"title\":\"Pricing court hours\",\"tollType\":2,\"type\":1,\"iverticalImg\":\"\"}],"
                + "\"city-tennis-study-item\":[{\"id\":\"i2\",\"cityTennisStudyId\":\"62\",\"orderNum\":2,\"url\":\"\"},"
                + "{\"id\":\"i1\",\"cityTennisStudyId\":\"62\",\"orderNum\":1,\"url\":\"\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsTheStudiesAndOpensOne() {
        logIn();
        OperationStudyListActivity screen = launch(OperationStudyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OperationStudyListActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_training);
        await("studies", () -> list.getAdapter().getItemCount() == 2);
        // View type 0 is passed directly, which assumes both studies use the same row type.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        // Position 1 holds study 62 in the order the server returns.
        list.getAdapter().bindViewHolder(row, 1);
        assertTrue(texts(row.itemView).toString(), texts(row.itemView).contains("Pricing court hours"));

        // The login screen's own start of MainActivity is not this job's.
        while (shadowOf(screen).getNextStartedActivity() != null) {
        }
        // The empty while loop above drains activity starts made earlier, so the next intent read
        // is the one this click starts.
        row.itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OperationStudyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The study's id and tollType travel as extras; 62 was seeded with tollType 2.
        assertEquals("62", detail.getStringExtra("operationID"));
        assertEquals(2, detail.getIntExtra("tollType", 0));
        // Its videos in order, locked for a caller who is no member.
        OperationStudyDetailActivity study = launch(OperationStudyDetailActivity.class, detail);
        RecyclerView videos = study.findViewById(R.id.rv_videos);
        await("videos", () -> videos.getAdapter().getItemCount() == 2);
        // The first item has open state 2 for a logged-in user who holds no membership order.
        assertEquals(2, ((OperationDetailVideoAdapter) videos.getAdapter()).getItem(0).getOpenState());
        // num 1 at position 0 shows the items sorted by orderNum rather than by the order they
        // were seeded in.
        assertEquals(1, ((OperationDetailVideoAdapter) videos.getAdapter()).getItem(0).getNum());
        assertEquals("加入星火 立即学习", ((android.widget.TextView) study.findViewById(R.id.tv_learning_consultation)).getText().toString());
        // Each opening counts as a view: opened again, it shows two.
        assertEquals("1", ((android.widget.TextView) study.findViewById(R.id.tv_watch_num)).getText().toString());
        // A second launch from the same intent should raise the count to 2, which shows each
        // opening is counted.
        android.widget.TextView views = launch(OperationStudyDetailActivity.class, detail).findViewById(R.id.tv_watch_num);
        await("two views", () -> "2".contentEquals(views.getText()));

        // A study with no videos opens too.
        list.getAdapter().bindViewHolder(row, 0);
        // The row was rebound above to position 0, so this click starts study 61, which has no
        // items.
        row.itemView.performClick();
        OperationStudyDetailActivity empty = launch(OperationStudyDetailActivity.class, shadowOf(screen).getNextStartedActivity());
        android.widget.TextView title = empty.findViewById(R.id.tv_operation_study_title);
        await("the empty study", () -> "Running a club night".contentEquals(title.getText()));
    }

    @Test
    public void openingTheListPostsNoDailyReport() throws InterruptedException {
        logIn();
        OperationStudyListActivity screen = launch(OperationStudyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OperationStudyListActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_training);
        await("studies", () -> list.getAdapter().getItemCount() == 2);
        // Waits a bounded time (1000) for one call to the daily-report save and expects none to
        // arrive.
        assertFalse(server.awaitCalls("academic-coach-daily!save", 1, 1000));
    }
}

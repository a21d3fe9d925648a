/*
 * Seeds one city, one venue and three job posts, two tied to venue v1 and one to v9, then opens
 * the venue's post list with the venue id and name as intent extras. The test checks that only the
 * venue's two posts are listed, with their salaries and the venue's address and city short name.
 * It then taps the second row and checks the contact line on the detail screen. The server is
 * started once for the class and closed after all its tests.
 */
package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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

/** A venue's job posts (the venue page's "recruit" entry) and one post's detail. */
@RunWith(RobolectricTestRunner.class)
public class RecruitListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Post j3 names venue v9, so a count of 2 for v1 shows the list is filtered by the venue
        // id; only j2 carries a contact and phone, which the detail check relies on.
        server.seed("{\"city\":[{\"id\":\"21\",\"name\":\"上海市\",\"shortName\":\"上海\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Tennis\",\"address\":\"1 Park Road\",\"cityId\":\"21\"}],\"job-post\":["
                + "{\"id\":\"j1\",\"venuesId\":\"v1\",\"name\":\"Junior coach\",\"salary\":\"8000\",\"tag\":1,\"content\":\"Weekends\"},"
                + "{\"id\":\"j2\",\"venuesId\":\"v1\",\"name\":\"Front desk\",\"salary\":\"5000\",\"tag\":1,\"content\":\"Evenings\","
                + "\"consignee\":\"Ms Wang\",\"phone\":\"13800000002\"},"
                + "{\"id\":\"j3\",\"venuesId\":\"v9\",\"name\":\"Elsewhere\",\"salary\":\"1\",\"tag\":1}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsTheVenuesPostsAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitListActivity.class);
        // The id extra selects venue v1, whose posts j1 and j2 are the two rows expected.
        intent.putExtra("id", "v1");
        intent.putExtra("venuesName", "Riverside Tennis");
        RecruitListActivity posts = launch(RecruitListActivity.class, intent);
        assertFalse(posts.findViewById(R.id.tv_city).isShown()); // a venue's posts offer no city filter
        RecyclerView list = posts.findViewById(R.id.rv_training);
        await("job posts", () -> list.getAdapter().getItemCount() == 2);
        // RecyclerView binds its rows only during layout, so a fixed 1080 by 1920 measure and
        // layout pass is forced before texts reads the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("8000") && shown.contains("5000") && shown.contains("1 Park Road") && shown.contains("上海"));
        // The expected contact line is j2's, so this tap relies on the second child being post j2.
        list.getChildAt(1).performClick();
        android.widget.TextView contact = follow(posts, RecruitDetailActivity.class).findViewById(R.id.tv_address);
        await("post", () -> contact.getText().toString().equals("联系人: Ms Wang 13800000002"));
    }
}

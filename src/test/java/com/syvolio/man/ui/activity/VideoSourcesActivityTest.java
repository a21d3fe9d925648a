/*
 * Opens the training-video library from another test's study tile and checks that the videos and
 * the category strip load from the seeded records and that the page fills the content area. It
 * then filters to one category and opens that category's only video. Unlike the shared startup
 * helper, this class starts its own server and seeds its own account, whose ballId of 1 picks the
 * ball the categories follow.
 */
package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The training-video library lists the server's videos and filters them by category. */
@RunWith(RobolectricTestRunner.class)
public class VideoSourcesActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        // The player plays tennis (its ballId): the library's categories follow the player's ball.
        server = StandInServer.start(0).pointApp();
        // The account uses JobSupport's phone and password constants so that logIn() can sign in;
        // the two seeded videos fall in different categories, one each.
        server.seed("{\"accounts\":[{\"username\":\"" + JobSupport.MOBILE + "\",\"password\":\"" + JobSupport.PASSWORD
                + "\",\"mobile\":\"" + JobSupport.MOBILE + "\",\"nickname\":\"Test player\",\"ballId\":1}],"
                + "\"study-category\":[{\"id\":\"s1\",\"name\":\"Strokes\"},"
                + "{\"id\":\"s2\",\"name\":\"Fitness\"}],"
                + "\"study-material\":[{\"id\":\"v1\",\"name\":\"Forehand drive\",\"studyCategoryId\":\"s1\"},"
                + "{\"id\":\"v2\",\"name\":\"Court sprints\",\"studyCategoryId\":\"s2\"}],"
                + "\"ball\":[{\"id\":1,\"name\":\"网球\"},{\"id\":2,\"name\":\"匹克球\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsTheVideosAndFiltersByCategory() {
        logIn();
        VideoSourcesActivity library = follow(TeachResActivityTest.studyTile(2), VideoSourcesActivity.class);
        RecyclerView videos = library.findViewById(R.id.rv_videos);
        await("videos", () -> videos.getAdapter().getItemCount() == 2);
        RecyclerView categories = library.findViewById(R.id.recyclerView);
        // Three entries for two seeded categories, so the strip holds one entry that does not come
        // from them; the tap below on index 2 is expected to select Fitness (s2).
        await("categories", () -> categories.getAdapter().getItemCount() == 3);
        // The library's page fills the screen.
        View page = ((ViewGroup) library.findViewById(R.id.content)).getChildAt(0);
        View screen = library.findViewById(android.R.id.content);
        // Width and height are compared as one string so a failure shows both sizes side by side.
        assertEquals(screen.getWidth() + "x" + screen.getHeight(), page.getWidth() + "x" + page.getHeight());
        // Laying the list out creates its child rows, which texts() and getChildAt need.
        TeachResActivityTest.layout(categories);
        assertTrue(texts(categories).toString(), texts(categories).contains("Fitness"));

        categories.getChildAt(2).performClick();
        // Only v2 belongs to s2, so the list drops from 2 to 1.
        await("fitness videos", () -> videos.getAdapter().getItemCount() == 1);
        TeachResActivityTest.layout(videos);
        assertEquals("[Court sprints]", texts(videos).toString());

        videos.getChildAt(0).performClick();
        // The shadow returns the intent the video tap started, without launching the detail
        // screen.
        Intent detail = shadowOf(library).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra carries the material's record id, v2 for Court sprints.
        assertEquals("v2", detail.getStringExtra("videoID"));
    }
}

package com.zenvara.tennis.view.host.find;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.server.StandInServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The old 发现 tab (no tab hosts it: the test puts it on MainActivity, which it belongs to, and
 * shows it as a tab pager would) lists the articles with their reads; a reader opens one, its page
 * loads from the server, and shown again the list counts that read.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPageFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"cms-article\":[{\"id\":\"a1\",\"title\":\"Serve basics\",\"content\":\"<p>Toss the ball high.</p>\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    private static String reads(RecyclerView list) {
        return ((TextView) MainTabs.row(list, "Serve basics").findViewById(R.id.time)).getText().toString();
    }

    @Test
    public void readingAnArticleCountsIt() throws Exception {
        JobSupport.logIn();
        MainActivity main = MainTabs.open(0);
        FindPageFragment find = new FindPageFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        find.setUserVisibleHint(true);
        RecyclerView list = find.getView().findViewById(R.id.list);
        await("the articles", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("0", reads(list));

        MainTabs.clickRow(list, "Serve basics");
        JobSupport.idleFor(50);
        WebWhiteTitleActivity page = follow(main, WebWhiteTitleActivity.class);
        // Robolectric's WebView fetches nothing: the test loads the URL it was given, as a reader's would.
        try (InputStream in = new URL(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl()).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h1>Serve basics</h1><p>Toss the ball high.</p>"));
        }
        page.finish();

        find.setUserVisibleHint(false);
        find.setUserVisibleHint(true);
        await("the read counted", () -> list.getAdapter().getItemCount() == 1 && "1".equals(reads(list)));
    }
}

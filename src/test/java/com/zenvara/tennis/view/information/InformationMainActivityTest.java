package com.zenvara.tennis.view.information;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.view.sliding.ESBottomTabView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The community tab shows the feed from the server (no 设为精选 outside settings); a like and a delete reach it and hold on a reload. */
@RunWith(RobolectricTestRunner.class)
public class InformationMainActivityTest {
    private static StandInServer server;
    private static final String D1 = "{\"id\":\"d1\",\"type\":1,\"userId\":\"c1\",\"content\":\"Morning drills at the river courts\"}";

    @BeforeClass
    public static void startServer() {
        // The login's sticky message makes the tab load its feed a second time on resume; run the
        // app's IO work in line so both loads are shown before the like, not one after it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = JobSupport.startServer();
        // A master (level 1) with a dynamic (which he likes, watches and comments on) and a tip; the
        // test player (a level-1 member) posted the other dynamic.
        MineTab.profile(server, "{\"level\":1}");
        server.seed("{\"user\":[{\"id\":\"c1\",\"realname\":\"Coach Li\",\"level\":1}],"
                + "\"praise\":[{\"articleId\":\"d1\",\"userId\":\"c1\",\"kind\":\"praise\"},{\"articleId\":\"d1\",\"userId\":\"c1\",\"kind\":\"watch\"}],"
                + "\"article-comment\":[{\"article\":{\"id\":\"d1\"},\"userId\":\"c1\",\"type\":1,\"content\":\"Join us\"}],\"article\":[" + D1 + ","
                + "{\"id\":\"t1\",\"type\":2,\"userId\":\"c1\",\"title\":\"Split step timing\",\"question\":\"When?\",\"content\":\"Hop early.\"},"
                + "{\"id\":\"d2\",\"type\":1,\"userId\":\"" + server.records("user").get(0).get("id").getAsString()
                + "\",\"content\":\"Looking for a doubles partner\"}]}");
    }

    @AfterClass
    public static void stopServer() {
        RxJavaPlugins.reset();
        server.close();
    }

    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return texts(list);
    }

    /** The dynamics section (the feed adapter's third item) and its nested list. */
    private static RecyclerView dynamics(RecyclerView feed) {
        rows(feed);
        return feed.getChildAt(2).findViewById(R.id.recyclerView);
    }

    @Test
    public void showsTheFeedAndLikesAndDeletesAPost() {
        JobSupport.logIn();
        MainActivity main = JobSupport.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        tabs.getTabItemList().get(3).performClick();
        JobSupport.idleFor(500);
        Fragment tab = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(3);
        assertTrue(tab instanceof InformationMainActivity);
        RecyclerView feed = tab.getView().findViewById(R.id.rv_info);
        await("the feed", () -> feed.getAdapter().getItemCount() == 3);
        List<String> shown = rows(feed);
        assertTrue(shown.toString(), shown.contains("Morning drills at the river courts")
                && shown.contains("Looking for a doubles partner") && shown.contains("Test player") && !shown.contains("设为精选"));
        // The masters and the tips come before the dynamics.
        RecyclerView masters = feed.getChildAt(0).findViewById(R.id.recyclerView);
        assertTrue(MainTabs.rows(masters).toString(), MainTabs.rows(masters).toString().contains("Coach Li"));
        RecyclerView tips = feed.getChildAt(1).findViewById(R.id.recyclerView);
        assertTrue(MainTabs.rows(tips).toString(), MainTabs.rows(tips).toString().contains("Split step timing"));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.iv_add_dynamic).getVisibility());

        // Like the first post: the praise reaches the server and its count goes up.
        RecyclerView posts = dynamics(feed);
        posts.getChildAt(0).findViewById(R.id.ll_praise).performClick();
        await("the like", () -> "已成功".equals(JobSupport.toast()));
        assertEquals(3, server.records("praise").size());
        assertEquals("d1", server.records("praise").get(2).get("articleId").getAsString());
        rows(feed);
        assertEquals("2", ((TextView) dynamics(feed).getChildAt(0).findViewById(R.id.tv_praise)).getText().toString());

        // Watch it, then delete my own post through its "more" menu: the feed reloads without it.
        dynamics(feed).getChildAt(0).findViewById(R.id.ll_looking).performClick();
        await("the watch", () -> server.records("praise").size() == 4);
        rows(feed);
        dynamics(feed).getChildAt(1).findViewById(R.id.iv_share_mine).performClick();
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.rv_action);
        assertEquals("[分享, 删除, 举报]", rows(actions).toString());
        actions.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        await("the delete", () -> "删除成功".equals(JobSupport.toast()));
        assertEquals(2, server.records("article").size());
        assertEquals("d1", server.records("article").get(0).get("id").getAsString());
        await("the reloaded feed", () -> !rows(feed).contains("Looking for a doubles partner"));

        // My like and watch survived the reload, counted with the master's (and his comment);
        // take the like back: the watch stays.
        View post = dynamics(feed).getChildAt(0);
        for (int[] count : new int[][]{{R.id.tv_praise, 2}, {R.id.tv_looking_num, 2}, {R.id.tv_comment_num, 1}}) {
            assertEquals(String.valueOf(count[1]), ((TextView) post.findViewById(count[0])).getText().toString());
        }
        dynamics(feed).getChildAt(0).findViewById(R.id.ll_praise).performClick();
        await("the like taken back", () -> server.records("praise").size() == 3);
        assertEquals("watch", server.records("praise").get(2).get("kind").getAsString());
    }
}

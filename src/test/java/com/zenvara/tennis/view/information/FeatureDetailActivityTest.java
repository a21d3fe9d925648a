package com.zenvara.tennis.view.information;

import static com.zenvara.tennis.JobSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tip's author opens the coach's home page with what the server holds about them and the posts they watch; the featured people list them. */
@RunWith(RobolectricTestRunner.class)
public class FeatureDetailActivityTest {
    /**
     * Started and seeded once for the single test, and closed after it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // Tip t1 is type 2; d1 and d2 are c1's own type 1 posts, and w1 and w2 are c2's. The watch
        // marks, the membership order and the study plan all point at c1, which the page and the
        // featured lists read.
        server.seed("{\"article\":[{\"id\":\"t1\",\"type\":2,\"userId\":\"c1\",\"title\":\"Split step timing\","
                + "\"question\":\"When?\",\"content\":\"Hop early.\"},"
                + "{\"id\":\"d1\",\"type\":1,\"userId\":\"c1\",\"content\":\"Morning drills\"},"
                + "{\"id\":\"d2\",\"type\":1,\"userId\":\"c1\",\"content\":\"Serve clinic\"},"
                + "{\"id\":\"w1\",\"type\":1,\"userId\":\"c2\",\"content\":\"Rally drill\"},"
                + "{\"id\":\"w2\",\"type\":1,\"userId\":\"c2\",\"content\":\"Volley game\"}],"
                // The coach watches two of Wu Fan's posts (praise!watch's marks) and bought the platform membership.
                + "\"praise\":[{\"id\":\"k1\",\"userId\":\"c1\",\"articleId\":\"w1\",\"kind\":\"watch\"},"
                + "{\"id\":\"k2\",\"userId\":\"c1\",\"articleId\":\"w2\",\"kind\":\"watch\"}],"
                + "\"platform-member-order\":[{\"id\":\"o1\",\"userId\":\"c1\",\"amount\":\"199\",\"price\":\"199\",\"channel\":\"alipay\"}],"
                + "\"user\":[{\"id\":\"c1\",\"realname\":\"Coach Li\",\"level\":1,\"intro\":\"Former national junior coach\","
                + "\"email\":\"li@example.org\",\"achieve\":\"National junior titles\",\"skill\":\"Footwork\"},"
                + "{\"id\":\"c2\",\"realname\":\"Wu Fan\"}],"
                + "\"study-menu\":[{\"id\":\"m1\",\"userId\":\"c1\",\"name\":\"Footwork ladder plan\",\"iverticalImg\":\"\"}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void authorOpensTheCoachHomePage() {
        JobSupport.logIn();
        Bundle bundle = new Bundle();
        // The tip screen takes the id of the article to show under this key.
        bundle.putString("adviceID", "t1");
        AdviceDetailActivity tip = JobSupport.launch(AdviceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdviceDetailActivity.class).putExtras(bundle));
        await("the tip", () -> ((TextView) tip.findViewById(R.id.tv_title)).getText().length() > 0);
        // The author's avatar opens the author's home page.
        tip.findViewById(R.id.iv_user).performClick();
        FeatureDetailActivity home = JobSupport.follow(tip, FeatureDetailActivity.class);

        TextView name = home.findViewById(R.id.tv_user_name);
        await("the coach page", () -> name.getText().length() > 0);
        assertEquals("Coach Li", name.getText().toString());
        // Its match record (胜场, 对阵): none played yet.
        await("the match record", () -> "0".contentEquals(((TextView) home.findViewById(R.id.tv_duizheng)).getText()));
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_shengChang)).getText().toString());
        TextView intro = home.findViewById(R.id.tv_introduction);
        assertEquals("Former national junior coach", intro.getText().toString());
        assertEquals(View.VISIBLE, intro.getVisibility());
        RecyclerView dynamics = home.findViewById(R.id.rv_dynamic);
        // The two rows are c1's type 1 posts d1 and d2; tip t1, of type 2, is not among them.
        assertEquals(2, dynamics.getAdapter().getItemCount());
        // 关注: the posts the coach watches.
        home.findViewById(R.id.tv_looking).performClick();
        await("the watched posts", () -> MainTabs.rows(dynamics).toString().contains("Rally drill"));
        assertEquals(2, dynamics.getAdapter().getItemCount());
        assertTrue(MainTabs.rows(dynamics).toString().contains("Volley game"));

        // The coach's plans: one on the page's bookshelf, whose "more" (kept hidden by the adapter) opens the coach's plan list.
        View shelf = MainTabs.row(home.findViewById(R.id.recyclerView), "个人书架");
        assertEquals(1, ((RecyclerView) shelf.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // `performClick` fires the listener whatever the view's visibility, so the hidden "more"
        // can still be driven here.
        shelf.findViewById(R.id.ll_home_more).performClick();
        TeachingPlanListWithTeacherActivity plans = JobSupport.follow(home, TeachingPlanListWithTeacherActivity.class);
        RecyclerView planList = plans.findViewById(R.id.recyclerView);
        // The adapter may not be set yet when the wait starts, hence the null check.
        await("the coach's plans", () -> planList.getAdapter() != null && planList.getAdapter().getItemCount() == 1);
        assertTrue(MainTabs.rows(planList).toString(), MainTabs.rows(planList).toString().contains("Footwork ladder plan"));

        // The community's "协同网球人 / 更多" opens the featured people: the masters and the platform members.
        server.markPaid("o1");
        XieTongRenActivity people = JobSupport.launch(XieTongRenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XieTongRenActivity.class));
        for (Fragment f : people.getSupportFragmentManager().getFragments()) {
            // Both the members fragment and the masters fragment are expected to show exactly one
            // person, c1. Wu Fan has no level and no order.
            if (f instanceof InformationVIPListFragment || f instanceof FeatureListActivity) {
                RecyclerView shown = f.requireView().findViewById(R.id.recyclerView);
                await("the people", () -> shown.getAdapter().getItemCount() > 0);
                assertEquals(1, shown.getAdapter().getItemCount());
                assertTrue(MainTabs.rows(shown).toString(), MainTabs.rows(shown).toString().contains("Coach Li"));
            }
        }
    }
}

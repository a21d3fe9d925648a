package com.zenvara.tennis.view.host;

import static com.zenvara.tennis.JobSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.information.FeatureDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "me" tab shows the signed-in user's top view from the server and reports the push id; my row opens my page. */
@RunWith(RobolectricTestRunner.class)
public class MinePageFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        MineTab.profile(server, "{\"nickname\":\"Ace Li\",\"male\":2,\"train\":120,\"activeness\":35,"
                + "\"points\":320}");
        // Three little red flowers from my coach's lessons (as course-record!sendFlower keeps them), one not mine;
        // the venue I manage (its centre's entry shows), my wallet and two coupons.
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"grade\":[{\"name\":\"铜牌\",\"minScore\":0,\"maxScore\":199},{\"name\":\"银牌\",\"minScore\":200,\"maxScore\":500}],"
                + "\"venues-center\":[{\"userId\":\"" + me + "\",\"id\":\"vc1\",\"venuesId\":\"v1\"}],"
                + "\"card\":[{\"id\":\"c1\",\"userId\":\"" + me + "\",\"money\":66.5}],\"user-coupon\":[{\"id\":\"cp1\",\"userId\":\"" + me
                + "\",\"state\":1},{\"id\":\"cp2\",\"userId\":\"" + me + "\",\"state\":1},{\"id\":\"cp3\",\"userId\":\"" + me + "\",\"state\":2}],\"flower\":[{\"courseRecordId\":\"l1\",\"userId\":\"c1\",\"ids\":\"" + me + "\"},"
                + "{\"courseRecordId\":\"l2\",\"userId\":\"c1\",\"ids\":\"" + me + "\"},{\"courseRecordId\":\"l3\",\"userId\":\"c1\",\"ids\":\"" + me + "\"},"
                + "{\"courseRecordId\":\"l4\",\"userId\":\"c1\",\"ids\":\"u9\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsMyTopView() throws InterruptedException {
        JobSupport.logIn();
        MinePageFragment mine = MineTab.open(server);
        View page = mine.getView();
        await("top view", () -> "Ace Li".equals(((TextView) page.findViewById(R.id.tvName)).getText().toString()));
        assertEquals("120", ((TextView) page.findViewById(R.id.tvTrain)).getText().toString());
        assertEquals("银牌", ((TextView) page.findViewById(R.id.tvLevelName)).getText().toString());
        assertEquals(500, ((ProgressBar) page.findViewById(R.id.pbLevel)).getMax());
        assertEquals("¥ 66.5", ((TextView) page.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.tvCardCount)).getText().toString());
        assertEquals("3朵", ((TextView) page.findViewById(R.id.tvFlow)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlChangguan).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rlJiaolian).getVisibility());
        assertTrue(server.awaitCalls("user!updateCid", 1, 5000));
    }

    /** My row opens my own page (which I may edit), with my wins counted. */
    @Test
    public void tappingMyRowOpensMyPage() {
        JobSupport.logIn();
        int looks = server.calls("praise!search");
        FeatureDetailActivity page = MineTab.tap(MineTab.open(server), R.id.llUser, FeatureDetailActivity.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_edit_info).getVisibility());
        // The page asks for the list under it once its top is shown.
        await("my page and wins", () -> server.calls("praise!search") > looks
                && "0".equals(((TextView) page.findViewById(R.id.tv_shengChang)).getText().toString()));
    }
}

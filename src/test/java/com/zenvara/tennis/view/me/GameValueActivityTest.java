/*
 * Checks the me tab's match value page and my child's tennis page, each followed into its ranking
 * list, against a server seeded once for the class. start seeds a match with my order and one
 * other, pays the entries, and records one match between them. It then adds the cities, profiles
 * and values of me, another 杭州 player, one in 宁波 and two children in 宁波. Each test logs in, taps
 * from MineTab into the page, waits for its city label, then follows to the ranking and lays the
 * list out by hand before reading its rows.
 */
package com.zenvara.tennis.view.me;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The "me" tab's match value shows my value and city, and "my ranking" lists the players around me;
 * the child tennis page's ranking lists the children around my child.
 */
@RunWith(RobolectricTestRunner.class)
public class GameValueActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"match\":[{\"id\":\"m1\",\"title\":\"Winter cup\",\"projectType\":1}],\"match-order\":[{\"sn\":\"MO1\",\"matchId\":\"m1\",\"userId\":\"" + me + "\"},"
                + "{\"sn\":\"MO2\",\"matchId\":\"m1\",\"userId\":\"u9\"}]}");
        // paidEntries returns the paid entries. Entry t[1] is side a and scores 3, t[0] is side b
        // and scores 6, and the page must read 1胜0负, one win and no losses for me.
        String[] t = JobSupport.paidEntries(server);
        server.seed("{\"match-vs\":[{\"id\":\"vs1\",\"aId\":\"" + t[1] + "\",\"bId\":\"" + t[0] + "\",\"aScore\":3,\"bScore\":6}]}");
        // Our entry details (mine in 杭州, my child's in 宁波, both in 浙江; another player's in 宁波) and the values the server keeps for them.
        server.seed("{\"province\":[{\"id\":\"p1\",\"name\":\"浙江\"}],\"city\":[{\"id\":\"c1\",\"name\":\"杭州\",\"provinceId\":\"p1\"},"
                + "{\"id\":\"c2\",\"name\":\"宁波\",\"provinceId\":\"p1\"}],\"match-user-info\":[{\"id\":\"mu1\",\"userId\":\"" + me + "\",\"name\":\"Ace Li\","
                + "\"photo\":\"\",\"city\":{\"id\":\"c1\"}},{\"id\":\"mu9\",\"userId\":\"u9\",\"name\":\"Bo Wang\",\"photo\":\"\",\"city\":{\"id\":\"c1\"}},"
                + "{\"id\":\"mu8\",\"userId\":\"u8\",\"name\":\"Cy Zhou\",\"photo\":\"\",\"city\":{\"id\":\"c2\"}}],"
                + "\"match-value\":[{\"id\":\"mv8\",\"userId\":\"u8\",\"matchUserInfoId\":\"mu8\",\"scores\":1600},{\"id\":\"mv1\",\"userId\":\"" + me + "\",\"matchUserInfoId\":\"mu1\",\"scores\":1480},"
                + "{\"id\":\"mv9\",\"userId\":\"u9\",\"matchUserInfoId\":\"mu9\",\"scores\":1500}],"
                + "\"children-info\":[{\"id\":\"k1\",\"userId\":\"" + me + "\",\"name\":\"Xiao Ming\",\"photo\":\"\",\"male\":1,\"birthday\":\"2017-03-01\","
                + "\"city\":{\"id\":\"c2\"}},{\"id\":\"k2\",\"userId\":\"u21\",\"name\":\"Kid Wang\",\"photo\":\"\",\"male\":1,\"city\":{\"id\":\"c2\"}}],"
                + "\"little-horse-value\":[{\"id\":\"lh1\",\"userId\":\"" + me + "\",\"childrenInfoId\":\"k1\",\"scores\":960},"
                + "{\"id\":\"lh2\",\"userId\":\"u21\",\"childrenInfoId\":\"k2\",\"scores\":980}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsMyValueAndRanking() {
        JobSupport.logIn();
        GameValueActivity value = MineTab.tap(MineTab.open(server), R.id.llGame, GameValueActivity.class);
        TextView city = value.findViewById(R.id.tvLocation);
        // My profile is in 杭州, so the label names that city, and the wait lasts until the value
        // has loaded.
        await("match value", () -> "杭州排名".equals(city.getText().toString()));
        // Second in 杭州 (third of all the values held, one in 宁波 above mine).
        assertEquals("2", ((TextView) value.findViewById(R.id.tvRanking)).getText().toString());
        assertEquals("1胜0负", ((TextView) value.findViewById(R.id.tvDanda)).getText().toString());
        assertEquals("0", ((TextView) value.findViewById(R.id.tvPrice)).getText().toString());

        value.findViewById(R.id.llMine).performClick();
        JobSupport.idleFor(10);
        MyRankingActivity ranking = follow(value, MyRankingActivity.class);
        ListView list = ranking.findViewById(R.id.lvList);
        // The ranking's adapter count must reach 2 before the page's labels and rows are checked.
        await("ranking", () -> list.getAdapter().getCount() == 2);
        assertEquals("2", ((TextView) ranking.findViewById(R.id.tvCityRanking)).getText().toString());
        // Both seeded cities belong to 浙江, so that is the province shown.
        assertEquals("浙江", ((TextView) ranking.findViewById(R.id.tvProvince)).getText().toString());
        // The list is measured and laid out by hand at 1080 by 3000 px, so its rows become
        // children before texts reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.contains("Bo Wang") && rows.contains("1500") && rows.contains("2"));
    }

    @Test
    public void showsMyChildsRanking() {
        JobSupport.logIn();
        MyXiaomaActivity child = MineTab.tap(MineTab.open(server), R.id.rlXiaoma, MyXiaomaActivity.class);
        TextView city = child.findViewById(R.id.tvLocation);
        // My child's profile names 宁波, so the page ranks within that city.
        await("the child's value", () -> "宁波排名".equals(city.getText().toString()));

        child.findViewById(R.id.llMine).performClick();
        JobSupport.idleFor(10);
        ChildrenRankingActivity ranking = follow(child, ChildrenRankingActivity.class);
        ListView list = ranking.findViewById(R.id.lvList);
        await("ranking", () -> list.getAdapter().getCount() == 2);
        // Kid Wang's 980 is above my child's 960, so my child ranks second.
        assertEquals("2", ((TextView) ranking.findViewById(R.id.tvCityRanking)).getText().toString());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.contains("Kid Wang") && rows.contains("980"));
    }
}

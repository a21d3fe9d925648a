package com.zenvara.tennis.view.me;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolio.man.newui.activitys.MyScoreMatchActivity;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.match.activity.MyNewMatchActivity;
import com.zenvara.tennis.match.fragment.MatchHomeFragment;
import com.zenvara.tennis.server.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** VC7: my match value's ranking opens the city ranking of the players the server holds. */
@RunWith(RobolectricTestRunner.class)
public class DivisionRankingActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // match-value!view answers my own value; match-value!getRankingByType ("type" 3: the city)
        // answers one record read whole as NewRankingBean's data: its page of rows and my own row.
        server.seed("{\"match-value\":["
                + "{\"id\":\"5\",\"userId\":\"" + me + "\",\"type\":\"0\",\"matchUserInfoName\":\"Test player\","
                + "\"provinceName\":\"浙江\",\"cityName\":\"杭州\",\"winCount\":\"7\",\"ranking\":\"2\",\"scores\":\"1350\"},"
                + "{\"id\":\"6\",\"type\":\"3\",\"total\":2,\"totalPage\":1,"
                + "\"extraData\":{\"num\":\"2\",\"matchUserInfoName\":\"Test player\",\"score\":1350},\"rows\":["
                + "{\"num\":\"1\",\"userId\":\"u9\",\"matchUserInfoName\":\"Wang Fei\",\"matchUserInfoMale\":1,\"score\":1500},"
                + "{\"num\":\"2\",\"userId\":\"" + me + "\",\"matchUserInfoName\":\"Test player\",\"matchUserInfoMale\":1,\"score\":1350}]}]}");
    }

    @AfterClass
    public static void stop() {
        MatchTab.forgetToken();
        server.close();
    }

    /** The texts of the list's rows (its header included). */
    private static List<String> shown(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter rows = list.getAdapter();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            out.addAll(texts(rows.getView(i, null, list)));
        }
        return out;
    }

    @Test
    public void showsTheCityRanking() {
        JobSupport.logIn();
        MatchHomeFragment tab = MatchTab.open(server);
        tab.requireView().findViewById(R.id.tv_MyMatch).performClick();
        MyNewMatchActivity mine = follow(tab.requireActivity(), MyNewMatchActivity.class);
        mine.findViewById(R.id.tv_title_right).performClick();
        MyScoreMatchActivity score = follow(mine, MyScoreMatchActivity.class);
        TextView name = score.findViewById(R.id.tv_name);
        await("match value", () -> "Test player".contentEquals(name.getText()));
        while (shadowOf(score).getNextStartedActivity() != null) {
            JobSupport.idleFor(0);
        }

        score.findViewById(R.id.ll_paiming).performClick();
        DivisionRankingActivity ranking = follow(score, DivisionRankingActivity.class);
        ListView list = ranking.findViewById(R.id.lv_list);
        await("ranking", () -> shown(list).contains("Wang Fei"));
        List<String> shown = shown(list);
        assertTrue(shown.toString(), shown.contains("Test player") && shown.contains("Wang Fei"));
    }
}

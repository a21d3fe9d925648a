/*
 * Drives the adult and children's ranking screens under Robolectric against a server started and
 * seeded once for the class, on a 360×640 dp screen whose text is measured natively. start writes
 * provinces, cities, player profiles with their match values, and two children with their values,
 * giving the first user record's id to my own records. Each test logs in and walks from the match
 * tab through my matches to my score page (myScore). It then opens a ranking and judges it by the
 * names that shown reads off the rows actually laid out, polling with await until they appear. Two
 * tests point a pull at a dead address or end my session on the server, then check that a later
 * pull still reaches the server.
 */
package com.zenvara.tennis.view.me;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

import com.andview.refreshview.XRefreshView;
import com.syvolio.man.newui.activitys.MyScoreMatchActivity;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.base.ChooseDialog;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.match.activity.MyNewMatchActivity;
import com.zenvara.tennis.match.fragment.MatchHomeFragment;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * My match value's ranking opens the city ranking of the players the server holds, then my province's; its 筛选
 * picks 女 and lists the women only; my child's ranks the children; on a small phone, their rows show on screen under
 * the filters.
 */
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone
@RunWith(RobolectricTestRunner.class)
public class DivisionRankingActivityTest {
    /**
     * Held statically so one server serves every test of the class; start opens it and stop closes
     * it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // Each player's match value and entry profile (its name, sex and city in its province); the
        // stand-in ranks the values by scores and names my city's province.
        server.seed("{\"province\":[{\"id\":\"p1\",\"name\":\"浙江\"},{\"id\":\"p2\",\"name\":\"江苏\"}],"
                + "\"city\":[{\"id\":\"c1\",\"name\":\"杭州\",\"provinceId\":\"p1\"},{\"id\":\"c2\",\"name\":\"宁波\",\"provinceId\":\"p1\"},"
                + "{\"id\":\"c3\",\"name\":\"南京\",\"provinceId\":\"p2\"}],"
                + "\"match-user-info\":[{\"id\":\"mu1\",\"userId\":\"" + me + "\",\"name\":\"Test player\",\"male\":\"1\",\"city\":{\"id\":\"c1\"}},"
                + "{\"id\":\"mu9\",\"userId\":\"u9\",\"name\":\"Wang Fei\",\"male\":\"1\",\"city\":{\"id\":\"c1\"}},"
                + "{\"id\":\"mu8\",\"userId\":\"u8\",\"name\":\"Li Na\",\"male\":\"1\",\"city\":{\"id\":\"c2\"}},"
                + "{\"id\":\"mu7\",\"userId\":\"u7\",\"name\":\"Zhou Lin\",\"male\":\"1\",\"city\":{\"id\":\"c3\"}},"
                + "{\"id\":\"mu6\",\"userId\":\"u6\",\"name\":\"Chen Jing\",\"male\":\"2\",\"city\":{\"id\":\"c1\"}}],"
                + "\"match-value\":[{\"id\":\"5\",\"userId\":\"" + me + "\",\"matchUserInfoId\":\"mu1\",\"type\":\"0\",\"scores\":\"1350\"},"
                + "{\"id\":\"6\",\"userId\":\"u9\",\"matchUserInfoId\":\"mu9\",\"type\":\"0\",\"scores\":\"1500\"},"
                + "{\"id\":\"7\",\"userId\":\"u8\",\"matchUserInfoId\":\"mu8\",\"type\":\"0\",\"scores\":\"1200\"},"
                + "{\"id\":\"8\",\"userId\":\"u7\",\"matchUserInfoId\":\"mu7\",\"type\":\"0\",\"scores\":\"1600\"},"
                + "{\"id\":\"9\",\"userId\":\"u6\",\"matchUserInfoId\":\"mu6\",\"type\":\"0\",\"scores\":\"1000\"}],"
                // My child and another, each with the value the server keeps for it.
                + "\"children-info\":[{\"id\":\"k1\",\"userId\":\"" + me + "\",\"name\":\"Xiao Ming\",\"male\":1,\"birthday\":\"2017-03-01\",\"city\":{\"id\":\"c1\"}},"
                + "{\"id\":\"k2\",\"userId\":\"u9\",\"name\":\"Xiao Hong\",\"male\":2,\"birthday\":\"2016-05-01\",\"city\":{\"id\":\"c1\"}}],"
                + "\"little-horse-value\":[{\"id\":\"41\",\"userId\":\"" + me + "\",\"childrenInfoId\":\"k1\",\"scores\":\"300\"},"
                + "{\"id\":\"42\",\"userId\":\"u9\",\"childrenInfoId\":\"k2\",\"scores\":\"420\"}]}");
    }

    @AfterClass
    public static void stop() {
        // MatchTab's token is dropped here, after all tests of the class, and before the server
        // closes.
        MatchTab.forgetToken();
        server.close();
    }

    /** The texts of the list's rows laid out on screen: none where the list has no height. */
    private static List<String> shown(ListView list) {
        JobSupport.idleFor(20); // a frame: the list lays out the rows it was handed
        List<String> out = new ArrayList<>();
        // Only the list's current children are read, so a list with no height, or rows not yet
        // laid out, give nothing; that is why callers poll shown inside await rather than reading
        // it once.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.addAll(texts(list.getChildAt(i)));
        }
        return out;
    }

    /**
     * Walks the match tab's 我的比赛 link, then the right title button, to my score page, and waits
     * until the name reads Test player. tv_info and tv_Ranking together must read 浙江.杭州 2: my 1350
     * is second in 杭州, behind Wang Fei's 1500.
     */
    private static MyScoreMatchActivity myScore() {
        JobSupport.logIn();
        MatchHomeFragment tab = MatchTab.open(server);
        tab.requireView().findViewById(R.id.tv_MyMatch).performClick();
        MyNewMatchActivity mine = follow(tab.requireActivity(), MyNewMatchActivity.class);
        mine.findViewById(R.id.tv_title_right).performClick();
        MyScoreMatchActivity score = follow(mine, MyScoreMatchActivity.class);
        TextView name = score.findViewById(R.id.tv_name);
        await("match value", () -> "Test player".contentEquals(name.getText()));
        assertEquals("浙江.杭州 2", ((TextView) score.findViewById(R.id.tv_info)).getText() + " " + ((TextView) score.findViewById(R.id.tv_Ranking)).getText());
        // Robolectric hands back and drops started intents one at a time, so this empties score's
        // queue and the next one left is the activity the caller's own click starts.
        while (shadowOf(score).getNextStartedActivity() != null) {
            JobSupport.idleFor(0);
        }
        return score;
    }

    @Test
    public void showsTheCityRanking() {
        MyScoreMatchActivity score = myScore();
        score.findViewById(R.id.ll_paiming).performClick();
        DivisionRankingActivity ranking = follow(score, DivisionRankingActivity.class);
        ListView list = ranking.findViewById(R.id.lv_list);
        // The await only proves that Wang Fei has appeared; the rows are read again after it so
        // the assertion works on a settled list.
        await("ranking", () -> shown(list).contains("Wang Fei"));
        List<String> shown = shown(list);
        // Li Na plays in 宁波, so she must stay out of the city ranking, which holds only 杭州's
        // players.
        assertTrue(shown.toString(), shown.contains("Test player") && shown.contains("Wang Fei") && !shown.contains("Li Na"));

        // My province's: the players of its cities, not those of another province.
        ranking.findViewById(R.id.rb_province_ranking).performClick();
        // Li Na appearing shows the list now holds 浙江's two cities, while Zhou Lin of 江苏 must
        // still be absent.
        await("province ranking", () -> shown(list).contains("Li Na"));
        assertTrue(shown(list).toString(), !shown(list).contains("Zhou Lin"));
        ranking.findViewById(R.id.rb_country_ranking).performClick();
        await("country ranking", () -> shown(list).contains("Zhou Lin"));

        // 筛选 (ChooseDialog on dialog_gender) → 女 → 确定: the ranking reloads with the women only.
        TextView filter = ranking.findViewById(R.id.tv_adult_zone_ranking_filter);
        filter.performClick();
        // The dialog shows only after the click is handled, so the latest dialog is polled until
        // it is a ChooseDialog and is showing.
        await("the filter", () -> ShadowDialog.getLatestDialog() instanceof ChooseDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sexes = ShadowDialog.getLatestDialog();
        sexes.findViewById(R.id.rb_gender_female).performClick();
        sexes.findViewById(R.id.tvSure).performClick();
        // Chen Jing is the only seeded player with male "2". Zhou Lin dropping out shows the list
        // was reloaded, not merely added to.
        await("women only", () -> shown(list).contains("Chen Jing") && !shown(list).contains("Zhou Lin"));
        // The filter label takes the chosen sex once 确定 is tapped.
        assertTrue(shown(list).toString(), !shown(list).contains("Wang Fei") && "女".contentEquals(filter.getText()));
    }

    @Test
    public void showsMyChildsRanking() {
        MyScoreMatchActivity score = myScore();
        // tv_change switches the score page from my value to my child's.
        score.findViewById(R.id.tv_change).performClick();
        TextView name = score.findViewById(R.id.tv_name);
        await("my child's value", () -> "Xiao Ming".contentEquals(name.getText()));
        // My child's 300 is below Xiao Hong's 420, so the rank reads 2.
        assertEquals("2", ((TextView) score.findViewById(R.id.tv_Ranking)).getText().toString());
        score.findViewById(R.id.ll_paiming).performClick();
        ChildrenDivisionRankingActivity ranking = follow(score, ChildrenDivisionRankingActivity.class);
        ListView list = ranking.findViewById(R.id.lvList);
        await("children's ranking", () -> shown(list).contains("Xiao Hong") && shown(list).contains("Xiao Ming"));
    }

    /**
     * Follows the same path as showsMyChildsRanking and hands back the children's ranking once
     * Xiao Ming's row is on screen.
     */
    private static ChildrenDivisionRankingActivity myChildsRanking() {
        MyScoreMatchActivity score = myScore();
        score.findViewById(R.id.tv_change).performClick();
        await("my child's value", () -> "Xiao Ming".contentEquals(((TextView) score.findViewById(R.id.tv_name)).getText()));
        score.findViewById(R.id.ll_paiming).performClick();
        ChildrenDivisionRankingActivity ranking = follow(score, ChildrenDivisionRankingActivity.class);
        await("children's ranking", () -> shown(ranking.findViewById(R.id.lvList)).contains("Xiao Ming"));
        return ranking;
    }

    /** A pull on my child's ranking made with the network gone ends, so the next pull asks again. */
    @Test
    public void aFailedPullOnMyChildsRankingEnds() {
        ChildrenDivisionRankingActivity ranking = myChildsRanking();
        XRefreshView pull = ranking.findViewById(R.id.refreshLayout);
        // The server's count of ranking calls before the pull; only calls above it can come from a
        // later pull.
        int asked = server.calls("little-horse-value!getRankingByType");
        // A server started and closed at once leaves a base URL on which nothing answers, so the
        // pull's request fails.
        StandInServer gone = StandInServer.start(0);
        gone.close();
        TennisApplication.SERVER_BASEURL = gone.baseUrl();
        pull.startRefresh(); // sent to the closed port
        // The address is restored straight after the pull starts, so only that one request goes to
        // the dead address and later pulls reach the seeded server.
        TennisApplication.SERVER_BASEURL = server.baseUrl();
        // Each poll pulls again and idles 100 ms. The count rises only once a later pull's request
        // reaches the server, which is what shows the failed pull ended.
        await("the next pull asks", () -> {
            pull.startRefresh();
            JobSupport.idleFor(100);
            return server.calls("little-horse-value!getRankingByType") > asked;
        });
    }

    /** A category my child is not in (选择类别 → U18女) ranks its children, the page staying up. */
    @Test
    public void aCategoryWithoutMyChildRanksItsChildren() {
        ChildrenDivisionRankingActivity ranking = myChildsRanking();
        ranking.findViewById(R.id.tv_adult_zone_ranking_filter).performClick();
        JobSupport.idleFor(10);
        // The category choice is a DialogFragment tagged "choice"; its list is reached through the
        // fragment's dialog once 10 ms of idle have let it show.
        ListView kinds = ((DialogFragment) ranking.getSupportFragmentManager().findFragmentByTag("choice")).getDialog().findViewById(R.id.list);
        // Position 2 is the category named U18女 in the test's description.
        kinds.performItemClick(null, 2, 2);
        ListView list = ranking.findViewById(R.id.lvList);
        // Xiao Hong (male 2) must show and Xiao Ming (male 1) must not, so the page is still up
        // and lists that category.
        await("the girls' ranking", () -> shown(list).contains("Xiao Hong") && !shown(list).contains("Xiao Ming"));
    }

    /** A pull on the ranking that the server refuses (my session ended) shows its word and ends, so the next pull asks again. */
    @Test
    public void aRefusedPullOnTheRankingEnds() throws IOException {
        MyScoreMatchActivity score = myScore();
        score.findViewById(R.id.ll_paiming).performClick();
        DivisionRankingActivity ranking = follow(score, DivisionRankingActivity.class);
        await("ranking", () -> shown(ranking.findViewById(R.id.lv_list)).contains("Wang Fei"));
        // My session ends on the server (signed out there).
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "logout!logout")
                .post(new FormBody.Builder().add("accessToken", UserUtils.getToken(ranking)).build()).build()).execute().close();
        XRefreshView pull = ranking.findViewById(R.id.refresh_layout);
        // The ranking call count taken before the refused pull.
        int asked = server.calls("match-value!getRankingByType");
        pull.startRefresh();
        // The refused pull must surface the server's word 请先登录 as the latest toast.
        await("the refusal", () -> "请先登录".equals(RecruitToasts.latest()));
        pull.startRefresh();
        // The refused pull accounts for one call, so only a count above asked + 1 shows the second
        // pull was sent as well.
        await("the next pull asks", () -> server.calls("match-value!getRankingByType") > asked + 1);
    }

    /** With a second page of all the children shown, a category (选择类别 → U18女) lists its first page in their place. */
    @Test
    public void aCategoryAfterTheSecondPageListsItsFirst() {
        StringBuilder kids = new StringBuilder();
        StringBuilder values = new StringBuilder();
        // i runs from 3 to 11 and adds children k3 to k11 with ids 413 to 421 and scores i × 10,
        // that is 30 to 110. Together with the first two children that makes 11, so a page of 10
        // leaves one child for the second page.
        for (int i = 3; i <= 11; i++) { // nine more boys of my city, each under my child
            kids.append(i > 3 ? "," : "").append("{\"id\":\"k").append(i).append("\",\"userId\":\"u").append(i)
                    .append("\",\"name\":\"Boy ").append(i).append("\",\"male\":1,\"birthday\":\"2015-01-01\",\"city\":{\"id\":\"c1\"}}");
            // Each value's childrenInfoId and userId match the child written with it in the same
            // pass, and a comma goes before every entry except the first.
            values.append(i > 3 ? "," : "").append("{\"id\":\"4").append(i + 10).append("\",\"userId\":\"u").append(i)
                    .append("\",\"childrenInfoId\":\"k").append(i).append("\",\"scores\":\"").append(i * 10).append("\"}");
        }
        server.seed("{\"children-info\":[" + kids + "],\"little-horse-value\":[" + values + "]}");
        ChildrenDivisionRankingActivity ranking = myChildsRanking();
        ListView list = ranking.findViewById(R.id.lvList);
        // The first page holds 10 of the 11 children.
        await("the first page", () -> list.getAdapter().getCount() == 10);
        View pull = ranking.findViewById(R.id.refreshLayout);
        // Up to 15 upward drags, each followed by 1.1 s of idle, stop as soon as the count leaves
        // 10.
        for (int i = 0; i < 15 && list.getAdapter().getCount() == 10; i++) {
            JobSupport.dragUp(pull);
            JobSupport.idleFor(1100);
        }
        // The second page adds the one remaining child, making 11.
        await("the second page", () -> list.getAdapter().getCount() == 11);
        ranking.findViewById(R.id.tv_adult_zone_ranking_filter).performClick();
        JobSupport.idleFor(10);
        ListView kinds = ((DialogFragment) ranking.getSupportFragmentManager().findFragmentByTag("choice")).getDialog().findViewById(R.id.list);
        kinds.performItemClick(null, 2, 2);
        // A count of exactly 1 shows the category's first page replaced the 11 rows instead of
        // being appended to them.
        await("the girls' ranking alone", () -> list.getAdapter().getCount() == 1 && shown(list).contains("Xiao Hong"));
    }
}

package com.syvolio.man.newui.activitys;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvolio.man.newui.adapters.MySFQAdapter;
import com.syvolio.man.newui.paysuccess.SFQPaySuccessActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.free.SignUpFreeTennisActivity;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.wxapi.WXEntryActivity;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Free-tennis games of a city (the venue page's 顺风球 entry), one game's sign-up page, the
 * sign-up paid through Alipay, and from its success screen my sign-ups, listing it and opening it.
 */
@RunWith(RobolectricTestRunner.class)
public class SFQListActivityTest {
    /**
     * Started in start() and closed in stop(); the tests do not clear its records between them.
     */
    private static StandInServer server;

    /** A game published on a booking (its venue in city 21, one court hour) by the organiser, as ReleaseFreeTennisActivity saves it. */
    static String game(String id, String venue, String price) {
        // Builds one game as four linked collections: for id "d2" the venue is "vd2", the court
        // "kd2", the booking "od2" and the game "d2" points at "od2". The skus field holds JSON
        // inside a JSON string, so its quotes are escaped twice. The caller supplies the
        // surrounding braces.
        return "\"venues\":[{\"id\":\"v" + id + "\",\"name\":\"" + venue + "\",\"address\":\"1 Park Road\",\"logo\":\"\",\"openPony\":1,\"cityId\":\"21\"}],"
                + "\"court\":[{\"id\":\"k" + id + "\",\"venuesId\":\"v" + id + "\",\"name\":\"Court 2\",\"type\":1,\"typeName\":\"Hard\"}],"
                + "\"sku-order\":[{\"id\":\"o" + id + "\",\"venuesId\":\"v" + id + "\",\"userId\":\"u9\",\"skus\":"
                + "\"[{\\\"skuDate\\\":\\\"2026-12-20\\\",\\\"startTime\\\":\\\"18:00\\\",\\\"endTime\\\":\\\"19:00\\\","
                + "\\\"courtId\\\":\\\"k" + id + "\\\"}]\"}],"
                + "\"downwind\":[{\"id\":\"" + id + "\",\"skuOrderId\":\"o" + id + "\",\"maxNum\":4,\"price\":\"" + price + "\","
                + "\"remark\":\"Friendly doubles\",\"userId\":\"u9\"}]";
    }

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // u9 is the userId on every booking and game that game() builds, so its nickname is what
        // the sign-up detail shows as organiser.
        server.seed("{\"user\":[{\"id\":\"u9\",\"nickname\":\"Organiser\",\"photo\":\"\",\"mobile\":\"13900000000\"}]}");
        server.seed("{" + game("d1", "Riverside Tennis", "60") + "}");
        server.seed("{" + game("d2", "Hill Courts", "45") + "}");
        // A game in another city is not found from this one.
        server.seed("{" + game("d3", "Far Courts", "30").replace("\"cityId\":\"21\"", "\"cityId\":\"35\"") + "}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsGamesAndSignsUpForOne() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SFQListActivity.class);
        // Must match the seeded cityId "21": d1 and d2 match, d3 does not, which is why exactly
        // two rows are expected.
        intent.putExtra("cityId", "21");
        intent.putExtra("cityName", "上海");
        SFQListActivity games = launch(SFQListActivity.class, intent);
        RecyclerView list = games.findViewById(R.id.rv_list);
        // Waits for the list request to fill the adapter before the exact count is checked.
        await("games", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its row views;
        // without it getChildAt and texts would find no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Riverside Tennis") && shown.contains("Hill Courts") && !shown.contains("Far Courts"));

        // Row 1 is expected to be Hill Courts, as the detail check below asserts.
        list.getChildAt(1).performClick();
        // The started Intent is replayed into a controller kept here, because payByAlipay needs
        // the controller rather than just the activity.
        ActivityController<SignUpFreeTennisActivity> signing = Robolectric.buildActivity(SignUpFreeTennisActivity.class,
                shadowOf(games).getNextStartedActivity()).setup();
        SignUpFreeTennisActivity signUp = signing.get();
        TextView remark = signUp.findViewById(R.id.tvRemark);
        await("game detail", () -> "Friendly doubles".equals(remark.getText().toString()));
        // "Court 2 Hard" joins the seeded court name and typeName.
        assertTrue(texts(signUp.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Hill Courts", "Court 2 Hard")));

        // tvSign opens the payment-way dialog; the Alipay row is picked by its label before
        // btCommit.
        signUp.findViewById(R.id.tvSign).performClick();
        Dialog ways = ShadowDialog.getLatestDialog();
        MainTabs.clickRow(ways.findViewById(R.id.rvList), signUp.getString(R.string.ali_pay));
        ways.findViewById(R.id.btCommit).performClick();
        await("order", () -> !server.records("downwind-order").isEmpty());
        JobSupport.payByAlipay(server, signing, server.records("downwind-order").get(0).get("sn").getAsString(),
                SFQPaySuccessActivity.class);
        SFQPaySuccessActivity done = follow(signUp, SFQPaySuccessActivity.class);
        assertEquals("报名成功", ((TextView) done.findViewById(R.id.tv_desc)).getText().toString());
        // 邀请好友 opens the share sheet of this game.
        done.findViewById(R.id.tv_fabu).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.zenvara.tennis.coach.view.ShareSmallAndWebDialog);
        done.findViewById(R.id.tv_chakan).performClick();
        // My games: only the one I signed up for, not every game.
        MyFollowBallOrderListActivity mine = follow(done, MyFollowBallOrderListActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rv_follow_order);
        // Checks the adapter's data rather than its item count, and only after the adapter is set.
        await("my games", () -> rows.getAdapter() != null && ((MySFQAdapter) rows.getAdapter()).getData().size() == 1);
        MainTabs.layOut(rows);
        assertTrue(texts(rows).toString(), texts(rows).containsAll(java.util.Arrays.asList("Hill Courts", "已报名")));
        // My sign-up opens as its game, with its organiser.
        rows.getChildAt(0).performClick();
        MySFQDetailActivity detail = follow(mine, MySFQDetailActivity.class);
        TextView organiser = detail.findViewById(R.id.tv_user_name);
        // Passes once the seeded organiser's nickname reaches the detail.
        await("my sign-up", () -> "Organiser".contentEquals(organiser.getText()));
    }

    @Test
    public void signUpPaidThroughWeChatReachesTheSuccessScreen() {
        logIn();
        SignUpFreeTennisActivity signUp = launch(SignUpFreeTennisActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SignUpFreeTennisActivity.class).putExtra(SignUpFreeTennisActivity.ID, "d1"));
        TextView remark = signUp.findViewById(R.id.tvRemark);
        await("game detail", () -> "Friendly doubles".equals(remark.getText().toString()));
        signUp.findViewById(R.id.tvSign).performClick();
        Dialog ways = ShadowDialog.getLatestDialog();
        MainTabs.clickRow(ways.findViewById(R.id.rvList), signUp.getString(R.string.we_chat));
        ways.findViewById(R.id.btCommit).performClick();
        // The mini-program pays and WeChat hands its result back to the app.
        WXLaunchMiniProgram.Resp paid = new WXLaunchMiniProgram.Resp();
        // errCode 0 marks the mini-program call as successful.
        paid.errCode = 0;
        paid.extMsg = "{\"status\":1,\"extra\":{\"id\":\"\"}}";
        // The response is handed to WXEntryActivity's onResp the way WeChat would return it, which
        // then leads the sign-up screen on to the success screen.
        launch(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).onResp(paid);
        SFQPaySuccessActivity done = follow(signUp, SFQPaySuccessActivity.class);
        assertEquals("报名成功", ((TextView) done.findViewById(R.id.tv_desc)).getText().toString());
    }
}

package com.zenvara.tennis.view.mymatch;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The "me" tab's halved matches list the matches I entered, with their state; deleting the
 * record of a match that did not take place removes it on the server and from the list. The matches I
 * organise read 决战中 once my call ends their tie-break (结束同分赛) and 已结束 once it ends all their play.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyHalvedMatchActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"match\":["
                + "{\"id\":\"m1\",\"address\":\"Riverside Courts\",\"title\":\"Winter doubles\",\"projectType\":\"1\",\"dateTime\":\"2026-12-20 09:00\",\"signupEndTime\":\"2099-12-01\"},"
                + "{\"id\":\"m2\",\"address\":\"Hill Tennis Club\",\"title\":\"Autumn singles\",\"projectType\":\"2\",\"dateTime\":\"2026-11-02 10:00\",\"matchState\":5},"
                // One I organise, its sign-up closed (筹备中).
                + "{\"id\":\"m3\",\"userId\":\"" + me + "\",\"sn\":\"M-3\",\"address\":\"Lake Courts\",\"title\":\"Spring cup\",\"projectType\":\"1\",\"dateTime\":\"2026-12-10 09:00\",\"signupEndTime\":\"2026-12-01\"}],"
                + "\"match-order\":["
                + "{\"id\":\"mo1\",\"matchId\":\"m1\",\"userId\":\"" + me + "\",\"sn\":\"M-1\",\"price\":50},"
                + "{\"id\":\"mo2\",\"matchId\":\"m2\",\"userId\":\"" + me + "\",\"sn\":\"M-2\",\"price\":30}]}");
        server.markPaid("M-1");
        server.markPaid("M-2");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    private static List<String> rows(ListView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return shown;
    }

    /** My halved matches, opened from the "me" tab, on the tab of that title; the list of its page of that kind. */
    private static ListView opened(String title, Class<? extends Fragment> kind) {
        MyHalvedMatchActivity screen = MineTab.tap(MineTab.open(server), R.id.llBisai, MyHalvedMatchActivity.class);
        ArrayList<View> tab = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(tab, title, View.FIND_VIEWS_WITH_TEXT);
        JobSupport.fingerTap(tab.get(0));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView().findViewById(R.id.lv_list);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    @Test
    public void listsMyEntriesAndDeletesAFailedOne() {
        JobSupport.logIn();
        ListView list = opened("我报名的", MyParticipationHalvedMatchFragment.class);
        await("my entries", () -> list.getAdapter().getCount() == 2);
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.contains("M-1") && shown.contains("已报名") && shown.contains("¥ 50")
                && shown.contains("M-2") && shown.contains("未成功") && shown.contains("删除记录"));

        View failed = list.getAdapter().getView(1, null, list);
        failed.findViewById(R.id.btnCancel).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_btn_ok).performClick();
        await("deleted", () -> server.records("match-order").size() == 1);
        await("list refreshed", () -> {
            JobSupport.idleFor(200); // the refresh asks again after its one-second delay
            return list.getAdapter().getCount() == 1;
        });
        assertEquals("mo1", server.records("match-order").get(0).get("id").getAsString());
        assertTrue(rows(list).contains("M-1"));

        // The calls I make as its organiser (开始比赛 in my matches, 结束同分赛 and 结束全部比赛 on its pairings tab).
        String token = UserUtils.getToken(list.getContext());
        NetWork.getApi().startMatch(token, "m3").toBlocking().first();
        NetWork.getApi().matchTongFenFinish(token, "m3").toBlocking().first();
        ListView mine = opened("我创建的", MyReleaseHalvedMatchFragment.class);
        await("决战中", () -> mine.getAdapter().getCount() == 1 && rows(mine).contains("决战中"));
        NetWork.getApi().matchFinish(token, "m3").toBlocking().first();
        ListView ended = opened("我创建的", MyReleaseHalvedMatchFragment.class);
        await("已结束", () -> ended.getAdapter().getCount() == 1 && rows(ended).contains("已结束"));
    }
}

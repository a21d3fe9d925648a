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
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * VG11: the "me" tab's halved matches list the matches I entered, with their state; deleting the
 * record of a match that did not take place removes it on the server and from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHalvedMatchActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"match\":["
                + "{\"id\":\"m1\",\"address\":\"Riverside Courts\",\"title\":\"Winter doubles\",\"projectType\":\"1\",\"dateTime\":\"2026-12-20 09:00\",\"signupEndTime\":\"2099-12-01\"},"
                + "{\"id\":\"m2\",\"address\":\"Hill Tennis Club\",\"title\":\"Autumn singles\",\"projectType\":\"2\",\"dateTime\":\"2026-11-02 10:00\",\"matchState\":5}],"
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

    @Test
    public void listsMyEntriesAndDeletesAFailedOne() {
        JobSupport.logIn();
        MyHalvedMatchActivity screen = MineTab.tap(MineTab.open(server), R.id.llBisai, MyHalvedMatchActivity.class);
        MyParticipationHalvedMatchFragment entered = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyParticipationHalvedMatchFragment) {
                entered = (MyParticipationHalvedMatchFragment) f;
            }
        }
        ListView list = entered.getView().findViewById(R.id.lv_list);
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
    }
}

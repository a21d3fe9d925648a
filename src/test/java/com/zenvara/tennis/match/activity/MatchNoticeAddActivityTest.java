/*
 * Drives the match notice screens against a seeded server. The organiser of a published match
 * opens the add screen from the match page and is refused while no title is set. They then fill
 * the form from the first preset tag and confirm release. The new notice must reach the server
 * with the tag's content and show in the match page's list once the add screen finishes. A seeded
 * notice is then opened from that list and deleted, which must bring both the server records and
 * the list rows back to two.
 */
package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The organiser publishes a notice from a preset tag; a notice opened from the list is deleted. */
@RunWith(RobolectricTestRunner.class)
public class MatchNoticeAddActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The match is owned by the server's first user, the one the test logs in as, so the
        // add-notice control is offered. Two seeded notices and two preset tags give known
        // starting counts of 2 and 2.
        server.seed("{\"ball\":[{\"id\":\"1\",\"name\":\"网球\",\"competitionType\":1}],\"city\":[{\"id\":\"2\",\"shortName\":\"SZ\"}],\"venues\":[{\"id\":\"5\"}],\"competition\":[{\"id\":\"81\",\"name\":\"Club Singles\",\"type\":2,\"status\":1,\"teamNum\":1,"
                + "\"isChild\":0,\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\",\"max\":16,\"price\":30,\"startTime\":\"2099-05-01 09:00\",\"endTime\":\"2026-04-30 18:00:00\","
                + "\"city\":{\"id\":\"2\"},\"ball\":{\"id\":\"1\"},\"venues\":{\"id\":\"5\"}}],"
                + "\"match-notice\":[{\"id\":\"n1\",\"competitionId\":\"81\",\"title\":\"Draw is out\",\"content\":\"See the draw tab\",\"addTime\":\"2026-04-20\"},"
                + "{\"id\":\"n2\",\"competitionId\":\"81\",\"title\":\"Court change\",\"content\":\"Court 3 now\",\"addTime\":\"2026-04-21\"}],"
                + "\"match-notice-tag\":[{\"id\":\"t1\",\"title\":\"Rain delay\",\"content\":\"Play starts one hour later\"},"
                + "{\"id\":\"t2\",\"title\":\"Bring ID\",\"content\":\"Show ID at check-in\"}]}");
    }

    @AfterClass
    public static void stop() {
        MatchTab.forgetToken();
        server.close();
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 3000 size. Without a layout pass a
     * RecyclerView has no bound rows, and findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    @Test
    public void organiserPublishesAndDeletesNotices() {
        JobSupport.logIn();
        NewMatchDetailActivity match = MatchTab.openMatch(MatchTab.open(server), 0);
        await("match page", () -> texts(match.getWindow().getDecorView()).contains("Club Singles"));

        match.findViewById(R.id.tv_addNotice).performClick();
        MatchNoticeAddActivity add = follow(match, MatchNoticeAddActivity.class);
        add.findViewById(R.id.tv_Release).performClick();
        // Release with no title is rejected with a toast before any tag has been chosen.
        assertEquals("请输入公告标题", RecruitToasts.latest());
        RecyclerView tags = add.findViewById(R.id.rv_addNotice);
        await("notice tags", () -> tags.getAdapter().getItemCount() == 2);
        // Tapping the first tag fills the form from it; the saved record checked below carries
        // that tag's content.
        laidOut(tags).findViewHolderForAdapterPosition(0).itemView.performClick();
        add.findViewById(R.id.tv_Release).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        await("saved", add::isFinishing);
        assertEquals("保存成功", RecruitToasts.latest());
        // Index 2 is the record appended after the two seeded notices.
        assertEquals("Play starts one hour later", server.records("match-notice").get(2).get("content").getAsString());

        RecyclerView notices = match.findViewById(R.id.rv_noticeList);
        // Back on the match page the list must reload to 3 rows: the 2 seeded notices plus the new
        // one.
        await("notice list", () -> notices.getAdapter().getItemCount() == 3);
        assertTrue(texts(laidOut(notices)).contains("Rain delay"));
        // The test relies on position 1 holding a seeded notice, which the detail title confirms
        // before it is deleted.
        notices.findViewHolderForAdapterPosition(1).itemView.performClick();
        MatchNoticeDetailActivity detail = follow(match, MatchNoticeDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_noticeDetailTitle);
        await("notice", () -> "Court change".contentEquals(title.getText()));
        detail.findViewById(R.id.tv_title_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        await("deleted", detail::isFinishing);
        // Deleting from the detail page takes the server records from 3 back to 2, and the match
        // page's list must reload to the same count.
        assertEquals(2, server.records("match-notice").size());
        await("list reloaded", () -> notices.getAdapter().getItemCount() == 2);
    }
}

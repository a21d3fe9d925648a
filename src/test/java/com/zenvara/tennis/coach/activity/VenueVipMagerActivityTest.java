package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A venue's member applications waiting for review (not reached: started by its Intent), one approved. */
@RunWith(RobolectricTestRunner.class)
public class VenueVipMagerActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        // One server holds every record for the class, and stop() closes it after the test.
        server = startServer();
        // The venue's member cards, three players' applications (VipApplyInfoDialog's save), one approved before.
        server.seed("{\"member-product-venues-fee\":[{\"id\":\"f1\",\"venuesId\":\"v1\",\"cardType\":1},{\"id\":\"f2\",\"venuesId\":\"v1\",\"cardType\":2}],"
                + "\"user\":[{\"id\":\"u11\",\"mobile\":\"13900000011\"},{\"id\":\"u12\",\"mobile\":\"13900000012\"},{\"id\":\"u13\",\"mobile\":\"13900000013\"}],"
                + "\"member-venues-member-apply\":[" + apply("ap1", "u11", "Li Lei", "Year card", "f1") + ","
                + apply("ap2", "u12", "Han Mei", "Tab", "f2") + "," + apply("ap3", "u13", "Wu Di", "Old", "f1").replaceFirst("\\{", "{\"type\":2,") + "]}");
    }

    /**
     * Builds one application at venue v1 with no type field. The third call's replaceFirst puts
     * "type":2 right after its first brace, which makes Wu Di's application the approved one.
     */
    static String apply(String id, String user, String name, String remark, String card) {
        return "{\"id\":\"" + id + "\",\"userId\":\"" + user + "\",\"venues\":{\"id\":\"v1\"},\"realname\":\"" + name
                + "\",\"remark\":\"" + remark + "\",\"memberProductVenues\":{\"id\":\"" + card + "\"}}";
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void approvesAWaitingApplication() {
        logIn();
        VenueVipMagerActivity review = launch(VenueVipMagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenueVipMagerActivity.class));
        RecyclerView waiting = review.findViewById(R.id.rvList);
        // Two rows, not three: ap3's type 2 is the value approval writes below, so it is kept off
        // the waiting list.
        await("applications", () -> waiting.getAdapter().getItemCount() == 2);
        String shown = MainTabs.rows(waiting).toString();
        assertTrue(shown, shown.contains("Li Lei") && shown.contains("记账卡") && shown.contains("待审核") && !shown.contains("Wu Di"));

        MainTabs.row(waiting, "Li Lei").findViewById(R.id.tvRight).performClick();
        // The dialog is read straight after the click, so the tap must show it synchronously.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认审核通过该用户吗"));
        confirm.findViewById(R.id.btCommit).performClick();
        // Awaited because the approval goes to the server before the list reloads; Han Mei's row
        // is the one left.
        await("approved and gone from the waiting list", () -> waiting.getAdapter().getItemCount() == 1);
        assertTrue(MainTabs.rows(waiting).toString().contains("Han Mei"));
        // Record 0 is ap1, Li Lei's, because it was seeded first.
        assertEquals("2", server.records("member-venues-member-apply").get(0).get("type").getAsString());
    }
}

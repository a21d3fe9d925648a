/*
 * Walks the screen that lists a user's own matches and entries. The organised tab must show only
 * matches owned by the logged-in user, with their status labels. Publishing the draft from its row
 * must start MatchSuccessActivity and set that record's status to 1. The entries tab must show one
 * unpaid and one paid order. Paying the unpaid one from the balance is refused, while the paid one
 * opens an order detail with its serial, match, state and pay type.
 */
package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.match.fragment.MatchHomeFragment;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My organised matches (publish the draft) and my entries (pay one from the balance, view another). */
@RunWith(RobolectricTestRunner.class)
public class MyNewMatchActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The server's first user is the one the tests log in as; matches 81 and 82 belong to
        // them, and 83 belongs to another organiser.
        String me = server.records("user").get(0).get("id").getAsString();
        String match = "\"city\":{\"id\":\"2\"},\"ball\":{\"id\":\"1\"},\"teamNum\":1,\"isChild\":0,\"endTime\":\"2099-04-30 18:00:00\"";
        // Matches 90 and 91 exist only as targets of the two orders. Order o1 stays unpaid and o2
        // is marked paid below, which gives one entry in each state on the entries tab.
        server.seed("{\"ball\":[{\"id\":\"1\",\"name\":\"网球\"}],\"city\":[{\"id\":\"2\",\"shortName\":\"杭州\"}],\"competition\":["
                + "{\"id\":\"81\",\"userId\":\"" + me + "\",\"type\":2,\"name\":\"Club Ladder\",\"status\":0,\"price\":\"30\"," + match + "},"
                + "{\"id\":\"82\",\"userId\":\"" + me + "\",\"type\":2,\"name\":\"Summer Singles\",\"status\":1,\"price\":\"40\"," + match + "},"
                + "{\"id\":\"83\",\"userId\":\"someone\",\"type\":2,\"name\":\"Other Cup\",\"status\":1,\"price\":\"40\"," + match + "},"
                + "{\"id\":\"90\",\"userId\":\"someone\",\"name\":\"River Open\"," + match + "},{\"id\":\"91\",\"userId\":\"someone\",\"name\":\"Hill Cup\"," + match + "}],"
                + "\"competition-order\":["
                + "{\"id\":\"o1\",\"userId\":\"" + me + "\",\"sn\":\"SN501\",\"price\":50,\"amount\":50,\"competition\":{\"id\":\"90\"}},"
                + "{\"id\":\"o2\",\"userId\":\"" + me + "\",\"sn\":\"SN502\",\"price\":60,\"amount\":60,\"channel\":\"A_NATIVE\","
                + "\"consignee\":\"Test player\",\"phone\":\"13800000001\",\"competition\":{\"id\":\"91\"}}]}");
        server.markPaid("SN502");
    }

    @AfterClass
    public static void stop() {
        MatchTab.forgetToken();
        server.close();
    }

    /**
     * Lays the list out at 1080 by 4000, tall enough to bind every seeded row, then returns all
     * the texts it shows.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list);
    }

    @Test
    public void listsMyMatchesAndEntries() {
        JobSupport.logIn();
        MatchHomeFragment tab = MatchTab.open(server);
        tab.requireView().findViewById(R.id.tv_MyMatch).performClick();
        MyNewMatchActivity mine = follow(tab.requireActivity(), MyNewMatchActivity.class);

        RecyclerView organised = mine.findViewById(R.id.rv_matchList);
        // The adapter is set only once the load returns, so it is checked for null before its
        // count is read.
        await("my matches", () -> organised.getAdapter() != null && organised.getAdapter().getItemCount() >= 2);
        List<String> shown = rows(organised);
        assertTrue(shown.toString(), shown.contains("Club Ladder") && shown.contains("Summer Singles")
                && !shown.contains("Other Cup")); // another organiser's
        assertTrue(shown.toString(), shown.contains("待发布") && shown.contains("招募中"));
        // Row 0 is the draft; publishing it goes through a confirm dialog.
        organised.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_matchRelease).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        await("published", () -> shadowOf(mine).peekNextStartedActivity() != null);
        assertEquals(MatchSuccessActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // Record 0 is match 81, the draft, now published.
        assertEquals("1", server.records("competition").get(0).get("status").getAsString());

        ((ViewPager2) mine.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        // Switching the pager without animation and then idling lets the entries fragment attach
        // and start its load.
        JobSupport.idleFor(100);
        RecyclerView joined = mine.findViewById(R.id.rv_matchOrderList);
        await("my entries", () -> joined.getAdapter() != null && joined.getAdapter().getItemCount() >= 2);
        shown = rows(joined);
        assertTrue(shown.toString(), shown.contains("River Open") && shown.contains("待支付")
                && shown.contains("Hill Cup") && shown.contains("已报名"));

        // Row 0 is the unpaid order; the balance option is chosen in the pay dialog before
        // confirming.
        joined.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_matchPay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.ll_pay_by_balance).performClick();
        pay.findViewById(R.id.tv_sure).performClick();
        await("balance refused", () -> "余额不足，支付未完成".equals(RecruitToasts.latest()));
        // The refused balance payment must leave the order unpaid on the server.
        assertFalse(server.isPaid("SN501"));

        // The list is laid out again so that row 1's holder is bound before it is looked up.
        rows(joined);
        joined.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_matchView).performClick();
        MatchOrderDetailActivity detail = follow(mine, MatchOrderDetailActivity.class);
        TextView orderNo = detail.findViewById(R.id.tvOrderNo);
        await("order detail", () -> "SN502".contentEquals(orderNo.getText()));
        assertEquals("Hill Cup", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已支付", ((TextView) detail.findViewById(R.id.tvState)).getText().toString());
        // The paid order's A_NATIVE channel must show as its pay type label.
        assertEquals("支付宝支付", ((TextView) detail.findViewById(R.id.tvOrderPayType)).getText().toString());
    }
}

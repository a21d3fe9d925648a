package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My kids-product orders, one order's detail, and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class TrainnningCampOrderActivityTest {
    private static StandInServer server;

    /** A kids-class order as PayMoneyActivity's save sends it (Alipay, to address ad1) and the stand-in keeps it. */
    static String order(String id, String me, String session, double amount) {
        // The sn is "SN" plus the id, so order("o1", ...) has sn SNo1, the value that markPaid and
        // the detail's order number use. Price and amount are given the same figure.
        return "{\"id\":\"" + id + "\",\"userId\":\"" + me + "\",\"sn\":\"SN" + id + "\",\"childrenClassVenues\":{\"id\":\"" + session
                + "\"},\"price\":" + amount + ",\"amount\":" + amount + ",\"channel\":\"A_NATIVE\",\"userAddressId\":\"ad1\"}";
    }

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Orders are tied to the first user record's id.
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Tennis\",\"logo\":\"\"}],"
                + "\"children-class\":[{\"id\":\"k1\",\"venuesId\":\"v1\",\"type\":1,\"name\":\"Kids starter\"},"
                + "{\"id\":\"k2\",\"venuesId\":\"v1\",\"type\":1,\"name\":\"Kids advanced\"}],"
                + "\"children-class-venues\":[{\"id\":\"s1\",\"childrenClass\":{\"id\":\"k1\"},\"address\":\"Court 2\",\"desc\":\"Saturday 9:00\",\"price\":\"300\"},"
                + "{\"id\":\"s2\",\"childrenClass\":{\"id\":\"k2\"},\"address\":\"Court 2\",\"desc\":\"Saturday 9:00\",\"price\":\"450\"}],"
                + "\"user-address\":[{\"id\":\"ad1\",\"userId\":\"" + me + "\",\"contactName\":\"Li Lei\",\"address\":\"1 River Road\"}],"
                + "\"children-class-venues-order\":[" + order("o1", me, "s1", 300) + "," + order("o2", me, "s2", 450) + "," + order("o3", me, "s1", 300) + "]}");
        // Two are paid through Alipay (the test stands in for its notice); the third stays unpaid.
        server.markPaid("SNo1");
        // Order o3, with sn SNo3, is left unmarked.
        server.markPaid("SNo2");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsOpensAndDeletesAnOrder() {
        logIn();
        TrainnningCampOrderActivity orders = launch(TrainnningCampOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainnningCampOrderActivity.class));
        RecyclerView list = orders.findViewById(R.id.rvList);
        // Three orders are seeded but two rows are expected, matching the two marked paid.
        await("orders", () -> list.getAdapter().getItemCount() == 2);
        // Measured and laid out at a fixed 1080x1920, so the list has child views to read and
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list).toString(), texts(list).contains("Kids starter"));

        // Row 0 is o1: session s1 of Kids starter, with sn SNo1.
        list.getChildAt(0).findViewById(R.id.llBg).performClick();
        TrainningCampOrderViewActivity detail = follow(orders, TrainningCampOrderViewActivity.class);
        TextView name = detail.findViewById(R.id.tvName);
        await("order detail", () -> "Kids starter".equals(name.getText().toString()));
        assertEquals("SNo1", ((TextView) detail.findViewById(R.id.tvOrderNo)).getText().toString());
        // The shown pay time must equal whatever paymentTime the server holds for its first order
        // record.
        assertEquals(server.records("children-class-venues-order").get(0).get("paymentTime").getAsString(),
                ((TextView) detail.findViewById(R.id.tvOrderPayTime)).getText().toString());

        detail.findViewById(R.id.tvDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btCommit).performClick();
        // A confirmed deletion finishes the detail screen.
        await("deleted", () -> detail.isFinishing());
        // One fewer than the three seeded orders.
        assertEquals(2, server.records("children-class-venues-order").size());
    }

    /** The row of an order in the list shows its delete; confirming it removes that order. */
    @Test
    public void deletesAnOrderFromTheList() {
        // Seeds a fourth order, o4 (sn SNo4, session s2, 450), for the same user and marks it
        // paid.
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"children-class-venues-order\":[" + order("o4", me, "s2", 450) + "]}");
        server.markPaid("SNo4");
        // Counted after seeding, since the first test may already have deleted an order.
        int held = server.records("children-class-venues-order").size();
        logIn();
        TrainnningCampOrderActivity orders = launch(TrainnningCampOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainnningCampOrderActivity.class));
        RecyclerView list = orders.findViewById(R.id.rvList);
        // Waits on the activity's own list, so the test does not depend on which row o4 lands in.
        await("the new order", () -> rowOf(orders, "o4") >= 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // o4's row is found by adapter position, which needs the layout just done.
        View delete = list.getLayoutManager().findViewByPosition(rowOf(orders, "o4")).findViewById(R.id.tvDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        // Both the server record and the activity's list entry must be gone.
        await("deleted", () -> server.records("children-class-venues-order").size() == held - 1 && rowOf(orders, "o4") < 0);
    }

    /**
     * Returns the index of the order with this id in the activity's list, or -1 if there is none.
     * The test uses it both to wait for o4 to appear and to wait for it to vanish.
     */
    private static int rowOf(TrainnningCampOrderActivity orders, String id) {
        for (int i = 0; i < orders.getList().size(); i++) {
            if (id.equals(orders.getList().get(i).getId())) {
                return i;
            }
        }
        return -1;
    }
}

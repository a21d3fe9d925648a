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

/** S17: my kids-product orders, one order's detail, and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class TrainnningCampOrderActivityTest {
    private static StandInServer server;

    static String order(String id, String name, double amount) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"desc\":\"Saturday 9:00\",\"address\":\"Court 2\","
                + "\"amount\":" + amount + ",\"price\":" + amount + ",\"sn\":\"SN" + id + "\",\"type\":1,\"num\":1,"
                + "\"state\":1,\"testScoreState\":\"0\",\"venuesName\":\"Riverside Tennis\",\"channel\":\"A_NATIVE\","
                + "\"userSimpVo\":{\"nickname\":\"Test player\",\"mobile\":\"" + JobSupport.MOBILE + "\"},"
                + "\"venuesSimpleVo\":{\"logo\":\"\",\"name\":\"Riverside Tennis\"}}";
    }

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"children-class-venues-order\":[" + order("o1", "Kids starter", 300) + ","
                + order("o2", "Kids advanced", 450) + "," + order("o3", "Kids unpaid", 200) + "]}");
        // Two are paid through Alipay (the test stands in for its notice); the third stays unpaid.
        server.markPaid("SNo1");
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
        await("orders", () -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list).toString(), texts(list).contains("Kids starter"));

        list.getChildAt(0).findViewById(R.id.llBg).performClick();
        TrainningCampOrderViewActivity detail = follow(orders, TrainningCampOrderViewActivity.class);
        TextView name = detail.findViewById(R.id.tvName);
        await("order detail", () -> "Kids starter".equals(name.getText().toString()));
        assertEquals("SNo1", ((TextView) detail.findViewById(R.id.tvOrderNo)).getText().toString());
        assertEquals(server.records("children-class-venues-order").get(0).get("paymentTime").getAsString(),
                ((TextView) detail.findViewById(R.id.tvOrderPayTime)).getText().toString());

        detail.findViewById(R.id.tvDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btCommit).performClick();
        await("deleted", () -> detail.isFinishing());
        assertEquals(2, server.records("children-class-venues-order").size());
    }
}

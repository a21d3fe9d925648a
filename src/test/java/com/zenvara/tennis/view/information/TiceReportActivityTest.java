package com.zenvara.tennis.view.information;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.TrainnningCampOrderActivity;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * VE7: my fitness-test orders offer their report card, which shows the scores the server holds;
 * the venue's score entry for the test shows them too.
 */
@RunWith(RobolectricTestRunner.class)
public class TiceReportActivityTest {
    private static StandInServer server;

    private static String order(String id, String user) {
        return "{\"id\":\"" + id + "\",\"userId\":\"" + user + "\",\"childrenClassVenues\":{\"id\":\"cv" + id + "\"},"
                + "\"amount\":80,\"sn\":\"SN" + id + "\"}";
    }

    /** A test's scores as the venue's score entry (test-score!update) keeps them. */
    private static String scores(String... scores) {
        String[] names = {"Sprint", "Jump", "Throw", "Agility", "Balance"};
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            items.append(",\"item").append(i).append("Name\":\"").append(names[i - 1]).append("\",\"item").append(i).append("Goal\":\"10m\",\"item")
                    .append(i).append("Remark\":\"steady\",\"item").append(i).append("Score\":\"").append(scores[i - 1]).append("\"");
        }
        return items.toString();
    }

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // The tests (sessions at a venue) and my orders of them, as their saves keep them.
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Tennis\",\"logo\":\"\"}],\"children-class-venues\":["
                + "{\"id\":\"cvo1\",\"name\":\"Fitness test spring\",\"desc\":\"Saturday 9:00\",\"address\":\"Court 2\",\"venuesId\":\"v1\"},"
                + "{\"id\":\"cvo2\",\"name\":\"Fitness test autumn\",\"desc\":\"Saturday 9:00\",\"address\":\"Court 2\",\"venuesId\":\"v1\"}],"
                + "\"children-class-venues-order\":[" + order("o1", me) + "," + order("o2", me) + "," + order("o3", "u9").replace("cvo3", "cvo2") + "],"
                // My two tests' scores and another child's in the autumn test.
                + "\"test-score\":[{\"id\":\"s1\",\"childrenClassVenuesOrderId\":\"o1\",\"type\":1,\"updateTime\":\"2026-04-01\",\"shareImg\":\"\",\"state\":1"
                + scores("50", "50", "50", "50", "50") + "},"
                + "{\"id\":\"s2\",\"childrenClassVenuesOrderId\":\"o2\",\"type\":2,\"updateTime\":\"2026-11-02\",\"shareImg\":\"\",\"state\":1"
                + scores("250", "120", "60", "0", "95") + "},"
                + "{\"id\":\"s3\",\"childrenClassVenuesOrderId\":\"o3\",\"type\":2,\"updateTime\":\"2026-11-02\",\"shareImg\":\"\",\"state\":1"
                + scores("100", "150", "60", "10", "95") + "}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void opensTheReportCardOfAFitnessTest() {
        JobSupport.logIn();
        server.markPaid("SNo1");
        server.markPaid("SNo2");
        // A test product's pay-success screen (VenuesOrderSuccessActivity) opens the orders with type 8.
        TrainnningCampOrderActivity orders = JobSupport.launch(TrainnningCampOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainnningCampOrderActivity.class).putExtra("type", 8));
        RecyclerView list = orders.findViewById(R.id.rvList);
        await("orders", () -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list).toString(), texts(list).contains("Fitness test autumn"));

        list.getChildAt(1).findViewById(R.id.tv_chengji).performClick();
        TiceReportActivity report = JobSupport.follow(orders, TiceReportActivity.class);
        TextView name = report.findViewById(R.id.tv_name);
        await("the report", () -> "Test player".contentEquals(name.getText()));
        assertEquals("9-10岁组", ((TextView) report.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("525", ((TextView) report.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("Sprint", ((TextView) report.findViewById(R.id.tv_nameItem1)).getText().toString());
        assertEquals("10m", ((TextView) report.findViewById(R.id.tv_goalItem1)).getText().toString());
        assertEquals("250.0", ((TextView) report.findViewById(R.id.et_scoreItem1)).getText().toString());
        assertEquals("是好\n苗子", ((TextView) report.findViewById(R.id.tv_labelItem1)).getText().toString());
        assertEquals("超过50%的同龄人", ((TextView) report.findViewById(R.id.tv_commentItem1)).getText().toString());
        assertEquals("能力\n突出", ((TextView) report.findViewById(R.id.tv_labelItem2)).getText().toString());
        // Its rank among the autumn test's two: below the other child's jump.
        assertEquals("超过0%的同龄人", ((TextView) report.findViewById(R.id.tv_commentItem2)).getText().toString());
        assertEquals("", ((TextView) report.findViewById(R.id.et_scoreItem4)).getText().toString());
        assertEquals("记录于2026-11-02", ((TextView) report.findViewById(R.id.tv_time)).getText().toString());

        // The venue's order list (GreenSeedlingFragment) opens the score entry of the same test.
        RecordResultsActivity entry = JobSupport.launch(RecordResultsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordResultsActivity.class).putExtra("VenuesId", "v1").putExtra("id", "o2"));
        TextView child = entry.findViewById(R.id.tv_name);
        await("the score entry", () -> "Test player".contentEquals(child.getText()));
        JobSupport.idleFor(100);
        assertEquals("250", ((TextView) entry.findViewById(R.id.et_scoreItem1)).getText().toString());
    }
}

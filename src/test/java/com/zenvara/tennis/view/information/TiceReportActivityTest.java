package com.zenvara.tennis.view.information;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.TrainnningCampOrderActivity;
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The venue's score entry completes and submits a fitness test's scores; only then do my
 * fitness-test orders offer its report card, which shows the scores the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class TiceReportActivityTest {
    private static StandInServer server;

    private static String order(String id, String user) {
        return "{\"id\":\"" + id + "\",\"userId\":\"" + user + "\",\"childrenClassVenues\":{\"id\":\"cv" + id + "\"},"
                + "\"amount\":80,\"sn\":\"SN" + id + "\"}";
    }

    /** A test's scores as the venue's score entry (test-score!update) keeps them (its remark fields take numbers only). */
    private static String scores(String... scores) {
        String[] names = {"Sprint", "Jump", "Throw", "Agility", "Balance"};
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            items.append(",\"item").append(i).append("Name\":\"").append(names[i - 1]).append("\",\"item").append(i).append("Goal\":\"10m\",\"item")
                    .append(i).append("Remark\":\"8\",\"item").append(i).append("Score\":\"").append(scores[i - 1]).append("\"");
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
                + "\"test-score\":[{\"id\":\"s1\",\"childrenClassVenuesOrderId\":\"o1\",\"type\":1,\"shareImg\":\"\",\"state\":1"
                + scores("50", "50", "50", "50", "50") + "},"
                + "{\"id\":\"s2\",\"childrenClassVenuesOrderId\":\"o2\",\"type\":2,\"shareImg\":\"\",\"state\":1"
                + scores("250", "120", "60", "0", "95") + "},"
                + "{\"id\":\"s3\",\"childrenClassVenuesOrderId\":\"o3\",\"type\":2,\"shareImg\":\"\",\"state\":1"
                + scores("100", "150", "60", "10", "95") + "}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /** My fitness-test orders (type 8), both listed and laid out. */
    private static TrainnningCampOrderActivity orders() {
        TrainnningCampOrderActivity orders = JobSupport.launch(TrainnningCampOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainnningCampOrderActivity.class).putExtra("type", 8));
        RecyclerView list = orders.findViewById(R.id.rvList);
        await("orders", () -> list.getAdapter().getItemCount() == 2);
        MainTabs.layOut(list);
        return orders;
    }

    @Test
    public void opensTheReportCardOfAFitnessTest() {
        JobSupport.logIn();
        server.markPaid("SNo1");
        server.markPaid("SNo2");
        // The venue's order list (GreenSeedlingFragment: 录成绩 while a test's scores are not submitted) opens the
        // score entry of the autumn test: the scores saved so far, the fourth not yet picked.
        RecordResultsActivity entry = JobSupport.launch(RecordResultsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordResultsActivity.class).putExtra("VenuesId", "v1").putExtra("id", "o2"));
        TextView child = entry.findViewById(R.id.tv_name);
        await("the score entry", () -> "Test player".contentEquals(child.getText()));
        JobSupport.idleFor(100);
        assertEquals("250", ((TextView) entry.findViewById(R.id.et_scoreItem1)).getText().toString());
        assertEquals("", ((TextView) entry.findViewById(R.id.et_scoreItem4)).getText().toString());

        // A test product's pay-success screen (VenuesOrderSuccessActivity) opens the orders with type 8: saved, not
        // submitted, neither test offers its report card yet.
        TrainnningCampOrderActivity orders = orders();
        RecyclerView list = orders.findViewById(R.id.rvList);
        assertTrue(texts(list).toString(), texts(list).contains("Fitness test autumn") && !texts(list).contains("成绩单"));

        // The fourth score picked (the picker's first, 300) and 生成成绩单 confirmed (确认) submit the scores.
        entry.findViewById(R.id.et_scoreItem4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("300", ((TextView) entry.findViewById(R.id.et_scoreItem4)).getText().toString());
        entry.findViewById(R.id.tv_save).performClick();
        await("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof MatchCommitTipDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        await("submitted", entry::isFinishing);

        // Now the autumn test (and it alone) offers its report card, which shows the scores the server holds.
        orders = orders();
        list = orders.findViewById(R.id.rvList);
        assertEquals(texts(list).toString(), 1, texts(list).stream().filter("成绩单"::equals).count());
        MainTabs.row(list, "Fitness test autumn").findViewById(R.id.tv_chengji).performClick();
        TiceReportActivity report = JobSupport.follow(orders, TiceReportActivity.class);
        TextView name = report.findViewById(R.id.tv_name);
        await("the report", () -> "Test player".contentEquals(name.getText()));
        assertEquals("9-10岁组", ((TextView) report.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("825", ((TextView) report.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("Sprint", ((TextView) report.findViewById(R.id.tv_nameItem1)).getText().toString());
        assertEquals("10m", ((TextView) report.findViewById(R.id.tv_goalItem1)).getText().toString());
        assertEquals("250.0", ((TextView) report.findViewById(R.id.et_scoreItem1)).getText().toString());
        assertEquals("是好\n苗子", ((TextView) report.findViewById(R.id.tv_labelItem1)).getText().toString());
        assertEquals("超过50%的同龄人", ((TextView) report.findViewById(R.id.tv_commentItem1)).getText().toString());
        assertEquals("能力\n突出", ((TextView) report.findViewById(R.id.tv_labelItem2)).getText().toString());
        // Its rank among the autumn test's two: below the other child's jump.
        assertEquals("超过0%的同龄人", ((TextView) report.findViewById(R.id.tv_commentItem2)).getText().toString());
        assertEquals("300.0", ((TextView) report.findViewById(R.id.et_scoreItem4)).getText().toString());
        // Recorded when the venue saved and submitted them.
        assertTrue(((TextView) report.findViewById(R.id.tv_time)).getText().toString().startsWith("记录于" + java.time.LocalDate.now() + " "));
    }

    /** With the network gone, leaving the score entry (which saves it) says the save failed and keeps it open. */
    @Test
    public void aFailedSaveOfTheScoresSaysSo() {
        JobSupport.logIn();
        RecordResultsActivity entry = JobSupport.launch(RecordResultsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordResultsActivity.class).putExtra("VenuesId", "v1").putExtra("id", "o1"));
        TextView child = entry.findViewById(R.id.tv_name);
        await("the score entry", () -> "Test player".contentEquals(child.getText()));
        StandInServer gone = StandInServer.start(0);
        gone.close();
        TennisApplication.SERVER_BASEURL = gone.baseUrl();
        entry.findViewById(R.id.ivBack).performClick();
        await("the failure", () -> "保存失败，请检查网络后重试".equals(RecruitToasts.latest()));
        assertFalse(entry.isFinishing());
    }
}

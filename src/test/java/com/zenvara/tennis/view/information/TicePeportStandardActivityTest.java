/*
 * Seeds two children's fitness-test orders at venue v1, each with five scored items, and opens the
 * report for the second. It checks that report's name, its rank percentage, its five radar values
 * and its item list. At the 360x640 dp size, the score entry for the same order then picks the
 * first item's three scores. One save is expected from those picks, and the submit button must be
 * fully on screen. The scores are submitted through the confirmation dialog, and a reopened report
 * shows today's recording date.
 */
package com.zenvara.tennis.view.information;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A youth fitness-test report draws the server's five scores on its radar chart; the venue's score
 * entry, on a small phone, picks a test's scores and submits them, and the report reads when they were recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TicePeportStandardActivityTest {
    /**
     * One server for the class, started and seeded in startServer() and closed in stopServer().
     */
    private static StandInServer server;

    /**
     * Builds one test-score record as JSON text: id "r-" plus the order, the linked order id, an
     * empty shareImg, then item1 to item5 each with Name, Goal and Score. For example,
     * report("o1", 10, ...) contributes
     * "item1Name":"Sprint","item1Goal":"10m/20m/30m","item1Score":"10". Fewer than five scores
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String report(String order, int... scores) {
        StringBuilder items = new StringBuilder();
        String[] names = {"Sprint", "Agility", "Balance", "Serve", "Endurance"};
        for (int i = 0; i < 5; i++) {
            items.append(",\"item").append(i + 1).append("Name\":\"").append(names[i]).append("\",\"item").append(i + 1)
                    .append("Goal\":\"10m/20m/30m\",\"item").append(i + 1).append("Score\":\"").append(scores[i]).append("\"");
        }
        return "{\"id\":\"r-" + order + "\",\"childrenClassVenuesOrderId\":\"" + order + "\","
                + "\"shareImg\":\"\"" + items + "}";
    }

    @BeforeClass
    public static void startServer() {
        // The server must be started before seed is called on it.
        server = JobSupport.startServer();
        // Two children's test orders, their buyers, and the scores entered for them.
        server.seed("{\"user\":[{\"id\":\"u1\",\"nickname\":\"Amy\",\"photo\":\"\"},{\"id\":\"u2\",\"nickname\":\"Ben\",\"photo\":\"\"}],"
                + "\"children-class-venues-order\":[{\"id\":\"o1\",\"userId\":\"u1\",\"venuesId\":\"v1\",\"childrenClassVenues\":{\"id\":\"t1\"}},"
                + "{\"id\":\"o2\",\"userId\":\"u2\",\"venuesId\":\"v1\",\"childrenClassVenues\":{\"id\":\"t1\"}}],"
                + "\"test-score\":[" + report("o1", 10, 20, 30, 40, 50) + "," + report("o2", 55, 70, 35, 90, 60) + "]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void drawsTheReportsScoresOnTheRadarChart() {
        JobSupport.logIn();
        TicePeportStandardActivity screen = JobSupport.launch(TicePeportStandardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicePeportStandardActivity.class).putExtra("id", "o2"));
        RadarChart chart = screen.findViewById(R.id.radar_chart);
        // The chart has no data until the report has loaded, so its data must be present before
        // any value is read.
        await("the report", () -> chart.getData() != null);

        assertEquals("Ben", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        // Ben's total (310) ranks above Amy's (150), one of the test's two scores.
        assertEquals("50%", ((TextView) screen.findViewById(R.id.tv_totalRank)).getText().toString());
        // The first data set holds the five scores in item order; a delta of 0 is used because
        // every seeded score is a whole number.
        IRadarDataSet scores = chart.getData().getDataSets().get(0);
        float[] expected = {55, 70, 35, 90, 60};
        assertEquals(5, scores.getEntryCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i], scores.getEntryForIndex(i).getY(), 0f);
        }
        // Label index 3 is the fourth item's name, "Serve", in the order report() wrote them.
        assertEquals("Serve", chart.getXAxis().getFormattedLabel(3));
        RecyclerView items = screen.findViewById(R.id.rv_list);
        // measure(0, 0) passes unspecified specs, and layout at 1000 by 3000 then creates the item
        // rows that texts() reads.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 3000);
        assertTrue(texts(items).contains("Endurance"));

        // The venue's order list (GreenSeedlingFragment, standard tests) opens the score entry: five items of three
        // scores each (15 rows), the list scrolling above 取消 / 完成 / 提交.
        TiceResultStandardActivity entry = JobSupport.launch(TiceResultStandardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TiceResultStandardActivity.class).putExtra("VenuesId", "v1").putExtra("id", "o2"));
        TextView child = entry.findViewById(R.id.tv_name);
        // The child's nickname "Ben" comes from order o2's user u2, so seeing it shows the entry
        // has loaded that order.
        await("the score entry", () -> "Ben".contentEquals(child.getText()));
        RecyclerView rows = entry.findViewById(R.id.rv_editList);
        await("its rows", () -> rows.getChildCount() > 0);
        // The first item's three scores picked (the picker's first, 100) save its score.
        for (int i = 0; i < 3; i++) {
            // The inner score list of the first row is looked up again on each pass, after the
            // previous pick and idle.
            RecyclerView scores3 = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_itemResultList);
            scores3.getChildAt(i).findViewById(R.id.ll_itemScore).performClick();
            // tv_finish accepts the picker's current value without moving it.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
            // The pause lets each pick take effect before the next one is clicked.
            JobSupport.idleFor(10);
        }
        // Exactly one update call after three picks shows the item's scores are saved once, not
        // once per pick.
        await("saved", () -> server.calls("test-score!update") == 1);
        View submit = entry.findViewById(R.id.tv_save);
        Rect shown = new Rect();
        // On the small screen, submit must be shown, its visible rectangle must match its full
        // height, and that height must be greater than zero, so the scrolling list has not pushed
        // it off or clipped it.
        assertTrue(submit.isShown() && submit.getGlobalVisibleRect(shown) && shown.height() == submit.getHeight() && shown.height() > 0);
        submit.performClick();
        await("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof MatchCommitTipDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        // The entry closing after the dialog's commit marks the submission done.
        await("submitted", entry::isFinishing);
        // The report reads when the scores were recorded.
        TicePeportStandardActivity again = JobSupport.launch(TicePeportStandardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicePeportStandardActivity.class).putExtra("id", "o2"));
        TextView time = again.findViewById(R.id.tv_time);
        // LocalDate.now() prints as yyyy-MM-dd, so the text must begin with "记录于" and today's ISO
        // date.
        await("its time", () -> time.getText().toString().startsWith("记录于" + java.time.LocalDate.now()));
    }
}

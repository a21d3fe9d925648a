package com.zenvara.tennis.view.information;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.widget.TitleView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coachtob.FenxiaoActivity;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop page's earnings icon lists the venue's distribution earnings from the server, page by page. */
@RunWith(RobolectricTestRunner.class)
public class BenifitListActivityTest {
    /**
     * Shared by every test in the class; started before the first test and closed after the last.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // Two bills belong to v9 and one to v7, so a list that filters by venue must end with
        // exactly two rows.
        server.seed("{\"bill\":["
                + "{\"id\":\"b1\",\"venuesId\":\"v9\",\"dealType\":14,\"type\":1,\"name\":\"Share reward A\",\"remark\":\"order 1\",\"amount\":12,\"addTime\":\"2026-12-01 10:00:00\"},"
                + "{\"id\":\"b2\",\"venuesId\":\"v9\",\"dealType\":14,\"type\":1,\"name\":\"Share reward B\",\"remark\":\"order 2\",\"amount\":30,\"addTime\":\"2026-12-02 10:00:00\"},"
                + "{\"id\":\"b3\",\"venuesId\":\"v7\",\"dealType\":14,\"type\":1,\"name\":\"Other venue\",\"remark\":\"order 3\",\"amount\":5,\"addTime\":\"2026-12-03 10:00:00\"}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void listsTheVenuesEarnings() {
        JobSupport.logIn();
        Intent shop = new Intent(RuntimeEnvironment.getApplication(), FenxiaoActivity.class)
                .putExtra("VenuesId", "v9");
        FenxiaoActivity fenxiao = JobSupport.launch(FenxiaoActivity.class, shop);
        ((TitleView) fenxiao.findViewById(R.id.title_view)).getRightIcon().performClick();
        BenifitListActivity earnings = JobSupport.follow(fenxiao, BenifitListActivity.class);

        RecyclerView list = earnings.findViewById(R.id.rv_list);
        // Waits for both the request and the two filled rows, so the assertions below never read a
        // list that is still empty.
        await("the venue's bills", () -> server.calls("bill!search") > 0
                && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        // Laying the list out in a tall area creates its child rows, which `texts` then reads.
        list.layout(0, 0, 1080, 4000);
        List<String> shown = texts(list);
        // "+30" is the 30 amount of bill b2, shown with a sign.
        assertTrue(shown.toString(), shown.contains("Share reward A") && shown.contains("+30"));
        // Bill b3 is v7's, so it must not be shown here.
        assertFalse(shown.toString(), shown.contains("Other venue"));

        // Dragging the list up past its end asks for the next page.
        JobSupport.dragUp(earnings.getWindow().getDecorView());
        JobSupport.idleFor(1000);
        // The first load was one search, so the count must reach exactly two after the drag.
        await("the next page", () -> server.calls("bill!search") == 2);
    }
}

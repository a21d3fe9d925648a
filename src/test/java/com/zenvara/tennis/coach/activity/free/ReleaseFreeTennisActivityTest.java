package com.zenvara.tennis.coach.activity.free;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.zenvara.tennis.JobSupport;
import com.syvolio.man.newui.paysuccess.SFQPaySuccessActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S20: publishing free tennis on a booked court shows the booking and asks for a fee first. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseFreeTennisActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Tennis\"}],\"sku-order\":[{\"id\":\"s1\",\"venuesId\":\"v1\",\"skuOrderItemVos\":["
                + "{\"venuesName\":\"Riverside Tennis\",\"skuSN\":\"3\",\"skuTime\":\"18:00-19:00\",\"name\":\"室内\"}]},"
                + "{\"id\":\"s2\",\"venuesId\":\"v2\",\"skuOrderItemVos\":["
                + "{\"venuesName\":\"Hill Courts\",\"skuSN\":\"1\",\"skuTime\":\"08:00-09:00\",\"name\":\"露天\"}]}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheBookedCourtAndAsksForTheFee() {
        logIn();
        // DCPaySuccessActivity hands on the paid order's id this way once the user has a Huifu account.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseFreeTennisActivity.class);
        intent.putExtra("sku.order.id", "s1");
        ReleaseFreeTennisActivity release = launch(ReleaseFreeTennisActivity.class, intent);
        TextView venue = release.findViewById(R.id.tv_venuesName);
        await("booking", () -> "Riverside Tennis".equals(venue.getText().toString()));
        assertEquals("18:00-19:00", ((TextView) release.findViewById(R.id.tv_time)).getText().toString());

        release.findViewById(R.id.tvRelease).performClick();
        assertEquals("请输入报名费", toast());
        assertTrue(server.records("downwind").isEmpty());

        // With places and a fee the game is published on that booking: it names the booking's venue.
        for (int field : new int[]{R.id.tv_persons, R.id.tv_price}) {
            release.findViewById(field).performClick();
            shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().putExtra("text", field == R.id.tv_price ? "30" : "3"));
        }
        release.findViewById(R.id.tvRelease).performClick();
        await("published", release::isFinishing);
        Intent shared = shadowOf(release).getNextStartedActivity();
        assertEquals(SFQPaySuccessActivity.class.getName(), shared.getComponent().getClassName());
        assertEquals("18:00-19:00", shared.getStringExtra("tennisTime")); // the booked hour
        assertEquals("Riverside Tennis", server.records("downwind").get(0)
                .getAsJsonObject("venuesSimpleVo").get("name").getAsString());
    }
}

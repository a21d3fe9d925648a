/*
 * Checks the free-tennis publishing screen when it is opened with a paid court order's id. The
 * screen shows that order's venue, hour, court name and court type, and refuses to publish without
 * a fee. Once places and fee come back from their input screens, it publishes a downwind record
 * naming the venue and hands the hour on to the success screen. The static booking helper and DAY
 * are shared with other tests that seed court orders.
 */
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
import com.google.gson.JsonObject;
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

/** Publishing free tennis on a booked court shows the booking and asks for a fee first. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseFreeTennisActivityTest {
    private static StandInServer server;

    /** A court order as the booking page saves it: the venue and the chosen court hour ("skus"). */
    public static JsonObject booking(String id, String venue, String court, String start, String end) {
        // The chosen hour: tomorrow's date plus the start, end and court that the screen later
        // looks up.
        JsonObject hour = new JsonObject();
        hour.addProperty("skuDate", DAY);
        hour.addProperty("startTime", start);
        hour.addProperty("endTime", end);
        hour.addProperty("courtId", court);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("venuesId", venue);
        // skus is stored as a string holding a one-element JSON array built from the hour's
        // toString, not as a nested JSON array.
        order.addProperty("skus", "[" + hour + "]");
        return order;
    }

    /**
     * Tomorrow as yyyy-MM-dd, fixed when the class loads. booking reads it only when called, so
     * declaring it after booking causes no problem.
     */
    public static final String DAY = java.time.LocalDate.now().plusDays(1).toString();

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Tennis\"},{\"id\":\"v2\",\"name\":\"Hill Courts\"}],"
                + "\"court\":[{\"id\":\"ct3\",\"venuesId\":\"v1\",\"name\":\"3\",\"type\":1,\"typeName\":\"室内\"},"
                + "{\"id\":\"ct1\",\"venuesId\":\"v2\",\"name\":\"1\",\"type\":2,\"typeName\":\"露天\"}]}");
        // s2 sits at another venue and hour, so the screen must pick the order named by its extra
        // rather than just the first one.
        server.save("sku-order", booking("s1", "v1", "ct3", "18:00:00", "19:00:00"));
        server.save("sku-order", booking("s2", "v2", "ct1", "08:00:00", "09:00:00"));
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
        // The booking loads from the server, so the fields are checked only after the venue name
        // arrives.
        await("booking", () -> "Riverside Tennis".equals(venue.getText().toString()));
        // Seconds are dropped: 18:00:00 and 19:00:00 become 18:00至19:00.
        assertEquals(DAY + " 18:00至19:00", ((TextView) release.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("3", ((TextView) release.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("室内", ((TextView) release.findViewById(R.id.tv_name)).getText().toString());

        release.findViewById(R.id.tvRelease).performClick();
        assertEquals("请输入报名费", toast());
        assertTrue(server.records("downwind").isEmpty());

        // With places and a fee the game is published on that booking: it names the booking's venue.
        for (int field : new int[]{R.id.tv_persons, R.id.tv_price}) {
            // Each tap starts an input screen for a result. Receiving 3 for places and 30 for the
            // fee is handled as if the user had typed them.
            release.findViewById(field).performClick();
            shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().putExtra("text", field == R.id.tv_price ? "30" : "3"));
        }
        release.findViewById(R.id.tvRelease).performClick();
        await("published", release::isFinishing);
        Intent shared = shadowOf(release).getNextStartedActivity();
        assertEquals(SFQPaySuccessActivity.class.getName(), shared.getComponent().getClassName());
        assertEquals(DAY + " 18:00至19:00", shared.getStringExtra("tennisTime")); // the booked hour
        // The published record carries the venue copied from booking s1.
        assertEquals("Riverside Tennis", server.records("downwind").get(0)
                .getAsJsonObject("venuesSimpleVo").get("name").getAsString());
    }
}

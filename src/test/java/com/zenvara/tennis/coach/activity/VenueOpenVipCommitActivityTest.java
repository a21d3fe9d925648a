package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.MOBILE;
import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zenvara.tennis.coach.bean.OpenVipCommitBean;
import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.VenuesCenterInfo;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S51: a venue orders the service VIP; the order waits unpaid for the payment screen (not reached: started by Intent). */
@RunWith(RobolectricTestRunner.class)
public class VenueOpenVipCommitActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void ordersTheServiceVipUnpaid() {
        logIn();
        VenuesCenterInfo venue = new VenuesCenterInfo();
        venue.setVenuesId("9");
        venue.setVenuesName("East Park Courts");
        VenueOpenVipCommitActivity order = launch(VenueOpenVipCommitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenueOpenVipCommitActivity.class).putExtra("venuesCenterInfo", venue));
        assertEquals(MOBILE, ((EditText) order.findViewById(R.id.etPhone)).getText().toString());

        ((EditText) order.findViewById(R.id.etPhone)).setText("12345");
        order.findViewById(R.id.done).performClick();
        assertEquals("请输入正确手机号码", toast());

        // The login screen's own start of MainActivity is not this job's.
        while (shadowOf(order).getNextStartedActivity() != null) {
        }
        ((EditText) order.findViewById(R.id.etPhone)).setText(MOBILE);
        order.findViewById(R.id.done).performClick();
        await("order placed", order::isFinishing);
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(VenueOpenVipPayActivity.class.getName(), next.getComponent().getClassName());
        OpenVipCommitBean placed = (OpenVipCommitBean) next.getSerializableExtra("OpenVipCommitBean");
        String sn = server.records("venues-service-order").get(0).get("sn").getAsString();
        assertEquals(sn, placed.getVenuesserviceorder().getSn());
        assertEquals(MOBILE, server.records("venues-service-order").get(0).get("phone").getAsString());
        // Only the payment (not shown here) could mark it paid.
        assertFalse(server.isPaid(sn));
    }
}

/*
 * Walks a venue through buying its service VIP, against a server seeded with venue 9 owned by the
 * first user record. The order screen gets the venue as an extra and rejects a malformed phone
 * number. With a valid number it saves an order that carries that phone, finishes, and starts the
 * cashier with the new order number. At the cashier, paying by that number goes through Ping++,
 * and the real payment screen's result is handed back, which leaves the order unpaid. Once the
 * order is marked paid, the centre shows an expiry one year from today and its qualification row
 * opens the review list.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.MOBILE;
import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.zenvara.tennis.coach.bean.OpenVipCommitBean;
import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.VenuesCenterInfo;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A venue orders the service VIP and pays it at the cashier, where it stays unpaid (not reached: started by Intent). */
@RunWith(RobolectricTestRunner.class)
public class VenueOpenVipCommitActivityTest {
    /**
     * Started before and closed after the single test.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // The first user record becomes the owner of venue 9.
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"venues\":[{\"id\":\"9\",\"name\":\"East Park Courts\"}],\"venues-center\":[{\"userId\":\"" + me + "\",\"venuesId\":\"9\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void ordersTheServiceVipAndPaysIt() {
        logIn();
        VenuesCenterInfo venue = new VenuesCenterInfo();
        venue.setVenuesId("9");
        venue.setVenuesName("East Park Courts");
        VenueOpenVipCommitActivity order = launch(VenueOpenVipCommitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenueOpenVipCommitActivity.class).putExtra("venuesCenterInfo", venue));
        // The phone field starts filled with the logged-in account's number.
        assertEquals(MOBILE, ((EditText) order.findViewById(R.id.etPhone)).getText().toString());

        ((EditText) order.findViewById(R.id.etPhone)).setText("12345");
        order.findViewById(R.id.done).performClick();
        assertEquals("请输入正确手机号码", toast());

        // The login screen's own start of MainActivity is not this job's.
        while (shadowOf(order).getNextStartedActivity() != null) {
        }
        ((EditText) order.findViewById(R.id.etPhone)).setText(MOBILE);
        order.findViewById(R.id.done).performClick();
        // The order screen finishes once the server has saved the order.
        await("order placed", order::isFinishing);
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(VenueOpenVipPayActivity.class.getName(), next.getComponent().getClassName());
        // The cashier's Intent carries the placed order as a serializable bean under the key
        // OpenVipCommitBean.
        OpenVipCommitBean placed = (OpenVipCommitBean) next.getSerializableExtra("OpenVipCommitBean");
        String sn = server.records("venues-service-order").get(0).get("sn").getAsString();
        // The bean's order number is the one the server generated for the only
        // venues-service-order record.
        assertEquals(sn, placed.getVenuesserviceorder().getSn());
        assertEquals(MOBILE, server.records("venues-service-order").get(0).get("phone").getAsString());

        // The cashier pays the order by its number through Ping++, which answers unpaid.
        VenueOpenVipPayActivity cashier = launch(VenueOpenVipPayActivity.class, next);
        // The channel row is tapped before btnPay.
        cashier.findViewById(R.id.rlWechat).performClick();
        cashier.findViewById(R.id.btnPay).performClick();
        Intent[] pay = new Intent[1];
        // Reads one started-for-result entry per poll and drops any that is not the payment
        // screen.
        await("the charge", () -> {
            // Earlier screens' starts (the login's MainActivity) come first.
            ShadowActivity.IntentForResult started = shadowOf(cashier).getNextStartedActivityForResult();
            pay[0] = started == null ? null : started.intent;
            return pay[0] != null && pay[0].getComponent() != null
                    && PaymentActivity.class.getName().equals(pay[0].getComponent().getClassName());
        });
        // The server log shows a pay!pay request naming this order's number.
        assertTrue(server.log().stream().anyMatch(l -> l.contains("pay!pay") && l.contains("orderNo=" + sn)));
        // Builds the payment screen from the captured Intent and passes its result code and data
        // back to the cashier under the payment request code.
        PaymentActivity ping = Robolectric.buildActivity(PaymentActivity.class, pay[0]).setup().get();
        shadowOf(cashier).callOnActivityResult(Pingpp.REQUEST_CODE_PAYMENT, shadowOf(ping).getResultCode(),
                shadowOf(ping).getResultIntent());
        // The returned result reads as a cancel, and the order stays unpaid on the server.
        assertEquals("取消支付！", toast());
        assertFalse(server.isPaid(sn));

        // Paid, the venue is a member venue for a year: its centre shows until when, and its qualifications open.
        server.markPaid(sn);
        VenueManagementCenterActivity hub = launch(VenueManagementCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenueManagementCenterActivity.class));
        TextView until = hub.findViewById(R.id.tvTime);
        await("member venue", () -> until.getVisibility() == View.VISIBLE && until.getText().length() > 0);
        // The expiry is today plus one year, printed as an ISO date after the 有效期至 prefix.
        assertEquals("有效期至 " + java.time.LocalDate.now().plusYears(1), until.getText().toString());
        hub.findViewById(R.id.llQualification).performClick();
        // The qualification row starts the review screen at once, so the next started activity is
        // read without waiting.
        assertEquals(VenueMangerQualificationActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Seeds venue v1 with three indoor courts (type 1) and two outdoor ones (type 2). Court i1 gets
 * hourly slots today and tomorrow, and three coupons are added, two of them for the logged-in
 * player. The three tests launch the booking form with different extras: a full booking carrying
 * an appointment's OutSn and BookType, reopening the start-time list, and a booking tried before
 * its price has arrived. The tests share the server and its call counters, so they run in name
 * order. That way showsTheCourtsAndBooksOne runs first and sees fresh counts, and the last test
 * takes its save count as a baseline.
 */
package com.zenvara.tennis.view.venues;

import static com.zenvara.tennis.JobSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The legacy booking form shows the venue's courts, hours, price and coupons and books a court. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BookVenuesActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // The first user record is taken as the player who logs in, since two coupons must match
        // that id to be offered.
        String me = server.records("user").get(0).get("id").getAsString();
        // Three indoor and two outdoor courts; the first indoor one open 09:00 to 11:00 today and tomorrow.
        StringBuilder hours = new StringBuilder();
        // Builds four slots for court i1: 09:00 to 10:00 and 10:00 to 11:00, on today's date and
        // tomorrow's. LocalDate prints each date as yyyy-MM-dd.
        for (int day = 0; day < 2; day++) {
            for (String start : new String[]{"09", "10"}) {
                // The end hour is the start plus one, so "09" gives "10:00:00" and "10" gives
                // "11:00:00"; every slot costs 120 with no light charge.
                hours.append(hours.length() == 0 ? "" : ",").append("{\"courtId\":\"i1\",\"venuesId\":\"v1\",\"skuDate\":\"")
                        .append(java.time.LocalDate.now().plusDays(day)).append("\",\"startTime\":\"").append(start)
                        .append(":00:00\",\"endTime\":\"").append(Integer.parseInt(start) + 1).append(":00:00\",\"price\":120,\"lightPrice\":0}");
            }
        }
        server.seed("{\"court\":[" + court("i1", 1, "Indoor court") + "," + court("i2", 1, "Indoor court") + ","
                + court("i3", 1, "Indoor court") + "," + court("o1", 2, "Outdoor court") + "," + court("o2", 2, "Outdoor court") + "],"
                + "\"sku\":[" + hours + "],"
                + "\"user-coupon\":[{\"id\":\"cp1\",\"userId\":\"" + me + "\",\"venuesId\":\"v1\",\"title\":\"Ten off\",\"price\":10,\"soule\":1},"
                + "{\"id\":\"cp2\",\"userId\":\"" + me + "\",\"venuesId\":\"v1\",\"title\":\"Twenty off\",\"price\":20,\"soule\":1},"
                // Another player's coupon: not offered.
                + "{\"id\":\"cp3\",\"userId\":\"u9\",\"venuesId\":\"v1\",\"title\":\"Fifty off\",\"price\":50,\"soule\":1}]}");
    }

    /**
     * Builds one court's JSON; its name is its id, and type and typeName set the court kind.
     */
    static String court(String id, int type, String typeName) {
        return "{\"id\":\"" + id + "\",\"venuesId\":\"v1\",\"name\":\"" + id + "\",\"type\":" + type + ",\"typeName\":\"" + typeName + "\"}";
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void showsTheCourtsAndBooksOne() throws InterruptedException {
        JobSupport.logIn();
        // An appointment's "book now" (coach ContractBallInfoActivity) builds this Intent.
        BookVenuesActivity book = JobSupport.launch(BookVenuesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookVenuesActivity.class)
                        .putExtra("VenuesId", "v1").putExtra("VenuesName", "Riverside Courts")
                        .putExtra("OutSn", "AP-7").putExtra("BookType", "2"));
        TextView price = book.findViewById(R.id.tvPrice);
        TextView coupons = book.findViewById(R.id.tvTicket);
        // A price ending in " 120" means one court for one hour. "有2张优惠券" means 2 coupons, so the
        // other player's cp3 is not counted.
        await("courts, price and coupons", () -> price.getText().toString().endsWith(" 120")
                && "有2张优惠券".contentEquals(coupons.getText()));
        assertEquals("Indoor court", ((TextView) book.findViewById(R.id.tvType)).getText().toString());
        assertEquals("09:00", ((TextView) book.findViewById(R.id.tvStart)).getText().toString());
        // The first slot fills the form: start 09:00, end 10:00.
        assertEquals("10:00", ((TextView) book.findViewById(R.id.tvEnd)).getText().toString());
        // The week's dates come from the server; picking another day asks for that day's courts.
        await("the week", () -> "今".contentEquals(((TextView) book.findViewById(R.id.tvDate1)).getText()));
        // The second date cell is tomorrow.
        book.findViewById(R.id.llDate2).performClick();
        // Two info calls, one for today on launch and one for tomorrow, show the day change
        // reached the server.
        await("the next day's courts", () -> server.calls("sku-order!info") == 2
                && "Indoor court".contentEquals(((TextView) book.findViewById(R.id.tvType)).getText()));
        // The next day's price reaches the screen before the count changes; a late one would undo the new count's.
        assertTrue(server.awaitCalls("sku-order!cal", 2, 5000));
        Thread.sleep(500);
        // The indoor courts held: three to choose from; two cost twice the hour.
        book.findViewById(R.id.rlNum).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ListView counts = count.findViewById(R.id.list_view);
        // One row for each indoor court count, 1 to 3; row 1 picks two courts.
        assertEquals(3, counts.getAdapter().getCount());
        counts.getAdapter().getView(1, null, counts).performClick();
        count.findViewById(R.id.dialog_btn_ok).performClick();
        // Two courts for one hour at 120 each gives 240.
        await("two courts' price", () -> price.getText().toString().endsWith(" 240"));
        EditText name = book.findViewById(R.id.etUserName);
        // The contact phone is filled in from the logged-in account.
        assertEquals(JobSupport.MOBILE, ((EditText) book.findViewById(R.id.etPhone)).getText().toString());

        // A missing contact name is the form's own message.
        name.setText("");
        book.findViewById(R.id.btnPay).performClick();
        assertEquals("请输入用户信息!", JobSupport.toast());

        name.setText("Li Lei");
        book.findViewById(R.id.btnPay).performClick();
        TextView sum = ShadowDialog.getLatestDialog().findViewById(R.id.tvPrice);
        // Non-digits are stripped from the confirm dialog's price, so a shown "¥240" compares as
        // "240".
        assertEquals("240", sum.getText().toString().replaceAll("[^0-9]", ""));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        // The save must reach the server once and the form must close before the record is read.
        await("the booking", () -> server.calls("sku-order!save") == 1 && book.isFinishing());
        JsonObject order = null;
        // The record is found by its contact name; if several match, the last one wins.
        for (JsonObject r : server.records("sku-order")) {
            if (r.has("consignee") && "Li Lei".equals(r.get("consignee").getAsString())) {
                order = r;
            }
        }
        assertTrue(server.records("sku-order").toString(), order != null);
        assertEquals("AP-7", order.get("outSn").getAsString());
        assertEquals("240", order.get("price").getAsString());
        // The skus field holds JSON text for the slot 09:00-10:00 on indoor courts (type 1), two
        // courts.
        assertTrue(order.get("skus").getAsString().contains("\"bookTime\":\"09:00-10:00\",\"type\":\"1\",\"num\":\"2\""));
        // The success screen must have been started by the booking form.
        JobSupport.follow(book, BookVenuesSuccessActivity.class);
    }

    @Test
    public void startTimesStayWhenTheirListIsClosedUnpicked() {
        JobSupport.logIn();
        // The venue page's 订场 (VenuesInfoActivity) builds this Intent.
        BookVenuesActivity book = JobSupport.launch(BookVenuesActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookVenuesActivity.class)
                .putExtra("VenuesId", "v1").putExtra("VenuesName", "Riverside Courts"));
        await("today's hours", () -> "09:00".contentEquals(((TextView) book.findViewById(R.id.tvStart)).getText()));
        // 09:00 and 10:00 can start an hour, each time the list opens.
        for (int open = 0; open < 2; open++) {
            book.findViewById(R.id.rlStart).performClick();
            Dialog starts = ShadowDialog.getLatestDialog();
            assertEquals(2, ((ListView) starts.findViewById(R.id.list_view)).getAdapter().getCount());
            starts.cancel();
        }
    }

    @Test
    public void unpricedBookingIsNotSent() {
        JobSupport.logIn();
        // The app's server calls wait until the test lets them go, so the price can still be on its way.
        TestScheduler calls = new TestScheduler();
        // Every IO scheduler is replaced by calls, so no server request runs until triggerActions.
        RxJavaHooks.setOnIOScheduler(io -> calls);
        try {
            BookVenuesActivity book = JobSupport.launch(BookVenuesActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookVenuesActivity.class)
                    .putExtra("VenuesId", "v1").putExtra("VenuesName", "Riverside Courts"));
            TextView price = book.findViewById(R.id.tvPrice);
            // Releases the launch's first queued requests so today's hours can load.
            calls.triggerActions();
            await("today's hours", () -> "09:00".contentEquals(((TextView) book.findViewById(R.id.tvStart)).getText()));
            // Earlier tests already saved an order, so this count is the baseline.
            int saved = server.calls("sku-order!save");
            ((EditText) book.findViewById(R.id.etUserName)).setText("Li Lei");
            book.findViewById(R.id.btnPay).performClick();
            // Confirms the booking while the price request may still be held back.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
            // Releases whatever was queued, the price included; the save count must still equal
            // the baseline afterwards.
            calls.triggerActions();
            await("the price", () -> price.getText().toString().endsWith(" 120"));
            assertEquals(saved, server.calls("sku-order!save"));
        } finally {
            // The reset runs in finally so the hooked scheduler cannot hold back later tests'
            // requests.
            RxJavaHooks.reset();
        }
    }
}

package com.zenvara.tennis.view.me;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** VD3: my court bookings list what the server holds; deleting a finished one removes it; one opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyBookingActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        server.seed("{\"sku-order\":["
                + "{\"id\":\"so1\",\"sn\":\"SN1\",\"state\":1,\"price\":90,\"channel\":\"wx\",\"courtCount\":1,\"downwindButtonShow\":0,"
                + "\"venuesSimpleVo\":{\"name\":\"Riverside Courts\",\"logo\":\"\"},\"skuOrderItemVos\":[{\"name\":\"Indoor court\","
                + "\"venuesName\":\"Riverside Courts\",\"skuSN\":\"Court 3\",\"skuTime\":\"09:00-10:00\"}]},"
                + "{\"id\":\"so2\",\"sn\":\"SN2\",\"state\":5,\"price\":120,\"channel\":\"alipay\",\"courtCount\":2,\"downwindButtonShow\":0,"
                + "\"venuesSimpleVo\":{\"name\":\"Hill Tennis Club\",\"logo\":\"\"},\"skuOrderItemVos\":[]}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    private static List<String> rows(ListView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return texts(list);
    }

    @Test
    public void listsBookingsAndDeletesAFinishedOne() {
        JobSupport.logIn();
        // DCPaySuccessActivity's "my bookings" builds this plain Intent.
        MyBookingActivity screen = JobSupport.launch(MyBookingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBookingActivity.class));
        ListView list = screen.findViewById(R.id.lv_list);
        await("my bookings", () -> list.getAdapter().getCount() == 2);
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.contains("Riverside Courts") && shown.contains("待付款")
                && shown.contains("(微信)"));
        assertTrue(shown.toString(), shown.contains("Hill Tennis Club") && shown.contains("已结束"));

        assertTrue(click(list, "删除订单"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        await("the order deleted", () -> server.records("sku-order").size() == 1
                && list.getAdapter().getCount() == 1);
        shown = rows(list);
        assertFalse(shown.toString(), shown.contains("Hill Tennis Club"));

        // Once paid (the test stands in for the payment's notice), a booking's bottom bar opens
        // its detail with the court it holds, read as paid.
        server.markPaid("SN1");
        list.getChildAt(0).findViewById(R.id.rl_ph).performClick();
        MyBookingInfoActivity detail = JobSupport.follow(screen, MyBookingInfoActivity.class);
        TextView court = detail.findViewById(R.id.tvInfo);
        await("the booking's court", () -> "Court 3".contentEquals(court.getText()));
        assertEquals("Indoor court", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        assertEquals("确认中", ((TextView) detail.findViewById(R.id.tvState)).getText().toString());
        assertEquals(server.records("sku-order").get(0).get("paymentTime").getAsString(),
                ((TextView) detail.findViewById(R.id.tvPayTime)).getText().toString());
    }

    private static boolean click(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

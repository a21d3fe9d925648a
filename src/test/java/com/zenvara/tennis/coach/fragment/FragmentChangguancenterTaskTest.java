/*
 * Puts the venue centre's task fragment on MainActivity with a status-3 tab. It checks that
 * tapping the button on the row showing 取消预订 sends exactly one academic-course!academicCancel
 * call. show() must run first: it logs in, links the logged-in user to venue v1, adds the fragment
 * and waits for both seeded orders to be listed.
 */
package com.zenvara.tennis.coach.fragment;

import static com.zenvara.tennis.JobSupport.await;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The venue centre's task list (场馆中心任务; no screen hosts it: the test puts it on MainActivity
 * with the tab of handled orders, status 3, as TVOrdersActivity gives its tabs): the venue's own
 * booking there is cancelled with 取消预订.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentChangguancenterTaskTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Both orders are at v1 with venuesState and state 3, and differ only in sn, type (7 and
        // 1) and court number.
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"}],"
                + "\"sku-order\":[{\"id\":\"so1\",\"sn\":\"SN001\",\"venuesId\":\"v1\",\"name\":\"Riverside Courts\",\"type\":7,"
                + "\"venuesState\":3,\"state\":3,\"skuOrderItemVos\":[{\"skuType\":\"Indoor\",\"skuSN\":\"1\",\"skuTime\":\"20:00-21:00\"}]},"
                + "{\"id\":\"so2\",\"sn\":\"SN002\",\"venuesId\":\"v1\",\"name\":\"Riverside Courts\",\"type\":1,"
                + "\"venuesState\":3,\"state\":3,\"skuOrderItemVos\":[{\"skuType\":\"Indoor\",\"skuSN\":\"2\",\"skuTime\":\"20:00-21:00\"}]}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void cancelsTheVenuesOwnBooking() {
        RecyclerView list = show().getView().findViewById(R.id.lvList);
        // Counting from the current total keeps the check right even if earlier calls were made.
        int sent = server.calls("academic-course!academicCancel");
        MainTabs.row(list, "取消预订").findViewById(R.id.navigate).performClick();
        await("the cancel sent", () -> server.calls("academic-course!academicCancel") == sent + 1);
    }

    /** The list of handled orders, shown once its two bookings are there, the logged-in user managing their venue. */
    private static FragmentChangguancenterTask show() {
        JobSupport.logIn();
        // Links the first user record, read after logIn(), to v1 as its venue-centre user.
        server.seed("{\"venues-center\":[{\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\",\"venuesId\":\"v1\"}]}");
        MainActivity main = MainTabs.open(0);
        FragmentChangguancenterTask tasks = new FragmentChangguancenterTask();
        Bundle args = new Bundle();
        args.putSerializable("data", new SimpleItemEntity().setTitle("已处理").setStatus(3));
        tasks.setArguments(args);
        // commitNow adds the fragment synchronously, so getView() on the next line is not null.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
        RecyclerView list = tasks.getView().findViewById(R.id.lvList);
        // Two rows means both seeded orders have loaded; the test then finds its row by text.
        await("the bookings", () -> list.getAdapter().getItemCount() == 2);
        return tasks;
    }
}

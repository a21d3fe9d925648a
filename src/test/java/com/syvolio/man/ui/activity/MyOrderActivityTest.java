package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.ui.adapter.MyOrderProductAdapter;
import com.syvolio.man.ui.fragment.MyProductOrderFragment;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My goods orders, the logged-in user's own only. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // SN1 and SN2 belong to this first seeded user and SN3 to someone else; the list test
        // below expects only this user's orders.
        String me = server.records("user").get(0).get("id").getAsString();
        // Product p1 has two items: k1 has a member price and k2 has none. The single address is
        // the default and lies in city sh, which resolves to Shanghai on the confirm screen.
        server.seed("{\"city-tennis-product-order\":["
                + order("SN1", "Racket bag", me) + "," + order("SN2", "Ball tube", me) + ","
                + order("SN3", "Someone's shoes", "other") + "],"
                + "\"city-tennis-product\":[{\"id\":\"p1\",\"name\":\"Pro racket\",\"price\":\"599\"}],"
                + "\"city-tennis-product-item\":[{\"id\":\"k1\",\"cityTennisProductId\":\"p1\",\"name\":\"Grip 2\",\"price\":\"599\",\"memberPrice\":\"550\"},"
                + "{\"id\":\"k2\",\"cityTennisProductId\":\"p1\",\"name\":\"Blue\",\"price\":\"20\"}],"
                + "\"user-address\":[{\"id\":\"ad1\",\"contactName\":\"Li Lei\",\"contactPhone\":\"13900000001\","
                + "\"city\":{\"id\":\"sh\"},\"address\":\"1 River Road\",\"defaultState\":1}],"
                + "\"city\":[{\"id\":\"sh\",\"name\":\"Shanghai\"}]}");
    }

    /**
     * Every order is one piece of item k2 of product p1 at amount 20; only sn, name and owner
     * vary. Values are spliced in unescaped, so they must not contain a double quote or a
     * backslash.
     */
    private static String order(String sn, String name, String userId) {
        return "{\"sn\":\"" + sn + "\",\"name\":\"" + name + "\",\"userId\":\"" + userId
                + "\",\"amount\":\"20\",\"num\":1,\"cityTennisProductId\":\"p1\",\"cityTennisProductItemId\":\"k2\"}";
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void listsMyGoodsOrders() {
        JobSupport.logIn();
        // An order placed for one item of a product carries that item.
        ConfirmProductOrderActivity confirm = launch(ConfirmProductOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmProductOrderActivity.class)
                        .putExtra("materialProductBean", "{\"id\":\"k1\",\"name\":\"Grip 2\",\"price\":599,\"memberPrice\":550}")
                        .putExtra("productName", "Pro racket").putExtra("productNum", "1").putExtra("productId", "p1"));
        // Waits until the default address from the server shows, so the screen has finished
        // loading before pay is tapped.
        await("address", () -> JobSupport.texts(confirm.findViewById(R.id.address_view)).containsAll(java.util.Arrays.asList("Shanghai", "1 River Road")));
        // Counting first lets the wait expect exactly one new record, whatever other tests saved
        // earlier.
        int before = server.records("city-tennis-product-order").size();
        confirm.findViewById(R.id.tv_to_pay).performClick();
        await("order", () -> server.records("city-tennis-product-order").size() == before + 1);
        MyOrderActivity orders = launch(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("isProduct", true));
        RecyclerView rv = orders.findViewById(R.id.rv_self_course);
        // 3 = SN1 + SN2 + the order just placed; SN3 and other accounts' orders are excluded.
        await("orders", () -> rv.getAdapter().getItemCount() == 3);
        MyOrderProductAdapter adapter = (MyOrderProductAdapter) rv.getAdapter();
        assertEquals("SN1", adapter.getItem(0).getSn());
        assertEquals("Ball tube", adapter.getItem(1).getName());
        // The new order comes last and carries item k1's name from the materialProductBean extra,
        // not k2's.
        assertEquals("Grip 2", adapter.getItem(2).getCityTennisProductItemSearchVo().getName());
    }

    /** A later page of my goods orders that fails to come stops its spinner and is asked for again by the next pull up. */
    @Test
    public void aFailedPageComesWithTheNextPullUp() {
        // A fresh account, so its list holds exactly the eleven orders saved below.
        String buyer = server.register("13800000072", "secret72", null).get("id").getAsString();
        // Eleven orders: the first page holds ten, so the eleventh arrives only with the second
        // page.
        for (int i = 1; i <= 11; i++) {
            server.save("city-tennis-product-order", order("B" + i, "Item " + i, buyer));
        }
        JobSupport.logIn("13800000072", "secret72");
        MyOrderActivity screen = launch(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("isProduct", true));
        View tab = MainTabs.tab(screen, MyProductOrderFragment.class);
        RecyclerView rows = tab.findViewById(R.id.rv_self_course);
        await("the first page", () -> rows.getAdapter().getItemCount() == 10);
        String live = TennisApplication.SERVER_BASEURL;
        // Starting a server on a free port and closing it yields a base URL that refuses
        // connections. The page already shown stays, and the next page request fails.
        StandInServer gone = StandInServer.start(0);
        gone.close();
        TennisApplication.SERVER_BASEURL = gone.baseUrl();
        // The refresh layout's load-more spinner is its last child; it shows from the pull up until the load ends.
        ViewGroup refresh = tab.findViewById(R.id.smart_refresh_layout);
        View spinner = refresh.getChildAt(refresh.getChildCount() - 1);
        // Makes up to eight attempts, each letting 600 ms pass and then dragging up, and stops as
        // soon as the spinner is visible.
        for (int i = 0; i < 8 && spinner.getVisibility() != View.VISIBLE; i++) {
            JobSupport.idleFor(600);
            JobSupport.dragUp(screen.getWindow().getDecorView());
        }
        // GONE means the failed load ended the spinner instead of leaving it running.
        await("the failed page's spinner stopped", () -> spinner.getVisibility() == View.GONE);
        // Restores the live server before the retry; the same page must be asked for again.
        TennisApplication.SERVER_BASEURL = live;
        // Drags up to eight times, stopping once the eleventh row has arrived.
        for (int i = 0; i < 8 && rows.getAdapter().getItemCount() < 11; i++) {
            JobSupport.dragUp(screen.getWindow().getDecorView());
            JobSupport.idleFor(600);
        }
        await("the failed page", () -> rows.getAdapter().getItemCount() == 11);
    }

    /** With the network gone, neither tab's first load of my orders leaves its loading dialog over the screen. */
    @Test
    public void aFailedFirstLoadLeavesNoDialogUp() {
        // Same closed-server trick; the Intent has no isProduct extra.
        StandInServer gone = StandInServer.start(0);
        gone.close();
        TennisApplication.SERVER_BASEURL = gone.baseUrl();
        launch(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        // Holds only once every dialog ever shown is closed, and it also holds if none was shown.
        await("the loading closed", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}

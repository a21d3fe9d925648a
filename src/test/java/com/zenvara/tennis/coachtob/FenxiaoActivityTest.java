/*
 * Checks the venue share screen against a test server seeded once with two products (one of them
 * with a price item), two trips and one share record putting g1 on sale. The test waits for both
 * lists and confirms the 下架 dialog on that product. It then checks that the share record now holds
 * status 0 and that the row's button has flipped to 上架. Finally it opens the product's price items
 * and reads what the item earns a sharer.
 */
package com.zenvara.tennis.coachtob;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.CommentMsgDialog;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A venue's products and trips to share, a product taken off sale, one product's price items (started as the venue homepage's "manage goods" starts it). */
@RunWith(RobolectricTestRunner.class)
public class FenxiaoActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // Only g1 has a share record, which is why the product list shows both 下架 and 上架.
        server.seed("{\"city-tennis-product\":["
                + "{\"id\":\"g1\",\"venuesTopId\":\"9\",\"name\":\"Pro racket\",\"description\":\"Light frame\",\"price\":599,\"type\":1},"
                + "{\"id\":\"g2\",\"venuesTopId\":\"9\",\"name\":\"Ball tube\",\"description\":\"Three balls\",\"price\":30,\"type\":1}],"
                + "\"city-tennis-product-item\":[{\"id\":\"gi1\",\"cityTennisProductId\":\"g1\",\"name\":\"Grip 2\",\"price\":599,\"memberPrice\":\"550\",\"benifit\":40}],"
                + "\"city-tennis-activity\":[{\"id\":\"t1\",\"venuesTopId\":\"9\",\"title\":\"Summer camp\",\"state\":1,\"cycle\":\"July\",\"address\":\"Lake court\",\"price\":1200,\"memberPrice\":1000},"
                + "{\"id\":\"t2\",\"venuesTopId\":\"9\",\"title\":\"Kyoto trip\",\"state\":1,\"cycle\":\"July\",\"address\":\"Lake court\",\"price\":900,\"memberPrice\":800}],"
                // The product the venue has put up (its 上架 switch, as "venues-share!upDown" saves it).
                + "\"venues-share\":[{\"venuesTopId\":\"9\",\"shareId\":\"g1\",\"type\":\"2\",\"status\":\"1\",\"userId\":\""
                + server.records("user").get(0).get("id").getAsString() + "\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsWhatTheVenueSharesAndAProductsPriceItems() throws InterruptedException {
        logIn();
        FenxiaoActivity share = launch(FenxiaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FenxiaoActivity.class).putExtra("VenuesId", "9"));
        RecyclerView products = share.findViewById(R.id.rv_list_add);
        RecyclerView trips = share.findViewById(R.id.rv_list);
        // The adapters are checked for null before their counts, since the lists may not have
        // adapters before they load.
        await("products and trips", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2
                && trips.getAdapter() != null && trips.getAdapter().getItemCount() == 2);
        assertTrue(MainTabs.rows(trips).toString(), MainTabs.rows(trips).toString().contains("Kyoto trip"));
        String shown = MainTabs.rows(products).toString();
        assertTrue(shown, shown.contains("Pro racket") && shown.contains("下架") && shown.contains("上架"));

        // The listed product's 下架 button, once confirmed, takes it off sale.
        MainTabs.row(products, "Pro racket").findViewById(R.id.tv_product_site).performClick();
        // The cast relies on the latest dialog being the confirmation dialog that the tap opened.
        CommentMsgDialog tip = (CommentMsgDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认下架?", ((TextView) tip.findViewById(R.id.tvMsg)).getText().toString());
        tip.findViewById(R.id.btCommit).performClick();
        // Waits up to 5000 ms for one upDown call to arrive.
        assertTrue(server.awaitCalls("venues-share!upDown", 1, 5000));
        // The first share record is the one seeded for g1. After the call it should read shareId
        // g1, type 2 and status 0, joined here as "g1 2 0".
        JsonObject change = server.records("venues-share").get(0);
        assertEquals("g1 2 0", change.get("shareId").getAsString() + " " + change.get("type").getAsString()
                + " " + change.get("status").getAsString());
        // The lists reload: the product is now off sale, its button puts it back.
        await("off sale", () -> "上架".contentEquals(((TextView) MainTabs.row(products, "Pro racket")
                .findViewById(R.id.tv_product_site)).getText()));

        // The row's other buttons open the price items with what each earns a sharer.
        MainTabs.row(products, "Pro racket").findViewById(R.id.tv_item_edit).performClick();
        GetMoneyActivity money = follow(share, GetMoneyActivity.class);
        RecyclerView items = money.findViewById(R.id.rv_list);
        // The item's name appears once the items have loaded; 40 is its seeded benifit, which is
        // what a sharer earns.
        await("price items", () -> texts(items).contains("Grip 2"));
        assertTrue(texts(items).toString(), texts(items).contains("40"));
        // An ordinary (type 1) product's item shows no member price.
        assertFalse(texts(items).toString(), texts(items).contains("550"));
    }
}

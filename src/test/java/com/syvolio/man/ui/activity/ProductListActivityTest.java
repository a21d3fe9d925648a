package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job S34: direct-supply goods listed from the server; one opened on its detail page. */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // The list loads for the user's chosen ball (the ball picker answers it first).
        server.seed("{\"ball\":[{\"id\":1,\"name\":\"网球\",\"status\":1}]}");
        com.google.gson.JsonObject ball = new com.google.gson.JsonObject();
        ball.addProperty("ballId", 1);
        server.update("user", server.records("user").get(0).get("id").getAsString(), ball);
        server.seed("{\"city-tennis-product\":["
                + "{\"id\":\"p1\",\"name\":\"Pro racket\",\"description\":\"Light frame\",\"saleChannel\":1,\"price\":\"599\"},"
                + "{\"id\":\"p2\",\"name\":\"Ball tube\",\"description\":\"Three balls\",\"saleChannel\":1,\"price\":\"30\"}],"
                + "\"city-tennis-product-item\":[{\"id\":\"k1\",\"cityTennisProductId\":\"p1\",\"name\":\"Grip 2\",\"price\":\"599\",\"memberPrice\":\"550\",\"num\":20,\"status\":1}]}");
        // Orders of the racket, as the order screen saves them: one the test pays, one left unpaid.
        String order = "{\"num\":\"1\",\"cityTennisProductId\":\"p1\",\"cityTennisProductItemId\":\"k1\",\"userId\":\"" + server.records("user").get(0).get("id").getAsString();
        server.seed("{\"city-tennis-product-order\":[" + order + "\",\"id\":\"o1\"}," + order + "\",\"id\":\"o2\"}]}");
        server.markPaid("o1");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void listsGoodsAndOpensOne() {
        JobSupport.logIn();
        ProductListActivity list = launch(ProductListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                        .putExtra("cityTennisProductCategoryName", "网球"));
        RecyclerView rv = list.findViewById(R.id.rv_material);
        await("goods", () -> rv.getChildCount() == 2);
        String shown = String.join("|", texts(rv));
        assertTrue(shown, shown.contains("Pro racket") && shown.contains("Three balls"));

        rv.getChildAt(0).performClick();
        NewProductDetailActivity detail = follow(list, NewProductDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_goodName);
        await("goods detail", () -> name.getText().toString().equals("Pro racket"));
        // Not a group buy: no group-buy countdown (nor, scrolled, its sticky bar).
        assertEquals(View.GONE, detail.findViewById(R.id.ll_zhouchou).getVisibility());
        // A second later the paid order heads the page: who bought it.
        JobSupport.idleFor(1100);
        View ticker = detail.findViewById(R.id.banner2);
        assertEquals(View.VISIBLE, ticker.getVisibility());
        await("the buyer", () -> ticker.findViewById(R.id.message) != null);
        assertEquals("Test ...购买了商品", ((TextView) ticker.findViewById(R.id.message)).getText().toString());

        // Bought with the quantity left as it starts: one, at the item's price.
        detail.findViewById(R.id.tv_commit).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_commit).performClick();
        ConfirmProductOrderActivity confirm = follow(detail, ConfirmProductOrderActivity.class);
        assertEquals("¥599", ((TextView) confirm.findViewById(R.id.tv_pay_price)).getText().toString());
    }
}

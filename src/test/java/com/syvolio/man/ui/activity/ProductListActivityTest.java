package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.zenvara.eshow.view.sliding.ESBottomTabView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Direct-supply goods listed from the server, page by page, from the study tab; one opened on its detail page. */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // The list loads for the sport the user picks in its chooser.
        server.seed("{\"ball\":[{\"id\":1,\"name\":\"网球\",\"status\":1}]}");
        // Twelve goods: more than the list's first page.
        StringBuilder more = new StringBuilder();
        for (int i = 3; i <= 12; i++) {
            more.append(",{\"id\":\"p").append(i).append("\",\"name\":\"Grip ").append(i)
                    .append("\",\"description\":\"Grip\",\"saleChannel\":1,\"price\":\"9\"}");
        }
        server.seed("{\"city-tennis-product\":["
                + "{\"id\":\"p1\",\"name\":\"Pro racket\",\"description\":\"Light frame\",\"saleChannel\":1,\"price\":\"599\"},"
                + "{\"id\":\"p2\",\"name\":\"Ball tube\",\"description\":\"Three balls\",\"saleChannel\":1,\"price\":\"30\"}" + more + "],"
                + "\"city-tennis-product-item\":[{\"id\":\"k1\",\"cityTennisProductId\":\"p1\",\"name\":\"Grip 2\",\"price\":\"599\",\"memberPrice\":\"550\",\"num\":20,\"status\":1}]}");
        // Orders of the racket, as the order screen saves them: one the test pays, one left unpaid.
        String order = "{\"num\":\"1\",\"cityTennisProductId\":\"p1\",\"cityTennisProductItemId\":\"k1\",\"userId\":\"" + server.records("user").get(0).get("id").getAsString();
        server.seed("{\"city-tennis-product-order\":[" + order + "\",\"id\":\"o1\"}," + order + "\",\"id\":\"o2\"}]}");
        server.markPaid("o1");
        // Shoes sold in 15 sizes (another channel's goods, not in the list above), as the product's save makes them: the product and one item a size.
        StringBuilder sizes = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            sizes.append(i == 0 ? "" : ",").append("{\"id\":\"k").append(20 + i).append("\",\"cityTennisProductId\":\"p20\",\"name\":\"尺码 ")
                    .append(36 + i).append("\",\"price\":\"").append(399 + i).append("\",\"memberPrice\":\"359\",\"num\":5,\"status\":1}");
        }
        server.seed("{\"city-tennis-product\":[{\"id\":\"p20\",\"name\":\"Court shoes\",\"description\":\"Clay\",\"saleChannel\":2,\"type\":1,\"price\":\"399\"}],"
                + "\"city-tennis-product-item\":[" + sizes + "]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void listsGoodsAndOpensOne() {
        JobSupport.logIn();
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        tabs.getTabItemList().get(2).performClick();
        View study = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(2).getView();
        study.findViewById(R.id.ll_home_more_product).performClick();
        ProductListActivity list = follow(main, ProductListActivity.class);

        // 网球 picked in the sport chooser loads the first page.
        // A tap before the sports have come asks for them again (CustomBallChoose): tap until the chooser opens.
        await("the sport chooser", () -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown != null && shown.isShowing() && shown.findViewById(R.id.rv_dialogList) != null) {
                return true;
            }
            list.findViewById(R.id.tv_ballChoose).performClick();
            return false;
        });
        Dialog sports = ShadowDialog.getLatestDialog();
        RecyclerView options = sports.findViewById(R.id.rv_dialogList);
        await("the sport", () -> options.getChildCount() == 1);
        options.getChildAt(0).performClick();
        sports.findViewById(R.id.tv_commit).performClick();
        RecyclerView rv = list.findViewById(R.id.rv_material);
        await("goods", () -> rv.getAdapter().getItemCount() == 10);

        // Pulled up at the list's end, the next page joins it: all twelve show.
        int asked = server.calls("city-tennis-product!search");
        for (int i = 0; i < 8 && server.calls("city-tennis-product!search") == asked; i++) {
            JobSupport.dragUp(list.getWindow().getDecorView());
            JobSupport.idleFor(600);
        }
        await("all goods", () -> rv.getChildCount() == 12);
        String shown = String.join("|", texts(rv));
        assertTrue(shown, shown.contains("Pro racket") && shown.contains("Three balls") && shown.contains("Grip 12"));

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

    /** The spec sheet: a product's 15 sizes wrap onto lines, each whole on one line, and one picked is bought. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void specSheetWrapsItsSizes() {
        JobSupport.logIn();
        // Opened from the goods list as its rows open a product.
        Bundle row = new Bundle();
        row.putString("materialID", "p20");
        row.putString("saleChannel", "2");
        row.putString("openPony", "null");
        row.putString("minPrice", "399");
        NewProductDetailActivity detail = launch(NewProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewProductDetailActivity.class).putExtras(row));
        TextView name = detail.findViewById(R.id.tv_goodName);
        await("goods detail", () -> name.getText().toString().equals("Court shoes"));
        JobSupport.idleFor(1100);

        JobSupport.fingerTap(detail.findViewById(R.id.tv_commit));
        Dialog sheet = ShadowDialog.getLatestDialog();
        FlexboxLayout box = sheet.findViewById(R.id.box_productType);
        await("the sizes", () -> box.getChildCount() == 15);
        JobSupport.idleFor(0);
        for (int i = 0; i < box.getChildCount(); i++) {
            TextView size = (TextView) box.getChildAt(i);
            assertTrue(size.getText() + " " + size.getWidth(), size.getLineCount() == 1 && size.getWidth() < box.getWidth() / 3);
        }
        assertTrue(box.getFlexLines().size() > 1);

        // 尺码 44 picked and bought: one pair at its price.
        JobSupport.fingerTap(box.getChildAt(8));
        assertEquals("尺码 44", ((TextView) sheet.findViewById(R.id.tv_dialog_title)).getText().toString());
        JobSupport.fingerTap(sheet.findViewById(R.id.bt_commit));
        ConfirmProductOrderActivity confirm = follow(detail, ConfirmProductOrderActivity.class);
        assertEquals("¥407", ((TextView) confirm.findViewById(R.id.tv_pay_price)).getText().toString());
    }

    /** A product whose cheapest size is sold out: its sheet picks none, so 立即购买 buys only a size in stock. */
    @Test
    public void soldOutCheapestSizeIsNotBought() {
        server.seed("{\"city-tennis-product\":[{\"id\":\"p30\",\"name\":\"Socks\",\"description\":\"Cotton\",\"saleChannel\":2,\"type\":1,\"price\":\"19\"}],"
                + "\"city-tennis-product-item\":[{\"id\":\"k40\",\"cityTennisProductId\":\"p30\",\"name\":\"尺码 S\",\"price\":\"19\",\"memberPrice\":\"15\",\"num\":0,\"status\":1},"
                + "{\"id\":\"k41\",\"cityTennisProductId\":\"p30\",\"name\":\"尺码 M\",\"price\":\"25\",\"memberPrice\":\"20\",\"num\":5,\"status\":1}]}");
        JobSupport.logIn();
        Bundle row = new Bundle();
        row.putString("materialID", "p30");
        row.putString("saleChannel", "2");
        row.putString("openPony", "null");
        row.putString("minPrice", "19");
        NewProductDetailActivity detail = launch(NewProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewProductDetailActivity.class).putExtras(row));
        TextView name = detail.findViewById(R.id.tv_goodName);
        await("goods detail", () -> name.getText().toString().equals("Socks"));
        JobSupport.idleFor(1100);

        detail.findViewById(R.id.tv_commit).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.bt_commit).performClick();
        assertNull(org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity());
        ((FlexboxLayout) sheet.findViewById(R.id.box_productType)).getChildAt(1).performClick();
        sheet.findViewById(R.id.bt_commit).performClick();
        ConfirmProductOrderActivity confirm = follow(detail, ConfirmProductOrderActivity.class);
        assertEquals("¥25", ((TextView) confirm.findViewById(R.id.tv_pay_price)).getText().toString());
    }
}

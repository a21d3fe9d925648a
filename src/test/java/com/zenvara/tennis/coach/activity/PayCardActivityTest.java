package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.ui.activity.PayCardMoneyActivity;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S15: a venue's stored-value cards, one chosen and taken to its payment page. */
@RunWith(RobolectricTestRunner.class)
public class PayCardActivityTest {
    private static StandInServer server;

    static String card(String id, String name, int price, String discount) {
        return "{\"id\":\"" + id + "\",\"venuesId\":\"v1\",\"name\":\"" + name + "\",\"price\":" + price + ",\"point\":0,"
                + "\"type\":1,\"img\":\"\",\"lowestDiscount\":\"" + discount + "\",\"discountA\":\"" + discount
                + "\",\"discountB\":\"9.0\",\"discountC\":\"10.0\",\"discountD\":\"10.0\",\"desc\":\"Every court, every day\","
                + "\"venuesSimpleVo\":{\"phone\":\"021-555\"}}";
    }

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"venues\":[" + NewVenuesDetailsActivityTest.venue("v1", "Riverside Tennis", "1") + "],"
                + "\"venues-card\":[" + card("c1", "Gold card", 1000, "8.0") + "," + card("c2", "Silver card", 500, "9.0") + "],"
                + "\"children-class\":[{\"venuesId\":\"v1\"}],\"replyKeys\":{\"children-class!list\":\"childrenclassvo\"}}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheVenuesCardsAndTakesOneToPayment() {
        logIn();
        NewVenuesDetailsActivity venue = NewVenuesDetailsActivityTest.open("v1");
        RecyclerView tabs = venue.findViewById(R.id.rv_tab);
        NewVenuesDetailsActivityTest.layout(tabs);
        while (shadowOf(venue).getNextStartedActivity() != null) {
        }
        tabs.getChildAt(2).performClick();
        PayCardActivity cards = follow(venue, PayCardActivity.class);

        TextView buy = cards.findViewById(R.id.tv_commit);
        await("cards", () -> buy.getText().toString().contains("立即开卡"));
        assertEquals(2, cards.getDataList().size());
        assertEquals("¥1000 立即开卡", buy.getText().toString());
        TextView terms = cards.findViewById(R.id.tv_desc1);
        await("card terms", () -> terms.getText().toString().startsWith("价格系数"));
        assertTrue(terms.getText().toString(), terms.getText().toString().contains("室内0.8"));

        buy.performClick();
        PayCardMoneyActivity pay = follow(cards, PayCardMoneyActivity.class);
        assertEquals("Gold card", ((TextView) pay.findViewById(R.id.tv_product_title)).getText().toString());
        assertEquals("¥1000", ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());
    }
}

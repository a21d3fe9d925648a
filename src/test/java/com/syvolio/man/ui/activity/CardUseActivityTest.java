/*
 * Seeds one venue, logs in, and saves a court order for it paid by venue card. It then opens the
 * card's use list and checks that the only row shows the venue's name and the order's addTime as
 * the server stored it. The server is started once for the class and closed after it.
 */
package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A venue card's use record (no screen opens it): each court order its number, venue and when it was placed. */
@RunWith(RobolectricTestRunner.class)
public class CardUseActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // The order below names the venue only by id "v1", so the name the row shows can only come
        // from this seeded record.
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void rowShowsWhenTheOrderWasPlaced() {
        logIn();
        // A court order as the booking screen saves it, paid with the venue card.
        JsonObject booking = JsonParser.parseString("{\"venues\":{\"id\":\"v1\"},\"price\":\"80\",\"amount\":\"80\",\"channel\":\"venuesCard\"}").getAsJsonObject();
        // The order is tied to the first user record the server holds, so it has an owner the
        // server knows.
        booking.add("userId", server.records("user").get(0).get("id"));
        // The returned record carries the addTime the server assigned on save, which the last
        // assertion compares against.
        JsonObject saved = server.save("sku-order", booking);
        CardUseActivity uses = launch(CardUseActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardUseActivity.class)
                .putExtra("title", "消费记录").putExtra("cardId", "c1"));
        RecyclerView list = uses.findViewById(R.id.rv_list);
        // The adapter's data fills after the request returns, so the test waits until it holds
        // exactly one order.
        await("the card's use", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // A RecyclerView makes no view holders until it is measured and laid out, so without these
        // two calls findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Riverside Courts", ((TextView) row.findViewById(R.id.tv_venuesName)).getText().toString());
        // The time must match the saved string exactly, so any reformatting of addTime in the row
        // would fail here.
        assertEquals(saved.get("addTime").getAsString(), ((TextView) row.findViewById(R.id.tv_orderTime)).getText().toString());
    }
}

/*
 * Robolectric tests of the shop ledger's goods and order screens, run against a StandInServer
 * seeded once per class with two goods and one student. The first test lists the goods, edits the
 * first one's price and checks the stored record. The second opens a new order from the order
 * list, fills its student and goods through pick, has one save refused and the next accepted, and
 * then checks the order in a fresh list. Robolectric only records the activities a click starts,
 * so the tests reach them with follow and hand chooser results back by hand through receiveResult.
 */
package com.zenvara.tennis.coachtob;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shop ledger's goods, one re-priced, and a new order's student and goods picked (not
 * reached: started by Intent with the venue id).
 */
@RunWith(RobolectricTestRunner.class)
public class ShouzhangProductActivityTest {
    /**
     * Shared by both tests, so the re-priced goods 41 are still at 50 when the order test picks
     * them.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // Goods prices are stored as strings. Student 51 is the only student, so the order test's
        // chooser list holds just that one entry.
        server.seed("{\"jiaowu-goods\":[{\"id\":\"41\",\"name\":\"Ball tube\",\"price\":\"45\",\"type\":2,\"desc\":\"4 balls\",\"addTime\":\"2026-10-05\"},"
                + "{\"id\":\"42\",\"name\":\"Junior term\",\"price\":\"1800\",\"type\":1,\"desc\":\"12 lessons\",\"addTime\":\"2026-10-06\"}],"
                + "\"jiaowu-student\":[{\"id\":\"51\",\"name\":\"Li Lei\",\"mobile\":\"13900000021\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsGoodsAndRepricesOne() {
        logIn();
        ShouzhangProductActivity screen = launch(ShouzhangProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShouzhangProductActivity.class).putExtra("VenuesId", "9"));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Lays the list out on every poll so the child count can catch up with the adapter count.
        await("goods", () -> { MainTabs.layOut(list); return list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2; });
        // By the asserted texts, the price is shown as "¥ 45" with a space, and goods 42 (type 1)
        // shows the label "培训".
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("Ball tube", "¥ 45", "Junior term", "培训")));

        // The login screen's own start of MainActivity is not this job's.
        while (shadowOf(screen).getNextStartedActivity() != null) {
        }
        // The loop above has emptied the queue of started activities, so the edit screen this tap
        // starts is the next one recorded.
        list.getChildAt(0).findViewById(R.id.tv_job).performClick();
        ShouzhangProductAddActivity edit = follow(screen, ShouzhangProductAddActivity.class);
        // The edit form opens already filled with the tapped goods' name.
        assertEquals("Ball tube", ((TextView) edit.findViewById(R.id.tv_userName)).getText().toString());
        // The price row is filled from the price dialog.
        ((TextView) edit.findViewById(R.id.tv_birthday)).setText("50");
        edit.findViewById(R.id.tv_save).performClick();
        await("goods saved", edit::isFinishing);
        // Record 0 is goods 41, and its price now reads "50".
        assertEquals("50", server.records("jiaowu-goods").get(0).get("price").getAsString());
    }

    /** A new order (the ledger's "add"): the student and the goods tapped on their lists come back to the form. */
    @Test
    public void picksTheStudentAndGoodsOfANewOrder() {
        logIn();
        ShouzhangOrderActivity orders = launch(ShouzhangOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShouzhangOrderActivity.class).putExtra("VenuesId", "9"));
        // The add action is the title bar's right button; the form it starts is followed next.
        orders.findViewById(R.id.title_view).findViewById(R.id.tv_title_right).performClick();
        ShouzhangOrderAddActivity form = follow(orders, ShouzhangOrderAddActivity.class);
        pick(form, R.id.ll_userName, OrderChooseUserActivity.class, "Li Lei");
        pick(form, R.id.ll_productName, OrderChooseProductActivity.class, "Ball tube");
        assertEquals("Li Lei", ((TextView) form.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("Ball tube", ((TextView) form.findViewById(R.id.tv_productName)).getText().toString());

        // Saved without its amount it is refused; with it, the ledger lists it under its student and goods at that amount.
        form.findViewById(R.id.tv_save).performClick();
        // A save without an amount is refused with this toast, and the form stays open for the
        // next attempt.
        await("refused", () -> "请输入金额".equals(RecruitToasts.latest()));
        ((TextView) form.findViewById(R.id.tv_amount)).setText("90");
        form.findViewById(R.id.tv_save).performClick();
        await("order saved", form::isFinishing);
        // Relaunching with the list's own Intent keeps venue 9 and reloads the orders from the
        // server.
        RecyclerView list = launch(ShouzhangOrderActivity.class, orders.getIntent()).findViewById(R.id.rv_list);
        await("the order", () -> { MainTabs.layOut(list); return list.getChildCount() == 1; });
        // By the asserted texts, the student row joins name and mobile with four spaces, and the
        // amount entered as "90" is shown as "¥90.0".
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("Li Lei    13900000021", "Ball tube", "¥90.0")));
    }

    private static void pick(Activity form, int row, Class<? extends Activity> type, String name) {
        form.findViewById(row).performClick();
        // Peeking reads the request's Intent without removing it from the queue; receiveResult
        // needs that Intent to find the pending request, and follow then consumes it.
        Intent ask = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity choose = follow(form, type);
        RecyclerView list = choose.findViewById(R.id.rv_list);
        // The chooser fetches its rows from the server, so the tap waits until at least one has
        // arrived.
        await(name, () -> list.getAdapter().getItemCount() > 0);
        MainTabs.row(list, name).findViewById(R.id.tv_course).performClick();
        // Robolectric does not deliver the chooser's result to the form by itself, so its result
        // Intent is handed over with RESULT_OK.
        shadowOf(form).receiveResult(ask, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    }
}

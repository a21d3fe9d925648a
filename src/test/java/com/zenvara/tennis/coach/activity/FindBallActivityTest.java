/*
 * Tests the game (约球) screens against a server that is seeded once for the class. The screens
 * covered are the city's game list and its join flow, an organiser cancelling a game and viewing a
 * game's court booking, and the delete offer on closed games. start saves five games built by
 * game() and then gives each game a paid court booking. The tests launch ContractBallInfoActivity
 * or FindBallActivity and follow them into the join and booking screens. Records a test seeds (a7,
 * a8) stay on the shared server. The join test also reads records("appointment").get(3) by
 * position, so it depends on the seed order.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.free.ReleaseFreeTennisActivityTest;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.appointment.ConfirmPartyAppointmentActivity;
import com.zenvara.tennis.view.venues.LookVenuesActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Games (约球) open in a city (at its venues), one of them opened and joined (the list started by Intent); mine, cancelled,
 * is not listed; my filled one shows its court booking.
 */
@RunWith(RobolectricTestRunner.class)
public class FindBallActivityTest {
    private static StandInServer server;

    /** A game as ReplaceBallActivity saves it: its venue by id, places, fee and remark (another user's). */
    static String game(String id, String venue, int need) {
        // Returns a JSON record text with organiser u9. Callers swap in the test user with
        // replace("u9", me) and can splice keys in front of "isCancel". For example, game("a2",
        // "v2", 2) is a game at v2 with needNum 2 and maxNum 4.
        return "{\"id\":\"" + id + "\",\"venues\":{\"id\":\"" + venue + "\"},\"userId\":\"u9\",\"price\":60,\"maxNum\":4,"
                + "\"startNum\":1,\"needNum\":" + need + ",\"isCoach\":0,\"isBall\":1,\"isCancel\":\"1\",\"remark\":\"Friendly doubles\"}";
    }

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The logged-in test user is the server's first user record; its id is read here so that
        // a4 and a5 can be made the test user's own games.
        String me = server.records("user").get(0).get("id").getAsString();
        // v1 and v2 are in city 21 and v3 is in city 22, so the city-21 list can only show a1, a2
        // and a4. a2 has two appointment-orders against a needNum of 2. a5 has one against a
        // needNum of 1, which is what makes it filled.
        server.seed("{\"user\":[{\"id\":\"u9\",\"nickname\":\"Wang Fang\",\"photo\":\"\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Tennis\",\"address\":\"1 River Road\",\"logo\":\"\",\"cityId\":\"21\"},"
                + "{\"id\":\"v2\",\"name\":\"Hilltop Courts\",\"address\":\"2 Hill Road\",\"logo\":\"\",\"cityId\":\"21\"},"
                + "{\"id\":\"v3\",\"name\":\"Elsewhere\",\"cityId\":\"22\"}],"
                + "\"court\":[{\"id\":\"ct3\",\"venuesId\":\"v1\",\"name\":\"3\",\"typeName\":\"室内\"},"
                + "{\"id\":\"ct1\",\"venuesId\":\"v2\",\"name\":\"1\",\"typeName\":\"露天\"}],"
                + "\"appointment\":[" + game("a1", "v1", 4) + "," + game("a2", "v2", 2) + "," + game("a3", "v3", 4) + "," + game("a4", "v2", 2).replace("u9", me)
                + "," + game("a5", "v3", 1).replace("u9", me) + "],"
                + "\"appointment-order\":[{\"appointment\":{\"id\":\"a2\"}},{\"appointment\":{\"id\":\"a2\"}},{\"appointment\":{\"id\":\"a5\"}}]}");
        // Each organiser's court booking for its game (its sn as outSn, TVBBOrderCommitForTwoActivity), paid.
        for (JsonObject game : server.records("appointment")) {
            // Booking ids are "b" plus the game id, for example "ba5". a1's booking is on court
            // ct3 at v1 and every other booking uses ct1, each from 18:00 to 19:00.
            JsonObject booking = ReleaseFreeTennisActivityTest.booking("b" + game.get("id").getAsString(),
                    game.getAsJsonObject("venues").get("id").getAsString(), "a1".equals(game.get("id").getAsString()) ? "ct3" : "ct1",
                    "18:00:00", "19:00:00");
            // Links the booking to its game through whatever sn the saved game record carries.
            booking.add("outSn", game.get("sn"));
            // save returns the stored record, and its id is the one marked as paid.
            server.markPaid(server.save("sku-order", booking).get("id").getAsString());
        }
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /** My game whose record is closed (state 7) still offers 删除记录. */
    @Test
    public void offersToDeleteAClosedGame() {
        logIn();
        String me = server.records("user").get(0).get("id").getAsString();
        // Inserts "state":7 just before isCancel, which gives a closed game a7 at v3 owned by the
        // test user.
        server.seed("{\"appointment\":[" + game("a7", "v3", 4).replace("u9", me).replace("\"isCancel\"", "\"state\":7,\"isCancel\"") + "]}");
        ContractBallInfoActivity closed = launch(ContractBallInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContractBallInfoActivity.class).putExtra("OrderId", "a7").putExtra("appointmentOrderId", "").putExtra("IsRelease", true));
        TextView delete = closed.findViewById(R.id.btDelCancle);
        // Both the visibility and the text are awaited, because the button takes its label only
        // once the game has loaded.
        await("删除记录", () -> delete.isShown() && "删除记录".contentEquals(delete.getText()));
    }

    /** A game I joined, closed (state 7), offers me 删除记录 too (as my joined games open it). */
    @Test
    public void offersAJoinerToDeleteAClosedGame() {
        logIn();
        // a8 keeps u9 as its organiser. It is opened below with IsRelease false and an order id,
        // which is how a joiner sees it.
        server.seed("{\"appointment\":[" + game("a8", "v3", 4).replace("\"isCancel\"", "\"state\":7,\"isCancel\"") + "]}");
        ContractBallInfoActivity joined = launch(ContractBallInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContractBallInfoActivity.class).putExtra("OrderId", "a8").putExtra("appointmentOrderId", "o8").putExtra("IsRelease", false));
        TextView delete = joined.findViewById(R.id.btDelCancle);
        await("删除记录", () -> delete.isShown() && "删除记录".contentEquals(delete.getText()));
    }

    @Test
    public void listsTheCitysGamesAndOpensOneToJoin() {
        logIn();
        // My own game, recruiting with no one joined, cancelled from its detail (as my released games open it).
        ContractBallInfoActivity mine = launch(ContractBallInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContractBallInfoActivity.class).putExtra("OrderId", "a4").putExtra("appointmentOrderId", "").putExtra("IsRelease", true));
        TextView cancel = mine.findViewById(R.id.btDelCancle);
        await("取消约球", () -> cancel.isShown() && "取消约球".contentEquals(cancel.getText()));
        cancel.performClick();
        // Confirms the cancel in the dialog that the button opens.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        await("the game cancelled", () -> "删除记录".contentEquals(cancel.getText()));
        // get(3) is a4, the fourth appointment in the seed order.
        assertEquals("4", server.records("appointment").get(3).get("state").getAsString());

        // My other game, its place filled (待成行): 查看订场 opens the court booking it was made from, which stays open.
        ContractBallInfoActivity full = launch(ContractBallInfoActivity.class, new Intent(mine.getIntent()).putExtra("OrderId", "a5"));
        TextView look = full.findViewById(R.id.btPay);
        await("查看订场", () -> look.isShown() && "查看订场".contentEquals(look.getText()));
        look.performClick();
        LookVenuesActivity courts = follow(full, LookVenuesActivity.class);
        // The booking screen receives the booking id "ba5", which is built as "b" plus a5.
        assertEquals("ba5", courts.getIntent().getStringExtra("OrderId"));
        await("its courts asked", () -> server.calls("sku-order!getSkuOrderItem") == 1);
        assertFalse(courts.isFinishing());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindBallActivity.class);
        intent.putExtra("cityId", "21");
        intent.putExtra("cityName", "上海");
        FindBallActivity find = launch(FindBallActivity.class, intent);
        RecyclerView days = find.findViewById(R.id.rvTime);
        await("the week", () -> days.getAdapter().getItemCount() == 7);
        RecyclerView games = find.findViewById(R.id.rvContractList);
        // Only a1 and a2 remain: a4 was cancelled above, and a3 and a5 are at v3 in another city.
        await("games", () -> games.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, find.findViewById(R.id.tvNoBall).getVisibility());

        // Creates and binds a holder by hand so that each row's texts can be read without a layout
        // pass. Row 1 is the filled game and row 0 is a1.
        RecyclerView.ViewHolder row = games.getAdapter().createViewHolder(games, 0);
        games.getAdapter().bindViewHolder(row, 1);
        assertTrue(texts(row.itemView).toString(), texts(row.itemView).contains("人满待发"));
        games.getAdapter().bindViewHolder(row, 0);
        // The texts come from a1's booking start time, v1's address and court ct3's typeName after
        // "| ", plus the count "4".
        assertTrue(texts(row.itemView).toString(), texts(row.itemView).containsAll(java.util.Arrays.asList(
                ReleaseFreeTennisActivityTest.DAY + "  18:00", "1 River Road", "| 室内", "4")));
        row.itemView.findViewById(R.id.rlBg).performClick();

        JoinContractBallActivity join = follow(find, JoinContractBallActivity.class);
        TextView venue = join.findViewById(R.id.tvVenueName);
        await("game", () -> venue.getText().length() > 0);
        // The venue name resolves from the game's venue id v1.
        assertEquals("Riverside Tennis", venue.getText().toString());
        assertEquals("Friendly doubles", ((TextView) join.findViewById(R.id.tvDescribe)).getText().toString());
        // Its court paid for, the game is recruiting: the sign-up bar shows and leads to the join.
        assertEquals(View.VISIBLE, join.findViewById(R.id.rlBottonCommit).getVisibility());
        join.findViewById(R.id.btCommmit).performClick();
        // follow fails unless the sign-up click started the confirm screen.
        follow(join, ConfirmPartyAppointmentActivity.class);
    }
}

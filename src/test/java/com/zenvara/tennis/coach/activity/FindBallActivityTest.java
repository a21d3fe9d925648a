package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** S21: games (约球) open in a city, one of them opened to join (not reached: started by Intent). */
@RunWith(RobolectricTestRunner.class)
public class FindBallActivityTest {
    private static StandInServer server;

    static String game(String id, String venue, String court, int need) {
        return "{\"id\":\"" + id + "\",\"cityId\":\"21\",\"venuesId\":\"v1\",\"venuesName\":\"" + venue + "\",\"venuesLogo\":\"\","
                + "\"address\":\"1 River Road\",\"court\":\"" + court + "\",\"startDate\":\"2026-12-20\",\"startTime\":\"18:00\","
                + "\"price\":60,\"maxNum\":4,\"lastNum\":2,\"needNum\":" + need
                + ",\"countdownTimes\":\"3600\",\"isCoach\":0,\"isBall\":1,\"remark\":\"Friendly doubles\"}";
    }

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"appointment\":[" + game("a1", "Riverside Tennis", "Court 3", 4) + ","
                + game("a2", "Hilltop Courts", "Court 1", 2) + "],"
                + "\"appointment-order\":[{\"appointment\":{\"id\":\"a2\"}},{\"appointment\":{\"id\":\"a2\"}}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsTheCitysGamesAndOpensOneToJoin() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindBallActivity.class);
        intent.putExtra("cityId", "21");
        intent.putExtra("cityName", "上海");
        FindBallActivity find = launch(FindBallActivity.class, intent);
        RecyclerView days = find.findViewById(R.id.rvTime);
        await("the week", () -> days.getAdapter().getItemCount() == 7);
        RecyclerView games = find.findViewById(R.id.rvContractList);
        await("games", () -> games.getAdapter().getItemCount() == 2);

        RecyclerView.ViewHolder row = games.getAdapter().createViewHolder(games, 0);
        games.getAdapter().bindViewHolder(row, 1);
        assertTrue(texts(row.itemView).toString(), texts(row.itemView).contains("人满待发"));
        games.getAdapter().bindViewHolder(row, 0);
        assertTrue(texts(row.itemView).toString(), texts(row.itemView).contains("| Court 3"));
        row.itemView.findViewById(R.id.rlBg).performClick();

        JoinContractBallActivity join = follow(find, JoinContractBallActivity.class);
        TextView venue = join.findViewById(R.id.tvVenueName);
        await("game", () -> venue.getText().length() > 0);
        assertEquals("Riverside Tennis", venue.getText().toString());
        assertEquals("Friendly doubles", ((TextView) join.findViewById(R.id.tvDescribe)).getText().toString());
    }
}

package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the draw tests share: the match they are seeded with and the way to its draws. */
final class DrawSupport {
    private DrawSupport() {
    }

    /** Match 81, organised by the user of this id (the caller's: it organises it). */
    static String match(String owner) {
        return "\"user\":[{\"id\":\"u9\",\"mobile\":\"13900000000\"}],\"ball\":[{\"id\":\"1\",\"name\":\"网球\",\"competitionType\":1}],\"city\":[{\"id\":\"2\",\"shortName\":\"SZ\"}],\"venues\":[{\"id\":\"5\"}],\"competition\":[{\"id\":\"81\",\"name\":\"Club Singles\",\"status\":1,\"teamNum\":1,"
                + "\"isChild\":0,\"userId\":\"" + owner + "\",\"max\":16,\"price\":30,\"organizer\":\"Club\","
                + "\"address\":\"Court 1\",\"startTime\":\"2026-05-01 09:00\",\"endTime\":\"2026-04-30 18:00:00\","
                + "\"city\":{\"id\":\"2\"},\"ball\":{\"id\":\"1\"},\"venues\":{\"id\":\"5\"}}]";
    }

    /** The sides of a pairing: its entrants (turn-teams "t" + id). */
    static String sides(String a, String b) {
        return "\"aCompetitionTurnTeamId\":\"t" + a + "\",\"bCompetitionTurnTeamId\":\"t" + b + "\"";
    }

    /** Match 81's entrants (turn-teams "t" + id, of id, name pairs): the teams its paid entries (orders "o" + id by that name) made. */
    static String entrants(StandInServer server, String... idNames) {
        String entrants = "";
        for (int i = 0; i < idNames.length; i += 2) {
            server.seed("{\"competition-order\":[{\"id\":\"o" + idNames[i] + "\",\"competition\":{\"id\":\"81\"},\"consignee\":\"" + idNames[i + 1] + "\",\"amount\":\"30\"}]}");
            server.markPaid("o" + idNames[i]);
            List<JsonObject> teams = server.records("competition-team");
            entrants += (i == 0 ? "" : ",") + "{\"id\":\"t" + idNames[i] + "\",\"competitionTeamId\":\"" + teams.get(teams.size() - 1).get("id").getAsString() + "\"}";
        }
        return "\"competition-turn-team\":[" + entrants + "]";
    }

    /**
     * A match's entrants by these names: its entries (competition-orders, as saved by each player) paid
     * (JobSupport.paidEntries); answers the ids of the teams they made, in turn.
     */
    static String[] paidTeams(StandInServer server, String match, String... names) {
        String orders = "";
        for (int i = 0; i < names.length; i++) {
            orders += (i == 0 ? "" : ",") + "{\"sn\":\"E" + match + "-" + i + "\",\"userId\":\"p" + match + "-" + i + "\",\"competition\":{\"id\":\""
                    + match + "\"},\"consignee\":\"" + names[i] + "\",\"price\":\"30\",\"amount\":\"30\",\"channel\":\"A_NATIVE\"}";
        }
        server.seed("{\"competition-order\":[" + orders + "]}");
        String[] teams = JobSupport.paidEntries(server);
        return java.util.Arrays.copyOfRange(teams, teams.length - names.length, teams.length);
    }

    /** The toast shown last; blankj's ToastUtils puts its text on a view of its own. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            List<String> texts = JobSupport.texts(toast.getView());
            if (!texts.isEmpty()) {
                return texts.get(0);
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Opens match 81's schedule tab and taps draw {@code row}, following it to its screen. */
    static <T extends Activity> T openDraw(int rows, int row, Class<T> type) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewMatchDetailActivity.class);
        open.putExtra("MatchId", "81");
        NewMatchDetailActivity detail = launch(NewMatchDetailActivity.class, open);
        await("match", () -> detail.findViewById(R.id.view_pager2) != null
                && ((ViewPager2) detail.findViewById(R.id.view_pager2)).getAdapter() != null);
        ((ViewPager2) detail.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        JobSupport.idleFor(500);
        RecyclerView races = detail.findViewById(R.id.rv_raceList);
        await("draws", () -> races.getAdapter().getItemCount() == rows);
        layOut(races);
        races.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_root_view).performClick();
        return JobSupport.follow(detail, type);
    }
}

package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.match.activity.DrawSupport.layOut;
import static com.zenvara.tennis.match.activity.DrawSupport.side;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** VB8: a started knockout draw shows its bracket; the organizer opens an undecided pairing to score it. */
@RunWith(RobolectricTestRunner.class)
public class RaceScheduleDetailTTActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{" + DrawSupport.match(1) + ","
                + "\"competition-turn\":[{\"id\":\"8\",\"competitionId\":\"81\",\"name\":\"Finals\",\"rule\":2,\"state\":5}],"
                + "\"competition-group\":[{\"id\":\"80\",\"competitionTurnId\":\"8\",\"group\":1,\"competitionRoundViewVos\":["
                + "{\"id\":\"85\",\"round\":1,\"state\":5,\"competitionVsSimpleVos\":["
                + "{\"id\":\"95\",\"ateam\":\"Ann Lee\",\"bteam\":\"Bo Chen\",\"aScore\":6,\"bScore\":2,\"win\":\"1\"},"
                + "{\"id\":\"96\",\"ateam\":\"Cy Wu\",\"bteam\":\"Di Ma\",\"aScore\":0,\"bScore\":0,\"win\":\"\"}]},"
                + "{\"id\":\"86\",\"round\":2,\"state\":1,\"competitionVsSimpleVos\":[]}]}],"
                + "\"competition-vs\":[{\"id\":\"96\",\"orderNum\":2,\"state\":1,\"comment\":\"\",\"win\":\"\","
                + "\"aCompetitionTurnTeamSearchVo\":" + side("13", "Cy Wu") + ",\"bCompetitionTurnTeamSearchVo\":" + side("14", "Di Ma") + "}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void bracketShowsPairingsAndOpensUndecidedOneForScoring() {
        JobSupport.logIn();
        RaceScheduleDetailTTActivity draw = DrawSupport.openDraw(1, 0, RaceScheduleDetailTTActivity.class);
        RecyclerView bracket = draw.findViewById(R.id.rv_list);
        await("bracket", () -> bracket.getAdapter() != null && bracket.getAdapter().getItemCount() == 3);
        layOut(bracket);
        assertTrue(texts(bracket).contains("Bo Chen"));
        assertTrue(texts(bracket).contains("Di Ma"));
        assertTrue(texts(bracket).contains("6"));

        bracket.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_edit).performClick();
        await("pairing", () -> org.robolectric.Shadows.shadowOf(draw).peekNextStartedActivity() != null);
        RaceSchDetailEditActivity edit = JobSupport.follow(draw, RaceSchDetailEditActivity.class);
        assertEquals("Cy Wu", ((TextView) edit.findViewById(R.id.tv_nameA)).getText().toString());
        assertEquals("Di Ma", ((TextView) edit.findViewById(R.id.tv_nameB)).getText().toString());
    }
}

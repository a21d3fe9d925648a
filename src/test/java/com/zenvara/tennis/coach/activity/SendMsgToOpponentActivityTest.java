package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S43: a message to the opponent of a drawn match (started as the draw page starts it, with its match vs). */
@RunWith(RobolectricTestRunner.class)
public class SendMsgToOpponentActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void sendsAMessageButNotAnEmptyOne() {
        logIn();
        MatchVsSearchVos vs = new MatchVsSearchVos();
        vs.setMatchVsId("701");
        SendMsgToOpponentActivity screen = launch(SendMsgToOpponentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendMsgToOpponentActivity.class).putExtra("MatchVsSearchVos", vs));

        screen.findViewById(R.id.tvSubTitle).performClick();
        assertEquals("您还没有写下想说的话", toast());
        assertEquals(0, server.calls("match-message!save"));

        ((EditText) screen.findViewById(R.id.etMsg)).setText("Court 3 at 10, see you there");
        screen.findViewById(R.id.tvSubTitle).performClick();
        await("message sent", screen::isFinishing);
        assertEquals("消息已发送", toast());
        assertEquals("Court 3 at 10, see you there", server.records("match-message").get(0).get("content").getAsString());
    }
}

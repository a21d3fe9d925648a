package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.MOBILE;
import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.MatchNoticeVo;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.util.tool.SerializableMap;
import com.zenvara.tennis.view.match.MatchParticipateSubmitActivity;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S40: signing up alone for a match, handed on to the payment screen (started as MatchDetailActivity starts it). */
@RunWith(RobolectricTestRunner.class)
public class MatchSignUpActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        server.seed("{\"match-team\":["
                + "{\"id\":\"u7\",\"matchId\":\"302\",\"mobile\":\"13900000007\",\"username\":\"13900000007\",\"playName\":\"Other\",\"photo\":\"http://127.0.0.1/o.png\"},"
                + "{\"id\":\"u1\",\"matchId\":\"301\",\"mobile\":\"" + MOBILE + "\",\"username\":\"" + MOBILE + "\","
                + "\"playName\":\"Test player\",\"photo\":\"http://127.0.0.1/me.png\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void signsUpAloneAndGoesOnToPay() {
        logIn();
        MatchNoticeVo vo = new MatchNoticeVo();
        vo.setTeamPersonNum("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchSignUpActivity.class)
                .putExtra("matchId", "301").putExtra("projectType", 1).putExtra("price", "80").putExtra("vo", vo);
        MatchSignUpActivity screen = launch(MatchSignUpActivity.class, intent);
        EditText name = screen.findViewById(R.id.etTeamName);
        await("my player record", () -> "Test player".contentEquals(name.getText()));

        // The login screen's own start of MainActivity is not this job's.
        while (shadowOf(screen).getNextStartedActivity() != null) {
        }
        screen.findViewById(R.id.tvCommit).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MatchParticipateSubmitActivity.class.getName(), next.getComponent().getClassName());
        Map<?, ?> form = ((SerializableMap<?, ?>) next.getSerializableExtra("map")).getMap();
        assertEquals("301", form.get("matchId"));
        assertEquals("u1", form.get("ids"));
        assertEquals("80", form.get("matchOrder.price"));
        assertTrue(screen.isFinishing());
    }
}

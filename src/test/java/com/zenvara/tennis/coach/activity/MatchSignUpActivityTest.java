/*
 * Tests the match sign-up form for a single player and for a two-person team, with the server
 * seeded once with two entry records: u1 for the test user and u7 for user u8. The team size comes
 * from the MatchNoticeVo passed as the "vo" extra. The single-player test checks the form map
 * handed to MatchParticipateSubmitActivity. The team test adds teammates by phone through the add
 * dialog, reached by calling onItemClick directly.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

/** Signing up for a match (alone, or with a teammate by phone), handed on to the payment screen (started as MatchDetailActivity starts it). */
@RunWith(RobolectricTestRunner.class)
public class MatchSignUpActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // The logged-in test user is the first user record, so its id ties entry u1 to that user.
        String me = server.records("user").get(0).get("id").getAsString();
        // My entry details and another player's, as each saved them.
        server.seed("{\"user\":[{\"id\":\"u8\",\"mobile\":\"13900000008\",\"nickname\":\"Ola\"}],\"match-user-info\":["
                + "{\"id\":\"u7\",\"userId\":\"u8\",\"name\":\"Other\",\"photo\":\"http://127.0.0.1/o.png\"},"
                + "{\"id\":\"u1\",\"userId\":\"" + me + "\",\"name\":\"Test player\",\"photo\":\"http://127.0.0.1/me.png\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void signsUpAloneAndGoesOnToPay() {
        logIn();
        MatchNoticeVo vo = new MatchNoticeVo();
        // A team size of "1" is what leaves out the teammates' grid.
        vo.setTeamPersonNum("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchSignUpActivity.class)
                .putExtra("matchId", "301").putExtra("projectType", 1).putExtra("price", "80").putExtra("vo", vo);
        MatchSignUpActivity screen = launch(MatchSignUpActivity.class, intent);
        EditText name = screen.findViewById(R.id.etTeamName);
        // The name field fills from the test user's entry record u1.
        await("my player record", () -> "Test player".contentEquals(name.getText()));
        // One player signs up alone: no teammates' grid to add to.
        assertFalse(screen.findViewById(R.id.rvList).isShown());

        // The login screen's own start of MainActivity is not this job's.
        while (shadowOf(screen).getNextStartedActivity() != null) {
        }
        screen.findViewById(R.id.tvCommit).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MatchParticipateSubmitActivity.class.getName(), next.getComponent().getClassName());
        // The form travels as a SerializableMap under "map" and is unwrapped with getMap.
        Map<?, ?> form = ((SerializableMap<?, ?>) next.getSerializableExtra("map")).getMap();
        assertEquals("301", form.get("matchId"));
        // "ids" holds the entry id u1, and matchOrder.price below echoes the "80" price extra.
        assertEquals("u1", form.get("ids"));
        assertEquals("80", form.get("matchOrder.price"));
        assertTrue(screen.isFinishing());
    }

    /** A doubles team: I lead it, a registered player is added by phone, an unregistered phone is refused. */
    @Test
    public void addsATeammateByPhone() {
        logIn();
        MatchNoticeVo vo = new MatchNoticeVo();
        // A team size of "2" shows the grid that teammates are added to.
        vo.setTeamPersonNum("2");
        MatchSignUpActivity screen = launch(MatchSignUpActivity.class, new Intent(RuntimeEnvironment.getApplication(), MatchSignUpActivity.class)
                .putExtra("matchId", "302").putExtra("projectType", 3).putExtra("price", "80").putExtra("vo", vo));
        // The team starts with the test user's own entry before anyone is added.
        await("me on the team", () -> screen.getList().size() == 1 && "u1".equals(screen.getList().get(0).getId()));
        // The first phone belongs to seeded user u8, and the second phone below belongs to no
        // seeded user.
        add(screen, "13900000008");
        await("the teammate", () -> screen.getList().size() == 2);
        add(screen, "13900000009");
        await("the refusal", () -> {
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle);
            return title != null && "尚未注册".contentEquals(title.getText());
        });
        // The added teammate is u8's entry, whose name is "Other". The refused phone left the list
        // at two.
        assertEquals("Other", screen.getList().get(1).getPlayName());
    }

    private static void add(MatchSignUpActivity screen, String phone) {
        // Calls the screen's item handler directly instead of tapping the grid; with these
        // arguments it opens the add-by-phone dialog, which then becomes the latest dialog.
        screen.onItemClick(2, 1);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.editText)).setText(phone);
        add.findViewById(R.id.btCommit).performClick();
    }
}

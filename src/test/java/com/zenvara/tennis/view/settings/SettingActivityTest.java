/*
 * Seeds two security questions, logs in and gives the profile a WeChat union id, then goes from
 * the me tab into settings. From there it saves a question with its answer, unbinds WeChat and
 * logs out, checking each step against the server's records. Every step runs on the one session
 * token, so the order is needed. Unbinding and the record checks need the live session, and
 * logging out has to come last because it removes the user that the earlier checks look up.
 */
package com.zenvara.tennis.view.settings;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The "me" tab's settings show my phone; the security question is picked from the server's
 * list (ticked on a small phone) and saved with its answer (an empty answer gives the screen's message); WeChat is
 * unbound; logging out ends the session on the server and here.
 */
@Config(qualifiers = "w360dp-h640dp")
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"safety-question\":[{\"id\":\"q1\",\"title\":\"Your first coach?\"},{\"id\":\"q2\",\"title\":\"Your first racket?\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void setsTheSecurityQuestionAndLogsOut() throws InterruptedException {
        JobSupport.logIn();
        // Sets the union id whose unbind row is expected to be visible further down.
        MineTab.profile(server, "{\"unionid\":\"wx-union-7\"}");
        SettingActivity settings = MineTab.tap(MineTab.open(server), R.id.llSetting, SettingActivity.class);
        TextView phone = settings.findViewById(R.id.tvPhone);
        // Waiting for the phone number shows the profile has loaded before any row is tapped.
        await("my settings", () -> JobSupport.MOBILE.equals(phone.getText().toString()));

        settings.findViewById(R.id.tvSecurity).performClick();
        // Lets the click's work run before follow looks for the screen it started.
        idleFor(10);
        SettingsSetSecurityActivity security = follow(settings, SettingsSetSecurityActivity.class);
        ListView questions = security.findViewById(R.id.list);
        await("questions", () -> questions.getAdapter().getCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Rows are built from the adapter directly, without a recycled view, so both titles
            // are read even before layout.
            shown.addAll(texts(questions.getAdapter().getView(i, null, questions)));
        }
        assertTrue(shown.toString(), shown.contains("Your first coach?") && shown.contains("Your first racket?"));

        // The racket question's tick box, tapped, picks it.
        await("the rows", () -> questions.getChildCount() == 2);
        // getChildAt only returns rows the list has attached, hence the wait above. Index 1 is the
        // second seeded question, q2, which the saved record must name.
        JobSupport.fingerTap(questions.getChildAt(1).findViewById(R.id.check));
        security.findViewById(R.id.confirm).performClick();
        idleFor(10);
        // Confirming with no answer only shows the toast; no user-safety record is written at this
        // point.
        assertEquals("答案不能为空", toast());
        ((EditText) security.findViewById(R.id.answer)).setText("Wilson");
        Thread.sleep(350); // the confirm button takes one tap in 300 ms
        JobSupport.fingerTap(security.findViewById(R.id.confirm));
        await("question saved", security::isFinishing);
        // get(0) reads the first user-safety record, which is the one this save created because
        // none was seeded. The question is stored as a nested safetyQuestion object.
        assertEquals("Wilson", server.records("user-safety").get(0).get("answer").getAsString());
        assertEquals("q2", server.records("user-safety").get(0).getAsJsonObject("safetyQuestion").get("id").getAsString());

        // My WeChat binding is dropped: its row goes, and the server no longer holds the WeChat id.
        assertTrue(settings.findViewById(R.id.tvUnbindWx).isShown());
        settings.findViewById(R.id.tvUnbindWx).performClick();
        await("unbound", () -> !settings.findViewById(R.id.tvUnbindWx).isShown());
        assertEquals(settings.getString(R.string.view_unbind_wx_success), toast());
        // The token is read before logging out, because logout empties it locally and the server
        // lookups below need it.
        String token = UserUtils.getToken(settings);
        // The unionid key is gone from the server's user record, not merely blanked.
        assertFalse(server.userOf(token).has("unionid"));
        settings.findViewById(R.id.btnLogout).performClick();
        idleFor(10);
        await("logged out", settings::isFinishing);
        // A null user means the server ended the session; the token kept in the app becomes the
        // empty string.
        assertNull(server.userOf(token));
        assertEquals("", UserUtils.getToken(settings));
    }
}

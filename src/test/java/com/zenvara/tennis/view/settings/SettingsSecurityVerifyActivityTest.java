/*
 * Logs in and stores a security question and answer for that user, then opens the verify screen
 * from settings. Confirm is tried three times: with no code, with the sent code and a wrong
 * answer, then with the right answer, which moves on to the set-password screen. That screen
 * refuses a five-character password before saving a six-character one. A password login with the
 * new password then has to produce a new token.
 */
package com.zenvara.tennis.view.settings;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.SinginPwActivity;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Setting a password first asks for the code sent to my phone and the answer to my security
 * question (a missing code or a wrong answer is refused), then opens the password screen, which
 * wants six characters at least; the new password is set and then logs me in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSecurityVerifyActivityTest {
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
    public void verifiesMeBeforeTheNewPassword() throws InterruptedException {
        JobSupport.logIn();
        // The server id is looked up through the current token, so the seeded record belongs to
        // this account.
        String me = server.userOf(UserUtils.getToken(org.robolectric.RuntimeEnvironment.getApplication())).get("id").getAsString();
        // The record names q2 with the answer "Wilson", so the screen should show q2's title.
        server.save("user-safety", "{\"userId\":\"" + me + "\",\"safetyQuestion\":{\"id\":\"q2\"},\"answer\":\"Wilson\"}");
        SettingActivity settings = MineTab.tap(MineTab.open(server), R.id.llSetting, SettingActivity.class);
        settings.findViewById(R.id.tvSetPwd).performClick();
        idleFor(10);
        SettingsSecurityVerifyActivity verify = follow(settings, SettingsSecurityVerifyActivity.class);
        TextView question = verify.findViewById(R.id.question);
        await("my question", () -> question.getText().toString().equals("密码保护问题：Your first racket?"));
        // The phone line shows the logged-in number exactly, with no other text around it.
        assertEquals(JobSupport.MOBILE, ((TextView) verify.findViewById(R.id.phone_note)).getText().toString());

        verify.findViewById(R.id.confirm).performClick();
        idleFor(10);
        // Both fields are empty here, yet the message concerns the code, so the code is checked
        // first.
        assertEquals("验证码不能为空", toast());
        verify.findViewById(R.id.getCode).performClick();
        // The server keeps the last code per mobile; it stays null until the getCode request has
        // arrived.
        await("the code sent", () -> server.smsCode(JobSupport.MOBILE) != null);
        ((EditText) verify.findViewById(R.id.code)).setText(server.smsCode(JobSupport.MOBILE));
        ((EditText) verify.findViewById(R.id.answer)).setText("Babolat");
        Thread.sleep(350); // the button takes one tap in 300 ms
        verify.findViewById(R.id.confirm).performClick();
        // A wrong answer is reported in a dialog tagged messageDialog rather than a toast, so the
        // test waits for that fragment.
        await("wrong answer", () -> verify.getSupportFragmentManager().findFragmentByTag("messageDialog") != null);
        assertTrue(texts(verify.getSupportFragmentManager().findFragmentByTag("messageDialog").requireView()).contains("密保答案错误"));
        ((EditText) verify.findViewById(R.id.answer)).setText("Wilson");
        Thread.sleep(350);
        verify.findViewById(R.id.confirm).performClick();
        // The right answer finishes this screen after starting the password screen that follow
        // picks up.
        await("verified", verify::isFinishing);

        SettingsSetPwdActivity password = follow(verify, SettingsSetPwdActivity.class);
        ((EditText) password.findViewById(R.id.pwd)).setText("abc12");
        password.findViewById(R.id.confirm).performClick();
        idleFor(10);
        // "abc12" has five characters; it is refused on the screen with a toast.
        assertEquals("密码不能少于六位", toast());
        ((EditText) password.findViewById(R.id.pwd)).setText("abc123");
        Thread.sleep(350);
        password.findViewById(R.id.confirm).performClick();
        // Success is reported in a dialog with the same messageDialog tag.
        await("password set", () -> password.getSupportFragmentManager().findFragmentByTag("messageDialog") != null);
        assertTrue(texts(password.getSupportFragmentManager().findFragmentByTag("messageDialog").requireView()).contains("密码设置成功"));

        // The current token is kept so the login below counts only if it replaces it.
        String before = UserUtils.getToken(password);
        SinginPwActivity login = launch(SinginPwActivity.class, new Intent(password, SinginPwActivity.class));
        ((EditText) login.findViewById(R.id.etPhone)).setText(JobSupport.MOBILE);
        ((EditText) login.findViewById(R.id.etCode)).setText("abc123");
        login.findViewById(R.id.iv_checked).performClick();
        login.findViewById(R.id.btLog).performClick();
        // etCode takes the password on this screen. A changed token shows the server accepted
        // "abc123".
        await("login with the new password", () -> !before.equals(UserUtils.getToken(login)));
    }
}

/*
 * Walks the change-password screen through a short password, a wrong SMS code and then the right
 * one, and finally logs in again with the new password on the password login screen. Each refusal
 * is checked before the next attempt, so the fields are reused from step to step.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.MOBILE;
import static com.zenvara.tennis.JobSupport.await;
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
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Change the password with an SMS code (a registered screen nothing starts). */
@RunWith(RobolectricTestRunner.class)
public class UpdatePwActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void changesThePasswordWithTheCodeSent() {
        JobSupport.logIn();
        UpdatePwActivity screen = launch(UpdatePwActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdatePwActivity.class));
        // After logIn, the phone field comes filled with MOBILE.
        assertEquals(MOBILE, ((TextView) screen.findViewById(R.id.etPhone)).getText().toString());

        screen.findViewById(R.id.btCode).performClick();
        await("the code", () -> "验证码已发送".equals(toast()));
        // Reads back from the server the code it issued for MOBILE.
        String code = server.smsCode(MOBILE);
        ((EditText) screen.findViewById(R.id.etCode)).setText(code);
        ((EditText) screen.findViewById(R.id.etPw)).setText("short");
        // "short" has five characters, below the six the toast asks for.
        screen.findViewById(R.id.btLog).performClick();
        assertEquals("密码长度不能小于6位", toast());

        ((EditText) screen.findViewById(R.id.etCode)).setText("x" + code);
        ((EditText) screen.findViewById(R.id.etPw)).setText("changed77");
        // The code prefixed with "x" is wrong while "changed77" is long enough, so this time the
        // refusal is the wrong-code dialog.
        screen.findViewById(R.id.btLog).performClick();
        await("refusal", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("验证码错误"));

        ((EditText) screen.findViewById(R.id.etCode)).setText(code);
        screen.findViewById(R.id.btLog).performClick();
        await("the change", () -> "修改成功".equals(toast()));
        // A successful change leaves the stored token empty and closes the screen.
        assertTrue(UserUtils.getToken(screen).isEmpty());
        assertTrue(screen.isFinishing());

        // A fresh login screen; its etCode field takes the password here.
        SinginPwActivity login = launch(SinginPwActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SinginPwActivity.class));
        ((EditText) login.findViewById(R.id.etPhone)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.etCode)).setText("changed77");
        login.findViewById(R.id.iv_checked).performClick();
        login.findViewById(R.id.btLog).performClick();
        // A non-empty token shows the new password was accepted.
        await("login with the new password", () -> !UserUtils.getToken(login).isEmpty());
    }
}

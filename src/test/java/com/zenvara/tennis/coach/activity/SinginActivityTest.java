/*
 * Tests logging in by SMS code: it opens SinginActivity from the password screen and sends a code,
 * which the server records for the number. A wrong code is refused with a "验证码错误" dialog; the
 * right code logs in, stores the token and user, and finishes the screen.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.MOBILE;
import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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

/** Log in with an SMS code, reached from the password login screen. */
@RunWith(RobolectricTestRunner.class)
public class SinginActivityTest {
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
    public void logsInWithTheCodeSent() {
        SinginPwActivity pw = launch(SinginPwActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SinginPwActivity.class));
        pw.findViewById(R.id.tvCodeLogo).performClick();
        SinginActivity screen = follow(pw, SinginActivity.class);

        ((EditText) screen.findViewById(R.id.etPhone)).setText(MOBILE);
        screen.findViewById(R.id.btCode).performClick();
        // The code request is asynchronous, so the test waits for the toast before reading the
        // code the server issued.
        await("the code", () -> "验证码已发送".equals(toast()));
        String code = server.smsCode(MOBILE);

        // Ticks the agreement, so the refusal that follows comes from the code itself.
        screen.findViewById(R.id.iv_checked).performClick();
        ((EditText) screen.findViewById(R.id.etCode)).setText("000000".equals(code) ? "111111" : "000000");
        screen.findViewById(R.id.btLog).performClick();
        await("refusal", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("验证码错误"));

        ((EditText) screen.findViewById(R.id.etCode)).setText(code);
        screen.findViewById(R.id.btLog).performClick();
        // A non-empty stored token marks the end of the asynchronous login.
        await("login", () -> !UserUtils.getToken(screen).isEmpty());
        assertEquals("登录成功", toast());
        assertEquals(MOBILE, UserUtils.getUser(screen).getUsername());
        assertTrue(screen.isFinishing());
    }
}

/*
 * Tests the phone-and-password login screen against a local server shared by its two tests. One
 * test reads the empty-field hints, logs in, and checks the stored token and user, the start of
 * MainActivity and the finishing screen. The other checks the refusals in order: agreement not
 * ticked, empty phone, short password, and then a wrong password that the server itself refuses.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.MOBILE;
import static com.zenvara.tennis.JobSupport.PASSWORD;
import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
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
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class SinginPwActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * Opens a fresh login screen for each test.
     */
    private static SinginPwActivity open() {
        return launch(SinginPwActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SinginPwActivity.class));
    }

    /**
     * The password goes into etCode, the field the login screen reads it from.
     */
    private static void type(SinginPwActivity screen, String phone, String password) {
        ((EditText) screen.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) screen.findViewById(R.id.etCode)).setText(password);
    }

    /** The latest toast's text, also where it shows it in a view of its own (ToastUtils). */
    private static String shownToast() {
        // Shows the first text of the toast's own view when it has one, and otherwise falls back
        // to toast().
        Toast latest = ShadowToast.getLatestToast();
        if (latest != null && latest.getView() != null && !texts(latest.getView()).isEmpty()) {
            return texts(latest.getView()).get(0);
        }
        return toast();
    }

    @Test
    public void logsInAndOpensTheHome() {
        SinginPwActivity screen = open();
        // What a new user sees: the words the fields and the button show while empty.
        assertEquals("请输入手机号", ((EditText) screen.findViewById(R.id.etPhone)).getHint().toString());
        assertEquals("请输入密码", ((EditText) screen.findViewById(R.id.etCode)).getHint().toString());
        // The button's label is set as its hint, so the hint is read here.
        assertEquals("登录", ((TextView) screen.findViewById(R.id.btLog)).getHint().toString());
        type(screen, MOBILE, PASSWORD);
        // The agreement must be ticked, or login is refused, as loginRules shows.
        screen.findViewById(R.id.iv_checked).performClick();
        screen.findViewById(R.id.btLog).performClick();
        await("login", () -> !UserUtils.getToken(screen).isEmpty());

        assertEquals("登录成功", toast());
        assertEquals(MOBILE, UserUtils.getUser(screen).getUsername());
        // A successful login starts MainActivity and finishes the login screen.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loginRules() {
        SinginPwActivity screen = open();
        type(screen, MOBILE, PASSWORD);
        // Not ticked yet, the agreement refusal may be shown in a toast with its own view, so it
        // is read through shownToast and awaited.
        screen.findViewById(R.id.btLog).performClick();
        await("the agreement toast", () -> "登录/注册前请阅读并同意相关协议".equals(shownToast()));

        screen.findViewById(R.id.iv_checked).performClick();
        type(screen, "", PASSWORD);
        screen.findViewById(R.id.btLog).performClick();
        // An empty phone is refused at once with a toast.
        assertEquals("请输入手机号", toast());

        type(screen, MOBILE, "12345");
        screen.findViewById(R.id.btLog).performClick();
        // A 5-character password is refused locally.
        assertEquals("密码不能少于6位", toast());
        // None of the refusals so far sent a login request.
        assertEquals(0, server.calls("login!login"));

        // A wrong password of valid length reaches the server and is refused with a dialog, and no
        // token is stored.
        type(screen, MOBILE, "wrong-password");
        screen.findViewById(R.id.btLog).performClick();
        await("refusal", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号或密码错误"));
        assertTrue(UserUtils.getToken(screen).isEmpty());
    }
}

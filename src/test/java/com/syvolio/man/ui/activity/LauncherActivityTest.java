package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.syvolio.man.ManMainActivity;
import com.syvolio.man.utils.SharedPreferencesUtil;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job S5: the "Man" app's splash, login type choice and email login (WeChat stays signed out). */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private static final String EMAIL = ManLogin.EMAIL;
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        ManLogin.seed(server);
    }

    @AfterClass
    public static void stop() {
        ManLogin.logOut();
        server.close();
    }

    @Test
    public void signsInByEmail() {
        LauncherActivity splash = launch(LauncherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class));
        idleFor(5000);
        SelectLoginTypeActivity type = follow(splash, SelectLoginTypeActivity.class);
        Dialog protocol = ShadowDialog.getLatestDialog();
        protocol.findViewById(R.id.tv_yes).performClick();

        type.findViewById(R.id.tv_to_login_by_wchat).performClick();
        idleFor(1000);
        assertNull(shadowOf(type).getNextStartedActivity());

        type.findViewById(R.id.tv_to_login_by_email).performClick();
        LoginByEmailActivity login = follow(type, LoginByEmailActivity.class);
        login.findViewById(R.id.tv_to_login_by_wchat).performClick();
        assertEquals("请输入邮箱", toast());

        ((EditText) login.findViewById(R.id.et_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong-pass");
        login.findViewById(R.id.tv_to_login_by_wchat).performClick();
        await("refusal", () -> "账号或密码错误".equals(toast()));

        ((EditText) login.findViewById(R.id.et_password)).setText(ManLogin.PASSWORD);
        login.findViewById(R.id.tv_to_login_by_wchat).performClick();
        await("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, ManMainActivity.class);
        String token = SharedPreferencesUtil.getInstance(login).getString("token", "");
        assertEquals(EMAIL, server.userOf(token).get("username").getAsString());
    }
}

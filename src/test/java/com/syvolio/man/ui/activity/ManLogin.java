package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.syvolio.man.utils.SharedPreferencesUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.robolectric.RuntimeEnvironment;

/** Signs in to the "Man" app through its own email login (the job tests of its screens share it). */
public final class ManLogin {
    public static final String EMAIL = "ace@example.com";
    public static final String PASSWORD = "mail-pass1";

    private ManLogin() {
    }

    /** Registers the email account on the stand-in. */
    public static void seed(StandInServer server) {
        server.seed("{\"accounts\":[{\"username\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\","
                + "\"mobile\":\"13800000009\",\"nickname\":\"Mail player\",\"male\":1,\"photo\":\"http://127.0.0.1/p.png\"}]}");
    }

    /** Logs in through LoginByEmailActivity (leaving the home it opens); returns the token stored. */
    public static String logIn() {
        LoginByEmailActivity login = launch(LoginByEmailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginByEmailActivity.class));
        ((EditText) login.findViewById(R.id.et_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.tv_to_login_by_wchat).performClick();
        await("login", () -> login.isFinishing());
        shadowOf(login).getNextStartedActivity();
        return SharedPreferencesUtil.getInstance(login).getString("token", "");
    }

    /** Forgets the stored token, so later test classes do not send this server's token. */
    public static void logOut() {
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putString("token", "");
    }
}

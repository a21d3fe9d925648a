/*
 * Drives sign-up end to end against a local server started once for the class and closed after it.
 * The flow starts at the password login screen and goes to RegisterActivity for the number and a
 * sum check. RegisterNextPwActivity takes the SMS code and password. Three
 * RegisterUpdataInfoActivity screens in turn take nickname, gender and level, and the last one
 * leads to MainActivity. Each screen is taken from the Intent the previous one started, so the
 * steps only work in this order. The user record the server stored is then checked for the values
 * entered.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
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

/** Register an account, then fill in nickname, gender and level. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static final String NEW_MOBILE = "13900000002";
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
    public void registersAndFillsInTheProfile() {
        SinginPwActivity pw = launch(SinginPwActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SinginPwActivity.class));
        pw.findViewById(R.id.tvRegister).performClick();
        RegisterActivity register = follow(pw, RegisterActivity.class);

        // Ticks the agreement box first, so the button's refusal further on comes from the number
        // check.
        register.findViewById(R.id.iv_checked).performClick();
        EditText check = register.findViewById(R.id.check);
        // The hint poses a sum: stripping "请输入" and "=" and splitting on an escaped "+" leaves the
        // two addends, so a hint "请输入3+4=" gives ["3","4"] and the answer 7.
        String[] sum = check.getHint().toString().replace("请输入", "").replace("=", "").split("\\+");
        ((EditText) register.findViewById(R.id.etCode)).setText(JobSupport.MOBILE);
        // JobSupport.MOBILE is an account the server already holds, so this first attempt must be
        // refused with the "该手机号已注册" dialog.
        check.setText(String.valueOf(Integer.parseInt(sum[0]) + Integer.parseInt(sum[1])));
        register.findViewById(R.id.btLog).performClick();
        await("the taken number", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该手机号已注册"));
        // Refused, the screen starts nothing.
        assertEquals(null, shadowOf(register).peekNextStartedActivity());

        ((EditText) register.findViewById(R.id.etCode)).setText(NEW_MOBILE);
        // The answer is typed again from the sum read off the hint above.
        check.setText(String.valueOf(Integer.parseInt(sum[0]) + Integer.parseInt(sum[1])));
        register.findViewById(R.id.btLog).performClick();
        // The number check goes to the server, so the test waits for the next screen instead of
        // asserting at once.
        await("the number check", () -> shadowOf(register).peekNextStartedActivity() != null);
        RegisterNextPwActivity next = follow(register, RegisterNextPwActivity.class);
        await("the code", () -> "验证码发送成功".equals(toast()));

        next.findViewById(R.id.llChoose).performClick();
        ((EditText) next.findViewById(R.id.etCode)).setText(server.smsCode(NEW_MOBILE));
        ((EditText) next.findViewById(R.id.etPw)).setText("12345");
        next.findViewById(R.id.btLog).performClick();
        // A 5-character password is refused on the spot by a toast, so no wait is needed;
        // "newpass1" next has 8 characters.
        assertEquals("密码长度不能小于6位", toast());
        ((EditText) next.findViewById(R.id.etPw)).setText("newpass1");
        next.findViewById(R.id.btLog).performClick();
        await("register and login", () -> shadowOf(next).peekNextStartedActivity() != null);
        // After sign-up the app is logged in, and the locally stored user is the new number.
        assertEquals(NEW_MOBILE, UserUtils.getUser(next).getUsername());

        RegisterUpdataInfoActivity nick = follow(next, RegisterUpdataInfoActivity.class);
        ((EditText) nick.findViewById(R.id.etNickName)).setText("Ace");
        nick.findViewById(R.id.btNext).performClick();
        await("nickname", () -> shadowOf(nick).peekNextStartedActivity() != null);
        // Each RegisterUpdataInfoActivity starts another instance for the next field, taken from
        // the Intent the previous one started.
        RegisterUpdataInfoActivity sex = follow(nick, RegisterUpdataInfoActivity.class);
        sex.findViewById(R.id.ivWoMan).performClick();
        sex.findViewById(R.id.btNext).performClick();
        await("gender", () -> shadowOf(sex).peekNextStartedActivity() != null);
        RegisterUpdataInfoActivity level = follow(sex, RegisterUpdataInfoActivity.class);
        level.findViewById(R.id.btNext).performClick();
        // Next without a level chosen is refused at once with a toast, and no screen starts.
        assertEquals("请选择您的网球水平", toast());
        level.findViewById(R.id.ivLevel2).performClick();
        level.findViewById(R.id.btNext).performClick();
        await("level", () -> shadowOf(level).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(level).getNextStartedActivity().getComponent().getClassName());

        // get() throws if the server holds no user with the new number, which fails the test.
        JsonObject user = server.records("user").stream()
                .filter(u -> NEW_MOBILE.equals(u.get("username").getAsString())).findFirst().get();
        assertEquals("Ace", user.get("nickname").getAsString());
        // The woman button is stored as "2" in "male", and ivLevel2 is stored as level "2".
        assertEquals("2", user.get("male").getAsString());
        assertEquals("2", user.get("level").getAsString());
    }
}

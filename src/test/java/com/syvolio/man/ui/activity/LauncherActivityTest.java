/*
 * Runs the Man app's sign-in against seeded accounts. The first test waits out the splash, accepts
 * the protocol dialog, and checks that WeChat login starts nothing. It then tries an empty email,
 * a wrong password and the right one, and maps the saved token back to the email account. The
 * second test places a WeChat user into the auth presenter by reflection, binds a phone by SMS
 * code, then signs in again with the same union id. The server is shared by both tests and closed
 * after the class, after logging out.
 */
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
import android.widget.TextView;

import com.syvolio.main.entity.bean.WXAuthorizationCodeBean;
import com.syvolio.main.entity.bean.WXUserInfoBean;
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

/** The "Man" app's splash, login type choice and email login (WeChat stays signed out), and a new WeChat id offered a phone to bind. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * The same email that ManLogin seeds, so the server knows the account.
     */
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
        // The splash moves on only after time passes, so the looper is idled for 5000 ms.
        idleFor(5000);
        SelectLoginTypeActivity type = follow(splash, SelectLoginTypeActivity.class);
        Dialog protocol = ShadowDialog.getLatestDialog();
        // The protocol dialog opens with the type screen and must be accepted before its buttons
        // are used.
        protocol.findViewById(R.id.tv_yes).performClick();

        type.findViewById(R.id.tv_to_login_by_wchat).performClick();
        idleFor(1000);
        // With no WeChat client, tapping WeChat login starts no screen.
        assertNull(shadowOf(type).getNextStartedActivity());

        type.findViewById(R.id.tv_to_login_by_email).performClick();
        LoginByEmailActivity login = follow(type, LoginByEmailActivity.class);
        // On the email screen, the login button has the id tv_to_login_by_wchat; with both fields
        // empty it only asks for the email.
        login.findViewById(R.id.tv_to_login_by_wchat).performClick();
        assertEquals("请输入邮箱", toast());

        ((EditText) login.findViewById(R.id.et_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong-pass");
        login.findViewById(R.id.tv_to_login_by_wchat).performClick();
        // The refusal comes back from the server, so it is awaited.
        await("refusal", () -> "账号或密码错误".equals(toast()));

        ((EditText) login.findViewById(R.id.et_password)).setText(ManLogin.PASSWORD);
        login.findViewById(R.id.tv_to_login_by_wchat).performClick();
        await("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, ManMainActivity.class);
        // The app keeps the token under "token"; the server maps it back to the signed-in user.
        String token = SharedPreferencesUtil.getInstance(login).getString("token", "");
        assertEquals(EMAIL, server.userOf(token).get("username").getAsString());
    }

    @Test
    public void bindsWeChatToAPhoneThenSignsInByWeChat() throws ReflectiveOperationException {
        // The phone is seeded as a username, so binding attaches the WeChat id to that account.
        server.seed("{\"accounts\":[{\"username\":\"13800000021\",\"nickname\":\"Wx player\"}]}");
        WXUserInfoBean wx = new WXUserInfoBean();
        wx.setUnionid("wx-union-21");
        wx.setOpenid("wx-open-21");
        wx.setNickname("Wx player");
        wx.setHeadimgurl("http://127.0.0.1/wx.png");
        // WeChat answers the user (kept where its answer lands, as WeChat's own host is never called here); no
        // account holds that WeChat id, so login!checkThirdParty answers "500" and the app offers the phone binding.
        SelectLoginTypeActivity type = launch(SelectLoginTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectLoginTypeActivity.class));
        // The field names wxAuthPresenter, model and wxUserInfoBean must match the app's classes
        // exactly; if one is renamed, this throws NoSuchFieldException.
        java.lang.reflect.Field presenter = type.getClass().getDeclaredField("wxAuthPresenter");
        presenter.setAccessible(true);
        java.lang.reflect.Field model = presenter.getType().getDeclaredField("model");
        model.setAccessible(true);
        Object kept = model.get(presenter.get(type));
        java.lang.reflect.Field info = kept.getClass().getDeclaredField("wxUserInfoBean");
        info.setAccessible(true);
        info.set(kept, wx);
        // Calling the success callback directly starts the check as if WeChat had just answered.
        type.loadUserInfoSuccess(wx);
        await("phone binding offered", () -> shadowOf(type).peekNextStartedActivity() != null);
        WXRegisterRActivity bind = follow(type, WXRegisterRActivity.class);
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13800000021");
        bind.findViewById(R.id.tv_get_code).performClick();
        // The server keeps the code it sent, so the test can read it back and type it in.
        await("code", () -> server.smsCode("13800000021") != null);
        TextView send = bind.findViewById(R.id.tv_get_code);
        // The countdown text shows the app accepted the send and is holding off a second request.
        await("the seconds left to send again", () -> send.getText().toString().matches("\\d+秒后重新发送"));
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.smsCode("13800000021"));
        bind.findViewById(R.id.tv_save).performClick();
        // The bind screen finishes once the server accepts the code.
        await("bound", bind::isFinishing);

        // The next WeChat sign-in hands the app the same WeChat id: login!checkThirdParty finds the account.
        WXAuthorizationCodeBean auth = new WXAuthorizationCodeBean();
        auth.setUnionid("wx-union-21");
        // Only the union id is set, so the account is found by that id alone.
        type.authorizationCodeSuccess(auth);
        await("login", () -> shadowOf(type).peekNextStartedActivity() != null);
        // The token is read from the type screen's preferences and mapped to the phone account.
        String token = SharedPreferencesUtil.getInstance(type).getString("token", "");
        assertEquals("13800000021", server.userOf(token).get("username").getAsString());
    }
}

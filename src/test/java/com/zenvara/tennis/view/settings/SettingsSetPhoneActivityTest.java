/*
 * Seeds two extra accounts: 13800000002 only serves as a number already registered, and
 * 13800000003 is the user the second test gives a security record. The first test moves the
 * default user's number to NEW_PHONE through dialog fragments that the change screen shows in turn
 * and that are found by tag: phoneFragment, codeVerifyFragment, then messageDialog. Refusals come
 * back as field hints. The second test shows that with a user-safety record saved, verifyFragment
 * comes first and phoneFragment only follows a right answer.
 */
package com.zenvara.tennis.view.settings;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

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
 * The settings' change-phone screen shows my number; a number already registered is refused,
 * a new one gets a code, a wrong code is refused, and the right one moves my account (and its login) to it;
 * with a security question set, its answer is asked first.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSetPhoneActivityTest {
    /**
     * Not among the seeded accounts, so it is accepted as a new number.
     */
    private static final String NEW_PHONE = "13900000009";
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Each seeded account logs in with its mobile as username and the given password.
        server.seed("{\"accounts\":[{\"username\":\"13800000002\",\"password\":\"other66\",\"mobile\":\"13800000002\"},"
                + "{\"username\":\"13800000003\",\"password\":\"asked66\",\"mobile\":\"13800000003\"}],"
                + "\"safety-question\":[{\"id\":\"q1\",\"title\":\"Your first coach?\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void changesMyPhoneWithTheCodeSentToTheNewOne() throws InterruptedException {
        JobSupport.logIn();
        SettingActivity settings = MineTab.tap(MineTab.open(server), R.id.llSetting, SettingActivity.class);
        settings.findViewById(R.id.tvChangePhone).performClick();
        idleFor(10);
        SettingsSetPhoneActivity change = follow(settings, SettingsSetPhoneActivity.class);
        TextView note = change.findViewById(R.id.note);
        await("my number", () -> note.getText().toString().contains(JobSupport.MOBILE));

        change.findViewById(R.id.change_phone).performClick();
        idleFor(10);
        FragmentManager dialogs = change.getSupportFragmentManager();
        // With no security record for this user, the phone dialog opens straight away.
        DialogFragment input = (DialogFragment) dialogs.findFragmentByTag("phoneFragment");
        EditText phone = input.requireView().findViewById(R.id.phone);
        TextView next = input.requireView().findViewById(R.id.next);
        phone.setText("13800000002");
        // Next stays disabled until the dialog accepts the typed number, so the test waits instead
        // of tapping at once.
        await("next enabled", next::isEnabled);
        next.performClick();
        // The refusal is shown as the field's hint. String.valueOf turns a missing hint into
        // "null", so the comparison cannot throw.
        await("refused", () -> "该手机号已注册".equals(String.valueOf(phone.getHint())));
        phone.setText(NEW_PHONE);
        await("next enabled", next::isEnabled);
        Thread.sleep(350); // the button takes one tap in 300 ms
        next.performClick();
        await("the code step", () -> dialogs.findFragmentByTag("codeVerifyFragment") != null);

        DialogFragment codeStep = (DialogFragment) dialogs.findFragmentByTag("codeVerifyFragment");
        // The code step names the number the code goes to.
        assertTrue(texts(codeStep.requireView()).toString(), texts(codeStep.requireView()).toString().contains(NEW_PHONE));
        codeStep.requireView().findViewById(R.id.getCode).performClick();
        await("the code sent", () -> server.smsCode(NEW_PHONE) != null);
        EditText code = codeStep.requireView().findViewById(R.id.code);
        TextView confirm = codeStep.requireView().findViewById(R.id.confirm);
        // The wrong code is chosen to differ from the one sent: "111111" when the server sent
        // "000000", otherwise "000000".
        code.setText("000000".equals(server.smsCode(NEW_PHONE)) ? "111111" : "000000");
        await("confirm enabled", confirm::isEnabled);
        confirm.performClick();
        // The wrong code is refused through the code field's hint.
        await("wrong code", () -> "验证码错误".equals(String.valueOf(code.getHint())));
        code.setText(server.smsCode(NEW_PHONE));
        await("confirm enabled", confirm::isEnabled);
        Thread.sleep(350);
        confirm.performClick();
        await("changed", () -> dialogs.findFragmentByTag("messageDialog") != null);
        // The token still works after the change, and the server's user under it now holds
        // NEW_PHONE.
        assertEquals(NEW_PHONE, server.userOf(UserUtils.getToken(change)).get("mobile").getAsString());
        DialogFragment done = (DialogFragment) dialogs.findFragmentByTag("messageDialog");
        // The success text starts with the fixed phrase, and the new number follows it.
        assertTrue(texts(done.requireView()).toString(), texts(done.requireView()).stream()
                .anyMatch(t -> t.startsWith("您绑定的手机号已修改为")));

        // The new number now logs me in.
        String before = UserUtils.getToken(change);
        // Logs in with the new number and the unchanged JobSupport.PASSWORD; a new token proves
        // the account's login moved with the number.
        SinginPwActivity login = launch(SinginPwActivity.class, new Intent(change, SinginPwActivity.class));
        ((EditText) login.findViewById(R.id.etPhone)).setText(NEW_PHONE);
        ((EditText) login.findViewById(R.id.etCode)).setText(JobSupport.PASSWORD);
        login.findViewById(R.id.iv_checked).performClick();
        login.findViewById(R.id.btLog).performClick();
        await("login with the new number", () -> !before.equals(UserUtils.getToken(login)));
    }

    @Test
    public void asksMySecurityQuestionBeforeTheNewPhone() {
        // Logs in as the second seeded account, so the security record below never touches the
        // user of the other test.
        JobSupport.logIn("13800000003", "asked66");
        String me = server.userOf(UserUtils.getToken(org.robolectric.RuntimeEnvironment.getApplication())).get("id").getAsString();
        // Question q1 with the answer "Lee", which is typed below.
        server.save("user-safety", "{\"userId\":\"" + me + "\",\"safetyQuestion\":{\"id\":\"q1\"},\"answer\":\"Lee\"}");
        SettingActivity settings = MineTab.tap(MineTab.open(server), R.id.llSetting, SettingActivity.class);
        settings.findViewById(R.id.tvChangePhone).performClick();
        idleFor(10);
        SettingsSetPhoneActivity change = follow(settings, SettingsSetPhoneActivity.class);
        TextView note = change.findViewById(R.id.note);
        await("my number", () -> note.getText().toString().contains("13800000003"));

        change.findViewById(R.id.change_phone).performClick();
        idleFor(10);
        FragmentManager dialogs = change.getSupportFragmentManager();
        DialogFragment verify = (DialogFragment) dialogs.findFragmentByTag("verifyFragment");
        // Only the question dialog is open; the phone dialog must not be shown alongside it.
        assertTrue("the question first", verify != null && dialogs.findFragmentByTag("phoneFragment") == null);
        TextView question = verify.requireView().findViewById(R.id.question);
        await("my question", () -> question.getText().toString().contains("Your first coach?"));
        ((EditText) verify.requireView().findViewById(R.id.answer)).setText("Lee");
        // This is the dialog's first confirm tap, so it needs no wait past the button's 300 ms
        // guard.
        verify.requireView().findViewById(R.id.confirm).performClick();
        await("the new phone step", () -> dialogs.findFragmentByTag("phoneFragment") != null);
    }
}

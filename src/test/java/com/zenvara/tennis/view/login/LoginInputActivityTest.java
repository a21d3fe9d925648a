/*
 * Drives the legacy login and registration screens under Robolectric against one local server,
 * started before the tests and seeded with twenty cities. Each test launches a screen by Intent,
 * fills fields found by id and clicks. It then polls with await until the server or the shadowed
 * activity shows the result, and uses follow to move to the screen the previous one started. The
 * server is static and shared, so records and sent codes stay between tests. The login tests use
 * JobSupport.MOBILE, while registration signs up NEW_MOBILE.
 */
package com.zenvara.tennis.view.login;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.ChooseProvinceActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The old login screen (password page, SMS-code page) and the register steps phone → code →
 * avatar and nickname → sex → level, and the city chosen after a code login. Nothing in the app
 * starts these screens, so the test starts them by Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInputActivityTest {
    /**
     * Number the register test signs up with; its SMS code and the stored username are both looked
     * up by this value.
     */
    private static final String NEW_MOBILE = "13900000002";
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        // Every test in the class talks to this one instance, which stays open until stop.
        server = JobSupport.startServer();
        // Twenty cities to choose from, as the server holds them.
        StringBuilder cities = new StringBuilder();
        // i runs from 1 to 20, and only i == 1 gets no leading comma, so the joined objects form a
        // valid JSON array; for i = 1 the entry is {"id":"1","name":"City 1","jianpin":"b"}, since
        // 'a' + 1 is 'b', and i = 20 gives 'u'.
        for (int i = 1; i <= 20; i++) {
            cities.append(i == 1 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"name\":\"City ").append(i)
                    .append("\",\"jianpin\":\"").append((char) ('a' + i)).append("\"}");
        }
        // The code-login test expects the city list to reach exactly 20, the count this loop
        // builds.
        server.seed("{\"city\":[" + cities + "]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * Returns the root view of the first fragment of the given type that the activity's fragment
     * manager holds, and fails with the type's name when there is none.
     */
    private static <T extends Fragment> View page(LoginInputActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void logsInWithPassword() {
        LoginInputActivity screen = launch(LoginInputActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginInputActivity.class));
        View pw = page(screen, PasswordLoginFragment.class);
        ((EditText) pw.findViewById(R.id.etPhone)).setText(JobSupport.MOBILE);
        ((EditText) pw.findViewById(R.id.etPassword)).setText("123");
        // The password "123" has three characters, so the screen answers with the minimum-length
        // toast checked next instead of logging in.
        pw.findViewById(R.id.btnLogin).performClick();
        assertEquals("密码长度至少需要6位！", toast());

        ((EditText) pw.findViewById(R.id.etPassword)).setText(JobSupport.PASSWORD);
        pw.findViewById(R.id.btnLogin).performClick();
        // The stored token becomes non-empty only after the server accepted the login, so this
        // poll marks the end of the request.
        await("password login", () -> !UserUtils.getToken(screen).isEmpty());
        // getNextStartedActivity takes the queued intent; after a password login it must name
        // MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logsInWithTheCodeSentAndChoosesACity() {
        LoginInputActivity again = launch(LoginInputActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginInputActivity.class));
        View code = page(again, CodeLoginFragment.class);
        ((EditText) code.findViewById(R.id.etPhone)).setText(JobSupport.MOBILE);
        code.findViewById(R.id.btnCode).performClick();
        // smsCode is null until the server has sent a code for the number, so this waits for the
        // request started by btnCode.
        await("the code", () -> server.smsCode(JobSupport.MOBILE) != null);
        ((EditText) code.findViewById(R.id.etCode)).setText(server.smsCode(JobSupport.MOBILE));
        code.findViewById(R.id.btnLogin).performClick();
        await("code login", () -> !UserUtils.getToken(again).isEmpty());
        // With no city chosen yet, the city comes next: every city the server holds is offered.
        ChooseProvinceActivity choose = follow(again, ChooseProvinceActivity.class);
        ListView cities = choose.findViewById(R.id.lvList);
        // The adapter fills after the request returns; 20 is the number of cities seeded in start.
        await("all cities", () -> cities.getAdapter().getCount() == 20);
    }

    @Test
    public void registersWithTheCodeSent() throws IOException, InterruptedException {
        RegisterTelActivity tel = launch(RegisterTelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterTelActivity.class));
        ((EditText) tel.findViewById(R.id.etPhone)).setText(NEW_MOBILE);
        // With cbAgree unchecked the click only shows the terms toast and starts nothing.
        tel.findViewById(R.id.btnNext).performClick();
        assertEquals("您必须先同意条款，才能进行注册！", toast());
        ((CheckBox) tel.findViewById(R.id.cbAgree)).setChecked(true);
        tel.findViewById(R.id.btnNext).performClick();
        // peek leaves the started intent in the queue for the follow below.
        await("the code", () -> shadowOf(tel).peekNextStartedActivity() != null);

        RegisterCodeActivity step2 = follow(tel, RegisterCodeActivity.class);
        ((EditText) step2.findViewById(R.id.etCode)).setText(server.smsCode(NEW_MOBILE));
        ((EditText) step2.findViewById(R.id.etPassword)).setText("newpass1");
        step2.findViewById(R.id.btnNext).performClick();
        await("register and login", () -> shadowOf(step2).peekNextStartedActivity() != null);
        // Registration also logs in, so the stored user now carries the new number as its
        // username.
        assertEquals(NEW_MOBILE, UserUtils.getUser(step2).getUsername());

        RegisterNicknameActivity step3 = follow(step2, RegisterNicknameActivity.class);
        step3.findViewById(R.id.btnNext).performClick();
        // The nickname step refuses to go on while no avatar has been uploaded.
        assertEquals("请上传头像！", toast());

        server.awaitCalls("qiniu!getToken", 1, 5000);
        // After the server has seen the token request, the pause and idle let its answer reach the
        // screen before the avatar is tapped.
        Thread.sleep(200);
        JobSupport.idleFor(10); // the screen takes the upload token
        // The avatar: storage allowed, a picture picked from the gallery, cropped, uploaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        step3.findViewById(R.id.rlIcon).performClick();
        Intent pick = shadowOf(step3).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Takes the next started intent off the queue so later peeks see only launches made after
        // this point.
        shadowOf(step3).getNextStartedActivity();
        // A temporary file holding five fixed bytes is handed back as the picked picture through a
        // file Uri.
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(step3).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // A successful pick makes the screen start the crop for result, read here.
        Intent crop = shadowOf(step3).getNextStartedActivityForResult().intent;
        shadowOf(step3).getNextStartedActivity();
        // UCrop.getOutput reads the output Uri the crop intent carries; copying the picture there
        // and returning the same extras makes the crop look finished.
        Uri cropped = UCrop.getOutput(crop);
        Files.copy(picture.toPath(), new File(cropped.getPath()).toPath());
        shadowOf(step3).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtras(crop.getExtras()));
        await("avatar uploaded", () -> "头像上传完毕！".equals(toast()));
        // Exactly one object key was uploaded, and photo must end with it.
        assertEquals(1, server.uploadKeys().size());

        ((EditText) step3.findViewById(R.id.etNickname)).setText("New Player");
        step3.findViewById(R.id.btnNext).performClick();
        await("nickname saved", () -> shadowOf(step3).peekNextStartedActivity() != null);
        RegisterSexActivity step4 = follow(step3, RegisterSexActivity.class);
        step4.findViewById(R.id.btnNext).performClick();
        // Next without a chosen sex only shows a toast.
        assertEquals("请选择性别！", toast());
        step4.findViewById(R.id.rlWoman).performClick();
        step4.findViewById(R.id.btnNext).performClick();
        await("sex saved", () -> shadowOf(step4).peekNextStartedActivity() != null);
        // Choosing rlWoman is stored on the server as male "2".
        assertEquals("2", server.userOf(UserUtils.getToken(step4)).get("male").getAsString());
        RegisterLevelActivity step5 = follow(step4, RegisterLevelActivity.class);
        // tvLevelNormal is saved as level "2", checked below.
        step5.findViewById(R.id.tvLevelNormal).performClick();
        step5.findViewById(R.id.btnNext).performClick();
        await("level saved", () -> shadowOf(step5).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(step5).getNextStartedActivity().getComponent().getClassName());

        // Reads the saved user back from the server by the token now held on the device.
        JsonObject me = server.userOf(UserUtils.getToken(step5));
        assertEquals("New Player", me.get("nickname").getAsString());
        assertTrue(me.get("photo").getAsString().endsWith(server.uploadKeys().get(0)));
        assertEquals("2", me.get("level").getAsString());
        // The level step sends no sex: the one chosen before stays.
        assertEquals("2", me.get("male").getAsString());
    }
}

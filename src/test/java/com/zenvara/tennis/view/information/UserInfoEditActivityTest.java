/*
 * Edits my profile and my home page against one shared server. The introduction comes back from
 * the remark editor as an activity result and must reach the server's user record. The chosen
 * skills and a typed certificate are saved as comma-joined strings, each editor closing
 * afterwards. On the player profile, the photo row starts a pick Intent once the storage
 * permissions are answered as granted. Each test writes the user fields and city it needs, so none
 * depends on another having run first.
 */
package com.zenvara.tennis.view.information;

import static com.zenvara.tennis.JobSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.me.UserHostEditUserInfoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * My profile editor shows what the server holds about me and saves an edited introduction;
 * my home page's skills editor offers the server's skills, with mine chosen, and saves a new choice;
 * its certificates editor adds a typed one. My player profile's photo row opens the album once I
 * allow storage, whatever I answer about location.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoEditActivityTest {
    /**
     * Started once for the class in startServer() and closed in stopServer(); every test reads and
     * writes the same records.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void showsMyProfileAndSavesAnEditedIntroduction() {
        JobSupport.logIn();
        // The token ties the logged-in session to a server user; userOf(token) returns that user's
        // record.
        String token = UserUtils.getToken(RuntimeEnvironment.getApplication());
        String me = server.userOf(token).get("id").getAsString();
        server.update("user", me, JsonParser.parseString("{\"realname\":\"Wang Fang\",\"englishName\":\"Fang\","
                + "\"address\":\"Hangzhou\",\"intro\":\"Club coach\",\"cityId\":\"c9\"}").getAsJsonObject());
        server.seed("{\"city\":[{\"id\":\"c9\",\"name\":\"杭州\",\"shortName\":\"杭州\"}]}");

        // FeatureDetailActivity's "edit info" on my own page builds this plain Intent.
        UserInfoEditActivity edit = JobSupport.launch(UserInfoEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoEditActivity.class));
        TextView name = edit.findViewById(R.id.et_name);
        // The profile loads asynchronously, so the name must be non-empty before its text is
        // compared.
        await("my profile", () -> name.getText().length() > 0);
        assertEquals("Wang Fang", name.getText().toString());
        assertEquals("Club coach", ((TextView) edit.findViewById(R.id.et_remark)).getText().toString());

        edit.findViewById(R.id.tv_remark).performClick();
        // The remark row starts RemarkEditActivity; that screen is not run, and its reply is
        // delivered with receiveResult as RESULT_OK with a "content" extra.
        Intent remark = shadowOf(edit).getNextStartedActivity();
        assertEquals(RemarkEditActivity.class.getName(), remark.getComponent().getClassName());
        shadowOf(edit).receiveResult(remark, Activity.RESULT_OK,
                new Intent().putExtra("content", "Club coach, ITF level 2"));
        // The has() check keeps the wait false, rather than throwing, while intro is still absent.
        await("the saved introduction", () -> {
            JsonObject now = server.userOf(token);
            return now.has("intro") && "Club coach, ITF level 2".equals(now.get("intro").getAsString());
        });
        assertEquals("Club coach, ITF level 2", ((TextView) edit.findViewById(R.id.et_remark)).getText().toString());

        // My player page's "edit" (UserHostActivity) opens the player profile with my name on it.
        UserHostEditUserInfoActivity player = JobSupport.launch(UserHostEditUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserHostEditUserInfoActivity.class));
        TextView nickname = player.findViewById(R.id.tvName);
        await("my player profile", () -> "Test player".contentEquals(nickname.getText()));
        // tv_saiqu shows the name of city c9 seeded above.
        assertEquals("杭州", ((TextView) player.findViewById(R.id.tv_saiqu)).getText().toString());
    }

    @Test
    public void opensTheAlbumWhenStorageIsAllowedAndLocationRefused() {
        JobSupport.logIn();
        // My player profile, with my region (赛区), as the test above gives it.
        String me = server.userOf(UserUtils.getToken(RuntimeEnvironment.getApplication())).get("id").getAsString();
        // The city is written again here because JUnit 4 does not run test methods in declaration
        // order.
        server.update("user", me, JsonParser.parseString("{\"cityId\":\"c9\"}").getAsJsonObject());
        server.seed("{\"city\":[{\"id\":\"c9\",\"name\":\"杭州\",\"shortName\":\"杭州\"}]}");
        UserHostEditUserInfoActivity player = JobSupport.launch(UserHostEditUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserHostEditUserInfoActivity.class));
        player.findViewById(R.id.rlPhoto).performClick();
        // Closing the album notice asks for the permissions; I allow storage and refuse the rest.
        ShadowDialog.getLatestDialog().dismiss();
        JobSupport.idleFor(10);
        // The last permission request is captured so its request code and permission list can be
        // answered directly.
        ShadowActivity.PermissionsRequest asked = shadowOf(player).getLastRequestedPermission();
        // Granting storage on the application keeps later permission checks consistent with the
        // results passed next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int no = PackageManager.PERMISSION_DENIED, yes = PackageManager.PERMISSION_GRANTED;
        // The results pair by position with asked.requestedPermissions: the first three are denied
        // and the last two granted, which matches a five-permission request with the storage pair
        // last.
        player.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{no, no, no, yes, yes});
        // The PICK action is the album opening.
        assertEquals("android.intent.action.PICK", shadowOf(player).getNextStartedActivity().getAction());
    }

    @Test
    public void choosesMySkillsAndAddsACertificate() {
        JobSupport.logIn();
        String token = UserUtils.getToken(RuntimeEnvironment.getApplication());
        String me = server.userOf(token).get("id").getAsString();
        // The current skill "Footwork" starts chosen; the three seeded tags, all at position 7,
        // are the skills the editor offers.
        server.update("user", me, JsonParser.parseString("{\"realname\":\"Wang Fang\",\"level\":1,\"achieve\":\"ITF level 2\","
                + "\"skill\":\"Footwork\"}").getAsJsonObject());
        server.seed("{\"tag\":[{\"id\":\"k1\",\"title\":\"Footwork\",\"position\":7},"
                + "{\"id\":\"k2\",\"title\":\"Serve\",\"position\":7},{\"id\":\"k3\",\"title\":\"Volley\",\"position\":7}]}");

        // CoachManagerNewActivity opens my own home page this way (no featureID: the logged-in user).
        FeatureDetailActivity home = JobSupport.launch(FeatureDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeatureDetailActivity.class).putExtra("featureID", ""));
        ViewGroup shownSkills = home.findViewById(R.id.box_jingyan);
        // The home page shows my saved skills in box_jingyan once it has loaded.
        await("my home page", () -> JobSupport.texts(shownSkills).contains("Footwork"));
        home.findViewById(R.id.iv_jingyan).performClick();
        EditTeachingActivity skills = JobSupport.follow(home, EditTeachingActivity.class);
        ViewGroup box = skills.findViewById(R.id.box_jingyan);
        // One child per seeded tag, listed as [Footwork, Serve, Volley].
        await("the skills", () -> box.getChildCount() == 3);
        assertEquals("[Footwork, Serve, Volley]", JobSupport.texts(box).toString());

        // Clicking the third child adds Volley while Footwork stays chosen, so the save is
        // expected as "Footwork,Volley", joined by commas without spaces.
        box.getChildAt(2).performClick();
        skills.findViewById(R.id.tv_title_right).performClick();
        await("the saved skills", () -> "Footwork,Volley".equals(server.userOf(token).get("skill").getAsString()));
        await("closed", skills::isFinishing);
        // The success message is checked after the editor has closed.
        assertEquals("保存成功", RecruitToasts.latest());

        // The certificates editor adds a typed certificate after mine and saves them.
        home.findViewById(R.id.iv_zhengshu).performClick();
        EditCertificateActivity certificates = JobSupport.follow(home, EditCertificateActivity.class);
        EditText entry = certificates.findViewById(R.id.et_search);
        entry.setText("Referee");
        // The Done action adds the typed text after the existing achievement, giving [ITF level 2,
        // Referee].
        entry.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("[ITF level 2, Referee]", JobSupport.texts(certificates.findViewById(R.id.box_zhengshu)).toString());
        certificates.findViewById(R.id.tv_title_right).performClick();
        // The certificates are saved as one comma-joined string in achieve.
        await("the saved certificates", () -> "ITF level 2,Referee".equals(server.userOf(token).get("achieve").getAsString()));
        await("closed", certificates::isFinishing);
    }
}

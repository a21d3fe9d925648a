/*
 * Runs the app's main screen under Robolectric against a local server seeded with one study video
 * and an app-update record; the login is seeded through ManLogin. The single test first checks the
 * user tab's card and that no update dialog appears. It then opens the profile, changes the sex
 * through the popup and checks the server's record. Finally it opens settings and reads the video
 * tab's list.
 */
package com.syvolio.man;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.dialog.ManUpdateDialog;
import com.syvolio.man.ui.activity.EditUserInfoActivity;
import com.syvolio.man.ui.activity.ManLogin;
import com.syvolio.man.ui.activity.ManSettingActivity;
import com.syvolio.man.ui.fragment.VideosFragment;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The "Man" app's user tab, profile editing and, logged in, the settings; its video tab. */
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone
@RunWith(RobolectricTestRunner.class)
public class ManMainActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        // Started once for the whole class. ManLogin.seed adds the login account before the update
        // and video records are added.
        server = JobSupport.startServer();
        ManLogin.seed(server);
        server.seed("{\"study-material\":[{\"id\":\"v1\",\"name\":\"Forehand drive\"}],"
                + "\"app-update\":[{\"driveType\":\"android\",\"version\":\"3.3.9\",\"state\":\"1\",\"discription\":\"This one\"}]}");
    }

    @AfterClass
    public static void stop() {
        ManLogin.logOut();
        server.close();
    }

    @Test
    public void showsAndEditsTheProfile() {
        // The returned token names this user on the server, so the sex change can be checked
        // through server.userOf(token).
        String token = ManLogin.logIn();
        ManMainActivity main = launch(ManMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManMainActivity.class));
        main.findViewById(R.id.ll_tab_user).performClick();
        // Waits until the seeded account's nickname appears in the card.
        await("the user card", () -> texts(main.findViewById(R.id.user_info_view)).contains("Mail player"));
        // The update check finds the installed version (3.3.9) stored: no update is offered.
        await("the update check", () -> server.calls("app-update!view") == 1);
        // Waiting for exactly one update call ensures the check has run before the test asserts
        // that no ManUpdateDialog is shown.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ManUpdateDialog));

        // The card takes the tab's width, so 编辑资料 shows whole whatever the nickname; a finger on it opens the profile.
        View card = ((ViewGroup) main.findViewById(R.id.user_info_view)).getChildAt(0);
        assertEquals(main.findViewById(R.id.user_info_view).getWidth(), card.getWidth());
        JobSupport.fingerTap(((ViewGroup) main.findViewById(R.id.cl_user_info)).getChildAt(0));
        EditUserInfoActivity edit = follow(main, EditUserInfoActivity.class);
        // The mobile number filling in shows the profile has loaded before the nickname and sex
        // are read.
        await("the profile", () -> "13800000009".equals(
                ((TextView) edit.findViewById(R.id.tv_mobile)).getText().toString()));
        assertEquals("Mail player", ((TextView) edit.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals(edit.getString(R.string.boy), ((TextView) edit.findViewById(R.id.tv_sex)).getText().toString());

        edit.findViewById(R.id.ll_sex).performClick();
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tv_second is the popup's second choice. Choosing it is expected to set the user's male
        // value to "2" on the server and to show the girl label.
        sex.getContentView().findViewById(R.id.tv_second).performClick();
        await("the update", () -> "2".equals(server.userOf(token).get("male").getAsString()));
        assertEquals(edit.getString(R.string.girl), ((TextView) edit.findViewById(R.id.tv_sex)).getText().toString());

        main.findViewById(R.id.user_info_view).findViewById(R.id.iv_setting).performClick();
        // The test only checks that the settings screen opens; nothing in it is examined.
        follow(main, ManSettingActivity.class);

        // The video tab lists the library's videos.
        main.findViewById(R.id.ll_tab_video).performClick();
        RecyclerView videos = null;
        // The last VideosFragment found supplies the list; other fragments leave the value
        // unchanged.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            videos = f instanceof VideosFragment ? f.requireView().findViewById(R.id.rv_videos) : videos;
        }
        // The list is copied to a local that never changes, because the lambda below cannot use
        // the reassigned variable.
        RecyclerView list = videos;
        await("the videos", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Expects one row holding the seeded video's name.
        assertEquals("[[Forehand drive]]", MainTabs.rows(list).toString());
    }
}

/*
 * Seeds two users and one match value. It opens the home page of user u7 through the userId extra.
 * The test checks the name, the match value 8 and that the edit entry is hidden. It then opens the
 * page with no extra, which shows the logged-in user, and expects zeros for the values that user
 * was registered without.
 */
package com.zenvara.tennis.view.me;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another user's home page shows their name and values, without the owner's edit entry. */
@RunWith(RobolectricTestRunner.class)
public class UserHostActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        // Only u7 has a match value ("8"), and it is read from the page's match-value field.
        server = JobSupport.startServer();
        server.seed("{\"user\":[{\"id\":\"u7\",\"nickname\":\"Coach Zhao\",\"photo\":\"\",\"male\":1,\"points\":12,\"isIdentify\":1},"
                + "{\"id\":\"u8\",\"nickname\":\"Coach Qian\",\"photo\":\"\",\"male\":2,\"points\":2,\"isIdentify\":0}],"
                + "\"match-value\":[{\"id\":\"mv7\",\"userId\":\"u7\",\"scores\":\"8\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsAnotherUsersPage() {
        logIn();
        // The userId extra is what makes this another user's page instead of the owner's.
        UserHostActivity page = launch(UserHostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserHostActivity.class).putExtra("userId", "u7"));
        TextView name = page.findViewById(R.id.tvName);
        // The wait covers the profile loading after launch, before any fields are read.
        await("profile", () -> "Coach Zhao".equals(name.getText().toString()));
        assertEquals("8", ((TextView) page.findViewById(R.id.tvBiSaiZhi)).getText().toString());
        // The subtitle is the owner's edit entry, so it is hidden on another user's page.
        assertEquals(View.GONE, page.findViewById(R.id.tvSubTitle).getVisibility());

        // My own page (registered as the app registers: no photo, training or activity values, no credits) shows them as 0.
        UserHostActivity mine = launch(UserHostActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserHostActivity.class));
        // Waits on one zero, since the other values fill in from the same load.
        await("my profile", () -> "0".equals(((TextView) mine.findViewById(R.id.tvXunLianZhi)).getText().toString()));
        assertEquals("0", ((TextView) mine.findViewById(R.id.tvHuoYueZhi)).getText().toString());
        assertEquals("0", ((TextView) mine.findViewById(R.id.tvXueFen)).getText().toString());
    }
}

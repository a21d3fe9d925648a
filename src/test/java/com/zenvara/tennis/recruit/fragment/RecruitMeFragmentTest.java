/*
 * Drives the seeker's me page. It shows the name and job state stored on the server, picks a new
 * state from a dialog list, and saves it through the user!updateJobState call. It then edits the
 * name on the profile form and saves it. Setup writes a name and jobState 1 onto the first user
 * record before the test runs. Each save is confirmed by reading the user record that matches the
 * logged-in token.
 */
package com.zenvara.tennis.recruit.fragment;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.logIn;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.recruit.RecruitEntry;
import com.zenvara.tennis.recruit.activitys.JobUserEditActivity;
import com.zenvara.tennis.recruit.activitys.RecruitMainActivity;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The recruit "me" page shows the seeker's profile, changes their job-seeking state and edits the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RecruitMeFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // My profile as I saved it before: my real name and job-seeking state.
        JsonObject fields = new JsonObject();
        fields.addProperty("realname", "Wang Wu");
        fields.addProperty("jobState", 1);
        // Writes these fields onto the first user record, found by its id.
        server.update("user", server.records("user").get(0).get("id").getAsString(), fields);
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsProfileSavesJobStateAndEditsIt() {
        logIn();
        RecruitMainActivity main = RecruitEntry.enter(R.id.tv_jobWanted);
        // Opens the seeker's me tab. The idle that follows lets it attach before the fragments are
        // scanned.
        main.findViewById(R.id.rb_wantThree).performClick();
        JobSupport.idleFor(50);
        Fragment page = null;
        // The last RecruitMeFragment found is kept. If none is attached, page stays null and
        // requireView below fails with an exception.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecruitMeFragment) {
                page = f;
            }
        }
        View root = page.requireView();
        TextView state = root.findViewById(R.id.tv_jobStatus);
        await("profile", () -> { JobSupport.idleFor(20); return "Wang Wu".equals(((TextView) root.findViewById(R.id.tv_name)).getText().toString()); });
        // Stored jobState 1 is shown as 在职-暂不考虑.
        assertEquals("在职-暂不考虑", state.getText().toString());

        root.findViewById(R.id.job_status).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.rv_dialogList);
        // Lets the dialog's list bind its rows before one is picked.
        JobSupport.idleFor(50);
        // Picks the third option, index 2, which the asserts below expect to save jobState "3",
        // shown as 离职-随时到岗.
        options.getChildAt(2).performClick();
        dialog.findViewById(R.id.tv_commit).performClick();
        // Waits for exactly one call to the job-state endpoint, and only then checks the label.
        await("state saved", () -> { JobSupport.idleFor(20); return server.calls("user!updateJobState") == 1; });
        assertEquals("离职-随时到岗", state.getText().toString());
        // userOf finds the server's user record by the token logIn stored.
        assertEquals("3", server.userOf(UserUtils.getToken(RuntimeEnvironment.getApplication()))
                .get("jobState").getAsString());

        // The seeker, who has no photo, edits their name and saves.
        root.findViewById(R.id.tv_edit).performClick();
        JobUserEditActivity edit = JobSupport.follow(main, JobUserEditActivity.class);
        EditText name = edit.findViewById(R.id.et_name);
        await("the form", () -> "Wang Wu".equals(name.getText().toString()));
        name.setText("Wang Liu");
        edit.findViewById(R.id.tv_save).performClick();
        // The form finishes itself after a successful save.
        await("saved", edit::isFinishing);
        assertEquals("Wang Liu", server.userOf(UserUtils.getToken(RuntimeEnvironment.getApplication()))
                .get("realname").getAsString());
    }
}

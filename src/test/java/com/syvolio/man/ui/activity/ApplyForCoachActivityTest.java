package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Job S7: apply to become a certified coach (a "Man" app screen nothing starts), up to the photos:
 * their upload goes through Qiniu's SDK, which asks Qiniu's own hosts for its upload address.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyForCoachActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        ManLogin.seed(server);
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"North Courts\"},{\"id\":\"v2\",\"name\":\"South Courts\"}]}");
    }

    @AfterClass
    public static void stop() {
        ManLogin.logOut();
        server.close();
    }

    /** Answers the screen the form opened last for a result with what that screen gives back. */
    private static void answer(Activity form, Intent data) {
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    /** Picks one entry of the bottom selection dialog a row opens. */
    private static void choose(Activity form, int row, int item) {
        form.findViewById(row).performClick();
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown.isShowing() && shown.findViewById(R.id.rv_age) != null ? shown : dialog;
        }
        RecyclerView list = dialog.findViewById(R.id.rv_age);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(item).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void fillsTheFormUpToThePhotos() {
        String token = ManLogin.logIn();
        ApplyForCoachActivity form = launch(ApplyForCoachActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyForCoachActivity.class));
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请将资料填写完整", toast());

        form.findViewById(R.id.ll_name).performClick();
        answer(form, new Intent().putExtra("inputText", "Li Na"));
        form.findViewById(R.id.rl_card_number).performClick();
        answer(form, new Intent().putExtra("inputText", "330100199001010011"));
        choose(form, R.id.rl_education, 0);
        choose(form, R.id.rl_qualifications, 0);
        choose(form, R.id.rl_leans, 0);

        form.findViewById(R.id.rl_venue).performClick();
        Intent toVenues = shadowOf(form).getNextStartedActivity();
        VenuesListActivity venues = launch(VenuesListActivity.class, toVenues);
        RecyclerView list = venues.findViewById(R.id.recyclerview);
        venues.findViewById(R.id.tv_search).performClick();
        await("the venues", () -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("North Courts", texts(list.getChildAt(0)).get(0));
        list.getChildAt(0).performClick();
        venues.findViewById(R.id.tv_add).performClick();
        shadowOf(form).receiveResult(toVenues, Activity.RESULT_OK, shadowOf(venues).getResultIntent());

        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请上传照片", toast());
    }
}

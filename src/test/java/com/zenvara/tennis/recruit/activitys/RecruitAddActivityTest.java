package com.zenvara.tennis.recruit.activitys;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.recruit.RecruitEntry;
import com.zenvara.tennis.recruit.customview.CustomEditItemView;
import com.zenvara.tennis.server.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Posting a full-time position, the salary picker offers the ranges and fills in the one picked;
 * the position posted is online: the venue's "招聘中" list shows it. On a small phone, with 15 job types, the type
 * sheet's 确定 shows under its list.
 */
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone
@RunWith(RobolectricTestRunner.class)
public class RecruitAddActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // I manage Court One (its venue centre names me), so the app lets me recruit there.
        StringBuilder types = new StringBuilder();
        for (int i = 2; i <= 15; i++) types.append(",{\"id\":\"t").append(i).append("\",\"title\":\"Type ").append(i).append("\",\"position\":12}");
        server.seed("{\"tag\":[{\"id\":\"t1\",\"title\":\"Coach\",\"position\":12}" + types + "],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Court One\"}],"
                + "\"venues-center\":[{\"id\":\"vc1\",\"userId\":\"" + me + "\",\"venuesId\":\"v1\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /** Picks the first entry of the single-choice dialog shown; its 确定 is tapped by a finger. */
    private static void pickFirst() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView entries = dialog.findViewById(R.id.rv_dialogList);
        MainTabs.layOut(entries);
        entries.getChildAt(0).performClick();
        JobSupport.fingerTap(dialog.findViewById(R.id.tv_commit));
    }

    @Test
    public void salaryPickerFillsTheRangePicked() {
        logIn();
        // The recruit screen picks my venue; 发布职位, 全职 opens the form for it.
        RecruitMainActivity main = RecruitEntry.enter(R.id.tv_recruit);
        await("my venue", () -> { JobSupport.idleFor(20); return "Court One".contentEquals(((TextView) main.findViewById(R.id.tv_venuesName)).getText()); });
        main.findViewById(R.id.tv_setIntent).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_fullTime).performClick();
        RecruitAddActivity add = JobSupport.follow(main, RecruitAddActivity.class);
        add.findViewById(R.id.edit_jobMoney).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> found = new ArrayList<>();
        JobSupport.wheels(dialog.getWindow().getDecorView(), found);
        assertEquals(2, found.size());
        NumberPicker low = found.get(0);
        NumberPicker high = found.get(1);
        assertEquals(50, low.getDisplayedValues().length);
        assertEquals("1K", low.getDisplayedValues()[low.getValue()]);
        // The highs offered for a low of 1K start at 2K.
        assertEquals("5K", high.getDisplayedValues()[3]);

        high.setValue(3);
        dialog.findViewById(R.id.tv_commit).performClick();
        assertEquals("1-5K", ((CustomEditItemView) add.findViewById(R.id.edit_jobMoney)).getTxt());

        ((CustomEditItemView) add.findViewById(R.id.edit_jobName)).setTxt("Night coach");
        ((CustomEditItemView) add.findViewById(R.id.edit_jobDetail)).setTxt("Evening classes");
        add.findViewById(R.id.edit_jobType).performClick();
        await("the types", () -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialogList) != null);
        pickFirst();
        add.findViewById(R.id.edit_jobExperience).performClick();
        pickFirst();
        add.findViewById(R.id.edit_jobQualifications).performClick();
        pickFirst();
        add.findViewById(R.id.tv_save).performClick();
        await("posted", () -> server.records("job-position").size() == 1);
        assertEquals("t1", server.records("job-position").get(0).getAsJsonObject("tag").get("id").getAsString());
        JobManageActivity manage = launch(JobManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), JobManageActivity.class)
                .putExtra("VenuesName", "Court One").putExtra("VenuesId", "v1"));
        RecyclerView online = manage.findViewById(R.id.rv_list);
        await("online", () -> {
            JobSupport.idleFor(20);
            MainTabs.layOut(online);
            return JobSupport.texts(online).contains("Night coach");
        });
    }
}

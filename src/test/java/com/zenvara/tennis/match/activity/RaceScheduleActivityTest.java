package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.activitys.InputTxtActivity;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** VB7: the organiser of a match in state 2 starts a draw: name, knockout rule, then the roster step. */
@RunWith(RobolectricTestRunner.class)
public class RaceScheduleActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"competition\":[{\"id\":\"81\",\"name\":\"Club Singles\",\"type\":2,\"status\":1,\"state\":2,\"teamNum\":1,"
                + "\"isChild\":0,\"isOrganizer\":1,\"max\":16,\"price\":30,\"startTime\":\"2026-05-01 09:00\",\"endTime\":\"2026-04-30 18:00:00\","
                + "\"citySimpleVo\":{\"shortName\":\"SZ\"},\"ballSearchVo\":{\"name\":\"网球\"},\"userSimpVo\":{\"mobile\":\"13900000000\"},\"venuesSimpleVo\":{\"id\":\"5\"}}]}");
    }

    @AfterClass
    public static void stop() {
        MatchTab.forgetToken();
        server.close();
    }

    @Test
    public void organiserNamesAKnockoutDrawAndReachesTheRoster() {
        JobSupport.logIn();
        NewMatchDetailActivity match = MatchTab.openMatch(MatchTab.open(server), 0);
        await("match page", () -> texts(match.getWindow().getDecorView()).contains("Club Singles"));

        match.findViewById(R.id.ll_addRaceSchedule).performClick();
        RaceScheduleActivity race = follow(match, RaceScheduleActivity.class);
        JobSupport.idleFor(300);
        race.findViewById(R.id.tv_nextStep).performClick();
        assertEquals("请输入赛程名称", RecruitToasts.latest());

        race.findViewById(R.id.tv_raceName).performClick();
        ShadowActivity.IntentForResult input = shadowOf(race).getNextStartedActivityForResult();
        assertEquals(InputTxtActivity.class.getName(), input.intent.getComponent().getClassName());
        shadowOf(race).receiveResult(input.intent, Activity.RESULT_OK, new Intent().putExtra("inputText", "Main Draw"));
        race.findViewById(R.id.tv_nextStep).performClick();
        assertEquals("请选择对阵形式", RecruitToasts.latest());

        race.findViewById(R.id.rb_ttMatch).performClick();
        race.findViewById(R.id.tv_nextStep).performClick();
        ViewPager2 pager = race.findViewById(R.id.view_pager);
        await("roster step", () -> pager.getCurrentItem() == 1 && server.calls("competition-turn-team!search") > 0);
        JsonObject turn = server.records("competition-turn").get(0);
        assertEquals("Main Draw", turn.get("name").getAsString());
        assertEquals("2", turn.get("rule").getAsString());
        assertEquals("81", turn.get("competition").getAsJsonObject().get("id").getAsString());
    }
}

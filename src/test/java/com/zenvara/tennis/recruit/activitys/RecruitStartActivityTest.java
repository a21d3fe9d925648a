/*
 * Checks who the recruiting entry screen lets in, using the venue-centre records held on the
 * server. Pressing the recruit option stores no role while the only venue centre belongs to
 * another user. Once the logged-in user manages venues, the same press stores role "1" and moves
 * on to the recruiting main screen. The role-change screen, opened directly, then reports the
 * recruiter role and flips the MMKV "ROLE" value to "2". The steps depend on seeding order: the
 * logged-in user's venue centres are added only after the refusal has been checked.
 */
package com.zenvara.tennis.recruit.activitys;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.recruit.RecruitToasts.latest;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Enter recruiting as recruiter (only a venue manager) or job seeker, then switch role. */
@RunWith(RobolectricTestRunner.class)
public class RecruitStartActivityTest {
    /**
     * Shared by every test in the class. It is created in start and closed in stop, so records
     * seeded or written early in the test stay visible to its later steps.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * Each call goes through the home tab instead of launching the activity, so the result is a
     * fresh entry screen whose role check reads the server's venue centres as they are at that
     * moment.
     */
    private RecruitStartActivity open() {
        // The home tile 招聘求职 opens it while no role is stored yet (TennisHomeFragment:296).
        MainActivity home = MainTabs.open(0);
        MainTabs.clickRow(MainTabs.shown(home).requireView().findViewById(R.id.rv_top_category), "招聘求职");
        return follow(home, RecruitStartActivity.class);
    }

    @Test
    public void recruiterOnlyWhenManagingAVenueThenSwitchToSeeker() {
        logIn();
        // A venue centre another user manages does not make me a recruiter.
        server.seed("{\"venues-center\":[{\"id\":\"vc0\",\"userId\":\"someone\",\"venuesId\":\"v0\"}]}");

        RecruitStartActivity start = open();
        start.findViewById(R.id.tv_recruit).performClick();
        await("venue-centre answer", () -> "仅场馆管理员可以招人".equals(latest()));
        // The empty default comes back, which shows that the refusal left the stored role unset.
        assertEquals("", MMKV.defaultMMKV().getString("ROLE", ""));

        // The first user record's id is the one the new venue-centre rows name, so the recruiter
        // check can match them to the logged-in user.
        String me = server.records("user").get(0).get("id").getAsString();
        // Two venues for the same user, so the check must pass when more than one managed venue
        // exists, not only exactly one.
        server.seed("{\"venues-center\":[{\"id\":\"vc1\",\"userId\":\"" + me + "\",\"venuesId\":\"v1\"},"
                + "{\"id\":\"vc2\",\"userId\":\"" + me + "\",\"venuesId\":\"v2\"}]}");
        RecruitStartActivity again = open();
        again.findViewById(R.id.tv_recruit).performClick();
        // Polls until the stored role becomes "1", since the role is written only after the server
        // answers the venue-centre query.
        await("recruiter role", () -> "1".equals(MMKV.defaultMMKV().getString("ROLE", "")));
        follow(again, RecruitMainActivity.class);

        // A bare intent with no extras, so the screen has to take the current role from storage
        // alone.
        RoleChangeActivity change = launch(RoleChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoleChangeActivity.class));
        assertEquals("您当前身份为招聘者", ((TextView) change.findViewById(R.id.tv_desc)).getText().toString());
        change.findViewById(R.id.tv_change).performClick();
        // Asserted straight after the click with no await, so the role switch must be written
        // synchronously.
        assertEquals("2", MMKV.defaultMMKV().getString("ROLE", ""));
        follow(change, RecruitMainActivity.class);
    }
}

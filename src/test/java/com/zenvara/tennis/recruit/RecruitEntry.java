package com.zenvara.tennis.recruit;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.recruit.activitys.RecruitMainActivity;
import com.zenvara.tennis.recruit.activitys.RecruitStartActivity;

/**
 * Recruiting entered as the app works out the role: the home tile 招聘求职, and where no role is
 * stored yet, the start screen's choice (R.id.tv_recruit, which the server grants a venue's
 * manager, or R.id.tv_jobWanted).
 */
public final class RecruitEntry {
    private RecruitEntry() {
    }

    public static RecruitMainActivity enter(int choice) {
        MainActivity home = MainTabs.open(0);
        MainTabs.clickRow(MainTabs.shown(home).requireView().findViewById(R.id.rv_top_category), "招聘求职");
        Activity from = home;
        if (RecruitStartActivity.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName())) {
            RecruitStartActivity start = follow(home, RecruitStartActivity.class);
            start.findViewById(choice).performClick();
            await("the recruit screen", () -> shadowOf(start).peekNextStartedActivity() != null);
            from = start;
        }
        return follow(from, RecruitMainActivity.class);
    }
}

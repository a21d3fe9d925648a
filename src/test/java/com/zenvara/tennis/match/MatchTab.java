package com.zenvara.tennis.match;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.utils.SharedPreferencesUtil;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.activity.NewMatchDetailActivity;
import com.zenvara.tennis.match.fragment.MatchHomeFragment;
import com.zenvara.tennis.server.StandInServer;

import org.robolectric.RuntimeEnvironment;

/** The match tab (tab 1) of the app's MainActivity, as the user selects it. */
public final class MatchTab {
    private MatchTab() {
    }

    /** Starts MainActivity (the match tab's ball choice reads the seeded balls) and selects the match tab. */
    public static MatchHomeFragment open(StandInServer server) {
        server.seed("{\"ball\":[{\"id\":-1,\"name\":\"全部\"},{\"id\":1,\"name\":\"网球\"},{\"id\":2,\"name\":\"匹克球\"}]}");
        return (MatchHomeFragment) MainTabs.shown(MainTabs.open(1));
    }

    /** Taps the match-list row at the position and opens the match page it starts. */
    public static NewMatchDetailActivity openMatch(MatchHomeFragment tab, int position) {
        RecyclerView list = tab.requireView().findViewById(R.id.rv_matchHome);
        JobSupport.await("match list", () -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return JobSupport.follow(tab.requireActivity(), NewMatchDetailActivity.class);
    }

    /**
     * MainActivity copies the login's token into the man Api's preferences, which a static
     * SharedPreferencesUtil keeps across the test classes of one JVM: later classes must not
     * send this class's token to their own server. Call from @AfterClass.
     */
    public static void forgetToken() {
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).remove("token");
    }
}

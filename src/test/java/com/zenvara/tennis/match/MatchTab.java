package com.zenvara.tennis.match;

import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvara.eshow.view.sliding.ESBottomTabView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.fragment.MatchHomeFragment;
import com.zenvara.tennis.server.StandInServer;

import org.robolectric.RuntimeEnvironment;

/** The match tab (tab 1) of the app's MainActivity, as the user selects it. */
public final class MatchTab {
    private MatchTab() {
    }

    /** Starts MainActivity (its home tab reads the seeded home page) and selects the match tab. */
    public static MatchHomeFragment open(StandInServer server) {
        server.seed("{\"index\":[{\"page\":{\"rows\":[],\"totalPage\":1},\"masterSearchVos\":[],\"articleList\":[]}],"
                + "\"replyKeys\":{\"index!listMasterArticle\":\"indexmasterarticlevo\","
                + "\"index!listCityTennisActivityProduct\":\"indexlistvo\"}}");
        MainActivity main = JobSupport.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        tabs.setCurrentItem(1);
        JobSupport.idleFor(500);
        return (MatchHomeFragment) ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(1);
    }
}

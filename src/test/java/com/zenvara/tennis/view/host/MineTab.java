package com.zenvara.tennis.view.host;

import android.content.Intent;
import android.view.View;


import com.zenvara.eshow.view.sliding.ESBottomTabView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

/** The "me" jobs' way in: MainActivity, a tap on its fifth tab ("我的"), then a row of that page. */
public final class MineTab {
    private MineTab() {
    }

    /** Gives the test user's record on the server these fields (its "me" page values). */
    public static void profile(StandInServer server, String fieldsJson) {
        for (JsonObject user : server.records("user")) {
            if (JobSupport.MOBILE.equals(user.get("username").getAsString())) {
                server.update("user", user.get("id").getAsString(), JsonParser.parseString(fieldsJson).getAsJsonObject());
            }
        }
    }

    /** Starts MainActivity (after the test's login) on the server, taps the "me" tab and returns that page. */
    public static MinePageFragment open(StandInServer server) {
        MainActivity main = JobSupport.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        tabs.getTabItemList().get(4).performClick();
        JobSupport.idleFor(500);
        return (MinePageFragment) MainTabs.shown(main);
    }

    /** Taps the row with the given id on the "me" page and follows the screen it starts. */
    public static <T extends android.app.Activity> T tap(MinePageFragment mine, int rowId, Class<T> type) {
        View row = mine.getView().findViewById(rowId);
        row.performClick();
        return JobSupport.follow(mine.getActivity(), type);
    }
}

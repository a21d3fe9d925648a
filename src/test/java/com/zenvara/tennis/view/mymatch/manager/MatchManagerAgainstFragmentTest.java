package com.zenvara.tennis.view.mymatch.manager;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The old pairings tab of a match I host. No screen of the app holds this fragment any
 * more (the manager's detail page holds its coach successor), so the test puts it on a plain
 * activity with the argument its old host gave it. It lists the rounds, and a new round goes
 * through its two dialogs to the server and is listed with its name; on a small phone fifteen rounds leave its
 * bottom bar on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone
public class MatchManagerAgainstFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"match\":[{\"id\":\"m1\",\"title\":\"Spring Open\"}],\"match-schedule\":["
                + "{\"id\":\"s1\",\"match\":{\"id\":\"m1\"},\"matchId\":\"m1\",\"name\":\"32进16\"},"
                + "{\"id\":\"s2\",\"match\":{\"id\":\"m1\"},\"matchId\":\"m1\",\"name\":\"16进8\"},"
                + "{\"id\":\"s3\",\"match\":{\"id\":\"m2\"},\"matchId\":\"m2\",\"name\":\"Other match\"}],"
                + "\"match-order\":[{\"sn\":\"MO1\",\"matchId\":\"m1\",\"userId\":\"u1\",\"teamName\":\"Ace Li\"},{\"sn\":\"MO2\",\"matchId\":\"m1\",\"userId\":\"u2\",\"teamName\":\"Bo Wang\"}]}");
        for (int i = 3; i <= 15; i++) {
            server.save("match-schedule", "{\"match\":{\"id\":\"m1\"},\"matchId\":\"m1\",\"name\":\"Round " + i + "\"}");
        }
        String[] t = JobSupport.paidEntries(server);
        server.seed("{\"match-vs\":[{\"id\":\"v1\",\"matchScheduleId\":\"s1\",\"aId\":\"" + t[0] + "\",\"bId\":\"" + t[1] + "\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    private static void tap(View view) throws InterruptedException {
        Thread.sleep(310);
        view.performClick();
        JobSupport.idleFor(10);
    }

    private static View dialog(FragmentActivity host, String tag) {
        DialogFragment shown = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        return shown.getDialog().getWindow().getDecorView();
    }

    @Test
    public void listsTheRoundsAndAddsOne() throws Exception {
        JobSupport.logIn();
        MineMatchSearchVosBean match = new MineMatchSearchVosBean();
        match.setId("m1");
        match.setMatchState(3);
        Bundle args = new Bundle();
        args.putSerializable("data", new SimpleItemEntity().setContent(match).setExtraData(true));
        MatchManagerAgainstFragment tab = new MatchManagerAgainstFragment();
        tab.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        ExpandableListView list = tab.getView().findViewById(R.id.list);
        await("the rounds", () -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 15);
        assertEquals("[32进16]", texts(list.getExpandableListAdapter().getGroupView(0, true, null, list)).toString());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("结束同分赛", texts(tab.getView().findViewById(R.id.finish)).get(0));

        // The round rows have "add" buttons of their own: the page's own one sits in its bottom bar.
        JobSupport.fingerTap(tab.getView().findViewById(R.id.bottom).findViewById(R.id.add));
        ((EditText) dialog(host, "inputDialog").findViewById(R.id.text)).setText("8进4");
        tap(dialog(host, "inputDialog").findViewById(R.id.positive));
        tap(dialog(host, "messageDialog").findViewById(R.id.positive));
        await("the new round", () -> server.records("match-schedule").size() == 17);
        JsonObject added = server.records("match-schedule").get(16);
        assertEquals("8进4", added.get("name").getAsString());
        assertEquals("m1", added.getAsJsonObject("match").get("id").getAsString());
        await("the reload", () -> list.getExpandableListAdapter().getGroupCount() == 16);
        assertEquals("[8进4]", texts(list.getExpandableListAdapter().getGroupView(15, true, null, list)).toString());
    }
}

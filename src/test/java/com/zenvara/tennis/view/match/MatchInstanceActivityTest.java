package com.zenvara.tennis.view.match;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.CityListNotAllActivity;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.FirstPageFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Applying to host a match (the old match tab's button opens it; that tab is hosted nowhere,
 * so the test starts the screen by the Intent the button builds): the form's own checks answer a
 * missing area and a too small entry limit, the area comes back from the city list, and a complete
 * application is saved on the server and opens the success page. On a small phone the form's rows
 * scroll between the title bar and 提交.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MatchInstanceActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"city\":[{\"id\":\"310100\",\"name\":\"上海\",\"jianpin\":\"SH\",\"firstChar\":\"S\",\"namePinyin\":\"shanghai\"},"
                + "{\"id\":\"330100\",\"name\":\"杭州\",\"jianpin\":\"HZ\",\"firstChar\":\"H\",\"namePinyin\":\"hangzhou\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    private static String message(MatchInstanceActivity screen) {
        DialogFragment shown = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("messageDialog");
        String text = JobSupport.texts(shown.getDialog().getWindow().getDecorView()).toString();
        shown.dismiss();
        idleFor(10);
        return text;
    }

    private static void tap(MatchInstanceActivity screen, int id) {
        try {
            Thread.sleep(320); // each button takes one tap in 300 ms
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        screen.findViewById(id).performClick();
        idleFor(10);
    }

    /** Whether the whole view shows inside the window. */
    private static boolean onScreen(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    @Test
    public void appliesToHostAMatch() {
        JobSupport.logIn();
        MatchInstanceActivity form = launch(MatchInstanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchInstanceActivity.class));
        tap(form, R.id.submit);
        assertTrue(message(form).contains("请选择赛区"));

        tap(form, R.id.row_area);
        Intent pick = shadowOf(form).peekNextStartedActivity();
        CityListNotAllActivity cities = follow(form, CityListNotAllActivity.class);
        RecyclerView list = cities.findViewById(R.id.rvCity);
        await("the cities", () -> list.getAdapter().getItemCount() == 3);
        MainTabs.clickRow(list, "杭州");
        shadowOf(form).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("杭州", ((TextView) form.findViewById(R.id.area)).getText().toString());
        while (shadowOf(form).getNextStartedActivity() != null) { // the city list's location permission request
        }

        ((EditText) form.findViewById(R.id.author)).setText("Riverside Tennis Club");
        ((EditText) form.findViewById(R.id.match_name)).setText("Winter Open");
        tap(form, R.id.category_single);
        ((EditText) form.findViewById(R.id.limit)).setText("8");
        tap(form, R.id.submit);
        assertTrue(message(form).contains("最低报名人数限制不少于16人"));

        ((EditText) form.findViewById(R.id.limit)).setText("16");
        tap(form, R.id.tvMore);
        ((EditText) form.findViewById(R.id.name)).setText("Li Lei");
        ((EditText) form.findViewById(R.id.phone)).setText("13900000003");
        // The last row (the host's rules) starts below the window; drawn up twice, the rows bring it in and 提交 stays.
        View rules = form.findViewById(R.id.rule_link);
        assertFalse(onScreen(rules));
        JobSupport.dragUp(form.getWindow().getDecorView());
        JobSupport.dragUp(form.getWindow().getDecorView());
        assertTrue(onScreen(rules) && onScreen(form.findViewById(R.id.submit)) && onScreen(form.findViewById(R.id.phone)));
        tap(form, R.id.submit);
        await("application saved", () -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(MatchSubmitSuccessActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        JsonObject saved = server.records("match-apply").get(0);
        assertEquals("Winter Open", saved.get("title").getAsString());
        assertEquals("16", saved.get("minNum").getAsString());
        assertEquals("团体,单打", saved.get("projectType").getAsString()); // 团体 is picked from the start
        assertEquals("4", saved.get("numType").getAsString());
        assertEquals("330100", saved.getAsJsonObject("city").get("id").getAsString());
    }

    /** The old home tab (hosted nowhere; MainActivity is the host it reports to) lists the venues named as typed on 筛选. */
    @Test
    public void theOldHomeTabSearchesVenuesByName() {
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"},{\"id\":\"v2\",\"name\":\"Hill Tennis Club\"}]}");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        FirstPageFragment home = new FirstPageFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ListView venues = home.getView().findViewById(R.id.lvVenueList);
        await("the banner, both venues and the list's end", () -> venues.getAdapter().getCount() == 4);
        ((EditText) home.getView().findViewById(R.id.etSearch)).setText("Hill");
        home.getView().findViewById(R.id.tvFiltrate).performClick();
        await("the venue named", () -> venues.getAdapter().getCount() == 3);
    }
}

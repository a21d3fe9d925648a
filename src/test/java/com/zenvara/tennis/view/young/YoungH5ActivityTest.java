package com.zenvara.tennis.view.young;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.ui.activity.TrainingDetailActivity;
import com.zenvara.eshow.view.sliding.ESBottomTabView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The study tab's "少儿网球" opens the youth programme page (with my token) from the server;
 * its link to a programme opens it, and the programme's growth button shows my growth page.
 */
@RunWith(RobolectricTestRunner.class)
public class YoungH5ActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // Junior camp's joinScore of 30 is what the growth page lists as "成长值 +30"; both titles
        // are expected among its rows.
        server.seed("{\"city-tennis-activity\":[{\"id\":\"tr1\",\"title\":\"Junior camp\",\"saleChannel\":\"4\",\"joinScore\":30,\"price\":\"300\",\"memberPrice\":\"260\"},"
                + "{\"id\":\"tr2\",\"title\":\"Mini tennis\",\"saleChannel\":\"4\",\"joinScore\":12,\"price\":\"200\",\"memberPrice\":\"180\"}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void opensTheYouthPageAndMyGrowthPage() {
        JobSupport.logIn();
        // The token is read after logging in and used twice: to find the user's id on the server
        // and to check the loaded URL.
        String token = UserUtils.getToken(RuntimeEnvironment.getApplication());
        // A paid camp week earns its 120 growth points.
        server.seed("{\"city-tennis-activity-item\":[{\"id\":\"ti1\",\"cityTennisActivityId\":\"tr1\",\"title\":\"Camp week\",\"state\":1,\"price\":\"300\",\"growth\":120}],"
                + "\"city-tennis-activity-order\":[{\"id\":\"o1\",\"userId\":\"" + server.userOf(token).get("id").getAsString()
                + "\",\"price\":\"300\",\"num\":\"1\",\"channel\":\"1\",\"amount\":\"300\",\"cityTennisActivityItem\":{\"id\":\"ti1\"}}]}");
        // The order is marked paid before the app starts, so the growth page reads it as paid when
        // it loads.
        server.markPaid("o1");
        MainActivity main = JobSupport.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        // Index 2 is the third tab; the idle gives the pager time to switch and the fragment time
        // to build its view.
        tabs.getTabItemList().get(2).performClick();
        JobSupport.idleFor(500);
        Fragment study = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(2);
        RecyclerView tiles = study.getView().findViewById(R.id.rv_top_category);
        // Measuring and laying out at 1080 by 4000 makes the RecyclerView create its tiles;
        // without this, getChildAt(7), the eighth tile, would be null.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 4000);
        tiles.getChildAt(7).performClick();
        YoungH5Activity young = JobSupport.follow(main, YoungH5Activity.class);

        WebView page = young.findViewById(R.id.webview);
        // The URL is the server base, the page path, and the token as the accessToken query value,
        // as the WebView shadow last recorded it.
        assertEquals(server.baseUrl() + "html/sportWeb/index.html#/qingmiao?accessToken=" + token,
                shadowOf(page).getLastLoadedUrl());
        // The page opens a programme through an "activity:<id>" link.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "activity:tr1"));
        TrainingDetailActivity programme = JobSupport.follow(young, TrainingDetailActivity.class);
        // Exactly one view call shows that the programme screen fetched its detail once from the
        // server.
        await("the programme", () -> server.calls("city-tennis-activity!view") == 1);
        JobSupport.idleFor(100);
        // The growth button appears only after the detail has loaded, so its visibility is awaited
        // before the click.
        await("its growth offer", () -> programme.findViewById(R.id.tv_original_price).isShown());
        programme.findViewById(R.id.tv_original_price).performClick();
        YoungUserInfoActivity growth = JobSupport.follow(programme, YoungUserInfoActivity.class);
        RecyclerView list = growth.findViewById(R.id.rv_training);
        // Two rows match the two seeded programmes, and the score shows the paid item's 120
        // growth.
        await("my growth page", () -> list.getAdapter().getItemCount() == 2
                && "成长值 120".contentEquals(((TextView) growth.findViewById(R.id.tv_user_score)).getText()));
        assertEquals("Test player", ((TextView) growth.findViewById(R.id.tv_user)).getText().toString());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Junior camp") && shown.contains("Mini tennis") && shown.contains("成长值 +30"));
    }
}

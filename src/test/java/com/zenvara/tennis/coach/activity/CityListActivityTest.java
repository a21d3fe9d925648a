/*
 * Seeds two cities and opens the city picker in its hand-back mode. The test types a search, taps
 * the single hit and checks that the activity finishes with RESULT_OK and the picked city as the
 * serializable CityInfo extra. The server is started once for the class and closed after it.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.AllCityList;
import com.zenvara.tennis.server.StandInServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab's city picker lists the server's cities, searches them and hands one back. */
@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"city\":["
                + "{\"id\":\"21\",\"name\":\"上海\",\"jianpin\":\"SH\",\"firstChar\":\"S\"},"
                + "{\"id\":\"22\",\"name\":\"北京\",\"jianpin\":\"BJ\",\"firstChar\":\"B\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void searchesAndHandsBackTheCity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityListActivity.class);
        // The isNeedBack extra sets the mode in which a tapped city is returned as the activity's
        // result, which the last assertions check.
        intent.putExtra("isNeedBack", true);
        CityListActivity cities = launch(CityListActivity.class, intent);
        // The list is filled from the server asynchronously, so the test polls until both seeded
        // cities are in it.
        await("city list", () -> cities.getList().size() == 2);

        EditText search = cities.findViewById(R.id.etSearch);
        search.performClick();
        search.setText("bei");
        RecyclerView found = cities.findViewById(R.id.rvSearch);
        // Of the two seeded cities, only 北京 should match "bei", so the search list has exactly one
        // row.
        await("search result", () -> found.getAdapter().getItemCount() == 1);
        // A RecyclerView makes no child views until it is measured and laid out, so the list is
        // given an exact 1080 by 1920 pixel size here. Without this, getChildAt(0) would return
        // null.
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 1920);
        found.getChildAt(0).performClick();

        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        AllCityList.CitysBean city = (AllCityList.CitysBean) shadowOf(cities).getResultIntent()
                .getSerializableExtra("CityInfo");
        assertEquals("北京", city.getName());
    }
}

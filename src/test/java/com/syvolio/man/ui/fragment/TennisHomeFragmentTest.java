/*
 * Checks the home tab of the main screen: venues limited to the seeded city, the city label, the
 * two-page banner, the online-booking filter, and the screens opened from a banner, a venue and a
 * class row. A second test checks that the message icon, tapped while logged out, starts exactly
 * one screen. openVenueProduct and layout are public static so other tests can reach a venue's
 * products through this tab. All tests share one server seeded before the class.
 */
package com.syvolio.man.ui.fragment;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvara.eshow.view.sliding.ESBottomTabView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.NewVenuesDetailsActivity;
import com.syvolio.man.ui.activity.NewCiYueActivity;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home tab lists the city's venues, filters them by tab and shows the banner. */
@RunWith(RobolectricTestRunner.class)
public class TennisHomeFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // v4 has cityId 99, so only three of the four venues are in city 21; of those, v2 has
        // openSa "0", which the booking filter drops, leaving Riverside and Bay Club.
        server.seed("{\"city\":[{\"id\":\"21\",\"name\":\"上海市\",\"shortName\":\"上海\"}],"
                + "\"venues\":["
                + "{\"id\":\"v1\",\"name\":\"Riverside Tennis\",\"address\":\"1 River Road\",\"cityId\":\"21\",\"openSa\":\"1\",\"openPony\":\"1\"},"
                + "{\"id\":\"v2\",\"name\":\"Hilltop Courts\",\"address\":\"9 Hill Street\",\"cityId\":\"21\",\"openSa\":\"0\"},"
                + "{\"id\":\"v3\",\"name\":\"Bay Club\",\"address\":\"3 Bay Road\",\"cityId\":\"21\",\"openSa\":\"1\"},"
                + "{\"id\":\"v4\",\"name\":\"Far Away Courts\",\"address\":\"7 North Road\",\"cityId\":\"99\",\"openSa\":\"1\"}],"
                // Riverside holds two 少儿进阶 classes (type 3), each with a session its manager saved (ManageSixAddActivity).
                + "\"children-class\":[{\"id\":\"k1\",\"venuesId\":\"v1\",\"type\":3,\"name\":\"Advanced A\"},"
                + "{\"id\":\"k2\",\"venuesId\":\"v1\",\"type\":3,\"name\":\"Advanced B\"}],"
                + "\"children-class-venues\":[{\"id\":\"s1\",\"venuesTopId\":\"v1\",\"childrenClass\":{\"id\":\"k1\"},\"price\":\"900\",\"time\":\"60\",\"desc\":\"Sat\",\"max\":\"10\",\"content\":\"\"},"
                + "{\"id\":\"s2\",\"venuesTopId\":\"v1\",\"childrenClass\":{\"id\":\"k2\"},\"price\":\"950\",\"time\":\"60\",\"desc\":\"Sun\",\"max\":\"10\",\"content\":\"\"}],"
                + "\"ad\":[{\"id\":\"a1\",\"model\":\"6\",\"img\":\"\",\"name\":\"Open day\"},"
                + "{\"id\":\"a2\",\"model\":\"7\",\"img\":\"\",\"name\":\"Plans\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * An exact 1080x1920 layout makes a RecyclerView create the child rows that getChildAt and
     * texts() read.
     */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * or null if none does, so a missing text makes the caller's click throw a
     * NullPointerException.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the home tab and taps product {@code product} of the first venue in its list. */
    public static MainActivity openVenueProduct(int product) {
        MainActivity main = launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        tabs.getTabItemList().get(0).performClick();
        RecyclerView venues = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(0).getView()
                .findViewById(R.id.rv_venue);
        await("venues", () -> venues.getAdapter().getItemCount() > 0);
        layout(venues);
        // The products list is nested in the first venue row and gets its own layout, so its rows
        // exist for the tap.
        RecyclerView products = venues.getChildAt(0).findViewById(R.id.rv_venuesList);
        layout(products);
        // Drains earlier intents so the caller's next read sees only the product tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        products.getChildAt(product).performClick();
        return main;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void listsTheCitysVenuesFiltersThemAndOpensOne() {
        logIn();
        MainActivity main = launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        tabs.getTabItemList().get(0).performClick();
        View home = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(0).getView();
        RecyclerView venues = home.findViewById(R.id.rv_venue);
        // Three venues: the fourth is in another city.
        await("venues of the city", () -> venues.getAdapter().getItemCount() == 3);
        assertEquals("上海", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());

        // The banner's ViewPager is the first child of the first child of homeBanner.
        ViewPager pages = (ViewPager) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.homeBanner)).getChildAt(0)).getChildAt(0);
        // The adapter is checked for null first because it may not be set until the two ads
        // arrive.
        await("banner", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);

        // The "online booking" filter tab asks for venues that take court bookings.
        withText(home.findViewById(R.id.magic_indicator), "在线订场").performClick();
        // Two venues are left: v2 is dropped by the booking filter.
        await("booking venues", () -> venues.getAdapter().getItemCount() == 2);
        layout(venues);
        assertTrue(texts(venues).toString(), texts(venues).contains("Bay Club"));
        assertTrue(!texts(venues).contains("Hilltop Courts"));

        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // The first banner (model 6) opens the venue it advertises.
        layout(pages);
        pages.getChildAt(0).performClick();
        // The banner tap sends the fixed id compared here, which is none of the seeded ids v1 to
        // v4.
        assertEquals("11f6d8fb167145bb9650a2386fdef52a", shadowOf(main).getNextStartedActivity().getStringExtra("venueId"));

        // In the filtered list, child 1 is Bay Club, whose id is v3.
        venues.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewVenuesDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("v3", detail.getStringExtra("venueId"));

        // Riverside's second 少儿进阶 class, tapped on its row, opens NewCiYueActivity at that class.
        venues.requestLayout();
        JobSupport.idleFor(0);
        View row = ((RecyclerView) venues.getChildAt(0).findViewById(R.id.rv_venuesList)).getChildAt(1);
        Rect at = new Rect();
        ((ViewGroup) home.findViewById(R.id.snc)).offsetDescendantRectToMyCoords(row, at);
        // Scrolls so the row sits 200 px below the container's top, inside the visible area,
        // before the finger tap.
        home.findViewById(R.id.snc).scrollTo(0, at.top - 200);
        JobSupport.fingerTap(row);
        TextView course = JobSupport.follow(main, NewCiYueActivity.class).findViewById(R.id.tv_Course);
        // Row 1 of Riverside's products is k2, so the opened class should read Advanced B.
        await("the class", () -> "Advanced B".equals(course.getText().toString()));
    }

    @Test
    public void messageIconOpensOneLoginScreenWhenLoggedOut() {
        // No logIn here, so the icon's tap takes the logged-out path.
        MainActivity main = launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        tabs.getTabItemList().get(0).performClick();
        View home = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(0).getView();
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        home.findViewById(R.id.rl_msg).performClick();
        // Counting every started intent proves exactly one screen opened, not merely at least one.
        int started = 0;
        while (shadowOf(main).getNextStartedActivity() != null) {
            started++;
        }
        assertEquals(1, started);
    }
}

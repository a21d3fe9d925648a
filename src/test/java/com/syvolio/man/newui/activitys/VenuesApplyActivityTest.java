package com.syvolio.man.newui.activitys;

import static com.zenvara.tennis.JobSupport.MOBILE;
import static com.zenvara.tennis.JobSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Apply to join / open a shop in the H5 pages, opened by the Intents the home tile
 * ("申请入驻") and the community tab's create button build; the page gets the login's token.
 */
@RunWith(RobolectricTestRunner.class)
public class VenuesApplyActivityTest {
    /**
     * Its baseUrl is the prefix of both expected URLs.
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

    private static String loadedUrl(Activity page) {
        // Reads the Robolectric shadow's record of the last URL loaded into webview_top.
        return shadowOf((WebView) page.findViewById(R.id.webview_top)).getLastLoadedUrl();
    }

    @Test
    public void shopPageOpensWithTheToken() {
        JobSupport.logIn();
        String token = UserUtils.getToken(RuntimeEnvironment.getApplication());
        VenuesApplyActivity page = launch(VenuesApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenuesApplyActivity.class));
        // Expected order: accessToken first, then comeType=1.
        assertEquals(server.baseUrl() + "html/sportWeb/index.html#/sports-shop?accessToken=" + token
                + "&comeType=1", loadedUrl(page));
    }

    @Test
    public void sportsmanPageOpensWithTokenAndPhone() {
        JobSupport.logIn();
        String token = UserUtils.getToken(RuntimeEnvironment.getApplication());
        ManApplyActivity page = launch(ManApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManApplyActivity.class));
        // The sportsman page adds tel, the JobSupport MOBILE, between the token and comeType.
        assertEquals(server.baseUrl() + "html/sportWeb/index.html#/sportsman?accessToken=" + token
                + "&tel=" + MOBILE + "&comeType=1", loadedUrl(page));
    }
}

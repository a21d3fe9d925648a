/*
 * Checks the update offer that MainActivity shows from a seeded Android update record. The server
 * is started once for the class and seeded with that record, so both tests see the offer. Each
 * test opens tab 0, waits for a showing ChuckVersionDialog, taps its tvChuck and captures two
 * things: the progress dialog and the service intent that the tap starts. It then runs
 * UpdateIntentService on the test thread through Robolectric. The first test lets the download
 * succeed and expects an apk installer intent. The second sends the download to a dead address and
 * expects the progress dialog to close.
 */
package com.zenvara.tennis;

import static com.zenvara.tennis.JobSupport.await;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.zenvara.tennis.coach.dialog.ChuckVersionDialog;
import com.zenvara.tennis.coach.updata.UpdateIntentService;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main shell offers a forced update; the apk is downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"app-update\":[{\"id\":\"u1\",\"driveType\":\"android\",\"version\":\"3.3.9.1\",\"state\":\"2\","
                + "\"discription\":\"Faster booking\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void forcedUpdateDownloadsAndInstallsTheApk() {
        // From here on, Robolectric's package manager answers true when asked whether package
        // installs may be requested.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = MainTabs.open(0);
        await("update offer", () -> offer() != null);
        offer().findViewById(R.id.tvChuck).performClick();
        // Taken right after the tap, so it is the dialog the tap showed, and its isShowing can be
        // checked once the service has run.
        Dialog progress = ShadowDialog.getLatestDialog();
        // The tap only starts the service. Its intent is taken here and handled synchronously on
        // the next line, so no background service thread is involved.
        Intent download = shadowOf(main).getNextStartedService();
        Robolectric.buildIntentService(UpdateIntentService.class, download).create().handleIntent();
        await("installer", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && "application/vnd.android.package-archive".equals(next.getType());
        });
        assertFalse(progress.isShowing());
    }

    @Test
    public void aFailedDownloadClosesTheProgress() {
        MainActivity main = MainTabs.open(0);
        await("update offer", () -> offer() != null);
        offer().findViewById(R.id.tvChuck).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        Intent download = shadowOf(main).getNextStartedService();
        // The download host cannot be reached, so the download fails.
        StandInServer gone = StandInServer.start(0);
        gone.close();
        download.putExtra("downUrl", gone.baseUrl() + "qiniu/tennis.apk");
        Robolectric.buildIntentService(UpdateIntentService.class, download).create().handleIntent();
        await("progress closed", () -> !progress.isShowing());
    }

    /**
     * Only a dialog that is still showing counts, so a dismissed offer never satisfies the wait;
     * returns null when none is showing.
     */
    private static Dialog offer() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ChuckVersionDialog && shown.isShowing()) {
                return shown;
            }
        }
        return null;
    }
}

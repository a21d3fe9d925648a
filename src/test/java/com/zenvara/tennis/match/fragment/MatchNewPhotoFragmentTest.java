/*
 * Checks a match's album: it shows only that match's photos, and the organiser deletes one and
 * adds one. Match 81 is seeded, owned by the first user record, with photos p1 and p2; p3 belongs
 * to match 99. The test opens the match, switches to the album page and waits for both album
 * loads. It then deletes the second photo through its confirm dialog and checks what remains on
 * the server. Last, it writes a small PNG, answers the add flow's pick intent with that file and
 * checks that a third record is saved with the uploaded key.
 */
package com.zenvara.tennis.match.fragment;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.match.activity.NewMatchDetailActivity;
import com.zenvara.tennis.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A match's album shows the server's photos; the organiser deletes one and adds one. */
@RunWith(RobolectricTestRunner.class)
public class MatchNewPhotoFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // p3 belongs to match 99, so the album of match 81 is expected to show two photos while
        // the server holds three records.
        server.seed("{\"ball\":[{\"id\":\"1\",\"name\":\"网球\",\"competitionType\":1}],\"city\":[{\"id\":\"2\",\"shortName\":\"SZ\"}],\"venues\":[{\"id\":\"5\"}],\"competition\":[{\"id\":\"81\",\"name\":\"Club Singles\",\"type\":2,\"status\":1,\"teamNum\":1,"
                + "\"isChild\":0,\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\",\"max\":16,\"price\":30,\"startTime\":\"2099-05-01 09:00\",\"endTime\":\"2026-04-30 18:00:00\","
                + "\"city\":{\"id\":\"2\"},\"ball\":{\"id\":\"1\"},\"venues\":{\"id\":\"5\"}}],"
                + "\"match-photo\":[{\"id\":\"p1\",\"competitionId\":\"81\",\"photo\":\"" + server.baseUrl() + "p1.png\"},"
                + "{\"id\":\"p2\",\"competitionId\":\"81\",\"photo\":\"" + server.baseUrl() + "p2.png\"},"
                + "{\"id\":\"p3\",\"competitionId\":\"99\",\"photo\":\"" + server.baseUrl() + "p3.png\"}]}");
    }

    @AfterClass
    public static void stop() {
        MatchTab.forgetToken();
        server.close();
    }

    @Test
    public void albumShowsPhotosAndOrganiserDeletesOneAndAddsOne() throws Exception {
        JobSupport.logIn();
        NewMatchDetailActivity match = MatchTab.openMatch(MatchTab.open(server), 0);
        await("match page", () -> texts(match.getWindow().getDecorView()).contains("Club Singles"));
        ((ViewPager2) match.findViewById(R.id.view_pager2)).setCurrentItem(3, false);
        JobSupport.idleFor(100);
        RecyclerView photos = match.findViewById(R.id.rv_photoList);
        await("album", () -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 2);
        // The album loads twice as the page opens; delete once the second answer is in, so it
        // can't bring the deleted row back.
        await("both loads", () -> server.calls("match-photo!search") >= 2);
        // The wait polls until 300 ms have passed after the second search call, giving that answer
        // time to reach the list before the delete.
        long settled = System.currentTimeMillis() + 300;
        await("the second load shown", () -> System.currentTimeMillis() > settled);

        // Measuring and laying out at 1080 by 2000 is needed for position 1 to have a view holder;
        // without it, findViewHolderForAdapterPosition returns null.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1080, 2000);
        View delete = photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_del);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        await("deleted", () -> photos.getAdapter().getItemCount() == 1);
        // Two records remain, p1 and match 99's p3, with p1 first, so p2 is the one removed.
        assertEquals(2, server.records("match-photo").size());
        assertEquals("p1", server.records("match-photo").get(0).get("id").getAsString());

        // The organiser adds a photo from the phone's album: it is uploaded, then saved to the match.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picture = new File(match.getCacheDir(), "court.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 40 ARGB bitmap written as PNG at quality 100 gives the picker result a
            // readable image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        match.findViewById(R.id.tv_addPhoto).performClick();
        // The dialog option clicked here leads to an ACTION_PICK intent, as the next assertion
        // checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_camera).performClick();
        Intent album = shadowOf(match).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The file's URI is delivered as the picked result, so the activity can go on to upload
        // it.
        shadowOf(match).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await("the photo saved", () -> server.records("match-photo").size() == 3);
        // Record index 2 is the newly saved photo. Its URL ends with the server's first upload
        // key, which ties the saved record to the upload.
        assertTrue(server.records("match-photo").get(2).get("photo").getAsString().endsWith(server.uploadKeys().get(0)));
    }
}

/*
 * Drives the kids' video screens under Robolectric against one StandInServer that is seeded once
 * for the whole class. The seeded data fixes the counts the tests assert: two categories, two of
 * my videos in category t1, 13 tag videos in total, and nine videos for student k9. Each test logs
 * in and launches its screen through JobSupport. It then polls with await until the list's adapter
 * reaches the expected count, and only then reads rows. The failure test points the application at
 * a dead address and restores the real one in a finally block.
 */
package com.zenvara.tennis.view.child;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.MineJuvenileActivity;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A kids' video category lists my child's videos from the server (not another family's); deleting one removes it there.
 * A video the camera records shows on the form; a student's videos open under that student's name, and with nine there is no tenth;
 * another student's failed load leaves none of them listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildVideoTypeDetailActivityTest {
    /**
     * Shared by every test in the class and closed only in stop, so a record deleted by one test
     * stays deleted for the tests that run after it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The first "user" record's id is used as the logged-in user. It becomes the owner of the
        // child record and of videos cv1 to cv3, which is what makes them "mine".
        String me = server.records("user").get(0).get("id").getAsString();
        StringBuilder nine = new StringBuilder(); // a student's nine Footwork videos
        // Each entry starts with a comma so the block can be appended right after cv4 inside the
        // same JSON array. With i from 1 to 9, the urls run k1.mp4 to k9.mp4 and the comments run
        // "Drill 1" to "Drill 9".
        for (int i = 1; i <= 9; i++) {
            nine.append(",{\"userId\":\"k9\",\"tagId\":\"t1\",\"url\":\"http://127.0.0.1/k").append(i).append(".mp4\",\"comment\":\"Drill ").append(i).append("\"}");
        }
        // user-tag-video ends up with 4 + 9 = 13 records. Of these, only cv1 and cv2 both belong
        // to me and carry tag t1.
        server.seed("{\"little-horse-value\":[{\"userId\":\"" + me + "\",\"childrenInfoId\":\"k1\",\"cityId\":\"21\",\"flowerNum\":\"12\"}],"
                + "\"tag\":[{\"id\":\"t1\",\"title\":\"Footwork\",\"img\":\"\",\"position\":2},{\"id\":\"t2\",\"title\":\"Serve\",\"img\":\"\",\"position\":2}],"
                // My child's videos as the video form saves them, and another family's in the same category.
                + "\"user-tag-video\":[{\"id\":\"cv1\",\"userId\":\"" + me + "\",\"tagId\":\"t1\",\"url\":\"http://127.0.0.1/v1.mp4\",\"comment\":\"Split step drill\",\"date\":\"2026-11-20\"},"
                + "{\"id\":\"cv2\",\"userId\":\"" + me + "\",\"tagId\":\"t1\",\"url\":\"http://127.0.0.1/v2.mp4\",\"comment\":\"Crossover steps\",\"date\":\"2026-11-27\"},"
                + "{\"id\":\"cv3\",\"userId\":\"" + me + "\",\"tagId\":\"t2\",\"url\":\"http://127.0.0.1/v3.mp4\",\"comment\":\"First serve\",\"date\":\"2026-11-28\"},"
                + "{\"id\":\"cv4\",\"userId\":\"u9\",\"tagId\":\"t1\",\"url\":\"http://127.0.0.1/v4.mp4\",\"comment\":\"Another family's rally\",\"date\":\"2026-11-29\"}" + nine + "]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 4000 so the RecyclerView binds and
     * attaches its rows. Without this, getChildAt finds no children and texts reads nothing. The
     * 4000 height leaves room for all nine rows the student tests expect.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list);
    }

    @Test
    public void listsACategorysVideosAndDeletesOne() {
        JobSupport.logIn();
        MineJuvenileActivity profile = JobSupport.launch(MineJuvenileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineJuvenileActivity.class));
        RecyclerView types = profile.findViewById(R.id.video_type);
        // One row per seeded tag, so a count of 2 means both Footwork and Serve have arrived.
        await("categories", () -> types.getAdapter().getItemCount() == 2);
        // Lays the rows out so getChildAt(0) exists. The checks that follow rely on this first row
        // opening category t1.
        rows(types);
        types.getChildAt(0).performClick();
        ChildVideoTypeDetailActivity videos = JobSupport.follow(profile, ChildVideoTypeDetailActivity.class);

        RecyclerView list = videos.findViewById(R.id.rv_my_child_video);
        // cv3 is excluded by its tag (t2) and cv4 by its owner (u9), so the count settles at 2.
        await("the category's videos", () -> list.getAdapter().getItemCount() == 2);
        List<String> shown = rows(list);
        // shown.toString() is the failure message, so a failing run prints the rows that were
        // actually listed.
        assertTrue(shown.toString(), shown.contains("Split step drill") && shown.contains("2026-11-27"));
        assertFalse(shown.contains("First serve") || shown.contains("Another family's rally"));

        // The row's more icon opens a popup. Its view_bottom entry opens a confirmation dialog,
        // and that dialog's btCommit sends the delete.
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.view_bottom).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        // The server started with 13 tag videos, so 12 proves the record was removed there. The
        // list falling to 1 proves the screen dropped the row too. Both conditions must hold
        // before the toast is read.
        await("the delete", () -> server.records("user-tag-video").size() == 12 && list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", JobSupport.toast());
        // Only cv2's texts remain, which shows the first row was cv1. The row's texts are listed
        // in view order, date before comment.
        assertEquals("[2026-11-27, Crossover steps]", rows(list).toString());
    }

    /** The media store's scan, which the platform asks for the Uri of a file handed to the camera. */
    public static class MediaScanner extends android.content.ContentProvider {
        /**
         * Answers any call with a bundle holding, under EXTRA_STREAM, a file Uri built from the
         * path argument. Whatever file is asked about is therefore reported back as its own Uri.
         */
        @Override public android.os.Bundle call(String method, String path, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(path)));
            return out;
        }
        /**
         * Returning true lets Robolectric treat the provider as created.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * The remaining operations return null or 0; the scan goes only through call.
         */
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void showsAVideoTheCameraRecorded() throws Exception {
        JobSupport.logIn();
        // Reports external storage as mounted, so code that checks the storage state before
        // creating the camera's output file sees it as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers MediaScanner under the media store's authority, so media store calls made
        // while the camera file is handled reach this provider.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // Granting these up front keeps permission prompts from interrupting the path to the
        // camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The videoTagID extra opens the form for category t1.
        CreateChildVideoActivity form = JobSupport.launch(CreateChildVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateChildVideoActivity.class).putExtra("videoTagID", "t1"));
        // The add icon opens a dialog of sources, and tv_camera picks recording.
        form.findViewById(R.id.iv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        // The camera writes the recording to the file it was given and returns no data.
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        // EXTRA_OUTPUT is the file Uri the form handed to the camera. Writing one byte there makes
        // the file exist and be non-empty, as a real recording would.
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.write(java.nio.file.Paths.get(out.getPath()), new byte[]{0});
        // The data intent is null, so the form can only find the video through the output Uri it
        // kept.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // A visible cl_video shows the recorded video reached the form.
        assertEquals(View.VISIBLE, form.findViewById(R.id.cl_video).getVisibility());
    }

    /** As MyStudentActivity opens the videos of the second student of its list, once her nine have come. */
    private static VideoWithChildActivity kidNinesVideos() {
        JobSupport.logIn();
        // childStudents lists two students, and childStudentPosition 1 selects the second one, k9.
        // The nickname and flowerNum 7 shown later both come from this extra, not from the server.
        VideoWithChildActivity videos = JobSupport.launch(VideoWithChildActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoWithChildActivity.class).putExtra("childStudentPosition", 1)
                        .putExtra("childStudents", "[{\"id\":\"k1\",\"nickname\":\"Kid one\"},{\"id\":\"k9\",\"nickname\":\"Kid nine\",\"flowerNum\":7}]"));
        RecyclerView list = videos.findViewById(R.id.rv_student);
        // Nine rows means all of k9's seeded videos have arrived and none of mine are mixed in.
        await("her nine videos", () -> list.getAdapter().getItemCount() == 9);
        return videos;
    }

    @Test
    public void aStudentsVideosShowTheStudentAndRefuseATenth() {
        VideoWithChildActivity videos = kidNinesVideos();
        // Joins the two views with a space, so "Kid nine" and flower number 7 must appear as "Kid
        // nine No.7".
        assertEquals("Kid nine No.7", ((TextView) videos.findViewById(R.id.tv_user)).getText() + " " + ((TextView) videos.findViewById(R.id.tv_user_num)).getText());
        // With nine videos already listed, create should only show the limit toast.
        videos.findViewById(R.id.tv_create).performClick();
        assertEquals("最多创建9个建档视频", JobSupport.toast());
        // A null result proves no create screen was started.
        assertNull(shadowOf(videos).getNextStartedActivity());
    }

    /** When another student's videos fail to load, the failure shows and the first student's videos are gone. */
    @Test
    public void aStudentWhoseVideosFailShowsNoneOfTheOneBefore() {
        VideoWithChildActivity videos = kidNinesVideos();
        RecyclerView list = videos.findViewById(R.id.rv_student);
        // SERVER_BASEURL is static and shared by the whole process. It is saved here so the
        // finally block can restore it; otherwise every later test would keep talking to the dead
        // address.
        String live = TennisApplication.SERVER_BASEURL;
        // A second StandInServer is started and closed at once, so its baseUrl has nothing
        // listening behind it and every request to it fails.
        StandInServer gone = StandInServer.start(0);
        gone.close();
        TennisApplication.SERVER_BASEURL = gone.baseUrl();
        try {
            // ll_user opens a dialog listing the students. Choosing the first one (k1) reloads the
            // video list from the dead address.
            videos.findViewById(R.id.ll_user).performClick();
            RecyclerView students = ShadowDialog.getLatestDialog().findViewById(R.id.rv_student);
            // The dialog's list needs a layout before its first row exists.
            rows(students);
            students.getChildAt(0).performClick();
            // The list must fall from k9's nine rows to 0 rather than keep showing them; only then
            // is the failure toast read.
            await("the failed load", () -> list.getAdapter().getItemCount() == 0);
            assertEquals("加载失败", JobSupport.toast());
        } finally {
            TennisApplication.SERVER_BASEURL = live;
        }
    }
}

package com.zenvara.tennis.view.child;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.MineJuvenileActivity;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A kids' video category lists my child's videos from the server (not another family's); deleting one removes it there. */
@RunWith(RobolectricTestRunner.class)
public class ChildVideoTypeDetailActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"little-horse-value\":[{\"userId\":\"" + me + "\",\"childrenInfoId\":\"k1\",\"cityId\":\"21\",\"flowerNum\":\"12\"}],"
                + "\"tag\":[{\"id\":\"t1\",\"title\":\"Footwork\",\"img\":\"\",\"position\":2},{\"id\":\"t2\",\"title\":\"Serve\",\"img\":\"\",\"position\":2}],"
                // My child's videos as the video form saves them, and another family's in the same category.
                + "\"user-tag-video\":[{\"id\":\"cv1\",\"userId\":\"" + me + "\",\"tagId\":\"t1\",\"url\":\"http://127.0.0.1/v1.mp4\",\"comment\":\"Split step drill\",\"date\":\"2026-11-20\"},"
                + "{\"id\":\"cv2\",\"userId\":\"" + me + "\",\"tagId\":\"t1\",\"url\":\"http://127.0.0.1/v2.mp4\",\"comment\":\"Crossover steps\",\"date\":\"2026-11-27\"},"
                + "{\"id\":\"cv3\",\"userId\":\"" + me + "\",\"tagId\":\"t2\",\"url\":\"http://127.0.0.1/v3.mp4\",\"comment\":\"First serve\",\"date\":\"2026-11-28\"},"
                + "{\"id\":\"cv4\",\"userId\":\"u9\",\"tagId\":\"t1\",\"url\":\"http://127.0.0.1/v4.mp4\",\"comment\":\"Another family's rally\",\"date\":\"2026-11-29\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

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
        await("categories", () -> types.getAdapter().getItemCount() == 2);
        rows(types);
        types.getChildAt(0).performClick();
        ChildVideoTypeDetailActivity videos = JobSupport.follow(profile, ChildVideoTypeDetailActivity.class);

        RecyclerView list = videos.findViewById(R.id.rv_my_child_video);
        await("the category's videos", () -> list.getAdapter().getItemCount() == 2);
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.contains("Split step drill") && shown.contains("2026-11-27"));
        assertFalse(shown.contains("First serve") || shown.contains("Another family's rally"));

        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.view_bottom).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        await("the delete", () -> server.records("user-tag-video").size() == 3 && list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", JobSupport.toast());
        assertEquals("[2026-11-27, Crossover steps]", rows(list).toString());
    }
}

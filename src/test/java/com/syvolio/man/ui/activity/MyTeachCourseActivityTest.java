package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.main.entity.VideoEntity;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.activitys.InputTxtActivity;
import com.zenvara.tennis.coach.bean.AccessTokenBean;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.util.tool.ObjectUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * My courses from the home tile "教案编辑器": my lesson folders and courses (not another coach's), one course deleted;
 * a new course saved, and a step's "add video" opening the video library.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTeachCourseActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // Thirteen folders of mine (asked with no page: all show), my two lessons and another coach's.
        StringBuilder folders = new StringBuilder();
        for (int i = 2; i <= 13; i++) {
            folders.append(",{\"id\":\"m").append(i).append("\",\"userId\":\"").append(me).append("\",\"name\":\"Folder ").append(i).append("\",\"discription\":\"Drills\"}");
        }
        // Fifteen videos in the library (a page shows ten).
        StringBuilder videos = new StringBuilder();
        for (int i = 2; i <= 15; i++) {
            videos.append(",{\"id\":\"v").append(i).append("\",\"name\":\"Drill ").append(i).append("\"}");
        }
        server.seed("{\"study-menu\":[{\"id\":\"m1\",\"userId\":\"" + me + "\",\"name\":\"Beginner folder\",\"discription\":\"6 lessons\"}" + folders + "],"
                + "\"study-process\":[{\"id\":\"p1\",\"userId\":\"" + me + "\",\"name\":\"Forehand basics\",\"discription\":\"45 min\"},"
                + "{\"id\":\"p2\",\"userId\":\"" + me + "\",\"name\":\"Serve and volley\",\"discription\":\"60 min\"},"
                + "{\"id\":\"p3\",\"userId\":\"u9\",\"name\":\"Drop shots\",\"discription\":\"30 min\"}],"
                + "\"study-material\":[{\"id\":\"v1\",\"name\":\"Forehand drive\"}" + videos + "]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsMyCoursesAndDeletesOne() {
        logIn();
        MainActivity main = MainTabs.open(0);
        MainTabs.clickRow(MainTabs.shown(main).requireView().findViewById(R.id.rv_top_category), "教案编辑器");
        MyTeachPlanEditActivity plans = follow(main, MyTeachPlanEditActivity.class);
        plans.findViewById(R.id.tv_title_right).performClick();
        MyTeachCourseActivity courses = follow(plans, MyTeachCourseActivity.class);
        RecyclerView list = courses.findViewById(R.id.rv_list);
        await("my courses", () -> list.getAdapter().getItemCount() == 15);
        String shown = MainTabs.rows(list).toString();
        assertTrue(shown, shown.contains("Beginner folder") && shown.contains("Folder 13") && shown.contains("Forehand basics") && !shown.contains("Drop shots"));

        MainTabs.row(list, "Serve and volley").findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btCommit).performClick();
        await("course deleted", () -> list.getAdapter().getItemCount() == 14);
        assertEquals(2, server.records("study-process").size());
        assertTrue(MainTabs.rows(list).toString(), !MainTabs.rows(list).toString().contains("Serve and volley"));

        // A new course starts with no description and saving asks for one; then it is saved once,
        // and renaming it updates that course.
        courses.findViewById(R.id.title_view).findViewById(R.id.tv_title_right).performClick();
        MyTeachCourseDetailEditActivity edit = follow(courses, MyTeachCourseDetailEditActivity.class);
        type(edit, R.id.ll_editName, "Slice drills");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入训练目的和要求", RecruitToasts.latest());
        assertEquals(2, server.records("study-process").size());
        type(edit, R.id.ll_editDesc, "30 min");
        edit.findViewById(R.id.tv_save).performClick();
        await("course saved", () -> server.calls("study-process!view") >= 1);
        type(edit, R.id.ll_editName, "Slice and lob");
        await("course renamed", () -> server.calls("study-process!update") == 1);
        assertEquals(3, server.records("study-process").size());
        assertEquals("Slice and lob", server.records("study-process").get(2).get("name").getAsString());

        // A step added to it shows in the course once saved.
        edit.findViewById(R.id.tv_bottomButton).performClick();
        RecyclerView steps = edit.findViewById(R.id.rv_list);
        MainTabs.layOut(steps);
        type(edit, steps.getChildAt(0).findViewById(R.id.ll_itemEditName), "Ten minutes");
        edit.findViewById(R.id.tv_bottomButton).performClick();
        // Saved, it is a step of the course with its own controls.
        await("step saved", () -> MainTabs.row(steps, "Ten minutes").findViewById(R.id.rl_item_top).getVisibility() == android.view.View.VISIBLE);
        // A new step's "add video" opens the video library to pick from.
        edit.findViewById(R.id.tv_bottomButton).performClick();
        MainTabs.layOut(steps);
        steps.getChildAt(steps.getChildCount() - 1).findViewById(R.id.tv_addVideo).performClick();
        SelectVideoActivity pick = follow(edit, SelectVideoActivity.class);
        RecyclerView videos = pick.findViewById(R.id.rv_videos);
        await("the videos", () -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 10);
        assertEquals("[Forehand drive]", MainTabs.rows(videos).get(0).toString());
    }

    /** With a login the server no longer knows, my courses' folders answer an error: the loading dialog closes all the same. */
    @Test
    public void anExpiredLoginClosesTheLoading() {
        logIn();
        MainActivity main = MainTabs.open(0);
        MainTabs.clickRow(MainTabs.shown(main).requireView().findViewById(R.id.rv_top_category), "教案编辑器");
        MyTeachPlanEditActivity plans = follow(main, MyTeachPlanEditActivity.class);
        AccessTokenBean expired = new AccessTokenBean();
        expired.setAccessToken("expired");
        ObjectUtils.saveObject(RuntimeEnvironment.getApplication(), "accessTokenBean", expired);
        plans.findViewById(R.id.tv_title_right).performClick();
        follow(plans, MyTeachCourseActivity.class);
        await("the loading dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** On a phone, a video of the library's page is ticked and 添加视频 hands it back to the step (as the editor's "add video" opens it). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picksAVideoOnAPhone() {
        logIn();
        SelectVideoActivity pick = launch(SelectVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectVideoActivity.class));
        RecyclerView videos = pick.findViewById(R.id.rv_videos);
        await("the videos", () -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 10 && videos.getChildCount() > 0);
        JobSupport.fingerTap(videos.getChildAt(0).findViewById(R.id.iv_select));
        JobSupport.fingerTap(pick.findViewById(R.id.tv_add_video));
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("Forehand drive", ((VideoEntity) shadowOf(pick).getResultIntent().getSerializableExtra("videoObj")).getName());
    }

    /** Types a text into the input screen a row of the editor opens, and hands it back. */
    private static void type(Activity editor, int row, String text) {
        type(editor, editor.findViewById(row), text);
    }

    private static void type(Activity editor, android.view.View control, String text) {
        control.performClick();
        Intent ask = shadowOf(editor).peekNextStartedActivityForResult().intent;
        InputTxtActivity input = follow(editor, InputTxtActivity.class);
        ((EditText) input.findViewById(R.id.et_content)).setText(text);
        input.findViewById(R.id.tv_save).performClick();
        shadowOf(editor).receiveResult(ask, Activity.RESULT_OK, shadowOf(input).getResultIntent());
    }
}

package com.zenvara.tennis.coachtob;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * S48: the academic office's classes, all and those in training (not reached: started by Intent),
 * and a student enrolled in one.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        server.seed("{\"jiaowu-class\":[{\"id\":\"71\",\"name\":\"Juniors A\",\"desc\":\"Mon and Wed\",\"state\":1,\"addTime\":\"2026-09-01\"},"
                + "{\"id\":\"72\",\"name\":\"Adults B\",\"desc\":\"Weekends\",\"state\":2,\"addTime\":\"2026-08-01\"}],"
                + "\"jiaowu-student\":[{\"id\":\"51\",\"name\":\"Li Lei\",\"mobile\":\"13900000021\"}],"
                // His punch card got 10 lessons (jiaowu-student-left!save); he attended one course that takes one.
                + "\"jiaowu-student-left\":[{\"jiaowuStudent\":{\"id\":\"51\"},\"jiaowuStudentId\":\"51\",\"isAdd\":\"1\",\"val\":\"10\"}],"
                + "\"jiaowu-course\":[{\"id\":\"61\",\"name\":\"Juniors Monday\",\"isLeft\":\"1\"}],"
                + "\"jiaowu-course-student\":[{\"jiaowuCourse\":{\"id\":\"61\"},\"jiaowuCourseId\":\"61\",\"jiaowuStudent\":{\"id\":\"51\"},\"jiaowuStudentId\":\"51\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsClassesAndFiltersThoseInTraining() {
        logIn();
        ClassListActivity screen = launch(ClassListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassListActivity.class).putExtra("VenuesId", "9"));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        await("classes", () -> { MainTabs.layOut(list); return list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2; });
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("Juniors A", "在训中", "Adults B", "已结束")));

        screen.findViewById(R.id.tv_status).performClick();
        await("classes in training", () -> { MainTabs.layOut(list); return list.getAdapter().getItemCount() == 1 && !texts(list).contains("Adults B"); });
        assertTrue(texts(list).toString(), texts(list).contains("Juniors A"));

        // The class's menu (班组学员) lists its students; the add screen's row button enrols one.
        list.getChildAt(0).findViewById(R.id.tv_look).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MainTabs.clickRow(menu.getContentView().findViewById(R.id.rv_popu), "班组学员");
        ClassStudentActivity students = follow(screen, ClassStudentActivity.class);
        students.findViewById(R.id.tv_add).performClick();
        ClassAddStudentActivity add = follow(students, ClassAddStudentActivity.class);
        RecyclerView all = add.findViewById(R.id.rv_list);
        await("students", () -> all.getAdapter().getItemCount() == 1);
        MainTabs.row(all, "Li Lei").findViewById(R.id.tv_cancel).performClick();
        await("enrolled", () -> server.records("jiaowu-class-student").size() == 1 && add.isFinishing());
        // The students list shows his lessons left.
        RecyclerView roster = launch(UserListActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserListActivity.class)
                .putExtra("VenuesId", "9")).findViewById(R.id.rv_list);
        await("lessons left", () -> { MainTabs.layOut(roster); return texts(roster).contains("次卡: 9    月卡: -"); });
        // Back on the class's students, the one enrolled is listed by name.
        RecyclerView enrolled = launch(ClassStudentActivity.class, students.getIntent()).findViewById(R.id.rv_list);
        await("the class's student", () -> { MainTabs.layOut(enrolled); return texts(enrolled).contains("Li Lei"); });
    }
}

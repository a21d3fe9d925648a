package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowDialog;

/** S52: a venue's booked lessons of the day (the academic office is not reached: started by its Intent), one cancelled for weather. */
@RunWith(RobolectricTestRunner.class)
public class EducationalCenterActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        server.seed("{\"academic-course\":["
                + "{\"id\":\"c1\",\"venuesTopId\":\"9\",\"sn\":\"A001\",\"name\":\"Kids group\",\"state\":1,\"type\":3,\"skuSn\":\"Court 1\",\"courtTypeName\":\"Indoor\","
                + "\"academicCourseCoachUserVoList\":[]},"
                + "{\"id\":\"c2\",\"venuesTopId\":\"9\",\"sn\":\"A002\",\"name\":\"Adult drills\",\"state\":3,\"type\":1,\"skuSn\":\"Court 2\",\"courtTypeName\":\"Clay\","
                + "\"academicCourseCoachUserVoList\":[{\"userId\":\"u5\",\"type\":1}]}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsTheDaysLessonsAndCancelsOne() {
        logIn();
        EducationalCenterActivity office = launch(EducationalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EducationalCenterActivity.class).putExtra("id", "9"));
        RecyclerView list = office.findViewById(R.id.rvList);
        await("lessons", () -> list.getAdapter().getItemCount() == 2);
        String shown = MainTabs.rows(list).toString();
        assertTrue(shown, shown.contains("任务编号: A001") && shown.contains("待上课") && shown.contains("已结束")
                && shown.contains("查看教练") && shown.contains("Court 2  Clay"));

        MainTabs.row(list, "Kids group").findViewById(R.id.tvLeft).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("因不可抗力取消后，将全额退款"));
        confirm.findViewById(R.id.btCommit).performClick();
        await("lesson cancelled and list reloaded", () -> server.calls("academic-course!academicCancel") == 1
                && server.calls("academic-course!searchForVenuesCenter") >= 2);
    }
}

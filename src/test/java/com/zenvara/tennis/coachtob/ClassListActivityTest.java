package com.zenvara.tennis.coachtob;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S48: the academic office's classes, all and those in training (not reached: started by Intent). */
@RunWith(RobolectricTestRunner.class)
public class ClassListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        server.seed("{\"jiaowu-class\":[{\"id\":\"71\",\"name\":\"Juniors A\",\"desc\":\"Mon and Wed\",\"state\":1,\"addTime\":\"2026-09-01\"},"
                + "{\"id\":\"72\",\"name\":\"Adults B\",\"desc\":\"Weekends\",\"state\":2,\"addTime\":\"2026-08-01\"}]}");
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
        await("classes", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("Juniors A", "在训中", "Adults B", "已结束")));

        screen.findViewById(R.id.tv_status).performClick();
        await("classes in training", () -> list.getAdapter().getItemCount() == 1 && !texts(list).contains("Adults B"));
        assertTrue(texts(list).toString(), texts(list).contains("Juniors A"));
    }
}

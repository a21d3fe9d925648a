package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coachtob.NewCenterActivity;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * S50, S56: the store hub's 资格审核 (the hub as 返回经营中心 opens it) lists a player's application with its
 * name and the card applied for; the manager approves it, and the application is approved.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueMangerQualificationActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"}],\"venues-center\":[{\"userId\":\"" + me + "\",\"venuesId\":\"v1\"}],"
                + "\"member-product-venues-fee\":[{\"id\":\"f1\",\"venuesId\":\"v1\",\"name\":\"Year card\",\"cardType\":1}],"
                + "\"user\":[{\"id\":\"u11\",\"mobile\":\"13900000011\",\"nickname\":\"Lily\"}],"
                + "\"member-venues-member-apply\":[" + VenueVipMagerActivityTest.apply("ap1", "u11", "Li Lei", "Coach", "f1") + "]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void approvesAnApplicationFromTheHub() {
        logIn();
        NewCenterActivity hub = launch(NewCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewCenterActivity.class));
        await("the hub", () -> "Riverside Courts".equals(((TextView) hub.findViewById(R.id.tv_venuesName)).getText().toString()));
        MainTabs.row(hub.findViewById(R.id.rv_listTop), "资格审核").performClick();
        RecyclerView applications = follow(hub, VenueMangerQualificationActivity.class).findViewById(R.id.rvList);
        await("the application", () -> applications.getAdapter().getItemCount() == 1);
        View row = MainTabs.row(applications, "Lily");
        assertTrue(texts(row).toString(), texts(row).contains("Year card"));

        row.findViewById(R.id.rlUpDown).performClick();
        row.findViewById(R.id.tvPast).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        await("approved", () -> "2".equals(server.records("member-venues-member-apply").get(0).get("type").getAsString()));
    }
}

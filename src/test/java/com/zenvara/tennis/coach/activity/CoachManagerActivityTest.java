package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S53: the coach workbench, the coach's venues and checking in at one (not reached: started by Intent). */
@RunWith(RobolectricTestRunner.class)
public class CoachManagerActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        server.seed("{\"venues-coach\":[{\"id\":\"21\",\"realname\":\"Li Na\",\"male\":2,\"teachHours\":\"36.0\",\"img\":\"\","
                + "\"venuesId\":\"9\",\"venuesName\":\"East Park Courts\",\"isSign\":0,\"num\":2},"
                + "{\"id\":\"22\",\"realname\":\"Li Na\",\"male\":2,\"teachHours\":\"36.0\",\"img\":\"\","
                + "\"venuesId\":\"10\",\"venuesName\":\"River Club\",\"isSign\":1,\"num\":0}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsTheCoachAndVenuesAndChecksIn() {
        logIn();
        CoachManagerActivity screen = launch(CoachManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoachManagerActivity.class));
        TextView name = screen.findViewById(R.id.tvName);
        await("coach", () -> "Li Na".contentEquals(name.getText()));
        assertEquals("已授课  36小时", ((TextView) screen.findViewById(R.id.tvTimes)).getText().toString());

        RecyclerView venues = screen.findViewById(R.id.rvList);
        // The two venues and the "add a venue" row.
        await("venues", () -> venues.getAdapter().getItemCount() == 3);
        RecyclerView.ViewHolder east = venues.getAdapter().createViewHolder(venues, 1);
        venues.getAdapter().bindViewHolder(east, 0);
        RecyclerView.ViewHolder river = venues.getAdapter().createViewHolder(venues, 1);
        venues.getAdapter().bindViewHolder(river, 1);
        List<String> shown = texts(east.itemView);
        assertTrue(shown.toString(), shown.contains("East Park Courts") && shown.contains("签到"));
        assertTrue(texts(river.itemView).toString(), texts(river.itemView).contains("已签到"));

        int lists = server.calls("venues-coach!list");
        east.itemView.findViewById(R.id.tvVenueSingin).performClick();
        await("checked in, venues reloaded", () -> server.calls("venues-coach!list") > lists);
        assertEquals("9", server.records("sign-in").get(0).get("venuesId").getAsString());
    }
}

package com.zenvara.tennis.activitys;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.recruit.RecruitToasts.latest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** VG17: quick-booking membership: without one its orders are refused; a member sees the card and its orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FastDCActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    private static FastDCActivity open() {
        FastDCActivity screen = launch(FastDCActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FastDCActivity.class));
        await("memberships", () -> server.calls("sku-member!list") > 0 && !screen.isFinishing());
        JobSupport.idleFor(50);
        return screen;
    }

    @Test
    public void ordersOnlyForMembers() {
        logIn();
        FastDCActivity none = open();
        RecyclerView list = none.findViewById(R.id.rv_list);
        await("card", () -> { JobSupport.idleFor(20); return list.getChildCount() == 1; });
        list.getChildAt(0).findViewById(R.id.tv_checkOrder).performClick();
        assertEquals("请开通抢先订场", latest());

        server.seed("{\"sku-member\":[{\"id\":\"m1\",\"state\":1,\"skuOrderCount\":3,\"endTime\":\"2027-06-30 00:00:00\","
                + "\"ballSearchVo\":{\"id\":\"2\",\"name\":\"羽毛球\"}},"
                + "{\"id\":\"m2\",\"state\":1,\"skuOrderCount\":1,\"endTime\":\"2027-01-31 00:00:00\","
                + "\"ballSearchVo\":{\"id\":\"3\",\"name\":\"网球\"}}]}");
        FastDCActivity member = open();
        RecyclerView cards = member.findViewById(R.id.rv_list);
        await("member card", () -> { JobSupport.idleFor(20); return texts(cards).contains("已为您抢先订场3次"); });
        assertTrue(texts(cards).contains("有效期至: 2027-06-30"));
        cards.getChildAt(0).findViewById(R.id.tv_checkOrder).performClick();
        Intent next = shadowOf(member).getNextStartedActivity();
        assertEquals("2", String.valueOf(next.getExtras().get("BallId")));
    }
}

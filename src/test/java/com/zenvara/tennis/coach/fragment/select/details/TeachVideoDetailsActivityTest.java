/*
 * Drives the study details screen against a test server seeded once with one member-only study of
 * 15 episodes. A logged-in user who is not a member opens the study by its id and waits for the
 * title and all episodes to load. The test then checks the 简介 dialog's HTML, picks the second
 * episode and checks that it is loaded but locked while the view count rises. Finally it taps 立即报名
 * and expects the membership screen to start. The qualifier pins a small screen, so the layout is
 * measured at that size.
 */
package com.zenvara.tennis.coach.fragment.select.details;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.fingerTap;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.ui.activity.VIPIntroductionActivity;
import com.syvolio.man.widget.MyJzvdStd;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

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
 * A study opened from the star-fire page's study row: on a small phone its player leaves room for the title, 简介,
 * the episodes and 立即报名; a member-only study's episode, picked by a non-member, stays locked and counts a play, and
 * 立即报名 offers the membership.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeachVideoDetailsActivityTest {
    /**
     * Shared by every test in the class: start opens it and stop closes it, so the seeded records
     * last across tests.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // A member-only video album of 15 episodes.
        StringBuilder episodes = new StringBuilder();
        // Builds episodes tvi1 to tvi15, each with orderNum equal to its index and a matching
        // serveN.mp4 url. The comma goes in only from i=2 on, so the array has no leading comma.
        for (int i = 1; i <= 15; i++) {
            episodes.append(i > 1 ? "," : "").append("{\"id\":\"tvi").append(i).append("\",\"cityTennisStudyId\":\"tv1\",\"orderNum\":").append(i)
                    .append(",\"url\":\"http://media.example/serve").append(i).append(".mp4\",\"content\":\"Serve part ").append(i).append("\"}");
        }
        // Seeds the study and its 15 episodes in one call; maxNum matches the episode count.
        server.seed("{\"city-tennis-study\":[{\"id\":\"tv1\",\"title\":\"Serve basics\",\"type\":1,\"tollType\":2,\"albumType\":2,\"maxNum\":\"15\","
                + "\"iverticalImg\":\"\",\"shareImg\":\"\",\"discription\":\"<p>Toss, swing, land</p>\"}],"
                + "\"city-tennis-study-item\":[" + episodes + "]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void aLockedEpisodeCountsAPlayAndSignUpOffersTheMembership() {
        logIn();
        // As the star-fire page's study row opens it (AboutStarFireActivityTest).
        TeachVideoDetailsActivity study = launch(TeachVideoDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeachVideoDetailsActivity.class).putExtra(TeachVideoDetailsActivity.VIDEO_ID, "tv1"));
        TextView title = study.findViewById(R.id.tvVideoTitle);
        RecyclerView episodes = study.findViewById(R.id.rlVideoList);
        // The screen loads asynchronously, so the wait holds until both the title and all 15
        // adapter items have arrived.
        await("the study", () -> "Serve basics".contentEquals(title.getText()) && episodes.getAdapter().getItemCount() == 15);

        // 简介 shows the study's description.
        fingerTap(study.findViewById(R.id.llBrief));
        Dialog brief = ShadowDialog.getLatestDialog();
        assertTrue(brief.isShowing());
        // The description reaches the WebView as raw data through loadDataWithBaseURL, so the
        // shadow's last data equals the seeded HTML unchanged.
        assertEquals("<p>Toss, swing, land</p>", shadowOf((WebView) brief.findViewById(R.id.webViewBrief)).getLastLoadDataWithBaseURL().data);
        brief.dismiss();

        // Episode 2, picked by a non-member: set in the player but locked, its play counted.
        idleFor(0);
        // Adapter position 1 is the second episode, whose url ends in serve2.mp4.
        fingerTap(episodes.findViewHolderForAdapterPosition(1).itemView);
        MyJzvdStd player = study.findViewById(R.id.videoPlayer);
        assertEquals("http://media.example/serve2.mp4", player.jzDataSource.getCurrentUrl());
        // A false getCanPlay means the player holds the url but stays locked for this user.
        assertFalse(player.getCanPlay());
        TextView views = study.findViewById(R.id.tvViews);
        // No play count is seeded, so the single pick is expected to show as 1.
        await("its play counted", () -> "1".contentEquals(views.getText()));

        fingerTap(study.findViewById(R.id.llSignUpNow));
        // getNextStartedActivity pops the intent started by the tap and checks the class it names.
        assertEquals(VIPIntroductionActivity.class.getName(), shadowOf(study).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Opens AdviceDetailActivity for two seeded tips: first while the user's membership order is
 * unpaid, then after markPaid makes that order paid. The seed holds two type-2 articles by coaches
 * c1 and c2, tags g1 and g2, the coaches' user records, and one membership order owned by the
 * first user. The open helper returns only after the title text has arrived. Along the way, a tag
 * row is followed into AdviceTagDetailActivity to check its tips and description.
 */
package com.zenvara.tennis.view.information;

import static com.zenvara.tennis.JobSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.ui.activity.VIPIntroductionActivity;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A coaching tip shows the server's text (cut short with an offer to join to a non-member, whole to a member) and its tags, each opening its tips. */
@RunWith(RobolectricTestRunner.class)
public class AdviceDetailActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // tagId is a comma list: t1 carries g1 and g2, while t2 carries only g1. Both tips are
        // therefore under g1, which is why the tag screen later expects 2. The order's userId is
        // the first user record's id, tying it to the logged-in user.
        server.seed("{\"article\":["
                + "{\"id\":\"t1\",\"type\":2,\"title\":\"Split step timing\",\"question\":\"When to hop?\",\"userId\":\"c1\",\"tagId\":\"g1,g2\","
                + "\"content\":\"Hop as the opponent strikes.\"},"
                + "{\"id\":\"t2\",\"type\":2,\"title\":\"Grip pressure\",\"question\":\"How tight?\",\"userId\":\"c2\",\"tagId\":\"g1\","
                + "\"content\":\"Hold it loosely until contact.\"}],"
                + "\"tag\":[{\"id\":\"g1\",\"title\":\"Footwork\",\"content\":\"Moving to the ball\"},{\"id\":\"g2\",\"title\":\"Timing\"}],"
                + "\"user\":[{\"id\":\"c1\",\"realname\":\"Coach Li\"},{\"id\":\"c2\",\"realname\":\"Coach Wu\"}],"
                + "\"platform-member-order\":[{\"id\":\"o1\",\"userId\":\"" + server.records("user").get(0).get("id").getAsString()
                + "\",\"amount\":\"199\",\"price\":\"199\",\"channel\":\"alipay\"}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** Opens a tip the way the community feed does (InformationMainActivity's item tap). */
    private static AdviceDetailActivity open(String id) {
        // The screen reads the tip's id from the adviceID extra.
        Bundle bundle = new Bundle();
        bundle.putString("adviceID", id);
        AdviceDetailActivity screen = JobSupport.launch(AdviceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdviceDetailActivity.class).putExtras(bundle));
        TextView title = screen.findViewById(R.id.tv_title);
        // A non-empty title is the signal that the tip's detail has loaded.
        await("tip " + id, () -> title.getText().length() > 0);
        return screen;
    }

    @Test
    public void tipOffersToJoinUntilTheCallerIsAMember() {
        JobSupport.logIn();
        AdviceDetailActivity locked = open("t1");
        assertEquals("Split step timing", ((TextView) locked.findViewById(R.id.tv_title)).getText().toString());
        // The author's name comes from c1's realname record, followed by a fixed suffix.
        assertEquals("Coach Li 的点拨", ((TextView) locked.findViewById(R.id.tv_user)).getText().toString());
        TextView body = locked.findViewById(R.id.tv_advice_introduction);
        // Three lines is the cut-short form shown to a non-member.
        assertEquals(3, body.getMaxLines());
        View join = locked.findViewById(R.id.tv_join);
        assertEquals(View.VISIBLE, join.getVisibility());
        // The join tap should start VIPIntroductionActivity. getNextStartedActivity checks that
        // without launching it.
        join.performClick();
        assertEquals(VIPIntroductionActivity.class.getName(),
                shadowOf(locked).getNextStartedActivity().getComponent().getClassName());

        // Its tags, each opening the tips that carry it.
        RecyclerView tags = locked.findViewById(R.id.rv_tag);
        // MainTabs.rows returns each row's texts as a list, hence the nested brackets. g1 comes
        // before g2, as in t1's tagId.
        assertEquals("[[Footwork], [Timing]]", MainTabs.rows(tags).toString());
        MainTabs.row(tags, "Footwork").performClick();
        AdviceTagDetailActivity tag = JobSupport.follow(locked, AdviceTagDetailActivity.class);
        RecyclerView tagged = tag.findViewById(R.id.recyclerView);
        // Two tips, because both t1 and t2 carry g1.
        await("the tag's tips", () -> tagged.getAdapter().getItemCount() == 2);
        TextView words = tag.findViewById(R.id.tv_tag_info);
        // contentEquals compares directly with the CharSequence, so no toString is needed.
        await("the tag's words", () -> "Moving to the ball".contentEquals(words.getText()));

        // Marking order o1 paid makes the user a member. A new screen is opened because the first
        // one already loaded in the non-member form.
        server.markPaid("o1");
        AdviceDetailActivity open = open("t2");
        assertEquals("Hold it loosely until contact.",
                ((TextView) open.findViewById(R.id.tv_advice_introduction)).getText().toString());
        // Members get no join offer.
        assertEquals(View.GONE, open.findViewById(R.id.tv_join).getVisibility());
        assertFalse("a tip that quotes nothing shows no quote", open.findViewById(R.id.iv_quote_user).isShown());
    }
}

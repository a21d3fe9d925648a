package com.zenvara.tennis.view.information;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A post shows its comments from the server; deleting my own comment removes it there. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {
    /**
     * Shared across the three tests. Each test seeds its own post id (d1, d2, d3) so their records
     * do not collide.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // The first user record is taken as the player the tests log in as. Comment c1 carries
        // that id, so it counts as mine.
        String me = server.records("user").get(0).get("id").getAsString();
        // d1 has one watch mark, two top-level comments (type 1) and one reply (type 2). The
        // reply's parent is c1, so the list holds two rows and the count reads "(2)".
        server.seed("{\"article\":[{\"id\":\"d1\",\"userId\":\"u1\",\"type\":1,\"content\":\"Morning drills at the river courts\"}],"
                + "\"praise\":[{\"articleId\":\"d1\",\"userId\":\"u2\",\"kind\":\"watch\"}],"
                + "\"user\":[{\"id\":\"u1\",\"realname\":\"Coach Li\"},{\"id\":\"u2\",\"nickname\":\"Wang Fang\",\"photo\":\"\"}],"
                + "\"article-comment\":["
                + "{\"id\":\"c1\",\"articleId\":\"d1\",\"type\":1,\"content\":\"See you there\",\"userId\":\"" + me + "\",\"addTime\":\"2026-12-01 09:30:00\"},"
                + "{\"id\":\"c2\",\"articleId\":\"d1\",\"type\":1,\"content\":\"Great session\",\"userId\":\"u2\",\"addTime\":\"2026-12-01 10:00:00\"},"
                // Wang Fang's reply to my comment, as a reply is saved.
                + "{\"id\":\"c3\",\"articleId\":\"d1\",\"type\":2,\"content\":\"Me too\",\"userId\":\"u2\",\"parent\":{\"id\":\"c1\"},\"reply\":{\"id\":\"\"}}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /**
     * Exact width and height specs force every row into one 1080 by 8000 area, so no row is left
     * unbound before the texts are read.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return texts(list);
    }

    @Test
    public void showsThePostWithItsCommentsAndDeletesMine() {
        JobSupport.logIn();
        // The community feed's item tap (InformationMainActivity) builds this Intent.
        Bundle bundle = new Bundle();
        bundle.putString("dynamicID", "d1");
        bundle.putInt("dynamicPosition", 0);
        DynamicDetailActivity post = JobSupport.launch(DynamicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtras(bundle));
        RecyclerView comments = post.findViewById(R.id.rv_comment_one);
        // The "1" in the look count comes from the single watch record on d1.
        await("the post and its comments", () -> comments.getAdapter().getItemCount() == 2
                && "1".contentEquals(((TextView) post.findViewById(R.id.tv_look_num)).getText()));
        assertEquals("(2)", ((TextView) post.findViewById(R.id.tv_num)).getText().toString());
        List<String> shown = rows(comments);
        // "Me too" appears with the two top-level comments because the reply is shown inside c1's
        // row rather than as a row of its own. The time text is c1's addTime in month-day and time
        // form.
        assertTrue(shown.toString(), shown.contains("See you there") && shown.contains("Great session")
                && shown.contains("Wang Fang") && shown.contains("12-01 09:30") && shown.contains("Me too"));
        assertTrue(texts(post.findViewById(R.id.dynamic_view)).toString(), texts(post.findViewById(R.id.dynamic_view)).contains("Coach Li"));

        // Row 0 is c1, the earlier comment and the one whose userId is mine; long-pressing it
        // opens the delete confirmation.
        comments.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        // Waits on both sides: c1 gone from the server and the adapter down to the one remaining
        // top-level comment.
        await("my comment deleted", () -> server.records("article-comment").stream()
                .noneMatch(c -> "c1".equals(c.get("id").getAsString())) && comments.getAdapter().getItemCount() == 1);
        assertEquals("(1)", ((TextView) post.findViewById(R.id.tv_num)).getText().toString());
        assertFalse(rows(comments).contains("See you there"));
    }

    /** A comment saved on the post comes back in the post's next comment search, with my name. */
    @Test
    public void myCommentIsSavedAndSearchedBack() {
        // d2 has no author and no comments, so the count starts at "(0)".
        server.seed("{\"article\":[{\"id\":\"d2\",\"type\":1,\"content\":\"Doubles tonight\"}]}");
        JobSupport.logIn();
        Bundle bundle = new Bundle();
        bundle.putString("dynamicID", "d2");
        DynamicDetailActivity post = JobSupport.launch(DynamicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtras(bundle));
        RecyclerView comments = post.findViewById(R.id.rv_comment_one);
        // The search call guards against reading "(0)" before the first load has run.
        await("no comments yet", () -> server.calls("article-comment!search") > 0
                && "(0)".contentEquals(((TextView) post.findViewById(R.id.tv_num)).getText()));

        post.findViewById(R.id.tv_comment).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.et_comment)).setText("Count me in");
        dialog.findViewById(R.id.iv_send).performClick();
        // The row appears only once the saved comment comes back from the post's comment search.
        await("my comment searched back", () -> comments.getAdapter().getItemCount() == 1);
        assertEquals("(1)", ((TextView) post.findViewById(R.id.tv_num)).getText().toString());
        List<String> shown = rows(comments);
        // "Test player" is the name of the logged-in player, shown as the comment's author.
        assertTrue(shown.toString(), shown.contains("Count me in") && shown.contains("Test player"));

        // It is mine, so I may delete it.
        comments.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        // Matched by content because the comment's id was assigned when the server saved it.
        await("my new comment deleted", () -> server.records("article-comment").stream()
                .noneMatch(c -> "Count me in".equals(c.get("content").getAsString())));
    }

    /** The author deletes the post from the title bar's more menu: it is gone from the server and the page closes. */
    @Test
    public void authorDeletesThePostFromTheMoreMenu() {
        String me = server.records("user").get(0).get("id").getAsString();
        // d3 is written by the logged-in player, which makes it the author's own post for the more
        // menu.
        server.seed("{\"article\":[{\"id\":\"d3\",\"userId\":\"" + me + "\",\"type\":1,\"content\":\"Selling my old racket\"}]}");
        JobSupport.logIn();
        Bundle bundle = new Bundle();
        bundle.putString("dynamicID", "d3");
        DynamicDetailActivity post = JobSupport.launch(DynamicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtras(bundle));
        await("the post", () -> texts(post.findViewById(R.id.dynamic_view)).contains("Selling my old racket"));

        // The more button is looked up inside the title view, since it is a child of that bar.
        post.findViewById(R.id.title_view).findViewById(R.id.iv_right).performClick();
        // The more menu lists its actions in a RecyclerView; the row labelled "删除" leads to the
        // confirm dialog.
        MainTabs.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_action), "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        // Deleting the post must also close the detail screen, so the wait requires `isFinishing`
        // as well as the record being gone.
        await("the post deleted", () -> server.records("article").stream()
                .noneMatch(a -> "d3".equals(a.get("id").getAsString())) && post.isFinishing());
    }
}

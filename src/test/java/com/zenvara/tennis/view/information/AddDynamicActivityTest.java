/*
 * Posts community dynamics through AddDynamicActivity, once reached from the feed tab and once
 * launched directly with a level extra. Both tests first wait for the screen's upload token, read
 * by reflection from its private qiNiuPresenter field. They then hand pictures in by calling
 * onActivityResult with request code 1111 and a file Uri to a small PNG in the cache dir. After
 * publish is tapped, they compare the server's upload keys with the saved article's pictures
 * field: the base URL plus "qiniu/" plus each key, comma-joined in upload order.
 */
package com.zenvara.tennis.view.information;

import static com.zenvara.tennis.JobSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.JsonObject;
import com.zenvara.eshow.view.sliding.ESBottomTabView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import com.syvolio.man.contract.presenter.QiNiuPresenterImp;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the community tab, post a dynamic with a picture: the picture goes up to Qiniu, the post to the server. */
@RunWith(RobolectricTestRunner.class)
public class AddDynamicActivityTest {
    /**
     * Shared by both tests, so uploads and articles from one test are still present during the
     * other.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // A level-1 member may post: the feed shows the add button to them.
        MineTab.profile(server, "{\"level\":1}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void postsADynamicWithAPicture() throws IOException, ReflectiveOperationException {
        JobSupport.logIn();
        MainActivity main = JobSupport.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        // Index 3 is the community tab, the InformationMainActivity entry in WelcomeActivityTest's
        // tab list.
        tabs.getTabItemList().get(3).performClick();
        JobSupport.idleFor(500);
        // getItem(3) gives the tab's fragment, whose view holds the add button.
        Fragment tab = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(3);
        // isShown is true only when the button and all its parents are visible. The wait therefore
        // lasts until the feed request has reached the server and the screen has actually shown
        // the button.
        await("the feed", () -> server.calls("index!listMasterArticle") >= 1
                && tab.getView().findViewById(R.id.iv_add_dynamic).isShown());
        tab.getView().findViewById(R.id.iv_add_dynamic).performClick();
        AddDynamicActivity add = JobSupport.follow(main, AddDynamicActivity.class);
        // The screen's first token must have come back before publishing: a later one moves the upload on.
        QiNiuPresenterImp tokens = (QiNiuPresenterImp) field(add, "qiNiuPresenter");
        await("the upload token", () -> !tokens.getQiNiuToken().isEmpty());

        // The gallery answers with a picture (its request code is the screen's RESULT_SELECT_VIDEO).
        File picture = new File(add.getCacheDir(), "court.png");
        // An 8 by 8 ARGB bitmap compressed as PNG gives a small but real image file the screen can
        // decode.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Calling onActivityResult directly takes the place of a gallery returning the file's Uri
        // as the result data.
        add.onActivityResult(1111, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((EditText) add.findViewById(R.id.et_description)).setText("Morning serve practice");
        // The publish button turns selected only once the screen holds a picture and description
        // text.
        assertTrue(add.findViewById(R.id.tv_create).isSelected());

        add.findViewById(R.id.tv_create).performClick();
        await("the post", () -> "发布成功".equals(JobSupport.toast()));
        // One picture means exactly one upload key.
        assertEquals(1, server.uploadKeys().size());
        JsonObject post = server.records("article").get(0);
        assertEquals("Morning serve practice", post.get("content").getAsString());
        // For a key k, the expected value is the server's base URL followed by qiniu/k.
        assertEquals(server.baseUrl() + "qiniu/" + server.uploadKeys().get(0), post.get("pictures").getAsString());
        // The screen finishes itself after a successful post.
        assertTrue(add.isFinishing());
    }

    /** A full grid: eight pictures (the ninth cell is the add button) all go up, in order, and the post is saved. */
    @Test
    public void postsADynamicWithEightPictures() throws IOException, ReflectiveOperationException {
        JobSupport.logIn();
        // The feed's add button opens the screen with the poster's level.
        Bundle bundle = new Bundle();
        // The same level 1 the feed's add button passes in, so the screen lets this user post.
        bundle.putInt("level", 1);
        AddDynamicActivity add = JobSupport.launch(AddDynamicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddDynamicActivity.class).putExtras(bundle));
        QiNiuPresenterImp tokens = (QiNiuPresenterImp) field(add, "qiNiuPresenter");
        await("the upload token", () -> !tokens.getQiNiuToken().isEmpty());
        // Eight results fill the grid, because its ninth cell is the add button.
        for (int i = 0; i < 8; i++) {
            File picture = new File(add.getCacheDir(), "angle" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            add.onActivityResult(1111, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        }
        ((EditText) add.findViewById(R.id.et_description)).setText("Eight angles of the serve");
        // Counts the existing uploads, since the shared server may already hold the other test's
        // key.
        int before = server.uploadKeys().size();

        add.findViewById(R.id.tv_create).performClick();
        // Waits until the screen finishes, which it does after the post is saved.
        await("the post", add::isFinishing);
        // Takes only the keys added by this post, in the order the server received them.
        List<String> keys = server.uploadKeys().subList(before, server.uploadKeys().size());
        assertEquals(8, keys.size());
        // Finds the post by its content rather than by position, because the other test's article
        // may also be stored.
        JsonObject post = server.records("article").stream()
                .filter(a -> "Eight angles of the serve".equals(a.get("content").getAsString())).findFirst().get();
        // Each key becomes baseUrl + "qiniu/" + key, joined by commas. Pictures uploaded out of
        // order, or missing from the post, fail this check.
        assertEquals(keys.stream().map(k -> server.baseUrl() + "qiniu/" + k).collect(Collectors.joining(",")),
                post.get("pictures").getAsString());
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, not inherited ones,
     * and throws NoSuchFieldException if the name is absent. setAccessible lets the test read a
     * private field.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}

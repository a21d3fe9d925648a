package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syvolio.man.ManMainActivity;
import com.syvolio.man.widget.NetImageView;
import com.yalantis.ucrop.UCropActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Apply to become a certified coach from the "Man" app's user tab (教练认证, which opens the
 * form while the user has not applied and says so while the application waits): the form's fields,
 * a venue from the venue list, the two photos picked, cropped and uploaded to the stand-in's Qiniu
 * host, and the application saved (identify!coach). On a small phone, 确定 shows under the 15 venues.
 */
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone
@RunWith(RobolectricTestRunner.class)
public class ApplyForCoachActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        ManLogin.seed(server);
        // Fifteen venues: the venue list, asked with no page, shows them all.
        StringBuilder more = new StringBuilder();
        for (int i = 3; i <= 15; i++) {
            more.append(",{\"id\":\"v").append(i).append("\",\"name\":\"Court ").append(i).append("\"}");
        }
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"North Courts\"},{\"id\":\"v2\",\"name\":\"South Courts\"}" + more + "]}");
    }

    @AfterClass
    public static void stop() {
        ManLogin.logOut();
        server.close();
    }

    /** Answers the screen the form opened last for a result with what that screen gives back. */
    private static void answer(Activity form, Intent data) {
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    /** Picks one entry of the bottom selection dialog a row opens. */
    private static void choose(Activity form, int row, int item) {
        form.findViewById(row).performClick();
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown.isShowing() && shown.findViewById(R.id.rv_age) != null ? shown : dialog;
        }
        RecyclerView list = dialog.findViewById(R.id.rv_age);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(item).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    /** Picks a picture from the album for a photo view: the crop screen crops it, then it uploads. */
    private static String pickPhoto(Activity form, int photoView, File picture) {
        form.findViewById(photoView).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_second).performClick();
        answer(form, new Intent().setData(Uri.fromFile(picture)));
        Intent toCrop = shadowOf(form).getNextStartedActivity();
        UCropActivity crop = launch(UCropActivity.class, toCrop);
        shadowOf(form).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        NetImageView photo = form.findViewById(photoView);
        await("the upload", () -> photo.getImgUrl() != null);
        return photo.getImgUrl();
    }

    @Test
    public void appliesWithTwoUploadedPhotos() throws IOException {
        ManLogin.logIn();
        ManMainActivity main = launch(ManMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), ManMainActivity.class));
        main.findViewById(R.id.ll_tab_user).performClick();
        main.findViewById(R.id.cl_coach).performClick();
        await("the certification state", () -> shadowOf(main).peekNextStartedActivity() != null);
        ApplyForCoachActivity form = follow(main, ApplyForCoachActivity.class);
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请将资料填写完整", toast());

        form.findViewById(R.id.ll_name).performClick();
        answer(form, new Intent().putExtra("inputText", "Li Na"));
        form.findViewById(R.id.rl_card_number).performClick();
        answer(form, new Intent().putExtra("inputText", "330100199001010011"));
        choose(form, R.id.rl_education, 0);
        choose(form, R.id.rl_qualifications, 0);
        choose(form, R.id.rl_leans, 0);

        form.findViewById(R.id.rl_venue).performClick();
        Intent toVenues = shadowOf(form).getNextStartedActivity();
        VenuesListActivity venues = launch(VenuesListActivity.class, toVenues);
        RecyclerView list = venues.findViewById(R.id.recyclerview);
        venues.findViewById(R.id.tv_search).performClick();
        await("the venues", () -> list.getAdapter().getItemCount() == 15 && list.getChildCount() > 0);
        assertEquals("North Courts", texts(list.getChildAt(0)).get(0));
        JobSupport.fingerTap(list.getChildAt(0));
        JobSupport.fingerTap(venues.findViewById(R.id.tv_add));
        assertTrue(venues.isFinishing());
        shadowOf(form).receiveResult(toVenues, Activity.RESULT_OK, shadowOf(venues).getResultIntent());

        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请上传照片", toast());

        File picture = new File(form.getCacheDir(), "court.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String base = server.baseUrl() + "qiniu/";
        String photo = pickPhoto(form, R.id.iv_photo, picture);
        String jobPhoto = pickPhoto(form, R.id.iv_job_photo, picture);
        assertEquals(base + server.uploadKeys().get(0), photo);
        assertEquals(base + server.uploadKeys().get(1), jobPhoto);

        form.findViewById(R.id.tv_confirm).performClick();
        await("the application", () -> server.records("identify").size() == 1);
        JsonObject applied = server.records("identify").get(0);
        assertEquals("Li Na", applied.get("name").getAsString());
        assertEquals("v1", applied.get("venuesId").getAsString());
        assertEquals(photo, applied.get("photo").getAsString());
        assertEquals(jobPhoto, applied.get("coachImg").getAsString());
        // It waits for the server's review: kept as pending, not yet a coach.
        assertEquals(0, applied.get("enabled").getAsInt());
        await("the answer", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("我知道了"));

        // Back on the user tab, 教练认证 now tells that the application waits instead of opening the form.
        main.findViewById(R.id.cl_coach).performClick();
        await("the waiting state", () -> "您的教练认证正在审核中".equals(toast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

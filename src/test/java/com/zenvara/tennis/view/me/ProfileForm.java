/*
 * Provides helpers for the profile tests that drive the screens the way a user would. tap waits
 * out the click throttle and then lets the main looper run. chooseSex opens the sex chooser, lays
 * its list out and confirms one entry. pickAvatar grants storage access, writes a small PNG,
 * answers the album request with that file, runs the crop screen on the intent it gets and hands
 * the crop result back to the form.
 */
package com.zenvara.tennis.view.me;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.yalantis.ucrop.UCropActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The profile screens' taps, sex chooser and avatar: storage allowed, a picture picked from the album, then cropped. */
public final class ProfileForm {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ProfileForm() {
    }

    /** Taps a row the screens watch through RxEvent.clicks (300 ms apart, answered on the main looper). */
    static void tap(Activity form, int id) throws InterruptedException {
        // 310 ms is just over the 300 ms window, so a tap that follows another is not dropped.
        Thread.sleep(310);
        form.findViewById(id).performClick();
        JobSupport.idleFor(10);
    }

    /** Picks one entry of the screen's sex chooser. */
    static void chooseSex(Activity form, int item) throws InterruptedException {
        tap(form, R.id.l_sex);
        Dialog sexes = ShadowDialog.getLatestDialog();
        RecyclerView list = sexes.findViewById(R.id.rvList);
        // The dialog's list has no child views until it is measured and laid out, so the item
        // index is the position of a laid-out child.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(item).findViewById(R.id.llBg).performClick();
        sexes.findViewById(R.id.tvSure).performClick();
    }

    public static void pickAvatar(Activity form, int row) throws Exception {
        // Granted up front, so the app does not stop to ask for storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(form.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40×40 bitmap is enough to give the album answer a real image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(form, row);
        // Taken, not peeked, so the next call returns the crop request that follows the album
        // result.
        Intent album = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent toCrop = shadowOf(form).getNextStartedActivity();
        // Runs the real crop screen on the app's request, and its result goes back to the form.
        UCropActivity crop = JobSupport.launch(UCropActivity.class, toCrop);
        shadowOf(form).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }
}

package com.zenvara.tennis.coach.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Picture cropping for avatars and posters: a picked picture's file path, and the crop screen
 * started on it (the result comes back to onActivityResult under the request code, UCrop.getOutput
 * gives the cropped file).
 */
public class UcropUtil {

    /**
     * Crops the picture at sourcePath to aspectX:aspectY into a new file of the app's cache and
     * returns that file's path.
     */
    public static String startUCrop(Activity activity, String sourcePath, int requestCode, float aspectX, float aspectY) {
        Uri source = Uri.fromFile(new File(sourcePath));
        File dest = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop.of(source, Uri.fromFile(dest))
                .withAspectRatio(aspectX, aspectY)
                .start(activity, requestCode);
        return dest.getAbsolutePath();
    }

    /** File path of a picked picture (a content:// Uri of the media store, or a file:// Uri). */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }
}

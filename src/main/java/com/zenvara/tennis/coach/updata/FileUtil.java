package com.zenvara.tennis.coach.updata;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps downloaded files.
 */
public class FileUtil {

    /**
     * The file fileName in the app's cache folder: the external one when storage is mounted,
     * else the internal one.
     */
    public static File getDiskCacheDir(Context context, String fileName) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, fileName);
    }
}

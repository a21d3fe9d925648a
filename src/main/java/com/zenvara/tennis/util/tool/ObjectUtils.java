/*
 * Stores an object with Java serialization in a private file in the app's internal storage, named
 * by key, and reads it back. A later save under the same key replaces the file, since MODE_PRIVATE
 * does not append. Errors are only printed: a failed save gives the caller no signal, and a failed
 * read returns null, the same as a missing file.
 */
package com.zenvara.tennis.util.tool;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectUtils {

    /**
     * 保存对象
     */
    public static void saveObject(Context context, String key, Object o) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // key is used directly as the file name, so it must not contain a path separator.
            fos = context.openFileOutput(key , Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(o);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取对象
     */
    public static Object getObject(Context context, String key) {
        File file = context.getFileStreamPath(key);
        // A missing file returns null before any stream is opened, so reading a key that was never
        // saved prints no stack trace.
        if (!file.exists()) {
            return null;
        }
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        Object o = null;
        try {
            fis = context.openFileInput(key);
            ois = new ObjectInputStream(fis);
            o = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return o;
    }
}

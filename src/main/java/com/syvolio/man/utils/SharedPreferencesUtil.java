/*
 * Wraps one private preferences file, "man_share_data", behind a single instance that reads and
 * writes strings and booleans. Every write goes through apply, so it lands in memory at once and
 * on disk in the background.
 */
package com.syvolio.man.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The man module's settings (keys in constant.SPConstant), in one preferences file.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "man_share_data";
    private static SharedPreferencesUtil instance;
    private final Context owner;
    private final SharedPreferences sp;

    private SharedPreferencesUtil(Context context) {
        owner = context.getApplicationContext();
        sp = owner.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The settings of the running application (a new application, as in each test, gets its own). */
    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        // A new instance is made when the application context differs from the held one, so each
        // application gets an instance bound to its own context.
        if (instance == null || instance.owner != context.getApplicationContext()) {
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Removes all keys in this file.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}

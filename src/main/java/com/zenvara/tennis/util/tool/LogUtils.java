/*
 * Logging wrappers over android.util.Log that print only while the private OPEN flag is true; it
 * starts false and no method here changes it.
 */
package com.zenvara.tennis.util.tool;

import android.util.Log;

import com.zenvara.tennis.app.TennisApplication;

public class LogUtils {
    private static boolean OPEN = false;
    public static String TAG;
    public static String STATE;
    public static String VALUES;

    public static void d(String tag, String value) {
        // Concatenating with "" turns a null value into the text "null" before it reaches Log.
        if (OPEN) Log.d(tag, "" + value);
    }

    public static void d(String tag, int value) {
        if (OPEN) Log.d(tag, "" + value);
    }

    public static void i(String tag,String value){
        if(OPEN)Log.i(tag,""+value);
    }

    public static void i(String tag,int value){
        if(OPEN)Log.i(tag,""+value);
    }

    public static void e(String tag, String value) {
        if (OPEN) Log.e(tag, "" + value);
    }

    public static void e(String tag, int value) {
        if (OPEN) Log.e(tag, "" + value);
    }

    public static void printInterface(String tag, String url) {
        // Logs the full request URL: the server base URL followed by the given path.
        if (OPEN) Log.e(tag, TennisApplication.SERVER_BASEURL+url);
    }

    public static void printPpInterface(String tag, String url) {
        if (OPEN) Log.e(tag,TennisApplication.payBaseUrl+url);
    }
}

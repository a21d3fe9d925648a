/*
 * Starts activities. The helpers build an Intent from a target class, plus int or String extras
 * taken from parallel arrays or a Bundle, or use a given Intent. The `AndFinish` variants also
 * close the calling Activity. `startActivityIntentSafe` first checks that some activity can handle
 * the intent and otherwise does nothing.
 */
package com.zenvara.tennis.util.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class StartActivityUtil {

    public static void startActivityIntentSafe(Context context, Intent intent) {
        // Counts the activities that match the intent with `CATEGORY_DEFAULT`. When the count is 0
        // the launch is skipped silently instead of throwing `ActivityNotFoundException`.
        int resolvd = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .size();
        if (resolvd > 0)
            context.startActivity(intent);
    }

    public static void toNextActivity(Context pactivity, Class<?> activityClass, String[] keyArray, int[] valueArray) {

        Intent intent = new Intent(pactivity, activityClass);
        // The loop runs over valueArray, so keyArray must be at least as long. With keys
        // {"a","b","c"} and values {1,2}, only a=1 and b=2 are added, and a shorter keyArray
        // throws `ArrayIndexOutOfBoundsException`.
        for (int i = 0; i < valueArray.length; i++) {
            intent.putExtra(keyArray[i], valueArray[i]);
        }
        pactivity.startActivity(intent);
    }


    public static void toNextActivity(Context pactivity, Class<?> activityClass, String[] keyArray, String[] valueArray) {

        Intent intent = new Intent(pactivity, activityClass);
        // Same pairing rule as the int overload, but the extras are Strings.
        for (int i = 0; i < valueArray.length; i++) {
            intent.putExtra(keyArray[i], valueArray[i]);
        }
        pactivity.startActivity(intent);
    }

    public static void toNextActivity(Context pactivity, Class<?> activityClass) {

        pactivity.startActivity(new Intent(pactivity, activityClass));
    }

    public static void toNextActivity(Context pactivity, Intent intent) {
        pactivity.startActivity(intent);
    }

    public static void toNextActivity(Context pactivity, Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(pactivity, activityClass);
        // `putExtras` copies the bundle's entries into the intent.
        intent.putExtras(bundle);
        pactivity.startActivity(intent);
    }

    public static void toNextActivityAndFinish(Context pactivity, Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(pactivity, activityClass);
        intent.putExtras(bundle);
        pactivity.startActivity(intent);
        // The Context must really be an Activity or the cast throws. The new activity is started
        // before the current one is finished.
        Activity activity = (Activity) pactivity;
        activity.finish();
    }

    public static void toNextActivityAndFinish(Context pactivity, Class<?> activityClass) {
        pactivity.startActivity(new Intent(pactivity, activityClass));
        // The cast requires an Activity, as in the Bundle overload.
        Activity activity = (Activity) pactivity;
        activity.finish();
    }

    public static void toNextActivityAndFinish(Context pactivity, Intent intent) {
        pactivity.startActivity(intent);
        // The given Intent is launched first, then the Activity cast from the Context is finished.
        Activity activity = (Activity) pactivity;
        activity.finish();
    }

    public static void finish(Activity activity) {
        activity.finish();
    }

}

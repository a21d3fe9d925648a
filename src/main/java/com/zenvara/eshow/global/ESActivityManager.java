package com.zenvara.eshow.global;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the activities that register themselves (the base activities call addActivity in
 * onCreate), so that a screen of a given class, or all of them, can be closed from elsewhere.
 */
public class ESActivityManager {
    private static ESActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ESActivityManager getInstance() {
        if (instance == null) {
            instance = new ESActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        prune();
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Finishes every tracked activity of the class. */
    public void finishActivity(Class<?> cls) {
        prune();
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }

    /** Finishes every tracked activity. */
    public void clearAllActivity() {
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * True when a live activity of the class is open in the app (callers opened from a link ask
     * whether MainActivity is already there to go back to).
     */
    public boolean isActivityTop(Class<?> cls, Context context) {
        prune();
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    private void prune() {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            }
        }
    }
}

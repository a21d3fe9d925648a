/*
 * Supplies the process's Application without a Context. On first use it reflectively calls the
 * static ActivityThread.currentActivityThread() and then getApplication() on the result.
 */
package com.syvolio.man;

import android.app.Application;

import java.lang.reflect.Method;

public class App {
    private static Application application;

    /**
     * Caches the result in a static field. If the lookup failed, it returns null, and the next
     * call tries again.
     */
    public static Application get() {
        if (application == null) {
            new App();
        }
        return application;
    }

    /**
     * Runs only to fill the static field; the instance itself is dropped. Any reflection or
     * invocation exception is caught and printed, leaving the field unchanged.
     */
    private App(){
        try {
            Class<?> currentActivityThreadClass = Class.forName("android.app.ActivityThread");
            if (currentActivityThreadClass == null) return;
            Method currentActivityThreadMethod =
                    currentActivityThreadClass.getMethod("currentActivityThread");
            if (currentActivityThreadMethod == null) return;
            currentActivityThreadMethod.setAccessible(true);
            // Passes null as the receiver because currentActivityThread is static.
            Object currentActivityThread = currentActivityThreadMethod.invoke(null);
            Method getApplication = currentActivityThread.getClass().getMethod("getApplication");
            if (getApplication == null) return;
            application = (Application) getApplication.invoke(currentActivityThread);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}

package com.syvolio.man.utils;

import android.content.res.Resources;

/**
 * Screen size of the phone in pixels.
 */
public class DisplayUtils {

    public static int getPhoneWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getPhoneHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}

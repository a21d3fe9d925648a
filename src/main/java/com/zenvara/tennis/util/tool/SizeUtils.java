/*
 * Scales design-time text sizes by the ratio of screen width in dp to a 375dp design width,
 * computed once and shared.
 */
package com.zenvara.tennis.util.tool;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 按屏幕宽度适配的文字大小：设计稿宽 375dp，getSize(设计稿 sp) 返回当前屏幕上的 sp 值
 */
public class SizeUtils {

    private static final float DESIGN_WIDTH_DP = 375f;
    private static SizeUtils instance;

    private final float scale;

    private SizeUtils() {
        // System metrics are read at first use only, so later changes such as rotation do not
        // alter the scale.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float widthDp = dm.widthPixels / dm.density;
        // For example 1080px at density 3 is 360dp, giving scale 0.96; a zero width falls back to
        // 1.
        scale = widthDp > 0 ? widthDp / DESIGN_WIDTH_DP : 1f;
    }

    public static synchronized SizeUtils getInstance() {
        if (instance == null) {
            instance = new SizeUtils();
        }
        return instance;
    }

    public float getSize(int designSize) {
        // With scale 0.96, getSize(16) returns 15.36.
        return designSize * scale;
    }
}

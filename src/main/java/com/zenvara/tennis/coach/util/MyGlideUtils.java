package com.zenvara.tennis.coach.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Avatar loading under the name the coach screens use; GlideUtils.setImgCricle does the work.
 */
public class MyGlideUtils {

    public static void LoadCircleImage(Context context, String url, ImageView imageView) {
        GlideUtils.setImgCricle(context, url, imageView);
    }
}

package com.zenvara.tennis.coach.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes pictures and banners to the screen width.
 */
public class ImgUtils {

    /**
     * The view takes the full screen width and a height that depends on what it shows:
     * 1 home banner (2:5), 2 venue and course banners (9:16), 4 match picture (1:2),
     * 5 sponsor strip (1:4), 6 booking banner (2:5); any other type keeps a square.
     */
    public static void setAllWithImg(View view, int type) {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height;
        switch (type) {
            case 1:
            case 6:
                height = width * 2 / 5;
                break;
            case 2:
                height = width * 9 / 16;
                break;
            case 4:
                height = width / 2;
                break;
            case 5:
                height = width / 4;
                break;
            default:
                height = width;
                break;
        }
        setImgHightWith(view, width, height);
    }

    /**
     * Gives the view the width and height in px.
     */
    public static void setImgHightWith(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}

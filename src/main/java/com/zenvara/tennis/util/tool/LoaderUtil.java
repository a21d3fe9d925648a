package com.zenvara.tennis.util.tool;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class LoaderUtil {


    public static void loadUrl(String url, ImageView view) {
        // No options are given, so the loader's configured defaults apply.
        ImageLoader.getInstance().displayImage(url, view);
    }

    public static void loadUrl(String url, ImageView view, int cornerValue) {
        ImageLoader.getInstance().displayImage(url, view, OptionsUtils.getSimpleOptions(cornerValue));

    }

    /**
     * holder replaces the default placeholder for the loading, empty-URI and failure states.
     */
    public static void loadUrl(String url, ImageView view, int cornerValue, int holder) {
        ImageLoader.getInstance().displayImage(url, view, OptionsUtils.getSimpleOptions(cornerValue,holder));

    }


    public static void loadUrl(int id, ImageView view) {
        ImageLoader.getInstance().displayImage("drawable://" + id, view);
    }

    public static void loadUrl(int id, ImageView view, int cornerValue) {
        ImageLoader.getInstance().displayImage("drawable://" + id, view, OptionsUtils.getSimpleOptions(cornerValue));

    }

    public static void loadFile(String url, ImageView view) {
        // The path is prefixed with "file://", e.g. "/sdcard/a.jpg" becomes "file:///sdcard/a.jpg".
        ImageLoader.getInstance().displayImage("file://" + url, view);
    }

    public static void loadFile(String url, ImageView view, int cornerValue) {
        ImageLoader.getInstance().displayImage("file://" + url, view, OptionsUtils.getSimpleOptions(cornerValue));

    }

}

/*
 * Classifies a path as video or image by its lowercased extension against two fixed lists. It also
 * grabs a frame from a local or network video with MediaMetadataRetriever, returning null instead
 * of throwing when the source can't be read.
 */
package com.syvolio.man.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;
import java.util.Locale;

/**
 * Kinds of media files, by their extension, and first frames of videos.
 */
public class MediaFile {

    private static final String[] VIDEO_TYPES = {"mp4", "m4v", "3gp", "3gpp", "avi", "mov", "mkv", "wmv", "flv", "webm", "ts", "mpg", "mpeg"};
    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"};

    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        // Takes the text after the last dot, so "clip.MP4" gives "mp4"; a path without a dot gives
        // "", which matches neither list.
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * Exact match only: "a.mp4?x=1" yields "mp4?x=1", which is not found.
     */
    private static boolean in(String ext, String[] types) {
        for (String type : types) {
            if (type.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVideoFileType(String path) {
        return in(extension(path), VIDEO_TYPES);
    }

    public static boolean isImgFileType(String path) {
        return in(extension(path), IMAGE_TYPES);
    }

    /**
     * First frame of a local video; null when it can't be read.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The retriever is released on every path, and a failure while releasing is ignored so
            // the frame or null still returns.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * First frame of a video at a web address; null when it can't be read.
     */
    public static Bitmap getNetVideoThumb(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The empty map sends no extra request headers; the frame is read over the network, so
            // the call waits for that data.
            retriever.setDataSource(url, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}

/*
 * Builds Universal Image Loader display options, which LoaderUtil uses for its rounded-corner
 * overloads. The three overloads set the same placeholders for loading, empty URI and failure,
 * memory and disk caching, RGB_565 decoding, a RoundedBitmapDisplayer and a view reset before
 * loading. They differ only in corner radius and placeholder drawable, and each call builds a new
 * options object.
 */
package com.zenvara.tennis.util.tool;

import android.graphics.Bitmap;

import com.zenvara.tennis.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class OptionsUtils {

    /**
     * Radius 0 gives square corners.
     */
    public static DisplayImageOptions getSimpleOptions() {
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving decoded memory but
        // dropping transparency; resetting the view clears the previous bitmap, so a reused
        // ImageView does not show an old image while the new one loads.
        return new DisplayImageOptions.Builder()
                //设置图片加载期间显示的图片
                .showImageOnLoading(R.drawable.bg_venues_default)
                //设置图片Uri为空或是错误的时候显示的图片
                .showImageForEmptyUri(R.drawable.bg_venues_default)
                //设置图片加载/解码过程中错误时候显示的图片
                .showImageOnFail(R.drawable.bg_venues_default)
                .cacheInMemory(true)
                //设置下载的图片是否缓存在SD卡中
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new RoundedBitmapDisplayer(0))//显示圆角图片
                .resetViewBeforeLoading(true)
                .build();
    }

    public static DisplayImageOptions getSimpleOptions(int radius) {
        // radius is in pixels and is applied by RoundedBitmapDisplayer when the bitmap is shown;
        // LoaderUtil passes its cornerValue here.
        return new DisplayImageOptions.Builder()
                //设置图片加载期间显示的图片
                .showImageOnLoading(R.drawable.bg_venues_default)
                //设置图片Uri为空或是错误的时候显示的图片
                .showImageForEmptyUri(R.drawable.bg_venues_default)
                //设置图片加载/解码过程中错误时候显示的图片
                .showImageOnFail(R.drawable.bg_venues_default)
                .cacheInMemory(true)
                //设置下载的图片是否缓存在SD卡中
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new RoundedBitmapDisplayer(radius))//显示圆角图片
                .resetViewBeforeLoading(true)
                .build();
    }

    public static DisplayImageOptions getSimpleOptions(int radius,int holderImage) {
        // holderImage is a drawable resource id used for all three states in place of
        // bg_venues_default.
        return new DisplayImageOptions.Builder()
                //设置图片加载期间显示的图片
                .showImageOnLoading(holderImage)
                //设置图片Uri为空或是错误的时候显示的图片
                .showImageForEmptyUri(holderImage)
                //设置图片加载/解码过程中错误时候显示的图片
                .showImageOnFail(holderImage)
                .cacheInMemory(true)
                //设置下载的图片是否缓存在SD卡中
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new RoundedBitmapDisplayer(radius))//显示圆角图片
                .resetViewBeforeLoading(true)
                .build();
    }
}

/*
 * Loads images into ImageViews with Glide from URLs, Uris, files or resource ids. Each load uses
 * one of: a shared default option set, a shared rounded set, a circle crop, or a transformation
 * the caller supplies. Every String URL that ESStrUtil.isEmpty reports as empty is replaced by an
 * empty string first. Loads started with TennisApplication.getInstance() are tied to the
 * application lifecycle rather than to a screen, so they are not cancelled when an Activity stops.
 */
package com.zenvara.tennis.coach.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.syvolio.man.MApplication;

import java.io.File;

public class GlideUtils {
    /**
     * Both sets are built lazily on first use and then reused by every caller, so a change to
     * these builders affects all loads that use them.
     */
    private static RequestOptions normalOptions;
    private static RequestOptions roundOptions;

    public static RequestOptions getNormalOptions() {
        if (normalOptions == null) {
            normalOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_venues_default)// 图片加载出来前，显示的图片
                    .error(R.drawable.bg_venues_default)// 图片加载失败后，显示的图片
                    .skipMemoryCache(false)//不跳过内存缓存
                    .dontAnimate();//不使用动画效果加载图片
        }
        return normalOptions;
    }

    /**
     * The rounded transform is created with the context of the first caller only; later calls get
     * the cached options, and their context argument is ignored.
     */
    public static RequestOptions getRoundOptions(Context mContext) {
        if (roundOptions == null) {
            roundOptions = new RequestOptions()
                    .error(R.drawable.bg_venues_default)//异常时候显示的图片
                    .placeholder(R.drawable.bg_venues_default)//加载成功前显示的图片
                    .skipMemoryCache(false)//不跳过内存缓存
                    .dontAnimate()
                    .transform(new GlideRoundTransform(mContext));
        }
        return roundOptions;
    }

    /**
     * 加载自定义类型的图片
     *
     * @param context
     * @param url
     */
    public static void setImg(Context context, String url, ImageView imageView) {
        url = ESStrUtil.isEmpty(url) ? "" : url;
        Glide.with(context)
                .load(url)
                .apply(getNormalOptions())
                .into(imageView);
    }

    public static void setImg(Context context, String url, ImageView imageView, int errorId) {
        url = ESStrUtil.isEmpty(url) ? "" : url;
        // The second apply merges over the shared options, so errorId replaces the default error
        // drawable while the placeholder and cache settings remain.
        Glide.with(context)
                .load(url)
                .apply(getNormalOptions())
                .apply(new RequestOptions().error(errorId))
                .into(imageView);
    }

    /**
     * 加载自定义类型的图片
     *
     * @param url
     * @param imageView
     */
    public static void setImg(String url, ImageView imageView) {
        url = ESStrUtil.isEmpty(url) ? "" : url;
        Glide.with(TennisApplication.getInstance())
                .load(url)
                .apply(getNormalOptions())
                .into(imageView);
    }

    /**
     * 加载自定义类型的图片
     *
     * @param context
     */
    public static void setImg(Context context, Uri path, ImageView imageView, int placeHolder) {
        Glide.with(context)
                .load(path)
                .apply(getNormalOptions())
                .into(imageView);

    }

    /**
     * Loads a local file with the same placeholder and error drawables as the URL loads.
     */
    public static void setImg(Context context, File file, ImageView imageview) {
        Glide.with(context).load(file).apply(getNormalOptions()).into(imageview);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     */
    public static void setImgCricle(Context context, String url, ImageView imageView) {
        url = ESStrUtil.isEmpty(url) ? "" : url;
        // Uses the cached rounded options, so the error and placeholder drawables are the shared
        // defaults.
        Glide.with(context)
                .load(url)
                .apply(getRoundOptions(context))
                .into(imageView);
    }


    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     */
    public static void setImgCricle(Context context, String url, ImageView imageView, int errorId) {
        url = ESStrUtil.isEmpty(url) ? "" : url;
        Glide.with(context)
                .load(url)
                .apply(MApplication.getNormalOptions().error(errorId))
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .skipMemoryCache(false)
                        .dontAnimate())
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     */
    public static void setImgCricle(Context context, String url, ImageView imageView, int errorId, int placeholderId) {
        // placeholderId is not applied: the callers pass a corner radius (4) there, not a drawable.
        url = ESStrUtil.isEmpty(url) ? "" : url;
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(errorId)
                        .skipMemoryCache(false)
                        .dontAnimate())
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     */
    public static void setImgCricle(Context context, String url, ImageView imageView, int errorId, int radius, int margin) {
        url = ESStrUtil.isEmpty(url) ? "" : url;
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, radius, margin))
                                .error(errorId)
                                .skipMemoryCache(false)
                                .dontAnimate()
                )
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     */
    public static void setImgCricle(Context context, String url, ImageView imageView, Transformation<Bitmap> transformation) {
        url = ESStrUtil.isEmpty(url) ? "" : url;
        // Any Transformation<Bitmap> can be supplied. The default venue drawable shows on error,
        // and no placeholder is set.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation)
                        .error(R.drawable.bg_venues_default)
                        .skipMemoryCache(false)
                        .dontAnimate())
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param url
     */
    public static void setImgCricle2(Context context, String url, ImageView imageView, int radious) {
        url = ESStrUtil.isEmpty(url) ? "" : url;
        // No error drawable is set, and the placeholder is whatever the view shows now. The old
        // picture therefore stays visible while loading, and with no error drawable Glide falls
        // back to that placeholder on failure.
        RequestOptions options = new RequestOptions()

                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(imageView.getDrawable())
                .transform(new GlideRoundTransform(context, radious));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * 加载圆角图片
     *
     * @param url
     */
    public static void setImgCricle2(String url, ImageView imageView, int radious) {
        url = ESStrUtil.isEmpty(url) ? "" : url;
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(imageView.getDrawable())
                .transform(new GlideRoundTransform(TennisApplication.getInstance(), radious));
        // The application instance serves as context both for the transform and for the request.
        Glide.with(TennisApplication.getInstance())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param id 图片资源 id
     */
    public static void setImgCricle2(int id, ImageView imageView, int radious) {

        // Same rounded options as the URL overloads, but the model is a resource id, so there is
        // no empty-string check.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(imageView.getDrawable())
                .transform(new GlideRoundTransform(TennisApplication.getInstance(), radious));
        Glide.with(TennisApplication.getInstance())
                .load(id)
                .apply(options)
                .into(imageView);
    }


    /**
     * 动态设置长宽
     *
     * @param context
     * @param url
     */
    public static void setImgWithHeight(Context context, String url, ImageView imageView, int width, int height) {

        // Requires the view to already have layout params; for a view without them, params is null
        // and the assignment throws. Values are pixels or LayoutParams constants such as
        // MATCH_PARENT.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);

        url = ESStrUtil.isEmpty(url) ? "" : url;

        // Loads with Glide defaults only: no shared placeholder, error drawable or transformation.
        Glide.with(context).load(url)
                .into(imageView);
    }

    /**
     * 动态设置长宽
     *
     * @param context
     * @param uri
     */
    public static void setImgWithHeight(Context context, Uri uri, ImageView imageView, int width, int height) {

        // Sizes the view before starting the load, as the URL version does, then loads the Uri
        // with Glide defaults.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        Glide.with(context).load(uri)
                .into(imageView);
    }
}

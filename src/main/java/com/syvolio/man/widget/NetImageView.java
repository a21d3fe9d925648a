/*
 * Loads a web image into this view with Glide in one of several styles: plain, center-cropped with
 * rounded corners, circle-cropped, circle-cropped with a white ring drawn on top, or stretched to
 * the bitmap's own aspect ratio. Every loader first records the url in imgUrl and clears the
 * stroke flag. The real-size mode keeps state (a pending target and a saved scale type) that the
 * other loaders undo through resetRealSize. onDraw adds the ring only while stroke is set.
 */
package com.syvolio.man.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 加载网络图片的 ImageView：普通、圆角（教案封面）、圆形（头像，可带白色描边）、按图片实际比例显示；
 * imgUrl 为最近一次加载的地址
 */
public class NetImageView extends AppCompatImageView {

    /**
     * Set before the request starts, so it already holds the new url while that image is still
     * loading.
     */
    protected String imgUrl;

    private boolean stroke;
    private Paint strokePaint;

    /**
     * The target of the latest real-size request; replacing or clearing it makes an older target's
     * late bitmap be ignored.
     */
    private SimpleTarget<Bitmap> realSizeTarget;
    /**
     * Scale type in use before real-size mode switched to FIT_XY, put back by resetRealSize; null
     * while nothing is saved.
     */
    private ScaleType savedScaleType;

    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * 普通加载
     */
    public void setNormalImg(String url) {
        imgUrl = url;
        stroke = false;
        resetRealSize();
        Glide.with(getContext()).load(url).into(this);
    }

    /**
     * 教案/活动封面：居中裁剪并带圆角
     */
    public void setTeachingPlanImg(String url) {
        imgUrl = url;
        stroke = false;
        resetRealSize();
        // 4 dp converted to pixels, e.g. 4 * density 2.0 = 8 px of corner radius.
        int radius = Math.round(4 * getResources().getDisplayMetrics().density);
        Glide.with(getContext()).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(this);
    }

    /**
     * 圆形头像
     */
    public void setCirImage(String url) {
        imgUrl = url;
        stroke = false;
        resetRealSize();
        Glide.with(getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(this);
    }

    /**
     * 圆形头像，外圈白色描边
     */
    public void setCirImageWithStroke(String url) {
        // setCirImage clears stroke, so the flag can only be set after it; invalidate then redraws
        // so onDraw adds the ring.
        setCirImage(url);
        stroke = true;
        invalidate();
    }

    /**
     * 按图片实际宽高比显示：宽度占满当前宽度，高度随之缩放
     */
    public void setRealSizeImg(final String url) {
        imgUrl = url;
        stroke = false;
        realSizeTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A later call to any loader replaces or clears realSizeTarget, so a bitmap
                // arriving for an older request is dropped here.
                if (realSizeTarget != this) {
                    return;
                }
                // Before the first layout getWidth() is 0, so the screen width is used instead.
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null && resource.getWidth() > 0) {
                    // Height follows the bitmap's ratio; e.g. width 1080 with an 800x600 bitmap
                    // gives 1080 * 600 / 800 = 810. The long cast keeps the product from
                    // overflowing int.
                    params.height = (int) ((long) width * resource.getHeight() / resource.getWidth());
                    setLayoutParams(params);
                }
                // Saved only once, so a second real-size load does not record FIT_XY as the scale
                // type to restore.
                if (savedScaleType == null) {
                    savedScaleType = getScaleType();
                }
                // FIT_XY fills the resized view exactly, because its ratio now matches the
                // bitmap's.
                setScaleType(ScaleType.FIT_XY);
                setImageBitmap(resource);
            }
        };
        Glide.with(getContext()).asBitmap().load(url).into(realSizeTarget);
    }

    private void resetRealSize() {
        realSizeTarget = null;
        if (savedScaleType != null) {
            setScaleType(savedScaleType);
            savedScaleType = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stroke) {
            if (strokePaint == null) {
                strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.WHITE);
                strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            }
            float half = strokePaint.getStrokeWidth() / 2;
            // Inset by half the stroke width so the whole ring stays inside the view; e.g. a 100
            // px view at density 2 has a 4 px stroke and a radius of 48.
            float radius = Math.min(getWidth(), getHeight()) / 2f - half;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, strokePaint);
        }
    }
}

/*
 * Draws an image view whose content is clipped to a rectangle with rounded corners. init reads a
 * uniform radius and four corner radii from XML attributes, and onLayout records the view size.
 * onDraw builds a path from those values and clips the canvas before the parent draws the image.
 * When the view is too small for the radii, the image is drawn without clipping.
 */
package com.syvolio.man.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.zenvara.tennis.R;

/**
 * 自定义圆角ImageView
 * 可设置 统一圆角 或 单独某个圆角
 * <p>
 * 统一圆角为0则表示矩形
 * <p>
 * 单独的圆角未设置时使用统一圆角的值
 */

public class CustomRoundAngleImageView extends NetImageView {

    /**
     * Fallback in pixels for every attribute; a corner still equal to it after reading is treated
     * as unset.
     */
    private int defaultRadius = 7 * 2;

    private int radius;//角弧度
    float width, height;//控件宽高
    private int leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Canvas clipPath is not supported with hardware acceleration before API 18, so those
        // devices draw in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.Custom_Round_Image_View);
        radius = typedArray.getDimensionPixelOffset(2, defaultRadius);
        leftTopRadius = typedArray.getDimensionPixelOffset(1, defaultRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(4, defaultRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(3, defaultRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(0, defaultRadius);

        // Any corner whose value is exactly 14 px, whether defaulted or set, takes the uniform
        // radius; e.g. radius 20 with leftTop absent gives leftTop 20.
        if (defaultRadius == leftTopRadius) leftTopRadius = radius;
        if (defaultRadius == rightTopRadius) rightTopRadius = radius;
        if (defaultRadius == rightBottomRadius) rightBottomRadius = radius;
        if (defaultRadius == leftBottomRadius) leftBottomRadius = radius;
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: all corners 14 gives maxWidth and maxHeight 28, so a view exactly 28 px high is
        // drawn unclipped, since height must be strictly greater.
        int maxWidth = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius);
        int maxHeight = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);
        if (width >= maxWidth && height > maxHeight) {

            Path path = new Path();

            // The path runs clockwise from the top edge; each corner is a quadratic curve whose
            // control point is the corner itself, approximating a round arc.
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);
            path.quadTo(width, 0, width, rightTopRadius);
            path.lineTo(width, height - rightBottomRadius);
            path.quadTo(width, height, width - rightBottomRadius, height);
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, height - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);

            canvas.clipPath(path);//裁割
        }
        super.onDraw(canvas);
    }
}

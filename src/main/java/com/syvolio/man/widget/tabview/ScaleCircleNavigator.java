/*
 * Draws one filled circle per page in a horizontal row centred in the view, with the current
 * page's circle larger and in the selected colour. centerX is shared by onDraw and onTouchEvent,
 * so tap zones always line up with the drawn circles. The current index is set by onPageSelected
 * and reset to 0 by setCircleCount when it falls out of range. The indicator host calls
 * onAttachToMagicIndicator and notifyDataSetChanged, which re-measure the row for the circle
 * count.
 */
package com.syvolio.man.widget.tabview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of circles, one per page, centred in the indicator: the circle of the current page is
 * drawn larger and in the selected colour. Tapping a circle reports its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radii and the gap are in px, converted from 3, 4 and 8 dp: at density 2 they are 6, 8
     * and 16 px.
     */
    private final float minRadius;
    private final float maxRadius;
    private final float spacing;
    private int circleCount;
    private int normalCircleColor;
    private int selectedCircleColor;
    private int currentIndex;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4 * density;
        spacing = 8 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setCircleCount(int count) {
        circleCount = count;
        // When the count shrinks past the selection, the first circle becomes the selected one.
        if (currentIndex >= count) {
            currentIndex = 0;
        }
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    /** x of the centre of circle i, the row being centred in the view. */
    private float centerX(int i) {
        // Each circle takes the width of the large radius, so the spacing stays fixed. At density
        // 2 with 3 circles in a 200 px view: step 32, row width 48 + 32 = 80, and the centres fall
        // at 60 + 8 = 68, 100 and 132.
        float step = 2 * maxRadius + spacing;
        float rowWidth = circleCount * 2 * maxRadius + (circleCount - 1) * spacing;
        return (getWidth() - rowWidth) / 2 + maxRadius + i * step;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Math.max keeps the gap term at zero when there are no circles, so the width is just the
        // padding.
        int width = (int) (circleCount * 2 * maxRadius + Math.max(0, circleCount - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        // Tall enough for the selected circle.
        int height = (int) (2 * maxRadius) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the desired size unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            boolean selected = i == currentIndex;
            paint.setColor(selected ? selectedCircleColor : normalCircleColor);
            // Only the selected circle uses the large radius; the rest are drawn small.
            canvas.drawCircle(centerX(i), cy, selected ? maxRadius : minRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener or circles, the default handling runs and the touch is not consumed.
        if (circleClickListener == null || circleCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Each tap zone reaches half the gap beyond a circle's edge, so neighbouring zones
            // meet. With radius 8 and gap 16, the zones span plus or minus 16 around centres 32
            // apart, and at a shared edge the left circle wins.
            float half = maxRadius + spacing / 2;
            for (int i = 0; i < circleCount; i++) {
                if (Math.abs(event.getX() - centerX(i)) <= half) {
                    circleClickListener.onClick(i);
                    break;
                }
            }
        }
        // Every event is consumed, including ACTION_DOWN; without this the view would not receive
        // the later ACTION_UP.
        return true;
    }

    /**
     * Scroll offsets are ignored; the highlight jumps only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Re-measures so the row width matches the current circle count.
        requestLayout();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // The circle count may have changed, so the view is both re-measured and redrawn.
        requestLayout();
        invalidate();
    }
}

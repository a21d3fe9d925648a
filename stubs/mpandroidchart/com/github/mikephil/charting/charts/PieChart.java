// Stand-in for MPAndroidChart's PieChart: draws the slices of its PieData as a pie or ring.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart {
    private PieData mData;
    private boolean mUsePercentValues = false;
    /**
     * Stored only: this stub never draws centre text, while MPAndroidChart draws the chart's
     * centre text when this is on.
     */
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    /**
     * Stored only: this stub draws no entry labels, while MPAndroidChart draws each PieEntry's
     * label on its slice when this is on.
     */
    private boolean mDrawEntryLabels = true;
    private boolean mRotationEnabled = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOuter = new RectF();
    private final RectF mInner = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PieData getData() {
        return mData;
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Angle in degrees (clockwise from 3 o'clock) where the first slice starts. */
    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        // Negative angles stay negative here, so -90 reads back as -90; MPAndroidChart normalises
        // the angle into 0 to 360, so -90 would read back as 270.
        mRotationAngle = angle % 360f;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    @Override
    protected boolean hasData() {
        return mData != null && mData.getDataSet() != null && mData.getDataSet().getEntryCount() > 0;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        if (total <= 0f) {
            return;
        }
        float left = getPaddingLeft(), top = getPaddingTop();
        float w = getWidth() - left - getPaddingRight(), h = getHeight() - top - getPaddingBottom();
        float radius = Math.min(w, h) / 2f - dp(5f);
        if (radius <= 0f) {
            return;
        }
        float cx = left + w / 2f, cy = top + h / 2f;
        mOuter.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        mInner.set(cx - holeRadius, cy - holeRadius, cx + holeRadius, cy + holeRadius);

        int visible = 0;
        for (PieEntry e : set.getEntries()) {
            if (Math.abs(e.getY()) > 0f) {
                visible++;
            }
        }
        float gap = visible > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;

        mPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            float sweep = value / total * 360f * mPhaseX;
            if (sweep <= 0f) {
                continue;
            }
            float drawn = Math.max(0f, sweep - gap);
            float start = angle + (sweep - drawn) / 2f;
            Path path = new Path();
            if (drawn >= 360f) {
                path.addCircle(cx, cy, radius, Path.Direction.CW);
                if (holeRadius > 0f) {
                    path.addCircle(cx, cy, holeRadius, Path.Direction.CCW);
                }
            } else {
                path.arcTo(mOuter, start, drawn);
                if (holeRadius > 0f) {
                    path.arcTo(mInner, start + drawn, -drawn);
                } else {
                    path.lineTo(cx, cy);
                }
                path.close();
            }
            mPaint.setColor(set.getColor(i));
            canvas.drawPath(path, mPaint);

            if (set.isDrawValuesEnabled()) {
                double mid = Math.toRadians(start + drawn / 2f);
                float r = (radius + holeRadius) / 2f;
                String text = mUsePercentValues ? String.format("%.1f %%", value / total * 100f) : String.valueOf(value);
                // Value text here is always white at 12 dp, whereas MPAndroidChart takes the data
                // set's own value text colour and size.
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r, mTextPaint);
            }
            angle += sweep;
        }

        if (mDrawHole && holeRadius > 0f) {
            float transparent = radius * mTransparentCircleRadiusPercent / 100f;
            if (transparent > holeRadius) {
                mPaint.setColor(Color.argb(100, 255, 255, 255));
                Path ring = new Path();
                ring.addCircle(cx, cy, transparent, Path.Direction.CW);
                ring.addCircle(cx, cy, holeRadius, Path.Direction.CCW);
                canvas.drawPath(ring, mPaint);
            }
            if (Color.alpha(mHoleColor) > 0) {
                mPaint.setColor(mHoleColor);
                canvas.drawCircle(cx, cy, holeRadius, mPaint);
            }
        }
    }
}

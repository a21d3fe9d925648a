// Stand-in for MPAndroidChart's RadarChart: draws a web with one spoke per entry and the data sets as filled shapes on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends Chart {
    private RadarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mYAxis = new YAxis();
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RadarData getData() {
        return mData;
    }

    public void setData(RadarData data) {
        mData = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /** Width in dp of the spokes. */
    public float getWebLineWidth() {
        // Returns the dp value as it was set; MPAndroidChart converts the width to pixels in the
        // setter, so its getter returns pixels.
        return mWebLineWidth;
    }

    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    /** Width in dp of the rings. */
    public float getWebLineWidthInner() {
        return mInnerWebLineWidth;
    }

    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = width;
    }

    public int getWebColor() {
        return mWebColor;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public int getWebColorInner() {
        return mWebColorInner;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public int getWebAlpha() {
        return mWebAlpha;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    @Override
    protected boolean hasData() {
        return mData != null && mData.getMaxEntryCount() > 0;
    }

    private float pointX(float cx, float r, int i, float slice) {
        return cx + r * (float) Math.cos(Math.toRadians(270f + slice * i));
    }

    private float pointY(float cy, float r, int i, float slice) {
        return cy + r * (float) Math.sin(Math.toRadians(270f + slice * i));
    }

    @Override
    protected void drawData(Canvas canvas) {
        int count = mData.getMaxEntryCount();
        mYAxis.calculate(mData.getYMin(), mData.getYMax());
        float min = mYAxis.getAxisMinimum(), range = mYAxis.getAxisMaximum() - min;

        float left = getPaddingLeft(), top = getPaddingTop();
        float w = getWidth() - left - getPaddingRight(), h = getHeight() - top - getPaddingBottom();
        float labelSpace = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? dp(mXAxis.getTextSize()) * 2f : 0f;
        float radius = Math.min(w, h) / 2f - labelSpace;
        if (radius <= 0f) {
            return;
        }
        float cx = left + w / 2f, cy = top + h / 2f;
        float slice = 360f / count;

        // spokes
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(mWebLineWidth));
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        if (mWebLineWidth > 0f) {
            for (int i = 0; i < count; i++) {
                canvas.drawLine(cx, cy, pointX(cx, radius, i, slice), pointY(cy, radius, i, slice), mPaint);
            }
        }
        // rings, one at each y-axis label above the minimum
        int labels = mYAxis.getLabelCount();
        mPaint.setStrokeWidth(dp(mInnerWebLineWidth));
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        // Rings sit at even fractions of the range, one per label step, whatever the force flag
        // says; MPAndroidChart instead places them at the rounded axis values it computes, where
        // the label count is only a target unless forced.
        for (int j = 1; j < labels; j++) {
            float r = radius * j / (labels - 1);
            if (mInnerWebLineWidth > 0f) {
                Path ring = new Path();
                for (int i = 0; i < count; i++) {
                    float x = pointX(cx, r, i, slice), y = pointY(cy, r, i, slice);
                    if (i == 0) {
                        ring.moveTo(x, y);
                    } else {
                        ring.lineTo(x, y);
                    }
                }
                ring.close();
                canvas.drawPath(ring, mPaint);
            }
            if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
                mTextPaint.setColor(mYAxis.getTextColor());
                mTextPaint.setTextSize(dp(mYAxis.getTextSize()));
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mYAxis.getFormattedLabel(min + range * j / (labels - 1)), cx + dp(2f), cy - r, mTextPaint);
            }
        }

        // data sets
        for (IRadarDataSet set : mData.getDataSets()) {
            Path shape = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = (set.getEntryForIndex(i).getY() - min) / range;
                float r = radius * v * mPhaseY;
                float x = pointX(cx, r, i, slice), y = pointY(cy, r, i, slice);
                if (i == 0) {
                    shape.moveTo(x, y);
                } else {
                    shape.lineTo(x, y);
                }
            }
            shape.close();
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(shape, mPaint);
            }
            if (set.getLineWidth() > 0f && Color.alpha(set.getColor()) > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getLineWidth()));
                mPaint.setColor(set.getColor());
                canvas.drawPath(shape, mPaint);
            }
            if (mData.isDrawValuesEnabled() && set.isDrawValuesEnabled()) {
                mTextPaint.setColor(mData.getValueTextColor());
                mTextPaint.setTextSize(dp(mData.getValueTextSize()));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float value = set.getEntryForIndex(i).getY();
                    float r = radius * (value - min) / range * mPhaseY;
                    // Values are printed with String.valueOf and pass through no ValueFormatter,
                    // unlike MPAndroidChart, which formats them with the data set's formatter.
                    canvas.drawText(String.valueOf(value), pointX(cx, r, i, slice), pointY(cy, r, i, slice), mTextPaint);
                }
            }
        }

        // labels at the corners
        if (labelSpace > 0f) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float r = radius + dp(mXAxis.getTextSize());
            for (int i = 0; i < count; i++) {
                canvas.drawText(mXAxis.getFormattedLabel(i), pointX(cx, r, i, slice),
                        pointY(cy, r, i, slice) + dp(mXAxis.getTextSize()) / 2f, mTextPaint);
            }
        }
    }
}

/*
 * Zooms an image with a pinch gesture, keeping the total scale between 1x and 4x and centring each
 * step on the fingers. The first pinch switches the view to matrix scaling, starting from what it
 * already shows. The view consumes every touch and feeds it to the gesture detector.
 */
package com.zenvara.tennis.view.common;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image of the full-screen image dialog: pinch to zoom between 1x and 4x around the fingers.
 */
public class ScaleImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    /**
     * Total zoom relative to the picture as first shown; onScale keeps it within
     * MIN_SCALE..MAX_SCALE.
     */
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float factor = d.getScaleFactor();
                // Clamps the total scale; for example at 3.5 with a step of 1.5 the result 5.25 is
                // held at 4.
                float next = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                // The step is recomputed from the clamped total, here 4 / 3.5 ≈ 1.143, so the
                // matrix and scale stay in step.
                factor = next / scale;
                scale = next;
                if (getScaleType() != ScaleType.MATRIX) {
                    // Start from what the view shows now, then zoom by matrix.
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // postScale applies the step after the existing transform, around the focal point
                // in view coordinates.
                matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true for every event claims the whole gesture, so super's click and long-press
        // handling never runs.
        return true;
    }
}

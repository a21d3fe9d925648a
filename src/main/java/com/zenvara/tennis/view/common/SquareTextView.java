/*
 * Text view that forces its measured width to equal the height from a normal first measuring pass,
 * so it comes out square.
 */
package com.zenvara.tennis.view.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {
    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The second pass fixes the width to the first pass's height. For example, a first-pass
        // height of 48px gives a width of exactly 48px. The height is measured again from the
        // caller's original spec.
        super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY),
                heightMeasureSpec);
    }
}

/*
 * Lets the list take as much width as its content needs, by measuring with a near-unbounded
 * AT_MOST width while passing the parent's height spec through unchanged.
 */
package com.zenvara.tennis.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 兼容ScrollView
 */

public class HSpecRecyclerView extends RecyclerView {
    public HSpecRecyclerView(Context context) {
        super(context);
    }

    public HSpecRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting by 2 keeps the size within the 30 bits that MeasureSpec leaves beside its two
        // mode bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(expandSpec, heightSpec);
    }
}

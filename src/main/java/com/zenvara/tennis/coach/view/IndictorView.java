package com.zenvara.tennis.coach.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots under a banner, one per picture; the dot of the picture shown is wider and
 * brighter than the others.
 */
public class IndictorView extends LinearLayout {

    private int selectIndex;

    public IndictorView(Context context) {
        this(context, null);
    }

    public IndictorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * One dot for each of the size pictures; the first is selected.
     */
    public void setIndicatorsSize(int size) {
        removeAllViews();
        for (int i = 0; i < size; i++) {
            View dot = new View(getContext());
            addView(dot);
        }
        selectIndex = 0;
        update();
    }

    public void setSelectIndex(int index) {
        selectIndex = index;
        update();
    }

    private void update() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == selectIndex;
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(3 * density);
            shape.setColor(selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            View dot = getChildAt(i);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams((int) ((selected ? 14 : 6) * density), (int) (6 * density));
            params.leftMargin = (int) (3 * density);
            params.rightMargin = (int) (3 * density);
            dot.setLayoutParams(params);
        }
    }
}

/*
 * Shows one tab as centred text with an icon above it, and switches both the icon and the text
 * colour with the view's selected state. Every setter stores its value and then calls updateState,
 * and so does the setSelected override. The view therefore shows the stored values as of the
 * latest call, whatever order the setters run in.
 */
package com.zenvara.eshow.view.sliding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tab of ESBottomTabView: its title with an icon above it; the icon and the text colour
 * switch between the normal and the selected state.
 */
public class ESTabItemView extends AppCompatTextView {
    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    /**
     * Both colours stay 0 until setTabTextColors is called.
     */
    private int textColor;
    private int selectColor;
    /**
     * When set, indices 0 to 3 are read, so the array needs at least four entries.
     */
    private int[] drawableBounds;

    public ESTabItemView(Context context) {
        this(context, null);
    }

    public ESTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setTabDrawables(Drawable normal, Drawable selected) {
        this.normalDrawable = normal;
        this.selectedDrawable = selected;
        updateState();
    }

    public void setTabTextColors(int textColor, int selectColor) {
        this.textColor = textColor;
        this.selectColor = selectColor;
        updateState();
    }

    /** Bounds (left, top, right, bottom) the icons are drawn in; null keeps their own size. */
    public void setTabDrawableBounds(int[] bounds) {
        this.drawableBounds = bounds;
        updateState();
    }

    public void setTabTextSizePx(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateState();
    }

    /**
     * Picks the drawable and colour by isSelected(). With no drawable for the current state, it
     * clears every compound drawable and shows only the text.
     */
    private void updateState() {
        boolean selected = isSelected();
        setTextColor(selected ? selectColor : textColor);
        Drawable d = selected ? selectedDrawable : normalDrawable;
        if (d == null) {
            setCompoundDrawables(null, null, null, null);
            return;
        }
        if (drawableBounds != null) {
            // setCompoundDrawables draws a drawable at the bounds it already has, so the bounds
            // must be set before the drawable is handed over.
            d.setBounds(drawableBounds[0], drawableBounds[1], drawableBounds[2], drawableBounds[3]);
        } else {
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        setCompoundDrawables(null, d, null, null);
    }
}

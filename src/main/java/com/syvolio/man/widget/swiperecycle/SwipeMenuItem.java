/*
 * Builder-style holder for one button: each setter stores one value and returns this item so calls
 * can be chained, and each getter returns the stored value.
 */
package com.syvolio.man.widget.swiperecycle;

import android.content.Context;

/**
 * One button of a row's swipe menu: background, text, text colour and size in pixels
 * (ViewGroup.LayoutParams.MATCH_PARENT as height means as tall as the row).
 */
public class SwipeMenuItem {

    private final Context context;
    /**
     * Drawable resource id; 0, the default, means no background is applied to the button.
     */
    private int background;
    private String text;
    /**
     * A colour value rather than a resource id, as it is passed straight to setTextColor.
     */
    private int textColor;
    /**
     * Pixels, 0 until set; it becomes the button's layout width, and 0 lets the row measure the
     * button at its natural width.
     */
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public SwipeMenuItem setBackground(int resId) {
        this.background = resId;
        return this;
    }

    public int getBackground() {
        return background;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }
}

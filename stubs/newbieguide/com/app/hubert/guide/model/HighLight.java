// Stand-in for NewbieGuide's HighLight: a view the guide leaves uncovered, with its shape, corner radius and padding.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    final View view;
    final Shape shape;
    final int round;
    final int padding;
    final HighlightOptions options;

    HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public HighlightOptions getOptions() {
        return options;
    }

    /** The view's bounds, grown by the padding, relative to the given overlay. */
    public RectF getRectF(View overlay) {
        int[] at = new int[2];
        int[] base = new int[2];
        view.getLocationInWindow(at);
        overlay.getLocationInWindow(base);
        float left = at[0] - base[0] - padding;
        float top = at[1] - base[1] - padding;
        return new RectF(left, top, left + view.getWidth() + 2 * padding, top + view.getHeight() + 2 * padding);
    }
}

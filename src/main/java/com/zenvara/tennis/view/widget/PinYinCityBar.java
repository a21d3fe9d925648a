/*
 * Reuses the side bar's drawing and touch handling with a longer list: two text entries come
 * before A–Z and #. The base spreads all 29 evenly over the same height.
 */
package com.zenvara.tennis.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PinYinSideBar for the city list that also heads with the located and hot cities.
 */
public class PinYinCityBar extends PinYinSideBar {

    /**
     * Declared again so callers can name the listener through this class; it adds no methods.
     */
    public interface OnTouchingLetterChangedListener extends PinYinSideBar.OnTouchingLetterChangedListener {
    }

    private static final String[] LETTERS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public PinYinCityBar(Context context) {
        super(context);
    }

    public PinYinCityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] getLetters() {
        return LETTERS;
    }
}

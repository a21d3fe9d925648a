/*
 * Zooms and fades ViewPager pages by their offset from the centre: the centred page is full size
 * and opaque, and neighbours shrink and fade down to half. They are also shifted toward the
 * centre.
 */
package com.syvolio.man.widget.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePagerTransformer implements ViewPager.PageTransformer {

    private float MIN_SCALE = 0.5f;
    private float MIN_ALPHA = 0.5f;


    @Override
    public void transformPage(View view, float position) {
        if (position < -1 && position > 1) return;

        // Scale falls linearly with distance and stops at 0.5. At position 0.25 it is 0.75, and it
        // is 0.5 from ±0.5 outward.
        float scaleValue = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = view.getHeight() * (1 - scaleValue) / 2;
        float horzMargin = view.getWidth() * (1 - scaleValue) / 2;
        view.setPivotY(0.5f * view.getHeight());
        view.setPivotX(0.5f * view.getWidth());
        // Shifts each side page toward the centre. For a 300×200 page at scale 0.75, horz 37.5 and
        // vert 25 give -25 on the right and +25 on the left.
        if (position < 0) {
            view.setTranslationX(horzMargin - vertMargin / 2);
        } else {
            view.setTranslationX(-horzMargin + vertMargin / 2);
        }

        view.setScaleX(scaleValue);
        view.setScaleY(scaleValue);

        // Maps scale 0.5–1 linearly onto alpha 0.5–1; a scale of 0.75 gives an alpha of 0.75.
        view.setAlpha(MIN_ALPHA + (scaleValue - MIN_SCALE) / (1 -
                MIN_SCALE) * (1 - MIN_ALPHA));

    }

}

// Stand-in for ConvenientBanner's CBLoopViewPager: the banner's ViewPager, optionally as tall as its tallest page.
package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CBLoopViewPager extends ViewPager {
    private boolean wrapHeight;

    public CBLoopViewPager(Context context) {
        super(context);
    }

    /** When on, the pager's height follows its tallest page. */
    public void setEnableWrapHeight(boolean enable) {
        wrapHeight = enable;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (wrapHeight) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

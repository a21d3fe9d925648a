/*
 * Stacks a pager, which takes all spare height, over a horizontal strip of equal-width
 * ESTabItemView tabs. addItemViews builds the tabs and sets the adapter. Tab highlight follows the
 * pager through an internal page listener and through direct selectTab calls. The styling setters
 * are read only by addItemViews, so they must run before it. Px sizes are scaled by screen width
 * over 720.
 */
package com.zenvara.eshow.view.sliding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A page area with a bar of tabs under it: each tab (ESTabItemView) shows one fragment. Tapping
 * a tab or setCurrentItem switches the page; with sliding disabled the pages do not follow swipes.
 * Sizes given in px (text size, icon bounds, padding) are px of a 720 px wide design and are
 * fitted to the screen's width.
 */
public class ESBottomTabView extends LinearLayout {
    private final NoSlideViewPager viewPager;
    private final LinearLayout tabLayout;
    /**
     * The live list of built tabs, returned as is by getTabItemList and rebuilt by each
     * addItemViews.
     */
    private final List<View> tabItemList = new ArrayList<>();
    /**
     * The single caller-supplied listener; it is kept so that setting a new one removes the old
     * one, while the internal highlight listener stays attached.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * Title colours for unselected and selected tabs, handed to each tab in addItemViews.
     */
    private int tabTextColor = 0xFF585858;
    private int tabSelectColor = 0xFFFF7800;
    private int tabBackgroundResource;
    /**
     * Stays null until setTabCompoundDrawablesBounds runs, and is passed as is to each tab.
     */
    private int[] drawableBounds;
    /**
     * 0 means each tab keeps its own text size.
     */
    private int tabTextSize;
    private int[] tabPadding;

    public ESBottomTabView(Context context) {
        this(context, null);
    }

    public ESBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new NoSlideViewPager(context);
        // FragmentPagerAdapter names its fragments after the container's id, so the pager built in
        // code needs a real id.
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1 lets the pager fill whatever the tab strip leaves.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Keeps the highlighted tab in step when the page changes by swipe or by code.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (onPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(onPageChangeListener);
        }
        onPageChangeListener = listener;
        if (listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    public void setSlidingEnabled(boolean enabled) {
        // Read on each touch event, so the change takes effect at the next touch.
        viewPager.slidingEnabled = enabled;
    }

    public void setTabTextColor(int color) {
        tabTextColor = color;
    }

    public void setTabSelectColor(int color) {
        tabSelectColor = color;
    }

    public void setTabBackgroundResource(int resId) {
        tabBackgroundResource = resId;
    }

    public void setTabLayoutBackgroundResource(int resId) {
        tabLayout.setBackgroundResource(resId);
    }

    public void setTabCompoundDrawablesBounds(int left, int top, int right, int bottom) {
        // Each bound is fitted to the screen: on a 1080 px wide screen, 48 becomes 72.
        drawableBounds = new int[]{fit(left), fit(top), fit(right), fit(bottom)};
    }

    /** Text size of the titles in px. */
    public void setTabTextSize(int size) {
        tabTextSize = fit(size);
    }

    public void setTabPadding(int left, int top, int right, int bottom) {
        tabPadding = new int[]{fit(left), fit(top), fit(right), fit(bottom)};
    }

    /** A px value of the 720 px design on this screen. */
    private int fit(int designPx) {
        // designPx times width is computed in int, then divided by 720: 30 on a 1080 px screen
        // gives 45.
        return Math.round(designPx * getResources().getDisplayMetrics().widthPixels / 720f);
    }

    /**
     * One tab a title; drawables holds two a tab, normal then selected, in tab order. The pages
     * are the fragments, kept alive all at once.
     */
    public void addItemViews(List<String> titles, final List<Fragment> fragments, List<Drawable> drawables) {
        // Calling this again replaces all tabs and the adapter.
        tabLayout.removeAllViews();
        tabItemList.clear();
        for (int i = 0; i < titles.size(); i++) {
            ESTabItemView item = new ESTabItemView(getContext());
            item.setText(titles.get(i));
            if (tabBackgroundResource != 0) {
                item.setBackgroundResource(tabBackgroundResource);
            }
            if (tabTextSize > 0) {
                item.setTabTextSizePx(tabTextSize);
            }
            if (tabPadding != null) {
                item.setPadding(tabPadding[0], tabPadding[1], tabPadding[2], tabPadding[3]);
            }
            item.setTabTextColors(tabTextColor, tabSelectColor);
            item.setTabDrawableBounds(drawableBounds);
            // Tab i needs icons at indexes 2i and 2i+1; tab 1 needs a list of at least 4, and tabs
            // past the list's end get no icons.
            if (drawables != null && drawables.size() >= 2 * i + 2) {
                item.setTabDrawables(drawables.get(2 * i), drawables.get(2 * i + 1));
            }
            // A final copy of i for the click listener.
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the strip equally among the tabs.
            tabLayout.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabItemList.add(item);
        }
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentActivity activity = (FragmentActivity) getContext();
        // A limit of at least the page count keeps every fragment created: 4 fragments give a
        // limit of 4. ViewPager does not accept a limit below 1.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page is the given fragment instance itself.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Highlights the tab of the page the pager shows now, page 0 on a new pager.
        selectTab(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int position) {
        // The internal highlight listener needs no such call, because selectTab runs below anyway.
        if (viewPager.getCurrentItem() == position && onPageChangeListener != null) {
            // The pager reports no change for the page it already shows.
            onPageChangeListener.onPageSelected(position);
        }
        // Jumps straight to the page without scroll animation.
        viewPager.setCurrentItem(position, false);
        // Called directly as well, so the highlight updates even when the pager fires no selection
        // event.
        selectTab(position);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public List<View> getTabItemList() {
        return tabItemList;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabItemList.size(); i++) {
            tabItemList.get(i).setSelected(i == position);
        }
    }

    /** A ViewPager that ignores swipes while sliding is disabled. */
    private static class NoSlideViewPager extends ViewPager {
        boolean slidingEnabled = true;

        NoSlideViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // While sliding is off, the pager neither intercepts nor handles drags; its children
            // still get touches, and setCurrentItem still changes the page.
            return slidingEnabled && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return slidingEnabled && super.onTouchEvent(ev);
        }
    }
}

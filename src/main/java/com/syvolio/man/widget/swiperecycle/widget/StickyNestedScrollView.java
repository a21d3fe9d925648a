/*
 * Pins one descendant of the scrolled content to the visible top and leaves every other descendant
 * tagged "sticky" in its normal place. Each layout pass rebuilds the list of tagged views by
 * walking the first child's tree. Each layout or scroll change then picks the view to pin and
 * shifts it down by translation. Listeners hear only when the pinned view changes: onUnSticky for
 * the old view, then onSticky for the new one.
 */
package com.syvolio.man.widget.swiperecycle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * NestedScrollView whose descendants tagged "sticky" stay pinned at the top once scrolled up to
 * it; listeners hear when a view sticks and when it lets go.
 */
public class StickyNestedScrollView extends NestedScrollView {

    public interface OnViewStickyListener {
        void onSticky(View sticky);

        void onUnSticky(View sticky);
    }

    /**
     * Copied before each notification loop, so a listener may add or remove listeners inside its
     * callback without a ConcurrentModificationException.
     */
    private final List<OnViewStickyListener> listeners = new ArrayList<>();
    /**
     * Filled in depth-first order by findStickyViews and rebuilt from scratch on every layout.
     */
    private final List<View> stickyViews = new ArrayList<>();
    /**
     * The view pinned by the last updateSticky, or null; it is compared with the new pick to
     * decide whether listeners are called.
     */
    private View currentSticky;

    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnViewStickyListener(OnViewStickyListener listener) {
        listeners.add(listener);
    }

    public void removeOnViewStickyListener(OnViewStickyListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Layout can move, add or remove tagged views, so the list and the pin are recomputed
        // after every pass.
        notifyStickyAttributeChanged();
    }

    /**
     * Looks for the sticky views again; call it after changing a view's "sticky" tag.
     */
    public void notifyStickyAttributeChanged() {
        // Translations are reset before the list is cleared, so a view that is no longer found
        // does not stay shifted.
        for (View view : stickyViews) {
            view.setTranslationY(0);
        }
        stickyViews.clear();
        // With no child the list stays empty, and updateSticky then unpins any previous view.
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateSticky();
    }

    private void findStickyViews(View view) {
        Object tag = view.getTag();
        // A substring match, so any String tag containing "sticky" counts; tags of other types are
        // ignored.
        if (tag instanceof String && ((String) tag).contains("sticky")) {
            stickyViews.add(view);
        }
        // The walk also descends into a tagged ViewGroup, so tagged views nested inside it are
        // found too.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
    }

    /**
     * Sums getTop of the view and each ancestor below this scroll view, giving the view's offset
     * inside the scrolled content. getTop ignores translationY, so pinning a view does not change
     * its own measurement.
     */
    private int topInContent(View view) {
        int top = 0;
        View v = view;
        while (v != null && v != this) {
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return top;
    }

    private void updateSticky() {
        int scrollY = getScrollY();
        View sticky = null;
        // The last view in list order whose top has reached the scroll position wins: with tops
        // 100 and 300, scrollY 350 pins the second and scrollY 200 pins the first.
        for (View view : stickyViews) {
            if (topInContent(view) <= scrollY) {
                sticky = view;
            }
        }
        for (View view : stickyViews) {
            // Shifts the pinned view by the distance it has scrolled past the top: top 100 and
            // scrollY 250 give translationY 150.
            view.setTranslationY(view == sticky ? scrollY - topInContent(view) : 0);
        }
        if (sticky != currentSticky) {
            View old = currentSticky;
            currentSticky = sticky;
            for (OnViewStickyListener listener : new ArrayList<>(listeners)) {
                if (old != null) {
                    listener.onUnSticky(old);
                }
                if (sticky != null) {
                    listener.onSticky(sticky);
                }
            }
        }
    }
}

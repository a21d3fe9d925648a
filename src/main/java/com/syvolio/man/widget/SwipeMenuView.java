/*
 * Measures the first child as the row content and lays the other children out as buttons just
 * outside its edge, then shows them by scrolling the whole view horizontally. A horizontal drag
 * past the touch slop is intercepted, each move scrolls within the menu width, and release
 * animates to fully open or closed. The static openView holds the open row, which iOS mode closes
 * when another row is touched or opened. setOpen reports each change of the open state to the
 * listener.
 */
package com.syvolio.man.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row with a swipe menu: the first child is the content, the other children are the menu
 * buttons laid out beside it. Swiping (to the left when leftSwipe is set, else to the right)
 * reveals the menu; releasing past half of it opens, otherwise it closes. In iOS mode only one
 * row's menu is open at a time.
 */
public class SwipeMenuView extends ViewGroup {

    public interface OnOpenListener {
        void onOpen(boolean isOpen);
    }

    /**
     * Static, so it is shared by every instance; cleared when that row closes or is detached from
     * its window.
     */
    private static SwipeMenuView openView;

    private boolean ios = true;
    private boolean leftSwipe = true;
    private boolean swipeEnable = true;
    private OnOpenListener onOpenListener;

    /**
     * Sum of the measured widths of the visible buttons, recomputed in every onMeasure; it bounds
     * the scroll range.
     */
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;
    private boolean open;
    /**
     * Smallest horizontal move, in pixels, that counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private ValueAnimator animator;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuView setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        return this;
    }

    public SwipeMenuView setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        return this;
    }

    public void setOnOpenListener(OnOpenListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only the child at index 0 is the content; its measured height becomes the exact
            // height of every button.
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                LayoutParams lp = child.getLayoutParams();
                // A button with a positive fixed width gets exactly that width; MATCH_PARENT,
                // WRAP_CONTENT or 0 measures it at its natural width.
                int childWidthSpec = lp != null && lp.width > 0
                        ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        // The view takes the content's size only; the buttons lie outside it and appear only by
        // scrolling.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = getMeasuredWidth();
        // With leftSwipe the buttons start at the right edge and show for a positive scrollX,
        // otherwise they end at the left edge. E.g. content 300 wide with two 80 px buttons: 300
        // to 380 and 380 to 460, or -160 to -80 and -80 to 0.
        int left = leftSwipe ? contentWidth : -menuWidth;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                child.layout(0, 0, contentWidth, child.getMeasuredHeight());
            } else {
                child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
                left += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                // In iOS mode, touching any other row closes the open one before this touch goes
                // on.
                if (ios && openView != null && openView != this) {
                    openView.smoothClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts; past the slop this view takes the gesture and
                // stops the parent list from intercepting it.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Scrolls by the finger's move since the last event; moving left gives a positive
                // dx and a positive scroll.
                float dx = lastX - ev.getX();
                lastX = ev.getX();
                scrollBy((int) dx, 0);
                // Keeps scrollX within 0..menuWidth (or -menuWidth..0) so the row is never pulled
                // past the open menu or the closed edge.
                clampScroll();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Opens past half the menu, with integer division; e.g. menuWidth 160 opens above
                // 80 px and closes at 80 or less.
                if (Math.abs(getScrollX()) > menuWidth / 2) {
                    smoothExpand();
                } else {
                    smoothClose();
                }
                // A completed drag consumes the up event; a tap falls through to normal click
                // handling.
                return dragging || super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void clampScroll() {
        int x = getScrollX();
        if (leftSwipe) {
            x = Math.max(0, Math.min(menuWidth, x));
        } else {
            x = Math.max(-menuWidth, Math.min(0, x));
        }
        scrollTo(x, 0);
    }

    /** Opens the menu with an animation. */
    public void smoothExpand() {
        if (ios && openView != null && openView != this) {
            openView.smoothClose();
        }
        // Claimed before the animation starts, so touching another row during it still closes this
        // one.
        openView = this;
        animateTo(leftSwipe ? menuWidth : -menuWidth, true);
    }

    /** Closes the menu with an animation. */
    public void smoothClose() {
        if (openView == this) {
            openView = null;
        }
        animateTo(0, false);
    }

    /** Closes the menu at once. */
    public void quickClose() {
        if (animator != null) {
            animator.cancel();
        }
        if (openView == this) {
            openView = null;
        }
        scrollTo(0, 0);
        setOpen(false);
    }

    /**
     * Cancelling first keeps two animators from scrolling the view at once; the open state and its
     * listener are updated when the animation starts, not when it ends.
     */
    private void animateTo(int target, final boolean opening) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
        setOpen(opening);
    }

    private void setOpen(boolean isOpen) {
        // The listener hears only real changes, so repeated closes report nothing.
        if (open != isOpen) {
            open = isOpen;
            if (onOpenListener != null) {
                onOpenListener.onOpen(isOpen);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the static reference so a detached row is not held or closed later.
        if (openView == this) {
            openView = null;
        }
        super.onDetachedFromWindow();
    }
}
